// Stand-in for Paper's API.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.LazyMetadataValue;
import org.bukkit.plugin.Plugin;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final Map<String, Map<Plugin, LazyMetadataValue>> metadata = new HashMap<>();
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return this.type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public void breakNaturally() {
        // Only sets air; Paper's also drops the block's items.
        this.type = Material.AIR;
    }

    public Location getLocation() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    public World getWorld() {
        return this.world;
    }

    public void setMetadata(String key, LazyMetadataValue value) {
        this.metadata.computeIfAbsent(key, name -> new HashMap<>()).put(value.getOwningPlugin(), value);
    }

    public boolean hasMetadata(String key) {
        return !this.metadata.getOrDefault(key, Map.of()).isEmpty();
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        this.metadata.getOrDefault(key, new HashMap<>()).remove(owningPlugin);
    }
}
