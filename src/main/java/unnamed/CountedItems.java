/*
 * Adds a single count query to i52.
 */
package unnamed;

public interface CountedItems extends i52 {
    int getCount();
}
