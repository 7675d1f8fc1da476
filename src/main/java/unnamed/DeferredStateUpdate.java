/*
 * Function2 that replays a captured ComposableKeyEmitter.emit call with the supplied Composer and
 * returns Unit. The focus state, both content slots, the modifier and the flags are fixed at
 * construction.
 */
package unnamed;

public final class DeferredStateUpdate implements Function2 {
    public final FocusState state;
    public final ContentSlot onFirst;
    public final ContentSlot onSecond;
    public final Modifier2 modifier;
    public final short flags;

    public DeferredStateUpdate(FocusState focusState, ContentSlot first, ContentSlot second, Modifier2 modifier, int i) {
        this.state = focusState;
        this.onFirst = first;
        this.onSecond = second;
        this.modifier = modifier;
        // The int is narrowed to short, so bits above 16 are dropped; for example, 0x10003 becomes
        // 3.
        this.flags = (short) i;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Forces the low bit on before merging, so stored flags of 4 pass 5 to mergeFlags.
        int mergedFlags = BundleFactory.mergeFlags(this.flags | 1);
        ComposableKeyEmitter.emit(this.state, this.onFirst, this.onSecond, this.modifier, composer, mergedFlags);
        return Unit.INSTANCE;
    }
}
