/*
 * Reacts to permission results for a VideoTrimmer: kind 3 starts voice recording or shows the
 * microphone-denied message, and every other kind starts an export or shows the storage-denied
 * message. showCantPlayOrFinish either hands a cantPlayVideoDialog task to ClampMath.launch or
 * finishes the trimmer.
 */
package unnamed;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoTrimmer;

public final class PermissionCallback implements Callback, Callback2, Callback3, Callback4 {
    public final byte kind;
    public final VideoTrimmer trimmer;

    public PermissionCallback(VideoTrimmer videoTrimmer, byte b) {
        kind = b;
        this.trimmer = videoTrimmer;
    }

    public final void showCantPlayOrFinish(PlaybackState state) {
        int i = VideoTrimmer.DEFAULT_FLAGS;
        state.getClass();
        VideoTrimmer trimmer = this.trimmer;
        DialogQueueFragment fragment = (DialogQueueFragment) trimmer.m().C("VidTrim.FragmentState");
        // The dialog route is taken only when the fragment found under the state tag exists and is
        // not paused; otherwise the trimmer finishes.
        if (fragment != null && !fragment.isPaused) {
            DialogPayload payload = new DialogPayload((byte) 11);
            ClampMath.launch(lj6.q(trimmer), null, null, new n(trimmer, "cantPlayVideoDialog", payload, null, (byte) 18), 3);
        } else {
            trimmer.finish();
        }
    }

    @Override
    public final void onResult(Object obj) {
        byte b = kind;
        VideoTrimmer trimmer = this.trimmer;
        // Unboxing throws NullPointerException if the result is null.
        boolean isGranted = (Boolean) obj;
        switch (b) {
            case 3:
                if (isGranted) {
                    trimmer.startVoiceRecording();
                } else {
                    int i = VideoTrimmer.DEFAULT_FLAGS;
                    trimmer.getViewModel().showMessage(R.string.edit_voice_mic_denied);
                }
                return;
            default:
                int i2 = VideoTrimmer.DEFAULT_FLAGS;
                if (isGranted) {
                    trimmer.startExport(null);
                } else {
                    trimmer.getViewModel().showMessage(R.string.edit_save_storage_denied);
                }
                return;
        }
    }
}
