/*
 * Checks the noise helpers of this package against their formulas, rebuilt from SimplexNoise,
 * which casts doubles to float and calls JOML, or from JOML directly with the same casts.
 * RidgeNoise feeds ComplexNoise.generateGrandLandscape, which is checked next; caves and veins
 * come from CaveGenerator. For RiverGenerator, find picks the first grid spot whose noise meets a
 * predicate, and waterAfterCycle runs the water cycle there on an empty chunk from EmptyChunks and
 * reads back which heights of one column turned to water.
 */
package utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BiPredicate;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.generator.ChunkGenerator;
import org.junit.jupiter.api.Test;

class NoiseHelpersTest {

    @Test
    void ridgePeaksAtHalfAndFallsLinearlyOnBothSides() {
        // The asserted points fit 1 - 2 times the distance from 0.5: the peak of 1 at 0.5, 0 at
        // both 0 and 1, and -2 at -1, so input outside 0 to 1 goes negative.
        assertEquals(1.0, RidgeNoise.ridge(0.5));
        assertEquals(0.5, RidgeNoise.ridge(0.25));
        assertEquals(0.0, RidgeNoise.ridge(0.0));
        assertEquals(0.0, RidgeNoise.ridge(1.0));
        assertEquals(-2.0, RidgeNoise.ridge(-1.0));
        // Fourteen samples; the match is exact, so RidgeNoise.noise must apply ridge to JOML noise
        // of the same float-cast coordinates.
        for (double x = -50.5; x < 50; x += 7.3) {
            double base = org.joml.SimplexNoise.noise((float) x, (float) (x * 0.7));
            assertEquals(RidgeNoise.ridge(base), RidgeNoise.noise(x, x * 0.7));
        }
    }

    @Test
    void grandLandscapeErodesBaseNoiseWithRidgesMirroredAcrossTheAxes() {
        for (double x = -2000; x <= 2000; x += 333) {
            // Points on the line z = 1500 - 0.6x: x runs from -2000 to 1996 while z stays
            // positive, from 2700 down to 302.4.
            double z = 1500 - x * 0.6;
            double base = SimplexNoise.noise(x * 0.004, z * 0.004);
            // Taking absolute values samples the ridge noise at the same point for x and -x,
            // mirroring it across both axes.
            double ridge = RidgeNoise.ridge(SimplexNoise.noise(Math.abs(x) * 0.01, Math.abs(z) * 0.01)) * 1.5;
            // Erosion mixes 0.35 times the sum with 0.3 times the lower value: base 0.2 and ridge
            // 0.9 give 0.385 + 0.06 = 0.445.
            double eroded = (base + ridge) * 0.5 * 0.7 + Math.min(base, ridge) * 0.3;
            double detail = SimplexNoise.noise(x * 0.015, z * 0.015) * 0.5;
            // A tolerance, since the helper may add these terms in another order and round
            // differently.
            assertEquals(eroded + detail, ComplexNoise.generateGrandLandscape(x, z), 1e-9);
        }
    }

    @Test
    void subtleBeautyDoublesNoiseAboveHalfAndHalvesTheRest() {
        // Values of exactly 0.5 fall in neither case and are not checked.
        int[] high = find((x, z) -> SimplexNoise.noise(x * 0.02, z * 0.02) > 0.5);
        int[] low = find((x, z) -> SimplexNoise.noise(x * 0.02, z * 0.02) < 0.5);
        assertEquals(SimplexNoise.noise(high[0] * 0.02, high[1] * 0.02) * 2.0, ComplexNoise.addSubtleBeauty(high[0], high[1]));
        assertEquals(SimplexNoise.noise(low[0] * 0.02, low[1] * 0.02) * 0.5, ComplexNoise.addSubtleBeauty(low[0], low[1]));
    }

