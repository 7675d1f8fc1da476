/*
 * A single callback whose invoke behaviour is chosen by mode. The fields first, second and flag
 * carry the inputs for each mode, and the invoke argument is the object that mode acts on. Mode 0
 * sets up a toggle item and mode 2 taps a clip, then dismisses. Modes 1 and 5 announce a replace
 * action and then hand a project to an actions handler. Mode 3 inserts a placeholder clip into an
 * edit state, mode 4 installs scroll actions, and mode 6 places an item with an offset. Any other
 * mode sets up a custom-action item.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ModeSwitchFunction implements ValueCallback {
    /**
     * Picks the branch in invoke. The named constructors fix modes 5, 1 and 3, and the two generic
     * ones take the mode as their last argument.
     */
    public final byte mode;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Fixes mode 5: first is the ProjectsViewModel and second the listener that receives
     * "replace".
     */
    public ModeSwitchFunction(
            ValueCallback videoStartListener, ProjectsViewModel playerManager, boolean replace) {
        this.mode = 5;
        this.second = videoStartListener;
        this.first = playerManager;
        this.flag = replace;
    }

    public ModeSwitchFunction(Context context, TextSink intentSender, boolean replace) {
        this.mode = 1;
        this.first = context;
        this.second = intentSender;
        this.flag = replace;
    }

    public ModeSwitchFunction(Object first, boolean flag, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * The byte argument becomes the mode and the boolean becomes flag, whatever the parameter
     * names say.
     */
    public ModeSwitchFunction(boolean platformService, Object first, Object iconResLabel, byte replace) {
        this.mode = replace;
        this.flag = platformService;
        this.first = first;
        this.second = iconResLabel;
    }

    /**
     * Fixes mode 3: owner receives the placeholder id, and time is an optional clip id to insert
     * after.
     */
    public ModeSwitchFunction(OwnerState owner, EditorViewModel vm, boolean b, Integer time) {
        this.mode = 3;
        this.first = owner;
        this.flag = b;
        this.second = time;
    }

    @Override
    public final Object invoke(Object origin) {
        switch (mode) {
            case 0 -> {
                final String productId = (String) first;
                final ValueCallback replace = (ValueCallback) second;
                final DbStatement item = (DbStatement) origin;
                item.getClass();
                DbUtils.setTitle(item, productId);
                DbUtils.setRole(item, 0);
                // flag sets both the shown toggle state and the value given to the click lambda.
                DbUtils.setToggleState(item, flag ? ToggleState.On : ToggleState.Off);
                DbUtils.setClickAction(item, new ToggleLambda(replace, flag, (byte) 0));
                return VoidResult.INSTANCE;
            }
            case 1 -> {
                final Context platformService = (Context) first;
                final TextSink intentSender = (TextSink) second;
                final ProjectSummary project = (ProjectSummary) origin;
                project.getClass();
                // Logs the replace event before the project is handed on; the handler receives the
                // inverse of flag.
                PermissionChecks.logEvent(platformService, "replace");
                intentSender.getClass();
                intentSender.actions.handle(project, !flag);
                return VoidResult.INSTANCE;
            }
            case 2 -> {
                final EditorViewModel vm = (EditorViewModel) first;
                final EditPresenter navEvents = (EditPresenter) second;
                final String id = (String) origin;
                id.getClass();
                // When flag is set, the tap uses 0 and id is never parsed. Otherwise id must be a
                // decimal integer, or parseInt throws NumberFormatException before dismiss runs.
                vm.handleClipTap(!flag
                        ? Integer.parseInt(id)
                        : 0);
                navEvents.dismiss();
                return VoidResult.INSTANCE;
            }
            case 3 -> {
                final OwnerState snapshotValue = (OwnerState) first;
                final Integer offset = (Integer) second;
                final EditState state = (EditState) origin;
                final Set imageExtensions = EditorViewModel.basicTools;
                state.getClass();
                // Stores state.nextClipId in owner as the placeholder id and passes that id + 1
                // on. For nextClipId 10 the placeholder gets id 10 and insertPlaceholderItem
                // receives 11.
                final EditState base = EditorViewModel.insertPlaceholderItem(
                        state, (snapshotValue.value = state.nextClipId) + 1);
                final JoinInfo defaultJoin = JobScheduler.defaultJoin;
                final List<Clip2> tracks = base.clips;
                final List<JoinInfo> joins = base.joins;
                final Integer videoCoverEffectId;
                // The clip to insert after is used only when flag is set, and then an explicit id
                // takes priority over the selected clip.
                if (flag) {
                    videoCoverEffectId = offset != null ? offset : base.selectedClip;
                } else {
                    videoCoverEffectId = null;
                }
                int insertIndex = -1;
                final Clip2 placeholder = new Clip2(
                        snapshotValue.value,
                        "",
                        0,
                        0,
                        0,
                        0.0f,
                        0,
                        0,
                        null,
                        0.0f,
                        -1,
                        false,
                        false,
                        0.0f,
                        null,
                        false,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        4193272
                );
                tracks.getClass();
                joins.getClass();
                final Clip2 lastClip = (Clip2) HashTagsUtil2.lastOrNull(tracks);
                SlotInfo lastSlot;
                final SlotPosition lastCoverSlot;
                if (lastClip != null && (lastSlot = lastClip.slot) != null) {
                    lastCoverSlot = lastSlot.position;
                } else {
                    lastCoverSlot = null;
                }
                // A trailing OUTRO clip must stay last, so insertions are kept in front of it.
                final boolean hasCoverAtEnd = lastCoverSlot == SlotPosition.OUTRO;
                int index = 0;
                for (Clip2 clip : tracks) {
                    if (videoCoverEffectId != null && clip.id == videoCoverEffectId.intValue()) {
                        insertIndex = index;
                        break;
                    }
                    index++;
                }
                // A matched index is dropped when it is the trailing outro itself. For ids [A, B,
                // C] with C as outro, matching C gives null, while matching A gives 0.
                final Integer placeholderIndex = (insertIndex >= 0 &&
                        (!hasCoverAtEnd || insertIndex != tracks.size() - 1))
                        ? Integer.valueOf(insertIndex) : null;
                final ClipPair result;
                // No match and no outro, which includes an empty track list: the placeholder is
                // appended and the joins stay as they are.
                if (placeholderIndex == null && !hasCoverAtEnd) {
                    result = new ClipPair(HashTagsUtil2.plus(tracks, placeholder), joins);
                } else if (placeholderIndex != null
                        && (placeholderIndex.intValue() != tracks.size() - 2 || !hasCoverAtEnd)) {
                    // Inserts right after the matched clip and adds a join at the same position.
                    // Matching A in [A, B, C] puts the placeholder at index 1 and a join at index
                    // 1.
                    ArrayList newTracks = new ArrayList<>(tracks);
                    newTracks.add(placeholderIndex.intValue() + 1, placeholder);
                    ArrayList newJoins = JobScheduler.insertJoinAt(placeholderIndex.intValue() + 1, joins);
                    result = new ClipPair(newTracks, newJoins);
                } else {
                    // The placeholder goes before the trailing clip.
                    int size = tracks.size();
                    // Reached when an outro exists and there was either no match or a match on the
                    // clip just before it. The placeholder goes at size - 1, in front of the
                    // outro: for [A, B, C] that is index 2.
                    ArrayList newTracks = new ArrayList<>(tracks);
                    newTracks.add(size - 1, placeholder);
                    ArrayList newJoins = new ArrayList<>(joins);
                    // The join index size - 2 is passed through RangeUtils.clamp with bounds 0 and
                    // newJoins.size(); for a lone outro clip, size - 2 is -1.
                    newJoins.add(RangeUtils.clamp(size - 2, 0, newJoins.size()), new JoinInfo());
                    result = new ClipPair(newTracks, newJoins);
                }
                final List updatedClips = (List) result.first;
                final List updatedJoins = (List) result.second;
                // The new clips and joins are passed to copyWith, along with a next id of
                // max(base.nextClipId, placeholder id + 2), which is at least 12 in the example
                // above.
                return EditState.copyWith(base, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null,
                        null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false,
                        0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, updatedClips,
                        null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L,
                        false, null, null, null, null, Math.max(base.nextClipId, snapshotValue.value + 2), null,
                        null, false, false, 0.0F, false, 0, null, 0, updatedJoins, 0, false, false, false, false,
                        false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0,
                        false, -1, -2049, -1026);
            }
            case 4 -> {
                final SpanSizeState model = (SpanSizeState) first;
                final TaskScope scope = (TaskScope) second;
                final DbStatement screen = (DbStatement) origin;
                // flag picks between the primary forward/backward action pair (ScrollLambda
                // variants 0 and 1) and the alternate pair (variants 2 and 3).
                if (flag) {
                    ScrollLambda forward = new ScrollLambda(model, scope, (byte) 0);
                    PropertyRef[] properties = DbUtils.properties;
                    screen.set(ActionKeys.forwardAction, new LabeledAction(null, forward));
                    ScrollLambda backward = new ScrollLambda(model, scope, (byte) 1);
                    screen.set(ActionKeys.backwardAction, new LabeledAction(null, backward));
                } else {
                    ScrollLambda forward = new ScrollLambda(model, scope, (byte) 2);
                    PropertyRef[] properties = DbUtils.properties;
                    screen.set(ActionKeys.altForwardAction, new LabeledAction(null, forward));
                    ScrollLambda backward = new ScrollLambda(model, scope, (byte) 3);
                    screen.set(ActionKeys.altBackwardAction, new LabeledAction(null, backward));
                }

                return VoidResult.INSTANCE;
            }
            case 5 -> {
                final ValueCallback videoStartListener = (ValueCallback) second;
                final ProjectsViewModel playerManager = (ProjectsViewModel) first;
                final ProjectSummary project = (ProjectSummary) origin;
                project.getClass();
                // Notifies the listener with "replace" before the project goes to the handler with
                // the inverse of flag.
                videoStartListener.invoke("replace");
                playerManager.actions.handle(project, !flag);
                return VoidResult.INSTANCE;
            }
            case 6 -> {
                final ValueState animationPhase = (ValueState) this.first;
                final PlacedItem start = (PlacedItem) this.second;
                final LayoutDirectionPainter placementScope = (LayoutDirectionPainter) origin;
                // The last argument is the animation phase plus 5 when flag is set, so a phase of
                // 0.25 gives 5.25, or 0.25 without flag.
                placementScope.placeWithOffset(start, 0, 0, (
                        (Number) animationPhase.getValue()).floatValue() + (flag
                        ? 5.0f
                        : 0.0f));
                return VoidResult.INSTANCE;
            }
            // Covers every mode not listed above, including negative byte values. The type is set
            // to 0 only when flag is set, and the description is always the product id.
            default -> {
                final String productId = (String) first;
                final TapHandler result = (TapHandler) this.second;
                final DbStatement item = (DbStatement) origin;
                if (flag) DbUtils.setType(item, 0);
                TapLambda action = new TapLambda(result, (byte) 6);
                PropertyRef[] properties = DbUtils.properties;
                item.set(ActionKeys.customAction, new LabeledAction(null, action));
                DbUtils.setDescription(item, productId);
                return VoidResult.INSTANCE;
            }
        }
    }
}
