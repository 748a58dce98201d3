/*
 * Builds scalar landscape noise from SimplexNoise. generateGrandLandscape blends a broad base
 * layer and a mirrored ridge layer through a fixed erosion mix, then adds a finer detail layer.
 * addSubtleBeauty gives a separate boost layer.
 */
package utils;

public class ComplexNoise {

    private static final double LOW_FREQUENCY = 0.004;
    private static final double HIGH_FREQUENCY = 0.015;
    private static final double RIDGE_FREQUENCY = 0.01;

    private static final double EROSION_INTENSITY = 0.3;
    private static final double RIDGE_AMPLITUDE = 1.5;
    private static final double SMALL_DETAIL_SCALE = 0.5;

    public static double generateGrandLandscape(double x, double z) {
        double largeFeatureNoise = SimplexNoise.noise(x * LOW_FREQUENCY, z * LOW_FREQUENCY);
        double smallDetailNoise = SimplexNoise.noise(x * HIGH_FREQUENCY, z * HIGH_FREQUENCY) * SMALL_DETAIL_SCALE;
        double ridgeNoise = applySymmetricRidge(x, z) * RIDGE_AMPLITUDE;
        return applyErosion(largeFeatureNoise, ridgeNoise) + smallDetailNoise;
    }

    private static double applySymmetricRidge(double x, double z) {
        // Math.abs mirrors the pattern across both axes, so (x, z) and (-x, z) get the same ridge.
        double symmetricNoise = SimplexNoise.noise(Math.abs(x) * RIDGE_FREQUENCY, Math.abs(z) * RIDGE_FREQUENCY);
        return ridgeTransform(symmetricNoise);
    }

    private static double ridgeTransform(double value) {
        // Peaks at 0.5 and falls linearly on each side: 0.5 gives 1.0, 0 and 1 give 0, and -0.5
        // gives -1.0.
        return 2.0 * (0.5 - Math.abs(0.5 - value));
    }

    private static double applyErosion(double baseNoise, double ridgeNoise) {
        // Weights the mean by 0.7 and the smaller input by 0.3. A base of 0.4 and a ridge of 1.0
        // give 1.4*0.5*0.7 + 0.4*0.3 = 0.49 + 0.12 = 0.61.
        return (baseNoise + ridgeNoise) * 0.5 * (1 - EROSION_INTENSITY) + Math.min(baseNoise, ridgeNoise) * EROSION_INTENSITY;
    }

    public static double addSubtleBeauty(double x, double z) {
        double beautyNoise = SimplexNoise.noise(x * 0.02, z * 0.02);
        // Values above 0.5 are doubled and the rest halved, so 0.6 becomes 1.2 while 0.4 becomes
        // 0.2.
        if (beautyNoise > 0.5) {
            return beautyNoise * 2.0;
        }
        return beautyNoise * 0.5;
    }
}
