/*
 * Builds a list of videos to join, starting with the file from the launching intent and adding
 * more picked through an external chooser, each probed by PrepareTask before the adapter gets it.
 * The list is reordered by drag and changed by swipe through ItemTouchHelper. On save, the list is
 * checked pair by pair for matching format, codecs, picture size and rotation: a matching list
 * merges at once with Dimensions(0, 0), otherwise a trial warning or the export options dialog
 * comes first. The two onEvent methods are called directly from the menu and are also the handlers
 * EventBus calls for posted Dimensions and Marker objects; onEvent(Dimensions) opens the progress
 * screen, hands the list to MergeLauncher and finishes.
 */
package com.torvino.VidTrim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.torvino.model.ModelHolders.Dimensions;
import com.torvino.model.ModelHolders.Marker;
import com.torvino.media.EncodeOptions;
import com.torvino.media.MergeLauncher;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.thumbs.ThumbnailCache;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.MainApplication;
import com.torvino.ui.adapter.MergeListAdapter;
import com.torvino.ui.dialog.ExportOptionsDialog;
import com.torvino.ui.dialog.MessageDialog;
import com.torvino.ui.dialog.TrialWarningDialog;
import com.torvino.ui.touch.OnStartDragListener;
import com.torvino.ui.touch.SwipeItemTouchCallback;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.CrashHelper;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.PrepareTask;
import com.torvino.utils.ThumbnailLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Activity to merge multiple videos.
 */
public class VideoMerger extends AdBaseActivity implements OnStartDragListener {

    /**
     * Started in setupMerger and quit in onDestroy; it loads list thumbnails through the
     * application-wide cache.
     */
    private ThumbnailLoader thumbnailLoader;
    private ThumbnailCache thumbnailCache;
    private ToolbarHelper toolbarHelper;
    private MergeListAdapter mergeListAdapter;
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;
    /**
     * Scale and quality choices copied from the Dimensions event and passed on as EncodeOptions.
     */
    private int scaleIndex;
    private int qualityIndex;

    private Uri dataUri;
    /**
     * Canonical path of the first video; stays null unless the intent carried a file URI.
     */
    private String videoPath;

    /**
     * Registers with EventBus before any of the gates, so the unregister in onDestroy always has a
     * matching registration even when setup is skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (PermissionsChecker.ensureStoragePermission(this)) {

            if (InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)) {
                ConfigChecker cfgChecker = new ConfigChecker(this);
                if (cfgChecker.check()) {
                    setupMerger();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The loader exists only if setupMerger got past its early return, so it may still be null
        // here.
        if (thumbnailLoader != null) {
            thumbnailLoader.quit();
        }
    }

    private void setupMerger() {
        toolbarHelper = new ToolbarHelper(this, R.layout.video_merger);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        dataUri = intent.getData();
        // Only file URIs are accepted here; a missing URI or any other scheme leaves videoPath
        // null.
        if(dataUri != null && dataUri.getScheme().equals("file")) {
            videoPath = dataUri.getPath();
            try {
                String cp = new File(videoPath).getCanonicalPath();
                if (!cp.equals(videoPath)) {
                    videoPath = cp;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returns before ads, loader and list are created, so only the not-supported dialog is
        // shown.
        if(videoPath == null){
            Log.e("VidTrim.VideoMerger", "Unknown data, exiting");
            MessageDialog messageDialog = MessageDialog.newInstance(
                    getString(R.string.not_supported),
                    getString(R.string.not_supported_dialog_message),
                    false,
                    true);
            messageDialog.show(getSupportFragmentManager(), "notSupportedDialog");
            return;
        }

        // Show the ads
        loadAdView(R.id.adView);

        // get a reference for the thumbnail loader and cache
        thumbnailCache = ((MainApplication) getApplication()).getThumbnailCache();
        // The loader gets a Handler on the UI thread and is started before the adapter that uses
        // it is created.
        thumbnailLoader = new ThumbnailLoader(this, new Handler(), thumbnailCache);
        thumbnailLoader.start();

        recyclerView = (RecyclerView) findViewById(R.id.videoListView);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // The argument VERTICAL is passed to the layout manager's b method as given.
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // The adapter gets the loader for thumbnails and this activity as its drag listener, so a
        // drag started in a row reaches onStartDrag.
        mergeListAdapter = new MergeListAdapter(thumbnailLoader, this);
        recyclerView.setAdapter(mergeListAdapter);

        // The callback works on the adapter, so moves and swipes change the list that is merged
        // later.
        SwipeItemTouchCallback callback = new SwipeItemTouchCallback(mergeListAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // PrepareTask hands back null when the file cannot be prepared; only prepared media is
        // added to the list, otherwise a snackbar is shown.
        PrepareTask.PrepareListener listener = new PrepareTask.PrepareListener() {
            @Override
            public void onPrepared(PrepareTask.PreparedMedia preparedMedia) {
                if (preparedMedia != null) {
                    mergeListAdapter.addItem(preparedMedia);
                } else {
                    // TODO - do smth about this
                    Snackbar.make(recyclerView,
                            R.string.cant_open_file,
                            Snackbar.LENGTH_SHORT).show();
                }
            }
        };
        (new PrepareTask(listener)).execute(videoPath);

        View addVideoButton = findViewById(R.id.addVideo);
        addVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser's result comes back through onActivityResult.
                ActivityLauncher.chooseVideo(VideoMerger.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("VidTrim.VideoMerger","onActivityResult req: " + requestCode + " res: " + resultCode);
        // Acts only on a successful result for the external-video request; anything else is logged
        // and ignored.
        if (requestCode == ActivityLauncher.VideoAction.SELECT_EXTERNAL_VIDEO.ordinal() && resultCode == RESULT_OK) {
            if (data != null) {
                final Uri uri = data.getData();

                // Get the File path from the Uri
                String path = null;
                if (uri != null) {
                    CrashHelper.logWithLevel(Log.DEBUG, "VidTrim.VideoMerger", "Opening uri: " + uri.toString());
                    try {
                        // The path is resolved from the returned URI; any exception is logged and
                        // leaves path null, which leads to the toast below.
                        path = com.ipaulpro.afilechooser.utils.FileUtils.getPath(this, uri);
                    } catch (Exception e) {
                        CrashHelper.logException(e);
                    }
                }

                if (path != null) {
                    PrepareTask.PrepareListener listener = new PrepareTask.PrepareListener() {
                        @Override
                        public void onPrepared(PrepareTask.PreparedMedia preparedMedia) {
                            if (preparedMedia != null) {
                                mergeListAdapter.addItem(preparedMedia);
                            } else {
                                // TODO - do smth about this
                                Snackbar.make(recyclerView,
                            R.string.cant_open_file,
                            Snackbar.LENGTH_SHORT).show();

                            }
                        }
                    };
                    (new PrepareTask(listener)).execute(path);
                } else {
                    Toast.makeText(VideoMerger.this, getString(R.string.cant_open_file), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Compares only neighbours, e.g. three items check (0,1) and (1,2); with zero or one item the
     * loop does not run and the list counts as compatible.
     */
    private boolean allCompatible() {
        List<PrepareTask.PreparedMedia> items = mergeListAdapter.getItems();
        for (int i = 0; i < items.size() - 1; i++) {
            if (!isCompatible(items.get(i), items.get(i + 1))) {
                return false;
            }
        }
        return true;
    }

