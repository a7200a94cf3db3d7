// Stand-in for Paper's API.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, STONE, DIAMOND, EMERALD, STRUCTURE_VOID;

    /**
     * Gives data holding only this material, without Bukkit's block states.
     */
    public BlockData createBlockData() {
        return () -> this;
    }
}
