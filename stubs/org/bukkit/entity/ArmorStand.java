// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private boolean invisible;
    private boolean collidable = true;
    private boolean marker;
    private boolean silent;
    private boolean invulnerable;
    private boolean gravity = true;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public ItemStack getItem(EquipmentSlot slot) {
        return this.items.get(slot);
    }

    public void setItem(EquipmentSlot slot, ItemStack item) {
        this.items.put(slot, item);
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    public boolean isMarker() {
        return this.marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
