/*
 * Holds text style properties packed into longs, plus optional color stops and a shadow, and
 * compares them field by field. equals requires the exact class and compares color, background and
 * lineHeight as raw longs, fontSize and letterSpacing through PackedPoint.same, then the stops by
 * content and the shadow by equals.
 */
package unnamed;

import java.util.Arrays;

public final class TextStyleData {
    public final long background;
    public final long color;
    public final float[] colorStops;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final ViewRendererBase shadow;

    public TextStyleData(long color, long background, long fontSize, long letterSpacing, long lineHeight, float[] fArr, ViewRendererBase viewRendererBase) {
        this.color = color;
        this.background = background;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.colorStops = fArr;
        this.shadow = viewRendererBase;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextStyleData.class != obj.getClass()) {
            return false;
        }
        TextStyleData textStyleData = (TextStyleData) obj;
        if (this.color != textStyleData.color || this.background != textStyleData.background || this.lineHeight != textStyleData.lineHeight || !PackedPoint.same(this.fontSize, textStyleData.fontSize) || !PackedPoint.same(this.letterSpacing, textStyleData.letterSpacing)) {
            return false;
        }
        float[] fArr = textStyleData.colorStops;
        float[] fArr2 = this.colorStops;
        // Two null stop arrays match, while a null and a non-null array never do; shadow must be
        // non-null here and in hashCode, since both call it directly.
        if (!(fArr2 == null ? fArr == null : fArr != null && Arrays.equals(fArr2, fArr)) || !this.shadow.equals(textStyleData.shadow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int m = Estimate.hashLong(Estimate.hashLong(Estimate.hashLong(Estimate.hashLong(Long.hashCode(this.color) * 31, 31, this.background), 31, this.lineHeight), 31, this.fontSize), 31, this.letterSpacing);
        float[] fArr = this.colorStops;
        // A null stop array adds 0 to the hash, in line with equals treating two null arrays as
        // equal.
        return this.shadow.hashCode() + ((m + (fArr != null ? Arrays.hashCode(fArr) : 0)) * 31);
    }
}
