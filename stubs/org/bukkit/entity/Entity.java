// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final PersistentDataContainer container = new PersistentDataContainer();
    private final EntityType type;
    private final Location location;
    private boolean dead;

    protected Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return this.type;
    }

    public Location getLocation() {
        return this.location;
    }

    public UUID getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Only sets the dead flag; in Paper the entity then also leaves its world.
     */
    public void remove() {
        this.dead = true;
    }

    public boolean isDead() {
        return this.dead;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return this.container;
    }
}
