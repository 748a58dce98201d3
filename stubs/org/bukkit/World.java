// Stand-in for the server API: a loaded world with the heights of a current overworld.
package org.bukkit;

import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.generator.WorldInfo;

public final class World implements WorldInfo {
    private final long seed;
    private final ChunkGenerator generator;

    World(long seed, ChunkGenerator generator) {
        this.seed = seed;
        this.generator = generator;
    }

    public long getSeed() {
        return seed;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    /** The biome provider that the world's generator gives, as a server asks for it. */
    public BiomeProvider getBiomeProvider() {
        return generator == null ? null : generator.getDefaultBiomeProvider(this);
    }

    public int getMinHeight() {
        return -64;
    }

    public int getMaxHeight() {
        return 320;
    }
}
