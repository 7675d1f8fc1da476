/*
 * Pairs a job with an arbitrary value, both fixed at construction.
 */
package unnamed;

public final class Wrapper {
    public final Job descriptor;
    public final Object value;

    public Wrapper(Job descriptor, Object value) {
        this.descriptor = descriptor;
        this.value = value;
    }
}
