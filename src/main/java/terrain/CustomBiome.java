/*
 * Lists the plugin's own biome kinds, each tied to one vanilla Biome that the server actually
 * stores. CustomBiomeProvider picks a constant and hands back its vanilla biome.
 */
package terrain;

import org.bukkit.block.Biome;

public enum CustomBiome {
    // Desert Biomes
    SANDY_DESERT(Biome.DESERT),
    ROCKY_DESERT(Biome.BADLANDS),
    DESERT_OASIS(Biome.SAVANNA),
    DESERT_MOUNTAINS(Biome.BADLANDS),

    // Forest Biomes
    TEMPERATE_FOREST(Biome.FOREST),
    CONIFEROUS_FOREST(Biome.TAIGA),
    BOREAL_FOREST(Biome.TAIGA),
    MIXED_FOREST(Biome.DARK_FOREST),
    MEDITERRANEAN_PLAINS(Biome.PLAINS),

    STEPPE(Biome.PLAINS),
    SAVANNA(Biome.SAVANNA),
    SHRUBLAND(Biome.PLAINS),
    SNOWY_TUNDRA(Biome.SNOWY_TAIGA),
    ALPINE_TUNDRA(Biome.STONY_PEAKS),
    TAIGA_TUNDRA(Biome.TAIGA),

    SNOWY_MOUNTAINS(Biome.SNOWY_SLOPES),
    DENSE_RAINFOREST(Biome.JUNGLE),
    MONSOON_FOREST(Biome.BAMBOO_JUNGLE),
    MANGROVE_SWAMPS(Biome.SWAMP),
    ROCKY_MOUNTAINS(Biome.STONY_PEAKS),
    VOLCANIC_MOUNTAINS(Biome.STONY_PEAKS),
    FOREST_MOUNTAIN_TRANSITION(Biome.FOREST),

    // Coastal Biomes
    COASTAL_CLIFFS(Biome.STONY_SHORE),
    BEACHES(Biome.BEACH),
    RIVER_BASINS(Biome.RIVER),
    WETLANDS(Biome.SWAMP);

    /**
     * The mapping is many-to-one: ROCKY_MOUNTAINS, VOLCANIC_MOUNTAINS and ALPINE_TUNDRA all become
     * STONY_PEAKS, so once converted these kinds can no longer be told apart.
     */
    private final Biome vanillaBiome;

    CustomBiome(Biome vanillaBiome) {
        this.vanillaBiome = vanillaBiome;
    }

    public Biome getVanillaBiome() {
        return vanillaBiome;
    }
}
