// Stand-in for the game server: loads the plug-in by its plugin.yml and enables it, has the
// generator of custom_world make the chunks whose x z pairs the command line gives, prints the
// world's biomes, each chunk's first biome and how many blocks of each type it holds, and disables
// the plug-in.
package server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = loadPlugin();
        plugin.onEnable();
        World world = Bukkit.getWorld("custom_world");
        System.out.println("biomes: " + world.getBiomeProvider().getBiomes(world));
        for (int i = 0; i + 1 < args.length; i += 2) {
            int x = Integer.parseInt(args[i]);
            int z = Integer.parseInt(args[i + 1]);
            ChunkGenerator.ChunkData chunk = world.getGenerator()
                    .generateChunkData(world, new Random(world.getSeed()), x, z, new ChunkGenerator.BiomeGrid() { });
            System.out.println("chunk " + x + " " + z + ", biome "
                    + world.getBiomeProvider().getBiome(world, x * 16, world.getMinHeight(), z * 16)
                    + ": " + count(world, chunk));
        }
        plugin.onDisable();
    }

    /** Creates the class that plugin.yml names as its main, as a server does. */
    public static JavaPlugin loadPlugin() throws Exception {
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            String main = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                    .filter(line -> line.startsWith("main:"))
                    .map(line -> line.substring("main:".length()).trim())
                    .findFirst().orElseThrow();
            return (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        }
    }

    private static Map<Material, Integer> count(World world, ChunkGenerator.ChunkData chunk) {
        Map<Material, Integer> counts = new EnumMap<>(Material.class);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = world.getMinHeight(); y < world.getMaxHeight(); y++) {
                    counts.merge(chunk.getType(x, y, z), 1, Integer::sum);
                }
            }
        }
        return counts;
    }
}
