/*
 * Turns editor UI callbacks into edits on an EditorViewModel. The opcode fixed at construction
 * picks one branch of onValue, which casts the incoming value to the type that branch expects.
 * Slider and toggle branches convert the value by scaling, thresholding, clamping or a table
 * lookup, hand an action object to applyEditAction, submitBatch, submitItem or submitLayer, and
 * return jt6.a. Reducer branches receive the current EditState and return a new one built with
 * copyWith$default. When their preconditions fail they return the same instance, so a caller can
 * feed them straight into a state update. A few branches delegate to private helpers that follow
 * the same contract.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One instance serves one callback kind; it holds no mutable state of its own, so every effect
 * goes through viewModel or the returned EditState.
 */
public final class TimelineActionHandler implements ValueCallback {

    /**
     * Selects the onValue branch: values 0 to 26 have their own case, and anything else falls to
     * default, which expects an Integer.
     */
    public final byte opcode;
    public final EditorViewModel viewModel;

    public TimelineActionHandler(EditorViewModel editorViewModel, byte b) {
        this.opcode = b;
        this.viewModel = editorViewModel;
    }

    /**
     * Used by opcode 23 and identical to opcode 19: only the value 1 becomes true, so 0, 2 or -1
     * all send false with ChangeEvent 8.
     */
    private final Object setProgress(Object p1) {
        int progress = ((Integer) p1).intValue();
        EditorViewModel editorViewModel = this.viewModel;
        // getClass() here and in the other branches only forces a NullPointerException on a null
        // reference, acting as a null check before use.
        editorViewModel.getClass();
        EditorViewModel.applyEditAction(editorViewModel, new ChangeEvent((byte) 8, ((progress == 1) ? true : false)), 3);
        return jt6.a;
    }

    /**
     * Opcode 16 reducer: with no picked title the incoming state comes back as the same instance;
     * otherwise the title is passed through reorderItem and that result is copied once more
     * through copyWith$default.
     */
    private final Object failureState(Object state) {
      EditState editState = (EditState) state;
        Set set = EditorViewModel.basicTools;
        editState.getClass();
        Clip2 selectedTitle = editState.findPickedTitle();
        if (selectedTitle == null) {
      return editState;
    }
        this.viewModel.getClass();
        return EditState.copyWith$default(EditorViewModel.reorderItem(editState, selectedTitle), 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -2097153, -1, -209715201);
    }

    /**
     * Opcode 25: the Integer indexes ThemeMode.ENTRIES, so it must lie inside that list, and the
     * chosen mode goes through submitBatch rather than applyEditAction.
     */
    private final Object reduce(Object state) {
        int index = ((Integer) state).intValue();
        ThemeMode mode = (ThemeMode) ThemeMode.ENTRIES.get(index);
        EditorViewModel editorViewModel = this.viewModel;
        editorViewModel.getClass();
        mode.getClass();
        editorViewModel.submitBatch(new MultiFunction(mode, (byte) 2));
        return jt6.a;
    }

    /**
     * Opcode 26: the float is doubled before oo3.P and the result is multiplied by 500, so
     * OperationDispatcher always receives a multiple of 500.
     */
    private final Object reorderItem(Object state) {
      float scale = (Float) state;
        long scaled = oo3.P(scale * 2.0f) * 500L;
        EditorViewModel editorViewModel = this.viewModel;
        editorViewModel.getClass();
        editorViewModel.submitBatch(new OperationDispatcher(scaled, (byte) 12));
        return jt6.a;
    }

