/*
 * Wraps a call to TimelineComposables.TimelineTrackMenu as a function of a composer and an Integer
 * changed mask, in one of two forms picked by kind. Kind 0 holds ready CancelCheck callbacks and
 * forwards them with flags rebuilt from the stored flags. Kind 1 holds li2 and SuspendFunction2
 * callbacks and, on each pass that X lets run, adapts them into remembered CallbackLambda and
 * SlotLambda objects before the call. The three ComposeParam fields are cast back according to
 * kind, so each constructor only fits its own kind.
 */
package unnamed;

public final class ComposeStatefulLambda implements SuspendFunction2 {
    // Selects which composable body invoke() runs.
    public final byte kind;
    /**
     * Lane, style, layout, cancelCheck and the numeric fields are passed unchanged to
     * TimelineTrackMenu in both kinds.
     */
    public final AudioLane lane;
    public final BubbleStyle style;
    public final ClipLayout layout;
    public final CancelCheck cancelCheck;
    public final float offset;
    public final float size;
    public final long packed;
    public final boolean enabled;
    /**
     * Passed as is in kind 0, after the secondary and item checks; in kind 1 it is wrapped first
     * and passed ahead of them.
     */
    public final li2 primaryCallback;
    public final ComposeParam extraCallback;
    public final ComposeParam secondaryCallback;
    public final ComposeParam itemCallback;
    /**
     * In kind 0 it becomes the changed flags; in kind 1 every wrapper captures it and it is
     * checked through e.
     */
    public final int flags;

    /**
     * The three extra CancelChecks land in secondaryCallback, itemCallback and extraCallback, in
     * that argument order.
     */
    public ComposeStatefulLambda(AudioLane audioLane, BubbleStyle bubbleStyle, ClipLayout clipLayout, CancelCheck cancelCheck, float offset, float size, long packed, boolean enabled, CancelCheck cancelCheck2, CancelCheck cancelCheck3, li2 callback, CancelCheck cancelCheck4, int flags) {
        this.kind = (byte) 0;
        this.lane = audioLane;
        this.style = bubbleStyle;
        this.layout = clipLayout;
        this.cancelCheck = cancelCheck;
        this.offset = offset;
        this.size = size;
        this.packed = packed;
        this.enabled = enabled;
        this.primaryCallback = callback;
        this.flags = flags;
        this.secondaryCallback = cancelCheck2;
        this.itemCallback = cancelCheck3;
        this.extraCallback = cancelCheck4;
    }

    /**
     * callback2, the SuspendFunction2 and callback3 land in secondaryCallback, itemCallback and
     * extraCallback.
     */
    public ComposeStatefulLambda(AudioLane audioLane, BubbleStyle bubbleStyle, ClipLayout clipLayout, CancelCheck cancelCheck, float offset, float size, long packed, boolean enabled, li2 callback, int flags, li2 callback2, SuspendFunction2 suspendFunction2, li2 callback3) {
        this.kind = (byte) 1;
        this.lane = audioLane;
        this.style = bubbleStyle;
        this.layout = clipLayout;
        this.cancelCheck = cancelCheck;
        this.offset = offset;
        this.size = size;
        this.packed = packed;
        this.enabled = enabled;
        this.primaryCallback = callback;
        this.flags = flags;
        this.secondaryCallback = callback2;
        this.itemCallback = suspendFunction2;
        this.extraCallback = callback3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte kind = this.kind;
        jt6 unit = jt6.a;
        ComposeParam extra = this.extraCallback;
        ComposeParam item = this.itemCallback;
        ComposeParam secondary = this.secondaryCallback;
        int flags = this.flags;

        switch (kind) {
            case 0: {
                CancelCheck secondaryCheck = (CancelCheck) secondary;
                CancelCheck itemCheck = (CancelCheck) item;
                CancelCheck extraCheck = (CancelCheck) extra;
                kk2 composer = (kk2) composerObj;
                ((Integer) changedObj).intValue();
                // The low bit is set first, so flags 4 becomes updateChangedFlags(5).
                int updatedFlags = SpacerModifiers.updateChangedFlags(flags | 1);
                TimelineComposables.TimelineTrackMenu(
                    this.lane, this.style, this.layout, this.cancelCheck, this.offset, this.size, this.packed, this.enabled, secondaryCheck, itemCheck, this.primaryCallback, extraCheck, composer, updatedFlags
                );
                return unit;
            }
            default: {
                li2 secondaryFn = (li2) secondary;
                SuspendFunction2 itemFn = (SuspendFunction2) item;
                li2 extraFn = (li2) extra;
                kk2 composer = (kk2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                if (composer.X(changed & 1, (changed & 3) != 2)) {
                    li2 primary = this.primaryCallback;
                    // The non-short-circuit | evaluates both g on the callback and e on flags on
                    // every pass; a new wrapper is built when either reports a change or S returns
                    // EMPTY.
                    boolean primaryChanged = composer.g(primary) | composer.e(flags);
                    Object remembered = composer.S();
                    EmptyMarker2 empty = EmptyHolder.EMPTY;
                    // p0 is called only when the wrapper is rebuilt; otherwise the object read
                    // from S is reused.
                    if (primaryChanged || remembered == empty) {
                        remembered = new CallbackLambda(primary, flags, (byte) 4);
                        composer.p0(remembered);
                    }
                    CancelCheck cancelCheck = (CancelCheck) remembered;

                    boolean secondaryChanged = composer.g(secondaryFn) | composer.e(flags);
                    Object remembered2 = composer.S();
                    if (secondaryChanged || remembered2 == empty) {
                        remembered2 = new CallbackLambda(secondaryFn, flags, (byte) 5);
                        composer.p0(remembered2);
                    }
                    CancelCheck cancelCheck2 = (CancelCheck) remembered2;

                    // The item callback becomes a SlotLambda used as an li2, while the other three
                    // become CallbackLambda objects with kinds 4, 5 and 6.
                    boolean itemChanged = composer.g(itemFn) | composer.e(flags);
                    Object remembered3 = composer.S();
                    if (itemChanged || remembered3 == empty) {
                        remembered3 = new SlotLambda(itemFn, flags, (byte) 0);
                        composer.p0(remembered3);
                    }
                    li2 valueCallback = (li2) remembered3;

                    boolean extraChanged = composer.g(extraFn) | composer.e(flags);
                    Object remembered4 = composer.S();
                    if (extraChanged || remembered4 == empty) {
                        remembered4 = new CallbackLambda(extraFn, flags, (byte) 6);
                        composer.p0(remembered4);
                    }
                    CancelCheck cancelCheck3 = (CancelCheck) remembered4;

                    // The wrapped callbacks replace the raw ones, and a fixed 512 is passed in
                    // place of rebuilt flags.
                    TimelineComposables.TimelineTrackMenu(
                        this.lane,
                        this.style,
                        this.layout,
                        this.cancelCheck,
                        this.offset,
                        this.size,
                        this.packed,
                        this.enabled,
                        cancelCheck,
                        cancelCheck2,
                        valueCallback,
                        cancelCheck3,
                        composer,
                        512
                    );
                } else {
                    composer.a0();
                }

                return unit;
            }
        }
    }
}
