package net.zalrimex.customblocks.blocks;

import java.util.UUID;

import net.zalrimex.customblocks.CustomBlocks;
import net.zalrimex.customblocks.gson.PostProcessable;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.metadata.LazyMetadataValue;

/**
 * A block that can be serialized with gson
 *
 * @implSpec implements {@link PostProcessable}
 */
public class DataBlock implements PostProcessable {
    /**
     * This is the same key that CustomBlock.place and the listeners check.
     */
    public static final String blockKey = "CustomBlock";
    private UUID armorStandID;
    private BlockLocation location;


    public DataBlock(Block block, ArmorStand armorStand) {
        this.armorStandID = armorStand.getUniqueId();
        this.location = BlockLocation.get(block.getLocation());
    }




    @Override
    public void gsonPostDeserialize() {
        CustomBlockManager blockManager = CustomBlocks.getInstance().getBlockManager();
        // Relies on BlockLocation.gsonPostDeserialize having built the Location already; otherwise
        // getBukkitLocation returns null.
        Block block = this.location.getBukkitLocation().getBlock();
        // The value here is the stand's UUID text, unlike the "CustomBlock" string used elsewhere.
        // The listeners test only the key.
        block.setMetadata(blockKey, new LazyMetadataValue(CustomBlocks.getInstance(), () -> this.armorStandID.toString()));
        // Bukkit.getEntity returns null when the stand is not loaded, and the manager then leaves
        // the block unmapped.
        blockManager.registerBlock(block, (ArmorStand) Bukkit.getEntity(this.armorStandID));
    }

    @Override
    public void gsonPostSerialize() {

    }
}
