package net.zalrimex.customblocks.events;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called after a custom block and its armor stand are gone
 */
public class CustomBlockBreakEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private final Block block;

    /**
     * @param player the player who broke the block, or null when it is not known
     * @param block the broken block
     */
    public CustomBlockBreakEvent(Player player, Block block) {
        this.player = player;
        this.block = block;
    }

    /**
     * Gets the player who broke the block
     * @return the player, or null when it is not known
     */
    public Player getPlayer() {
        return this.player;
    }

    /**
     * Gets the broken block
     * @return the block
     */
    public Block getBlock() {
        return this.block;
    }

    /**
     * Gets the handler list of this event
     * @return the handler list
     */
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Gets the handler list of this event
     * @return the handler list
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
