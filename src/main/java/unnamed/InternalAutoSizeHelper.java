/*
 * Measures text for auto-sizing by borrowing the shared TextState. Font scale and density come
 * from its fontSpec. measureLayout swaps in a source at the requested font size, lays out, records
 * lastLayout and puts the original source back. toPx resolves Em units against the style's font
 * size and other units through density.
 */
package unnamed;

public final class InternalAutoSizeHelper implements Density {
    public final TextState textState;
    public LayoutResult lastLayout = null;

    public InternalAutoSizeHelper(TextState textState) {
        this.textState = textState;
    }

    @Override
    public final float getFontScale() {
        Density fontSpec = this.textState.fontSpec;
        return fontSpec.getFontScale();
    }

    @Override
    public final float getDensity() {
        Density fontSpec = this.textState.fontSpec;
        return fontSpec.getDensity();
    }

    public final LayoutResult measureLayout(long constraints, long boxSize) {
        TextState textState = this.textState;
        // Kept so the original style can be restored after measuring
        TextSource textStyleDelegateState = textState.source;
        // An Em box size is resolved against the current style font size; any other unit is used
        // as given, and the source is only swapped when the size actually differs.
        long resolvedSize = TextUnitUtils.isEm(boxSize) ? Delay.resolve(textState.source.spanStyle.fontSize, boxSize) : boxSize;
        if (!TextUnitUtils.same(resolvedSize, textState.source.spanStyle.fontSize)) {
            textState.updateSource(TextSource.copy(textState.source, 0L, resolvedSize, null, null, 0L, null, 0, 0L, null, 16777213));
        }
        if (textState.maxLines > 1) {
            constraints = textState.adjustForMaxLines(constraints, textState.bodyFormat);
        }
        LineLayout lines = textState.layoutLines(constraints, textState.bodyFormat);
        LayoutResult layoutResult = textState.createLayout(textState.bodyFormat, constraints, lines);
        this.lastLayout = layoutResult;
        // Restoring only after createLayout matters: the layout must see the temporary size, while
        // later readers of textState must see the original source.
        textState.updateSource(textStyleDelegateState);
        return layoutResult;
    }

    @Override
    public final float toPx(long unit) {
        if (TextUnitUtils.isEm(unit)) {
            TextState state = this.textState;
            if (!TextUnitUtils.isEm(state.source.spanStyle.fontSize)) {
                // A font size equal to the NaN text unit counts as unset, so Em cannot be
                // resolved; the error is reported and 0 is returned.
                if (TextUnitUtils.same(state.source.spanStyle.fontSize, ResultHolder3.createTextUnit(Float.NaN, 0L))) {
                    Logger2.reportError("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
                    return 0.0f;
                }
                // Converts the style's own size to pixels first, then scales by the Em count, e.g.
                // a style size worth 32 px and 1.5 em give 48 px.
                return toPx(state.source.spanStyle.fontSize) * TextUnitUtils.rawValue(unit);
            }
            Logger2.reportError("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
            return 0.0f;
        }
        return getDensity() * toDp(unit);
    }
}
