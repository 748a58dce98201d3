package terrain;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.generator.WorldInfo;

import utils.CaveGenerator;
import utils.ComplexNoise;
import utils.RiverGenerator;

public class CustomTerrainGenerator extends ChunkGenerator {

    private final CustomBiomeProvider biomeProvider;
    private static final int SEA_LEVEL = 64;

    public CustomTerrainGenerator(CustomBiomeProvider biomeProvider) {
        this.biomeProvider = biomeProvider;
    }

    // The server asks for this provider and takes the world's biomes from it.
    @Override
    public BiomeProvider getDefaultBiomeProvider(WorldInfo worldInfo) {
        return biomeProvider;
    }

    @Override
    public ChunkData generateChunkData(World world, Random random, int chunkX, int chunkZ, BiomeGrid biome) {
        ChunkData chunkData = createChunkData(world);

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int globalX = chunkX * 16 + x;  // Global X coordinate in the world
                int globalZ = chunkZ * 16 + z;  // Global Z coordinate in the world

                // Generate height based on world coordinates, not local chunk coordinates
                int height = generateTerrainHeight(globalX, globalZ);

                // Generate terrain layers: Stone base and surface features
                for (int y = 0; y <= height; y++) {
                    chunkData.setBlock(x, y, z, Material.STONE);
                }

                // Add water cycle (river or lake) based on terrain
                RiverGenerator.generateWaterCycle(chunkData, globalX, globalZ, x, z, height);

                // Generate caves and veins based on Simplex noise, below the surface only
                generateCavesAndVeins(chunkData, globalX, globalZ, x, z, height);

                // Add biome-specific surface blocks (like grass, sand, etc.)
                generateSurfaceLayers(chunkData, globalX, globalZ, x, z, height);
            }
        }

        return chunkData;
    }

    // Generate terrain height based on Complex Noise
    private int generateTerrainHeight(int x, int z) {
        double landscapeNoise = ComplexNoise.generateGrandLandscape(x, z);  // Simplex + Ridge-like effect
        int baseHeight = SEA_LEVEL;  // Baseline for varying terrain heights
        return baseHeight + (int)(landscapeNoise * 20); // Adjust height scaling as required
    }

    // Generate caves and veins based on 3D noise for carved caverns and veins
    private void generateCavesAndVeins(ChunkData chunkData, int globalX, int globalZ, int localX, int localZ, int maxHeight) {
        for (int y = 0; y < maxHeight; y++) {
            Material caveBlock = CaveGenerator.generateCaveBlock(globalX, y, globalZ);
            if (caveBlock != Material.STONE) {
                chunkData.setBlock(localX, y, localZ, caveBlock);  // Place caves/veins
            }

            // Optionally mark areas as "danger zones" based on cave or vein density
            if (CaveGenerator.isDangerZone(globalX, y, globalZ)) {
                // Mark danger zones or special events here (custom logic)
            }
        }
    }

    // Generate biome-influenced surface layers like sand, grass, etc.
    private void generateSurfaceLayers(ChunkData chunkData, int realWorldX, int realWorldZ, int localX, int localZ, int height) {
        // getBiome never reads its first argument, so null is accepted here.
        Biome biome = biomeProvider.getBiome(null, realWorldX, height, realWorldZ);  // Get biome at this location

        // Example of placing different blocks based on biome
        if (biome == Biome.PLAINS || biome == Biome.FOREST) {
            chunkData.setBlock(localX, height, localZ, Material.GRASS_BLOCK);
            chunkData.setBlock(localX, height - 1, localZ, Material.DIRT);
        } else if (biome == Biome.DESERT) {
            chunkData.setBlock(localX, height, localZ, Material.SAND);
        } else if (biome == Biome.SNOWY_TAIGA) {
            chunkData.setBlock(localX, height, localZ, Material.SNOW_BLOCK);
        }
        // Add more biome-specific surface logic as needed
    }
}
