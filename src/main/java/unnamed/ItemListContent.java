/*
 * Renders the content of a column for a list, using one of two layouts picked by a mode byte. Mode
 * 0 keeps only tool items that have an action and draws each one as a tool-item row. Any other
 * mode draws every list row as a button: the last row gets the primary style and the earlier rows
 * get the secondary style. Both branches first ask the composer, using the flag bits in the third
 * argument, whether to run; if not, they skip the group. The result is always the unit value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListContent implements TriFunction {
    /**
     * Any value other than 0 selects the button layout, not only 1.
     */
    public final byte mode;
    /**
     * The element type depends on the mode: ToolItem for mode 0, ListRow otherwise. The casts
     * below throw ClassCastException on a mismatch.
     */
    public final List items;

    public ItemListContent(List list, byte b) {
        this.mode = b;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        List list = this.items;
        int n = 0;
        switch (b) {
            case 0: {
                ColumnContentScope columnScope = (ColumnContentScope) object;
                UiComposer composer = (UiComposer) object2;
                int n2 = (Integer) object3;
                // Calling getClass throws NullPointerException if the scope is null. Apart from
                // this check, the scope is not used.
                columnScope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 gives false, while 17 and 0 give true.
                if (composer.shouldExecute(n2 & 1, (n2 & 0x11) != 16)) {
                    // Items with a null action are dropped before any row is drawn, so only
                    // actionable tools appear.
                    ArrayList filtered = new ArrayList();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object t;
                        Object t2 = t = iterator.next();
                        if (((ToolItem) t).action == null) continue;
                        filtered.add(t2);
                    }
                    int size = filtered.size();
                    while (n < size) {
                        Object t = filtered.get(n);
                        n++;
                        ClipUiHelpers.toolItemRow((ToolItem) t, null, false, composer, 8, 6);
                    }
                } else {
                    // When the composer reports that nothing needs to run, the whole group is
                    // skipped instead of emitting rows.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnContentScope columnScope = (ColumnContentScope) object;
                UiComposer composer = (UiComposer) object2;
                int n3 = (Integer) object3;
                columnScope.getClass();
                if (composer.shouldExecute(n3 & 1, (n3 & 0x11) != 16)) {
                    Iterator iterator = list.iterator();
                    int n4 = 0;
                    while (iterator.hasNext()) {
                        Object t = iterator.next();
                        // The next index is computed before the overflow check, so the counter
                        // moves forward even though the row is handled at the old index.
                        int n5 = n4 + 1;
                        // The index becomes negative only after the int counter wraps past its
                        // maximum. The helper is expected to throw, and the throw after it makes
                        // this branch end either way.
                        if (n4 < 0) {
                            UiHelpers.throwIndexOverflow();
                            throw null;
                        }
                        ListRow listRow = (ListRow) t;
                        // The last index is recomputed from the full list on every pass. With
                        // three rows, index 2 takes the primary branch and indexes 0 and 1 take
                        // the secondary branch.
                        int n6 = list.size() - 1;
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        // The last row is drawn with the primary button style, the others with the secondary one.
                        if (n4 == n6) {
                            // Each branch opens its own replace group with a distinct key, so the
                            // composer can tell the primary and secondary buttons apart between
                            // passes.
                            composer.startReplaceGroup(-848645081);
                            ClickHandler onClick = listRow.onClick;
                            boolean enabled = listRow.enabled;
                            LocalKey themeKey = ThemeKeys.themeKey;
                            ShapeSpec shape = ((ThemeHolder) composer.consume(themeKey)).shapes.button;
                            ButtonColorSet colors;
                            // Highlighted rows use the theme's accent and on-accent colors; other
                            // rows use the default colors built from the theme's color set.
                            if (listRow.highlighted) {
                                composer.startReplaceGroup(-848426593);
                                PaddingSpec padding = ShapeDefaults.contentPadding;
                                colors = ShapeDefaults.colors(((ThemeHolder) composer.consume(themeKey)).colors.accent,
                                        ((ThemeHolder) composer.consume(themeKey)).colors.onAccent, composer);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-848132341);
                                PaddingSpec padding = ShapeDefaults.contentPadding;
                                colors = ShapeDefaults.defaultColors(((ThemeHolder) composer.consume(themeKey)).colors);
                                composer.endGroup(false);
                            }
                            // The primary button's content padding uses 20, where the secondary
                            // button's uses 16.
                            PaddingSpec contentPadding = PaddingFactory.paddingOf(2, 20.0F);
                            BottomSheets.primaryButton(onClick, SizeBuilder.heightIn(modifier, 44.0F, 0.0F, 2), enabled, shape, colors, null, null, contentPadding,
                                    ClipUiHelpers.composableLambda(1547575141, new RowContentLambda(listRow, (byte) 0), composer), composer, 817889328, 352);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-847777298);
                            ClickHandler onClick = listRow.onClick;
                            boolean enabled = listRow.enabled;
                            ButtonColorSet colors = ThemeTokens.shapeFor(composer);
                            ShapeSpec shape = ((ThemeHolder) composer.consume(ThemeKeys.themeKey)).shapes.button;
                            PaddingSpec contentPadding = PaddingFactory.paddingOf(2, 16.0F);
                            BottomSheets.secondaryButton(onClick, SizeBuilder.heightIn(modifier, 44.0F, 0.0F, 2), enabled, shape, colors, contentPadding,
                                    ClipUiHelpers.composableLambda(-1400398469, new RowContentLambda(listRow, (byte) 1), composer), composer, 817889328, 352);
                            composer.endGroup(false);
                        }
                        // The counter is advanced only after the row has been drawn, so the
                        // last-row comparison uses this row's own index.
                        n4 = n5;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