    @Test
    void cavesGiveVeinsByHeightAirBetween60And80AndStoneElsewhere() {
        Set<Material> seen = EnumSet.noneOf(Material.class);
        boolean dangerSeen = false;
        for (int x = 0; x < 660; x += 11) {
            for (int z = 0; z < 660; z += 11) {
                for (int y = 0; y < 128; y++) {
                    // A cave is either of two 3D noises over its threshold; a vein is a third
                    // noise over 0.6.
                    boolean cave = SimplexNoise.noise(x * 0.008, y * 0.008, z * 0.008) > 0.5
                            || SimplexNoise.noise(x * 0.005, y * 0.005, z * 0.005) > 0.4;
                    boolean vein = SimplexNoise.noise(x * 0.02, y * 0.02, z * 0.02) > 0.6;
                    // Outside caves stone; caves without veins air; veins by height: below 40 gray
                    // concrete, 40 to 59 terracotta, 60 to 80 air, above 80 blue glass.
                    Material expected = !cave ? Material.STONE
                            : !vein ? Material.AIR
                            : y < 40 ? Material.GRAY_CONCRETE
                            : y < 60 ? Material.TERRACOTTA
                            : y > 80 ? Material.BLUE_STAINED_GLASS
                            : Material.AIR;
                    Material block = CaveGenerator.generateCaveBlock(x, y, z);
                    assertEquals(expected, block, "at " + x + " " + y + " " + z);
                    seen.add(block);
                    // A danger zone only where a vein is, by the rule in the comment below.
                    if (CaveGenerator.isDangerZone(x, y, z)) {
                        // Danger noise is vein noise over a higher threshold.
                        assertTrue(vein);
                        dangerSeen = true;
                    }
                }
            }
        }
        // 60 by 60 columns over 128 heights must show all five materials, and no others.
        assertEquals(EnumSet.of(Material.STONE, Material.AIR, Material.GRAY_CONCRETE, Material.TERRACOTTA,
                Material.BLUE_STAINED_GLASS), seen);
        assertTrue(dangerSeen);
    }

    @Test
    void waterCycleFillsLakesAndCarvesCreeksRiversAndStreams() {
        // Each predicate excludes the ones before it, so a spot found for one fits no other, in
        // the order lake, creek, river, stream, dry.
        BiPredicate<Integer, Integer> lake = (x, z) -> SimplexNoise.noise(x * 0.01, z * 0.01) > 0.7;
        BiPredicate<Integer, Integer> creek = (x, z) -> !lake.test(x, z)
                && SimplexNoise.noise(x * 0.02, z * 0.02) > 0.5 && SimplexNoise.noise(x * 0.02, z * 0.02) < 0.7;
        BiPredicate<Integer, Integer> river = (x, z) -> !lake.test(x, z) && !creek.test(x, z)
                && SimplexNoise.noise(x * 0.005, z * 0.005) < -0.5;
        BiPredicate<Integer, Integer> stream = (x, z) -> !lake.test(x, z) && !creek.test(x, z) && !river.test(x, z)
                && SimplexNoise.noise(x * 0.02, z * 0.02) > -0.3 && SimplexNoise.noise(x * 0.02, z * 0.02) < 0.5;
        BiPredicate<Integer, Integer> dry = (x, z) -> !lake.test(x, z) && !creek.test(x, z) && !river.test(x, z)
                && !stream.test(x, z);

        // At height 70 a lake fills 64 up to 70 itself; the carved kinds stop below it, at 67, 65
        // and 68 up to 69.
        assertEquals(List.of(64, 65, 66, 67, 68, 69, 70), waterAfterCycle(find(lake), 70));
        assertEquals(List.of(67, 68, 69), waterAfterCycle(find(creek), 70));
        assertEquals(List.of(65, 66, 67, 68, 69), waterAfterCycle(find(river), 70));
        assertEquals(List.of(68, 69), waterAfterCycle(find(stream), 70));
        assertEquals(List.of(), waterAfterCycle(find(dry), 70));
    }

    /** The heights that turn to water in column (3, 5) of an empty chunk. */
    private static List<Integer> waterAfterCycle(int[] spot, int height) {
        // Only the first call creates the world named water, with no generator; later calls get
        // the same world from Bukkit's map, but each gets a fresh chunk.
        World world = new WorldCreator("water").createWorld();
        ChunkGenerator.ChunkData chunk = new EmptyChunks().generateChunkData(world, new Random(), 0, 0, null);
        // The spot gives world coordinates for the noise, while 3 and 5 name the column inside the
        // chunk.
        RiverGenerator.generateWaterCycle(chunk, spot[0], spot[1], 3, 5, height);
        List<Integer> water = new ArrayList<>();
        // The whole column from -64 to 319 is read, so water placed anywhere in it is caught.
        for (int y = world.getMinHeight(); y < world.getMaxHeight(); y++) {
            if (chunk.getType(3, y, 5) == Material.WATER) {
                water.add(y);
            }
        }
        return water;
    }

    private static int[] find(BiPredicate<Integer, Integer> where) {
        // Scans 1000 by 1000 spots, x outer, so a predicate always returns the same first spot, as
        // the noise has no seed.
        for (int x = 0; x < 3000; x += 3) {
            for (int z = 0; z < 3000; z += 3) {
                if (where.test(x, z)) {
                    return new int[] {x, z};
                }
            }
        }
        throw new AssertionError("no such spot");
    }

    /** A generator of empty chunks, for the helpers to fill as the terrain generator does. */
    static final class EmptyChunks extends ChunkGenerator {
        @Override
        public ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome) {
            // A fresh chunk of the world's heights in which every block reads as AIR until set.
            return createChunkData(world);
        }
    }
}
