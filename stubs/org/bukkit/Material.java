// Stand-in for the server API: only the block types that the plug-in names.
package org.bukkit;

public enum Material {
    AIR,
    STONE,
    GRASS_BLOCK,
    DIRT,
    SAND,
    SNOW_BLOCK,
    WATER,
    GRAY_CONCRETE,
    TERRACOTTA,
    BLUE_STAINED_GLASS
}
