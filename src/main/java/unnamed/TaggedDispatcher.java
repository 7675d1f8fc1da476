/*
 * Holds a single one-argument function object that does many small, unrelated jobs, chosen by a
 * byte tag fixed at construction. Each call to invoke switches on the tag, casts the stored
 * capture and the argument to the types that branch expects, and returns a string, a new object, a
 * traversal decision, an updated editor state or the shared unit result. The branches share
 * nothing except a few locals declared before the switch. Callers must pair each tag with a
 * capture and argument of the matching types, or the casts throw ClassCastException. Several high
 * tags turn one EditorState into another by calling EditorState.copy with long, fixed argument
 * lists.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One-argument function whose behaviour is selected by {@link #id}; {@link #capture} is the captured value. */
public final class TaggedDispatcher implements SingleArgFunction {
    /**
     * Selects the branch of invoke; it is set once by a constructor and never changes, so one
     * instance always does the same job.
     */
    public final byte id;
    /**
     * The value the selected branch works on, such as a map, a node or an editor tool; its real
     * type depends on id and is recovered by a cast inside invoke.
     */
    public final Object capture;

    /**
     * Always creates a tag-22 instance, so the edit operation passed here becomes the one the
     * edit-command formatter marks as current.
     */
    public TaggedDispatcher(EditOperation current, ConstructorMarker marker) {
        id = 22;
        capture = current;
    }

