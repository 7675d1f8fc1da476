/*
 * Runs one of several user actions on a video details screen, chosen by the kind code fixed at
 * construction. invoke either returns a non-cancelable not-supported alert dialog fragment for the
 * screen to show, or performs the action on the screen and returns the shared VoidResult instance.
 * The actions are navigating up, starting playback, launching background work on the video URI,
 * handing the video to the editor or back to the calling app, and deleting it. The background work
 * runs in the screen's lifecycle scope.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoDetails;

import java.util.Set;

public final class VideoActionTask implements NoArgFunction {
    /**
     * Selects the branch in invoke; codes 0, 6 and 7, and any code with no case of its own, all
     * yield the same dialog.
     */
    public final byte kind;
    public final VideoDetails details;

    public VideoActionTask(VideoDetails videoDetails, byte kind) {
        this.kind = kind;
        this.details = videoDetails;
    }

    @Override
    public Object invoke() {
        // Every branch that does not return a dialog returns this shared instance, so callers tell
        // the two outcomes apart by type.
        VoidResult unit = VoidResult.INSTANCE;
        byte kind = this.kind;
        int stability = VideoDetails.stability;
        VideoDetails videoDetails = this.details;
        switch (kind) {
            case 0:
                String string = videoDetails.getString(R.string.not_supported);
                String string2 = videoDetails.getString(R.string.not_supported_dialog_message);
                Bundle bundle = new Bundle();
                bundle.putString("title", string);
                bundle.putString("message", string2);
                // The dialog text and flag travel in the fragment's arguments Bundle;
                // setCancelable(false) keeps back presses and outside taps from dismissing the
                // dialog.
                bundle.putBoolean("shouldFinishActivity", true);
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.setArguments(bundle);
                return alertDialogFragment;
            case 1:
                // Navigation and playback go through runAction with a method reference to the
                // screen's navigateUp or play, rather than being called directly.
                videoDetails.runAction(new BoundMethodRef(0, videoDetails, VideoDetails.class, "navigateUp", "navigateUp()V", 0, (byte) 1));
                return unit;
            case 2: {
                // Ignore repeated taps within 500 ms
                long uptimeMillis = SystemClock.uptimeMillis();
                // For taps at 1000 ms and 1300 ms, the second is dropped (300 < 500) and
                // lastClickTime stays at 1000, so a tap at 1600 ms passes. Taps on a finishing
                // screen are ignored entirely.
                if (!videoDetails.isFinishing() && uptimeMillis - videoDetails.lastClickTime >= 500L) {
                    videoDetails.lastClickTime = uptimeMillis;
                    // lastClickTime is updated before the null check, so a tap with no URI still
                    // starts a new 500 ms window.
                    Uri videoUri = videoDetails.videoUri;
                    if (videoUri != null) {
                        // The background block receives the application context as well as the
                        // screen itself.
                        Context applicationContext = videoDetails.getApplicationContext();
                        CoroutineLauncher.launch(LifecycleScopes.scopeOf(videoDetails), null, null,
                                new UriTaskBlock(videoDetails, applicationContext, videoUri, null, (byte) 16), 3);
                    }
                }
                return unit;
            }
            case 3:
                videoDetails.runAction(new BoundMethodRef(0, videoDetails, VideoDetails.class, "play", "play()V", 0, (byte) 2));
                return unit;
            case 4: {
                // A null state sends the action down the editor branch.
                DetailsState state = videoDetails.getState();
                // When the screen was opened to return a result, the video URI is passed in a
                // one-element list to openUris and the screen closes without opening the editor.
                if (state != null && state.forResult) {
                    ActivityNavigator navigator = Navigation.navigator;
                    Uri videoUri = videoDetails.videoUri;
                    ActivityNavigator.openUris(videoDetails, CollectionUtils.listOf(videoUri));
                    videoDetails.finish();
                } else {
                    ActivityNavigator navigator = Navigation.navigator;
                    String videoPath = videoDetails.videoPath;
                    VideoMetadata metadata = videoDetails.metadata;
                    Set metadataKeys = MetadataKeys.KEYS;
                    // Before editing, a message holding the path and the formatted metadata is
                    // queued on the crash reporter's common worker.
                    String message = Strings.concat("Action: TRIM_VIDEO Video path: ", videoPath, " Media Info: ",
                            MetadataFormatter.format(videoPath, metadata));
                    ReporterCore core = CrashReporter.getInstance().core;
                    ((TaskWorker) core.workers.common).submit(new CoreTask(core, message, (byte) 17));
                    String path = videoDetails.videoPath;
                    if (path != null && path.startsWith("content://")) {
                        Uri videoUri = videoDetails.videoUri;
                        EditOptions editOptions = videoDetails.editOptions;
                        videoDetails.startActivityForResult(
                                ActivityNavigator.buildEditIntent(videoDetails, videoUri.toString(), editOptions, false, 0L, false), 0);
                    } else {
                        boolean editorReady = videoDetails.isEditorReady();
                        String editPath = videoDetails.videoPath;
                        EditAction action = EditAction.TRIM_VIDEO;
                        if (editorReady) {
                            ActivityNavigator.startEditor(navigator, videoDetails, action, editPath, videoDetails.editOptions,
                                    false, 0L, false, null, false, null, null, 4064);
                        } else {
                            navigator.requestEditor(videoDetails, action, editPath);
                        }
                    }
                    // Every editor path ends here: the screen is marked handedOff and then
                    // finished.
                    videoDetails.handedOff = true;
                    videoDetails.finish();
                }
                return unit;
            }
            case 5: {
                String videoPath = videoDetails.videoPath;
                DetailsState state = videoDetails.getState();
                SourceInfo source;
                String label;
                // The source label is resolved only when the state and its source both exist;
                // otherwise the delete task gets a null label.
                if (state != null && (source = state.source) != null) {
                    Set knownSources = SourceLabels.KNOWN;
                    label = SourceLabels.labelFor(videoDetails, source);
                } else {
                    label = null;
                }
                // The delete runs in the screen's lifecycle scope with the path, the optional
                // label and this delete action.
                DeleteAction deleteAction = new DeleteAction((byte) 27);
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(videoDetails), null, null,
                        new DetailsTaskBlock(videoDetails, videoPath, label, deleteAction, null, (byte) 11), 3);
                return unit;
            }
            case 6:
                String string3 = videoDetails.getString(R.string.not_supported);
                String string4 = videoDetails.getString(R.string.not_supported_dialog_message);
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", string3);
                bundle2.putString("message", string4);
                bundle2.putBoolean("shouldFinishActivity", true);
                AlertDialogFragment alertDialogFragment2 = new AlertDialogFragment();
                alertDialogFragment2.setCancelable(false);
                alertDialogFragment2.setArguments(bundle2);
                return alertDialogFragment2;
            case 7:
                String string5 = videoDetails.getString(R.string.not_supported);
                String string6 = videoDetails.getString(R.string.not_supported_dialog_message);
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", string5);
                bundle3.putString("message", string6);
                bundle3.putBoolean("shouldFinishActivity", true);
                AlertDialogFragment alertDialogFragment3 = new AlertDialogFragment();
                alertDialogFragment3.setCancelable(false);
                alertDialogFragment3.setArguments(bundle3);
                return alertDialogFragment3;
            // Any code outside 0 to 7 falls back to the same not-supported dialog.
            default:
                String string7 = videoDetails.getString(R.string.not_supported);
                String string8 = videoDetails.getString(R.string.not_supported_dialog_message);
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", string7);
                bundle4.putString("message", string8);
                bundle4.putBoolean("shouldFinishActivity", true);
                AlertDialogFragment alertDialogFragment4 = new AlertDialogFragment();
                alertDialogFragment4.setCancelable(false);
                alertDialogFragment4.setArguments(bundle4);
                return alertDialogFragment4;
        }
    }
}
