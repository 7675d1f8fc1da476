/*
 * Implementors only supply getSpectrumValues. The default resolve passes those values, alignment E
 * and the mono flag to SpectrumResolver.
 */
package unnamed;

import android.content.Context;

public interface FontSourceProvider extends SpectrumSource {
    float[] getSpectrumValues(boolean power);

    @Override
    default SpectrumResult resolve(Context context, boolean mono) {
        SpectrumConfig data = SpectrumData.DEFAULT;
        return SpectrumResolver.resolve(context, Alignment.E, SpectrumData.valuesOf(this), mono);
    }
}
