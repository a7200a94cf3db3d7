// Stand-in for Paper's API.
package org.bukkit;

/**
 * Keeps only the name, unlike Bukkit's, which also holds a seed.
 */
public class WorldCreator {
    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return this.name;
    }
}
