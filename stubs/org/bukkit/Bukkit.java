// Stand-in for Paper's API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, World> worlds = new LinkedHashMap<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static List<World> getWorlds() {
        return List.copyOf(worlds.values());
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * Uses only the creator's name; Bukkit loads or generates the world from all its settings.
     */
    public static World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name(), World::new);
    }

    public static Entity getEntity(UUID uuid) {
        return worlds.values().stream().flatMap(world -> world.getEntities().stream())
                .filter(entity -> entity.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }
}
