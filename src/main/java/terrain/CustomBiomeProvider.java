/*
 * Chooses the vanilla biome for a column by mixing three SimplexNoise fields (temperature,
 * altitude and humidity) at different scales with the same landscape noise that shapes terrain
 * height. getBiome turns x and z into noise inputs, raises altitude by the landscape value and
 * passes the three readings to determineBiome. determineBiome's ordered threshold checks return a
 * CustomBiome, which is mapped back to its vanilla Biome. getBiomes reports the vanilla biomes the
 * provider may return.
 */
package terrain;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.block.Biome;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.WorldInfo;
import org.joml.SimplexNoise;

import utils.ComplexNoise;

public class CustomBiomeProvider extends BiomeProvider {
    @Override
    public Biome getBiome(WorldInfo worldInfo, int x, int y, int z) {
        float fx = (float) x;
        float fz = (float) z;

        // Generate landscape noise
        double grandLandscape = ComplexNoise.generateGrandLandscape(x, z);
        double subtleBeauty = ComplexNoise.addSubtleBeauty(x, z);
        double finalHeight = grandLandscape + subtleBeauty;

        // Generate biome-related noise values
        float temperatureNoise = SimplexNoise.noise(fx * 0.01f, fz * 0.01f);
        float altitudeNoise = SimplexNoise.noise(fx * 0.005f, fz * 0.005f);
        float humidityNoise = SimplexNoise.noise(fx * 0.02f, fz * 0.02f);

        // Adjust altitude based on landscape height
        altitudeNoise += finalHeight * 0.2;

        // Determine biome based on conditions
        CustomBiome biome = determineBiome(altitudeNoise, temperatureNoise, humidityNoise);

        return biome.getVanillaBiome();
    }

    @Override
    public List<Biome> getBiomes(WorldInfo worldInfo) {
        // Collapses the enum to distinct vanilla biomes, so shared mappings such as PLAINS or
        // STONY_PEAKS appear once.
        return List.of(CustomBiome.values())
                .stream()
                .map(CustomBiome::getVanillaBiome)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Checks run top to bottom and the first match wins, so order decides overlaps. For example,
     * altitude 0.4, temperature 0.2 and humidity 0.7 skip the mountain, lowland, hot and cold
     * checks and SHRUBLAND, then hit TEMPERATE_FOREST.
     */
    private CustomBiome determineBiome(float altitudeNoise, float temperatureNoise, float humidityNoise) {
        // High altitude biomes (Mountains)
        if (altitudeNoise > 0.6) {
            if (temperatureNoise < 0) return CustomBiome.SNOWY_TUNDRA;
            if (temperatureNoise > 0.6) return CustomBiome.VOLCANIC_MOUNTAINS;
            if (humidityNoise < 0.3) return CustomBiome.ROCKY_MOUNTAINS;
            return CustomBiome.ALPINE_TUNDRA;
        }

        // Low altitude biomes (Deserts, Wetlands)
        if (altitudeNoise < 0.2) {
            if (humidityNoise > 0.6) return CustomBiome.WETLANDS;
            if (temperatureNoise > 0.6) return CustomBiome.SANDY_DESERT;
            if (humidityNoise < 0.3 && temperatureNoise > 0.5) return CustomBiome.DESERT_OASIS;
            return CustomBiome.RIVER_BASINS;
        }

        // Middle altitude biomes
        if (temperatureNoise > 0.5 && humidityNoise < 0.3) return CustomBiome.SAVANNA;
        if (temperatureNoise > 0.5 && humidityNoise > 0.3) return CustomBiome.DENSE_RAINFOREST;

        // Colder regions
        if (temperatureNoise < 0) return CustomBiome.TAIGA_TUNDRA;

        // Temperate regions
        if (humidityNoise < 0.4 && temperatureNoise > 0.4) return CustomBiome.SHRUBLAND;
        if (humidityNoise > 0.6 && temperatureNoise < 0.5) return CustomBiome.TEMPERATE_FOREST;
        if (humidityNoise > 0.4 && temperatureNoise < 0.4) return CustomBiome.MIXED_FOREST;
        if (humidityNoise > 0.5 && temperatureNoise < 0.5) return CustomBiome.CONIFEROUS_FOREST;
        if (temperatureNoise < 0.4 && humidityNoise > 0.5) return CustomBiome.BOREAL_FOREST;
        if (temperatureNoise < 0.5 && humidityNoise > 0.6) return CustomBiome.MONSOON_FOREST;
        if (temperatureNoise > 0.4 && humidityNoise < 0.5) return CustomBiome.MEDITERRANEAN_PLAINS;

        return CustomBiome.COASTAL_CLIFFS;
    }
}
