/*
 * Stores the Scope given at construction in the final field $ctx.
 */
package unnamed;

public final class SourceHolder3 implements Holder {
    public final Scope $ctx;

    public SourceHolder3(Scope $receiver) {
        $ctx = $receiver;
    }
}
