// Stand-in for the server API: only the biomes that the plug-in names.
package org.bukkit.block;

public enum Biome {
    PLAINS,
    FOREST,
    DARK_FOREST,
    TAIGA,
    SNOWY_TAIGA,
    SNOWY_SLOPES,
    STONY_PEAKS,
    DESERT,
    BADLANDS,
    SAVANNA,
    JUNGLE,
    BAMBOO_JUNGLE,
    SWAMP,
    RIVER,
    BEACH,
    STONY_SHORE
}
