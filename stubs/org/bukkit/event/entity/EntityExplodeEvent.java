// Stand-in for Paper's API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class EntityExplodeEvent extends Cancellable {
    /**
     * No entity, location or yield, unlike Bukkit.
     */
    private final List<Block> blocks;

    public EntityExplodeEvent(List<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Block> blockList() {
        return this.blocks;
    }
}
