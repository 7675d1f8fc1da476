package com.torvino.VidTrim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.torvino.ffmpeg.MediaInfo;
import com.torvino.media.FFmpegLauncher;
import com.torvino.media.MediaOperations;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.MainApplication;
import com.torvino.ui.dialog.RotateChoiceDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.ThumbnailLoader;

/**
 * Turns a video by quarter turns. A still of the video shows the chosen turn; Save asks through
 * RotateChoiceDialog for the quick rotation (the rotation tag only) or the rotation by encoding,
 * and hands the job to FFmpegService with the progress screen in front.
 */
public class VideoRotate extends AdBaseActivity implements RotateChoiceDialog.RotateListener {

    private String videoPath;
    private MediaInfo mediaInfo;
    private ImageView preview;
    private ThumbnailLoader thumbnailLoader;
    /** Degrees clockwise added to the video's own rotation. */
    private int turn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PermissionsChecker.ensureStoragePermission(this)
                && InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)
                && new ConfigChecker(this).check()) {
            setupRotate();
        }
    }

    private void setupRotate() {
        new ToolbarHelper(this, R.layout.video_rotate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Uri data = getIntent().getData();
        if (data == null || !"file".equals(data.getScheme())) {
            finish();
            return;
        }
        videoPath = data.getPath();
        mediaInfo = MediaOperations.probeMediaInfo(videoPath);
        loadAdView(R.id.adView);

        preview = (ImageView) findViewById(R.id.videoPreview);
        thumbnailLoader = new ThumbnailLoader(this, new Handler(), ((MainApplication) getApplication()).getThumbnailCache());
        thumbnailLoader.start();
        thumbnailLoader.loadThumbnail(videoPath, preview);

        findViewById(R.id.rotateLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnBy(270);
            }
        });
        findViewById(R.id.rotateRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnBy(90);
            }
        });
    }

    private void turnBy(int degrees) {
        turn = (turn + degrees) % 360;
        preview.setRotation(turn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thumbnailLoader != null) {
            thumbnailLoader.quit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_export_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                new RotateChoiceDialog().show(getSupportFragmentManager(), "rotateChoiceDialog");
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
     * The service writes the new rotation tag, rotation = the video's own plus the chosen turn,
     * and encodes the turned picture instead when asked to or when the tag doesn't hold.
     */
    @Override
    public void onRotateChoice(boolean shouldEncode) {
        Intent progressIntent = new Intent(this, ProgressActivity.class);
        progressIntent.putExtra("title", getString(R.string.rotate));
        progressIntent.putExtra("path", videoPath);
        startActivity(progressIntent);

        new FFmpegLauncher(this).startRotate(progressIntent, new Intent(this, VideoDetails.class), videoPath,
                (mediaInfo.getRotation() + turn) % 360, shouldEncode);
        finish();
    }
}
