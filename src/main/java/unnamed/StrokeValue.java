/*
 * StrokeFactory subtype carrying one mutable long value.
 */
package unnamed;

public final class StrokeValue extends StrokeFactory {
    public long value;
}
