// Stand-in for Paper's API.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockPistonRetractEvent extends Cancellable {
    /**
     * No piston block or direction, unlike Bukkit's event.
     */
    private final List<Block> blocks;

    public BlockPistonRetractEvent(List<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return this.blocks;
    }
}