    @Override
    public final Object onValue(Object obj) {
        // Returned by every branch that acts on the view model instead of producing a new
        // EditState.
        jt6 unit = jt6.a;
        switch (this.opcode) {
            case 0:
                // The fraction is scaled to hundredths before oo3.P and snapToPreset and divided
                // by 100 afterwards, so the FloatAction gets a value on the same scale as the
                // input.
                float valueFraction = (Float) obj;
                float productOfScaledFraction = ((float) EditScreenKt.snapToPreset(oo3.P(valueFraction * 100.0f))) / 100.0f;
                EditorViewModel editorViewModel = this.viewModel;
                editorViewModel.getClass();
                EditorViewModel.applyEditAction(editorViewModel, new FloatAction(productOfScaledFraction, (byte) 6), 3);
                return unit;
            case 1:
                float temperature = (Float) obj;
                // Values within 0.06 of zero become exactly zero, giving a dead zone: 0.05 or
                // -0.04 become 0.0, while 0.06 and -0.1 pass through unchanged.
                if (Math.abs(temperature) < 0.06f) {
                    temperature = 0.0f;
                }
                EditorViewModel editorViewModel2 = this.viewModel;
                editorViewModel2.getClass();
                EditorViewModel.applyEditAction(editorViewModel2, new FloatAction(temperature, (byte) 8), 3);
                return unit;
            case 2:
                int itemIndex = (Integer) obj;
                EditorViewModel editorViewModel3 = this.viewModel;
                // openTool is called with a DETACHED cursor for the index before the OpTransform
                // edit is applied, so the edit runs after the tool has been opened.
                editorViewModel3.openTool(new Cursor2(AudioLane.DETACHED, itemIndex));
                EditorViewModel.applyEditAction(editorViewModel3, new OpTransform(editorViewModel3, (byte) 18), 3);
                return unit;
            case 3:
                // summary must be non-null because its fields are read at once, and preset is
                // null-checked before any view model state is touched.
                ProjectSummary summary = (ProjectSummary) obj;
                long projectId = summary.projectId;
                String preset = summary.preset;
                EditorViewModel editorViewModel4 = this.viewModel;
                editorViewModel4.getClass();
                preset.getClass();
                ProjectRepository projectRepository = editorViewModel4.activeProject;
                // Runs only when a project is active and neither autoSave nor isKept is set.
                // Setting autoSave first makes any further call skip this whole block while the
                // flag stays true, so repeated replace requests do not start more tasks.
                if (projectRepository != null && !editorViewModel4.autoSave && !editorViewModel4.isKept) {
                  editorViewModel4.autoSave = true;
                  // The keep sheet is tracked as replace and refreshed before the background task
                  // is handed off.
                  editorViewModel4.trackKeepSheet("replace");
                  editorViewModel4.refreshSheetState(new OpTransform((byte) 25));
                  // The task carries the summary's project id and preset and is passed together
                  // with the repository's scope to h41.w.
                  h41.w(projectRepository.scope, null, null, new SessionWorkerTask(editorViewModel4, projectRepository, projectId, preset, null), 3);
                }
                return unit;
            case 4:
              float boundary = (Float) obj;
                // Multiplying by 10 before oo3.P and by 100 after makes the value a multiple of
                // 100. It is wrapped first in OperationDispatcher and then in BinaryAction before
                // being applied.
                long alignedValue = oo3.P(boundary * 10.0f) * 100L;
                EditorViewModel editorViewModel5 = this.viewModel;
                editorViewModel5.getClass();
                OperationDispatcher operationDispatcher = new OperationDispatcher(alignedValue, (byte) 11);
                EditorViewModel.applyEditAction(editorViewModel5, new BinaryAction(operationDispatcher, (byte) 3), 3);
                return unit;
            case 5:
                float raw = (Float) obj;
                // oo3.P of the raw value is the key into JobScheduler.TABLE; the entry found must
                // be non-null, or longValue() fails.
                long itemOrNull = ((Number) JobScheduler.TABLE.get(oo3.P(raw))).longValue();
                EditorViewModel editorViewModel6 = this.viewModel;
                editorViewModel6.getClass();
                EditorViewModel.applyEditAction(editorViewModel6, new DrawingLambda(editorViewModel6, itemOrNull, (byte) 3), 3);
                return unit;
            case 6:
                // Unlike opcode 0, the value is not multiplied by 100 before oo3.P, so the input
                // is treated as hundredths. After dividing by 100 it is clamped to 0..2: a snapped
                // 250 becomes 2.5 and then 2.0, and a negative result becomes 0.0.
                float productOfScaledFraction2 = ((float) EditScreenKt.snapToPreset(oo3.P(((Float) obj).floatValue()))) / 100.0f;
                EditorViewModel editorViewModel7 = this.viewModel;
                editorViewModel7.getClass();
                float coerceIn = RangeUtils.coerceIn(productOfScaledFraction2, 0.0f, 2.0f);
                // With an audio selection the scale goes to that layer through submitLayer;
                // otherwise it is applied as a FloatAction through applyEditAction.
                if (((EditState) editorViewModel7.editState.getValue()).selectedAudio != null) {
                    editorViewModel7.submitLayer(new ScaleAction(coerceIn, (byte) 1));
                } else {
                    EditorViewModel.applyEditAction(editorViewModel7, new FloatAction(coerceIn, (byte) 4), 3);
                }
                return unit;
            case 7:
                // Reducer: applies ByteSwitchFunction 24 to the focused item and returns the state
                // from mapFocusedItem without further copying.
                EditState editState = (EditState) obj;
                Set set = EditorViewModel.basicTools;
                editState.getClass();
                ByteSwitchFunction transform = new ByteSwitchFunction((byte) 24);
                EditorViewModel editorViewModel8 = this.viewModel;
                editorViewModel8.getClass();
                return EditorViewModel.mapFocusedItem(editState, transform);
            case 8:
                EditState editState2 = (EditState) obj;
                Set set2 = EditorViewModel.basicTools;
                editState2.getClass();
                // Without a selected sound the incoming state is returned untouched.
                Clip selectedSound = editState2.findSelectedSound();
                if (selectedSound != null) {
                    EditorViewModel editorViewModel9 = this.viewModel;
                    editorViewModel9.getClass();
                    // reorder goes into the copied sound's first field, and it is also written
                    // into the returned state, alongside reorder + 1.
                    int reorder = EditorViewModel.nextTrackIndex(editState2);
                    // The copy starts where the original ends, but never later than 500 before the
                    // end of the duration: start 1000, length 2000 and duration 2800 give
                    // min(3000, 2300) = 2300.
                    long absoluteStart = Math.min(editState2.layerStartMs(selectedSound) + selectedSound.lengthMs, editState2.durationMs() - 500);
                    // placeClip then positions the copy against the existing clip spans, within
                    // the state's duration.
                    Clip adjustedSound = CoroutineUtil.placeClip(Clip.copyWith$default(selectedSound, reorder, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8388606), editState2.clipSpans(), absoluteStart, editState2.durationMs());
                    long originalLength = adjustedSound.lengthMs;
                    Long firstOverlap = CoroutineUtil.firstOverlap(adjustedSound, editState2.clipSpans());
                    // With no overlap the offset is 0, so the limit below becomes the full
                    // duration.
                    long overlapStart = firstOverlap != null ? firstOverlap.longValue() : 0L;
                    // The length is kept between min(500, maxDuration) and maxDuration, and
                    // maxDuration is never below 33. Duration 10000 with an overlap at 9800 gives
                    // maxDuration 200, so any length becomes 200. An overlap at 9990 gives max(33,
                    // 10) = 33.
                    long maxDuration = Math.max(33L, editState2.durationMs() - overlapStart);
                    Clip resized = Clip.copyWith$default(adjustedSound, 0, null, null, 0, 0L, RangeUtils.coerceIn(originalLength, new fl3(Math.min(500L, maxDuration), maxDuration)), null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8388575);
                    // The resized copy is written into layers with replaceClip, and the state also
                    // records reorder and reorder + 1.
                    editState2 = EditState.copyWith$default(editState2, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, reorder + 1, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, CollectionUtils.replaceClip(editState2.layers, resized), reorder, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -3670018);
                }
                return editState2;
            case 9:
                EditState editState3 = (EditState) obj;
                Set set3 = EditorViewModel.basicTools;
                editState3.getClass();
                // Both a selected title clip and its crop bounds must exist; otherwise the state
                // passes through unchanged.
                Clip2 selectedTextTarget = editState3.selectedTitleClip();
                if (selectedTextTarget != null) {
                    ClipPair cropBoundsOf = editState3.cropBoundsOf(selectedTextTarget);
                    if (cropBoundsOf != null) {
                        CropQuad fromValue = (CropQuad) cropBoundsOf.first;
                        CropQuad toValue = (CropQuad) cropBoundsOf.second;
                        // The crop action runs from the first of the bounds pair to the second.
                        CropAction cropAction = new CropAction(fromValue, toValue, (byte) 26);
                        EditorViewModel editorViewModel10 = this.viewModel;
                        editorViewModel10.getClass();
                         editState3 = EditState.copyWith$default(EditorViewModel.mapFocusedItem(editState3, cropAction), 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, true, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -65537);
                    }
                }
                return editState3;
            case 10:
                EditState editState5 = (EditState) obj;
                Set set5 = EditorViewModel.basicTools;
                editState5.getClass();
                EditorViewModel editorViewModel12 = this.viewModel;
                editorViewModel12.getClass();
                // Opcodes 10 and 11 differ only in the last argument to removeItemAt, true here
                // and false below. Both return the state unchanged when findPrimaryIndex yields
                // null; otherwise they remove that index from a copied state.
                Number primaryIndex3 = EditorViewModel.findPrimaryIndex(editState5);
                return primaryIndex3 != null ? EditorViewModel.removeItemAt(primaryIndex3.intValue(), EditState.copyWith$default(editState5, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -32769, -1, -1), true) : editState5;
            case 11:
                EditState editState6 = (EditState) obj;
                Set set6 = EditorViewModel.basicTools;
                editState6.getClass();
                EditorViewModel editorViewModel13 = this.viewModel;
                editorViewModel13.getClass();
                Number primaryIndex2 = EditorViewModel.findPrimaryIndex(editState6);
                return primaryIndex2 != null ? EditorViewModel.removeItemAt(primaryIndex2.intValue(), EditState.copyWith$default(editState6, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -32769, -1, -1), false) : editState6;
            case 12:
                EditState editState8 = (EditState) obj;
                Set set8 = EditorViewModel.basicTools;
                editState8.getClass();
                EditorViewModel editorViewModel15 = this.viewModel;
                // Splits the selected voice take at the playhead. Nothing changes without a
                // selection or when isOverlapFree rejects the playhead.
                int playhead = editState8.positionMs;
                Cursor2 selectedVoice = editState8.selectedAudio;
                if (selectedVoice != null) {
                    AudioLane lane = selectedVoice.lane;
                    int selectedIndex = selectedVoice.index;
                    if (editState8.isOverlapFree(playhead)) {
                        long tracks = editState8.toTimeMs(playhead);
                        VoiceTake clip = editState8.findVoiceTake(selectedVoice);
                        // The source offset follows playback speed: sourceStart 1000,
                        // timelineStart 4000, playhead time 6000 and speed 1.5 give 1000 + (long)
                        // (2000 * 1.5) = 4000.
                        long offset = clip.sourceStartMs + ((long) ((tracks - clip.timelineStartMs) * clip.part.speed));
                        List trackOf = editState8.tracksOf(lane);
                        AudioPart partAtTime = AudioPart.copyWith$default(clip.part, null, 0L, 0L, 0L, offset, 0.0f, false, 0.0f, false, 431);
                        editorViewModel15.getClass();
                        ArrayList mutable = CollectionUtils.toMutable(trackOf);
                        // The take at selectedIndex is replaced by the first part. The second
                        // part, built from the same take with the playhead time and offset, is
                        // inserted right after it. updateSegmentMode then receives selectedIndex +
                        // 1, the position of that second part.
                        mutable.set(selectedIndex, partAtTime);
                        mutable.add(selectedIndex + 1, AudioPart.copyWith$default(clip.part, null, tracks, 0L, offset, 0L, 0.0f, false, 0.0f, false, 501));
                        editState8 = EditorViewModel.updateSegmentMode(editState8, lane, mutable, selectedIndex + 1);
                    }
                }
                return editState8;
            case 13:
                EditState editState12 = (EditState) obj;
                Set set12 = EditorViewModel.basicTools;
                editState12.getClass();
                // Duplicates the selected clip. A placeholder is inserted first, and every id used
                // afterwards is read from the inserted state.
                int newId = editState12.nextClipId;
                EditorViewModel editorViewModel19 = this.viewModel;
                editorViewModel19.getClass();
                EditState inserted = EditorViewModel.insertPlaceholderItem(editState12, newId);
                int nextId = inserted.nextClipId;
                List previous = inserted.clips;
                int selected = inserted.selectedClipIndex();
                Integer valueOf = Integer.valueOf(selected);
                // With a negative index (no selection), or a clip that is not splittable, the
                // state from before the insert is returned, so the placeholder is dropped as well.
                if (selected < 0 || !((Clip2) previous.get(selected)).isSplittable()) {
                  valueOf = null;
                }
                if (valueOf == null) {
                    return editState12;
                }
                int index = valueOf.intValue();
                JoinInfo joinInfo = JobScheduler.DEFAULT;
                // duplicateId and nextId are the same value read from inserted. The duplicate
                // takes that id, and the counter later moves to nextId + 1 so the next new clip
                // gets a fresh one.
                int duplicateId = inserted.nextClipId;
                previous.getClass();
                ArrayList mutable2 = new ArrayList(previous);
                // The copy goes in at index + 1, directly after its source; mutable2 is a new
                // ArrayList, so previous keeps its contents.
                mutable2.add(index + 1, Clip2.copyWith$default((Clip2) previous.get(index), duplicateId, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194302));
                // The intermediate state stores the new clip list and the joins from joinsFor for
                // the duplicated index.
                editState12 = EditState.copyWith$default(inserted, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, mutable2, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, JobScheduler.joinsFor(index, inserted.joins), 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -2049, -1025);
                // Offsets are computed from the updated clips, and the duplicate's entry,
                // newIds[index + 1], is narrowed to int before being stored.
                long[] newIds = JobScheduler.offsetsOf(editState12.clips, editState12.sortedClipList());
                int longValue = (int) newIds[index + 1];
                return EditState.copyWith$default(editState12, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, longValue, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, nextId, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, nextId + 1, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -8388609, -4097, -2);
            case 14:
                EditState editState10 = (EditState) obj;
                Set set10 = EditorViewModel.basicTools;
                editState10.getClass();
                // Same shape as opcode 7 but with ByteSwitchFunction 22, and the mapped state is
                // copied once more.
                ByteSwitchFunction transform2 = new ByteSwitchFunction((byte) 22);
                EditorViewModel editorViewModel17 = this.viewModel;
                editorViewModel17.getClass();
                return EditState.copyWith$default(EditorViewModel.mapFocusedItem(editState10, transform2), 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -65537);
            case 15:
                EditState editState14 = (EditState) obj;
                Set set14 = EditorViewModel.basicTools;
                editState14.getClass();
                int newId2 = editState14.nextClipId;
                EditorViewModel editorViewModel21 = this.viewModel;
                editorViewModel21.getClass();
                EditState inserted2 = EditorViewModel.insertPlaceholderItem(editState14, newId2);
                // Splits the clip under the playhead. Without segments index 0 is used; otherwise
                // indexAt picks the index, and a negative index returns the original state.
                int playhead2 = inserted2.positionMs;
                List previous2 = inserted2.clips;
                int splitIndex = 0;
                if (inserted2.isSegmented()) {
                    splitIndex = inserted2.indexAt(playhead2);
                }
                Integer valueOf2 = Integer.valueOf(splitIndex);
                if (splitIndex < 0) {
                    valueOf2 = null;
                }
                if (valueOf2 == null) {
                    return editState14;
                }
                int index2 = valueOf2.intValue();
                JoinInfo joinInfo2 = JobScheduler.DEFAULT;
                int splitPoint = JobScheduler.computeSplit(previous2, index2, playhead2, inserted2.sortedClipList());
                int duplicateId2 = inserted2.nextClipId;
                previous2.getClass();
                List previous3 = previous2;
                Clip2 splitClip = (Clip2) previous2.get(index2);
                // Both halves are built only when canSplit accepts the point. The left half keeps
                // the clip with splitPoint in one field; the right half gets duplicateId2 and
                // splitPoint in another.
                if (JobScheduler.canSplit(splitClip, splitPoint)) {
                    previous3 = new ArrayList(previous2);
                    previous3.set(index2, Clip2.copyWith$default(splitClip, 0, null, 0, 0, splitPoint, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194287));
                    previous3.add(index2 + 1, Clip2.copyWith$default(splitClip, duplicateId2, null, 0, splitPoint, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194294));
                }
                // Reference comparison: previous3 is still previous2 only when no split happened,
                // and then the original state, without the placeholder, is returned.
                if (previous3 == previous2) {
                    return editState14;
                }
                // When a sound exists for the split clip's id, the right half is copied once more
                // and set into its own new list.
                if (inserted2.findSoundById(((Clip2) previous2.get(index2)).clipId) != null) {
                    Clip2 nextClip = Clip2.copyWith$default((Clip2) previous3.get(index2 + 1), 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4193791);
                    ArrayList mutable3 = new ArrayList(previous3);
                    mutable3.set(index2 + 1, nextClip);
                    previous3 = mutable3;
                }
                ArrayList joins = JobScheduler.joinsFor(index2, inserted2.joins);
                Iterable<Clip> iterable = inserted2.layers;
                // Sounds of the split clip that start at or after the right half's start are
                // copied with newId3. With clip 7, new id 12 and a right half starting at 5000, a
                // sound of clip 7 at 6000 is copied with 12, while one at 3000 is kept as is.
                int splitSoundId = ((Clip2) previous2.get(index2)).clipId;
                int newId3 = inserted2.nextClipId;
                long newId5 = ((Clip2) previous3.get(index2 + 1)).startMs;
                iterable.getClass();
                ArrayList arrayList = new ArrayList(CollectionUtils2.capacityFor(iterable, 10));
                for (Object obj3 : iterable) {
                    Clip nextSoundId = (Clip) obj3;
                    if (nextSoundId.clipId == splitSoundId && nextSoundId.startMs >= newId5) {
                        nextSoundId = Clip.copyWith$default(nextSoundId, 0, null, null, newId3, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8388599);
                    }
                    arrayList.add(nextSoundId);
                }
                int nextId2 = inserted2.nextClipId;
                // The counter advances to nextId2 + 1 because nextId2 was just given to the right
                // half.
                return EditState.copyWith$default(inserted2, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, previous3, Integer.valueOf(nextId2), 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, nextId2 + 1, null, null, false, false, 0.0f, false, 0, null, 0, joins, 0, false, false, false, false, false, false, null, arrayList, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -6145, -525314);
            case 16:
                return failureState(obj);
            case 17:
                // Opcode 17: the Integer indexes AnimatePart.ENTRIES, and the chosen direction is
                // applied as MultiFunction 5.
                int ordinal = ((Integer) obj).intValue();
                AnimatePart direction = (AnimatePart) AnimatePart.ENTRIES.get(ordinal);
                EditorViewModel editorViewModel25 = this.viewModel;
                editorViewModel25.getClass();
                direction.getClass();
                EditorViewModel.applyEditAction(editorViewModel25, new MultiFunction(direction, (byte) 5), 3);
                return unit;
            case 18:
                float boundary2 = (Float) obj;
                // Opcodes 18 and 21 compute the same multiple of 100. They differ only in the byte
                // passed to TrimPhaseFunction, 1 here and 0 below.
                long alignedValue2 = oo3.P(boundary2 * 10.0f) * 100L;
                EditorViewModel editorViewModel26 = this.viewModel;
                editorViewModel26.getClass();
                editorViewModel26.submitItem(new TrimPhaseFunction(alignedValue2, (byte) 1));
                return unit;
            case 19:
                // Only 1 counts as enabled; opcode 23 applies the identical ChangeEvent.
                boolean enabled = ((Integer) obj).intValue() == 1;
                EditorViewModel editorViewModel27 = this.viewModel;
                editorViewModel27.getClass();
                EditorViewModel.applyEditAction(editorViewModel27, new ChangeEvent((byte) 8, enabled), 3);
                return unit;
            case 20:
                // The Token is only null-checked; any non-null value triggers setOpen2(false).
                Token confirmed = (Token) obj;
                confirmed.getClass();
                this.viewModel.setOpen2(false);
                return unit;
            case 21:
              float boundary3 = (Float) obj;
                long alignedValue3 = oo3.P(boundary3 * 10.0f) * 100L;
                EditorViewModel editorViewModel28 = this.viewModel;
                editorViewModel28.getClass();
                editorViewModel28.submitItem(new TrimPhaseFunction(alignedValue3, (byte) 0));
                return unit;
            case 22:
                // Unlike opcode 6 there is no snapping or clamping; the result of oo3.P is divided
                // by 100 and submitted through submitItem.
                float productOfScaledFraction3 = ((float) oo3.P(((Float) obj).floatValue()));
                EditorViewModel editorViewModel29 = this.viewModel;
                editorViewModel29.getClass();
                editorViewModel29.submitItem(new ScaleAction(productOfScaledFraction3 / 100.0f, (byte) 0));
                return unit;
            case 23:
                return setProgress(obj);
            case 24:
                ToggleSource toggleSource = (ToggleSource) obj;
                toggleSource.getClass();
                // Only the source's locked flag is forwarded, as ChangeEvent 9.
                boolean locked = toggleSource.isLocked();
                EditorViewModel editorViewModel31 = this.viewModel;
                editorViewModel31.getClass();
                EditorViewModel.applyEditAction(editorViewModel31, new ChangeEvent((byte) 9, locked), 3);
                return unit;
            case 25:
                return reduce(obj);
            case 26:
                return reorderItem(obj);
            default:
                // Any opcode without its own case lands here and must receive an Integer.
                int value = (Integer) obj;
                EditorViewModel editorViewModel32 = this.viewModel;
                editorViewModel32.getClass();
                EditorViewModel.applyEditAction(editorViewModel32, new IntAction(value, (byte) 18), 3);
                return unit;
        }
    }
}
