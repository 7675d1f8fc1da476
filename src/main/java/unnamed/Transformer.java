/*
 * Produces one value from an Applier; what that value is depends on each implementation.
 */
package unnamed;

public interface Transformer {
    Object transform(Applier applier);
}
