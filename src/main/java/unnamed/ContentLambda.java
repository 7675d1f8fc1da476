/*
 * Holds the arguments for one ClipUiHelpers.ConfirmDialog call and replays them when invoked with
 * two arguments. The tag, set by whichever constructor ran, picks how. Tag 0 passes the first two
 * lambdas in swapped order and gates the call on a check of the changed bits. Tag 1 always calls,
 * with flags from SpacerModifiers.changedFlags(1).
 */
package unnamed;

public final class ContentLambda implements SuspendFunction2 {
    public final byte tag;
    public final ep0 arg0;
    public final ep0 arg1;
    public final ep0 arg2;
    public final hc6 arg3;
    public final long arg4;
    public final long arg5;

    public ContentLambda(
            ep0 codeLambda,
            ep0 trailingLambda,
            ep0 leadingLambda,
            hc6 keywordStyle,
            long arg4,
            long arg5
    ) {
        this.tag = 0;
        this.arg0 = codeLambda;
        this.arg1 = trailingLambda;
        this.arg2 = leadingLambda;
        this.arg3 = keywordStyle;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke(Object param0, Object param1) {
        switch (tag) {
            case 0:
                kk2 composer = ((kk2) param0);
                int changed = ((Integer) param1).intValue();
                // The low two bits of changed decide X's second argument: any value but 2 gives
                // true. For example, changed = 6 has low bits 2 and gives false. When X returns
                // false, a0 runs and the dialog is not called.
                if (composer.X(changed & 1, (changed & 0x3) != 0x2)) {
                    composer.g0(-168956728);
                    // Each g0 call here is matched by one r(false) call after the dialog call;
                    // change them in pairs.
                    composer.g0(-942207887);

                    ClipUiHelpers.ConfirmDialog(
                            this.arg1, this.arg0, this.arg2, this.arg3, this.arg4, this.arg5, composer, 0
                    );

                    composer.r(false);
                    composer.r(false);
                } else {
                    composer.a0();
                }
                return jt6.a;
            default:
                kk2 composer2 = ((kk2) param0);
                ((Integer) param1).getClass();
                int i = SpacerModifiers.changedFlags(1);

                ClipUiHelpers.ConfirmDialog(
                        this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, composer2, i
                );
                return jt6.a;
        }
    }

    /**
     * The trailing int is not stored; it only gives this constructor a distinct signature so that
     * tag 1 is chosen.
     */
    public ContentLambda(
            ep0 stateLambda,
            ep0 actionHandler,
            ep0 headerLambda,
            hc6 subtitleStyle,
            long spacing,
            long trailingWidth,
            int unused
    ) {
        this.tag = 1;
        this.arg0 = stateLambda;
        this.arg1 = actionHandler;
        this.arg2 = headerLambda;
        this.arg3 = subtitleStyle;
        this.arg4 = spacing;
        this.arg5 = trailingWidth;
    }
}
