/*
 * A drawing callback that draws the TextLayer's count segments as a row of rounded bars across the
 * canvas width, separated by gaps. Each bar's width is proportional to the span from its start to
 * the next start, or to length for the last bar. Each bar is colored active when its value lies
 * within threshold of the center read from scaleState. That center is read on every draw, so a
 * changing state recolors the bars.
 */
package unnamed;

public final class WaveformDrawer implements y42 {
    public final TextLayer waveform;
    public final w42 scaleState;
    public final float threshold;
    public final long activeColor;
    public final long inactiveColor;

    public WaveformDrawer(TextLayer textLayer, w42 timeSupplier, float f, long j, long j2) {
        this.waveform = textLayer;
        this.scaleState = timeSupplier;
        this.threshold = f;
        this.activeColor = j;
        this.inactiveColor = j2;
    }

    @Override
    public final Object c(Object obj) {
        ad1 canvas2 = (ad1) obj;
        TextLayer textLayer = this.waveform;
        long j = textLayer.length;
        long[] jArr = textLayer.starts;
        float[] fArr = textLayer.values;
        int i = textLayer.count;
        if (j > 0L) {
            float gap = canvas2.h0(2.0f);
            float width = Float.intBitsToFloat((int) (canvas2.e() >> 32));
            int lastIndex = i - 1;
            // With a width of 300, three segments and gaps of 2, available is 296. Starts of 0, 50
            // and 75 with a length of 100 then give widths of 148, 74 and 74.
            float available = width - lastIndex * gap;
            w42 scale = this.scaleState;
            float center = ((Number) scale.a()).floatValue();
            float f2 = this.threshold;
            float low = center - f2;
            float high = ((Number) scale.a()).floatValue() + f2;
            // Segments are only drawn when the values are not all inside the active window.
            if (!(fArr[0] >= low) || !(textLayer.valueAt(lastIndex) <= high)) {
                float x = 0.0f;
                int i3;
                for (int i2 = 0; i2 < i; i2 = i3) {
                    i3 = i2 + 1;
                    // Every width is at least 1, so very short spans stay visible. The last
                    // segment measures its span to length.
                    float segmentWidth = Math.max(1.0f, ((i3 < i ? jArr[i3] : j) - jArr[i2]) * available / j);
                    // A segment is active when its value falls in the inclusive range from low to
                    // high. For example, a center of 10 with a threshold of 2 makes values 8
                    // through 12 active.
                    long color = textLayer.valueAt(i2) >= low && fArr[i2] <= high ? this.activeColor : this.inactiveColor;
                    long topLeft = (long) Float.floatToRawIntBits(x) << 32;
                    float height = Float.intBitsToFloat((int) (canvas2.e() & 4294967295L));
                    long size = (long) Float.floatToRawIntBits(segmentWidth) << 32
                            | Float.floatToRawIntBits(height) & 4294967295L;
                    // The corner radius is half the canvas height, and the same value is packed
                    // into both halves for x and y, which rounds each bar's ends fully.
                    float radius = Float.intBitsToFloat((int) (canvas2.e() & 4294967295L)) / 2.0f;
                    ad1.B0(canvas2, color, topLeft, size,
                            (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L, null,
                            240);
                    // x moves forward by the width just drawn plus one gap, so the next bar starts
                    // after a spacing of h0(2.0f).
                    x = segmentWidth + gap + x;
                }
            }
        }
        return jy5.a;
    }
}
