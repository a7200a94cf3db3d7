/*
 * Checks that placing a CustomBlock turns a world block into a structure void with one invisible
 * marker armor stand, tagged in its persistent data and wearing the given material and model data
 * on its head, and that a second place on the same block reuses that stand. It also checks that
 * blocks registered under an id are found again by it.
 */
package net.zalrimex.customblocks;

import java.util.List;

import net.zalrimex.customblocks.blocks.CustomBlock;
import net.zalrimex.customblocks.blocks.CustomBlockManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CustomBlocksTest extends PluginTest {

    @Test
    void placeMakesStructureVoidWithATaggedStandAndPlacingAgainKeepsIt() {
        Block block = this.world.getBlockAt(10, 64, -3);
        new CustomBlock(Material.DIAMOND, 7).place(block);

        // The test's world is new and empty before this place, so the only entity in it is the
        // stand that place spawned.
        ArmorStand stand = (ArmorStand) this.world.getEntities().get(0);
        assertWhole(block);
        assertTrue(stand.isInvisible() && stand.isMarker());
        assertTrue(stand.getPersistentDataContainer().has(CustomBlock.customBlockKey, PersistentDataType.STRING));
        Location at = stand.getLocation();
        ItemStack head = stand.getItem(EquipmentSlot.HEAD);
        // The stand sits at the block's corner plus half a block in x and z, with y unchanged:
        // block (10, 64, -3) gives 10.5, 64.0 and -2.5.
        assertEquals(List.of(10.5, 64.0, -2.5, Material.DIAMOND, 7),
                List.of(at.getX(), at.getY(), at.getZ(), head.getType(), head.getItemMeta().getCustomModelData()));

        new CustomBlock(Material.EMERALD, 8).place(block);

        // One entity, and the same one, after the second place: the head item changes, but no
        // second stand is spawned.
        assertEquals(List.of(stand), this.world.getEntities());
        assertWhole(block);
        head = stand.getItem(EquipmentSlot.HEAD);
        assertEquals(List.of(Material.EMERALD, 8), List.of(head.getType(), head.getItemMeta().getCustomModelData()));
    }

    @Test
    void registeredCustomBlocksAreFoundByTheirId() {
        CustomBlockManager manager = this.plugin.getBlockManager();
        manager.registerCustomBlock("ruby", new CustomBlock(Material.DIAMOND, 1));
        manager.registerCustomBlock("jade", new CustomBlock(Material.EMERALD, 2));

        Block ruby = this.world.getBlockAt(0, 64, 0);
        Block jade = this.world.getBlockAt(1, 64, 0);
        manager.getCustomBlock("ruby").place(ruby);
        manager.getCustomBlock("jade").place(jade);

        assertEquals(Material.DIAMOND, standOf(ruby).getItem(EquipmentSlot.HEAD).getType());
        assertEquals(Material.EMERALD, standOf(jade).getItem(EquipmentSlot.HEAD).getType());
        // An id that was never registered gives null.
        assertNull(manager.getCustomBlock("opal"));
    }
}
