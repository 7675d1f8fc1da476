/*
 * Bundles many small callbacks into one Transform. The byte kind fixed at construction picks which
 * branch of transform runs, and the untyped fields first, second and third hold the objects that
 * branch casts and uses together with the single argument passed to transform. Branches cover
 * drawing (embedded views, text-field highlights, layered canvases), scroll and drag handling,
 * menu building, editor state updates, a capped store of recent entries in preferences, and effect
 * registrations that return a DisposeTask. The values given to a constructor must match the types
 * the chosen kind casts to, or transform fails with a ClassCastException. Four kinds are handed to
 * private helper methods, and any Throwable leaving transform is rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torvino.VidTrim.VideoChooser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class StateTask
        implements Transform {
    /**
     * Chooses the branch of transform; values 0 to 28 have their own cases, and any other value
     * falls through to the default style-range branch.
     */
    public final byte kind;
    /**
     * The first, second and third slots carry whatever objects the selected kind needs; nothing is
     * checked until transform casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 19 task for the recent-entries store. The store argument is not kept; only
     * entry, groupName and group are captured, and transform must then be given a PrefsEditor.
     */
    public StateTask(RecentStore store, String entry, String groupName, PrefKey group) {
        kind = 19;
        first = entry;
        second = groupName;
        third = group;
    }

    /**
     * Backs kind 23. It adds to the list held in third every ScopeEntry that second's scopes map
     * holds for value, but only when value is in the key set held in first. A map value is either
     * one ScopeEntry or a HashSlots of several. The list is created lazily, so the holder stays
     * null when nothing matches, and the result is always Done.
     */
    private final Object collectMatches(Object value) {
        Set keys = (Set) first;
        ScopeIndex index = (ScopeIndex) second;
        ObjectHolder found = (ObjectHolder) third;
        if (keys.contains(value)) {
            Object match = index.scopes.get(value);
            if (match != null) {
                if (match instanceof HashSlots) {
                    HashSlots slots = (HashSlots) match;
                    Object[] elements = slots.elements;
                    long[] metadata = slots.metadata;
                    // metadata holds one long per group of eight slots; last is the index of the
                    // final group to scan, and an array shorter than two longs skips the scan.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // groups whose slots are all free are skipped
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before last reads 8 slots and the final group reads
                                // 7. With last = 2: for group 0, ~(0 - 2) = 1 and 1 >>> 31 = 0,
                                // giving 8; for group 2, ~0 = -1 and -1 >>> 31 = 1, giving 7.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // The low byte of word describes the current slot, and a value
                                    // under 128 (high bit clear) marks it as occupied. The shift
                                    // below moves the next slot's byte into place.
                                    if ((0xffL & word) < 128L) {
                                        // Slot s of group g sits at elements[g * 8 + s]; for
                                        // example, group 2, slot 3 reads element 19.
                                        ScopeEntry entry = (ScopeEntry) elements[(group << 3) + slot];
                                        if (found.value == null) {
                                            found.value = new ArrayList<>();
                                        }
                                        ((List) found.value).add(entry);
                                    }
                                    word >>= 8;
                                }
                                // Only the final group has a count of 7, so this ends the scan
                                // right after it has been read.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    // A value that is not HashSlots is taken to be a single entry and is added
                    // directly.
                    ScopeEntry entry = (ScopeEntry) match;
                    if (found.value == null) {
                        found.value = new ArrayList<>();
                    }
                    ((List) found.value).add(entry);
                }
            }
        }
        return Done.INSTANCE;
    }

    /**
     * Backs kind 26; value must be a Throwable. The failure goes to the sink first, then the
     * owner's channel is closed with that cause, and then whatever the queue still yields is
     * drained, each element going to the handler with the same cause. The drain stops at the first
     * null from valueOrNull, so the method always ends with Done.
     */
    private final Object handleFailure(Object value) {
        FailureSink sink = (FailureSink) first;
        ChannelOwner owner = (ChannelOwner) second;
        UndeliveredHandler handler = (UndeliveredHandler) third;
        Throwable cause = (Throwable) value;
        sink.fail(cause);
        BufferedQueue queue = (BufferedQueue) owner.channel;
        queue.close(cause, false);
        while (true) {
            Object element = ReceiveResults.valueOrNull(queue.tryReceive());
            if (element == null) {
                return Done.INSTANCE;
            }
            handler.onUndelivered(element, cause);
        }
    }

    /**
     * Backs kind 27. It clamps the float into the slider range and, when steps is positive, moves
     * it to the nearest of steps + 2 evenly spaced ticks. onChange and the optional onFinished run
     * only if the result differs from the slider's current value, and the Boolean returned reports
     * whether that happened.
     */
    private final Object snapToStep(Object value) {
        SliderModel slider = (SliderModel) first;
        Transform onChange = (Transform) second;
        Action onFinished = (Action) third;
        float floatValue = (Float) value;
        FloatSpan range = slider.range;
        float start = range.start;
        float end = range.end;
        float snapped = CoreUtils.coerceIn(floatValue, start, end);
        int steps = slider.steps;
        boolean changed = false;
        if (steps > 0) {
            // Example: range 0..10 with steps = 4 gives segments = 5 and ticks at 0, 2, 4, 6, 8
            // and 10. An input of 4.9 is 0.9 from 4 and 1.1 from 6, so it snaps to 4.
            int segments = steps + 1;
            // steps is already positive here, so this check fails only when steps + 1 overflows to
            // a negative int, and in that case snapping is skipped.
            if (segments >= 0) {
                float bestDistance = Float.POSITIVE_INFINITY;
                float best = snapped;
                int step = 0;
                // pick the tick closest to the coerced value
                while (true) {
                    float candidate = MathHelper.lerp(range.start, end, (float) step / segments);
                    float distance = candidate - snapped;
                    // Because the comparison is <=, an exact tie goes to the later tick: with
                    // ticks 4 and 6, an input of 5 snaps to 6.
                    if (Math.abs(distance) <= bestDistance) {
                        bestDistance = Math.abs(distance);
                        best = candidate;
                    }
                    if (step == segments) {
                        snapped = best;
                        break;
                    }
                    step++;
                }
            }
        }
        // This is an exact float comparison, so any change in the snapped value, however small,
        // counts as a change.
        if (snapped != slider.valueState.floatValue()) {
            onChange.transform(snapped);
            if (onFinished != null) {
                onFinished.run();
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Backs kind 28. second and third are state holders whose current onChange Transform and
     * optional Action are read at call time. The slider receives a zero delta through onChange,
     * and onFinished runs only while the slider's dragging state is false. The PointValue argument
     * is not used, and the result is Done.
     */
    private final Object resetValue(Object value) {
        SliderModel slider = (SliderModel) first;
        ValueSource onChange = (MutableValue) second;
        ValueSource onFinished = (MutableValue) third;
        PointValue offset = (PointValue) value;
        slider.applyDelta(0.0F, (Transform) onChange.getValue());
        if (!(Boolean) ((StateCell) slider.dragging).getValue()) {
            Action action = (Action) onFinished.getValue();
            if (action != null) {
                action.run();
            }
        }
        return Done.INSTANCE;
    }

    /**
     * The locals declared before the switch are shared by several branches: sign (-1) is used by
     * kinds 7 and 12, index and flag by 16 and 18, and result and pivot by 14, 17, 18 and 24. The
     * try wrapper turns any Throwable into an unchecked rethrow.
     */
    @Override
    public final Object transform(Object o) {
        try {
            byte mode = kind;
            Axis vertical = Axis.Vertical;
            float sign = -1.0F;
            int index = 0;
            boolean flag = true;
            TitleLink link = null;
            Pivot pivot = null;
            Object result = null;
            Done done = Done.INSTANCE;
            Object thirdArg = third;
            Object secondArg = second;
            Object firstArg = first;
            switch (mode) {
                case 0:
                    {
                        EmbeddedViewHolder holder = (EmbeddedView) firstArg;
                        UiNode node = (UiNode) thirdArg;
                        View view = (EmbeddedView) secondArg;
                        // Kind 0 draws the embedded view into the canvas of the current paint
                        // pass.
                        DrawSurface surface = ((PaintScope) o).context().canvas();
                        // The value 8 is View.GONE, so views that are gone are not drawn at all.
                        // The drawing flag is set only while a draw attempt is in progress.
                        if (holder.view.getVisibility() != 8) {
                            holder.drawing = true;
                            NodeOwner owner = node.owner;
                            if (owner == null) {
                                owner = null;
                            }
                            if (owner != null) {
                                Canvas canvas = CanvasBridge.nativeCanvas(surface);
                                // The view is drawn only when the node is attached to an owner
                                // that has a host view; otherwise the flag is simply toggled back.
                                if (owner.hostView != null) {
                                    view.draw(canvas);
                                }
                            }
                            holder.drawing = false;
                        }
                        return done;
                    }
                case 1:
                    {
                        SnapshotStateList list = (SnapshotStateList) firstArg;
                        ListEntry entry = (ListEntry) thirdArg;
                        EffectScope scope = (EffectScope) o;
                        // Kind 1 returns a DisposeTask of kind 0 built from the list, the key in
                        // second and the entry, rather than Done. The EffectScope argument is not
                        // used.
                        return new DisposeTask(list, secondArg, entry, (byte) 0);
                    }
                case 2:
                    {
                        Transform onValueChange = (Transform) firstArg;
                        MutableValue valueState = (MutableValue) secondArg;
                        MutableValue textState = (MutableValue) thirdArg;
                        // Kind 2 stores each new EditValue but calls onValueChange only when the
                        // text differs from the last text seen, so edits that change only the
                        // selection or composition do not fire it.
                        EditValue value = (EditValue) o;
                        valueState.setValue(value);
                        // This comparison must come before textState is updated; done afterwards,
                        // it would always find the two texts equal.
                        boolean same = Objs.equal((String) textState.getValue(), value.content.text);
                        RichText content = value.content;
                        textState.setValue(content.text);
                        if (!same) {
                            onValueChange.transform(content.text);
                        }
                        return done;
                    }
                case 3:
                    {
                        TaskScope scope = (TaskScope) firstArg;
                        MutableValue state = (MutableValue) secondArg;
                        Controller controller = (Controller) thirdArg;
                        Signal signal = (Signal) o;
                        // Kind 3 launches a kind 6 ScopedJob in the captured scope with the
                        // signal, state and controller, and returns at once without waiting for
                        // it.
                        CoreUtils.launch(scope, null, null, new ScopedJob(signal, state, controller, null, (byte) 6), 3);
                        return done;
                    }
                case 4:
                    {
                        String label = (String) firstArg;
                        TaskScope scope = (TaskScope) secondArg;
                        Controller controller = (Controller) thirdArg;
                        PropertyReceiver receiver = (PropertyReceiver) o;
                        PairAction action = new PairAction(scope, controller, (byte) 10);
                        PropertyRef[] properties = NodeProps.PROPERTIES;
                        // Kind 4 attaches a labelled action to the node's properties; invoking it
                        // runs a kind 10 PairAction over the captured scope and controller.
                        receiver.set(PropertyKeys.ACTION, new LabeledAction(label, action));
                        return done;
                    }
                case 5:
                    {
                        PendingSelection pending = (PendingSelection) firstArg;
                        ChooserRef ref = (ChooserRef) secondArg;
                        VideoItem item = (VideoItem) thirdArg;
                        PickRequest request = (PickRequest) o;
                        // Kind 5. This throws a NullPointerException straight away if request is
                        // null, before the pending selection is cleared.
                        request.getClass();
                        // The pending selection is cleared before the open task starts, so it is
                        // not reused for a later pick.
                        pending.set(null);
                        VideoChooser activity = ref.activity;
                        String id = item.id;
                        MediaInfo info = VideoChooser.describe(item);
                        VideoSource source = item.source;
                        PickOptions options = request.options;
                        VideoChooser chooser;
                        OpenTask task = new OpenTask(request, source, options, chooser = activity, id, info);
                        Context applicationContext = chooser.getApplicationContext();
                        // The OpenTask combines the request's options with the item's source, id
                        // and description, and it runs in a kind 4 ContextJob in the activity's
                        // own scope with the application context.
                        CoreUtils.launch(Scopes.of(chooser), null, null, new ContextJob(activity, applicationContext, task, null, (byte) 4), 3);
                        return done;
                    }
                case 6:
                    {
                        VideoItem item = (VideoItem) firstArg;
                        MutableValue selected = (MutableValue) secondArg;
                        FloatState progress = (FloatState) thirdArg;
                        PointValue offset = (PointValue) o;
                        // Kind 6 marks the item as selected by id and resets progress to zero; the
                        // offset argument is ignored.
                        selected.setValue(item.id);
                        progress.setFloatValue(0.0F);
                        return done;
                    }
                case 7:
                    {
                        ScrollNode node = (ScrollNode) firstArg;
                        CancelableTask task = (CancelableTask) secondArg;
                        ScrollContext context = (ScrollContext) thirdArg;
                        float floatValue = (Float) o;
                        // Kind 7. sign stays at -1 unless the node is reversed, so a non-reversed
                        // node dispatches the negated amount, and the consumed amount is
                        // multiplied by the same sign to bring it back to the caller's direction.
                        if (node.reverse) {
                            sign = 1.0F;
                        }
                        float delta = sign * floatValue;
                        ScrollLogic logic = node.logic;
                        long offset = logic.reverseIfNeeded(logic.toOffset(delta));
                        ScrollLogic contextLogic = context.logic;
                        float consumed = logic.toFloat(logic.reverseIfNeeded(contextLogic.dispatchScroll(contextLogic.scope, offset, 1))) * sign;
                        // Example: a request of 10 of which only 4 is consumed gives |4| < |10|,
                        // so the running animation is cancelled. A request that is fully consumed
                        // leaves it running.
                        if (Math.abs(consumed) < Math.abs(floatValue)) {
                            String message = "Scroll animation cancelled because scroll was not consumed (|" + consumed + "| < |"
                                    + floatValue + "|)";
                            CancellationException e = new CancellationException(message);
                            e.initCause(null);
                            task.cancel(e);
                        }
                        return done;
                    }
                case 8:
                    {
                        // Kind 8 paints a text field: first a single highlighted range, then the
                        // text itself, clipped to the layout bounds when needed.
                        TextEditorState state = (TextEditorState) firstArg;
                        long selection = ((EditValue) secondArg).selection;
                        OffsetMapper mapper = (OffsetMapper) thirdArg;
                        PaintScope scope = (PaintScope) o;
                        LayoutHolder holder = state.layoutResult();
                        if (holder != null) {
                            DrawSurface surface = scope.context().canvas();
                            long highlight = ((Span) ((StateCell) state.selectionState).getValue()).packed;
                            long composition = ((Span) ((StateCell) state.compositionState).getValue()).packed;
                            LayoutResult layout = holder.result;
                            Paragraphs paragraphs = layout.paragraphs;
                            LayoutInput input = layout.input;
                            PaintHandle paint = state.highlightPaint;
                            long highlightColor = state.highlightColor;
                            // At most one range is shaded, in priority order: the state's
                            // selection if it is not collapsed, then the composition range, then
                            // the selection taken from the EditValue in second. Offsets pass
                            // through the mapper first, and a range that maps to equal ends draws
                            // nothing.
                            boolean collapsed = Span.isCollapsed(highlight);
                            long color = -72057594037927936L;
                            if (!collapsed) {
                                paint.setColor(highlightColor);
                                int start = mapper.toTransformed(Span.min(highlight));
                                int end = mapper.toTransformed(Span.max(highlight));
                                if (start != end) {
                                    surface.drawPath(layout.pathForRange(start, end), paint);
                                }
                            } else if (!Span.isCollapsed(composition)) {
                                long styleColor = input.style.color();
                                ColorValue colorValue = new ColorValue(styleColor);
                                // A style colour of 16 is treated as absent, and the fixed default
                                // in baseColor is used instead.
                                if (styleColor == 16L) {
                                    colorValue = null;
                                }
                                long baseColor;
                                if (colorValue != null) {
                                    baseColor = colorValue.value;
                                } else {
                                    baseColor = -72057594037927936L;
                                }
                                // composition is shaded with the text color at 20% alpha
                                paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                                int start = mapper.toTransformed(Span.min(composition));
                                int end = mapper.toTransformed(Span.max(composition));
                                if (start != end) {
                                    surface.drawPath(layout.pathForRange(start, end), paint);
                                }
                            } else if (!Span.isCollapsed(selection)) {
                                paint.setColor(highlightColor);
                                int start = mapper.toTransformed(Span.min(selection));
                                int end = mapper.toTransformed(Span.max(selection));
                                if (start != end) {
                                    surface.drawPath(layout.pathForRange(start, end), paint);
                                }
                            }
                            int clip;
                            // Clipping is applied only when the layout overflows and the overflow
                            // mode is not 3.
                            if (layout.hasOverflow() && input.overflow != 3) {
                                clip = 1;
                            } else {
                                clip = 0;
                            }
                            if (clip != 0) {
                                long size = layout.size;
                                // The clip rectangle runs from the origin to the layout size. Each
                                // 32-bit half of size is read as an int, widened to a float and
                                // packed back as float bits into one long.
                                BoxRect bounds = Geometry.rectOf(0L,
                                        (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                        | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                                // The save must come before clipRect so that the finally block
                                // below can remove the clip even if painting throws. Without it,
                                // the clip would stay in force for later drawing on the same
                                // surface.
                                surface.save();
                                DrawSurface.clipRect(surface, bounds);
                            }
                            SpanAttrs spanStyle = input.style.spanStyle;
                            Decoration decorationValue = spanStyle.decoration;
                            Foreground foreground = spanStyle.foreground;
                            // Null decoration, shadow and draw style are replaced by NONE, NONE
                            // and a fill style, so the paint calls below never receive null.
                            Decoration decoration = decorationValue == null ? Decoration.NONE : decorationValue;
                            ShadowSpec shadowValue = spanStyle.shadow;
                            ShadowSpec shadow = shadowValue == null ? ShadowSpec.NONE : shadowValue;
                            PaintStyle styleValue = spanStyle.drawStyle;
                            PaintStyle drawStyle = styleValue == null ? FillStyle.INSTANCE : styleValue;
                            try {
                                BrushRef brush = foreground.brush();
                                NoForeground unspecified = NoForeground.INSTANCE;
                                // A brush takes precedence over a plain colour. When the
                                // foreground is the NoForeground instance, the brush gets alpha 1
                                // and the colour path keeps the default colour.
                                if (brush != null) {
                                    BrushPainter.paint(paragraphs, surface, brush, foreground != unspecified ? foreground.alpha() : 1.0F, shadow, decoration, drawStyle);
                                } else {
                                    if (foreground != unspecified) {
                                        color = foreground.color();
                                    }
                                    paragraphs.paint(surface, color, shadow, decoration, drawStyle);
                                }
                            } finally {
                                if (clip != 0) {
                                    surface.restore();
                                }
                            }
                        }
                        return done;
                    }
                case 9:
                    {
                        Haptics haptics = (Haptics) firstArg;
                        EditorViewModel viewModel = (EditorViewModel) secondArg;
                        ValueSource lastValue = (MutableValue) thirdArg;
                        // Kind 9 rounds the new value and compares it with the last value held in
                        // third; that holder is only read here, never written.
                        float rounded = NumberUtil.round((Float) o);
                        float floatValue = ((Number) lastValue.getValue()).floatValue();
                        // tick whenever a multiple of 5 is crossed
                        if (rounded > floatValue ? (float) Math.floor(rounded / 5.0F) > (float) Math.floor(floatValue / 5.0F)
                                : rounded < floatValue && (float) Math.ceil(rounded / 5.0F) < (float) Math.ceil(floatValue / 5.0F)) {
                            ((ViewHaptics) haptics).perform(9);
                        }
                        viewModel.getClass();
                        // The view model is updated with the rounded value whether or not a haptic
                        // tick fired.
                        viewModel.update(new RenderTask(viewModel, rounded, (byte) 1), false);
                        return done;
                    }
                case 10:
                    {
                        FloatHolder previous = (FloatHolder) firstArg;
                        Scroller scroller = (Scroller) secondArg;
                        FloatHolder velocity = (FloatHolder) thirdArg;
                        AnimScope anim = (AnimScope) o;
                        // Kind 10 runs once per animation frame. delta is the distance moved since
                        // the previous frame, and previous is advanced afterwards so the next
                        // frame measures only its own step.
                        float delta = ((Number) ((StateCell) anim.valueState).getValue()).floatValue() - previous.value;
                        float consumed = scroller.scrollBy(delta);
                        previous.value = ((Number) ((StateCell) anim.valueState).getValue()).floatValue();
                        // The animation's velocity is converted to a float and recorded on every
                        // frame, so the holder keeps the last velocity seen even after a cancel.
                        velocity.value = ((Number) anim.animation.converter.convert(anim.velocity)).floatValue();
                        // If the scroller leaves more than 0.5 unconsumed, the animation stops.
                        // For example, previous 100 and a current value of 130 give a delta of 30;
                        // if 29.4 is consumed, the 0.6 left over cancels it.
                        if (Math.abs(delta - consumed) > 0.5F) {
                            anim.cancel();
                        }
                        return done;
                    }
                case 11:
                    {
                        MenuModel model = (MenuModel) firstArg;
                        Context context = (Context) secondArg;
                        MenuState menuState = (MenuState) thirdArg;
                        MenuBuilder builder = (MenuBuilder) o;
                        // Kind 11 turns each model item into a menu entry, in order. Item types
                        // other than the three checked here are skipped without adding anything.
                        List items = model.items;
                        int size = items.size();
                        for (int position = 0; position < size; position++) {
                            MenuItem item = (MenuItem) items.get(position);
                            if (item instanceof MenuAction) {
                                MenuAction action;
                                LabelProvider label = new LabelProvider(action = (MenuAction) item, (byte) 16);
                                ComposableBlock icon;
                                // An iconRes of 0 means no icon, and the entry is added with a
                                // null icon block.
                                if (action.iconRes == 0) {
                                    icon = null;
                                } else {
                                    IconContent content = new IconContent(action, (byte) 2);
                                    icon = new ComposableBlock(-1930700965, true, content);
                                }
                                MenuBuilder.addItem(builder, label, icon, new PairAction(action, menuState, (byte) 27), 6);
                            } else if (item instanceof ClassifiedAction) {
                                // Classified text actions are added only on API level 28 or higher
                                // and only when a context is available; otherwise they are
                                // skipped.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    ClassifiedAction classified = (ClassifiedAction) item;
                                    if (context != null) {
                                        int actionIndex = classified.actionIndex;
                                        TextClassification classification = classified.classification;
                                        Drawable drawable = classified.icon;
                                        // A negative actionIndex makes an entry for the whole
                                        // classification. Otherwise the RemoteAction at that index
                                        // is used, which throws if the index is outside the
                                        // classification's action list.
                                        if (actionIndex < 0) {
                                            ClassificationLabel label = new ClassificationLabel(classification);
                                            ComposableBlock icon;
                                            if (drawable != null) {
                                                IconContent content = new IconContent(drawable, (byte) 0);
                                                icon = new ComposableBlock(-1123224187, true, content);
                                            } else {
                                                icon = null;
                                            }
                                            MenuBuilder.addItem(builder, label, icon, new ClassificationClick(context, classification), 6);
                                        } else {
                                            RemoteAction remoteAction = (RemoteAction) classification.getActions().get(actionIndex);
                                            RemoteActionLabel label = new RemoteActionLabel(remoteAction);
                                            ComposableBlock icon;
                                            if (drawable != null) {
                                                IconContent content = new IconContent(drawable, (byte) 1);
                                                icon = new ComposableBlock(1106162332, true, content);
                                            } else {
                                                icon = null;
                                            }
                                            MenuBuilder.addItem(builder, label, icon, new RemoteActionClick(remoteAction), 6);
                                        }
                                    }
                                }
                            } else if (item instanceof MenuDivider) {
                                builder.entries.add(MenuEntries.SEPARATOR);
                            }
                        }
                        return done;
                    }
                case 12:
                    {
                        MeasureContext measure = (MeasureContextImpl) firstArg;
                        AnchoredNode node = (AnchoredNode) secondArg;
                        PlacedItem item = (PlacedItem) thirdArg;
                        Placer placer = (Placer) o;
                        // Kind 12. During lookahead the item is placed at the anchor position of
                        // the target value; otherwise it uses the live animated offset.
                        boolean lookingAhead = measure.isLookingAhead();
                        AnchorState state = node.state;
                        float offset;
                        if (lookingAhead) {
                            offset = state.anchors().positionOf(((DerivedValue) node.state.target).getValue());
                        } else {
                            offset = ((FloatState) state.offset).floatValue();
                        }
                        boolean lookingAheadNow = measure.isLookingAhead();
                        // NaN means there is no anchor for the target value, and placement stops
                        // with an AnchorMissingException describing the anchors and target.
                        if (Float.isNaN(offset)) {
                            throw new AnchorMissingException(lookingAheadNow, node.source, node.state.anchors(), ((DerivedValue) node.state.target).getValue());
                        }
                        Direction direction = NodeUtils.requireNode(node).direction;
                        Direction rtl = Direction.Rtl;
                        Axis horizontal = Axis.Horizontal;
                        // A horizontal axis in a right-to-left layout mirrors the offset by using
                        // sign (-1); every other case keeps it as it is.
                        float sideSign = direction != rtl || node.axis != horizontal ? 1.0F : sign;
                        Axis axis = node.axis;
                        float x = axis == horizontal ? sideSign * offset : 0.0F;
                        float y = axis == vertical ? offset : 0.0F;
                        // The placing flag is true only for the duration of this single place
                        // call.
                        placer.placing = true;
                        Placer.place(placer, item, CommonUtils.roundToInt(x), CommonUtils.roundToInt(y));
                        placer.placing = false;
                        return done;
                    }
                case 13:
                    {
                        DragTarget target = (DragTarget) firstArg;
                        DraggableNode node = (DraggableNode) secondArg;
                        Axis axis = (Axis) thirdArg;
                        long velocity = ((VelocityValue) o).packed;
                        long scaled;
                        // Kind 13 flips the velocity when the node is reversed and then keeps one
                        // component: the low 32 bits (y) for a vertical axis, the high 32 bits (x)
                        // otherwise.
                        if (node.reverse) {
                            scaled = PointValue.scale(-1.0F, velocity);
                        } else {
                            scaled = PointValue.scale(1.0F, velocity);
                        }
                        DragSettings settings = DragConfig.DEFAULT;
                        float intBitsToFloat = Float.intBitsToFloat((int) (axis == vertical ? scaled & 0xffffffffL : scaled >> 32));
                        // In target mode 0 the component goes to the delta target's callback; any
                        // other mode passes it to the slider's applyDelta with no change callback.
                        switch (target.mode) {
                            case 0:
                                {
                                    ((DeltaTarget) target.target).onDelta.transform(intBitsToFloat);
                                    break;
                                }
                            default:
                                ((SliderModel) target.target).applyDelta(intBitsToFloat, null);
                                break;
                        }
                        return done;
                    }
                case 14:
                    {
                        EditorUiState state = (EditorUiState) firstArg;
                        EditorViewModel viewModel = (EditorViewModel) secondArg;
                        ListScroller scroller = (ListScroller) thirdArg;
                        String id = (String) o;
                        id.getClass();
                        // Kind 14 looks for the first clip whose numeric id, turned into a string,
                        // equals the given id string.
                        Iterator iterator = state.clips.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Objs.equal(String.valueOf(((ClipItem) candidate).id), id));
                        ClipItem clip = (ClipItem) candidate;
                        if (clip != null) {
                            link = clip.title;
                            result = link;
                        }
                        // A matching clip that has no title link also ends up in the else branch.
                        // That branch parses the id as an int, so a non-numeric id throws
                        // NumberFormatException there.
                        if (result != null) {
                            viewModel.selectTitle(link.key);
                            // The scroll uses the pager's current value, read after selectTitle,
                            // so the list follows the newly selected title.
                            scroller.scrollTo(((Number) viewModel.pager.current.getValue()).intValue());
                        } else {
                            int parseInt = Integer.parseInt(id);
                            viewModel.getClass();
                            viewModel.update(new IndexUpdate(parseInt, (byte) 11), false);
                            viewModel.openTool(EditorTool.TRIM);
                        }
                        return done;
                    }
                case 15:
                    {
                        EditorUiState state = (EditorUiState) firstArg;
                        Combiner combiner = (Combiner) secondArg;
                        ClipStyle style = (ClipStyle) thirdArg;
                        ClipItem clip = (ClipItem) o;
                        Set tags = EditorViewModel.TAGS;
                        clip.getClass();
                        ClipStyle altStyle;
                        int mask;
                        ClipStyle mainStyle;
                        // Kind 15 merges the given style into either the clip's alternate style or
                        // its main style, depending on altMode. The other style argument is left
                        // null, and each branch passes its own mask to ClipItem.copy.
                        if (state.altMode) {
                            ClipStyle current = clip.altStyle;
                            // A clip whose chosen style is null makes this throw before combine is
                            // called.
                            current.getClass();
                            altStyle = (ClipStyle) combiner.combine(current, style);
                            mask = 3932159;
                            mainStyle = null;
                        } else {
                            ClipStyle current = clip.mainStyle;
                            current.getClass();
                            mainStyle = (ClipStyle) combiner.combine(current, style);
                            mask = 4063231;
                            altStyle = null;
                        }
                        return ClipItem.copy(clip, 0, null, 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F, null, null,
                                mainStyle, altStyle, 0.0F, null, null, mask);
                    }
                case 16:
                    {
                        EditorViewModel viewModel = (EditorViewModel) firstArg;
                        BooleanHolder added = (BooleanHolder) secondArg;
                        TitleLink titleLink = (TitleLink) thirdArg;
                        EditorUiState state = (EditorUiState) o;
                        Set tags = EditorViewModel.TAGS;
                        state.getClass();
                        int selected = state.index;
                        viewModel.getClass();
                        // Kind 16 first normalizes the state at its selected index, and every
                        // later step reads that normalized copy rather than the incoming state.
                        EditorUiState normalized = EditorViewModel.normalize(state, selected);
                        int current = normalized.index;
                        ClipDefaults defaults = ClipOps.DEFAULTS;
                        List clips = normalized.clips;
                        TitleKey key = titleLink.key;
                        // added becomes true (flag) only when the clips do not already hold this
                        // title key; the new index then moves one past the current one.
                        added.value = ClipOps.findTitle(clips, key) != null ? false : flag;
                        PairOf split = ClipOps.split(clips, normalized.order, current, titleLink);
                        List items = (List) split.first;
                        List rest = (List) split.second;
                        Iterator iterator = items.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            TitleLink title = ((ClipItem) iterator.next()).title;
                            // Title keys are compared by reference, not with equals. If no item
                            // matches, index ends at -1.
                            if ((title != null ? title.key : null) == key) {
                                break;
                            }
                            index++;
                        }
                        int newIndex = added.value ? current + 1 : current;
                        TitleKey newKey = titleLink.key;
                        EditorUiState withTitles = EditorUiState.copy(normalized, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                                false, null, 0L, 0.0F, false, EditorTool.TITLES, false, 0, false, false, false, 0, 0, 0L, null,
                                null, null, null, null, null, null, false, false, false, null, items, null, 0.0F, false,
                                false, false, false, null, false, null, null, 0L, false, null, null, null, newIndex, null,
                                null, false, false, 0.0F, false, 0, null, 0, rest, 0, false, false, false, false,
                                false, false, null, null, null, null, null, false, false, newKey, null, null, null, 0,
                                false, -1048577, -16777473, 5373947);
                        // The clip id is read from the matching item, so items must contain an
                        // entry with this title key; with index -1 this get throws.
                        int clipId = ((ClipItem) items.get(index)).id;
                        // This second copy runs after withTitles is built because positionFor
                        // needs the updated state to work out the position of the title's item.
                        return EditorUiState.copy(withTitles, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                                false, null, 0L, 0.0F, false, null, false, EditorViewModel.positionFor(withTitles, index), false, false, false, 0, 0,
                                0L, null, null, null, null, null, null, null, false, false, false, null, null, clipId, 0.0F,
                                false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0,
                                null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false,
                                false, false, null, null, null, null, null, false, false, null, null, null, null, 0,
                                false, -4194305, -513, 8388607);
                    }
                case 17:
                    {
                        Pivot fallback = (Pivot) firstArg;
                        EnterSpec enter = (EnterSpec) secondArg;
                        TransformConfig exitConfig = ((ExitSpec) thirdArg).config;
                        int ordinal = ((Phase) o).ordinal();
                        // Kind 17 chooses the pivot by phase ordinal. Phase 0 uses the enter
                        // origin, then the exit origin. Phase 1 uses the fallback. Phase 2 uses
                        // the exit origin, or the centre (0.5, 0.5) if there is none. Any other
                        // phase goes to noWhenBranch.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Failures.noWhenBranch();
                                    return result;
                                }
                                OriginHolder origin = exitConfig.origin;
                                long packed = origin != null ? origin.value : NumberUtil.packPair(0.5F, 0.5F);
                                pivot = new Pivot(packed);
                                result = pivot;
                            } else {
                                pivot = fallback;
                                result = pivot;
                            }
                        } else {
                            OriginHolder origin = enter.config.origin;
                            if (origin != null) {
                                long packed = origin.value;
                                pivot = new Pivot(packed);
                                result = pivot;
                            } else {
                                OriginHolder exitOrigin = exitConfig.origin;
                                if (exitOrigin != null) {
                                    long packed = exitOrigin.value;
                                    pivot = new Pivot(packed);
                                    result = pivot;
                                }
                            }
                        }
                        // A phase that found no origin, including phase 1 with a null fallback,
                        // falls back to the centre. The result is always wrapped in a new Pivot.
                        long packed = result != null ? pivot.packed : NumberUtil.packPair(0.5F, 0.5F);
                        result = new Pivot(packed);
                        return result;
                    }
                case 18:
                    {
                        FocusItem start = (FocusItem) firstArg;
                        FocusHost host = (FocusHost) secondArg;
                        Transform onFound = (Transform) thirdArg;
                        FocusItem candidate = (FocusItem) o;
                        // Kind 18 returns false for the starting item itself, so the search never
                        // stops where it began. Reaching the root is reported through
                        // illegalState, and every other candidate yields onFound's Boolean.
                        if (!Objs.equal(candidate, start)) {
                            if (Objs.equal(candidate, host.root)) {
                                Failures.illegalState("Focus search landed at the root.");
                                return result;
                            }
                            index = ((Boolean) onFound.transform(candidate)).booleanValue() ? 1 : 0;
                        }
                        result = index != 0;
                        return result;
                    }
                case 19:
                    {
                        String entry = (String) firstArg;
                        String groupName = (String) secondArg;
                        PrefKey group = (PrefKey) thirdArg;
                        PrefsEditor prefs = (PrefsEditor) o;
                        Long zero = 0L;
                        PrefKey countKey = RecentStore.COUNT_KEY;
                        PrefKey lastKey = RecentStore.LAST_KEY;
                        String smallestGroup = "";
                        // Kind 19. When the entry matches the last one recorded, only its group
                        // membership may change: it is moved when its current group's name differs
                        // from groupName. The count and the last-entry key stay as they are.
                        if (((String) CommonUtils.getOr(prefs, lastKey, "")).equals(entry)) {
                            PrefKey currentGroup = RecentStore.groupOf(prefs, entry);
                            if (currentGroup != null && !currentGroup.name.equals(groupName)) {
                                PrefKey previousGroup = RecentStore.groupOf(prefs, entry);
                                if (previousGroup != null) {
                                    HashSet remaining = new HashSet<>((Collection) CommonUtils.getOr(prefs, previousGroup, new HashSet<>()));
                                    remaining.remove(entry);
                                    // A group set that becomes empty is removed from the map
                                    // entirely instead of being stored as an empty set.
                                    if (remaining.isEmpty()) {
                                        prefs.checkMutable();
                                        prefs.map.remove(previousGroup);
                                    } else {
                                        prefs.set(previousGroup, remaining);
                                    }
                                }
                                HashSet members = new HashSet<>((Collection) CommonUtils.getOr(prefs, group, new HashSet<>()));
                                members.add(entry);
                                prefs.set(group, members);
                            }
                        } else {
                            long count = (Long) CommonUtils.getOr(prefs, countKey, zero);
                            // at 30 entries the lexicographically smallest one is dropped
                            if (count + 1L == 30L) {
                                long storedCount = (Long) CommonUtils.getOr(prefs, countKey, zero);
                                Set smallestSet = new HashSet<>();
                                String smallest = null;
                                // Every Set-valued preference is scanned, and the smallest string
                                // across all of them is tracked together with the group and set it
                                // came from. Strings that compare equal do not replace the current
                                // choice.
                                for (Map.Entry mapEntry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                    if (mapEntry.getValue() instanceof Set) {
                                        Set value = (Set) mapEntry.getValue();
                                        for (String member : (Set<String>) value) {
                                            if (smallest != null && smallest.compareTo(member) <= 0) {
                                                continue;
                                            }
                                            smallestGroup = ((PrefKey) mapEntry.getKey()).name;
                                            smallest = member;
                                            smallestSet = value;
                                        }
                                    }
                                }
                                HashSet trimmed = new HashSet<>(smallestSet);
                                trimmed.remove(smallest);
                                smallestGroup.getClass();
                                // The trimmed set is written back even when it is now empty. The
                                // stored count is decremented here before the new entry is
                                // counted.
                                prefs.set(new PrefKey(smallestGroup), trimmed);
                                count = storedCount - 1L;
                                prefs.set(countKey, count);
                            }
                            HashSet members = new HashSet<>((Collection) CommonUtils.getOr(prefs, group, new HashSet<>()));
                            members.add(entry);
                            prefs.set(group, members);
                            // Example: a stored count of 29 gives 29 + 1 = 30, so one entry is
                            // evicted, the count drops to 28, and after the add it is stored as 29
                            // again.
                            prefs.set(countKey, count + 1L);
                            prefs.set(lastKey, entry);
                        }
                        return null;
                    }
                case 20:
                    {
                        String description = (String) firstArg;
                        Transform onClick = (Transform) secondArg;
                        ItemRef item = (ItemRef) thirdArg;
                        PropertyReceiver receiver = (PropertyReceiver) o;
                        receiver.getClass();
                        // Kind 20 gives the node a content description, role 0 and a click action
                        // that passes the item to onClick through a kind 20 ActionAdapter.
                        NodeProps.describe(receiver, description);
                        NodeProps.setRole(receiver, 0);
                        NodeProps.setClickAction(receiver, new ActionAdapter(onClick, item, (byte) 20));
                        return done;
                    }
                case 21:
                    {
                        LayerScope layerScope = (LayerScope) firstArg;
                        CanvasScope canvasScope = layerScope.canvasScope;
                        LayerNode layer = (LayerNode) secondArg;
                        Transform block = (Transform) thirdArg;
                        PaintScope scope = (PaintScope) o;
                        // Kind 21 points layerScope at the given layer and temporarily moves the
                        // shared canvasScope context to this draw pass. Each of the three try
                        // blocks resets layerScope.layer on failure, so the previous layer is
                        // restored however the method ends.
                        LayerNode previousLayer = layerScope.layer;
                        layerScope.layer = layer;
                        DrawSurface surface;
                        ScaleInfo savedDensity;
                        Direction savedDirection;
                        DrawSurface savedCanvas;
                        long savedSize;
                        LayerHandle savedLayer;
                        Throwable failure;
                        // point the canvas scope at this draw pass, restoring it afterwards
                        try {
                            ScaleInfo density = scope.context().density();
                            Direction direction = scope.context().direction();
                            surface = scope.context().canvas();
                            long size = scope.context().size();
                            LayerHandle handle = (LayerHandle) scope.context().layer;
                            savedDensity = canvasScope.context.density();
                            savedDirection = canvasScope.context.direction();
                            savedCanvas = canvasScope.context.canvas();
                            savedSize = canvasScope.context.size();
                            PaintContext context = canvasScope.context;
                            savedLayer = (LayerHandle) context.layer;
                            context.setDensity(density);
                            context.setDirection(direction);
                            context.setCanvas(surface);
                            context.setSize(size);
                            context.layer = handle;
                            // The surface is saved only after the context has been switched, and
                            // it is restored before the saved context values are put back.
                            surface.save();
                        } catch (Throwable error) {
                            failure = error;
                            layerScope.layer = previousLayer;
                            throw failure;
                        }
                        try {
                            block.transform(layerScope);
                        } catch (Throwable error) {
                            try {
                                surface.restore();
                                PaintContext context = canvasScope.context;
                                context.setDensity(savedDensity);
                                context.setDirection(savedDirection);
                                context.setCanvas(savedCanvas);
                                context.setSize(savedSize);
                                context.layer = savedLayer;
                                // This rethrow is caught by the catch just below, which resets
                                // layerScope.layer and then lets the block's original exception
                                // propagate.
                                throw error;
                            } catch (Throwable restoreError) {
                                failure = restoreError;
                                layerScope.layer = previousLayer;
                                throw failure;
                            }
                        }
                        try {
                            surface.restore();
                            PaintContext context = canvasScope.context;
                            context.setDensity(savedDensity);
                            context.setDirection(savedDirection);
                            context.setCanvas(savedCanvas);
                            context.setSize(savedSize);
                            context.layer = savedLayer;
                        } catch (Throwable error) {
                            failure = error;
                            layerScope.layer = previousLayer;
                            throw failure;
                        }
                        layerScope.layer = previousLayer;
                        return done;
                    }
                case 22:
                    {
                        OwnerHandle owner = (OwnerHandle) firstArg;
                        EventFilter filter = (EventFilter) secondArg;
                        Transform onEvent = (Transform) thirdArg;
                        EffectScope scope = (EffectScope) o;
                        // Kind 22 registers a lifecycle observer that shares a new holder with the
                        // event callback, and it returns a kind 1 DisposeTask holding the owner,
                        // observer and holder.
                        ObjectHolder holder = new ObjectHolder();
                        EventObserver observer = new EventObserver(filter, holder, onEvent);
                        owner.lifecycle().addObserver(observer);
                        return new DisposeTask(owner, observer, holder, (byte) 1);
                    }
                case 23:
                    return collectMatches(o);
                case 24:
                    {
                        SaveableRegistry registry = (SaveableRegistry) firstArg;
                        SaveableEntry entry = (SaveableEntry) thirdArg;
                        EffectScope scope = (EffectScope) o;
                        KeyMap keys = registry.keys;
                        // Kind 24 accepts each key only once. A new key is taken out of pending,
                        // registered and paired with a kind 2 DisposeTask. A duplicate goes to
                        // failArgument with its message parts, and result stays null.
                        if (!keys.containsKey(secondArg)) {
                            registry.pending.remove(secondArg);
                            keys.put(secondArg, entry);
                            result = new DisposeTask(registry, secondArg, entry, (byte) 2);
                        } else {
                            Checks.failArgument(secondArg, " was used multiple times ", "Key ");
                        }
                        return result;
                    }
                case 25:
                    {
                        HitTester tester = (HitTester) firstArg;
                        HitArea area = (HitArea) secondArg;
                        BooleanHolder hit = (BooleanHolder) thirdArg;
                        PointerChange change = (PointerChange) o;
                        // Kind 25 consumes the pointer change and sets hit when the position falls
                        // inside the area. It never sets hit back to false, so one hit lasts
                        // across later events.
                        if (tester.hits(change.position, area)) {
                            change.consume();
                            hit.value = true;
                        }
                        return done;
                    }
                case 26:
                    return handleFailure(o);
                case 27:
                    return snapToStep(o);
                case 28:
                    return resetValue(o);
                default:
                    {
                        BooleanHolder matched = (BooleanHolder) firstArg;
                        StyleRange target = (StyleRange) secondArg;
                        SpanAttrs style = (SpanAttrs) thirdArg;
                        StyleRange range = (StyleRange) o;
                        StyleRange replaced;
                        // The default kind works across successive calls: matched records whether
                        // the previous range equalled the target. A range that immediately follows
                        // the target and is SpanAttrs with the same start and end is replaced by
                        // the given style, or by a default SpanAttrs when that style is null.
                        if (matched.value) {
                            Object item = range.item;
                            int end = range.end;
                            int start = range.start;
                            if (item instanceof SpanAttrs && start == target.start && end == target.end) {
                                replaced = new StyleRange(start, end,
                                        style == null
                                        ? new SpanAttrs(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535) : style);
                            } else {
                                replaced = range;
                            }
                        } else {
                            replaced = range;
                        }
                        // This is updated after the replacement, for the next call. For example,
                        // if ranges A (equal to the target) and B (SpanAttrs with A's bounds) come
                        // in that order, B is replaced; the first call, with matched false,
                        // returns its range unchanged.
                        matched.value = target.equals(range);
                        return replaced;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds a kind 7 scroll task; the spec argument is not stored.
     */
    public StateTask(ScrollNode node, ScrollSpec spec, CancelableTask task, ScrollContext context) {
        kind = 7;
        first = node;
        second = task;
        third = context;
    }

    /**
     * Builds a kind 10 animation-frame task; the spec argument is not stored.
     */
    public StateTask(FloatHolder previous, Scroller scroller, FloatHolder velocity, AnimSpec spec) {
        kind = 10;
        first = previous;
        second = scroller;
        third = velocity;
    }

    /**
     * Builds a kind 0 draw task. The view goes into second and the node into third, an order that
     * differs from the parameter order, to match what case 0 casts.
     */
    public StateTask(EmbeddedView holder, UiNode node, EmbeddedView view) {
        kind = 0;
        first = holder;
        third = node;
        second = view;
    }

    /**
     * The general constructor for any kind; the caller must order the three objects the way the
     * chosen branch reads them.
     */
    public StateTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The generic cast to T is erased at run time, so the original Throwable, checked or not, is
     * thrown unwrapped. The declared RuntimeException return is never produced; it only lets
     * callers write the call as a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