    private boolean isCompatible(PrepareTask.PreparedMedia a, PrepareTask.PreparedMedia b) {
        // Appending an empty string turns a null value into the text "null", so equals never meets
        // a null and two missing values compare equal.
        String videoFormatA = a.mediaInfo.getVideoFormat() + "";
        String videoCodecA = a.mediaInfo.getVideoCodec() + "";
        String audioCodecA = a.mediaInfo.getAudioCodec() + "";
        String pictureSizeA = a.mediaInfo.getPictureSize() + "";
        // Rotations are reduced under a full turn, so 0 and 360 compare equal.
        int rotationA = a.mediaInfo.getRotation() % 360;

        int rotationB = b.mediaInfo.getRotation() % 360;

        // TODO - remove hard-coded values and add more tests
        boolean supported = videoCodecA.toLowerCase().contains("h264")
                || videoCodecA.toLowerCase().contains("h263")
                || videoCodecA.toLowerCase().contains("mpeg4")
                || videoCodecA.toLowerCase().contains("mpeg2");

        // The codec of A must contain one of the listed names in any case, e.g. "H264" matches;
        // since B's codec must equal A's, this covers B as well.
        return (supported
                && videoFormatA.equals(b.mediaInfo.getVideoFormat() + "")
                && videoCodecA.equals(b.mediaInfo.getVideoCodec() + "")
                && audioCodecA.equals(b.mediaInfo.getAudioCodec() + "")
                && pictureSizeA.equals(b.mediaInfo.getPictureSize() + "")
                && rotationA == rotationB);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_merger_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_save:
                // An empty list shows a snackbar instead of merging.
                if (mergeListAdapter.getItemCount() > 0) {
                    if (allCompatible()) {
                        // A fully compatible list goes straight to the merge with zero scale and
                        // quality indices, without the options dialog.
                        onEvent(new Dimensions(0, 0));
                    } else {
                        TrialWarningDialog twd = new TrialWarningDialog();
                        // When checkTrialCount with 3 returns true, the trial warning is shown;
                        // otherwise the Marker handler opens the export options dialog.
                        if (twd.checkTrialCount(this, 3)) {
                            twd.show(getSupportFragmentManager(), "trialWarningDialog");
                        } else {
                            onEvent(new Marker());
                        }
                    }
                } else {
                    Snackbar.make(recyclerView,
                            R.string.please_add_video,
                            Snackbar.LENGTH_SHORT).show();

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
     * A null event is ignored; otherwise the progress screen starts first, and its intent goes to
     * MergeLauncher together with the current list, the encode options and a fresh compatibility
     * check before this activity finishes.
     */
    public void onEvent(Dimensions dims) {
        if (dims != null) {
            scaleIndex = dims.scaleIndex;
            qualityIndex = dims.qualityIndex;

            // Start the progress bar activity.
            Intent progressIntent = new Intent(this, ProgressActivity.class);
            progressIntent.putExtra("title", getString(R.string.merging));
            startActivity(progressIntent);

            // Start the service to perform a background export job.
            MergeLauncher exportLauncher = new MergeLauncher(this);
            EncodeOptions encodeOptions = new EncodeOptions(scaleIndex, qualityIndex);
            exportLauncher.startMerge(progressIntent, mergeListAdapter.getItems(), encodeOptions, allCompatible());
            finish();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * A Marker carries no data; it only opens the export options dialog.
     */
    public void onEvent(Marker marker) {
        if (marker != null) {
            ExportOptionsDialog dlg = new ExportOptionsDialog();
            dlg.show(getSupportFragmentManager(), "exportOptionsDialog");
        }
    }
}
