// Stand-in for Paper's API.
package com.destroystokyo.paper.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/**
 * Takes only the block; Paper's event also takes the new block state and whether it drops.
 */
public class BlockDestroyEvent extends Cancellable {
    private final Block block;

    public BlockDestroyEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }
}
