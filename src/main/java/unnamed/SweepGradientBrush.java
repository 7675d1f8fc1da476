/*
 * Brush that builds a sweep gradient around the center of the given size from a list of colors,
 * with no explicit stops. Below API 29 it uses the int-color SweepGradient constructor with arrays
 * built from the list; from API 29 it passes packed long colors.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;

import java.util.List;

public final class SweepGradientBrush extends gl5 {
    public final List colors;

    public SweepGradientBrush(List colors) {
        this.colors = colors;
    }

    @Override
    public final Shader b(long j) {
        // center holds two floats as raw bits, x in the high 32 bits and y in the low 32, unpacked
        // below with intBitsToFloat.
        long center = MediaTimelineUtils.halveSize(j);
        List list = this.colors;
        VideoEditorUtilsKt.validateGradientArgs(null, list);
        if (Build.VERSION.SDK_INT < 29) {
            int stopCount = VideoEditorUtilsKt.countGapStops(list);
            return new SweepGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), VideoEditorUtilsKt.buildKeyframeIndices(stopCount, list), VideoEditorUtilsKt.buildFloatValues(null, list, stopCount));
        }
        int size = list.size();
        long[] packed = new long[size];
        for (int i = 0; i < size; i++) {
            // SweepGradient accepts long color arrays only from API 29, which is why the code
            // splits on the version.
            packed[i] = ComposeModifiers.packColor(((ColorUtils) list.get(i)).value);
        }
        return GradientFactory.INSTANCE.createSweepGradient(center, packed, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SweepGradientBrush)) {
            return false;
        }
        SweepGradientBrush other = (SweepGradientBrush) obj;
        return PackedUtils.areEqual(9205357640488583168L, 9205357640488583168L) && this.colors.equals(other.colors);
    }

    @Override
    public final int hashCode() {
        // Only colors feed equality and hash; no stops are held, and toString reports them as
        // null.
        return this.colors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SweepGradient(colors=" + this.colors + ", stops=null)";
    }
}
