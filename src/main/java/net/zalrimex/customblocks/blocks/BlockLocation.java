/*
 * Stores a block position as coordinates plus a world name so it can be serialized, and rebuilds
 * the Bukkit Location after deserialization.
 */
package net.zalrimex.customblocks.blocks;

import net.zalrimex.customblocks.gson.PostProcessable;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A block location
 * @implSpec implements {@link PostProcessable}
 */
public class BlockLocation implements PostProcessable {
    double x, y, z;
    String world;
    /**
     * Transient, so it is null after deserialization until gsonPostDeserialize runs.
     */
    transient Location location;



    public BlockLocation(Location location) {
        this.location = location;
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.world = location.getWorld().getName();
    }

    public Location getBukkitLocation() {
        return this.location;
    }

    @Override
    public void gsonPostDeserialize() {
        // Bukkit.getWorld gives null if the named world is not loaded, which leaves a Location
        // without a world.
        this.location = new Location(Bukkit.getWorld(this.world), this.x, this.y, this.z);
    }


    @Override
    public void gsonPostSerialize() {

    }

    public static BlockLocation get(Location location) {
        return new BlockLocation(location);
    }
}
