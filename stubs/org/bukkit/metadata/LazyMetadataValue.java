// Stand-in for Paper's API.
package org.bukkit.metadata;

import java.util.concurrent.Callable;

import org.bukkit.plugin.Plugin;

public class LazyMetadataValue {
    private final Plugin owningPlugin;

    /**
     * The callable is dropped; Bukkit's keeps it for value().
     */
    public LazyMetadataValue(Plugin owningPlugin, Callable<Object> lazyValue) {
        this.owningPlugin = owningPlugin;
    }

    public Plugin getOwningPlugin() {
        return this.owningPlugin;
    }
}
