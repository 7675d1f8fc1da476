package com.torvino.VidTrim;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.torvino.ffmpeg.MediaInfo;
import com.torvino.media.AudioExtractor;
import com.torvino.media.MediaOperations;
import com.torvino.model.ModelHolders.MediaItem;
import com.torvino.ui.dialog.AboutDialog;
import com.torvino.utils.CrashHelper;
import com.torvino.utils.NamedFile;
import com.ipaulpro.afilechooser.utils.FileUtils;

public class ActivityLauncher {
    /**
     * Each constant's ordinal is also a request code for startActivityForResult, both here and in
     * chooseVideo and chooseAudio, so reordering or inserting constants changes the codes that
     * results come back with.
     */
    public static enum VideoAction { TRIM_VIDEO, ROTATE, SHARE_VIDEO, SHOW_DETAILS_VIDEO,
        GRAB_FRAME, TRANSCODE_VIDEO, VIDEO_EFFECTS, VIDEO_MERGE, SELECT_EXTERNAL_VIDEO,
        SELECT_EXTERNAL_AUDIO, PLAY_VIDEO, PLAY_AUDIO, SQUARE_VIDEO }

    /**
     * Passes no transition view; only SHOW_DETAILS_VIDEO reads the view, and with null it starts
     * without the shared-element animation.
     */
    public static void launch(Activity activity, VideoAction action, String path) {
        launch(activity, action, path, null);
    }

    public static void launch(Activity activity, VideoAction action, String path, View fab) {
        Intent intent;
        // Built for every action, but only SHARE_VIDEO reads it, for the subject and the message
        // text.
        NamedFile namedFile = new NamedFile(path);

        switch (action) {
            case TRIM_VIDEO:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("file://" + path), activity.getApplicationContext(),
                        VideoTrimmer.class);
                activity.startActivityForResult(intent, action.ordinal());
                break;

            case ROTATE:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("file://" + path), activity.getApplicationContext(),
                        VideoRotate.class);
                activity.startActivityForResult(intent, action.ordinal());
                break;

