/*
 * Plays a video from a VIEW intent and lets the user pause it, decode the exact frame at that
 * point with the native media reader, show it over the player, step to later frames and save the
 * frame shown. onCreate calls setupPlayer only after the permission, init and config checks pass;
 * setupPlayer resolves a file path, and openMedia must succeed before any view or listener is
 * wired. Frame decoding runs in FrameExtractTask off the UI thread through the synchronized
 * extractFrame, which shares the media, frame, buffer and currentFrame fields. The paused flag
 * decides whether a decoded frame is still shown when it arrives, and ProgressUpdater moves the
 * seek bar while the video plays.
 */
package com.torvino.VidTrim;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import com.torvino.ffmpeg.Media;
import com.torvino.ffmpeg.MediaInfo;
import com.torvino.ffmpeg.MediaInput;
import com.torvino.ffmpeg.VideoFrame;
import com.torvino.media.MediaOperations;
import com.torvino.media.UriPathResolver;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.dialog.CantPlayVideoDialog;
import com.torvino.ui.dialog.MessageDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.FormatUtils;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.VideoViewKeepAspectRatio;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Frame grabber activity.
 */
public class VideoFrameGrabber extends AdBaseActivity {

    private ToolbarHelper toolbarHelper;
    private VideoViewKeepAspectRatio videoView;
    private ImageView frameView;
    private SeekBar seekBar;
    private ImageView playPauseButton;
    private ImageView nextFrameButton;
    private ProgressBar progressBar;
    /**
     * Runnable that moves the seek bar to the playback position; play posts it and it keeps
     * reposting itself only while the video is playing.
     */
    private ProgressUpdater progressUpdater;
    private Handler handler;
    private View.OnTouchListener touchListener;
    /**
     * True while frameView covers the video; hideFrameView and showFrameView check it so the
     * next-frame button changes only on a real transition, and the save menu checks it before
     * saving.
     */
    private boolean frameVisible = false;
    /**
     * Set by pause and by releasing the seek bar, cleared by play; FrameExtractTask.display reads
     * it to drop a frame that is decoded after playback has resumed.
     */
    private boolean paused = false;

    private Uri dataUri;
    private String videoPath;
    /**
     * Last known position in milliseconds, the same unit as the seek bar range set from the
     * duration; it is the timestamp handed to FrameExtractTask.
     */
    private int currentPosition;
    /**
     * Last decoded bitmap; extractFrame reuses or replaces it, and FrameSaveTask saves whatever it
     * holds.
     */
    private Bitmap currentFrame;

    /**
     * Reader, info, frame holder and pixel buffer are all created once in openMedia and reused for
     * every extraction.
     */
    private MediaInput media;
    private MediaInfo mediaInfo;
    private VideoFrame frame;
    /**
     * Direct buffer sized to the frame's byte count; each short holds one 16-bit pixel of the
     * RGB_565 bitmap it is copied into.
     */
    private ShortBuffer buffer;

    /**
     * Each gate must return true in turn; if any fails, setupPlayer is skipped and none of the
     * player fields are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PermissionsChecker.ensureStoragePermission(this)) {
            if (InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)) {
                ConfigChecker cfgChecker = new ConfigChecker(this);
                if (cfgChecker.check()) {
                    setupPlayer();
                }
            }
        }
    }

    /**
     * Only ACTION_VIEW is handled; any other action logs and finishes the activity.
     */
    protected void setupPlayer() {
        toolbarHelper = new ToolbarHelper(this, R.layout.video_frame_grabber);

        Intent intent = getIntent();
        final String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            dataUri = intent.getData();
            // Content URIs are resolved through UriPathResolver and file URIs give their path
            // directly; any other scheme leaves videoPath null, which leads to the can't-play
            // dialog.
            if (dataUri.getScheme().equals("content")) {
                videoPath = UriPathResolver.getDataPath(VideoFrameGrabber.this, dataUri);
            } else if (dataUri.getScheme().equals("file")) {
                videoPath = dataUri.getPath();
            }

            if (videoPath != null) {
                try {
                    // The canonical form resolves relative parts and links; if that fails, the
                    // path is kept as it came.
                    String cp = new File(videoPath).getCanonicalPath();
                    if (!cp.equals(videoPath)) {
                        videoPath = cp;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // openMedia runs only for a non-null path; if either fails, just the can't-play dialog
            // is shown and no views, handler or listeners are set up.
            if (videoPath != null && openMedia()) {
                // Show the ads
                loadAdView(R.id.adView);

                // Show the Up button in the action bar.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                // Created on the UI thread, so the progress updater posted to it runs there and
                // may touch the views.
                handler = new Handler();
                progressUpdater = new ProgressUpdater();
                videoView = (VideoViewKeepAspectRatio) findViewById(R.id.videoView);
                frameView = (ImageView) findViewById(R.id.frameView);
                playPauseButton = (ImageView) findViewById(R.id.playPauseButton);
                nextFrameButton = (ImageView) findViewById(R.id.nextFrameButton);
                progressBar = (ProgressBar) findViewById(R.id.progressBar);

                seekBar = (SeekBar) findViewById(R.id.seekBar);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek the player and drop the frame overlay; progress set
                        // by ProgressUpdater only updates currentPosition.
                        if (fromUser) {
                            hideFrameView();
                            videoView.seekTo(seekBar.getProgress());
                        }
                        currentPosition = progress;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Stops playback so the player does not advance while the user picks a
                        // position.
                        pause();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks to where the drag ended, takes the player's own position as the
                        // timestamp, and marks paused so the decoded frame is displayed.
                        videoView.seekTo(seekBar.getProgress());
                        currentPosition = videoView.getCurrentPosition();
                        paused = true;
                        (new FrameExtractTask()).execute(currentPosition);
                    }
                });

                touchListener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Tapping the video toggles like the play/pause button; returning false
                        // lets the event go on to other handlers.
                        if (videoView.isPlaying()) {
                            pauseAndShowFrame();
                        } else {
                            play();
                        }
                        return false;
                    }
                };

