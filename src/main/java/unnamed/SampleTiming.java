/*
 * Immutable record of a time in microseconds with row and column counts; the constructor takes
 * rows and cols before the time.
 */
package unnamed;

public final class SampleTiming {
    public final long timeUs;
    public final int rows;
    public final int cols;

    public SampleTiming(int rows, int cols, long timeUs) {
        this.timeUs = timeUs;
        this.rows = rows;
        this.cols = cols;
    }
}
