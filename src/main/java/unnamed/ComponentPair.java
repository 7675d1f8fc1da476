/*
 * Holds one ai3 and one bm2 together in two final public fields.
 */
package unnamed;

public final class ComponentPair {
    public final ai3 first;
    public final bm2 second;

    public ComponentPair(ai3 first, bm2 second) {
        this.first = first;
        this.second = second;
    }
}
