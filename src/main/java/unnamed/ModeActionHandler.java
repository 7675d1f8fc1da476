/*
 * Supplies two composable content lambdas that share one TextState. Kind 0 draws an edit icon
 * labelled with a rename string built from the item's name. Any other kind draws the state's title
 * as body text. Both take the composer and change flags as p1 and p2, use the current theme, and
 * return Unit.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class ModeActionHandler implements SuspendFunction2 {
    public final byte kind;
    public final TextState state;

    public ModeActionHandler(TextState bundle, byte kind) {
        this.kind = kind;
        this.state = bundle;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        UnitValue result = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer comp = (Composer) p1;
                // The composer runs the content only when bit 0 of the flags or the "low two bits
                // are not 2" test says it must. Otherwise the group is skipped and the earlier
                // output is kept.
                if (comp.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    TextState st = this.state;
                    // The item name fills the rename string's placeholder, and the icon is tinted
                    // with the theme's text colour.
                    IconKt.Icon(ObjectUtils.painterResource(R.drawable.ic_edit, 0, comp), StringResources.stringResource(R.string.rename_named, new Object[]{st.item.name}, comp), null, ((ThemeHolder) comp.consume(ThemeKeys.current)).colors.textColor, comp, 8, 4);
                } else {
                    comp.skipToGroupEnd();
                }
                return result;
            }
            default: {
                Composer comp = (Composer) p1;
                if (comp.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    TextState st = this.state;
                    String str = st.title;
                    TextStyle style = ((ThemeHolder) comp.consume(ThemeKeys.current)).typography.bodyStyle;
                    // Only the title, colour and body style are set; every other argument keeps
                    // the value passed here.
                    TextBuilder.text(str, null, ((ThemeHolder) comp.consume(ThemeKeys.current)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, comp, 0, 0, 131066);
                } else {
                    comp.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
