/*
 * Runs one editor or trimmer command chosen by a kind byte, exposed as a bound no-argument
 * callable. One constructor binds an EditorViewModel and the other binds VideoTrimmerActions. Each
 * passes the superclass a method name looked up from the kind, with the JVM descriptor "()V" for a
 * method taking no arguments and returning void. getNowMillis switches on the same kind and casts
 * the receiver to the type that branch expects, so a kind must be used with the constructor for
 * its receiver type. Each branch either dispatches a ComposableSetter, applies a transform built
 * around the view model, or calls the trimmer directly.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoTrimmer;

public final class TrimmerActionHandler extends CallableReference implements TimeSupplier {
    /**
     * Picks both the name reported to the superclass and the branch taken in getNowMillis.
     */
    public final byte kind3;

    public TrimmerActionHandler(EditorViewModel receiver, byte kind) {
        super(0, receiver, EditorViewModel.class, editorName(kind), editorName(kind) + "()V", 0);
        this.kind3 = kind;
    }

    public TrimmerActionHandler(VideoTrimmerActions receiver, byte kind) {
        super(0, receiver, VideoTrimmerActions.class, actionName(kind), actionName(kind) + "()V", 0);
        this.kind3 = kind;
    }

    /**
     * Kinds not listed, such as 0, fall back to "wholeFile". Kinds 0 and 24 also run the same
     * dispatch in getNowMillis, so the shared name matches.
     */
    private static String editorName(byte kind) {
        switch (kind) {
            case 1: return "attachSound";
            case 3: return "split";
            case 4: return "copySelected";
            case 5: return "toggleSoundKeepPitch";
            case 6: return "deleteSelected";
            case 7: return "toggleKeepPitch";
            case 8: return "toggleMirror";
            case 9: return "toggleFlip";
            case 11: return "resetRotation";
            case 12: return "resetAdjustments";
            case 17: return "openOnlySoundsVolume";
            case 18: return "swapCustomFrames";
            case 19: return "wholeCustomFrame";
            case 22: return "resetCustom";
            case 23: return "likeTheClip";
            case 24: return "wholeFile";
            case 27: return "fitPartToVideo";
            case 28: return "toggleFadeOut";
            case 29: return "removeAudio";
            default: return "wholeFile";
        }
    }

    /**
     * Kinds 10 and 25 both map to "onSongStartHere", and 21 and 26 both map to "onSongEndHere",
     * mirroring the calls made in getNowMillis. Unlisted kinds, including 2, get "onAddClips",
     * which case 2 calls.
     */
    private static String actionName(byte kind) {
        switch (kind) {
            case 10: return "onSongStartHere";
            case 13: return "onStopRecording";
            case 14: return "onDetachSound";
            case 15: return "onAddSoundtrack";
            case 16: return "onRecordVoice";
            case 20: return "onTogglePlay";
            case 21: return "onSongEndHere";
            case 25: return "onSongStartHere";
            case 26: return "onSongEndHere";
            default: return "onAddClips";
        }
    }

    @Override
    public final Object getNowMillis() {
        byte k = this.kind3;
        // Every branch returns Unit.INSTANCE, so callers gain nothing from the result beyond
        // completion.
        Unit result = Unit.INSTANCE;
        Object r = this.receiver;
        switch (k) {
            case 0: {
                ((EditorViewModel) r).dispatch(new ComposableSetter((byte) 22));
                return result;
            }
            case 1: {
                EditorViewModel vm = (EditorViewModel) r;
                // getClass() serves as a null check, throwing NullPointerException before a
                // transform is built around a null view model.
                vm.getClass();
                vm.applyTransform(new EditTransform(vm, (byte) 27), false);
                return result;
            }
            case 2: {
                VideoTrimmerActions actions = (VideoTrimmerActions) r;
                actions.onAddClips();
                return result;
            }
            case 3: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new TimelineActionHandler(vm, (byte) 11), false);
                return result;
            }
            case 4: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new TimelineActionHandler(vm, (byte) 9), false);
                return result;
            }
            case 5: {
                ((EditorViewModel) r).dispatch(new ComposableSetter((byte) 25));
                return result;
            }
            case 6: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new EditTransform(vm, (byte) 24), false);
                return result;
            }
            case 7: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                // Unlike the other transform branches, DeleteAction is built without the view
                // model.
                vm.applyTransform(new DeleteAction((byte) 9), false);
                return result;
            }
            case 8: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new TimelineActionHandler(vm, (byte) 15), false);
                return result;
            }
            case 9: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new TimelineActionHandler(vm, (byte) 12), false);
                return result;
            }
            case 10: {
                VideoTrimmerActions actions = (VideoTrimmerActions) r;
                actions.onSongStartHere();
                return result;
            }
            case 11: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new DeleteAction((byte) 7), false);
                return result;
            }
            case 12: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new DeleteAction((byte) 2), false);
                return result;
            }
            case 13: {
                VideoTrimmerActions actions = (VideoTrimmerActions) r;
                VideoTrimmer vt = actions.trimmer;
                // Playback is paused before the voice recording stops.
                vt.pausePlayback();
                vt.stopVoiceRecording();
                return result;
            }
            case 14: {
                ((VideoTrimmerActions) r).onDetachSound();
                return result;
            }
            case 15: {
                VideoTrimmerActions actions = (VideoTrimmerActions) r;
                actions.getClass();
                VideoTrimHelper helper = TrimHelpers.instance;
                ComponentActivity activity = actions.trimmer;
                try {
                    // Opens the system document picker limited to openable audio files.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("audio/*");
                    intent.addFlags(1);
                    // The initial-location extra is only set from API 26 on; it points the picker
                    // at the Music folder of primary external storage.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.putExtra("android.provider.extra.INITIAL_URI",
                            DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Music"));
                    }
                    // The chosen file comes back to the activity's result handler under request
                    // code 4.
                    activity.startActivityForResult(intent, 4);
                    return result;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.cant_open_file, 0).show();
                    return result;
                }
            }
            case 16: {
                VideoTrimmerActions actions = (VideoTrimmerActions) r;
                VideoTrimmer vt = actions.trimmer;
                // A result of 0 is the platform's granted status, so recording starts at once;
                // otherwise the launcher asks for RECORD_AUDIO first.
                if (MediaUiUtils.checkSelfPermission(vt, "android.permission.RECORD_AUDIO") == 0) {
                    vt.startVoiceRecording();
                } else {
                    vt.editLauncher.launch("android.permission.RECORD_AUDIO", null);
                }
                return result;
            }
            case 17: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new DeleteAction((byte) 3), false);
                return result;
            }
            case 18: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new TimelineActionHandler(vm, (byte) 14), false);
                return result;
            }
            case 19: {
                EditorViewModel vm = (EditorViewModel) r;
                // Here the ComposableSetter is not dispatched directly but wrapped in a
                // ControlAction that is applied as a transform.
                ComposableSetter action = new ComposableSetter((byte) 21);
                vm.getClass();
                vm.applyTransform(new ControlAction(vm, action, (byte) 4), false);
                return result;
            }
            case 20: {
                ((VideoTrimmerActions) r).onTogglePlay();
                return result;
            }
            case 21: {
                ((VideoTrimmerActions) r).onSongEndHere();
                return result;
            }
            case 22: {
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new TimelineActionHandler(vm, (byte) 10), false);
                return result;
            }
            case 23: {
                ((EditorViewModel) r).dispatch(new ComposableSetter((byte) 26));
                return result;
            }
            case 24: {
                ((EditorViewModel) r).dispatch(new ComposableSetter((byte) 22));
                return result;
            }
            case 25: {
                ((VideoTrimmerActions) r).onSongStartHere();
                return result;
            }
            case 26: {
                ((VideoTrimmerActions) r).onSongEndHere();
                return result;
            }
            case 27: {
                ((EditorViewModel) r).dispatch(new ComposableSetter((byte) 23));
                return result;
            }
            case 28: {
                ((EditorViewModel) r).dispatch(new ComposableSetter((byte) 24));
                return result;
            }
            default: {
                // Kinds with no case of their own, such as 29, land here and apply EditTransform
                // kind 26.
                EditorViewModel vm = (EditorViewModel) r;
                vm.getClass();
                vm.applyTransform(new EditTransform(vm, (byte) 26), false);
                return result;
            }
        }
    }
}
