package com.torvino.VidTrim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.torvino.ffmpeg.FFmpegService;
import com.torvino.media.EncodeOptions;
import com.torvino.media.MediaOperations;
import com.torvino.media.UriPathResolver;
import com.torvino.model.ModelHolders;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.MainApplication;
import com.torvino.ui.dialog.ExportOptionsDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.ThumbnailLoader;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Makes a video square: the picture is kept whole and padded with black to a square, shown
 * inside a square frame. Save asks for size and quality (ExportOptionsDialog) and runs it as a
 * transcode job of FFmpegService, with the padding as its filter.
 */
public class VideoSquarer extends AdBaseActivity {
    private static final String SQUARE_FILTER = "pad=max(iw\\,ih):max(iw\\,ih):(ow-iw)/2:(oh-ih)/2";

    private String videoPath;
    private ThumbnailLoader thumbnailLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (PermissionsChecker.ensureStoragePermission(this)
                && InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)
                && new ConfigChecker(this).check()) {
            setupSquarer();
        }
    }

    private void setupSquarer() {
        new ToolbarHelper(this, R.layout.video_squarer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Uri data = getIntent().getData();
        if (data != null && "content".equals(data.getScheme())) {
            videoPath = UriPathResolver.getDataPath(this, data);
        } else if (data != null && "file".equals(data.getScheme())) {
            videoPath = data.getPath();
        }
        if (videoPath == null) {
            finish();
            return;
        }
        loadAdView(R.id.adView);

        thumbnailLoader = new ThumbnailLoader(this, new Handler(), ((MainApplication) getApplication()).getThumbnailCache());
        thumbnailLoader.start();
        thumbnailLoader.loadThumbnail(videoPath, (ImageView) findViewById(R.id.videoPreview));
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_export_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                new ExportOptionsDialog().show(getSupportFragmentManager(), "exportOptionsDialog");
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

    public void onEvent(ModelHolders.Dimensions dimensions) {
        EncodeOptions options = new EncodeOptions(dimensions.scaleIndex, dimensions.qualityIndex);
        File output = MediaOperations.createUniqueOutputFile(videoPath, options.extension, this);
        if (output == null) {
            return;
        }
        Intent progressIntent = new Intent(this, ProgressActivity.class);
        progressIntent.putExtra("title", getString(R.string.squaring));
        progressIntent.putExtra("path", videoPath);
        startActivity(progressIntent);

        Bundle command = new Bundle();
        command.putString("type", "transcode");
        command.putString("srcFile", videoPath);
        command.putString("dstFile", output.getPath());
        options.writeToBundle(command);
        command.putString("filter", SQUARE_FILTER);
        Intent service = new Intent(this, FFmpegService.class);
        service.putExtra("command", command);
        service.putExtra("progressIntent", progressIntent);
        service.putExtra("detailsIntent", new Intent(this, VideoDetails.class));
        startService(service);
        finish();
    }
}
