package utils;

public class RidgeNoise {

    public static double ridge(double value) {
        return 2.0 * (0.5 - Math.abs(0.5 - value));  // Purposefully distorting for mountain ridges
    }

    /**
     * Samples at raw coordinates with no frequency scaling, narrowed to float. The ridge shape
     * matches ComplexNoise.ridgeTransform.
     */
    public static double noise(double x, double z) {
        float fx = (float) x;
        float fz = (float) z;

        // Use Simplex noise as the base
        double baseNoise = org.joml.SimplexNoise.noise(fx, fz);

        // Apply ridge distortion to generate mountain ranges
        return ridge(baseNoise);
    }
}