            case GRAB_FRAME:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("file://" + path), activity.getApplicationContext(),
                        VideoFrameGrabber.class);
                activity.startActivityForResult(intent, action.ordinal());
                break;

            case TRANSCODE_VIDEO:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("file://" + path), activity.getApplicationContext(),
                        VideoTranscoder.class);
                activity.startActivityForResult(intent, action.ordinal());
                break;

            case VIDEO_EFFECTS:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("file://" + path), activity.getApplicationContext(),
                        VideoEffects.class);
                activity.startActivityForResult(intent, action.ordinal());
                break;

            case VIDEO_MERGE:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("file://" + path), activity.getApplicationContext(),
                        VideoMerger.class);
                activity.startActivityForResult(intent, action.ordinal());
                break;

            case PLAY_VIDEO:
                Uri videoUri = MediaOperations.findVideoUri(activity, path);
                intent = new Intent(Intent.ACTION_VIEW, videoUri,
                        activity.getApplicationContext(), VideoPlayer.class);

                String videoMimeType = MediaOperations.getMimeType(path);
                if (videoMimeType == null) {
                    intent.setDataAndType(videoUri, "video/*");
                } else {
                    intent.setDataAndType(videoUri, videoMimeType);
                }
                activity.startActivity(intent);
                break;

            case PLAY_AUDIO:
                Uri audioUri = MediaOperations.findAudioUri(activity, path);
                // This intent names no class, so any installed app may take it; resolveActivity is
                // checked first so that startActivity cannot throw when no player exists.
                intent = new Intent(Intent.ACTION_VIEW, audioUri);

                String audioMimeType = MediaOperations.getMimeType(path);
                if (audioMimeType == null) {
                    intent.setDataAndType(audioUri, "audio/*");
                } else {
                    intent.setDataAndType(audioUri, audioMimeType);
                }

                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, R.string.no_audio_player, Toast.LENGTH_SHORT).show();
                }
                break;

            case SQUARE_VIDEO:
                // Reuses videoUri and videoMimeType declared in the PLAY_VIDEO case, since all
                // switch cases share one scope; both are reassigned here before use.
                videoUri = MediaOperations.findVideoUri(activity, path);
                intent = new Intent(Intent.ACTION_VIEW, videoUri,
                        activity.getApplicationContext(), VideoSquarer.class);

                videoMimeType = MediaOperations.getMimeType(path);
                if (videoMimeType == null) {
                    intent.setDataAndType(videoUri, "video/*");
                } else {
                    intent.setDataAndType(videoUri, videoMimeType);
                }
                activity.startActivity(intent);
                break;

            case SHARE_VIDEO:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("video/*");
                // Lets the receiving app read the content URI placed in EXTRA_STREAM.
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM,
                        MediaOperations.findVideoUri(activity.getApplicationContext(), path));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, namedFile.getBaseName());
                // For a file named clip.mp4 the text is "clip.mp4", a blank line, then "#VidTrim".
                sendIntent.putExtra(Intent.EXTRA_TEXT, namedFile.getName() + " \n\n#VidTrim");

                try {
                    // Wrapping the intent in a chooser lets the user pick the target app; if no
                    // activity can take it, the catch shows a toast instead of crashing.
                    activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_video)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sharing_not_supported), Toast.LENGTH_SHORT).show();
                }
                break;

            case SHOW_DETAILS_VIDEO:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file://" + path),
                        activity.getApplicationContext(), VideoDetails.class);
                // With a view, a scene transition animates from it; the shared-element name comes
                // from a string resource, which the details screen must use as well.
                if (fab != null) {
                    ActivityOptionsCompat fabTransform = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            fab, activity.getString(R.string.fabHeaderImageTransition));
                    ActivityCompat.startActivityForResult(activity, intent, action.ordinal(), fabTransform.toBundle());
                } else {
                    activity.startActivityForResult(intent, action.ordinal());
                }
                break;
        }
    }

    public static void showAboutDialog(final FragmentManager fragmentManager) {
        final AboutDialog dialog = new AboutDialog();
        dialog.show(fragmentManager, null);
    }

    public static void chooseVideo(Activity activity) {
        Intent target = FileUtils.createGetContentIntent();
        target.setType("video/*");
        Intent intent = Intent.createChooser(target, "Select video");
        activity.startActivityForResult(intent,
                VideoAction.SELECT_EXTERNAL_VIDEO.ordinal());
    }

    public static void chooseAudio(Activity activity) {
        Intent target = FileUtils.createGetContentIntent();
        target.setType("audio/*");
        Intent intent = Intent.createChooser(target, "Select audio");
        activity.startActivityForResult(intent,
                VideoAction.SELECT_EXTERNAL_AUDIO.ordinal());
    }

    /**
     * The progress screen is started first, and then the same Intent is handed to the extractor
     * together with the item's path, title and start and end.
     */
    public static void saveMp3(Activity activity, MediaItem mediaItem) {
        Intent info = new Intent(activity, ProgressActivity.class);
        info.putExtra("title", activity.getString(R.string.saving_mp3));
        activity.startActivity(info);

        AudioExtractor extractor = new AudioExtractor(activity);
        extractor.startMp3Extraction(info, mediaItem.path, mediaItem.title,
                mediaItem.start, mediaItem.end);
    }

    /**
     * Each call overwrites the single "last_action" crash key with the action name, the path and
     * MediaOperations' file info.
     */
    public static void logAction(VideoAction action, String path, MediaInfo mediaInfo) {
        CrashHelper.setCustomKey("last_action", "Action: " + action.name() +
            " Video path: " + path + " Media Info: " +
            MediaOperations.buildFileInfo(path, mediaInfo));
    }
}
