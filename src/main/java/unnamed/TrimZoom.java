/*
 * Maps between time in milliseconds and horizontal pixels on a trim track that can be zoomed
 * around an anchor. It also derives tick marks, a minimum zoom and an edge overscroll value from
 * that mapping. The track geometry fixes a base scale of trackWidth / durationMs pixels per
 * millisecond. zoom multiplies that scale, and the anchor pins anchorMs to screen position
 * anchorX. Instances are immutable; every conversion goes through msToX$Trim_release and xToMs,
 * which ticks and compareToBound build on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrimZoom {

    public final double trackLeft;
    public final double trackWidth;
    public final double durationMs;
    public final double zoom;
    public final double anchorMs;
    public final double anchorX;

    /**
     * Pairs of (tick step, label step) in milliseconds, ordered from finest to coarsest; ticks
     * relies on that order to take the finest step that is wide enough.
     */
    public static final List zoomSteps;
    public static final float[] presetWeights;
    public static final float[] presetOffsets;

    /**
     * Track geometry always comes from trimZoom, and only bits 8, 16 and 32 are read. So
     * withAnchor's 15 (bits 1, 2, 4 and 8) keeps the old zoom but takes the new anchorMs and
     * anchorX.
     */
    public static TrimZoom copy(TrimZoom trimZoom, double zoom, double anchorMs, double anchorX, int changedFlags) {
        // A set flag bit keeps this instance's value instead of the argument
        double ctl = trimZoom.trackLeft;
        double w = trimZoom.trackWidth;
        double dur = trimZoom.durationMs;
        double z = ((changedFlags & 8) != 0) ? trimZoom.zoom : zoom;
        double am = ((changedFlags & 16) != 0) ? trimZoom.anchorMs : anchorMs;
        double ax = ((changedFlags & 32) != 0) ? trimZoom.anchorX : anchorX;
        return new TrimZoom(ctl, w, dur, z, am, ax);
    }

    public TrimZoom(double trackLeft, double trackWidth, double durationMs) {
        this(trackLeft, trackWidth, durationMs, 1.0, 0.0, trackLeft);
    }

    public TrimZoom(double trackLeft, double trackWidth, double durationMs, double zoom, double anchorMs, double anchorX) {
        this.trackLeft = trackLeft;
        this.trackWidth = trackWidth;
        this.durationMs = durationMs;
        this.zoom = zoom;
        this.anchorMs = anchorMs;
        this.anchorX = anchorX;
    }

    public final double getPixelsPerMs() {
        // A zero or negative duration gives 0, which the other methods treat as no scale. Example:
        // 1000 px over 10000 ms is 0.1 px/ms, and zoom 2 makes it 0.2.
        double basePxPerMs = this.durationMs > 0.0 ? this.trackWidth / this.durationMs : 0.0;
        return basePxPerMs * zoom;
    }

    public final boolean isIdentity() {
        return zoom == 1.0 && anchorMs == 0.0 && anchorX == trackLeft;
    }

    /**
     * Sets anchorX to where ms is drawn now, so every time keeps its screen position; only a later
     * zoom change through copy moves them, with ms held at that x.
     */
    public final TrimZoom withAnchor(double ms) {
        return copy(this, 0.0, ms, msToX$Trim_release(ms), 15);
    }

    public final double msToX$Trim_release(double ms) {
        if (durationMs <= 0.0) return trackLeft;

        // Same result as the general formula with zoom 1, anchorMs 0 and anchorX trackLeft.
        // Example: width 1000, duration 10000, ms 5000 gives 500 + trackLeft.
        if (isIdentity()) {
            return ms * trackWidth / durationMs + trackLeft;
        }

        return getPixelsPerMs() * (ms - anchorMs) + anchorX;
    }

    public final double xToMs(double x) {
        if (getPixelsPerMs() <= 0.0) return 0.0;
        return (x - anchorX) / getPixelsPerMs() + anchorMs;
    }

    public final int compareToBound(double ms, double rightBound) {
        double x = msToX$Trim_release(ms);
        if (x < 0.0) return -1;
        if (x > rightBound) return 1;
        return 0;
    }

    /**
     * It returns 1 for no scale, a non-positive window, or a duration under twice the window.
     * Example: 1000 px over 60000 ms is 1/60 px/ms; a 5000 ms window on 1000 px needs 0.2 px/ms,
     * so zoom 12.
     */
    public final double minZoomFor(double minWindowMs, double widthPx) {
        double basePxPerMs = this.durationMs > 0.0 ? this.trackWidth / this.durationMs : 0.0;
        if (basePxPerMs <= 0.0 || minWindowMs <= 0.0) return 1.0;
        if (durationMs < 2.0 * minWindowMs) return 1.0;

        double requiredPxPerMs = widthPx / minWindowMs;
        double zMin = requiredPxPerMs / basePxPerMs;
        return Math.max(1.0, zMin);
    }

    /**
     * Signed milliseconds for a pointer within edgePx of either strip end, negative at the left.
     * The depth is scaled to [-1, 1] and squared with its sign kept. Example: edgePx 50, x 25,
     * weight 100 at 0.1 px/ms gives -0.25 × 100 / 0.1 = -250.
     */
    public final double overscrollForce(double x, double stripW, double edgePx, double weight) {
        if (getPixelsPerMs() <= 0.0 || edgePx <= 0.0) return 0.0;

        double distance;
        if (x < edgePx) {
            distance = -(edgePx - x);
        } else if (x > stripW - edgePx) {
            distance = x - (stripW - edgePx);
        } else {
            return 0.0;
        }

        double clamped = RangeUtils.clamp(distance / edgePx, -1.0, 1.0);
        return Math.abs(clamped) * clamped * weight / getPixelsPerMs();
    }

    public final List ticks(double stripW, double minPx) {
        if (getPixelsPerMs() <= 0.0) return EmptyItemList.INSTANCE;

        // First step whose spacing on screen reaches minPx, else the coarsest one
        ClipPair chosen = null;
        // Example: at 0.01 px/ms and minPx 40, steps 500 and 2000 give 5 and 20 px, so 10000 (100
        // px) is chosen, labelled every 60000 ms.
        for (Object step : zoomSteps) {
            ClipPair s = (ClipPair) step;
            double stepMs = ((Number) s.first).longValue();
            if (getPixelsPerMs() * stepMs >= minPx) {
                chosen = s;
                break;
            }
        }

        ClipPair resolvedChosen = chosen != null ? chosen : (ClipPair) ListHelpers.lastItem(zoomSteps);
        long big = ((Number) resolvedChosen.first).longValue();
        long labelBig = ((Number) resolvedChosen.second).longValue();

        double leftEdge = Math.max(0.0, xToMs(0.0));
        double rightEdge = Math.min(durationMs, xToMs(stripW));

        if (rightEdge < leftEdge) {
            return EmptyItemList.INSTANCE;
        }
        // Indices of the multiples of big inside the span, ends included. Example: span 2500 to
        // 31000 with big 10000 gives ticks at 10000, 20000 and 30000.
        LongSteps tickRange = new LongSpan(
                (long) Math.ceil(leftEdge / (double) big),
                (long) Math.floor(rightEdge / (double) big)
        );

        ArrayList result = new ArrayList(
                IterableSizes.sizeOrDefault(tickRange, 10)
        );
        LongStepIterator it = (LongStepIterator) tickRange.iterator();
        while (it.hasNext) {
            long ms = it.nextLong() * big;
            // Ticks on a multiple of labelBig are the labelled ones
            result.add(new TickMark(ms, msToX$Trim_release(ms), ms % labelBig == 0L));
        }
        return result;
    }

    @Override
    public String toString() {
        return "TrimZoom(trackLeft=" + trackLeft + ", trackWidth=" + trackWidth
                + ", durationMs=" + durationMs + ", zoom=" + zoom
                + ", anchorMs=" + anchorMs + ", anchorX=" + anchorX + ")";
    }
    @Override
    public int hashCode() {
        int h = Double.hashCode(trackLeft);
        h = h * 31 + Double.hashCode(trackWidth);
        h = h * 31 + Double.hashCode(durationMs);
        h = h * 31 + Double.hashCode(zoom);
        h = h * 31 + Double.hashCode(anchorMs);
        h = h * 31 + Double.hashCode(anchorX);
        return h;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrimZoom)) return false;
        TrimZoom that = (TrimZoom) other;
        if (Double.compare(this.trackLeft, that.trackLeft) != 0) return false;
        if (Double.compare(this.trackWidth, that.trackWidth) != 0) return false;
        if (Double.compare(this.durationMs, that.durationMs) != 0) return false;
        if (Double.compare(this.zoom, that.zoom) != 0) return false;
        if (Double.compare(this.anchorMs, that.anchorMs) != 0) return false;
        return Double.compare(this.anchorX, that.anchorX) == 0;
    }

    static {

        // Each label step is a whole multiple of its tick step (4, 5, 6 and 10 times), so labels
        // land on tick positions.
        zoomSteps = UiHelpers.asListOrEmpty(new ClipPair[]{
                new ClipPair(500L, 2000L),
                new ClipPair(2000L, 10000L),
                new ClipPair(10000L, 60000L),
                new ClipPair(60000L, 600000L)});

        presetWeights = new float[]{0.05f, 0.7f, 0.1f, 1.0f};
        presetOffsets = new float[]{0.3f, 0.0f, 0.8f, 0.15f};
    }
}
