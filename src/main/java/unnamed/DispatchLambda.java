/*
 * Stores the arguments of one of two composable calls and replays that call when run as
 * combine(composer, flags): kind 0 renders a page from a PageLoader and ValueMapper, kind 1 draws
 * a sticker frame. content and callback are cast back by kind, so they must come from the
 * constructor that set it.
 */
package unnamed;

public final class DispatchLambda implements BinaryFunction {
    public final byte kind;
    public final Modifier2 modifier;
    public final Object content;
    public final FunctionHandle callback;
    public final byte flags;

    /**
     * The fourth argument is not stored; flags is narrowed to a byte and later passed to render as
     * its last argument.
     */
    public DispatchLambda(Modifier2 modifier, PageLoader pageLoader, ValueMapper mapper, int unused, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = pageLoader;
        this.callback = mapper;
        this.flags = (byte) flags;
    }

    public DispatchLambda(StickerItem item, Modifier2 modifier, TimeSupplier supplier, int flags) {
        this.kind = 1;
        this.content = item;
        this.modifier = modifier;
        this.callback = supplier;
        this.flags = (byte) flags;
    }

    @Override
    public final Object combine(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                PageLoader pageLoader = (PageLoader) this.content;
                ValueMapper mapper = (ValueMapper) this.callback;
                Composer composer = (Composer) arg1;
                int n1 = JsonParser.updateFlags(1);
                PageComposables.render(this.modifier, pageLoader, mapper, composer, n1, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                StickerItem item = (StickerItem) this.content;
                TimeSupplier supplier = (TimeSupplier) this.callback;
                Composer composer = (Composer) arg1;
                // Here the stored flags are merged into updateFlags, whereas kind 0 passes
                // updateFlags(1); arg2 is ignored by both kinds.
                int n1 = JsonParser.updateFlags(this.flags | 1);
                DragMath.stickerFrame(item, this.modifier, supplier, composer, n1);
                return Unit.INSTANCE;
            }
        }
    }
}