                videoView.setOnTouchListener(touchListener);

                View controlBar = findViewById(R.id.controlBarLayout);
                controlBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Consume touch events in the control bar not to perform actions in the
                        // video view layout below.
                        return true;
                    }
                });

                // init the button and add listeners
                nextFrameButton.setEnabled(false);
                // Passing -1 tells extractFrame to decode the frame after the last one instead of
                // seeking, so each tap steps one frame forward.
                nextFrameButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        (new FrameExtractTask()).execute(-1);
                    }
                });

                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoView.isPlaying()) {
                            pauseAndShowFrame();
                        } else {
                            play();
                        }
                    }
                });

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // On legacy devices the orientation is locked to the video's shape, e.g.
                        // 720 wide by 1280 high gives portrait and 1920 by 1080 gives landscape.
                        if (FormatUtils.isLegacyDevice()) {
                            // Lock the screen orientation to the video's orientation.
                            if (mp.getVideoHeight() > mp.getVideoWidth()) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                        }

                        // The video size lets the view keep its aspect ratio, and the duration in
                        // milliseconds becomes the seek bar maximum so progress and seekTo share
                        // units.
                        videoView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                        seekBar.setMax(mp.getDuration());
                        // Playback starts by itself as soon as preparation finishes.
                        play();
                    }
                });

                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        CantPlayVideoDialog cantPlayVideoDialog = new CantPlayVideoDialog();
                        cantPlayVideoDialog.show(getSupportFragmentManager(), null);
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to report completion.
                        return true;
                    }
                });

                // Preparation is asynchronous; onPrepared above fires when the video is ready.
                videoView.setVideoPath(videoPath);

            } else {
                CantPlayVideoDialog cantPlayVideoDialog = new CantPlayVideoDialog();
                cantPlayVideoDialog.show(getSupportFragmentManager(), null);
            }
        } else {
            Log.e("VidTrim.FrameGrabber", "Unknown action, exiting");
            finish();
        }
    }

    /**
     * Drops the reference to the last frame bitmap and resets the pause flag as the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        paused = false;
        if (currentFrame != null) {
            currentFrame = null;
        }
    }

    /**
     * Hides any frame overlay before starting, then posts the progress updater after 300 ms so the
     * player has begun before it checks isPlaying.
     */
    private void play() {
        hideFrameView();
        videoView.start();
        videoView.requestFocus();
        paused = false;
        playPauseButton.setImageResource(R.drawable.ic_action_av_pause);

        // wait a bit for a fresh start
        handler.postDelayed(progressUpdater, 300L);
    }

    /**
     * Records the paused position so a following frame extraction decodes exactly where playback
     * stopped.
     */
    private void pause() {
        videoView.pause();
        currentPosition = videoView.getCurrentPosition();
        paused = true;
        playPauseButton.setImageResource(R.drawable.ic_action_av_play);
    }

    /**
     * Pauses first so currentPosition holds the stopped position, then decodes that frame in the
     * background.
     */
    private void pauseAndShowFrame() {
        pause();
        (new FrameExtractTask()).execute(currentPosition);
    }

    /**
     * Only acts when the overlay is showing, so repeated calls do nothing.
     */
    private void hideFrameView() {
        if (frameVisible) {
            nextFrameButton.setEnabled(false);
            nextFrameButton.setImageResource(R.drawable.ic_action_av_next_disabled);
            frameView.setVisibility(View.GONE);
            frameVisible = false;
        }
    }

    /**
     * Only acts when the overlay is hidden; it also enables stepping to the next frame, which
     * needs a decoded frame to step from.
     */
    private void showFrameView() {
        if (!frameVisible) {
            nextFrameButton.setEnabled(true);
            nextFrameButton.setImageResource(R.drawable.ic_action_av_next);
            frameView.setVisibility(View.VISIBLE);
            frameVisible = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_frame_grabber_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Saving needs a visible frame because FrameSaveTask saves currentFrame; otherwise a
            // dialog asks the user to pause and pick one.
            case R.id.menu_save_frame:
                if (frameVisible) {
                    (new FrameSaveTask()).execute();
                } else {
                    String dialogTitle = getString(R.string.select_frame);
                    String dialogMessage = getString(R.string.please_pause_and_select_a_frame_to_save);
                    MessageDialog md = MessageDialog.newInstance(dialogTitle, dialogMessage, true, false);
                    md.show(getSupportFragmentManager(), "genericDialog");
                }
                return true;

            case R.id.menu_about:
                ActivityLauncher.showAboutDialog(getSupportFragmentManager());
                return true;

            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Media.init comes before any MediaInput use; returns true only when the file opens and a
     * frame holder can be created for the media height, closing the reader if frame creation
     * fails.
     */
    private boolean openMedia() {
        Media.init();

        mediaInfo = new MediaInfo();
        media = new MediaInput();

        if (media.open(videoPath)) {
            media.getMediaInfo(mediaInfo);
            frame = media.createFrame(media.getHeight());
            if (frame != null) {
                buffer = ByteBuffer.allocateDirect(frame.getNumBytes()).asShortBuffer();
                return true;
            } else {
                media.close();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Synchronized so overlapping extract tasks, such as quick next-frame taps, never use media,
     * frame, buffer and currentFrame at once; returns null when the seek or read fails.
     */
    private synchronized Bitmap extractFrame(int timestamp) {
        boolean seekSucceeded;
        // The value -1 means read the next frame in sequence; any other value seeks to that
        // timestamp.
        if (timestamp == -1) {
            seekSucceeded = media.getNextFrame(frame);
        } else {
            seekSucceeded = media.getFrame(frame, timestamp);
        }

        if (seekSucceeded) {
            // getData fills the buffer, and the position goes back to zero so copyPixelsFromBuffer
            // reads from the first pixel each time.
            frame.getData(buffer);
            buffer.position(0);

            // The unrotated bitmap is created once and refilled on later calls, so its size must
            // keep matching the frame size. A rotated copy that is immutable or of another size
            // (90 and 270 degrees) is replaced by a new one.
            if (currentFrame == null || !currentFrame.isMutable()
                    || currentFrame.getWidth() != frame.getWidth() || currentFrame.getHeight() != frame.getHeight()) {
                currentFrame = Bitmap.createBitmap(frame.getWidth(),
                        frame.getHeight(), Bitmap.Config.RGB_565);
            }

            currentFrame.copyPixelsFromBuffer(buffer);
            // Reduces the stored rotation to under a full turn, so 360 counts as 0 and no rotated
            // copy is made, while 450 becomes 90.
            int rotation = mediaInfo.getRotation() % 360;
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // The rotated copy replaces currentFrame; the next call refills it only if it is
                // mutable and its dimensions still fit the frame data, as they do for 180 degrees.
                currentFrame = Bitmap.createBitmap(currentFrame, 0, 0, currentFrame.getWidth(),
                        currentFrame.getHeight(), matrix, true);
            }
        } else {
            // Clearing the bitmap makes display show an empty image and leaves nothing valid for
            // saving.
            currentFrame = null;
        }

        return currentFrame;
    }

    /**
     * Shows the progress bar, saves currentFrame next to the video's path through MediaOperations
     * in the background, and reports the saved path or an error in a toast.
     */
    public class FrameSaveTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            // If null, something went really wrong.
            MediaOperations mediaOps = new MediaOperations(VideoFrameGrabber.this);

            return mediaOps.saveFrame(videoPath, currentFrame);
        }

        @Override
        protected void onPostExecute(String path) {
            showResult(path);
        }

        protected void showResult(String path) {
            progressBar.setVisibility(View.GONE);

            if (path != null) {
                Toast.makeText(VideoFrameGrabber.this,
                        "Frame saved to your Gallery: " + path, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(VideoFrameGrabber.this,
                        "ERROR Could not save the frame.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Takes a timestamp, or -1 for the next frame, decodes it off the UI thread and shows it on
     * the UI thread when done.
     */
    private class FrameExtractTask extends AsyncTask<Integer, Integer, Bitmap> {

        /**
         * Copy of the requested timestamp or -1.
         */
        private int position;

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            position = params[0];
            return extractFrame(position);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            display(bitmap);
        }

        /**
         * Hides the progress bar in every case, but puts the bitmap on screen only if the user has
         * not restarted playback meanwhile.
         */
        protected void display(Bitmap extractedFrame) {
            progressBar.setVisibility(View.GONE);

            // carry on only if in pause
            if (paused) {
                frameView.setImageBitmap(extractedFrame);
                showFrameView();
            }
        }
    }

    /**
     * Each run moves the seek bar once; once the video stops playing it stops reposting, and the
     * next play call starts it again.
     */
    private class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int position = videoView.getCurrentPosition();
                seekBar.setProgress(position);

                // Repeat every x ms
                handler.postDelayed(this, 300L);
            }
        }
    }
}
