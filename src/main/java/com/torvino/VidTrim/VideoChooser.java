/*
 * Hosts the home video library screen: it builds the Compose top bar and content, feeds preference
 * changes and media access level into the chooser view model, and handles picked files, tool
 * results and MP3 export requests. The resume path sets the order of what may appear over the
 * screen on return: resumed export work, the transfer activity, license dialogs, an app-open ad,
 * then update prompts. Only one of these is allowed to take over, and an earlier one blocks the
 * ones after it. onUserLeaveHint, the two startFor-result overrides and onAdReady set the flags
 * that onResume reads and clears. Instance state saves the paths, shown access level and transfer
 * and what's-new flags, and onCreate3 restores them.
 */
package com.torvino.VidTrim;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import unnamed.ResumableWork;
import unnamed.FilterParser;
import unnamed.SettingsHolder;
import unnamed.PurchaseStore;
import unnamed.ChooserCallback;
import unnamed.ViewModelClasses;
import unnamed.NotLicensedFragment;
import unnamed.TrimResult;
import unnamed.TopBarContent;
import unnamed.BaseAdActivity;
import unnamed.ComposeModifiers;
import unnamed.MediaSourceInfo;
import unnamed.ContentPanel;
import unnamed.ComposableBlock;
import unnamed.WhatsNewPrefs;
import unnamed.AudioFormat;
import unnamed.StateFlowHolder;
import unnamed.ChooserActionRunnable;
import unnamed.ArrayFunctions;
import unnamed.Errors;
import unnamed.UpdateCheck;
import unnamed.PathPair;
import unnamed.DeviceFormat;
import unnamed.ObjectUtils;
import unnamed.ExportResult;
import unnamed.WhatsNewPage;
import unnamed.UiHelpers;
import unnamed.LicenseStatus;
import unnamed.PendingDelay;
import unnamed.UpdateSource;
import unnamed.ChooserState;
import unnamed.AppUpdateJob;
import unnamed.ErrorLogger;
import unnamed.CoroutineTask;
import unnamed.ActiveWorks;
import unnamed.MediaItem;
import unnamed.AppUpdateController;
import unnamed.TransferredLicenseDialog;
import unnamed.AdCallback;
import unnamed.MediaKind;
import unnamed.VideoChooserLauncher;
import unnamed.PlaybackEvent;
import unnamed.AppOpenAdManager;
import unnamed.LifecycleCallbacks;
import unnamed.LogUtils;
import unnamed.ExportMp3Listener;
import unnamed.ThumbnailLoader;
import unnamed.LifecycleState;
import unnamed.CancelToken;
import unnamed.Named;
import unnamed.EdgeToEdgeConfig;
import unnamed.MediaCache;
import unnamed.ThumbnailCache;
import unnamed.ChooserActions;
import unnamed.ExportSource;
import unnamed.OwnerProvider;
import unnamed.Navigator;
import unnamed.Converters;
import unnamed.LazyViewModel;
import unnamed.CoroutineTask2;
import unnamed.SetOps;
import unnamed.LaunchedJob;
import unnamed.PrefsBinder;
import unnamed.PartialBannerMode;
import unnamed.AnalyticsTaskQueue;
import unnamed.TextSink;
import unnamed.MediaFileResolver;
import unnamed.NumberParser;
import unnamed.PartialBannerState;
import unnamed.MediaTimelineUtils;
import unnamed.ProReviewDefaults;
import unnamed.MutableStateImpl;
import unnamed.LogEventTask;
import unnamed.ResultLauncher;
import unnamed.ProReviewHelper;
import unnamed.Logger3;
import unnamed.ExportRequest;
import unnamed.AccessLevel;
import unnamed.ResultContract;
import unnamed.UpdateClient;
import unnamed.LicenseDialogType;
import unnamed.EmptyList2;
import unnamed.MediaSourceState;
import unnamed.DeferredCallback;
import unnamed.ContentUriPermission;
import unnamed.NavigatorProvider;

/**
 * The activity is its own preference listener and MP3 export listener, and getName returns the
 * "home" route.
 */
