/*
 * Mutable box holding one HeldValue, which starts as null.
 */
package unnamed;

public final class ValueHolder3 {
    public HeldValue value;
}
