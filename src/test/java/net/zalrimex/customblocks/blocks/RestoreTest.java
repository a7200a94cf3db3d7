/*
 * Checks how custom blocks come back after a restart, which drops their metadata: a player
 * joining, a player changing into a world created after enable, and reading the manager's blocks
 * back from JSON with the post-processing Gson factory. Only armor stands carrying the custom
 * block tag count, and a block read from JSON whose stand is gone stays out of the manager.
 */
package net.zalrimex.customblocks.blocks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.zalrimex.customblocks.PluginTest;
import net.zalrimex.customblocks.gson.PostProcessingAdapterFactory;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RestoreTest extends PluginTest {

    @Test
    void aJoinAfterARestartRestoresTheTaggedStandsOnly() throws ReflectiveOperationException {
        Block first = place(0);
        Block second = place(1);
        // A stand centred in block (2, 64, 0) without the persistent tag; it must not turn that
        // block into a custom block.
        this.world.spawn(this.world.getBlockAt(2, 64, 0).getLocation().add(.5, 0, .5), ArmorStand.class, untagged -> { });

        // After this, both blocks lack metadata, so only the join handler can give it back.
        restart(first, second);
        new PlayerJoinEvent(new Player(this.world)).callEvent();

        assertWhole(first);
        assertWhole(second);
        // Exactly the two tagged blocks, so the untagged stand at x 2 was passed over.
        assertEquals(Set.of(first, second), this.plugin.getBlockManager().getBukkitBlocks());
    }

    @Test
    void aWorldMadeAfterEnableIsRestoredWhenAPlayerChangesIntoIt() {
        // Created after the plugin was enabled, so the restore on enable cannot have seen it.
        World later = Bukkit.createWorld(new WorldCreator(UUID.randomUUID().toString()));
        Block block = later.getBlockAt(3, 70, 3);
        ArmorStand stand = later.spawn(block.getLocation().add(.5, 0, .5), ArmorStand.class, armorStand ->
                armorStand.getPersistentDataContainer().set(CustomBlock.customBlockKey, PersistentDataType.STRING, "CustomBlock"));

        new PlayerChangedWorldEvent(new Player(later)).callEvent();

        assertTrue(block.hasMetadata("CustomBlock"));
        assertEquals(stand, standOf(block));
    }

    @Test
    void blocksReadWithGsonGetTheirMetadataAndStandsOrStayUnmappedWithoutStands() throws ReflectiveOperationException {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new PostProcessingAdapterFactory()).create();
        Block first = place(0);
        Block second = place(1);
        // Written while both stands exist, so the JSON describes two whole custom blocks.
        String json = gson.toJson(this.plugin.getBlockManager().getBlocks());

        restart(first, second);
        // The factory calls gsonPostDeserialize on each element that is a PostProcessable; this
        // read alone has to bring back metadata and stands.
        gson.fromJson(json, new TypeToken<List<DataBlock>>() { }.getType());

        assertWhole(first);
        assertWhole(second);

        // Removed stands are dead and drop out of getEntities, so the second read of the same JSON
        // finds no stand for either block.
        standOf(first).remove();
        standOf(second).remove();
        restart(first, second);
        gson.fromJson(json, new TypeToken<List<DataBlock>>() { }.getType());

        assertTrue(this.plugin.getBlockManager().getBukkitBlocks().isEmpty());
    }
}
