// Example of the server's part, run against the stand-in for Paper's API.
package example;

import java.util.List;

import net.zalrimex.customblocks.blocks.CustomBlock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.EquipmentSlot;

public class CustomBlocksExample {

    public static void main(String[] args) throws ReflectiveOperationException {
        World world = Bukkit.createWorld(new WorldCreator("world"));
        // Bukkit's loadPlugin takes a plugin jar File; this stub's takes no argument.
        Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin());

        List<Block> blocks = List.of(world.getBlockAt(10, 64, -3), world.getBlockAt(11, 64, -3));
        new CustomBlock(Material.DIAMOND, 1001).place(blocks.get(0));
        new CustomBlock(Material.EMERALD, 1002).place(blocks.get(1));
        // Bukkit's Player is an interface, so constructing one works only against the stub.
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(blocks.get(0), new Player(world)));

        for (Block block : blocks) {
            String stand = "no armor stand";
            for (Entity entity : world.getEntities()) {
                if (entity.getLocation().getBlock() == block) {
                    stand = "armor stand with head item model data " + ((ArmorStand) entity).getItem(EquipmentSlot.HEAD).getItemMeta().getCustomModelData();
                }
            }
            Location at = block.getLocation();
            System.out.println(at.getX() + ", " + at.getY() + ", " + at.getZ() + ": " + block.getType()
                    + ", CustomBlock metadata: " + block.hasMetadata("CustomBlock") + ", " + stand);
        }
    }
}
