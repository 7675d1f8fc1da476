/*
 * Single-method contract for objects that report a String name.
 */
package unnamed;

public interface Named {
    String getName();
}
