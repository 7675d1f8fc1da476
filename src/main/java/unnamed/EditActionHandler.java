/*
 * Turns a byte kind into one bound editor action. Each constructor hands ActionCallback a
 * receiver, its class, a method name and a "()V" descriptor chosen from the kind, and invoke later
 * switches on the same kind to run the actual call. Kinds 0, 3, 11, 14, 15, 19, 20, 24 and 25 go
 * to an EditPresenter, either calling one of its methods or, for 14, driving its activity. Every
 * other kind works on an EditorViewModel, either submitting an EditAction or wrapping an operation
 * object in EditorViewModel.applyEditAction. The name strings are only passed upward; invoke never
 * reads them, so behaviour follows kind alone.
 */
package unnamed;

import com.torvino.VidTrim.EditActivity;

public final class EditActionHandler extends ActionCallback implements CancelCheck {
    /**
     * Selector read by invoke. It must come from the constructor whose receiver type matches the
     * branch, because invoke casts receiver without a check and a mismatched kind throws
     * ClassCastException.
     */
    public final byte kind;

    /**
     * Presenter-bound form. Kinds other than 3, 11, 14, 15, 19, 20, 24 and 25, including 0, fall
     * to the onSongEndHere label, which matches invoke case 0.
     */
    public EditActionHandler(EditPresenter boundReceiver, byte b) {
        super(0, boundReceiver, EditPresenter.class,
                switch (b) {
                    case 3 -> "onAddClips";
                    case 19 -> "onTogglePlay";
                    case 25 -> "onSongEndHere";
                    case 20 -> "onSongEndHere";
                    case 24 -> "onSongStartHere";
                    case 15 -> "onDetachSound";
                    case 11 -> "onSongStartHere";
                    case 14 -> "onStopRecording";
                    default -> "onSongEndHere";
                },
                switch (b) {
                    case 3 -> "onAddClips()V";
                    case 19 -> "onTogglePlay()V";
                    case 25 -> "onSongEndHere()V";
                    case 20 -> "onSongEndHere()V";
                    case 24 -> "onSongStartHere()V";
                    case 15 -> "onDetachSound()V";
                    case 11 -> "onSongStartHere()V";
                    case 14 -> "onStopRecording()V";
                    default -> "onSongEndHere()V";
                },
                0);
        this.kind = b;
    }

