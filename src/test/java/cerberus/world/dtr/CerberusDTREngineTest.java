/*
 * Checks the plug-in class that plugin.yml names, created through StandInServer.loadPlugin: the
 * lines it logs on enable and disable, and the chunks and biomes of the world it registers as
 * custom_world. Bukkit keeps worlds in a static map for the whole JVM, so a custom_world made in
 * one test is still there in the next. The chunk test rebuilds each column's surface height from
 * ComplexNoise.generateGrandLandscape and asks the world's biome provider for the biome at that
 * height, tying terrain shape, biome choice and surface block together.
 */
package cerberus.world.dtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import server.StandInServer;
import terrain.CustomBiome;
import terrain.CustomBiomeProvider;
import terrain.CustomTerrainGenerator;
import utils.ComplexNoise;

class CerberusDTREngineTest {

    @Test
    void enablingCreatesCustomWorldWithTheTerrainGenerator() throws Exception {
        JavaPlugin plugin = StandInServer.loadPlugin();
        // The handler goes on before onEnable so that both enable messages are caught; it keeps
        // each record's raw message, not a formatted line.
        List<String> log = logOf(plugin);
        plugin.onEnable();

        assertInstanceOf(CerberusDTREngine.class, plugin);
        assertInstanceOf(CustomTerrainGenerator.class, Bukkit.getWorld("custom_world").getGenerator());
        // List equality means enabling must log exactly these two lines through this logger, in
        // this order, and nothing else.
        assertEquals(List.of("Cerberus: DTR Engine is now enabled!",
                "Custom world 'custom_world' created/loaded with the DTR Engine!"), log);
    }

    @Test
    void disablingLogs() throws Exception {
        JavaPlugin plugin = StandInServer.loadPlugin();
        List<String> log = logOf(plugin);
        plugin.onDisable();

        assertEquals(List.of("Cerberus: DTR Engine is now disabled!"), log);
    }

    @Test
    void chunksAreStoneToTheLandscapeHeightUnderTheSurfaceOfTheirBlocksBiome() throws Exception {
        StandInServer.loadPlugin().onEnable();
        World world = Bukkit.getWorld("custom_world");
        BiomeProvider biomes = world.getBiomeProvider();
        Set<Material> surfaces = EnumSet.noneOf(Material.class);
        // Two chunk coordinates; the last assertion needs their columns, taken together, to show
        // grass, sand and snow surfaces.
        for (int[] at : new int[][] {{-37, -16}, {-35, -15}}) {
            ChunkGenerator.ChunkData chunk = world.getGenerator()
                    .generateChunkData(world, new Random(world.getSeed()), at[0], at[1], null);
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // Chunk-local to block coordinates: chunk -37 and column 0 give block x -592.
                    int blockX = at[0] * 16 + x;
                    int blockZ = at[1] * 16 + z;
                    // Surface height is 64 plus twenty times the landscape noise, cut toward zero:
                    // noise -0.33 gives -6.6, cast to -6, so height 58.
                    int height = 64 + (int) (ComplexNoise.generateGrandLandscape(blockX, blockZ) * 20);
                    Biome biome = biomes.getBiome(world, blockX, height, blockZ);
                    Material surface = chunk.getType(x, height, z);
                    if (biome == Biome.PLAINS || biome == Biome.FOREST) {
                        assertEquals(Material.GRASS_BLOCK, surface);
                        // Grass must sit on dirt, so the block just under a grass surface is
                        // checked too.
                        assertEquals(Material.DIRT, chunk.getType(x, height - 1, z));
                    } else if (biome == Biome.DESERT) {
                        assertEquals(Material.SAND, surface);
                    } else if (biome == Biome.SNOWY_TAIGA) {
                        assertEquals(Material.SNOW_BLOCK, surface);
                    }
                    surfaces.add(surface);
                    assertNotEquals(Material.AIR, surface);
                    // Height 0 must be stone in every column, so the surface may never drop to 0
                    // in these chunks.
                    assertEquals(Material.STONE, chunk.getType(x, 0, z));
                    // Caves and veins stay below the surface: nothing is left above it.
                    for (int y = height + 1; y < world.getMaxHeight(); y++) {
                        assertEquals(Material.AIR, chunk.getType(x, y, z));
                    }
                }
            }
        }
        // Without this a run where every column shared one biome would pass the per-column checks.
        assertTrue(surfaces.containsAll(Set.of(Material.GRASS_BLOCK, Material.SAND, Material.SNOW_BLOCK)));
    }

    @Test
    void theWorldTakesEveryBiomeFromTheListOfThePluginsProvider() throws Exception {
        StandInServer.loadPlugin().onEnable();
        World world = Bukkit.getWorld("custom_world");
        BiomeProvider provider = world.getBiomeProvider();
        List<Biome> biomes = provider.getBiomes(world);

        assertInstanceOf(CustomBiomeProvider.class, provider);
        // No duplicates: a set built from the list must be as large as the list.
        assertEquals(new HashSet<>(biomes).size(), biomes.size());
        // The listed biomes must be exactly the vanilla biomes of all CustomBiome constants, with
        // none missing and none extra.
        assertEquals(Arrays.stream(CustomBiome.values()).map(CustomBiome::getVanillaBiome).collect(Collectors.toSet()),
                new HashSet<>(biomes));
        // 41 values per axis, from -20000 to 19880, so 1681 spots, each checked at height 64
        // against the provider's own list.
        for (int x = -20000; x <= 20000; x += 997) {
            for (int z = -20000; z <= 20000; z += 997) {
                assertTrue(biomes.contains(provider.getBiome(world, x, 64, z)));
            }
        }
    }

    /**
     * Logger.getLogger gives one logger per name, so handlers from earlier tests stay attached;
     * each returned list still only gets messages logged after its own handler was added.
     */
    private static List<String> logOf(JavaPlugin plugin) {
        List<String> messages = new ArrayList<>();
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return messages;
    }
}
