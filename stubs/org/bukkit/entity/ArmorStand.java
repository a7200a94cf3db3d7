// Stand-in for Paper's API, with no physics or sound: settings that only those read are not kept.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's ArmorStand is an interface, not a class.
 */
public class ArmorStand extends Entity {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private boolean invisible;
    private boolean marker;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    /**
     * Gives null for an unset slot, where Paper returns an empty item.
     */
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
    }

    public boolean isMarker() {
        return this.marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public void setSilent(boolean silent) {
    }

    public void setInvulnerable(boolean invulnerable) {
    }

    public void setGravity(boolean gravity) {
    }
}
