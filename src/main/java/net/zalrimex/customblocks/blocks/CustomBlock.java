package net.zalrimex.customblocks.blocks;

import net.zalrimex.customblocks.CustomBlocks;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.LazyMetadataValue;
import org.bukkit.persistence.PersistentDataType;

/**
 * This is a custom block made from any vanilla material
 */

public class CustomBlock {
    /**
     * Set by CustomBlockManager through inject. A manager must exist before place is called.
     */
    private static CustomBlockManager blockManager;
    /**
     * Built when the class first loads, so CustomBlocks.getInstance() must already be set. It tags
     * the armor stands this plugin spawns.
     */
    public static final NamespacedKey customBlockKey = new NamespacedKey(CustomBlocks.getInstance(), "CustomBlock");


    /**
     * Base material the block is built from
     */
    final Material itemMaterial;
    /**
     *  The model data of the item
     */
    final int modelData;
    /**
     *  the real block type
     */
    final Material blockMat;
    /**
     * Item stack of the given custom block
     */
    ItemStack itemStack;

    /**
     * 
     * @param itemMaterial the base material of the custom block
     * @param modelData the model data of the item
     */
    public CustomBlock(Material itemMaterial, int modelData) {
        // The real block is always structure void. Its look comes from the armor stand's head
        // item.
        this.blockMat = Material.STRUCTURE_VOID;
        this.itemMaterial = itemMaterial;
        this.modelData = modelData;


        // The custom model data lets a resource pack pick the model for this item.
        this.itemStack = new ItemStack(itemMaterial);
        ItemMeta meta = this.itemStack.getItemMeta();
        meta.setCustomModelData(modelData);
        this.itemStack.setItemMeta(meta);
    }


    /**
     * Places this custom block at the given location
     * @param block the block to place this custom block
     */
    public void place(Block block) {
        block.setType(this.blockMat);
        // Block metadata is in memory only. LoadBlocks restores it from tagged stands after a
        // restart.
        block.setMetadata("CustomBlock", new LazyMetadataValue(CustomBlocks.getInstance(), () -> "CustomBlock"));


        ArmorStand stand = blockManager.getArmorStandByBlock(block);

        // A live stand already mapped to this block is reused. Only its head item changes, so it
        // needs no new registration.
        if (stand != null && !stand.isDead()) {
            stand.setItem(EquipmentSlot.HEAD, this.itemStack);
            return;
        }

        // The half-block offset on x and z centers the stand; y stays at the base. Block 10, 64,
        // -3 gives a stand at 10.5, 64, -2.5.
        stand = block.getWorld().spawn(block.getLocation().add(.5, 0, .5), ArmorStand.class, armorStand -> {
            armorStand.setInvisible(true);
            armorStand.setCollidable(false);
            armorStand.setMarker(true);
            armorStand.setSilent(true);
            armorStand.setItem(EquipmentSlot.HEAD, this.itemStack);
            armorStand.setInvulnerable(true);
            armorStand.setGravity(false);

            // This persistent tag lets LoadBlocks and the death listener recognise plugin stands.
            armorStand.getPersistentDataContainer().set(customBlockKey, PersistentDataType.STRING, "CustomBlock");
        });

        CustomBlocks.getInstance().getBlockManager().registerBlock(block, stand);
    }



    /**
     * Package-private so only the manager can set the shared reference.
     */
    static void inject(CustomBlockManager blockManager) {
        CustomBlock.blockManager = blockManager;
    }


}
