/*
 * Concrete BaseWrapper that only forwards its ContextSource to the superclass.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public DelegatingWrapper(ContextSource base) {
        super(base);
    }
}
