/*
 * Declares a two-argument callback that combines two objects into one result.
 */
package unnamed;

public interface BinaryFunction extends Function2Like {
    Object combine(Object first, Object second);
}
