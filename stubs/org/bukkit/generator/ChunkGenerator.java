// Stand-in for the server API: a world's generator, asked by the server for each new chunk.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;

public abstract class ChunkGenerator {

    public abstract ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome);

    /** The biomes of the worlds that this generates; null leaves them to the server. */
    public BiomeProvider getDefaultBiomeProvider(WorldInfo worldInfo) {
        return null;
    }

    /** An empty chunk of the world's heights, for the generator to fill. */
    protected final ChunkData createChunkData(World world) {
        return new ChunkData(world.getMinHeight(), world.getMaxHeight());
    }

    /** The biomes of a chunk; the plug-in takes its biomes from a BiomeProvider instead. */
    public interface BiomeGrid {
    }

    /** The blocks of one chunk, 16 by 16 columns; a block that was never set is AIR. */
    public static final class ChunkData {
        private final int minHeight;
        private final int maxHeight;
        private final Material[] blocks;

        private ChunkData(int minHeight, int maxHeight) {
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
            this.blocks = new Material[16 * 16 * (maxHeight - minHeight)];
        }

        /** Blocks outside the chunk or the world's heights are dropped, as on a server. */
        public void setBlock(int x, int y, int z, Material material) {
            if (inside(x, y, z)) {
                blocks[index(x, y, z)] = material;
            }
        }

        public Material getType(int x, int y, int z) {
            Material material = inside(x, y, z) ? blocks[index(x, y, z)] : null;
            return material == null ? Material.AIR : material;
        }

        private boolean inside(int x, int y, int z) {
            return x >= 0 && x < 16 && z >= 0 && z < 16 && y >= minHeight && y < maxHeight;
        }

        private int index(int x, int y, int z) {
            return ((y - minHeight) * 16 + z) * 16 + x;
        }
    }
}
