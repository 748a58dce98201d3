package utils;

import org.bukkit.Material;
import org.bukkit.generator.ChunkGenerator;

public class RiverGenerator {

    private static final int SEA_LEVEL = 64;

    // Main function for water cycle generation
    public static void generateWaterCycle(ChunkGenerator.ChunkData chunkData, int globalX, int globalZ, int localX, int localZ, int height) {
        // Only the first matching check applies. Creek and stream read the same 0.02-frequency
        // noise, creek for (0.5, 0.7) and stream for (-0.3, 0.5), and a stream appears only where
        // river noise is not below -0.5.
        if (isLake(globalX, globalZ)) {
            createLake(chunkData, localX, localZ, height);
        } else if (isCreek(globalX, globalZ)) {
            carveCreek(chunkData, localX, localZ, height);
        } else if (isRiver(globalX, globalZ)) {
            carveRiver(chunkData, localX, localZ, height);
        } else if (isStream(globalX, globalZ)) {
            carveStream(chunkData, localX, localZ, height);
        }
    }

    // Determine if the location should be a lake based on noise
    private static boolean isLake(int x, int z) {
        double lakeNoise = SimplexNoise.noise(x * 0.01, z * 0.01);  // Lakes occur in areas with more extreme noise values
        return lakeNoise > 0.7;  // Adjust the threshold for lake creation
    }

    // Determine if the location should be a creek based on noise
    private static boolean isCreek(int x, int z) {
        double creekNoise = SimplexNoise.noise(x * 0.02, z * 0.02);
        return creekNoise > 0.5 && creekNoise < 0.7;
    }

    // Determine if the location should be a river based on noise
    private static boolean isRiver(int x, int z) {
        double riverNoise = SimplexNoise.noise(x * 0.005, z * 0.005);
        return riverNoise < -0.5;
    }

    // Determine if the location should be a stream based on noise
    private static boolean isStream(int x, int z) {
        double streamNoise = SimplexNoise.noise(x * 0.02, z * 0.02);
        return streamNoise > -0.3 && streamNoise < 0.5;
    }

    // Create a lake by filling the terrain with water
    private static void createLake(ChunkGenerator.ChunkData chunkData, int localX, int localZ, int height) {
        // Fills from height down to 64 inclusive, e.g. height 70 sets 7 blocks. Below height 64
        // nothing is placed.
        for (int y = height; y >= SEA_LEVEL; y--) {  // Fill with water above or at sea level
            chunkData.setBlock(localX, y, localZ, Material.WATER);
        }
    }

    // Carve a creek through the terrain
    private static void carveCreek(ChunkGenerator.ChunkData chunkData, int localX, int localZ, int height) {
        // Water at height-1 through height-3. The top block at height keeps what was set before.
        for (int y = height - 1; y > height - 4; y--) {  // Shallow creek
            chunkData.setBlock(localX, y, localZ, Material.WATER);
        }
    }

    // Carve a river through the terrain
    private static void carveRiver(ChunkGenerator.ChunkData chunkData, int localX, int localZ, int height) {
        // Five blocks, height-1 down to height-5.
        for (int y = height - 1; y > height - 6; y--) {  // Deeper river
            chunkData.setBlock(localX, y, localZ, Material.WATER);
        }
    }

    // Carve a small stream through the terrain
    private static void carveStream(ChunkGenerator.ChunkData chunkData, int localX, int localZ, int height) {
        // Two blocks, height-1 and height-2.
        for (int y = height - 1; y > height - 3; y--) {  // Shallow stream
            chunkData.setBlock(localX, y, localZ, Material.WATER);
        }
    }
}
