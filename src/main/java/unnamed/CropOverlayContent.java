/*
 * Composable body that sizes a box to the largest frame of the given aspect ratio that fits the
 * available space. It attaches a drag handler and an overlay handler to that box, then lays out
 * one labelled box per crop entry inside it. Each handler is remembered in the composer and
 * rebuilt only when a value it captures reports a change. The entry list holds one entry in
 * full-frame mode and two otherwise, and showHandles together with customEndSelected decides which
 * entry box is active.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;

import java.util.Iterator;
import java.util.List;

// Draws the crop frame at the given aspect ratio and places one labelled,
// accessible box for each visible frame edge.
public final class CropOverlayContent implements SuspendFunction3 {

    /**
     * When false, no entry box is active; the value is also passed with the frame's pointer
     * handler.
     */
    public final boolean showHandles;

    /**
     * Width divided by height of the frame, used to fit the frame inside the content bounds.
     */
    public final float aspectRatio;

    public final MutableStateHolder cropState;

    public final EditorViewModel cropBounds;

    public final ImageSource frameBrush;

    /**
     * In two-entry mode this rect is the first entry, labelled with the start string.
     */
    public final CropRect2 onEdgeMove;

    /**
     * Only passed to the overlay handler; it never becomes an entry box.
     */
    public final CropRect2 onCornerMove;

    /**
     * Always an entry: the only one in full-frame mode, and the second, end-labelled one
     * otherwise.
     */
    public final CropRect2 onFrameMove;

    /**
     * Its customEndSelected flag picks the active entry and the label embedded in the frame-drag
     * description.
     */
    public final EditState accessibilityState;

    /**
     * True selects the single-entry layout with a bottom-centred label.
     */
    public final boolean isFullFrame;

    /**
     * Captured by the overlay handler and part of its change check, so a new value rebuilds that
     * handler.
     */
    public final long lastTouchTime;

    public CropOverlayContent(float aspectRatio, boolean showHandles, MutableStateHolder cropState,
            EditorViewModel cropBounds, ImageSource frameBrush, CropRect2 onFrameMove, boolean isFullFrame,
            CropRect2 onEdgeMove, CropRect2 onCornerMove, long lastTouchTime, EditState accessibilityState) {
        this.aspectRatio = aspectRatio;
        this.showHandles = showHandles;
        this.cropState = cropState;
        this.cropBounds = cropBounds;
        this.frameBrush = frameBrush;
        this.onFrameMove = onFrameMove;
        this.isFullFrame = isFullFrame;
        this.onEdgeMove = onEdgeMove;
        this.onCornerMove = onCornerMove;
        this.lastTouchTime = lastTouchTime;
        this.accessibilityState = accessibilityState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Function2 setModifier = ComposeNodeFactories.setModifier;
        Function2 setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
        Function2 setLocalMap = ComposeNodeFactories.setLocalMap;
        Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
        ContentScope contentScope = (ContentScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        Alignment alignment = PreviewBuilder.TOP_START;
        contentScope.getClass();
        // If the caller passed no change information for contentScope, the composer is asked and
        // the answer is recorded in the flags before the skip decision.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(contentScope) ? 4 : 2;
        }
        // When the composer says the body can be skipped, everything up to skipToGroupEnd is
        // bypassed and the previous layout stays.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            float width = contentScope.getWidth();
            float ratio = this.aspectRatio;
            // Whichever side limits first wins; for example, width 1000, height 400 and ratio
            // 1.778 give min(562.5, 400) = 400, so the frame is 711.1 by 400.
            float minOf = Math.min(width / ratio, contentScope.getHeight());
            float f = ratio * minOf + 0.0f;
            float f2 = minOf + 0.0f;
            ColorTokens root = ColorTokens.INSTANCE;
            Modifier k = Modifier4.sized(root, f, f2);
            MeasurePolicy c = BoxLayouts.boxMeasurePolicy(alignment, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey j = composer.compositionContext();
            Modifier a = StepMath.applyModifier(composer, k);
            ComposeStatics.companion.getClass();
            // Opens the outer box node. An existing node is reused when recomposing and a new one
            // is created only while inserting; then its measure policy, locals, key hash and
            // modifier are set.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = Ripple.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, composer, c);
            ComposerUtils.set(setLocalMap, composer, j);
            CanvasUtils.setCompositeKey(hashCode, composer, setCompositeKeyHash, composer);
            ComposerUtils.set(setModifier, composer, a);
            Modifier a2 = Modifier4.fillFraction(root, 1.0f);
            boolean j2 = this.showHandles;
            Boolean valueOf = j2;
            boolean changedHandles = composer.changed(j2);
            MutableStateHolder composeState = this.cropState;
            boolean z = changedHandles | composer.changed(composeState);
            EditorViewModel qk = this.cropBounds;
            boolean z2 = z | composer.changedInstance(qk);
            Object fn = composer.rememberedValue();
            VideoTrimHelper end = Defaults4.DEFAULT_OPTIONS;
            // rememberedValue returns the DEFAULT_OPTIONS sentinel when nothing is stored yet, so
            // the drag handler is built on first composition and again whenever showHandles,
            // cropState or cropBounds changes.
            if (z2 || fn == end) {
                fn = new FrameDragHandler(j2, composeState, qk, (byte) 0);
                composer.updateRememberedValue(fn);
            }
            Modifier a3 = PointerModifiers.pointerInput(a2, valueOf, (PointerInputEventHandler) fn);
            ImageSource imageSource = this.frameBrush;
            boolean changed = composer.changedInstance(imageSource);
            CropRect2 cropRect2 = this.onFrameMove;
            boolean changed2 = changed | composer.changedInstance(cropRect2);
            boolean j3 = this.isFullFrame;
            boolean z3 = changed2 | composer.changed(j3);
            CropRect2 cropRect22 = this.onEdgeMove;
            boolean changed3 = z3 | composer.changedInstance(cropRect22) | composer.changed(j2);
            CropRect2 cropRect23 = this.onCornerMove;
            boolean changed4 = changed3 | composer.changedInstance(cropRect23);
            long j4 = this.lastTouchTime;
            boolean changed5 = changed4 | composer.changed(j4);
            Object fn2 = composer.rememberedValue();
            // The overlay handler follows the same pattern and captures seven values; a change in
            // any of them rebuilds it.
            if (changed5 || fn2 == end) {
                fn2 = new EdgeHandler(imageSource, cropRect2, j3, cropRect22, j2, cropRect23, j4);
                composer.updateRememberedValue(fn2);
            }
            LayoutUtils2.showOverlay(a3, (ValueMapper) fn2, composer, 0);
            EditState state = this.accessibilityState;
            // The frame-drag description embeds the start or end label, matching
            // customEndSelected.
            String str = LayoutUtils2.stringResource(R.string.edit_photo_frame_drag,
                    new Object[]{LayoutUtils2.stringResource(state.customEndSelected ? R.string.edit_photo_end : R.string.edit_photo_start, composer)}, composer);
            String str2 = LayoutUtils2.stringResource(R.string.edit_crop_move_left, composer);
            String str3 = LayoutUtils2.stringResource(R.string.edit_crop_move_right, composer);
            String str4 = LayoutUtils2.stringResource(R.string.edit_crop_move_up, composer);
            String str5 = LayoutUtils2.stringResource(R.string.edit_crop_move_down, composer);
            String str6 = LayoutUtils2.stringResource(R.string.edit_crop_larger, composer);
            String str7 = LayoutUtils2.stringResource(R.string.edit_crop_smaller, composer);
            List listOf;
            // Full-frame mode has a single entry labelled with the shown string; each branch sits
            // in its own replace group.
            if (j3) {
                composer.startReplaceGroup(-1977126171);
                String shown = LayoutUtils2.stringResource(R.string.edit_photo_shown, composer);
                listOf = EntryFactory.listOf(new Pair2(cropRect2, shown));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1977124137);
                // Two entries in order: index 0 is onEdgeMove labelled start, and index 1 is
                // onFrameMove labelled end.
                Pair2[] pairs = new Pair2[2];
                String str8 = LayoutUtils2.stringResource(R.string.edit_photo_start, composer);
                pairs[0] = new Pair2(cropRect22, str8);
                String str9 = LayoutUtils2.stringResource(R.string.edit_photo_end, composer);
                pairs[1] = new Pair2(cropRect2, str9);
                listOf = EntryFactory.listOfArray(pairs);
                composer.endGroup(false);
            }
            composer.startReplaceGroup(-1977117988);
            Iterator it = listOf.iterator();
            int i4 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i5 = i4 + 1;
                // Guards the running index against int overflow before it is used.
                if (i4 < 0) {
                    EntryFactory.throwIndexOverflow();
                    throw null;
                }
                Pair2 p = (Pair2) next;
                CropRect2 cropRect24 = (CropRect2) p.first;
                String str10 = (String) p.second;
                boolean z4;
                // An entry is active only when handles are shown. In full-frame mode it is then
                // always active; otherwise the last entry is active exactly when customEndSelected
                // is true. For example, with two entries and customEndSelected true, index 0 gives
                // false == true and stays inactive, while index 1 gives true == true and becomes
                // active.
                if (j2 && (j3 || i4 == listOf.size() - 1 == state.customEndSelected)) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                // The rect's position and size are multiplied by the frame width and height; for
                // example, x 0.25 in a 711.1-wide frame puts the box 177.8 from the left.
                Modifier k2 = Modifier4.sized(MediaUiUtils2.createLimitedSpacer(cropRect24.x * f + 0.0f, cropRect24.y * f2 + 0.0f),
                        cropRect24.width() * f + 0.0f, cropRect24.height() * f2 + 0.0f);
                // The action object captures the active flag, the seven strings and cropBounds,
                // and it is rebuilt if any of these changes.
                boolean changed6 = composer.changed(z4) | composer.changed(str) | composer.changed(str2) | composer.changedInstance(qk) | composer.changed(str3) | composer.changed(str4) | composer.changed(str5) | composer.changed(str6) | composer.changed(str7);
                Object fn4 = composer.rememberedValue();
                if (changed6 || fn4 == end) {
                    fn4 = new ConfigurableAction(z4, str, str2, str3, str4, str5, str6, str7, qk);
                    composer.updateRememberedValue(fn4);
                }
                Modifier a4 = ClickModifiers.handle(k2, true, (ValueMapper) fn4);
                // Label alignment is bottom-centre in full-frame mode, top-start for the first of
                // two entries and bottom-end for the second.
                MeasurePolicy c2 = BoxLayouts.boxMeasurePolicy(j3 ? PreviewBuilder.BOTTOM_CENTER : i4 == 0 ? alignment : PreviewBuilder.BOTTOM_END, false);
                int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalKey j5 = composer.compositionContext();
                Modifier a5 = StepMath.applyModifier(composer, a4);
                ComposeStatics.companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(setMeasurePolicy, composer, c2);
                ComposerUtils.set(setLocalMap, composer, j5);
                CanvasUtils.setCompositeKey(hashCode2, composer, setCompositeKeyHash, composer);
                ComposerUtils.set(setModifier, composer, a5);
                long fontSize = TextUnits.sp(11);
                DataHolder defaults = DataHolder.STANDARD;
                // The label text is 11sp, with 8 of outer padding, a medium scrim border, and
                // inner padding of 8 horizontally and 3 vertically.
                TextBlock.text(str10, PaddingModifiers.paddingSymmetric(BorderModifiers.border(PaddingModifiers.paddingAll(root, 8.0f), CropComposablesKt.SCRIM_MEDIUM, ShapeAppearanceFactory.DEFAULT), 8.0f, 3.0f), -4294967296L, fontSize, defaults, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597824, 24960, 241576);
                // Closes this entry's box node before the next entry opens its own.
                composer.endGroup(true);
                i4 = i5;
            }
            // Closes the entries' replace group, then the outer box node opened before the loop.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
