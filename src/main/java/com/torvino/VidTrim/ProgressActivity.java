/*
 * Shows the progress screen for a running media operation and switches it to a result or error
 * screen when the operation reports back. onCreate reads the title and input path from the launch
 * intent, binds the views and registers sticky with EventBus, so progress, result and interstitial
 * events already posted are delivered at once on the main thread. Progress events move the bar and
 * counters. OperationResult and Mp3ExportResult events go by operation to handlers that call
 * showResult or showError, which hide the progress layout and inflate one of the stubs. Handled
 * result events are then removed from the sticky store.
 */
package com.torvino.VidTrim;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvino.media.MediaOperations;
import com.torvino.model.ModelHolders;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.utils.BuyProSnack;
import com.torvino.utils.CrashHelper;
import com.torvino.utils.RateSnack;
import com.torvino.utils.VideoWallSnack;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.ligi.snackengage.SnackEngage;

/**
 * Ad loading and interstitial display (loadAdView, requestAd, showInterstitial) come from
 * InterstitialAdActivity and are called here on completion and on interstitial events.
 */
public class ProgressActivity extends InterstitialAdActivity {

    private ToolbarHelper viewHelper;

    private TextView descriptionText;
    private TextView percentText;
    private TextView progressText;
    private ProgressBar progressBar;
    private ViewGroup progressLayout;
    private ViewStub resultLayout;
    private ViewStub errorLayout;
    private ViewStub noSpaceLayout;
    private Button cancelButton;

    /**
     * Size of the input file, left at Long.MAX_VALUE when the intent has no path extra or the file
     * does not exist.
     */
    private long fileSizeBytes;
    /**
     * Input path from the intent's "path" extra; showError reads it again to build debug info for
     * the crash log.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset before the path is read, so an absent or missing file leaves the size at the
        // maximum rather than zero.
        this.fileSizeBytes = Long.MAX_VALUE;
        this.viewHelper = new ToolbarHelper(this, R.layout.progress_activity);

        Intent launchIntent = getIntent();

        String title = launchIntent.getStringExtra("title");
        this.filePath = launchIntent.getStringExtra("path");
        if (this.filePath != null) {
            File file = new File(this.filePath);
            if (file.exists()) {
                this.fileSizeBytes = file.length();
            }
        }
        progressLayout = (ViewGroup) findViewById(R.id.progressLayout);
        resultLayout = (ViewStub) findViewById(R.id.resultLayout);
        errorLayout = (ViewStub) findViewById(R.id.errorLayout);
        noSpaceLayout = (ViewStub) findViewById(R.id.noSpaceLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        descriptionText = (TextView) findViewById(R.id.descriptionText);
        percentText = (TextView) findViewById(R.id.percent);
        progressText = (TextView) findViewById(R.id.progress);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        // Cancelling navigates up to the parent first, rebuilding the back stack when this
        // activity runs outside the app's own task, and only then asks the running operation to
        // stop.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent upIntent = NavUtils.getParentActivityIntent(ProgressActivity.this);
                if (NavUtils.shouldUpRecreateTask(ProgressActivity.this, upIntent)) {
                    TaskStackBuilder.create(ProgressActivity.this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else {
                    // This activity is part of the application's task, so simply
                    // navigate up to the hierarchical parent activity.
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(upIntent);
                }
                finish();
                // The cancel request travels over EventBus; a resulting OperationResult with
                // cancelled set is only cleared from the sticky store and never shown.
                EventBus.getDefault().post(new ModelHolders.CancelTranscodeEvent());
            }
        });

        // Up navigation stays hidden while work runs; showResult and showError turn it back on
        // once the progress layout is gone.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        descriptionText.setText(title);
        loadAdView(R.id.adView);
        // Registered last because sticky registration delivers any pending events right away, and
        // their handlers need every view above already bound.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling handlers on a destroyed activity.
        EventBus.getDefault().unregister(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification with id 1.
        notificationManager.cancel(1);
    }

    @Override
    public void onBackPressed() {
        //dont allow processing to be cancelled
        if (progressLayout.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    public void onEventMainThread(ModelHolders.NullState state) {
        // Nothing in this class enables the button again, so after this event cancelling is no
        // longer possible from this screen.
        cancelButton.setEnabled(false);
    }

    public void onEventMainThread(ModelHolders.ProgressEvent event) {
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum; a larger total arriving second would cut the bar short.
        progressBar.setMax(event.total);
        progressBar.setProgress(event.progress);
        // Multiplying before dividing keeps integer precision: progress=37, total=150 gives 3700/150 = 24%.
        // The value of total must not be zero.
        percentText.setText(event.progress * 100 / event.total + "%");
        // The raw counter is shown next to the percentage, for example "37/150".
        progressText.setText(event.progress + "/" + event.total);

    }

    public void onEventMainThread(ModelHolders.OperationResult result) {
        // Events with cancelled set are ignored apart from the sticky removal below; operationType carries
        // the operation name, and unknown names are dropped.
        if (!result.cancelled) {
            if (result.operationType.equals("trim") ) {
                handleTrimResult(result);
            } else if (result.operationType.equals("transcode")) {
                handleTranscodeResult(result);
            } else if (result.operationType.equals("rotate")){
                handleRotateResult(result);
            } else if (result.operationType.equals("merge")){
                handleMergeResult(result);
            }
        }
        // Removed whether the result was shown, cancelled or of an unknown type, so a later sticky
        // registration does not replay an old outcome.
        EventBus.getDefault().removeStickyEvent(result);
    }

    /**
     * An MP3 export result follows the same rules: cancelled exports are not shown, and the sticky
     * event is always cleared.
     */
    public void onEventMainThread(ModelHolders.Mp3ExportResult result) {
        if (!result.cancelled) {
            handleExportResult(result);
        }
        EventBus.getDefault().removeStickyEvent(result);
    }

