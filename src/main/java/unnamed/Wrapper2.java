/*
 * Holds one WrappedComponent in a public final field and adds no behavior.
 */
package unnamed;

public final class Wrapper2 {
    public final WrappedComponent delegate;

    public Wrapper2(WrappedComponent delegate) {
        this.delegate = delegate;
    }
}
