/*
 * Restores the block-to-armor-stand mapping from the entities in a world the first time a player
 * joins it or enters it. The loaded map ensures each world is scanned at most once per plugin run.
 * A scan finds armor stands tagged with customBlockKey, puts the "CustomBlock" metadata on the
 * block under each stand and registers the pair with the manager.
 */
package net.zalrimex.customblocks.data;

import java.util.HashMap;

import net.zalrimex.customblocks.CustomBlocks;
import net.zalrimex.customblocks.blocks.CustomBlock;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.metadata.LazyMetadataValue;
import org.bukkit.persistence.PersistentDataType;

public class LoadBlocks implements Listener {
    CustomBlocks plugin;

    /**
     * Maps each world to whether it has been scanned. The entry is set to true before scanning, so
     * a later event for the same world skips the scan.
     */
    private HashMap<World, Boolean> loaded = new HashMap<>();

    public LoadBlocks(CustomBlocks plugin) {
        this.plugin = plugin;
        // Only worlds loaded at enable get an entry. A world without one counts as not scanned yet.
        Bukkit.getWorlds().forEach(world -> {
            loaded.put(world, false);
        });
    }

    @EventHandler
    public void onJoinWorld(PlayerChangedWorldEvent event) {
        if (!loaded.getOrDefault(event.getPlayer().getWorld(), false)) {
            loaded.put(event.getPlayer().getWorld(), true);
            loadBlocks(event.getPlayer().getWorld());
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (!loaded.getOrDefault(event.getPlayer().getWorld(), false)) {
            loaded.put(event.getPlayer().getWorld(), true);

            loadBlocks(event.getPlayer().getWorld());
        }
    }

    /**
     * Loads blocks to a given world
     * @param world the world to load blocks to
     */
    private void loadBlocks(World world) {
        for (Entity entity : world.getEntities()) {
            if (entity.getType().equals(EntityType.ARMOR_STAND)) {
                ArmorStand armorStand = (ArmorStand) entity;
                if (armorStand.getPersistentDataContainer().has(CustomBlock.customBlockKey, PersistentDataType.STRING)) {
                    // place() spawns the stand at the block corner plus 0.5 on x and z, so
                    // getBlock() on the stand's location gives back the block it stands for.
                    Block block = armorStand.getLocation().getBlock();
                    block.setMetadata("CustomBlock", new LazyMetadataValue(plugin, () -> "CustomBlock"));
                    plugin.getBlockManager().registerBlock(block, armorStand);
                }
            }
        }
    }
}
