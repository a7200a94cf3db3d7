/*
 * Checks how the plugin reacts to events that would break, move or replace a custom block. A
 * player break or a destroy removes the block unless another plugin cancels it, an explosion
 * breaks only the custom blocks in its list, the death of a tagged stand breaks its block, and
 * piston moves and placements into a custom block are cancelled. Results are read through the
 * whole and broken checks of the base class.
 */
package net.zalrimex.customblocks.listener;

import com.destroystokyo.paper.event.block.BlockDestroyEvent;

import java.util.List;
import java.util.function.Function;

import net.zalrimex.customblocks.PluginTest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BlockBreakListenerTest extends PluginTest {

    // Another plugin cancels breaks and destroys of this block, at the default priority.
    private void protect(Block kept) {
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onBreak(BlockBreakEvent event) {
                // For any other block this writes false, so it also clears a cancel that an
                // earlier handler set.
                event.setCancelled(event.getBlock() == kept);
            }

            @EventHandler
            public void onDestroy(BlockDestroyEvent event) {
                event.setCancelled(event.getBlock() == kept);
            }
        }, this.otherPlugin);
    }

    /**
     * Shared by the player-break and destroy tests: the event built for block at x 0 must break
     * it, while the one for kept at x 1 is cancelled by protect and must leave it whole.
     */
    private void assertBreaksUnlessCancelled(Function<Block, Event> eventOn) {
        Block block = place(0);
        Block kept = place(1);
        protect(kept);

        eventOn.apply(block).callEvent();
        eventOn.apply(kept).callEvent();

        assertBroken(block);
        assertWhole(kept);
    }

    @Test
    void aPlayerBreaksACustomBlockUnlessTheBreakIsCancelled() {
        assertBreaksUnlessCancelled(block -> new BlockBreakEvent(block, new Player(this.world)));
    }

    @Test
    void aDestroyBreaksACustomBlockUnlessItIsCancelled() {
        // The constructor takes just a Block, so it fits the Function from Block to Event.
        assertBreaksUnlessCancelled(BlockDestroyEvent::new);
    }

    @Test
    void anExplosionBreaksItsCustomBlocksOnly() {
        Block first = place(0);
        Block second = place(1);
        Block stone = this.world.getBlockAt(2, 64, 0);
        stone.setType(Material.STONE);

        // Stone sits between the two custom blocks in the explosion's list and must keep its type.
        new EntityExplodeEvent(List.of(first, stone, second)).callEvent();

        assertBroken(first);
        assertBroken(second);
        assertEquals(Material.STONE, stone.getType());
    }

    @Test
    void theDeathOfATaggedStandBreaksItsBlock() {
        Block block = place(0);
        Block other = place(1);

        // An untagged stand on the other custom block; its death must leave that block whole.
        ArmorStand untagged = this.world.spawn(other.getLocation().add(.5, 0, .5), ArmorStand.class, armorStand -> { });
        new EntityDeathEvent(untagged).callEvent();
        // Removed so that standsOn sees only the real stand when assertWhole checks other.
        untagged.remove();
        new EntityDeathEvent(standOf(block)).callEvent();

        assertWhole(other);
        assertBroken(block);
    }

    @Test
    void pistonsAndPlacementsStopAtCustomBlocks() {
        Block block = place(0);
        Block stone = this.world.getBlockAt(1, 64, 0);
        stone.setType(Material.STONE);

        // callEvent gives false when a handler cancelled: a push that includes the custom block is
        // stopped, one with stone only goes ahead.
        assertFalse(new BlockPistonExtendEvent(List.of(stone, block)).callEvent());
        assertTrue(new BlockPistonExtendEvent(List.of(stone)).callEvent());
        assertFalse(new BlockPistonRetractEvent(List.of(block)).callEvent());
        assertTrue(new BlockPistonRetractEvent(List.of(stone)).callEvent());
        // Placing into the custom block's own position is cancelled, while an empty position at x
        // 2 is not.
        assertFalse(new BlockPlaceEvent(block).callEvent());
        assertTrue(new BlockPlaceEvent(this.world.getBlockAt(2, 64, 0)).callEvent());
    }
}
