/*
 * Holds one shared EmptyValue instance as a static default.
 */
package unnamed;

public abstract class Defaults2 {
    public static final EmptyValue DEFAULT_EMPTY = new EmptyValue();
}
