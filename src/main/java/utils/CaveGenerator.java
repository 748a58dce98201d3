/*
 * Decides what replaces stone at a 3D point. Two noise fields at cave and cavern scale select
 * hollow points, and a third, finer field turns some of those points into vein blocks banded by
 * depth while the rest become air. isDangerZone reads that same fine field with a higher cut-off.
 */
package utils;

import org.bukkit.Material;

public class CaveGenerator {

    private static final double CAVE_FREQUENCY = 0.008;
    private static final double CAVE_THRESHOLD = 0.5;
    private static final double CAVERN_SIZE_FREQUENCY = 0.005;
    private static final double CAVERN_THRESHOLD = 0.4;

    private static final double VEIN_FREQUENCY = 0.02;
    private static final double VEIN_THRESHOLD = 0.6;
    private static final int VEIN_SIZE = 8;

    public static Material generateCaveBlock(double x, double y, double z) {
        double caveNoise = SimplexNoise.noise(x * CAVE_FREQUENCY, y * CAVE_FREQUENCY, z * CAVE_FREQUENCY);
        double cavernNoise = SimplexNoise.noise(x * CAVERN_SIZE_FREQUENCY, y * CAVERN_SIZE_FREQUENCY, z * CAVERN_SIZE_FREQUENCY);

        // Either field alone is enough to hollow the point; only points that fail both stay STONE.
        if (caveNoise > CAVE_THRESHOLD || cavernNoise > CAVERN_THRESHOLD) {
            return generateBlockVein(x, y, z);
        }

        return Material.STONE;
    }

    private static Material generateBlockVein(double x, double y, double z) {
        double veinNoise = SimplexNoise.noise(x * VEIN_FREQUENCY, y * VEIN_FREQUENCY, z * VEIN_FREQUENCY);
        if (veinNoise > VEIN_THRESHOLD) {
            // Bands by y: below 40, 40 to 59, and above 80. A vein point from 60 to 80 matches
            // none of them and falls through to air.
            if (y < 40) {
                return Material.GRAY_CONCRETE;  // Cold stone
            } else if (y < 60) {
                return Material.TERRACOTTA;     // Hot stone
            } else if (y > 80) {
                return Material.BLUE_STAINED_GLASS;  // Compressed stone
            }
        }
        return Material.AIR;
    }

    public static boolean isDangerZone(double x, double y, double z) {
        // Same inputs and frequency as veinNoise, so any danger point (above 0.7) also clears the
        // vein threshold of 0.6.
        double dangerNoise = SimplexNoise.noise(x * VEIN_FREQUENCY, y * VEIN_FREQUENCY, z * VEIN_FREQUENCY);
        return dangerNoise > 0.7;  // Adjust threshold for danger zone creation
    }
}
