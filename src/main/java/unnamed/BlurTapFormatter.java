/*
 * Formats one GLSL blur tap line for a sample offset, using that offset's normalized weight.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class BlurTapFormatter implements UnaryFunction {
    public final ArrayList weights;
    public final double weightSum;

    public BlurTapFormatter(ArrayList weights, double weightSum) {
        this.weights = weights;
        this.weightSum = weightSum;
    }

    @Override
    public final Object accept(Object input) {
        Object[] args = new Object[2];
        Integer offset = (Integer) input;
        int offsetValue = offset;
        // Locale.ROOT keeps the decimal separator a period, as GLSL expects.
        Locale locale = Locale.ROOT;
        // Weights are indexed at offset + 9, so offset -9 reads index 0; a weight of 2.0 with a
        // sum of 8.0 prints 0.25000.
        args[0] = ((Number) weights.get(offsetValue + 9)).doubleValue() / weightSum;
        args[1] = offset;
        return String.format(locale, "sum += %.5f * texture2D(uTexSampler, vUv + %d.0 * uStep).rgb;",
                Arrays.copyOf(args, 2));
    }
}
