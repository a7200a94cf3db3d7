// Stand-in for Paper's API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Block getBlockAt(int x, int y, int z) {
        // One Block object per position, so == compares positions; Paper returns a new block
        // object on each call.
        return this.blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(this, x, y, z));
    }

    public List<Entity> getEntities() {
        this.entities.removeIf(Entity::isDead);
        return new ArrayList<>(this.entities);
    }

    // This stand-in spawns armor stands only.
    public <T extends Entity> T spawn(Location location, Class<T> clazz, Consumer<T> function) {
        T entity = clazz.cast(new ArmorStand(location));
        function.accept(entity);
        this.entities.add(entity);
        return entity;
    }
}
