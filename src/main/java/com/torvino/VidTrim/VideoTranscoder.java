package com.torvino.VidTrim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ipaulpro.afilechooser.utils.FileUtils;
import com.torvino.media.EncodeOptions;
import com.torvino.media.FFmpegLauncher;
import com.torvino.model.ModelHolders;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.MainApplication;
import com.torvino.ui.dialog.ExportOptionsDialog;
import com.torvino.ui.dialog.TrialWarningDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.NamedFile;
import com.torvino.utils.ThumbnailLoader;

import de.greenrobot.event.EventBus;

/**
 * Converts a video to the size and quality picked in ExportOptionsDialog, optionally with a sound
 * track that is mixed with, or replaces, the original audio. Like the effects, the conversion
 * passes the trial check (action 1) first.
 */
public class VideoTranscoder extends AdBaseActivity {

    private String videoPath;
    private String soundTrack;
    private TextView soundTrackName;
    private CheckBox keepOriginalAudio;
    private ThumbnailLoader thumbnailLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (PermissionsChecker.ensureStoragePermission(this)
                && InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)
                && new ConfigChecker(this).check()) {
            setupTranscoder();
        }
    }

    private void setupTranscoder() {
        new ToolbarHelper(this, R.layout.video_transcoder);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Uri data = getIntent().getData();
        if (data == null || !"file".equals(data.getScheme())) {
            finish();
            return;
        }
        videoPath = data.getPath();
        loadAdView(R.id.adView);

        thumbnailLoader = new ThumbnailLoader(this, new Handler(), ((MainApplication) getApplication()).getThumbnailCache());
        thumbnailLoader.start();
        thumbnailLoader.loadThumbnail(videoPath, (ImageView) findViewById(R.id.videoPreview));
        ((TextView) findViewById(R.id.fileName)).setText(new NamedFile(videoPath).getName());

        soundTrackName = (TextView) findViewById(R.id.soundTrackName);
        keepOriginalAudio = (CheckBox) findViewById(R.id.keepOriginalAudio);
        findViewById(R.id.addSoundTrack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.chooseAudio(VideoTranscoder.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (thumbnailLoader != null) {
            thumbnailLoader.quit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityLauncher.VideoAction.SELECT_EXTERNAL_AUDIO.ordinal() && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            soundTrack = FileUtils.getPath(this, data.getData());
            soundTrackName.setText(soundTrack != null ? new NamedFile(soundTrack).getName() : getString(R.string.cant_open_file));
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
                TrialWarningDialog warningDialog = new TrialWarningDialog();
                if (warningDialog.checkTrialCount(this, 1))
                    warningDialog.show(getSupportFragmentManager(), "trialWarningDialog");
                else
                    onEvent(new ModelHolders.Marker());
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

    public void onEvent(ModelHolders.Marker marker) {
        new ExportOptionsDialog().show(getSupportFragmentManager(), "exportOptionsDialog");
    }

    /**
     * Fired with the picked size and quality; the progress screen opens first, and VideoDetails is
     * the screen the finished notification opens.
     */
    public void onEvent(ModelHolders.Dimensions dimensions) {
        Intent progressIntent = new Intent(this, ProgressActivity.class);
        progressIntent.putExtra("title", getString(R.string.transcoding));
        progressIntent.putExtra("path", videoPath);
        startActivity(progressIntent);

        EncodeOptions options = new EncodeOptions(dimensions.scaleIndex, dimensions.qualityIndex);
        options.soundTrack = soundTrack;
        options.keepOriginalAudio = keepOriginalAudio.isChecked();
        new FFmpegLauncher(this).startTranscode(progressIntent, new Intent(this, VideoDetails.class), videoPath, options);
        finish();
    }
}
