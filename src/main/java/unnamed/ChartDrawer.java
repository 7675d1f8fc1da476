/*
 * Draws a trimming timeline strip on the given draw scope: a background band, one rounded bar per
 * entry of values, shading outside the kept range, frame bars along its top and bottom, start and
 * end markers, and a focus line when focusTime is set. Times become x positions as originX + time
 * * pxPerUnit, and every rectangle's position and size are two floats packed into one long.
 */
package unnamed;

public final class ChartDrawer implements Transform {
    public final ChartData chartData;
    public final long colorKey;
    public final float height;
    public final Long focusTime;
    public final long focusDuration;
    public final long focusColor;
    public final long focusOffset;
    public final long startTime;
    public final long endTime;
    public final float pxPerUnit;
    public final float originX;
    public final float[] values;

    public ChartDrawer(float f, long j, float f2, long j2, float f3, float[] fArr, long j3, ChartData eu, Long l, long j4, long j5, long j6) {
        this.originX = f;
        this.startTime = j;
        this.pxPerUnit = f2;
        this.endTime = j2;
        this.height = f3;
        this.values = fArr;
        this.colorKey = j3;
        this.chartData = eu;
        this.focusTime = l;
        this.focusDuration = j4;
        this.focusColor = j5;
        this.focusOffset = j6;
    }

    @Override
    public final Object transform(Object receiver) {
        ad1 drawScope = (ad1) receiver;
        int i = 0;
        // px2 is the top of the band and px22 its height, both scaled through h0; the height field
        // serves as the band's horizontal extent.
        float px2 = drawScope.h0(11.0f);
        float px22 = drawScope.h0(48.0f);

        // trim regions
        float startX = originX + startTime * pxPerUnit;
        float endX = originX + endTime * pxPerUnit;

        // background across the full chart width; offsets and sizes are packed as (x << 32) | y
        long originXBits = Float.floatToRawIntBits(originX);
        long pxBits = Float.floatToRawIntBits(px2);
        long shadedWidth = Float.floatToRawIntBits(height);
        long shadedHeight = Float.floatToRawIntBits(px22);
        long topLeft = (originXBits << 32) | (pxBits & 0xFFFFFFFFL);
        long size = (shadedWidth << 32) | (shadedHeight & 0xFFFFFFFFL);
        long colorKey = this.colorKey;
        ad1.E(drawScope, -66120115283820544L, topLeft, size, 0.0f, null, 120);

        // one bar per value, centred vertically
        if (values != null) {
            int length = values.length;
            if (length != 0) {
                // Each value gets an equal horizontal slot: with height 300 and 10 values the slot
                // is 30 and the bar 18 wide, and bar 2 starts at originX + 60 + 6, centred in its
                // slot.
                float rowHeight = height / length;
                float rowBar = 0.6f * rowHeight;
                float barWidth = Math.max(1.0f, rowBar);
                float barMaxHeight = px22 - drawScope.h0(12.0f);
                for (float v : values) {
                    // Bar heights scale with the value but never drop below h0(1), and each bar is
                    // centred vertically inside the band.
                    float barHeight = Math.max(drawScope.h0(1.0f), barMaxHeight * v);
                    long pathColor = chartData.barColor;
                    long topStart = Float.floatToRawIntBits((rowHeight - barWidth) / 2.0f + (i * rowHeight + originX));
                    long topEnd = Float.floatToRawIntBits(((px22 - barHeight) / 2.0f) + px2);
                    long barTopLeft = (topStart << 32) | (topEnd & 0xFFFFFFFFL);
                    long barSize = ((long) Float.floatToRawIntBits(barWidth) << 32) | (Float.floatToRawIntBits(barHeight) & 0xFFFFFFFFL);
                    // A corner radius of half the bar width on both axes rounds the bar ends
                    // fully.
                    long barRadius = ((long) Float.floatToRawIntBits(barWidth / 2.0f) << 32) | (Float.floatToRawIntBits(barWidth / 2.0f) & 0xFFFFFFFFL);
                    ad1.B0(drawScope, pathColor, barTopLeft, barSize, barRadius, null, 240);
                    i++;
                }
            }
        }

        // shade outside the trimmed range
        long originXBits2 = Float.floatToRawIntBits(originX);
        long topTrimTopLeft = (originXBits2 << 32) | (Float.floatToRawIntBits(px2) & 0xFFFFFFFFL);
        long topTrimSize = ((long) Float.floatToRawIntBits(startX - originX) << 32) | (Float.floatToRawIntBits(px22) & 0xFFFFFFFFL);
        // The left shade spans originX to startX and the right one endX to originX + height,
        // leaving only the kept range unshaded.
        ad1.E(drawScope, colorKey, topTrimTopLeft, topTrimSize, 0.0f, null, 120);

        long bottomTrimTopLeft = ((long) Float.floatToRawIntBits(endX) << 32) | (Float.floatToRawIntBits(px2) & 0xFFFFFFFFL);
        long bottomTrimSize = ((long) Float.floatToRawIntBits(originX + height - endX) << 32) | (Float.floatToRawIntBits(px22) & 0xFFFFFFFFL);
        ad1.E(drawScope, colorKey, bottomTrimTopLeft, bottomTrimSize, 0.0f, null, 120);

        // borders along the top and bottom of the trimmed range
        float trimWidth = drawScope.h0(4.0f) + (endX - startX);
        float barThickness = drawScope.h0(3.0f);
        // The frame starts h0(2) before startX and is h0(4) wider than the kept range, so it
        // overhangs each edge by h0(2).
        long startBarTopLeft = ((long) Float.floatToRawIntBits(startX - drawScope.h0(2.0f)) << 32) | (Float.floatToRawIntBits(px2) & 0xFFFFFFFFL);
        long trimBarSize = ((long) Float.floatToRawIntBits(trimWidth) << 32) | (Float.floatToRawIntBits(barThickness) & 0xFFFFFFFFL);
        ad1.E(drawScope, chartData.frameColor, startBarTopLeft, trimBarSize, 0.0f, null, 120);

        // The bottom frame reuses the same size and sits at px2 + px22 minus the thickness read
        // back from the packed size, so its lower edge meets the band's bottom.
        long endBarTopLeft = ((long) Float.floatToRawIntBits(startX - drawScope.h0(2.0f)) << 32) | (Float.floatToRawIntBits(px2 + px22 - Float.intBitsToFloat((int) (trimBarSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
        ad1.E(drawScope, chartData.frameColor, endBarTopLeft, trimBarSize, 0.0f, null, 120);

        // start and end markers
        m47.u(drawScope, startX - drawScope.h0(20.0f), px2, chartData, true);
        m47.u(drawScope, endX, px2, chartData, false);

        // focus line
        if (focusTime != null) {
            // The focus time is clamped into [0, max(0, focusDuration)], so a negative duration
            // pins it to 0 and a time past the duration draws at the end.
            long clamped = ClampMath.clamp(focusTime, 0L, Math.max(0L, focusDuration));
            float focusX = originX + clamped * pxPerUnit;
            float lineTop = drawScope.h0(5.0f);
            float lineBottom = drawScope.h0(65.0f);

            m47.v(drawScope, focusX, focusColor, focusOffset, lineTop, lineBottom);
        }

        return jy5.a;
    }
}
