// Stand-in for Paper's API.
package org.bukkit.event;

import org.bukkit.Bukkit;

/**
 * Unlike Bukkit's, declares no abstract getHandlers.
 */
public abstract class Event {

    public boolean callEvent() {
        Bukkit.getPluginManager().callEvent(this);
        return !(this instanceof Cancellable cancellable) || !cancellable.isCancelled();
    }
}
