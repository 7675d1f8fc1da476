/*
 * Serves five composable entry points from one callback class: the tag fixed at construction picks
 * which one runs, and every branch passes the same stored modifier and options plus the caller's
 * composer. Each invocation ORs bit 0 into the stored changed flags before handing them to
 * updateChangedFlags.
 */
package unnamed;

public final class ComposeDispatchLambda implements SuspendFunction2 {
    public final byte tag;
    public final MediaOperation modifier;
    public final ep0 options;
    public final int changedFlags;

    public ComposeDispatchLambda(MediaOperation modifier, ep0 options, int i, byte tag) {
        this.tag = tag;
        this.modifier = modifier;
        this.options = options;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        // Tags 0–3 select ShowTitle, ShowSubtitle, ShowControls and OverlayFrame; every other byte
        // value, including negatives, reaches the default branch and runs ControlFrame.
        switch (this.tag) {
            case 0: {
                kk2 composer = (kk2) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 turns it on whatever was captured: stored flags 6 become 7, and
                // stored flags 7 stay 7. The unboxed Integer from the second argument is
                // discarded, but a null or non-Integer still throws.
                updateChangedFlags = Arrays.updateChangedFlags(this.changedFlags | 1);
                TitleUtils.ShowTitle(this.modifier, this.options, composer, updateChangedFlags);
                return jt6.a;
            }
            case 1: {
                kk2 composer2 = (kk2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = Arrays.updateChangedFlags(this.changedFlags | 1);
                TitleUtils.ShowSubtitle(this.modifier, this.options, composer2, updateChangedFlags);
                return jt6.a;
            }
            case 2: {
                kk2 composer3 = (kk2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = Arrays.updateChangedFlags(this.changedFlags | 1);
                ControlComposables.ShowControls(this.modifier, this.options, composer3, updateChangedFlags);
                return jt6.a;
            }
            case 3: {
                kk2 composer4 = (kk2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = Arrays.updateChangedFlags(this.changedFlags | 1);
                StackTraceB.OverlayFrame(this.modifier, this.options, composer4, updateChangedFlags);
                return jt6.a;
            }
            default: {
                kk2 composer5 = (kk2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = Arrays.updateChangedFlags(this.changedFlags | 1);
                StackTraceB.ControlFrame(this.modifier, this.options, composer5, updateChangedFlags);
                return jt6.a;
            }
        }
    }
}
