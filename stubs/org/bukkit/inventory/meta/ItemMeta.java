// Stand-in for Paper's API.
package org.bukkit.inventory.meta;

/**
 * Bukkit's ItemMeta is an interface, not a class.
 */
public class ItemMeta {
    private Integer customModelData;

    public int getCustomModelData() {
        return this.customModelData;
    }

    public void setCustomModelData(Integer customModelData) {
        this.customModelData = customModelData;
    }
}
