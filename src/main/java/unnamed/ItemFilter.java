/*
 * Single-method predicate: apply receives any object and returns a boolean.
 */
package unnamed;

public interface ItemFilter {
    boolean apply(Object item);
}
