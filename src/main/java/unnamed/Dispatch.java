/*
 * Implements ValueMapper as a single class whose transform behaviour is chosen by the kind byte
 * set at construction; payload holds the one object that behaviour needs. Each kind casts payload
 * and the argument to its own types. It then either returns a derived value (text for collections,
 * maps and edit commands, a measurement, a traversal action, or an updated EditState or TitleSpec
 * copy) or performs a side effect and returns Unit.INSTANCE. EditState kinds never mutate their
 * input; they build new states through copyWith$default. Kind 18 creates further instances of this
 * class to walk a tree upward, and any kind without its own case falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.widget.ImageView;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances are immutable: both fields are final and assigned once by a constructor, so a given
 * instance always runs the same branch on the same payload.
 */
public final class Dispatch implements ValueMapper {

    // Selects which of the bodies in transform this instance runs.
    public final byte kind;
    /**
     * The object each branch casts to its own type; pairing a kind with a payload of the wrong
     * type throws ClassCastException when transform runs, not at construction.
     */
    public final Object payload;

    /**
     * Body for kind 28: returns a copy of the EditState argument with the payload Feature2 placed
     * into one field and defaults passed elsewhere; the getClass call rejects a null state with
     * NullPointerException before the copy is attempted.
     */
    private final Object copyWithScheme(Object arg) {
        Feature2 feature2 = ((Feature2) this.payload);
        EditState editState = (EditState) arg;
        Set set = EditorViewModel.KEPT_KEYS;
        editState.getClass();
        return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, feature2, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -32769, 8388607);
    }

    /**
     * Switches on kind; the argument type differs per branch, and branches without a meaningful
     * result return the shared Unit.INSTANCE.
     */
    @Override // unnamed.ValueMapper
    public final Object transform(Object arg) {
        byte mode = this.kind;
        // Kind 23 overwrites this when it picks a clip; zero is the fallback index.
        int clipIndex = 0;
        // Kind 20 returns this value unchanged when the argument is not a GestureHandler.
        boolean accepted = true;
        // Stays null; kind 24 compares against it when the previous state has no selected join.
        String noPath = null;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                // An element that is the payload collection itself prints as a fixed marker, which
                // stops a collection that contains itself from formatting itself again.
                return arg == ((CollectionView) payload) ? "(this Collection)" : String.valueOf(arg);
            case 1:
                SnapshotId snapshotId = (SnapshotId) payload;
                Map.Entry entry = (Map.Entry) arg;
                // Null check only: a null entry throws here rather than later inside getKey.
                entry.getClass();
                Object key = entry.getKey();
                String keyText;
                // Identity comparison with the payload, as in kind 0, so a map holding itself as a
                // key or value prints the marker instead of recursing.
                if (key == snapshotId) {
                    keyText = "(this Map)";
                } else {
                    keyText = String.valueOf(key);
                }
                // The result has the form key=value; an entry mapping 3 to "a" yields "3=a".
                StringBuilder builder = new StringBuilder(keyText);
                builder.append('=');
                Object value = entry.getValue();
                if (value == snapshotId) {
                    return builder.append("(this Map)").toString();
                }
                return builder.append(String.valueOf(value)).toString();
            case 2:
                ConfigHolder configHolder = (ConfigHolder) payload;
                Target2 target2 = (Target2) arg;
                Configuration configuration = (Configuration) ((StateCell) configHolder.configState).getValue();
                BinaryFunction binaryFunction = configHolder.scope;
                // The context held in state wins; LocalLookup.resolve is consulted only when that
                // state holds null.
                Context context = (Context) ((StateCell) configHolder.contextState).getValue();
                if (context == null) {
                    context = (Context) LocalLookup.resolve(configHolder, ComposeErrors.DEFAULT);
                }
                // The target and the resolved context are handed to the holder's scope function;
                // the branch itself produces no value.
                binaryFunction.combine(target2, context);
                return unit;
            case 3:
                PassContext passContext = (PassContext) payload;
                FrameNode frameNode = (FrameNode) arg;
                // A node whose index is Integer.MAX_VALUE is skipped entirely, and the branch
                // still returns Unit.
                if (frameNode.getIndex() != Integer.MAX_VALUE) {
                    if (frameNode.getSettings().enabled) {
                        // While the tree is active, reset runs with the owned flag forced to true,
                        // and the previous flag is restored afterwards, so the node's ownership is
                        // unchanged once the call ends.
                        if (passContext.tree.isActive()) {
                            boolean isOwned = frameNode.isOwned();
                            frameNode.setOwned(true);
                            frameNode.reset();
                            frameNode.setOwned(isOwned);
                        } else {
                            frameNode.reset();
                        }
                    }
                    // Each slot count in the node's settings is applied to the node's own request
                    // before any ancestor is revisited.
                    for (Map.Entry entry2 : (Set<Map.Entry>) frameNode.getSettings().counts.entrySet()) {
                        passContext.apply((SlotKey) entry2.getKey(), ((Number) entry2.getValue()).intValue(), frameNode.getRequest());
                    }
                    // Walks the parent chain of the node's request, recomputing every slot count
                    // for each ancestor.
                    FrameRequest frameRequest = frameNode.getRequest().parent;
                    frameRequest.getClass();
                    // The loop stops on reaching the tree root, so the root itself is not
                    // reapplied; if the chain reaches null first, the getClass call throws
                    // NullPointerException.
                    while (!frameRequest.equals(passContext.tree.getRoot())) {
                        for (SlotKey slotKey : (Set<SlotKey>) passContext.getEntries(frameRequest).keySet()) {
                            passContext.apply(slotKey, passContext.countFor(frameRequest, slotKey), frameRequest);
                        }
                        frameRequest = frameRequest.parent;
                        frameRequest.getClass();
                    }
                }
                return unit;
            case 4:
                StyleHolder styleHolder = (StyleHolder) payload;
                // Measures the payload's style with the renderer given as the argument.
                return ((Renderer) arg).measure(styleHolder.style);
            case 5:
                // Looks up the payload table at the scope's index.
                return ((IntLookup) payload).get(((RenderScope) arg).index);
            case 6:
                TickSource tickSource = (TickSource) payload;
                Component component = (Component) arg;
                // Attaches a middle-anchored cursor stamped with the tick source's current time in
                // milliseconds to the component.
                component.set(SemanticsKeys.CURSOR, new CursorInfo(CursorType.Cursor, tickSource.nowMillis(), HandleAnchor.Middle, true));
                return unit;
            case 7:
                Ripple ripple = (Ripple) payload;
                ripple.draw((DrawTarget) arg);
                return unit;
            case 8:
                StateHolder stateHolder = (StateHolder) payload;
                Canvas2 canvas2 = (Canvas2) arg;
                // The packed long taken from the state value is used directly as a color.
                long color = ((PackedRectangle) stateHolder.getValue()).packed;
                // Drawing is skipped when the color equals all-zero components in sRGB, so a fully
                // transparent black rectangle is never drawn.
                if (!FloatEquality.isSameValue(color, ContextUtils.colorOf(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.SRGB))) {
                    Canvas2.drawRectDefaults(canvas2, color, 0L, 0L, 0.0f, null, 126);
                }
                return unit;
            case 9:
                Source source = (Source) payload;
                Context2 context2 = (Context2) arg;
                return new Wrapper(source, (byte) 3);
            case 10:
                Source2 source2 = (Source2) payload;
                Context2 sourceContext = (Context2) arg;
                return new Wrapper(source2, (byte) 4);
            case 11:
                LayerHost layerHost = ((LayerHostNode) payload);
                FrameResult frameResult = (FrameResult) arg;
                // The export job is launched on the host's scope only while the host is enabled;
                // otherwise the frame result is dropped.
                if (layerHost.enabled) {
                    ClampMath.launch$default(layerHost.getScope(), null, null, new ExportJob(layerHost, frameResult, null, (byte) 5), 3);
                }
                return unit;
            case 12:
                ResultCollector collector = (ResultCollector) payload;
                Target target = (Target) arg;
                // The collector reads the target before finish is called on it; reversing the two
                // would hand the collector an already finished target.
                collector.collect(target);
                target.finish();
                return unit;
            case 13:
                Component component2 = (Component) payload;
                NodeBase nodeBase = (NodeBase) arg;
                nodeBase.getClass();
                NodeImpl nodeImpl = (NodeImpl) nodeBase;
                // The node is marked attached before its owner attaches the component and before
                // NodeHelper.dispatch runs; the branch always answers Boolean.FALSE.
                nodeImpl.attached = true;
                nodeImpl.owner.attach(component2);
                NodeHelper.dispatch(nodeImpl);
                return Boolean.FALSE;
            case 14:
                int[] slots = (int[]) payload;
                ((ImageView) arg).setImageBitmap(null);
                ((ImageView) arg).setTag("");
                // Resets the first element of the shared int array to -1.
                slots[0] = -1;
                return unit;
            case 15:
                Node node = (Node) arg;
                AnimatableState animatableState = (AnimatableState) payload;
                node.getClass();
                // The animatable value must be a Number; its float form is written into the node.
                node.setValue(((Number) animatableState.getValue2()).floatValue());
                return unit;
            case 16:
                CancellationSignal cancellationSignal = (CancellationSignal) payload;
                Throwable error = (Throwable) arg;
                // Only a non-null throwable cancels the signal; a null argument leaves it
                // untouched.
                if (error != null) {
                    cancellationSignal.cancel();
                }
                return unit;
            case 17:
                DataStoreCore dataStoreCore = (DataStoreCore) payload;
                LazyHolder lazyHolder = dataStoreCore.lazy;
                Throwable failure = (Throwable) arg;
                // A failure is reported as an ErrorEvent before the store is closed.
                if (failure != null) {
                    dataStoreCore.events.send(new ErrorEvent(failure));
                }
                // The store is closed only if the lazy holder was already initialized, so this
                // branch never creates a store just to close it.
                if (lazyHolder.isInitialized()) {
                    ((CloseableStore) lazyHolder.getValue()).close();
                }
                return unit;
            case 18:
                ResultHolder resultHolder = (ResultHolder) payload;
                TreeNode treeNode = (TreeNode) arg;
                TraversalAction action;
                // Disabled nodes return SkipSubtreeAndContinueTraversal and keep their links.
                if (treeNode.info.enabled) {
                    TreeNode treeNode2 = treeNode.parent;
                    action = TraversalAction.ContinueTraversal;
                    if (treeNode2 != null) {
                        // A new instance sharing the same holder is run on the parent first, so an
                        // enabled chain detaches from the top down through recursion.
                        Dispatch dispatch = new Dispatch(resultHolder, (byte) 18);
                        // The parent's subtree is visited with that instance only when the parent
                        // itself answered ContinueTraversal.
                        if (dispatch.transform(treeNode2) == action) {
                            MediaUtils.visitSubtreeOfNode(treeNode2, dispatch);
                        }
                    }
                    // Links are cleared after the parent has been handled, because the parent is
                    // read from this node before clearing.
                    treeNode.parent = null;
                    treeNode.owner = null;
                } else {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                return action;
            case 19:
                // The low 32 bits of the packed selection value are read as raw float bits; for
                // example, low bits of 0x3F800000 give 1.0f.
                long selectionLength = LayoutUtils2.selectionLength((ChildHost) arg, false);
                Setter setter = (Setter) payload;
                ChildHost childHost = (ChildHost) arg;
                setter.set(childHost, Float.intBitsToFloat((int) (selectionLength & 0xffffffffL)));
                // Refresh runs after the setter, so the host sees the new value.
                childHost.refresh();
                return unit;
            case 20:
                TransformFunction transformFunction = (TransformFunction) payload;
                Labeled labeled = (Labeled) arg;
                // Only GestureHandler labels reach the payload function; every other label is
                // accepted.
                if (labeled instanceof GestureHandler) {
                    accepted = ((Boolean) transformFunction.transform(labeled)).booleanValue();
                }
                return Boolean.valueOf(accepted);
            case 21:
                EditCommand editCommand = (EditCommand) payload;
                EditCommand editCommand2 = (EditCommand) arg;
                String prefix;
                String description;
                // The command identical to the payload is marked with " > "; all others get three
                // spaces, so the columns line up.
                if (editCommand == editCommand2) {
                    prefix = " > ";
                } else {
                    prefix = "   ";
                }
                // The text commands report only text length and cursor position rather than the
                // text content.
                if (editCommand2 instanceof CommitTextCommand) {
                    CommitTextCommand commitTextCommand = (CommitTextCommand) editCommand2;
                    description = FloatUtil.format("CommitTextCommand(text.length=", commitTextCommand.annotatedText.text.length(), ", newCursorPosition=", commitTextCommand.newCursorPosition, ")");
                } else if (editCommand2 instanceof SetComposingTextCommand) {
                    SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) editCommand2;
                    description = FloatUtil.format("SetComposingTextCommand(text.length=", setComposingTextCommand.annotatedText.text.length(), ", newCursorPosition=", setComposingTextCommand.newCursorPosition, ")");
                } else if (editCommand2 instanceof SelectionCommand) {
                    description = ((SelectionCommand) editCommand2).toString();
                } else if (editCommand2 instanceof DeleteCommand) {
                    description = ((DeleteCommand) editCommand2).toString();
                } else if (editCommand2 instanceof DeleteRangeCommand) {
                    description = ((DeleteRangeCommand) editCommand2).toString();
                } else if (editCommand2 instanceof ComposingRegionCommand) {
                    description = ((ComposingRegionCommand) editCommand2).toString();
                } else if (editCommand2 instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (editCommand2 instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unmatched command types are described by class simple name, with a fixed
                    // fallback when that name is null.
                    String simpleName = ClassNames.classOf(editCommand2.getClass()).getSimpleName();
                    if (simpleName == null) {
                        simpleName = "{anonymous EditCommand}";
                    }
                    description = "Unknown EditCommand: " + simpleName;
                }
                return prefix.concat(description);
            case 22:
                Message2 message2 = (Message2) payload;
                ((Boolean) arg).getClass();
                message2.handler.run();
                return unit;
            case 23:
                SnapMode snapMode = (SnapMode) payload;
                EditState editState = (EditState) arg;
                Set set = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                List list = editState.clips;
                // TRIM becomes PHOTO when the state has custom clips and a title is selected;
                // every other mode passes through.
                SnapMode snapMode2 = snapMode == SnapMode.TRIM && editState.hasCustomClips() && editState.getSelectedTitle() != null ? SnapMode.PHOTO : snapMode;
                EditClip currentClip;
                EditState updated;
                // Clip re-selection happens only when custom clips exist, the current clip is
                // present and titled, and the effective mode is in KEPT_KEYS.
                if (editState.hasCustomClips() && (currentClip = editState.getCurrentClip()) != null && !currentClip.isUntitled() && ArrayUtils2.contains((Iterable) EditorViewModel.KEPT_KEYS, snapMode2)) {
                    // With the first clip selected, the target is index 1 if the first clip
                    // carries an INTRO title, otherwise 0; for four clips with an intro first, the
                    // index is 1.
                    if (editState.getSelectedClipIndex() == 0) {
                        ClipEdge clipEdge = TransitionUtils.DEFAULT_TRANSITION;
                        list.getClass();
                        EditClip editClip = (EditClip) ArrayUtils2.first(list);
                        TitleSpec titleSpec = editClip != null ? editClip.title : null;
                        clipIndex = titleSpec != null && titleSpec.kind == IndicatorType.INTRO ? 1 : 0;
                    } else {
                        ClipEdge clipEdge2 = TransitionUtils.DEFAULT_TRANSITION;
                        list.getClass();
                        // Otherwise the target is the last clip, stepping back one when there are
                        // at least two clips and the last is an OUTRO; with five clips ending in
                        // an outro, the index is 4 - 1 = 3.
                        clipIndex = list.size() - 1;
                        int outroOffset = 0;
                        if (list.size() > 1) {
                            TitleSpec titleSpec2 = ((EditClip) ArrayUtils2.last(list)).title;
                            if ((titleSpec2 != null ? titleSpec2.kind : null) == IndicatorType.OUTRO) {
                                outroOffset = 1;
                            }
                        }
                        clipIndex -= outroOffset;
                    }
                    // A null clip at the chosen index leaves the state unchanged.
                    EditClip editClip2 = (EditClip) ArrayUtils2.getAt(clipIndex, list);
                    if (editClip2 != null) {
                        // The chosen clip is used only if it is untitled and not preparing;
                        // otherwise the state is kept.
                        if (!editClip2.isUntitled() || !editClip2.isNotPreparing()) {
                            editClip2 = null;
                        }
                        if (editClip2 != null) {
                            // Selects that clip by id and moves the position to the clip's
                            // computed start offset.
                            updated = EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, (int) TransitionUtils.computeOffsets(list, editState.getClipStarts())[clipIndex], false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, editClip2.id, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -4194305, -513, 8388607);
                        } else {
                            updated = editState;
                        }
                    } else {
                        updated = editState;
                    }
                } else {
                    updated = editState;
                }
                // The picked title and title panel survive only when the effective mode is TITLES;
                // any other mode clears both.
                IndicatorType indicatorType = editState.pickedTitle;
                SnapMode snapMode3 = SnapMode.TITLES;
                if (snapMode2 != snapMode3) {
                    indicatorType = null;
                }
                MarkType markType = editState.titlePanel;
                if (snapMode2 != snapMode3) {
                    markType = null;
                }
                SnapMode adjustMode = SnapMode.ADJUST;
                // Stores the effective mode, and switches the adjust group to LIGHT only when
                // entering ADJUST from a different tool; otherwise the current group is kept.
                EditState result = EditState.copyWith$default(updated, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, snapMode2, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, snapMode2 == adjustMode && editState.tool != adjustMode ? Feature2.LIGHT : editState.adjustGroup, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, indicatorType, markType, null, null, 0, false, -1048577, -98429, 7884543);
                // Without custom clips, no trim position conversion is needed.
                if (!editState.hasCustomClips()) {
                    return result;
                }
                int selectedClipIndex = updated.getSelectedClipIndex();
                // Entering trim: the position is converted into the selected clip's timeline.
                if (!editState.isTrimActive() && result.isTrimActive()) {
                    int trimPosition;
                    // If the current clip is the selected one, the position is mapped through
                    // positionAtTime; otherwise the current clip's start is used, and that clip
                    // must be non-null.
                    if (updated.getCurrentClipIndex() == selectedClipIndex) {
                        ClipEdge clipEdge3 = TransitionUtils.DEFAULT_TRANSITION;
                        trimPosition = TransitionUtils.positionAtTime(list, selectedClipIndex, updated.positionMs, editState.getClipStarts());
                    } else {
                        EditClip activeClip = updated.getCurrentClip();
                        activeClip.getClass();
                        trimPosition = activeClip.startMs;
                    }
                    return EditState.copyWith$default(result, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, trimPosition, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -4194305, -1, 8388607);
                }
                // Leaving trim with a valid selection converts the position back into overall
                // time; every other transition returns the result unchanged.
                if (!editState.isTrimActive() || result.isTrimActive() || selectedClipIndex < 0) {
                    return result;
                }
                ClipEdge clipEdge4 = TransitionUtils.DEFAULT_TRANSITION;
                return EditState.copyWith$default(result, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, (int) TransitionUtils.timeAtPosition(list, selectedClipIndex, editState.positionMs, editState.getClipStarts()), false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -4194305, -1, 8388607);
            case 24:
                SegmentRef segmentRef = (SegmentRef) payload;
                EditState editState2 = (EditState) arg;
                Set set2 = EditorViewModel.KEPT_KEYS;
                editState2.getClass();
                // The segment reference is kept only if its index lies within [0, size) of the
                // entries for its binding; a null or out-of-range reference becomes null.
                if (segmentRef != null) {
                    BindingState bindingState = segmentRef.binding;
                    bindingState.getClass();
                    int size = editState2.getEntriesForKind(bindingState).size();
                    if (segmentRef.index < 0 || segmentRef.index >= size) {
                        segmentRef = null;
                    }
                } else {
                    segmentRef = null;
                }
                // Stores the validated reference in a new state.
                EditState editState3 = EditState.copyWith$default(editState2, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, segmentRef, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -125, 8388607);
                SoundPart selectedJoin = editState3.getSelectedJoin();
                String selectedPath = selectedJoin != null ? selectedJoin.path : null;
                SoundPart previousJoin = editState2.getSelectedJoin();
                // When the selected join's path differs from the previous state's, one more copy
                // of the new state is returned; otherwise the new state is returned as is.
                if (!Objects2.areEqual(selectedPath, previousJoin != null ? previousJoin.path : noPath)) {
                    return EditState.copyWith$default(editState3, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -262145, 8388607);
                }
                return editState3;
            case 25:
                TitleGroup titleGroup = (TitleGroup) payload;
                EditState editState4 = (EditState) arg;
                Set set3 = EditorViewModel.KEPT_KEYS;
                editState4.getClass();
                IndicatorType titleSheet = editState4.titleSheet;
                // Nothing changes while no title sheet is set.
                if (titleSheet != null) {
                    Map map = editState4.titleGroups;
                    Map newMap;
                    // A null group removes the sheet's entry from the map.
                    if (titleGroup == null) {
                        newMap = MapOps.without(titleSheet, map);
                    } else if (map.isEmpty()) {
                        newMap = Collections.singletonMap(titleSheet, titleGroup);
                    } else {
                        // Otherwise the map is copied into a LinkedHashMap, which keeps insertion
                        // order, and the sheet entry is added or replaced; the state's existing
                        // map is not modified.
                        AbstractMap linkedMap = new LinkedHashMap<>(map);
                        linkedMap.put(titleSheet, titleGroup);
                        newMap = linkedMap;
                    }
                    editState4 = EditState.copyWith$default(editState4, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, newMap, 0, false, -1, -1, 7340031);
                }
                return editState4;
            case 26:
                Quality quality = (Quality) payload;
                EditState editState5 = (EditState) arg;
                Set set4 = EditorViewModel.KEPT_KEYS;
                editState5.getClass();
                // Returns a copy of the state with the payload quality set.
                return EditState.copyWith$default(editState5, 0, 0, 0, 0, null, quality, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -33, -1, 8388607);
            case 27:
                TitleTone titleTone = (TitleTone) payload;
                TitleSpec titleSpec3 = (TitleSpec) arg;
                Set set5 = EditorViewModel.KEPT_KEYS;
                titleSpec3.getClass();
                // Returns a copy of the title spec with the payload tone set.
                return TitleSpec.copy$default(titleSpec3, null, null, null, titleTone, null, 0L, 223);
            case 28:
                // Kind 28 is handled in copyWithScheme.
                return copyWithScheme(arg);
            default:
                // Any kind not matched above, including negative byte values, lands here and
                // stores the payload animation phase in a copy of the state.
                AnimationPhase animationPhase = (AnimationPhase) payload;
                EditState editState6 = (EditState) arg;
                Set set6 = EditorViewModel.KEPT_KEYS;
                editState6.getClass();
                return EditState.copyWith$default(editState6, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, animationPhase, false, false, null, null, null, null, 0, false, -1, -1, 8372223);
        }
    }

    /**
     * General constructor: the caller is responsible for pairing the kind with a payload of the
     * matching type.
     */
    public Dispatch(Object obj, byte kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Builds a kind-21 instance whose payload is the edit command that the formatter marks with "
     * > ".
     */
    public Dispatch(EditCommand editCommand, RetryPolicy retryPolicy) {
        this.kind = (byte) 21;
        this.payload = editCommand;
    }
}
