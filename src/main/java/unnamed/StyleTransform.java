/*
 * Applies one edit, chosen by mode and driven by the fixed flag, to whatever value it is given.
 * Modes 1 to 8 return an EditState copy with one boolean field rewritten, or the state unchanged
 * when a precondition fails; mode 9 draws a dashed circle on a DrawArea; mode 0 sets a component's
 * flag and any other mode adjusts a node, both returning NoResult. The value must be of the type
 * its mode casts to.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.Set;

public final class StyleTransform implements ValueMapper {
    public final byte mode;
    public final boolean flag;

    public StyleTransform(byte mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    // Each state mode changes one field through copyWith; the three trailing ints mark the fields left unchanged.
    @Override
    public final Object transform(Object value) {
        // Each case casts value itself, so a value of the wrong type fails with ClassCastException
        // inside that case.
        switch (this.mode) {
            // Returns NoResult.INSTANCE instead of the value, as mode 9 and the default do, so
            // callers get no object back from these modes.
            case 0: {
                Component component;
                component = (Component)value;
                // getClass() is called only for its NullPointerException on a null value; the same
                // idiom opens each branch.
                component.getClass();
                Components.setFlag(component, this.flag);
                return NoResult.INSTANCE;
            }
            case 1: {
                EditState state = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                state.getClass();
                Layer layer = state.getSelectedLayer();
                // Only a selected TEXT layer counts; any other selection is treated as none.
                if (layer == null || layer.kind != ClipKind.TEXT) {
                    layer = null;
                }
                // Setting needs that text layer, else the state comes back unchanged; clearing
                // (flag false) always writes false, with a different final int from the set call.
                if (this.flag) {
                    if (layer != null) {
                        state = EditState.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, true, false, null, null, null, null, 0, false, -1, -1, 8347647);
                    }
                } else {
                    state = EditState.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8355839);
                }
                return state;
            }
            case 2: {
                EditState state = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                state.getClass();
                // Writes flag && state.selectedAudio != null, so flag true with no selected audio
                // still writes false; mode 3 writes the next boolean slot under the same rule.
                return EditState.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, this.flag && state.selectedAudio != null, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -113, 8388607);
            }
            case 3: {
                EditState state = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                state.getClass();
                return EditState.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, this.flag && state.selectedAudio != null, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -97, 8388607);
            }
            case 4: {
                EditState r3;
                r3 = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                r3.getClass();
                // Modes 4, 5 and 6 write flag unconditionally, each into its own slot; mode 5's is
                // the one right after the slot modes 1 and 8 write.
                return EditState.copyWith(r3, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, this.flag, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -2097153, -1, 8388607);
            }
            case 5: {
                EditState p = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                p.getClass();
                return EditState.copyWith(p, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, this.flag, null, null, null, null, 0, false, -1, -1, 8323071);
            }
            case 6: {
                EditState t2 = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                t2.getClass();
                return EditState.copyWith(t2, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, this.flag, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8388095);
            }
            case 7: {
                EditState e5 = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                e5.getClass();
                Float cropAspectRatio = e5.getCropAspectRatio();
                // Applies only when a crop aspect ratio exists or, failing that, the crop shape
                // has a non-null value; otherwise the state is returned unchanged.
                if ((cropAspectRatio == null ? e5.cropShape.getValue() : cropAspectRatio) != null) {
                    return EditState.copyWith(e5, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, this.flag, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -1073741825, 8388607);
                }
                return e5;
            }
            case 8: {
                EditState state = (EditState)value;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                state.getClass();
                // True only if flag is set, titlePanel is TEXT and a title clip is selected, and
                // otherwise false; it writes the same slot as mode 1, with the same trailing ints
                // as mode 1's clear call.
                return EditState.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, this.flag && state.titlePanel == MarkType.TEXT && state.getSelectedTitleClip() != null, false, null, null, null, null, 0, false, -1, -1, 8355839);
            }
            case 9: {
                DrawArea canvas = (DrawArea)value;
                canvas.getClass();
                // n2 is 2f converted to pixels by the canvas; it sets both the radius inset and
                // the first ShadowEffect argument.
                float n2 = canvas.toPx(2f);
                // The flag picks one of two fixed color values.
                long ARGB = this.flag ? 4294951501L : 4288895488L;
                // Circle radius: half the smaller side, minus the stroke width.
                float a = (SizeUtils.minDimension(canvas.getSize()) - n2) / 2f;
                // Intervals alternate on and off lengths, so dashes of toPx(4) follow gaps of
                // toPx(3), starting at phase 0.
                float[] intervals = {canvas.toPx(4f), canvas.toPx(3f)};
                DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
                PathEffectWrapper pathEffectWrapper = new PathEffectWrapper(dashPathEffect);
                ShadowEffect shadowEffect = new ShadowEffect(n2, 0.0f, 0, 0, pathEffectWrapper, 14);
                // Shifting the color left 32 bits puts it in the high half of the long that
                // drawCircle receives.
                DrawArea.drawCircle(canvas, (ARGB << 32), a, 0L, 0.0f, shadowEffect, 108);
                return NoResult.INSTANCE;
            }
            default: {
                // Reached for any mode outside 0 to 9, including negative bytes.
                Node node = (Node) value;
                node.getClass();
                // With flag false the node is left untouched, not reset. Example: density 3 gives
                // shadow elevation 18 and translationY -6.
                if (this.flag) {
                    node.setShadowElevation(node.density.get() * 6.0F);
                    node.setTranslationY(-(node.density.get() * 2.0F));
                    node.setShape(ShapeAppearanceFactory.createUniform(4.0F));
                }
                return NoResult.INSTANCE;
            }
        }
    }
}
