/*
 * Adapts a two-argument function to a one-argument mapper. The incoming value becomes the second
 * argument beside the stored scope, and Unit is always returned.
 */
package unnamed;

public final class ComposableInvoker2 implements ValueMapper {
    public final BindingState scope;
    public final byte tag;
    public final BinaryFunction content;

    public ComposableInvoker2(BinaryFunction content, BindingState scope, byte tag) {
        this.tag = tag;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object transform(Object value) {
        // A non-Integer value fails this cast with ClassCastException; null passes through to the
        // function.
        Integer changed = (Integer) value;
        // Every tag value reaches the same call, so the tag does not change the result.
        switch (tag) {
            case 0:
                BindingState content_scoped = this.scope;
                this.content.combine(content_scoped, changed);
                return Unit.INSTANCE;
            default:
                content_scoped = this.scope;
                this.content.combine(content_scoped, changed);
                return Unit.INSTANCE;
        }
    }
}
