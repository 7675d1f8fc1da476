/*
 * Renders a card body in two stages, and the constructor that runs sets the mode that decides what
 * invoke draws. Mode 0 applies CardTheme with the colors and nests a mode-1 instance, built from
 * the same three values, as its content. Mode 1 provides the style through CardLocals.STYLE and
 * renders CardInnerContent with the content and colors. So a single mode-0 instance drives both
 * stages.
 */
package unnamed;

public final class CardContent implements SuspendFunction2 {
    public final byte mode;
    public final CardColors colors;
    public final CardStyle style;
    public final ContentLambda content;

    /**
     * Colors-first parameter order selects mode 0; the two constructors differ only in parameter
     * order.
     */
    public CardContent(CardColors colors, CardStyle style, ContentLambda content) {
        this.mode = 0;
        this.colors = colors;
        this.style = style;
        this.content = content;
    }

    /**
     * Style-first order selects mode 1, which is the instance that mode 0 builds for itself.
     */
    public CardContent(CardStyle style, ContentLambda content, CardColors colors) {
        this.mode = 1;
        this.style = style;
        this.content = content;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) arg1;
                int changed = ((Integer) arg2).intValue();
                // When shouldRender returns false, nothing is emitted and the composer skips to
                // the end of the group.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    CardTheme.apply(this.colors, ClipUiHelpers.rememberLambda(201187952, new CardContent(this.style, this.content, this.colors), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }

            // Any mode other than 0 takes this branch.
            default: {
                UiComposer composer = (UiComposer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    LocalProviders.provide(CardLocals.STYLE.provides(this.style), ClipUiHelpers.rememberLambda(1199015344, new CardInnerContent(this.content, this.colors), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
