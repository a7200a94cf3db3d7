/*
 * Bukkit listener that cancels any block placement where the static custom-block check matches the
 * placed block, so the placement does not take effect.
 */
package net.zalrimex.customblocks.players;

import net.zalrimex.customblocks.CustomBlocks;
import net.zalrimex.customblocks.blocks.CustomBlockManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerListener implements Listener {
    private final CustomBlocks plugin;
    private final CustomBlockManager blockManager;

    public PlayerListener(CustomBlocks plugin) {
        this.plugin = plugin;
        this.blockManager = plugin.getBlockManager();
    }

    /**
     * Default annotation settings mean this runs at normal priority, even for events another
     * listener already cancelled.
     */
    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        // Custom blocks cannot be placed as ordinary blocks
        if (CustomBlocks.isCustomBlock(event.getBlockPlaced())) {
            // Cancelling makes the server undo the placement.
            event.setCancelled(true);
        }
    }
}
