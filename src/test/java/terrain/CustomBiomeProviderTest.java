/*
 * Checks the altitude bands of CustomBiomeProvider by rebuilding altitude and temperature from
 * noise on a 101 by 101 grid. Above 0.6 only SNOWY_TAIGA, when temperature is negative, or
 * STONY_PEAKS may appear; below 0.2 only the four lowland biomes; between them anything but the
 * mountain biomes, SWAMP, RIVER or DESERT, so SAVANNA is allowed in both lower bands.
 */
package terrain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.block.Biome;
import org.joml.SimplexNoise;
import org.junit.jupiter.api.Test;

import utils.ComplexNoise;

class CustomBiomeProviderTest {

    @Test
    void altitudeAbove06GivesMountainsSnowyWhenColdAndBelow02Lowlands() {
        Set<Biome> mountains = EnumSet.of(Biome.SNOWY_TAIGA, Biome.STONY_PEAKS);
        Set<Biome> lowlands = EnumSet.of(Biome.SWAMP, Biome.DESERT, Biome.SAVANNA, Biome.RIVER);
        Set<Biome> seen = EnumSet.noneOf(Biome.class);
        CustomBiomeProvider provider = new CustomBiomeProvider();
        for (int x = -30000; x <= 30000; x += 599) {
            for (int z = -30000; z <= 30000; z += 599) {
                float altitude = SimplexNoise.noise(x * 0.005f, z * 0.005f);
                // The compound += narrows the double sum back to float before the band checks.
                altitude += (ComplexNoise.generateGrandLandscape(x, z) + ComplexNoise.addSubtleBeauty(x, z)) * 0.2;
                float temperature = SimplexNoise.noise(x * 0.01f, z * 0.01f);
                // The world is null, so the provider must find the biome from coordinates alone.
                Biome biome = provider.getBiome(null, x, 64, z);
                seen.add(biome);
                if (altitude > 0.6) {
                    assertEquals(temperature < 0 ? Biome.SNOWY_TAIGA : Biome.STONY_PEAKS, biome);
                } else if (altitude < 0.2) {
                    assertTrue(lowlands.contains(biome), biome + " at " + x + " " + z);
                } else {
                    assertTrue(!mountains.contains(biome) && biome != Biome.SWAMP && biome != Biome.RIVER
                            && biome != Biome.DESERT, biome + " at " + x + " " + z);
                }
            }
        }
        // Each of the six banded biomes must turn up somewhere on the grid.
        assertTrue(seen.containsAll(mountains) && seen.containsAll(lowlands), seen.toString());
    }
}
