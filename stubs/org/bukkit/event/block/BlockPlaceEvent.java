// Stand-in for Paper's API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends Cancellable {
    /**
     * No player, hand or item, unlike Bukkit's event.
     */
    private final Block placedBlock;

    public BlockPlaceEvent(Block placedBlock) {
        this.placedBlock = placedBlock;
    }

    public Block getBlockPlaced() {
        return this.placedBlock;
    }
}
