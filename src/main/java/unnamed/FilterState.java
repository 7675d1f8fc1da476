/*
 * Immutable holder that bundles a Ripple target with enabled and visible flags, with no behavior.
 */
package unnamed;

public final class FilterState  {
    public final Ripple target;
    public final boolean enabled;
    public final boolean visible;

    public FilterState(Ripple target, boolean enabled, boolean visible) {
        this.target = target;
        this.enabled = enabled;
        this.visible = visible;
    }


}