    /**
     * The argument's expected type also depends on id; a tag outside 0 to 28 falls through to the
     * default branch, which adds an audio track.
     */
    @Override
    public final Object invoke(Object arg) {
        byte kind = id;
        // Starts at 0 and is changed only by tag 27, which uses it as the clip index to jump to.
        int clipIndex = 0;
        // Used only by tag 21 as the answer for elements that are not FilterableElement.
        boolean fallback = true;
        // Always null; tag 28 compares against it when there was no previous track.
        String absent = null;
        // Returned by every branch that only has side effects.
        UnitResult unit = UnitResult.INSTANCE;
        Object captured = capture;
        switch (kind) {
            case 0:
                // Prints the collection itself as a fixed marker instead of calling String.valueOf
                // on it, which would format the same collection again without end when it contains
                // itself.
                return arg == (BaseCollection) captured ? "(this Collection)" : String.valueOf(arg);
            case 1:
                {
                    // Formats one map entry as key=value, replacing a key or value that is the map
                    // itself with a marker so a self-containing map does not recurse. For example,
                    // a key "a" with the map as its value gives "a=(this Map)".
                    BaseMap map = (BaseMap) captured;
                    Map.Entry entry = (Map.Entry) arg;
                    Object key = entry.getKey();
                    String keyText = key == map ? "(this Map)" : String.valueOf(key);
                    StringBuilder builder = new StringBuilder(keyText).append('=');
                    Object value = entry.getValue();
                    return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 2:
                {
                    ContextAwareNode node = (ContextAwareNode) captured;
                    UpdateScope scope = (UpdateScope) arg;
                    Configuration configuration = (Configuration) ((ObservableState) node.configurationState).getValue();
                    // The callback receives the update scope plus a context: the node's own
                    // context state if it holds one, otherwise the node-local current context.
                    TwoArgFunction callback = node.onUpdate;
                    Context context = (Context) ((ObservableState) node.contextState).getValue();
                    callback.invoke(scope, context == null
                            ? (Context) NodeLocals.currentValueOf(node, AndroidLocals.localContext)
                            : context);
                    return unit;
                }
            case 3:
                {
                    // Gathers one child's alignment lines into the calculator. Children whose
                    // placeOrder equals Integer.MAX_VALUE are skipped entirely, and their lines
                    // are not added.
                    AlignmentLinesCalculator calculator = (AlignmentLinesCalculator) captured;
                    AlignmentLinesOwner child = (AlignmentLinesOwner) arg;
                    if (child.placeOrder() != Integer.MAX_VALUE) {
                        // The child is laid out again only when its alignment lines are marked
                        // dirty, so clean children add the values they already have.
                        if (child.alignmentLines().dirty) {
                            if (calculator.owner.isPlacingForAlignment()) {
                                // While the owner is placing for alignment, the child is forced
                                // into the same mode for its layout pass, and its own earlier flag
                                // is restored afterwards so the state does not leak.
                                boolean placing = child.isPlacingForAlignment();
                                child.setPlacingForAlignment(true);
                                child.layoutChildren();
                                child.setPlacingForAlignment(placing);
                            } else {
                                child.layoutChildren();
                            }
                        }
                        // Each of the child's lines is first recorded relative to the child's
                        // inner coordinator.
                        for (Map.Entry entry : (Set<Map.Entry>) child.alignmentLines().lines.entrySet()) {
                            calculator.addAlignmentLine((AlignmentLine) entry.getKey(),
                                    ((Number) entry.getValue()).intValue(), child.innerCoordinator());
                        }
                        // Then it walks the wrappedBy chain outward, adding each coordinator's
                        // lines at their positions. The loop stops only when it reaches the
                        // owner's inner coordinator, so that coordinator must lie on the child's
                        // chain.
                        Coordinator coordinator = child.innerCoordinator().wrappedBy;
                        while (!coordinator.equals(calculator.owner.innerCoordinator())) {
                            for (AlignmentLine line : (Set<AlignmentLine>) calculator.linesFor(coordinator).keySet()) {
                                calculator.addAlignmentLine(line, calculator.positionFor(coordinator, line), coordinator);
                            }
                            coordinator = coordinator.wrappedBy;
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    ElementHolder holder = (ElementHolder) captured;
                    // Appends the holder's element to the chain passed in and returns whatever
                    // then produces.
                    return ((ElementChain) arg).then(holder.element);
                }
            case 5:
                // Looks up the argument's key through the captured resolver and returns the result
                // unchanged.
                return ((Resolver) captured).resolve(((ResolvableItem) arg).key);
            case 6:
                {
                    CursorPositionProvider provider = (CursorPositionProvider) captured;
                    SemanticsReceiver receiver = (SemanticsReceiver) arg;
                    // Publishes a cursor handle at the provider's current position, anchored in
                    // the middle, with the last HandleInfo flag set to true.
                    SemanticsKey key = SelectionSemantics.handleInfoKey;
                    long position = provider.position();
                    HandleAnchor anchor = HandleAnchor.Middle;
                    HandleType handle = HandleType.Cursor;
                    receiver.set(key, new HandleInfo(handle, position, anchor, true));
                    return unit;
                }
            case 7:
                ((ValueSink) captured).accept((SinkValue) arg);
                return unit;
            case 8:
                {
                    // Tags 8 and 9 ignore the argument and wrap the capture in a new TaggedLambda
                    // with tag 3 or 5.
                    CapturedSource source = (CapturedSource) captured;
                    return new TaggedLambda(source, (byte) 3);
                }
            case 9:
                {
                    CapturedState state = (CapturedState) captured;
                    return new TaggedLambda(state, (byte) 5);
                }
            case 10:
                {
                    // A launch is made only while the node is attached. Once it is detached,
                    // pending events are dropped instead of starting coroutine work.
                    ModifierNode node = (LaunchingNode) captured;
                    PendingEvent event = (PendingEvent) arg;
                    if (node.isAttached) {
                        Coroutines.launch(node.coroutineScope(), null, null,
                                new TaggedSuspendBlock(node, event, null, (byte) 5), 3);
                    }
                    return unit;
                }
            case 11:
                {
                    // The observer is registered before onRegistered runs, so the callback already
                    // finds itself in the registry.
                    ObserverRegistry registry = (ObserverRegistry) captured;
                    RegisteredObserver observer = (RegisteredObserver) arg;
                    registry.register(observer);
                    observer.onRegistered();
                    return unit;
                }
            case 12:
                {
                    SemanticsReceiver receiver = (SemanticsReceiver) captured;
                    TraversableNode traversable = (TraversableNode) arg;
                    // Marks the semantics node dirty, applies its properties block to the captured
                    // receiver, and then invalidates semantics so the change is picked up. It
                    // always returns Boolean.FALSE to its caller.
                    SemanticsModifierNode node = (SemanticsModifierNode) traversable;
                    node.isDirty = true;
                    node.properties.invoke(receiver);
                    NodeInvalidation.invalidateSemantics(node);
                    return Boolean.FALSE;
                }
            case 13:
                {
                    TableConfig config = (TableConfig) captured;
                    // Returns one of two fixed labels chosen by the config's byCell flag.
                    return config.byCell ? "cell" : "row";
                }
            case 14:
                {
                    AnimatedValue animated = (AnimatedValue) captured;
                    LayerScope layer = (LayerScope) arg;
                    // Reads the animated value when called, not when the function is made, so each
                    // call applies the current float to the layer.
                    layer.applyValue(((Number) animated.currentValue()).floatValue());
                    return unit;
                }
            case 15:
                {
                    EntryCollector collector = (EntryCollector) captured;
                    GridEntry entry = (GridEntry) arg;
                    // Stores each grid entry in the collector under its key, boxing both through
                    // Values.box.
                    collector.put(Values.box(entry.key), Values.box(entry));
                    return unit;
                }
            case 16:
                {
                    KeySet keys = (KeySet) captured;
                    GridEntry entry = (GridEntry) arg;
                    // Records only the entry's key; the rest of the entry is not kept.
                    keys.add(entry.key);
                    return unit;
                }
            case 17:
                {
                    CancellationSignal signal = (CancellationSignal) captured;
                    // A non-null throwable cancels the signal; a null argument leaves it
                    // untouched.
                    if ((Throwable) arg != null) {
                        signal.cancel();
                    }
                    return unit;
                }
            case 18:
                {
                    ConnectionHolder holder = (ConnectionHolder) captured;
                    // On completion, a non-null error is posted as a Failure event first. The
                    // connection is closed only if its lazy value was already created, so no
                    // connection is opened just to be closed.
                    LazyValue connection = holder.lazyConnection;
                    Throwable error = (Throwable) arg;
                    if (error != null) {
                        holder.events.post(new Failure(error));
                    }
                    if (connection.isInitialized()) {
                        ((CloseableConnection) connection.getValue()).close();
                    }
                    return unit;
                }
            case 19:
                {
                    TraversalEvent event = (TraversalEvent) captured;
                    HandlerNode handlerNode = (HandlerNode) arg;
                    TraversalAction action;
                    // A detached handler node makes the traversal skip its subtree and go on.
                    if (!handlerNode.node.isAttached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        // An attached node has its active handler run once with the event. The
                        // handler and its pending value are then cleared, so a later traversal
                        // does not deliver to it again.
                        EventHandler handler = handlerNode.activeHandler;
                        if (handler != null) {
                            handler.handle(event);
                        }
                        handlerNode.activeHandler = null;
                        handlerNode.pendingValue = null;
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
            case 20:
                {
                    PositionListener listener = (PositionListener) captured;
                    PointerChange change = (PointerChange) arg;
                    // the float packed into the low 32 bits of the position change
                    listener.onPosition(change,
                            Float.intBitsToFloat((int) (PointerChanges.positionChange(change, false) & 0xffffffffL)));
                    // The change is consumed after the listener sees it, so other handlers of the
                    // same change can tell it was already used.
                    change.consume();
                    return unit;
                }
            case 21:
                {
                    ElementFilter filter = (ElementFilter) captured;
                    Element element = (Element) arg;
                    // Only FilterableElement instances are put through the filter; every other
                    // element passes with true.
                    return element instanceof FilterableElement
                            ? ((Boolean) filter.invoke(element)).booleanValue()
                            : fallback;
                }
            case 22:
                {
                    EditOperation current = (EditOperation) captured;
                    EditOperation command = (EditOperation) arg;
                    // Formats one edit command as a log line. The prefix " > " marks the command
                    // that is identical, by reference, to the captured current operation, and
                    // other lines get three spaces so the text lines up.
                    String marker = current == command ? " > " : "   ";
                    int length;
                    int newCursorPosition;
                    String prefix;
                    String description;
                    // Commit and set-composing commands print text length and cursor position. For
                    // example, a commit of "hello" with newCursorPosition 1 yields
                    // "CommitTextCommand(text.length=5, newCursorPosition=1)".
                    if (command instanceof CommitTextEdit) {
                        CommitTextEdit commit = (CommitTextEdit) command;
                        length = commit.annotatedText.text.length();
                        newCursorPosition = commit.newCursorPosition;
                        prefix = "CommitTextCommand(text.length=";
                        description = StringJoins.join(prefix, length, ", newCursorPosition=", newCursorPosition, ")");
                    } else if (!(command instanceof SetComposingTextEdit)) {
                        // The remaining known command types use their own toString, or a fixed
                        // name when they carry no fields worth printing.
                        if (command instanceof ComposingRegionEdit) {
                            description = ((ComposingRegionEdit) command).toString();
                        } else if (command instanceof DeleteSurroundingEdit) {
                            description = ((DeleteSurroundingEdit) command).toString();
                        } else if (command instanceof DeleteCodePointsEdit) {
                            description = ((DeleteCodePointsEdit) command).toString();
                        } else if (command instanceof SelectionEdit) {
                            description = ((SelectionEdit) command).toString();
                        } else if (command instanceof FinishComposingEdit) {
                            description = "FinishComposingTextCommand()";
                        } else if (command instanceof DeleteAllEdit) {
                            description = "DeleteAllCommand()";
                        } else {
                            // Any other type is reported by its simple class name, and "{anonymous
                            // EditCommand}" is used when that name is null.
                            String simpleName = ClassInfo.of(command.getClass()).simpleName();
                            description = "Unknown EditCommand: "
                                    .concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                        }
                    } else {
                        SetComposingTextEdit composing = (SetComposingTextEdit) command;
                        length = composing.annotatedText.text.length();
                        newCursorPosition = composing.newCursorPosition;
                        prefix = "SetComposingTextCommand(text.length=";
                        description = StringJoins.join(prefix, length, ", newCursorPosition=", newCursorPosition, ")");
                    }
                    return marker.concat(description);
                }
            case 23:
                {
                    ToggleHandler handler = (ToggleHandler) captured;
                    handler.action.perform();
                    return unit;
                }
            case 24:
                {
                    ToneScreenState state = (ToneScreenState) captured;
                    // The argument is an index into ToneOptions.all; an index outside that list
                    // throws from get before any update is made.
                    int index = (Integer) arg;
                    EditorViewModel viewModel = state.viewModel;
                    Tone tone = ((ToneOption) ToneOptions.all.get(index)).tone;
                    // The view model is updated through a TaggedStateUpdate with tag 4 that
                    // carries the chosen tone.
                    EditorViewModel.update(viewModel, new TaggedStateUpdate(tone, (byte) 4), 3);
                    return unit;
                }
            case 25:
                {
                    TextLabelHolder holder = (TextLabelHolder) captured;
                    SemanticsReceiver receiver = (SemanticsReceiver) arg;
                    // Sets the semantics label from the holder's label.
                    SemanticsProperties.setLabel(receiver, holder.label);
                    return unit;
                }
            case 26:
                {
                    // Of the computed values, only the openPanel slot of the copy is filled, with
                    // the toggled panel.
                    Panel panel = (Panel) captured;
                    EditorState state = (EditorState) arg;
                    Set segmentTools = EditorViewModel.segmentTools;
                    // selecting the open panel again closes it
                    return EditorState.copy(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null,
                            false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                            null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F,
                            false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                            null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0,
                            false, false, false, false, false, false, null, null, null, panel == state.openPanel ? null : panel, null,
                            false, false, false, null, null, null, null, 0, false, -1, -1, -10485761);
                }
            case 27:
                {
                    // Switches the editor to the captured tool, which may jump the playhead to a
                    // clip, reset some title and tone state, and convert the position between
                    // global and per-clip time.
                    EditorTool tool = (EditorTool) captured;
                    EditorState state = (EditorState) arg;
                    Set segmentTools = EditorViewModel.segmentTools;
                    List clips = state.clips;
                    // With clips present and a trim range already set, asking for TRIM switches to
                    // PHOTO instead.
                    if (tool == EditorTool.TRIM && state.hasClips() && state.trimRange() != null) {
                        tool = EditorTool.PHOTO;
                    }
                    Clip current;
                    EditorState positioned;
                    // The jump runs only when the current clip is not generated and the tool is
                    // one of the segment tools.
                    if (state.hasClips() && (current = state.currentClip()) != null && !current.isGenerated()
                            && ListUtils.contains((Iterable) EditorViewModel.segmentTools, tool)) {
                        // skip an intro clip at the start or an outro clip at the end
                        if (state.currentClipIndex() == 0) {
                            // From the first clip, the target is index 1 when the first clip's
                            // title is an intro, and 0 otherwise.
                            TimelineDefaults defaults = Timeline.DEFAULTS;
                            Clip first = (Clip) ListUtils.firstOrNull(clips);
                            TitleInfo title;
                            TitleKind titleKind;
                            if (first != null && (title = first.title) != null) {
                                titleKind = title.kind;
                            } else {
                                titleKind = null;
                            }
                            if (titleKind == TitleKind.INTRO) {
                                clipIndex = 1;
                            }
                        } else {
                            TimelineDefaults defaults = Timeline.DEFAULTS;
                            // From any other clip, the target is the last index, or one before it
                            // when there are at least two clips and the last one's title is an
                            // outro. For example, five clips ending in an outro give 4 - 1 = 3.
                            int lastIndex = clips.size() - 1;
                            if (clips.size() > 1) {
                                TitleInfo title = ((Clip) ListUtils.last(clips)).title;
                                if ((title != null ? title.kind : null) == TitleKind.OUTRO) {
                                    clipIndex = 1;
                                }
                            }
                            clipIndex = lastIndex - clipIndex;
                        }
                        // If the index is past the end, getOrNull gives null and the state is left
                        // alone.
                        Clip target = (Clip) ListUtils.getOrNull(clipIndex, clips);
                        if (target != null) {
                            // The target is used only if it is both generated and editable.
                            if (!target.isGenerated() || !target.isEditable()) {
                                target = null;
                            }
                            if (target != null) {
                                int targetId = target.id;
                                // The position is set to the target clip's start offset from
                                // Timeline.startOffsets, and the target's id is recorded.
                                positioned = EditorState.copy(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null,
                                        null, null, false, null, 0L, 0.0F, false, null, false,
                                        (int) Timeline.startOffsets(clips, state.timeUnit())[clipIndex], false, false, false, false, false, 0, 0, 0L, null,
                                        null, null, null, null, null, null, false, false, false, null, null, targetId, 0.0F,
                                        false, false, false, false, false, null, false, null, null, null, null, null,
                                        0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0,
                                        null, 0, null, 0, false, false, false, false, false, false, null, null, null,
                                        null, null, false, false, false, null, null, null, null, 0, false, -8388609,
                                        -4097, -1);
                            } else {
                                positioned = state;
                            }
                        } else {
                            positioned = state;
                        }
                    } else {
                        positioned = state;
                    }
                    // The position is read from the state after any jump but before the tool
                    // changes, because the time conversion below needs the value in the old unit.
                    int position = positioned.position;
                    TitleKind currentKind = state.titleKind;
                    EditorTool titles = EditorTool.TITLES;
                    // Title kind and style are kept only when the new tool is TITLES; any other
                    // tool clears them.
                    TitleKind keptKind = tool == titles ? currentKind : null;
                    TitleStyle currentStyle = state.titleStyle;
                    TitleStyle keptStyle = tool == titles ? currentStyle : null;
                    EditorTool adjust = EditorTool.ADJUST;
                    // Entering ADJUST from a different tool resets the tone to Tone.LIGHT. Staying
                    // in ADJUST, or choosing another tool, keeps the current tone.
                    EditorState updated = EditorState.copy(positioned, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                            null, false, null, 0L, 0.0F, false, tool, false, 0, false, false, false, false, false, 0, 0,
                            0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F,
                            false, false, false, false, false, tool == adjust && state.tool != adjust ? Tone.LIGHT : state.tone, false, null,
                            null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false,
                            0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                            null, null, null, false, false, false, keptKind, keptStyle, null, null, 0, false, -2097153, -1573857,
                            -246480897);
                    if (state.hasClips()) {
                        int currentIndex = positioned.currentClipIndex();
                        // When the new tool switches to clip-relative time, the position becomes
                        // an offset inside the current clip. If the position does not fall in that
                        // clip, the clip's stored offset is used instead.
                        if (!state.usesClipTime() && updated.usesClipTime()) {
                            int clipOffset;
                            if (positioned.clipIndexAt(position) == currentIndex) {
                                TimelineDefaults defaults = Timeline.DEFAULTS;
                                clipOffset = Timeline.offsetInClip(clips, currentIndex, position, state.timeUnit());
                            } else {
                                Clip currentClip = positioned.currentClip();
                                clipOffset = currentClip.offset;
                            }
                            updated = EditorState.copy(updated, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                                    null, false, null, 0L, 0.0F, false, null, false, clipOffset, false, false, false, false,
                                    false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false,
                                    null, null, null, 0.0F, false, false, false, false, false, null, false, null, null,
                                    null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false,
                                    0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                                    null, null, null, null, false, false, false, null, null, null, null, 0, false,
                                    -8388609, -1, -1);
                        } else if (state.usesClipTime() && !updated.usesClipTime() && currentIndex >= 0) {
                            // When leaving clip-relative time with a valid current index, the old
                            // clip offset is turned back into a global position through
                            // Timeline.globalOffset.
                            TimelineDefaults defaults = Timeline.DEFAULTS;
                            updated = EditorState.copy(updated, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                                    null, false, null, 0L, 0.0F, false, null, false,
                                    (int) Timeline.globalOffset(clips, currentIndex, state.position, state.timeUnit()), false, false, false, false, false, 0, 0, 0L,
                                    null, null, null, null, null, null, null, false, false, false, null, null, null,
                                    0.0F, false, false, false, false, false, null, false, null, null, null, null, null,
                                    0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0,
                                    null, 0, null, 0, false, false, false, false, false, false, null, null, null, null,
                                    null, false, false, false, null, null, null, null, 0, false, -8388609, -1, -1);
                        }
                    }
                    return updated;
                }
            case 28:
                {
                    // Applies a track selection. A selection whose index is outside the matching
                    // track list is dropped; for example, index 3 with two tracks of that kind
                    // gives null.
                    Selection selection = (Selection) captured;
                    EditorState state = (EditorState) arg;
                    Set segmentTools = EditorViewModel.segmentTools;
                    if (selection != null) {
                        TrackKind trackKind = selection.kind;
                        int size = state.tracksOf(trackKind).size();
                        int index = selection.index;
                        if (index < 0 || index >= size) {
                            selection = null;
                        }
                    } else {
                        selection = null;
                    }
                    EditorState selected = EditorState.copy(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                            null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0,
                            0L, null, null, null, null, null, selection, null, false, false, false, null, null, null, 0.0F,
                            false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                            null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0,
                            false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                            null, null, null, null, 0, false, -1, -993, -1);
                    // If the selection changes which audio source is current, including to or from
                    // none, a further copy of the selected state is returned; otherwise the
                    // selected state is returned as is.
                    AudioTrack selectedTrack = selected.currentTrack();
                    String selectedSource = selectedTrack != null ? selectedTrack.source : null;
                    AudioTrack previousTrack = state.currentTrack();
                    return !Equality.areEqual(selectedSource, previousTrack != null ? previousTrack.source : absent)
                            ? EditorState.copy(selected, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                            null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0,
                            0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F,
                            false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                            null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0,
                            false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                            null, null, null, null, 0, false, -1, -33554433, -1) : selected;
                }
            default:
                {
                    // Puts an added audio track into the state, replacing the pending track if one
                    // exists, or else any track with the same id.
                    AudioTrack added = (AudioTrack) captured;
                    long addedId = added.id;
                    EditorState state = (EditorState) arg;
                    Set segmentTools = EditorViewModel.segmentTools;
                    EditorTool currentTool = state.tool;
                    Long pending = state.pendingTrackId;
                    // Any track whose id matches the pending id or the added id is removed. For
                    // example, pending 7 and added 9 over tracks 7, 8 and 9 keeps only 8.
                    long replacedId = pending != null ? pending.longValue() : addedId;
                    Iterable tracks = state.tracks;
                    ArrayList kept = new ArrayList<>();
                    for (Object item : tracks) {
                        long trackId = ((AudioTrack) item).id;
                        if (trackId != replacedId && trackId != addedId) {
                            kept.add(item);
                        }
                    }
                    // The added track is appended and the list is sorted with a TaggedComparator
                    // of tag 11, so where the new track lands depends on that order.
                    List sorted = ListUtils.sortedWith(ListUtils.plus(kept, added), new TaggedComparator((byte) 11));
                    TrackKind voice = TrackKind.VOICE;
                    EditorTool audio = EditorTool.AUDIO;
                    Selection selection;
                    // In the AUDIO tool the new track becomes the selected voice track at its
                    // sorted index. Otherwise the old selection is kept, unless it was a voice
                    // selection, whose index could now point to a different track.
                    if (currentTool == audio) {
                        int indexOf = sorted.indexOf(added);
                        selection = new Selection(voice, indexOf);
                    } else {
                        selection = state.selection;
                        if ((selection != null ? selection.kind : null) == voice) {
                            selection = null;
                        }
                    }
                    Integer highlighted;
                    float[] waveform;
                    // The AUDIO tool also clears the highlighted index and the waveform; other
                    // tools carry both over unchanged.
                    if (currentTool == audio) {
                        highlighted = null;
                        waveform = null;
                    } else {
                        highlighted = state.highlightedIndex;
                        waveform = state.waveform;
                    }
                    return EditorState.copy(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null,
                            false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                            null, null, null, null, sorted, selection, highlighted, false, false, false, null, null, null, 0.0F,
                            false, false, false, false, false, null, false, null, null, null, null, waveform, 0L, false, null,
                            null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false,
                            false, false, false, false, false, null, null, null, null, null, false, false, false, null,
                            null, null, null, 0, false, -1, -33555569, -1);
                }
        }
    }

    /**
     * General constructor: the caller must pass a capture whose type matches the branch that this
     * id selects.
     */
    public TaggedDispatcher(Object capture, byte id) {
        this.id = id;
        this.capture = capture;
    }
}
