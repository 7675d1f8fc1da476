/*
 * Supplies a ValueHolder on demand through its single get method.
 */
package unnamed;

public interface ValueSource {
    ValueHolder get();
}
