/*
 * Plugin entry point: on enable it stores a static instance, builds the block manager and
 * registers the listeners that track custom blocks. isCustomBlock reports whether a block carries
 * the "CustomBlock" metadata that placement and loading attach.
 */
package net.zalrimex.customblocks;

import net.zalrimex.customblocks.blocks.CustomBlockManager;
import net.zalrimex.customblocks.data.LoadBlocks;
import net.zalrimex.customblocks.listener.BlockBreakListener;
import net.zalrimex.customblocks.players.PlayerListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomBlocks extends JavaPlugin {
    private static CustomBlocks plugin;
    private CustomBlockManager blockManager;
    private PlayerListener playerListener;
    public BlockData airBlock;


    private boolean loaded;



    @Override
    public void onEnable() {
        // Must run before the manager is built, because its constructor calls CustomBlock.inject,
        // and loading CustomBlock sets customBlockKey through getInstance().
        plugin = this;

        // Plugin startup logic
        this.blockManager = new CustomBlockManager(this);
        this.playerListener = new PlayerListener(this);
        Bukkit.getPluginManager().registerEvents(this.playerListener, this);
        // The manager must already exist here, since this listener's constructor reads
        // getBlockManager().
        Bukkit.getPluginManager().registerEvents(new BlockBreakListener(this), this);
        Bukkit.getPluginManager().registerEvents(new LoadBlocks(this), this);


        airBlock = Material.STRUCTURE_VOID.createBlockData();
    }


    @Override
    public void onDisable() {
    }


    public CustomBlockManager getBlockManager() {
        return this.blockManager;
    }

    public static CustomBlocks getInstance() {
        return plugin;
    }

    public static boolean isCustomBlock(Block block) {
        return block.hasMetadata("CustomBlock");
    }



}
