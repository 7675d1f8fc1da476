/*
 * Answers one of four questions about an editor state, chosen by mode. Mode 0 gives a voice-take
 * hint at the position and mode 1 a split check. Mode 2 tests the selected audio's kind and trim
 * bounds, and any other mode runs a TransitionUtils.isSettled test. Each call first builds an
 * EditState through copyWith$default from textLayoutState, with one argument replaced by
 * lineLimit's current int and the same three trailing mask constants in every call. Because
 * lineLimit is read on every call, each answer uses its value at that moment.
 */
package unnamed;

import java.util.List;

public final class StateCheckSupplier implements TimeSupplier {
    public final byte mode;
    public final EditState textLayoutState;
    public final ValueState lineLimit;

    public StateCheckSupplier(EditState editState, ValueState state, byte b) {
        this.mode = b;
        this.textLayoutState = editState;
        this.lineLimit = state;
    }

    @Override
    public final Object getNowMillis() {
        byte b = this.mode;
        boolean z = false;
        ReadableValue limitState = this.lineLimit;
        switch (b) {
            case 0:
                // Mode 0 passes the built state's own position to its voice-take hint.
                return this.textLayoutState.getVoiceTakeHint(EditState.copyWith$default(
                        this.textLayoutState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                        false, null, 0L, 0.0F, false, null, false, ((Number) limitState.getValue()).intValue(), false,
                        false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null,
                        null, null, 0.0F, false, false, false, false, null, false, null, null, 0L, false, null, null,
                        null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false,
                        false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0,
                        false, -4194305, -1, 8388607).getPositionMs());
            case 1:
                return EditState.copyWith$default(this.textLayoutState, 0, 0, 0, 0, null, null, null, 0, null, null,
                        null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false,
                        ((Number) limitState.getValue()).intValue(), false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null,
                        null, null, false, false, null, null, null, null, 0, false, -4194305, -1,
                        8388607).canSplitAtPlayhead();
            case 2:
                EditState snapshot = EditState.copyWith$default(this.textLayoutState, 0, 0, 0, 0, null, null, null, 0,
                        null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false,
                        ((Number) limitState.getValue()).intValue(), false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null,
                        null, null, false, false, null, null, null, null, 0, false, -4194305, -1,
                        8388607);
                SegmentRef segmentRef = snapshot.selectedAudio;
                // No selected audio gives false, and any kind other than VOICE gives true without
                // checking bounds.
                if (segmentRef == null) {
                    return Boolean.FALSE;
                }
                BindingState bindingState = segmentRef.kind;
                if (bindingState != BindingState.VOICE) {
                    return Boolean.TRUE;
                }
                // For VOICE the result is true only when the position lies within the trim bounds,
                // both ends inclusive; with bounds 1000 to 5000, a position of 5000 passes and
                // 5001 fails. Missing bounds give false.
                RateLimit trimBoundsForIndex = snapshot.getTrimBoundsForIndex(bindingState, segmentRef.index);
                if (trimBoundsForIndex != null) {
                    long start = trimBoundsForIndex.start;
                    long end = trimBoundsForIndex.end;
                    long positionMs = snapshot.getPositionMs();
                    z = start <= positionMs && positionMs <= end;
                }
                return Boolean.valueOf(z);
            default:
                EditState snapshot2 = EditState.copyWith$default(this.textLayoutState, 0, 0, 0, 0, null, null, null,
                        0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false,
                        ((Number) limitState.getValue()).intValue(), false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null,
                        null, null, false, false, null, null, null, null, 0, false, -4194305, -1,
                        8388607);
                // This branch reads the positionMs field directly, where mode 2 calls
                // getPositionMs.
                int position = snapshot2.positionMs;
                List clips = snapshot2.clips;
                // With no clips, a placeholder clip with an empty id is built from the state's own
                // duration, start and end, so isSettled still has a clip to test.
                if (clips.isEmpty()) {
                    ClipEdge clipEdge = TransitionUtils.DEFAULT_TRANSITION;
                    EditClip emptyClip = new EditClip(0, "", snapshot2.durationMs, snapshot2.startMs, snapshot2.endMs,
                            0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F, null, false, null, null, null, 0.0F,
                            null, null, 4194272);
                    z = TransitionUtils.isSettled(emptyClip, position);
                    return Boolean.valueOf(z);
                }
                // A negative selectedClipIndex gives false. Otherwise the position is first
                // converted with positionAtTime, using the clip start times, before the selected
                // clip is tested.
                if (snapshot2.selectedClipIndex() >= 0) {
                    ClipEdge clipEdge2 = TransitionUtils.DEFAULT_TRANSITION;
                    if (TransitionUtils.isSettled((EditClip) clips.get(snapshot2.selectedClipIndex()),
                            TransitionUtils.positionAtTime(clips, snapshot2.selectedClipIndex(), position,
                                    snapshot2.getClipStarts()))) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