public final class VideoChooser extends BaseAdActivity implements SharedPreferences.OnSharedPreferenceChangeListener, ExportMp3Listener, Named {
    public static final int DEFAULT_MODE = 0;
    public final String homeRoute = "home";
    /**
     * Resolved lazily by getChooserModel. The three OwnerProvider arguments supply this activity
     * to the view model lookup under selector bytes 0 to 2.
     */
    public final LazyViewModel chooserViewModel;
    public final LifecycleCallbacks activityCallbacks;
    /**
     * Stays null until onCreate3 runs, so refreshAccessState and onDestroy check it for null
     * before use.
     */
    public SharedPreferences prefs;
    public MediaCache mediaCache;
    public ThumbnailLoader mediaScanner;
    /**
     * Path handed to an external tool; a successful result for request code 0 invalidates its
     * cached thumbnails and metadata. Saved and restored across recreation.
     */
    public String toolVideoPath;
    /**
     * Path of an audio export staged from the library. It is cleared once an export of the same
     * path starts, and it is cleaned up if the activity finishes.
     */
    public String mp3StagedPath;
    /**
     * Access level last shown to the user. Null until the first refresh or restore, and only used
     * to spot a change to FULL on resume.
     */
    public AccessLevel accessState;
    /**
     * Set by startActivityForResult and by a launched transfer activity, so that leaving for them
     * is not treated as the user leaving the app.
     */
    public boolean externalActivityOpen;
    public boolean appOpenAdShown;
    public boolean wasStopped;
    /**
     * Set when the user leaves the home screen. On the next resume it lets an app-open ad show,
     * then it is cleared.
     */
    public boolean sheetPending;
    public boolean launchedFromLauncher;
    /**
     * True when the current launch came from the launcher as a new task; on resume it lets the
     * license transfer activity open once.
     */
    public boolean transferDue;
    public boolean firstLaunch;
    /**
     * While true, ads are suppressed, the transfer is skipped, and onResume returns before
     * clearing transferDue and loading the next ad.
     */
    public boolean whatsNewOpen;
    public final SettingsHolder settingsState;
    public final AppUpdateController updateChecker;
    public final MediaSourceState launchHelper;
    public final AppOpenAdManager appOpenAdManager;
    /**
     * All four launchers use the same result contract, and each is told apart by the
     * ChooserCallback selector byte.
     */
    public final ResultLauncher mediaPickerLauncher;
    public final ResultLauncher fileLauncher;
    public final ResultLauncher whatsNewLauncher;
    public final ResultLauncher transferLauncher;
    /**
     * Job from the last startExportJob call. A job still active blocks a second export from
     * starting.
     */
    public LaunchedJob pendingJob;

    /**
     * The launchers must be registered here, in field initialisation, because result launchers can
     * only be registered before the activity is created.
     */
    public VideoChooser() {
        final OwnerProvider mutableStateFlow = new OwnerProvider(this, (byte) 0);
        this.chooserViewModel = new LazyViewModel(ViewModelClasses.forClass(TextSink.class), new OwnerProvider(this, (byte) 1), mutableStateFlow, new OwnerProvider(this, (byte) 2));
        this.activityCallbacks = new LifecycleCallbacks(this, (byte) 0);
        this.settingsState = new SettingsHolder(this,
                new ChooserActionRunnable(this, (byte) 0),
                new ChooserActionRunnable(this, (byte) 1));
        this.updateChecker = new AppUpdateController(this,
                new ChooserActionRunnable(this, (byte) 2),
                new UpdateSource(this, (byte) 0));
        this.launchHelper = new MediaSourceState(this);
        this.appOpenAdManager = new AppOpenAdManager(this);
        this.mediaPickerLauncher = this.registerResult(new ChooserCallback(this, (byte) 2), new ResultContract((byte) 5));
        this.fileLauncher = this.registerResult(new ChooserCallback(this, (byte) 3), new ResultContract((byte) 5));
        this.whatsNewLauncher = this.registerResult(new ChooserCallback(this, (byte) 4), new ResultContract((byte) 5));
        this.transferLauncher = this.registerResult(new ChooserCallback(this, (byte) 5), new ResultContract((byte) 5));
    }

    public static MediaSourceInfo toMediaSource(MediaItem mediaStoreItem) {
        final Uri uri = Uri.parse(mediaStoreItem.uri);
        final String title = mediaStoreItem.title;
        final String mimeType = (mediaStoreItem.kind == MediaKind.PHOTO) ? "image/*" : "video/*";
        final long size = mediaStoreItem.size;
        if (uri == null) {
            return null;
        }
        return new MediaSourceInfo(uri, title, mimeType, size, 0, null, false);
    }

    @Override
    public final void onPrepareAds() {
        if (!this.whatsNewOpen && this.lifecycleRegistry.state.compareTo(LifecycleState.RESUMED) >= 0) {
            this.appOpenAdManager.loadAd();
        }
    }

    @Override
    public final void onAdReady() {
        this.wasStopped = true;
        this.sheetPending = false;
    }

