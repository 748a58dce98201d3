package utils;

/** Simplex noise for the helpers in this package, handed on to JOML's. */
public class SimplexNoise {

    public static double noise(double x, double y) {
        return org.joml.SimplexNoise.noise((float) x, (float) y);
    }

    public static double noise(double x, double y, double z) {
        return org.joml.SimplexNoise.noise((float) x, (float) y, (float) z);
    }
}
