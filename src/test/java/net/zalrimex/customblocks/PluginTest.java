/*
 * Gives each test a world of its own, the plugin loaded and enabled before it, and a listener
 * owned by otherPlugin that collects the block of every CustomBlockBreakEvent into brokenBlocks.
 * After each test both plugins are disabled. Subclasses place blocks with place, simulate a
 * restart with restart, and check results with assertWhole and assertBroken, which compare Block
 * objects by identity because the stub World keeps one Block per position.
 */
package net.zalrimex.customblocks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.zalrimex.customblocks.blocks.CustomBlock;
import net.zalrimex.customblocks.events.CustomBlockBreakEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * A world for each test, the plugin enabled from plugin.yml, and another plugin that records CustomBlockBreakEvents
 */
public abstract class PluginTest {
    /**
     * A random name per test instance, because createWorld hands back the existing world for a
     * name already used, with its blocks and entities.
     */
    protected final World world = Bukkit.createWorld(new WorldCreator(UUID.randomUUID().toString()));
    protected final JavaPlugin otherPlugin = new JavaPlugin() { };
    protected final List<Block> brokenBlocks = new ArrayList<>();
    protected CustomBlocks plugin;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        load();
        // The listener belongs to otherPlugin, which restart never disables, so it keeps recording
        // across restarts.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onCustomBlockBreak(CustomBlockBreakEvent event) {
                brokenBlocks.add(event.getBlock());
            }
        }, this.otherPlugin);
    }

    @AfterEach
    void disable() {
        Bukkit.getPluginManager().disablePlugin(this.plugin);
        Bukkit.getPluginManager().disablePlugin(this.otherPlugin);
    }

    // Drops the blocks' metadata, as a restart does.
    protected void restart(Block... blocks) throws ReflectiveOperationException {
        Bukkit.getPluginManager().disablePlugin(this.plugin);
        for (Block block : blocks) {
            // This must run while this.plugin still holds the disabled instance, since metadata is
            // removed per owning plugin and load replaces the field.
            block.removeMetadata("CustomBlock", this.plugin);
        }
        load();
    }

    private void load() throws ReflectiveOperationException {
        this.plugin = (CustomBlocks) Bukkit.getPluginManager().loadPlugin();
        Bukkit.getPluginManager().enablePlugin(this.plugin);
    }

    protected Block place(int x) {
        Block block = this.world.getBlockAt(x, 64, 0);
        // Uses x as the custom model data too, so each block placed by this helper carries a
        // different head item, e.g. place(1) puts model data 1 on block (1, 64, 0).
        new CustomBlock(Material.DIAMOND, x).place(block);
        return block;
    }

    protected ArmorStand standOf(Block block) {
        return this.plugin.getBlockManager().getArmorStandByBlock(block);
    }

    protected List<Entity> standsOn(Block block) {
        // Finds entities whose location floors into this block, such as a stand at 0.5, 64, 0.5
        // for block (0, 64, 0).
        return this.world.getEntities().stream().filter(entity -> entity.getLocation().getBlock() == block).toList();
    }

    protected void assertWhole(Block block) {
        // Whole means a structure void with the plugin's metadata and exactly one entity on it,
        // which is the stand the manager maps to the block.
        assertEquals(List.of(Material.STRUCTURE_VOID, true), List.of(block.getType(), block.hasMetadata("CustomBlock")));
        assertEquals(List.of(standOf(block)), standsOn(block));
    }

    protected void assertBroken(Block block) {
        // Broken means air, no metadata, a recorded break event, no entity left on the block and
        // no stand known to the manager.
        assertEquals(List.of(Material.AIR, false, true), List.of(block.getType(), block.hasMetadata("CustomBlock"), this.brokenBlocks.contains(block)));
        assertEquals(List.of(), standsOn(block));
        assertNull(standOf(block));
    }
}
