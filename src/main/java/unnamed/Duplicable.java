/*
 * Declares a single operation that returns a duplicate of the implementing object.
 */
package unnamed;

public interface Duplicable {
    Duplicable duplicate();
}