    public void onEventMainThread(ModelHolders.LoadInterstitialEvent counter) {
        // A null event or a count below 1 requests no ad.
        if (counter != null && counter.count >= 1) {
            requestAd(false);
        }
    }

    private void handleTrimResult(ModelHolders.OperationResult result) {
        // A non-null outputPath means success; null means failure.
        if (result.outputPath != null) {
            // Tells the activity that started this one for a result that the trim produced output;
            // the export path does not set a result.
            setResult(RESULT_OK);
            showCompletion(getString(R.string.operation_completed), result.outputPath);
        } else {
            showError(new ResultInfo(result.freeSpace, "trim", true));
        }

    }

    public void handleExportResult(ModelHolders.Mp3ExportResult result) {
        if (result.outputPath != null) {
            // The output path is passed as the details text as well, so the export screen shows
            // where the file was written beneath the message.
            showResult(getString(R.string.operation_completed), result.outputPath, result.outputPath);
        } else {
            showError(new ResultInfo(result.freeSpace, "export mp3", false));
        }
    }

    private void handleTranscodeResult(ModelHolders.OperationResult result) {
        if (result.outputPath != null) {
            setResult(RESULT_OK);
            showCompletion(getString(R.string.operation_completed), result.outputPath);
        } else {
            showError(new ResultInfo(result.freeSpace, "transcode", true));
        }
    }

    private void handleRotateResult(ModelHolders.OperationResult result) {
        if (result.outputPath != null) {
            setResult(RESULT_OK);
            showCompletion(getString(R.string.operation_completed), result.outputPath);
        } else {
            showError(new ResultInfo(result.freeSpace, "rotate", false));
        }
    }

    private void handleMergeResult(ModelHolders.OperationResult result) {
        if (result.outputPath != null) {
            setResult(RESULT_OK);
            showCompletion(getString(R.string.operation_completed), result.outputPath);
        } else {
            showError(new ResultInfo(result.freeSpace, "merge", false));
        }
    }

    /**
     * Completion screens show only the message; the details line stays hidden because details is
     * null.
     */
    private void showCompletion(String message, final String path) {
        showResult(message, null, path);
    }

    private void showResult(String message, String details, final String path) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Setting a ViewStub visible inflates its layout in place; the message, details, view and
        // play buttons looked up below exist only after this inflation.
        progressLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        TextView messageText = (TextView) findViewById(R.id.message);
        messageText.setText(message);
        if (details != null) {
            TextView sizeText = (TextView) findViewById(R.id.details);
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(details);
        }
        // The MIME type of the output decides which buttons get actions: video wires both view and
        // play, audio wires only play, and a null type wires neither.
        String mimeType = MediaOperations.getMimeType(path);
        if (mimeType != null) {
            if (mimeType.startsWith("video")) {
                View view = findViewById(R.id.viewButton);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.launch(ProgressActivity.this, ActivityLauncher.VideoAction.SHOW_DETAILS_VIDEO, path);
                        // Each button launches its screen, shows the interstitial and finishes, so
                        // going back does not return to this finished progress screen.
                        showInterstitial();
                        finish();
                    }
                });
                findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.launch(ProgressActivity.this, ActivityLauncher.VideoAction.PLAY_VIDEO, path);
                        showInterstitial();
                        finish();
                    }
                });
            } else if (mimeType.startsWith("audio")) {
                findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.launch(ProgressActivity.this, ActivityLauncher.VideoAction.PLAY_AUDIO, path);
                        showInterstitial();
                        finish();
                    }
                });

            }
        }
        // After a result is shown, the video wall, buy-pro and rate snacks are offered, and
        // SnackEngage decides whether one appears now.
        SnackEngage snacks = SnackEngage.from(this)
                .withSnack(new VideoWallSnack())
                .withSnack(new BuyProSnack())
                .withSnack(new RateSnack())
                .build();
        snacks.engageWhenAppropriate();
    }

    private void showError(ResultInfo resultInfo) {
        // The toolbar title switches to the error text and up navigation returns, since the
        // progress layout that blocked back is hidden next.
        getSupportActionBar().setTitle(R.string.error);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressLayout.setVisibility(View.GONE);
        // Only freeSpace decides which screen appears; the operation and success fields are not
        // read here. A value of 4096 shows the no-space screen, and 10000 or more shows the
        // generic error and logs debug info for the input path.
        if (resultInfo.freeSpace < 10000L) {
            noSpaceLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            String message = MediaOperations.buildDebugInfo(this, ProgressActivity.this.filePath);
            CrashHelper.logException(new Exception(message));
        }
        // The close button only finishes this activity; it does not retry the operation.
        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds a failed result; freeSpace is taken from the event's freeSpace value.
     */
    private class ResultInfo {
        public long freeSpace;
        public String operation;
        public boolean success;

        private ResultInfo(long freeSpace, String operation, boolean success) {
            this.freeSpace = freeSpace;
            this.operation = operation;
            this.success = success;
        }
    }
}
