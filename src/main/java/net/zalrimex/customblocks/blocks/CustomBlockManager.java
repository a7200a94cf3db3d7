package net.zalrimex.customblocks.blocks;

import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.zalrimex.customblocks.CustomBlocks;
import net.zalrimex.customblocks.events.CustomBlockBreakEvent;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;

/**
 * The manager of all custom blocks
 */
public class CustomBlockManager {

    private final CustomBlocks plugin;
    private final HashMap<String, CustomBlock> customBlockHashMap;
    /**
     * Each block maps to one stand and each stand to one block. Guava's HashBiMap put throws when
     * the value is already bound to another key.
     */
    private final HashBiMap<Block, ArmorStand> blockMap;


    public CustomBlockManager(CustomBlocks plugin) {
        this.plugin = plugin;
        CustomBlock.inject(this);

        this.blockMap = HashBiMap.create();

        this.customBlockHashMap = new HashMap<>();
    }


    /**
     * Registers a custom block with a block and a armor stand
     * if the block is already registered it will replace that with the new armor stand
     *
     * @param block the block
     * @param armorStand the armor stand
     */
    public void registerBlock(Block block, ArmorStand armorStand) {
        // A stand that DataBlock cannot find is null. A bimap lets only one block map to null, so
        // such a block is not registered.
        if (armorStand == null)
            return;

        // On re-registration the old stand is removed from the world unless it is the same entity,
        // so no orphan stand stays behind.
        if (this.blockMap.containsKey(block)) {

            ArmorStand entity = this.blockMap.get(block);

            if (entity != null && !entity.equals(armorStand)) {
                entity.remove();
            }

            this.blockMap.replace(block, armorStand);
        }

        this.blockMap.put(block, armorStand);
    }

    /**
     * Gets the armor stand based on the block it is mapped to
     *
     * @param block the block to get the armor stand from
     *
     * @return the mapped armor stand
     */
    public ArmorStand getArmorStandByBlock(Block block) {
        return this.blockMap.get(block);

    }


    /**
     * Registers a custom block under an ID
     * if the ID is already registered it will replace that with the new custom block
     *
     * @param id id of the block
     * @param customBlock the custom block
     */
    public void registerCustomBlock(String id, CustomBlock customBlock) {
        this.customBlockHashMap.put(id, customBlock);
    }

    /**
     * Gets a custom block by the ID
     * @param id id of the block
     * @return the corresponding custom block
     */
    public CustomBlock getCustomBlock(String id) {
        return this.customBlockHashMap.get(id);
    }

    /**
     * Snapshots every pair for Gson. Each stand must be non-null, since DataBlock reads its UUID.
     */
    List<DataBlock> getBlocks() {
        List<DataBlock> list = new ArrayList<>();
        this.blockMap.forEach((block, stand) -> list.add(new DataBlock(block, stand)));
        return list;
    }

    /**
     * Gets the set of all blocks mapped in the manager
     *
     * @return a set of all mapped blocks
     */
    public Set<Block> getBukkitBlocks() {
        // This is a live view, not a copy. Removing from it removes the mapping too.
        return this.blockMap.keySet();
    }


    /**
     * Breaks a block and the corresponding ArmorStand
     * @param block the block to break
     */
    public void breakBlock(Block block) {
        ArmorStand armorStand = this.blockMap.get(block);
        // The mapping is dropped before the world changes, so the block is no longer tracked while
        // it breaks.
        this.blockMap.remove(block);

        // Metadata is cleared before the block breaks, so any listener keyed on it skips this
        // block.
        block.removeMetadata("CustomBlock", this.plugin);
        // An air block has nothing left to break.
        if (!block.getType().equals(Material.AIR))
            block.breakNaturally();
        if (armorStand != null)
            armorStand.remove();
        
        // Fired after cleanup on every path, including explosions and stand deaths, with a null
        // first argument.
        new CustomBlockBreakEvent(null, block).callEvent();
    }





}
