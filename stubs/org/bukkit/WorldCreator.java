// Stand-in for the server API: the settings of a world to create or load.
package org.bukkit;

import java.util.Random;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {
    private final String name;
    private final long seed = new Random().nextLong();
    private ChunkGenerator generator;

    public WorldCreator(String name) {
        this.name = name;
    }

    public WorldCreator generator(ChunkGenerator generator) {
        this.generator = generator;
        return this;
    }

    /** Loads the world of this name, or creates it with these settings when there is none. */
    public World createWorld() {
        return Bukkit.createWorld(name, () -> new World(seed, generator));
    }
}
