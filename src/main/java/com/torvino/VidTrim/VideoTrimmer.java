/*
 * Lets the user choose start and end points on a video, then trims that range or exports its audio
 * as MP3. onCreate runs the permission, init-redirect and config checks before initPlayer.
 * initPlayer resolves the intent URI to a canonical file path, wires the TrimmerView handles, the
 * touch listener and the play button to the VideoView, and starts loading. Once onPrepared sees a
 * positive duration it sets ready, which unlocks the range handles, playback and menu actions.
 * While playing, a PositionUpdater polls every 50 ms and pauses at endPos. Trim and export hand
 * off to ProgressActivity and then finish this activity.
 */
package com.torvino.VidTrim;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torvino.media.MediaOperations;
import com.torvino.media.TrimLauncher;
import com.torvino.media.UriPathResolver;
import com.torvino.model.ModelHolders.MediaItem;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.DialogQueueFragment;
import com.torvino.ui.dialog.CantPlayVideoDialog;
import com.torvino.ui.dialog.ExportMp3ConfirmationDialog;
import com.torvino.ui.dialog.StorageLowDialog;
import com.torvino.ui.dialog.TrimChoiceDialog;
import com.torvino.ui.dialog.TrimOriginalConfirmDialog;
import com.torvino.ui.dialog.TrimSelectionWarningDialog;
import com.torvino.ui.views.TrimmerView;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.ExportDialogs;
import com.torvino.utils.FormatUtils;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.TrimmerListener;
import com.torvino.utils.VideoViewKeepAspectRatio;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class VideoTrimmer extends AdBaseActivity implements
        ExportMp3ConfirmationDialog.ExportMp3Listener,
        TrimChoiceDialog.TrimChoiceListener,
        TrimOriginalConfirmDialog.TrimConfirmListener {
    VideoViewKeepAspectRatio videoView;
    ImageView playImage;
    private TrimmerView trimmerView;
    Handler handler;
    PositionUpdater positionUpdater;
    String path;
    long fileSize;
    /**
     * False until onPrepared sees a positive duration; listeners, menu items, play() and pause()
     * all check it.
     */
    boolean ready = false;
    /**
     * Playback positions in milliseconds, as passed to seekTo. An endPos of 0 means the end is not
     * yet known, and onPrepared replaces it with the full duration.
     */
    int startPos = 0;
    int endPos = 0;
    /**
     * Decides whether onPrepared starts playback; it is restored from the saved "wasPlaying"
     * value.
     */
    boolean autoPlay = true;
    /**
     * Set by the completion listener, so the next play() starts again from startPos instead of at
     * the end.
     */
    boolean atEnd = false;
    private ToolbarHelper layoutHelper;

    @Override
    protected void onSaveInstanceState(Bundle oldInstanceState) {
        oldInstanceState.putInt("startPos", startPos);
        oldInstanceState.putInt("endPos", endPos);
        // When initPlayer never ran, videoView is null, so the current autoPlay value is saved
        // instead.
        oldInstanceState.putBoolean("wasPlaying", videoView != null ? videoView.isPlaying() : autoPlay);

        super.onSaveInstanceState(oldInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for onEventAsync MediaItem posts; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // initPlayer runs only when all three checks pass; otherwise the views stay null and ready
        // stays false.
        if (PermissionsChecker.ensureStoragePermission(this)) {
            if (InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)) {
                if (new ConfigChecker(this).check()) {
                    initPlayer(savedInstanceState);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected void initPlayer(Bundle savedInstanceState) {
        layoutHelper = new ToolbarHelper(this, R.layout.video_trimmer);

        Intent intent = getIntent();
        // Sets the default result returned if this screen finishes without setting another one.
        setResult(RESULT_FIRST_USER);
        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri videoUri = intent.getData();
            if (videoUri.getScheme().equals("content")) {
                path = UriPathResolver.getDataPath(this, videoUri);
            } else if (videoUri.getScheme().equals("file")) {
                path = videoUri.getPath();
            }
            if (path != null) {
                try {
                    // Convert a path that points to a symbolic link to its true location.
                    String cannonicalPath = new File(path).getCanonicalPath();
                    if (!cannonicalPath.equals(path)) {
                        path = cannonicalPath;
                    }
                } catch (IOException e) {
                    // If canonicalizing fails, the unconverted path is kept.
                    e.printStackTrace();
                }
            }
            if (path == null) {
                new CantPlayVideoDialog().show(getSupportFragmentManager(), null);
                return;
            }
            // Passed to ProgressActivity as "size" when trimming starts; File.length gives 0 for a
            // missing file.
            fileSize = new File(path).length();

            loadAdView(R.id.adView);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            handler = new Handler();
            positionUpdater = new PositionUpdater();


            videoView = (VideoViewKeepAspectRatio) findViewById(R.id.videoView);
            playImage = (ImageView) findViewById(R.id.playImage);

            trimmerView = (TrimmerView) findViewById(R.id.trimmerView);

            // Restores the selection and play state saved by onSaveInstanceState, so a rotation
            // keeps the chosen range.
            if (savedInstanceState != null) {
                startPos = savedInstanceState.getInt("startPos");
                endPos = savedInstanceState.getInt("endPos");
                autoPlay = savedInstanceState.getBoolean("wasPlaying");
            }

            trimmerView.setListener(new TrimmerListener() {
                @Override
                public void onLeftChanged(int left, boolean isDragging) {
                    // Moving the left handle sets startPos and seeks, so the frame shown matches
                    // the handle. Changes before the video is prepared are ignored.
                    if (ready) {
                        startPos = left;
                        videoView.seekTo(startPos);
                        trimmerView.setCurrentPosition(startPos);
                    }
                }

                @Override
                public void onRightChanged(int right, boolean isDragging) {
                    if (ready) {
                        endPos = right;
                        videoView.seekTo(endPos);
                        trimmerView.setCurrentPosition(endPos);
                    }
                }

                @Override
                public void onProgressChanged(int progress, boolean isDragging) {
                    // Dragging the progress marker only seeks; it does not change the trim range.
                    if (ready) {
                        videoView.seekTo(progress);
                    }
                }
            });
            videoView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (ready) {
                        if (videoView.isPlaying()) {
                            pause();
                        } else {
                            play();
                        }
                    }
                    // Returns false, so the touch event is not consumed.
                    return false;
                }
            });
            playImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ready) {
                        play();
                    }
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    // A duration of zero or less is treated as unplayable: the dialog is shown and
                    // ready stays false, so every control stays inert.
                    if (mp.getDuration() <= 0) {
                        new CantPlayVideoDialog().show(getSupportFragmentManager(), null);
                        return;
                    }
                    // A fresh start selects the whole video, for example 0 to 90000 for a
                    // 90-second clip. A non-zero endPos restored from the bundle is kept.
                    if (endPos == 0) {
                        endPos = mp.getDuration();
                    }
                    if (FormatUtils.isLegacyDevice()) {
                        // On legacy devices the orientation follows the frame shape: a 480×720
                        // (width×height) video locks to portrait.
                        if (mp.getVideoHeight() > mp.getVideoWidth()) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                    trimmerView.setRange(startPos, endPos, mp.getDuration());
                    videoView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                    videoView.seekTo(startPos);
                    // ready is set before the autoPlay branch because play() and pause() return
                    // early while it is false.
                    ready = true;
                    if (autoPlay) {
                        play();
                    } else {
                        pause();
                    }
                }
            });
            // Marks the end of playback so the next play() rewinds to startPos, and shows the play
            // button again.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    Log.v("VidTrim.Trimmer", "current pos: " + mp.getCurrentPosition() + " end pos: " + endPos);
                    trimmerView.setCurrentPosition(endPos);
                    atEnd = true;
                    playImage.setVisibility(View.VISIBLE);
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // The dialog appears only while the "VidTrim.FragmentState" fragment exists
                    // and is not paused; otherwise the screen simply closes.
                    DialogQueueFragment fragmentState = (DialogQueueFragment) getSupportFragmentManager().findFragmentByTag("VidTrim.FragmentState");

                    if (fragmentState != null && !fragmentState.isPaused()) {
                        new CantPlayVideoDialog().show(getSupportFragmentManager(), null);
                    } else {
                        finish();
                    }

                    // Called so we don't show the completion.
                    return true;
                }
            });
            // Preparation is asynchronous, so all the listeners above are attached before loading
            // starts.
            videoView.setVideoPath(path);
        } else {
            // Any intent action other than VIEW ends the screen at once.
            Log.e("VidTrim.Trimmer", "Unknown action, exiting");
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.vid_trimmer_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_trim:
                // Trimming needs ready, because endPos and the duration are only valid after
                // onPrepared.
                if (ready) {
                    pause();
                    showTrimDialog();
                } else {
                    Toast.makeText(this, R.string.wait_for_the_video_load, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_extract_mp3:
                if (ready) {
                    pause();
                    extractMp3();
                } else {
                    Toast.makeText(this, R.string.wait_for_the_video_load, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_about:
                ActivityLauncher.showAboutDialog(getSupportFragmentManager());
                break;

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void play() {
        if (!ready) {
            return;
        }
        // A paused position outside the range, or a finished playback, restarts from startPos.
        // With a range of 2000–5000 paused at 6000, play seeks to 2000; paused at 3000, it resumes
        // from there.
        if (!videoView.isPlaying() && (videoView.getCurrentPosition() < startPos ||
                videoView.getCurrentPosition() > endPos || atEnd)) {
            videoView.seekTo(startPos);
            trimmerView.setCurrentPosition(startPos);
        }
        atEnd = false;
        videoView.start();
        videoView.requestFocus();
        playImage.setVisibility(View.INVISIBLE);
        // Starts position polling. The updater reschedules itself only while the video is playing.
        handler.postDelayed(positionUpdater, 50);
    }

    private void showTrimDialog() {
        // Space is checked first, using the selection length and the full duration, for example
        // 30000 of 120000 ms. Next comes a warning when the selection is the whole video (0 to the
        // duration), and only then the trim choice dialog.
        if (!MediaOperations.hasEnoughSpace(path, endPos - startPos, videoView.getDuration())) {
            new StorageLowDialog().show(getSupportFragmentManager(), "noStorageDialog");
        } else if (startPos == 0 && endPos == videoView.getDuration()) {
            new TrimSelectionWarningDialog().show(getSupportFragmentManager(), "trimSelectionWarningDialog");
        } else {
            new TrimChoiceDialog().show(getSupportFragmentManager(), "trimChoiceDialog");
        }
    }

    private void extractMp3() {
        if (!MediaOperations.hasEnoughSpace(path, endPos - startPos, videoView.getDuration())) {
            new StorageLowDialog().show(getSupportFragmentManager(), "noStorageDialog");
        } else {
            ExportDialogs.showExportDialogRange(this, path, startPos, endPos);
        }
    }

    private void pause() {
        if (ready) {
            videoView.pause();
            playImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveAsNewFile() {
        startTrim(false);
    }

    @Override
    public void onTrimOriginalConfirmed() {
        // Overwriting happens only when the file's directory is writable; otherwise the trim falls
        // back to a new file with a toast.
        if (MediaOperations.canWriteToDir(path)) {
            startTrim(true);
        } else {
            // Can't write to the directory, save as a new file instead
            Toast.makeText(this, R.string.cant_perform_trim_original, Toast.LENGTH_SHORT).show();
            startTrim(false);
        }
    }

    @Override
    public void onExportConfirmed(String path, String title, long start, long end) {
        ActivityLauncher.saveMp3(this, new MediaItem(path, title, start, end));
        finish();
    }

    /**
     * The progress screen starts first. TrimLauncher then gets the same info Intent and a
     * VideoDetails intent, and this screen finishes so that Back does not return to a trim already
     * under way.
     */
    public void startTrim(boolean overwrite) {
        Intent info = new Intent(this, ProgressActivity.class);
        info.putExtra("title", getString(R.string.trimming));
        info.putExtra("path", path);
        info.putExtra("size", fileSize);
        startActivity(info);
        TrimLauncher launcher = new TrimLauncher(this);
        Intent intent = new Intent(this, VideoDetails.class);
        launcher.startTrim(info, intent, path, startPos, endPos, overwrite);
        finish();
    }

    /**
     * EventBus calls onEventAsync methods on a background thread; this does the same as
     * onExportConfirmed for a posted MediaItem.
     */
    public void onEventAsync(MediaItem mediaItem) {
        ActivityLauncher.saveMp3(this, mediaItem);
        finish();
    }

    /**
     * Polls the position while playing and stops rescheduling once playback stops. Reaching endPos
     * pauses and snaps the marker to it: with endPos 5000, a poll at 5030 pauses and shows 5000.
     * Because polling runs every 50 ms, playback can run slightly past endPos.
     */
    private class PositionUpdater implements Runnable {
        public void run() {
            if (videoView.isPlaying()) {
                int pos = videoView.getCurrentPosition();
                trimmerView.setCurrentPosition(pos);
                handler.postDelayed(this, 50);
                if (pos >= endPos) {
                    pause();
                    trimmerView.setCurrentPosition(endPos);
                }
            }
        }
    }
}