    /**
     * ViewModel-bound form. Kinds 1 and 23 share the wholeFile label, and any kind not listed also
     * falls to it.
     */
    public EditActionHandler(EditorViewModel editorViewModel, byte b) {
        super(0, editorViewModel, EditorViewModel.class,
                switch (b) {
                    case 2 -> "attachSound";
                    case 22 -> "likeTheClip";
                    case 5 -> "copySelected";
                    case 10 -> "toggleFlip";
                    case 9 -> "toggleMirror";
                    case 12 -> "resetRotation";
                    case 13 -> "resetAdjustments";
                    case 16 -> "openOnlySoundsVolume";
                    case 17 -> "swapCustomFrames";
                    case 18 -> "wholeCustomFrame";
                    case 21 -> "resetCustom";
                    case 4 -> "split";
                    case 7 -> "deleteSelected";
                    case 28 -> "removeAudio";
                    case 8 -> "toggleKeepPitch";
                    case 6 -> "toggleSoundKeepPitch";
                    case 23, 1 -> "wholeFile";
                    case 26 -> "fitPartToVideo";
                    case 27 -> "toggleFadeOut";
                    case 29 -> "splitAudioAtPlayhead";
                    default -> "wholeFile";
                },
                (switch (b) {
                    case 16 -> "openOnlySoundsVolume()V";
                    case 17 -> "swapCustomFrames()V";
                    case 18 -> "wholeCustomFrame()V";
                    case 26 -> "fitPartToVideo()V";
                    case 6 -> "toggleSoundKeepPitch()V";
                    case 27 -> "toggleFadeOut()V";
                    case 5 -> "copySelected()V";
                    case 1 -> "wholeFile()V";
                    case 23 -> "wholeFile()V";
                    case 22 -> "likeTheClip()V";
                    case 21 -> "resetCustom()V";
                    case 13 -> "resetAdjustments()V";
                    case 12 -> "resetRotation()V";
                    case 10 -> "toggleFlip()V";
                    case 9 -> "toggleMirror()V";
                    case 8 -> "toggleKeepPitch()V";
                    case 7 -> "deleteSelected()V";
                    case 4 -> "split()V";
                    case 29 -> "splitAudioAtPlayhead()V";
                    case 28 -> "removeAudio()V";
                    case 2 -> "attachSound()V";
                    default -> "wholeFile()V";
                }),
                0);
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Presenter branches call straight into EditPresenter. Kinds 0, 20 and 25 all end at
            // onSongEndHere, and kinds 11 and 24 both end at onSongStartHere.
            case 0:
                ((EditPresenter) this.receiver).onSongEndHere();
                return jt6.a;
            // Kinds 1 and 23 both submit EditAction 10 through submitLayer, so the two kinds
            // behave identically.
            case 1:
                ((EditorViewModel) this.receiver).submitLayer(new EditAction((byte) 10));
                return jt6.a;
            case 2:
                // Edits that need the model itself wrap an operation built with it (OpTransform,
                // TimelineActionHandler, ByteSwitchFunction or TrimResult) and pass it to the
                // static applyEditAction, always with 3 as the trailing argument.
                EditorViewModel editorViewModel = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel, new OpTransform(editorViewModel, (byte) 18), 3);
                return jt6.a;
            case 3:
                ((EditPresenter) this.receiver).onAddClips();
                return jt6.a;
            case 4:
                EditorViewModel editorViewModel2 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel2, new TimelineActionHandler(editorViewModel2, (byte) 15), 3);
                return jt6.a;
            case 5:
                EditorViewModel editorViewModel3 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel3, new TimelineActionHandler(editorViewModel3, (byte) 13), 3);
                return jt6.a;
            case 6:
                ((EditorViewModel) this.receiver).submitLayer(new EditAction((byte) 13));
                return jt6.a;
            case 7:
                EditorViewModel editorViewModel4 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel4, new OpTransform(editorViewModel4, (byte) 11), 3);
                return jt6.a;
            case 8:
                EditorViewModel editorViewModel5 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel5, new ByteSwitchFunction((byte) 20), 3);
                return jt6.a;
            case 9:
                EditorViewModel editorViewModel6 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel6, new ByteSwitchFunction(editorViewModel6), 3);
                return jt6.a;
            case 10:
                EditorViewModel editorViewModel7 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel7, new TrimResult(editorViewModel7, (byte) 2), 3);
                return jt6.a;
            case 11:
                ((EditPresenter) this.receiver).onSongStartHere();
                return jt6.a;
            case 12:
                EditorViewModel editorViewModel8 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel8, new TrimResult((byte) 6), 3);
                return jt6.a;
            case 13:
                EditorViewModel editorViewModel9 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel9, new TrimResult((byte) 0), 3);
                return jt6.a;
            case 14:
                // Pauses the activity's player controls before stopping voice recording, in that
                // order.
                EditActivity editActivity = ((EditPresenter) this.receiver).activity;
                EditLogger editLogger = EditActivity.scope;
                editActivity.pausePlayerControls();
                editActivity.stopVoiceRecording();
                return jt6.a;
            case 15:
                ((EditPresenter) this.receiver).onDetachSound();
                return jt6.a;
            case 16:
                EditorViewModel editorViewModel10 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel10, new TrimResult((byte) 3), 3);
                return jt6.a;
            case 17:
                EditorViewModel editorViewModel11 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel11, new TimelineActionHandler(editorViewModel11, (byte) 7), 3);
                return jt6.a;
            case 18:
                ((EditorViewModel) this.receiver).submitAction(new EditAction((byte) 9));
                return jt6.a;
            case 19:
                ((EditPresenter) this.receiver).onTogglePlay();
                return jt6.a;
            case 20:
                ((EditPresenter) this.receiver).onSongEndHere();
                return jt6.a;
            case 21:
                EditorViewModel editorViewModel12 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel12, new TimelineActionHandler(editorViewModel12, (byte) 14), 3);
                return jt6.a;
            case 22:
                ((EditorViewModel) this.receiver).submitLayer(new EditAction((byte) 7));
                return jt6.a;
            case 23:
                ((EditorViewModel) this.receiver).submitLayer(new EditAction((byte) 10));
                return jt6.a;
            case 24:
                ((EditPresenter) this.receiver).onSongStartHere();
                return jt6.a;
            case 25:
                ((EditPresenter) this.receiver).onSongEndHere();
                return jt6.a;
            case 26:
                ((EditorViewModel) this.receiver).submitLayer(new EditAction((byte) 11));
                return jt6.a;
            case 27:
                ((EditorViewModel) this.receiver).submitLayer(new EditAction((byte) 12));
                return jt6.a;
            case 28:
                EditorViewModel editorViewModel13 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel13, new OpTransform(editorViewModel13, (byte) 14), 3);
                return jt6.a;
            // Any kind without its own case, such as 29, lands here and casts receiver to
            // EditorViewModel, so such a kind must come from the view-model constructor.
            default:
                EditorViewModel editorViewModel14 = (EditorViewModel) this.receiver;
                EditorViewModel.applyEditAction(editorViewModel14, new TimelineActionHandler(editorViewModel14, (byte) 12), 3);
                return jt6.a;
        }
    }
}
