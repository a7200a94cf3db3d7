// Stand-in for Paper's API.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * Not an Entity here, unlike Bukkit's Player.
 */
public class Player {
    private final World world;

    public Player(World world) {
        this.world = world;
    }

    public World getWorld() {
        return this.world;
    }
}
