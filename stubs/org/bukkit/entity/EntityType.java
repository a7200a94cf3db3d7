// Stand-in for Paper's API.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND
}