    public final void startExportJob(String path, String title) {
        final CancelToken pendingJob = this.pendingJob;
        if ((pendingJob == null || !pendingJob.isActive()) && this.fragmentManager().findByTag("exportMp3ConfirmationDialog") == null) {
            if (!NumberParser.startsWith(path, "content://")) {
                final TrimResult similarity = new TrimResult((byte) 18);
                this.pendingJob = ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null,
                        new CoroutineTask2(this, path, title, similarity, null, (byte) 15),
                        3);
                return;
            }
            this.pendingJob = ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null,
                    new CoroutineTask(this, path, title, null, (byte) 17),
                    3);
        }
    }

    public final TextSink getChooserModel() {
        return (TextSink) this.chooserViewModel.getValue();
    }

    /**
     * Registers each URI as importing in the model before persisting their permissions. It returns
     * the persist job so the caller can tie the open to it.
     */
    public final LaunchedJob importUris(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final String uriString = ((Uri) iterator.next()).toString();
            uriString.getClass();
            this.getChooserModel().addImporting(uriString);
        }
        final ContentUriPermission permissions = ContentUriPermission.INSTANCE;
        return ContentUriPermission.persistAll(this, list);
    }

    /**
     * If no activity can handle the pick intent, the error is logged and a toast is shown instead
     * of the launch throwing.
     */
    public final void openFileWith(ResultLauncher launcher) {
        try {
            final Navigator navigator = NavigatorProvider.DEFAULT;
            final Intent intent = Navigator.pickVideoIntent(this);
            launcher.launch(intent, null);
        } catch (ActivityNotFoundException e) {
            final List emptyList = EmptyList2.EMPTY;
            ErrorLogger.log(e);
            Toast.makeText(this, R.string.cant_open_file, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the current media access level, reports it to analytics, and pushes it to the model
     * together with the partial-access banner mode and whether to show the access intro.
     * fromResume is false when called from a preference change, so the full-access reload below
     * only fires on resume.
     */
    public final void refreshAccessState(boolean fromResume) {
        AccessLevel.Companion.getClass();
        final AccessLevel access = DeviceFormat.accessLevel(this);
        String levelToLowerCase = access.name().toLowerCase(Locale.ROOT);
        levelToLowerCase.getClass();
        try {
            // Analytics failures are only logged under "Telemetry", so reporting can never break
            // the access refresh.
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            // The lower-cased level name is cut to at most 36 characters before it is logged as
            // the "library_access" event value.
            final String truncated = LogUtils.truncate(36, levelToLowerCase);
            final AnalyticsTaskQueue queue = instance.a;
            queue.getClass();
            queue.enqueue(new LogEventTask(queue, "library_access", truncated));
        } catch (RuntimeException ex) {
            Log.w("Telemetry", "Not reported", ex);
        }
        final SharedPreferences prefs = this.prefs;
        // Only a resume that sees FULL right after a shown non-full level updates the state. A
        // first refresh, where accessState is null, never does.
        if (fromResume && access == AccessLevel.FULL && this.accessState != null && this.accessState != AccessLevel.FULL) {
            final StateFlowHolder stateFlow = this.getChooserModel().mutableState;
            Object value;
            // retry until the state update is applied
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ChooserState.copy((ChooserState) value, null, false, null, null, null, false, 0, null, null, 0, null, false, null, null, null, null, null, false, null, null, true, false, null, null, false, null, null, null, 534773759))) {}
        }
        this.accessState = access;
        // FULL is the default mode; it also applies when access is not PARTIAL or prefs are not
        // yet loaded.
        PartialBannerMode mode = PartialBannerMode.FULL;
        if (access == AccessLevel.PARTIAL && prefs != null) {
            final long millis = System.currentTimeMillis();
            // local calendar day number
            final long today = Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86_400_000L);
            final int days = prefs.getInt("ui.chooser.access.partial_banner.days", 0);
            final long lastDay = prefs.getLong("ui.chooser.access.partial_banner.last", Long.MIN_VALUE);
            final long foldedDay = prefs.getLong("ui.chooser.access.partial_banner.folded", Long.MIN_VALUE);
            final int returns = prefs.getInt("ui.chooser.access.partial_banner.returns", 0);
            final long returnDay = prefs.getLong("ui.chooser.access.partial_banner.return_day", Long.MIN_VALUE);
            final boolean dismissed = prefs.getBoolean("ui.chooser.access.partial_banner.dismissed", false);
            // Long.MIN_VALUE in the date fields means the date was never set. A banner that was
            // dismissed is left unchanged and only saved again.
            PartialBannerState bannerState = new PartialBannerState(days, returns, lastDay, foldedDay, returnDay, dismissed);
            if (!dismissed) {
                if (foldedDay == Long.MIN_VALUE) {
                    int visitDays = days;
                    // Counts distinct days, not visits: a second visit on the same day leaves the
                    // count as is.
                    if (today != lastDay) {
                        visitDays = days + 1;
                    }
                    // Example: days 3 with lastDay yesterday gives a count of 4, which is over 3.
                    // The count is reset to 0 and today is passed in both date positions; up to 3
                    // counted days take the other branch.
                    if (visitDays > 3) {
                        visitDays = 0;
                        bannerState = PartialBannerState.copyWith(bannerState, visitDays, today, today, 0, 0L, 57);
                    } else {
                        bannerState = PartialBannerState.copyWith(bannerState, visitDays, today, 0L, 0, 0L, 60);
                    }
                } else if (today != returnDay) {
                    // The returns >= 2 test comes first and short-circuits, so SNOOZE_DAYS is only
                    // indexed with a return count below 2. If fewer days than that entry have
                    // passed since the fold, or two returns were already used, only the day fields
                    // are refreshed.
                    if (returns >= 2 || today - foldedDay < PartialBannerState.SNOOZE_DAYS[returns]) {
                        bannerState = PartialBannerState.copyWith(bannerState, 0, today, 0L, 0, 0L, 61);
                    } else {
                        // Otherwise the return count goes up by one and today is passed as the
                        // return day.
                        bannerState = PartialBannerState.copyWith(bannerState, 0, today, today, returns + 1, today, 33);
                    }
                }
            }
            // The state is saved before the mode is chosen, so the next call starts from the
            // updated counters.
            bannerState.save(prefs);
            if (bannerState.dismissed) {
                mode = PartialBannerMode.HIDDEN;
            } else if (bannerState.foldedDay != Long.MIN_VALUE && today != bannerState.returnDay) {
                mode = PartialBannerMode.FOLDED;
            }
        }
        final TextSink model = this.getChooserModel();
        // When prefs are missing, the "not now" time defaults to 0 and the intro counts as
        // answered, so no intro is asked for.
        final long notNowAt = prefs != null ? prefs.getLong("ui.chooser.access.not_now_at", 0L) : 0L;
        final int sdkInt = Build.VERSION.SDK_INT;
        final boolean introAnswered = prefs != null ? prefs.getBoolean("ui.chooser.access.intro_answered", false) : true;
        // The intro is only requested on SDK 33 or higher, when there is no access at all and the
        // intro has not been answered.
        model.setAccess(access, notNowAt, sdkInt >= 33 && access == AccessLevel.NONE && !introAnswered, mode);
    }

    @Override
    public final void onPerformExportMp3(String videoPath, String title, long start, long endTime, AudioFormat format) {
        format.getClass();
        if (videoPath != null) {
            if (title == null) {
                Logger3.nullParameter("Parameter specified as non-null is null: method com.torvino.VidTrim.VideoChooser.onPerformExportMp3, parameter title");
                return;
            }
            final Navigator navigator = NavigatorProvider.DEFAULT;
            final ExportRequest exportRequest = new ExportRequest(videoPath, title, start, endTime, format);
            final ExportResult result = Navigator.startExport(this, exportRequest, false, ExportSource.LIBRARY, new ChooserCallback(this, (byte) 1));
            // A pending export means the staged file is taken over by the export, so mp3StagedPath
            // is cleared when it is the same path. This stops onDestroy from removing it.
            if (result == ExportResult.PENDING) {
                if (videoPath.equals(this.mp3StagedPath)) {
                    this.mp3StagedPath = null;
                }
                Toast.makeText(this, R.string.export_starting_message, Toast.LENGTH_SHORT).show();
                return;
            }
            // A REJECTED result shows a failure toast; any other non-pending result passes with no
            // message.
            if (result == ExportResult.REJECTED) {
                Toast.makeText(this, R.string.save_status_failed, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Logger3.nullParameter("Parameter specified as non-null is null: method com.torvino.VidTrim.VideoChooser.onPerformExportMp3, parameter path");
        }
    }

    @Override
    public final String getName() {
        return this.homeRoute;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("VidTrim.Chooser", "onActivityResult req: " + requestCode + " res: " + resultCode);
        if (requestCode == 0) {
            if (resultCode == -1) {
                final String toolVideoPath = this.toolVideoPath;
                if (toolVideoPath != null) {
                    final Application application = this.getApplication();
                    application.getClass();
                    final MediaCache cache = ((VidTrimApplication) application).mediaCache;
                    cache.getClass();
                    // Eviction and the generation increment happen under the cache's own lock, so
                    // concurrent loaders see one consistent change.
                    synchronized (cache) {
                        ++cache.generation;
                        final byte[] blank = ThumbnailCache.BLANK;
                        String filePath = null;
                        if (toolVideoPath.startsWith("content://")) {
                            final PathPair pair = MediaTimelineUtils.parseDocumentPath(toolVideoPath);
                            if (pair != null) {
                                filePath = (String) pair.second;
                            }
                            // When the document path cannot be parsed, the content URI string
                            // itself is used as the lookup key.
                            if (filePath == null) {
                                filePath = toolVideoPath;
                            }
                        }
                        if (filePath != null) {
                            // The key stored under the file path is what the memory cache uses, so
                            // it is removed first and then evicted.
                            final String key = (String) cache.keysByPath.remove(filePath);
                            if (key != null) {
                                cache.memoryCache.evict(key);
                            }
                            cache.entries.remove(filePath);
                            final Long loadTime = (Long) MediaFileResolver.asMutableMap(cache.loadTimes).remove(key);
                        }
                        else {
                            cache.memoryCache.evict(toolVideoPath);
                            cache.loadTimes.remove(toolVideoPath);
                        }
                        final ThumbnailCache thumbnailCache = cache.thumbnailCache;
                        if (thumbnailCache != null) {
                            // The thumbnail cache is keyed by the original tool path, whichever
                            // branch ran above.
                            thumbnailCache.remove(toolVideoPath);
                        }
                    }
                    final StateFlowHolder stateFlow = this.getChooserModel().mutableState;
                    Object value;
                    ChooserState chooserState;
                    // The reloadToken is raised by one so that observers reload the list after the
                    // cache is invalidated. The loop retries if a concurrent write wins the
                    // compareAndSet.
                    do {
                        value = stateFlow.getValue();
                        chooserState = (ChooserState) value;
                    } while (!stateFlow.compareAndSet(value, ChooserState.copy(chooserState, null, false, null, null, null, false, chooserState.reloadToken + 1, null, null, 0, null, false, null, null, null, null, null, false, null, null, false, false, null, null, false, null, null, null, 536_870_783)));
                }
            }
        }
        else if (requestCode == 2 && resultCode == -1) {
            final Uri uri = ComposeModifiers.dataUri(intent);
            String type;
            if (intent != null) {
                type = intent.getType();
            }
            else {
                type = null;
            }
            boolean acceptedType = false;
            // A missing type is accepted, as is any "video/" type or the generic binary type.
            // Anything else gets the "can't open" toast.
            if (type == null || type.startsWith("video/") || type.equals("application/octet-stream")) {
                acceptedType = true;
            }
            if (uri == null || !acceptedType) {
                Toast.makeText(this, R.string.cant_open_file, Toast.LENGTH_SHORT).show();
                return;
            }
            // Failing to persist read permission is only logged; the URI is still opened for this
            // session.
            try {
                ComposeModifiers.persistReadPermission(this.getContentResolver(), intent, uri);
            }
            catch (SecurityException e) {
                final List emptyList = EmptyList2.EMPTY;
                ErrorLogger.log(e);
            }
            // The picked URI is opened and also imported, and the import job is passed along with
            // it.
            this.getChooserModel().openPicked(uri.toString(), this.importUris(UiHelpers.listOf(uri)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getApplication().unregisterActivityLifecycleCallbacks(this.activityCallbacks);
        if (this.prefs != null) {
            this.prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)this);
        }
        if (this.mediaScanner != null) {
            this.mediaScanner.cancelPending();
        }
        if (this.mediaCache != null) {
            final MediaCache mediaCache = this.mediaCache;
            synchronized (mediaCache) {
                if (mediaCache.thumbnailCache != null) {
                    mediaCache.thumbnailCache.close();
                }
            }
        }
        // The staged MP3 entry is cleared only when the activity is really finishing, not when it
        // is recreated, since a recreation keeps the path in saved state.
        if (this.isFinishing()) {
            UiHelpers.clearPickedMediaEntry(this, this.mp3StagedPath);
        }
    }

    @Override
    public final void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        ((MutableStateImpl)PendingDelay.animationDone).setValue(Boolean.TRUE);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        final String action = intent.getAction();
        final Set<String> categories = intent.getCategories();
        if (ObjectUtils.areEqual(action, "android.intent.action.MAIN") && categories != null && categories.contains("android.intent.category.LAUNCHER")) {
            this.launchedFromLauncher = true;
            final String currentAction = intent.getAction();
            final Set<String> currentCategories = intent.getCategories();
            final int flags = intent.getFlags();
            // Same test as in onCreate3: the first flag bit must be set and none of the bits in
            // the second mask may be set.
            this.transferDue = (ObjectUtils.areEqual(currentAction, "android.intent.action.MAIN") && currentCategories != null && currentCategories.contains("android.intent.category.LAUNCHER") && (flags & 0x10_000_000) != 0x0 && (flags & 0x4_008_000 ) == 0x0);
        }
        // An explicit sheet request clears sheetPending, so the next resume does not show an
        // app-open ad on top of that sheet.
        if (intent.hasExtra("com.torvino.VidTrim.extra.SHEET_SOURCE")) {
            this.sheetPending = false;
        }
        final String sheetSource = intent.getStringExtra("com.torvino.VidTrim.extra.SHEET_SOURCE");
        if (sheetSource != null) {
            this.getChooserModel().openSheet(sheetSource, intent.getBooleanExtra("com.torvino.VidTrim.extra.SHEET_FULL", false));
        }
    }

    @Override
    public final void onPause() {
        final AppUpdateController updateChecker = this.updateChecker;
        if (updateChecker.promptJob != null) {
            updateChecker.promptJob.cancel(null);
        }
        if (updateChecker.checkJob != null) {
            updateChecker.checkJob.cancel(null);
        }
        if (updateChecker.listening) {
            try {
                ((UpdateClient)updateChecker.manager.getValue()).unregisterListener(updateChecker.installListener);
            }
            catch (Throwable t) {}
        }
        updateChecker.listening = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.refreshAccessState(true);
        final boolean sheetPending = this.sheetPending;
        this.sheetPending = false;
        this.wasStopped = false;
        this.externalActivityOpen = false;
        this.appOpenAdShown = false;
        UUID pendingExportWork = ActiveWorks.pendingId(this);
        // Work IDs already in the RESUMED set are skipped, so each pending export is resumed only
        // once.
        if (pendingExportWork == null || ActiveWorks.RESUMED.contains(pendingExportWork)) {
            pendingExportWork = null;
        }
        boolean workResumed;
        if (pendingExportWork == null) {
            workResumed = false;
        }
        else {
            ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null,
                    new ResumableWork(this, pendingExportWork, null, (byte) 8),
                    3);
            workResumed = true;
        }
        boolean transferLaunched = false;
        // The transfer activity opens only when due, the license is not yet transferred, and the
        // separate pro app is installed. If the launch fails, transferLaunched stays false and the
        // later steps still run.
        if (!this.whatsNewOpen && this.transferDue) {
            final DeviceFormat defaults = PurchaseStore.DEFAULTS;
            if (!DeviceFormat.purchaseStore(this).isTransferred() && LicenseStatus.proAppInstalled(this)) {
                try {
                    final ResultLauncher launcher = this.transferLauncher;
                    final Intent intent = new Intent().setClassName("com.torvino.VidTrimPro", "com.torvino.VidTrimPro.TransferActivity");
                    intent.getClass();
                    launcher.launch(intent, null);
                    transferLaunched = true;
                }
                catch (ActivityNotFoundException | SecurityException e) {}
                this.externalActivityOpen = transferLaunched;
            }
        }
        boolean dialogShown = false;
        if (!this.whatsNewOpen && !transferLaunched) {
            final DeviceFormat defaults = PurchaseStore.DEFAULTS;
            final PurchaseStore store = DeviceFormat.purchaseStore(this);
            final SharedPreferences storePrefs = store.prefs;
            LicenseDialogType dialogType;
            // The uninstall prompt wins over the not-licensed notice. Each "due" flag is cleared
            // with commit before the dialog shows, so it is never shown twice even if the process
            // dies right after.
            if (storePrefs.getBoolean("uninstall_prompt_due", false)) {
                storePrefs.edit().putBoolean("uninstall_prompt_due", false).commit();
                dialogType = LicenseDialogType.UNINSTALL_PROMPT;
            }
            else if (storePrefs.getBoolean("not_licensed_notice_due", false) && !store.isTransferred()) {
                storePrefs.edit()
                        .putBoolean("not_licensed_notice_shown", true)
                        .putBoolean("not_licensed_notice_due", false)
                        .commit();
                dialogType = LicenseDialogType.NOT_LICENSED_NOTICE;
            }
            else {
                dialogType = null;
            }
            if (dialogType != null) {
                switch (dialogType) {
                    case UNINSTALL_PROMPT:
                        // The uninstall prompt is a one-shot flag: it is consumed even when the
                        // pro app is gone and no dialog appears.
                        dialogShown = LicenseStatus.proAppInstalled(this);
                        if (dialogShown) {
                            final TransferredLicenseDialog transferredLicenseDialog = new TransferredLicenseDialog();
                            transferredLicenseDialog.show(this.fragmentManager(), "proTransferredDialog");
                        }
                        break;
                    case NOT_LICENSED_NOTICE:
                        final NotLicensedFragment notLicensedFragment = new NotLicensedFragment();
                        notLicensedFragment.show(this.fragmentManager(), "proNotLicensedDialog");
                        dialogShown = true;
                        break;
                    default:
                        Errors.unreachable();
                        return;
                }
            }
        }
        final AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        boolean adShown = false;
        // The app-open ad needs the user to have left the home screen, no earlier overlay, no busy
        // model, and the settings panel closed.
        if (sheetPending && !this.whatsNewOpen && !transferLaunched && !dialogShown && !workResumed && !((ChooserState) this.getChooserModel().readOnlyState.delegate.getValue()).busy && !((Boolean)((MutableStateImpl) this.settingsState.open).getValue()).booleanValue()) {
            final BaseAdActivity hostActivity = appOpenAdManager.activity;
            final AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
            // The ad must be loaded, not already showing, fresh, and the host must have no other
            // overlays. It is taken out of the manager before showing so it cannot be shown twice.
            if (appOpenAd != null && !appOpenAdManager.showing && hostActivity.overlays.isEmpty() && appOpenAdManager.isFresh(appOpenAdManager.loadedAt)) {
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.showing = true;
                hostActivity.addPendingAction(new DeferredCallback(hostActivity, appOpenAdManager, (byte) 0));
                appOpenAd.setFullScreenContentCallback(new AdCallback(appOpenAdManager));
                appOpenAd.show(hostActivity);
                adShown = true;
            }
        }
        if (adShown) {
            this.appOpenAdShown = true;
        }
        // Update prompts are allowed only when nothing else took over the screen; the check job
        // runs regardless.
        final boolean promptUpdates = !this.whatsNewOpen && !transferLaunched && !dialogShown && !workResumed && !adShown;
        final AppUpdateController updateChecker = this.updateChecker;
        final VideoChooser activity = updateChecker.activity;
        // If the update client cannot register, a warning is logged and the check and prompt jobs
        // still launch.
        try {
            ((UpdateClient)updateChecker.manager.getValue()).registerListener(updateChecker.installListener);
            updateChecker.listening = true;
        }
        catch (final Exception ex) {
            Log.w("AppUpdates", "No install updates", (Throwable)ex);
        }
        updateChecker.checkJob = ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(activity), null, null,
                new UpdateCheck(updateChecker, null, (byte) 1),
                3);
        updateChecker.promptJob = ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(activity), null, null,
                new AppUpdateJob(updateChecker, promptUpdates, null, (byte) 0),
                3);
        // homeVisits counts up to 3 and then stays there; it counts only launcher launches and
        // returns after leaving the screen.
        if (sheetPending || this.firstLaunch) {
            final SharedPreferences sharedPreferences = this.getSharedPreferences("full_screen_ads", 0);
            final int homeVisits = sharedPreferences.getInt("homeVisits", 0);
            if (homeVisits < 3) {
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.putInt("homeVisits", homeVisits + 1);
                editor.apply();
            }
        }
        final ProReviewDefaults defaultReviewSchedule = ProReviewHelper.DEFAULT_VALUE;
        ProReviewHelper.recordProSince(this, System.currentTimeMillis());
        this.firstLaunch = false;
        // While what's new is open, transferDue is kept for the resume after it closes, and no ad
        // is loaded.
        if (this.whatsNewOpen) {
            return;
        }
        this.transferDue = false;
        appOpenAdManager.loadAd();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        bundle.putString("toolVideoPath", this.toolVideoPath);
        bundle.putString("mp3StagedPath", this.mp3StagedPath);
        final AccessLevel accessState = this.accessState;
        String name = null;
        if (accessState != null) {
            name = accessState.name();
        }
        bundle.putString("shownAccess", name);
        bundle.putBoolean("transferDue", this.transferDue);
        bundle.putBoolean("whatsNewOpen", this.whatsNewOpen);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        sharedPreferences.getClass();
        if (key != null) {
            switch (key) {
                case "ui.sort.descending":
                case "ui.sort.order": {
                    PrefsBinder.applySort(this.getChooserModel(), sharedPreferences);
                    return;
                }
                case "ui.chooser.filter": {
                    final TextSink model = this.getChooserModel();
                    final String filter = sharedPreferences.getString("ui.chooser.filter", null);
                    PlaybackEvent.Companion.getClass();
                    model.setFilter(FilterParser.parse(filter));
                    return;
                }
                case "ui.chooser.layout.mode": {
                    this.getChooserModel().setLayoutMode(sharedPreferences.getInt("ui.chooser.layout.mode", 0));
                    return;
                }
                case "ui.chooser.access.not_now_at":
                case "ui.chooser.access.intro_answered": {
                    // Called with fromResume false, so a preference change updates the access
                    // state and banner but never sets the full-access reload flag.
                    this.refreshAccessState(false);
                    return;
                }
                default:
                    return;
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!this.externalActivityOpen) {
            this.transferDue = this.launchedFromLauncher;
            if (!this.appOpenAdShown && !this.wasStopped) {
                this.sheetPending = true;
            }
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        intent.getClass();
        // Marks the launch as an external activity so the following leave hint is ignored.
        // onResume clears the mark.
        this.externalActivityOpen = true;
        super.startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException {
        intentSender.getClass();
        // Reuses appOpenAdShown so that leaving for the intent sender does not set sheetPending.
        this.appOpenAdShown = true;
        super.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    @Override
    public final void onCreate3(Bundle bundle) {
        this.getApplication().registerActivityLifecycleCallbacks(this.activityCallbacks);
        Converters.prepareWindow(this);
        this.setContentView(R.layout.video_chooser);
        final FrameLayout frameLayout = new FrameLayout(this);
        BaseAdActivity.attachTo(this, frameLayout);
        final SharedPreferences sharedPreferences = this.getSharedPreferences(this.getPackageName() + "_preferences", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        this.prefs.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)this);
        PrefsBinder.bindAll(this.getChooserModel(), this.prefs);
        final Application application = this.getApplication();
        application.getClass();
        final MediaCache cache = ((VidTrimApplication) application).mediaCache;
        // The scanner posts to the main looper and shares the application-wide media cache. It is
        // stored so onDestroy can cancel it.
        final ThumbnailLoader mediaScanner = new ThumbnailLoader(this, new Handler(Looper.getMainLooper()), cache);
        mediaScanner.start();
        this.mediaCache = cache;
        this.mediaScanner = mediaScanner;
        final String action = this.getIntent().getAction();
        final Set<String> categories = this.getIntent().getCategories();
        this.launchedFromLauncher = (ObjectUtils.areEqual(action, "android.intent.action.MAIN") && categories != null && categories.contains("android.intent.category.LAUNCHER"));
        boolean transferDue;
        // A restored activity keeps its saved transferDue; only a fresh start derives it from the
        // launch flags.
        if (bundle != null) {
            transferDue = bundle.getBoolean("transferDue");
        }
        else {
            final String transferAction = this.getIntent().getAction();
            final Set<String> transferCategories = this.getIntent().getCategories();
            final int flags = this.getIntent().getFlags();
            transferDue = (ObjectUtils.areEqual(transferAction, "android.intent.action.MAIN") && transferCategories != null && transferCategories.contains("android.intent.category.LAUNCHER") && (flags & 0x10000000) != 0x0 && (flags & 0x4008000) == 0x0);
        }
        this.transferDue = transferDue;
        boolean firstLaunch;
        // firstLaunch is true only for a fresh launcher start in a new task, never after
        // recreation. onResume clears it after one use.
        if (bundle == null) {
            final String launchAction = this.getIntent().getAction();
            final Set<String> launchCategories = this.getIntent().getCategories();
            final int launchFlags = this.getIntent().getFlags();
            firstLaunch = (ObjectUtils.areEqual(launchAction, "android.intent.action.MAIN") && launchCategories != null && launchCategories.contains("android.intent.category.LAUNCHER") && (launchFlags & 0x10000000) != 0x0 && (launchFlags & 0x4008000) == 0x0);
        }
        else {
            firstLaunch = false;
        }
        this.firstLaunch = firstLaunch;
        String savedToolPath;
        if (bundle != null) {
            savedToolPath = bundle.getString("toolVideoPath");
        }
        else {
            savedToolPath = null;
        }
        this.toolVideoPath = savedToolPath;
        String savedMp3Path;
        if (bundle != null) {
            savedMp3Path = bundle.getString("mp3StagedPath");
        }
        else {
            savedMp3Path = null;
        }
        this.mp3StagedPath = savedMp3Path;
        AccessLevel shownAccess;
        if (bundle != null && bundle.getString("shownAccess") != null) {
            shownAccess = AccessLevel.valueOf(bundle.getString("shownAccess"));
        }
        else {
            shownAccess = null;
        }
        this.accessState = shownAccess;
        boolean whatsNewOpen;
        // The sheet extra is only acted on for a fresh start; on recreation the open sheet comes
        // from the restored model.
        if (bundle == null) {
            final Intent intent = this.getIntent();
            intent.getClass();
            final String sheetSource = intent.getStringExtra("com.torvino.VidTrim.extra.SHEET_SOURCE");
            if (sheetSource != null) {
                this.getChooserModel().openSheet(sheetSource, intent.getBooleanExtra("com.torvino.VidTrim.extra.SHEET_FULL", false));
            }
            whatsNewOpen = false;
        }
        else {
            whatsNewOpen = bundle.getBoolean("whatsNewOpen");
        }
        this.whatsNewOpen = whatsNewOpen;
        boolean showWhatsNew;
        if (bundle == null && this.launchedFromLauncher && !this.getIntent().hasExtra("com.torvino.VidTrim.extra.SHEET_SOURCE")) {
            showWhatsNew = true;
        }
        else {
            showWhatsNew = false;
        }
        // With nothing recorded as seen, every page is shown; if some current pages are unseen,
        // only the last page is shown. Both cases apply only to a fresh launcher start that has no
        // sheet extra.
        final Set<String> seenPages = WhatsNewPrefs.prefs(this).getStringSet("ui.whats_new.seen_done", (Set)null);
        final Set currentPages = WhatsNewPrefs.currentPages();
        WhatsNewPage whatsNewPage;
        if (showWhatsNew) {
            if (seenPages == null) {
                whatsNewPage = WhatsNewPage.ALL_PAGES;
            }
            else if (!((Collection) SetOps.minus(currentPages, (Iterable)seenPages)).isEmpty()) {
                whatsNewPage = WhatsNewPage.LAST_PAGE;
            }
            else {
                whatsNewPage = null;
            }
        }
        else {
            whatsNewPage = null;
        }
        if (whatsNewPage != null) {
            // Set before launching so that shouldShowAds, onPrepareAds and onResume already see
            // what's new as open.
            this.whatsNewOpen = true;
            final Intent whatsNewIntent = new Intent(this, WhatsNewActivity.class).putExtra("com.torvino.VidTrim.extra.WHATS_NEW_OPENING", whatsNewPage.name());
            whatsNewIntent.getClass();
            this.whatsNewLauncher.launch(whatsNewIntent, null);
        }
        ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null,
                new VideoChooserLauncher(this, null, (byte) 2), 3);
        final ChooserActions actions = new ChooserActions(this, sharedPreferences);
        // The trash action result listener is only registered on SDK 30 and above.
        this.fragmentManager().setResultListener("com.torvino.ui.dialogs.DeleteWarningDialog.result", this, new ChooserCallback(this, (byte) 6));
        if (Build.VERSION.SDK_INT >= 30) {
            this.fragmentManager().setResultListener("com.torvino.VidTrim.TrashAction.result", this, new ChooserCallback(this, (byte) 0));
        }
        final ComposeView composeView = this.findViewById(R.id.chooserTopBar);
        final TopBarContent topBar = new TopBarContent(this, actions, frameLayout, (byte) 0);
        composeView.setContent(new ComposableBlock(-1_125_783_863, true, topBar));
        final ComposeView composeView2 = this.findViewById(R.id.chooserContent);
        final ContentPanel content = new ContentPanel(this, actions, cache, mediaScanner, frameLayout, (byte) 0);
        composeView2.setContent(new ComposableBlock(-1_886_068_814, true, content));
        // setActive gets true when the current state has at least 6 items.
        this.setActive(((ChooserState) this.getChooserModel().readOnlyState.delegate.getValue()).itemCount() >= 6);
        ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null,
                new VideoChooserLauncher(this, null, (byte) 3),
                3);
        this.findAdView();
    }

    @Override
    public final boolean shouldShowAds() {
        return !this.whatsNewOpen;
    }

    @Override
    public final EdgeToEdgeConfig getPlacement() {
        return EdgeToEdgeConfig.HOME;
    }
}
