/*
 * Keeps custom blocks and their armor stands in step with changes to the world. Player breaks,
 * explosions and Paper's block destroy events call the manager's breakBlock on each block with the
 * "CustomBlock" metadata. A tagged armor stand that dies breaks the block it stands in, and
 * pistons are stopped from moving any tagged block. The removal handlers run at MONITOR and skip
 * cancelled events, so they act only on outcomes that other plugins have left standing.
 */
package net.zalrimex.customblocks.listener;

import com.destroystokyo.paper.event.block.BlockDestroyEvent;

import net.zalrimex.customblocks.CustomBlocks;
import net.zalrimex.customblocks.blocks.CustomBlock;
import net.zalrimex.customblocks.blocks.CustomBlockManager;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.persistence.PersistentDataType;

public class BlockBreakListener implements Listener {
    private final CustomBlocks plugin;
    private final CustomBlockManager blockManager;

    public BlockBreakListener(CustomBlocks plugin) {
        this.plugin = plugin;
        // Read once at construction, so the plugin must have built its manager before it creates
        // this listener.
        this.blockManager = plugin.getBlockManager();
    }


    /**
     * Listens and removes blocks
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onBreak(BlockBreakEvent event) {
        if (event.getBlock().hasMetadata("CustomBlock")) {
            this.blockManager.breakBlock(event.getBlock());
        }
    }

    /**
     * Listens and removes blocks when they explode
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onBreak(EntityExplodeEvent event) {
        // Each tagged block in the blast list is broken through the manager, which removes its
        // stand and fires a CustomBlockBreakEvent.
        for (Block block : event.blockList()) {
            if (block.hasMetadata("CustomBlock")) {
                this.blockManager.breakBlock(block);
            }
        }
    }

    /**
     * Listens and removes blocks when the custom block's armor stand dies
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onDeath(EntityDeathEvent event) {
        if (event.getEntity() instanceof ArmorStand) {
            ArmorStand armorStand = (ArmorStand) event.getEntity();
            if (armorStand.getPersistentDataContainer().has(CustomBlock.customBlockKey, PersistentDataType.STRING)) {
                // The stand sits inside the block it represents, so the block at its location is
                // the one that gets unmapped and broken.
                this.blockManager.breakBlock(armorStand.getLocation().getBlock());
            }
        }
    }

    /**
     * Listens and removes an armor stand when the block it is mapped to breaks
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onBreak(BlockDestroyEvent event) {
        if (event.getBlock().hasMetadata("CustomBlock")) {
            this.blockManager.breakBlock(event.getBlock());
        }
    }

    /**
     * Listens to pistons and cancels all custom block movement
     */
    @EventHandler
    public void onBreak(BlockPistonExtendEvent event){
        for (Block block : event.getBlocks()) {
            if (block.hasMetadata("CustomBlock")) {
                // One tagged block is enough to cancel the whole push. The loop keeps going, but
                // the outcome does not change.
                event.setCancelled(true);
            }
        }
    }

    /**
     * Listens to sticky pistons and cancels all custom block movement
     */
    @EventHandler
    public void onBreak(BlockPistonRetractEvent event){
        for (Block block : event.getBlocks()) {
            if (block.hasMetadata("CustomBlock")) {
                event.setCancelled(true);
            }
        }
    }

}
