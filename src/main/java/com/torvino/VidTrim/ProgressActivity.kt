/*
 * Shows the progress and outcome of one background media export, identified by the "workerId"
 * extra, and reacts as its stored work state changes. setupContent reads the launch extras, fills
 * two Compose state holders (status and content) that the top bar and content views are given
 * through the activity, and subscribes to live query results on the work-spec table for that id.
 * When no valid id arrives the unconfirmed state is shown at once; otherwise a timeout task is
 * started. Once a result path is known, readMediaInfo builds the saved file's summary, and
 * notifyExportSaved posts a notification pointing at it. requestSourceRemoval and
 * revokeUncommittedSourcePermission handle the export's source after the export.
 */
package com.torvino.VidTrim

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ActivityCallback
import unnamed.ActivityTask
import unnamed.ActivityValueProvider
import unnamed.AdActivityBase
import unnamed.ApkUtil
import unnamed.BorderSpec
import unnamed.BoundMethodReference
import unnamed.BoundObserver
import unnamed.CanvasUtils
import unnamed.Checks
import unnamed.CloseUtils
import unnamed.CoroutineBuilders
import unnamed.CoroutineContexts
import unnamed.CrashWorker
import unnamed.CrashlyticsHolder
import unnamed.DispatcherSet
import unnamed.ExportNotifications
import unnamed.ExportTimeoutTask
import unnamed.FormattedDate
import unnamed.LazyValue
import unnamed.LifecycleScopes
import unnamed.LifecycleState
import unnamed.MainThreadCheck
import unnamed.MappedWorkData
import unnamed.MediaExportResultStore
import unnamed.MetadataReader
import unnamed.NumberParsing
import unnamed.ObserverEntry
import unnamed.ObserverMap
import unnamed.PathTask
import unnamed.PendingExportSource
import unnamed.PermissionCompat
import unnamed.ProgressActivityContentState
import unnamed.ProgressActivityStatusState
import unnamed.ProgressContent
import unnamed.ProgressHandler
import unnamed.ProgressJob
import unnamed.ProgressSuccessState
import unnamed.ProgressTopBar
import unnamed.ProgressUnconfirmedState
import unnamed.QueryCallable
import unnamed.QuickToolRecords
import unnamed.RecordExceptionTask
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.RoomDb
import unnamed.SavedMediaInfo
import unnamed.SourceEntry
import unnamed.SqlText
import unnamed.StaticCallback
import unnamed.TextTrim
import unnamed.TrackingLiveData
import unnamed.VideoPermissionHelper
import unnamed.WorkData
import unnamed.WorkIdTask
import unnamed.WorkInfoListMapper
import unnamed.WorkInfoMappingObserver
import unnamed.WorkInfoObserver
import unnamed.WorkManagerHolder
import unnamed.WorkState
import unnamed.WorkStatusInfo

/**
 * Activity screen for one export; the Compose views and the lifecycle tasks it launches all work
 * through the public fields below.
 */
class ProgressActivity : AdActivityBase() {

    /**
     * Shared by every instance in the process, so an activity recreated during a removal request
     * still sees the id.
     */
    companion object {
        // Work ids whose source-removal request is currently in progress.
        @JvmField
        val runningWorkIds: java.util.LinkedHashSet<UUID> = java.util.LinkedHashSet()
    }

    var sourcePath: String? = null
    var sourceIsFile = false
    var progressJob: ProgressJob? = null
    var workId: UUID? = null
    /**
     * Read when the notification permission result arrives, to decide whether a saved notification
     * is still owed.
     */
    var workInfo: WorkStatusInfo? = null
    var hasWorkerResult = false
    /**
     * Set by showResult; onResume uses it to refresh media info, and resolveRetrySource uses it
     * when usesResultPath is true.
     */
    var resultPath: String? = null
    var bodyMarkdownShown = false
    /**
     * Blocks a second POST_NOTIFICATIONS request from the same instance; the shared preference
     * flag covers later launches.
     */
    var permissionRequested = false
    var exportUnconfirmed = false
    /**
     * True when the launch intent carries "pendingExportOutputPath"; it lengthens the export
     * timeout from 5 to 15 seconds.
     */
    var hasPendingExport = false
    /**
     * Only consulted by startActivityForResult for request code 0.
     */
    var pendingSourceReturn = false
    var quickToolForContent: BorderSpec? = null
    var resultDetail: String? = null
    var usesResultPath = false
    /**
     * Saved and restored under "removalPromptFor" so the prompted work id survives activity
     * recreation.
     */
    var removalPromptedWorkId: String? = null
    /**
     * Set when the same work id is delivered again through onNewIntent while a removal prompt is
     * recorded.
     */
    var removalDismissed = false
    /**
     * Compose state holders; assigning .value through setStatusState or setContentState is what
     * updates the screen.
     */
    val statusState = mutableStateOf<ProgressActivityStatusState?>(null)
    val contentState = mutableStateOf<ProgressActivityContentState?>(null)
    /**
     * Launches the IntentSender obtained in requestSourceRemoval.
     */
    val removalLauncher: ResultLauncher =
        registerLauncher(ActivityCallback(this, 2.toByte()), ResultContract(4.toByte()))
    val progressHandler = ProgressHandler(this)
    val returnEnabled = LazyValue(ActivityValueProvider(this, 0.toByte()))
    val sourceTitleValue = LazyValue(ActivityValueProvider(this, 1.toByte()))
    val resultLauncher: ResultLauncher =
        registerLauncher(StaticCallback(28.toByte()), ResultContract(3.toByte()))

    /**
     * The steps run in order because later ones read fields set by earlier ones; for example,
     * buildStatusTitle needs sourceIsFile.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        // Restore the work id the removal prompt was shown for.
        removalPromptedWorkId = savedInstanceState?.getString("removalPromptFor")
        setContentView(R.layout.progress_activity)
        val root = findViewById<View>(R.id.saveStatusRoot)
        // Pads the root view for the system window insets.
        CanvasUtils.applyWindowInsets(this, root)
        val title = intent.getStringExtra("title")
        sourcePath = intent.getStringExtra("path")
        val workIdString = intent.getStringExtra("workerId")
        hasPendingExport = intent.hasExtra("pendingExportOutputPath")
        // A malformed id becomes null, so the screen behaves as if no work exists and shows the
        // unconfirmed state, although the raw string is still used for quick-tool records.
        workId = workIdString?.let {
            try {
                UUID.fromString(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        }
        val quickToolName = intent.getStringExtra("com.torvino.VidTrim.extra.QUICK_TOOL")
        // Matches the extra against the enum constant names; an unknown name gives null rather
        // than throwing.
        val quickTool = quickToolName?.let { name ->
            BorderSpec.entries.firstOrNull { it.name == name }
        }
        // Records are written only when both the work id and a known quick tool came with the
        // intent.
        if (workIdString != null && quickTool != null) {
            QuickToolRecords.save(
                this,
                workIdString,
                quickTool,
                intent.getStringExtra("com.torvino.VidTrim.extra.RETRY_SOURCE"),
                isReturnEnabled(),
                sourceTitleValue.value as String?
            )
        }
        // Without the extra, the tool is restored from the record saved for this work id, whose
        // element 1 holds the tool name; for example, a relaunch with only "workerId" recovers the
        // tool saved on the first launch.
        quickToolForContent = quickTool ?: workIdString?.let { id ->
            QuickToolRecords.load(this, id)?.get(1)?.let { name ->
                BorderSpec.entries.firstOrNull { it.name == name }
            }
        }
        val canOpenNew = quickToolForContent != null
        // The trailing == true turns a null path into false.
        sourceIsFile = sourcePath?.let { path ->
            !path.startsWith(
                "content://"
            ) && File(path).isFile
        } == true
        // The local file path is passed only for real files; content URIs pass null.
        setStatusState(
            ProgressActivityStatusState(
                title ?: getString(R.string.save_status_saving),
                buildStatusTitle(),
                sourcePath?.takeIf { sourceIsFile },
                0,
                false,
                canOpenNew
            )
        )
        // Content URIs get extra work on a lifecycle-bound coroutine, which is cancelled with the
        // activity.
        sourcePath?.let { path ->
            if (path.startsWith("content://")) {
                CoroutineBuilders.launch(
                    LifecycleScopes.of(this),
                    null,
                    null,
                    PathTask(this, path, null, 7.toByte()),
                    3
                )
            }
        }
        // Both Compose trees receive the activity itself, through which the state holders above
        // are reached.
        val toolbar = findViewById<ComposeView>(R.id.saveStatusTopBar)
        toolbar.setContent {
            ProgressTopBar(this@ProgressActivity)
        }
        val contentView = findViewById<ComposeView>(R.id.saveStatusContent)
        contentView.setContent {
            ProgressContent(this@ProgressActivity)
        }
        // A ready "resultPath" extra shows success immediately, with no source title.
        val resultPathValue = intent.getStringExtra("resultPath")
        if (resultPathValue != null) {
            showResult(null, resultPathValue)
        }
        val currentWorkId = workId
        // Builds a live query for the single work row, roughly as WorkManager's own
        // getWorkInfoByIdLiveData does, and maps its rows to WorkInfo objects.
        if (currentWorkId != null) {
            val workManager = WorkManagerHolder.getInstance(this)
            val workSpecQueries = workManager.database.workSpecDao()
            val ids = Collections.singletonList(currentWorkId.toString())
            val queryBuilder = StringBuilder()
            // Selects the columns needed to rebuild the work's state; the IN list gets one
            // placeholder per id, here exactly one.
            queryBuilder.append("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason, worker_class_name FROM workspec WHERE id IN (")
            SqlText.appendPlaceholders(ids.size, queryBuilder)
            val sql = queryBuilder.append(")").toString()
            val tracker = workSpecQueries.database.invalidationTracker()
            // Changes to any of these three tables invalidate the query and make it run again.
            val tables = arrayOf("WorkTag", "WorkProgress", "workspec")
            val computeFunction = QueryCallable(sql, ids, workSpecQueries, 7.toByte())
            // Fails if any of the table names is unknown to the database.
            tracker.tableIds.validate(tables)
            val container = tracker.liveDataContainer
            val roomLiveData = TrackingLiveData(container.database as RoomDb, container, tables, computeFunction)
            val mapper = WorkInfoListMapper(1.toByte())
            val executor = workManager.executor
            // The mapper runs on the work manager's executor, and this lock serialises its updates
            // to mappedData.
            val lock = Any()
            val mappedData = MappedWorkData()
            val sources = ObserverMap()
            mappedData.sources = sources
            val sourceObserver = WorkInfoMappingObserver(executor, lock, mapper, mappedData)
            val source = SourceEntry(roomLiveData, sourceObserver)
            // A source already present with a different observer aborts setupContent entirely,
            // skipping the timeout and permission steps below.
            val existingSource = sources.putIfAbsent(roomLiveData, source) as SourceEntry?
            if (existingSource != null) {
                if (existingSource.observer !== sourceObserver) {
                    Checks.fail("This source was already added with the different observer")
                    return
                }
            } else if (mappedData.activeCount > 0) {
                roomLiveData.observeForever(source)
            }
            // Reference to this activity's onWorkInfoChanged, which receives each mapped WorkInfo.
            val onWorkInfoChanged = BoundMethodReference(
                1,
                this,
                ProgressActivity::class.java,
                "onWorkInfoChanged",
                "onWorkInfoChanged(Landroidx/work/WorkInfo;)V",
                0,
                10.toByte()
            )
            val observer = WorkInfoObserver(onWorkInfoChanged)
            // Observers may only be added on the main thread.
            MainThreadCheck.assertMainThread("observe")
            val registry = lifecycleRegistry
            // A destroyed lifecycle gets no observer at all.
            if (registry.state != LifecycleState.DESTROYED) {
                val wrapper = BoundObserver(mappedData, this, observer)
                val existingWrapper = mappedData.observers.putIfAbsent(observer, wrapper) as ObserverEntry?
                if (existingWrapper != null) {
                    // The same observer bound to another lifecycle aborts setupContent as well.
                    if (!existingWrapper.isAttachedTo(this)) {
                        Checks.fail("Cannot add the same observer with different lifecycles")
                        return
                    }
                } else {
                    registry.addObserver(wrapper)
                }
            }
        }
        // Without a valid id nothing can be observed, so the unconfirmed state is shown at once.
        if (workId == null) {
            showUnconfirmedExport()
        } else {
            // Pending exports get 15000 ms instead of 5000 ms before the timeout task acts.
            val delay = if (hasPendingExport) 15000L else 5000L
            CoroutineBuilders.launch(
                LifecycleScopes.of(this),
                null,
                null,
                ExportTimeoutTask(this, delay, null),
                3
            )
        }

        // POST_NOTIFICATIONS is a runtime permission from Android 13 on; it is
        // requested at most once.
        if (title != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && workId != null) {
            // Prompts only when a title was passed and a work id exists, the permission is
            // missing, and no earlier launch has prompted.
            if (!permissionRequested &&
                PermissionCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val prefs = getSharedPreferences("media_export_notifications", Context.MODE_PRIVATE)
                if (!prefs.getBoolean("permission_prompted", false)) {
                    // The flag is written before the dialog appears, so a dismissed dialog also
                    // counts as the single prompt.
                    prefs.edit().putBoolean("permission_prompted", true).apply()
                    permissionRequested = true
                    // Request code 701 is the one onRequestPermissionsResult handles.
                    PermissionCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        701
                    )
                }
            }
        }
    }
    /**
     * Posts the saved notification late when the user grants the permission after the work has
     * already succeeded.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val info = workInfo
        when (requestCode) {
            701 -> {
                // An empty result array means the request was interrupted, so nothing is posted.
                if (grantResults.isEmpty()) {
                    return
                }
                // Only index 0 is checked, because only one permission was requested under this
                // code.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && info != null &&
                    info.state == WorkState.SUCCEEDED
                ) {
                    notifyExportSaved(info.outputData)
                }
            }
        }
    }
    /**
     * Work ids are compared as strings, so two intents without "workerId" count as the same.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newWorkId = intent.getStringExtra("workerId")
        val currentWorkId = getIntent().getStringExtra("workerId")
        if (newWorkId == currentWorkId) {
            // Same work id: mark a pending removal prompt as dismissed.
            if (removalPromptedWorkId != null) {
                removalDismissed = true
            }
            return
        }
        // A different work id restarts the activity with the new intent, so setupContent runs
        // again from a clean state.
        finish()
        startActivity(intent)
    }
    override fun onBackPressed() {
        // Back is ignored while a status exists but no content state has been set yet, that is,
        // until a result or the unconfirmed state appears.
        if (currentStatus() != null && currentContent() == null) {
            return
        }
        super.onBackPressed()
    }
    override fun onResume() {
        super.onResume()
        val currentContentState = contentState.value
        // Refreshes the success screen's media details on return, but only when they were already
        // loaded once and a result path exists.
        if (currentContentState is ProgressSuccessState) {
            val path = resultPath
            if (path != null && currentContentState.mediaInfo != null) {
                CoroutineBuilders.launch(
                    LifecycleScopes.of(this),
                    null,
                    null,
                    ActivityTask(this, currentContentState, path, null, 5.toByte()),
                    3
                )
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("removalPromptFor", removalPromptedWorkId)
    }
    /**
     * Cancels notification 0; saved notifications use ids of at least 1073741824, so they are left
     * in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(0)
        progressJob?.dispose()
        progressJob = null
    }
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // For request code 0 while a source return is pending: below STARTED, the flag is cleared
        // and the saved result is opened directly by the URI's path instead of launching;
        // otherwise the activity is launched and this screen finishes.
        if (pendingSourceReturn && requestCode == 0) {
            if (lifecycleRegistry.state.compareTo(LifecycleState.STARTED) < 0) {
                pendingSourceReturn = false
                val uri = intent.data
                CloseUtils.openSavedResult(this, uri?.path)
                return
            }
            super.startActivityForResult(intent, requestCode, options)
            finish()
        } else {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * Writing these states triggers recomposition of the views set up in setupContent.
     */
    fun setContentState(state: ProgressActivityContentState) {
        contentState.value = state
    }

    fun setStatusState(state: ProgressActivityStatusState) {
        statusState.value = state
    }

    fun currentContent(): ProgressActivityContentState? {
        return contentState.value
    }

    fun currentStatus(): ProgressActivityStatusState? {
        return statusState.value
    }

    fun isReturnEnabled(): Boolean {
        return returnEnabled.value as Boolean
    }

    /**
     * Returns null for content sources; for example, a file source with SOURCE_TITLE "Trip" gives
     * the formatted "from video" string with "Trip", and without that extra the generic new-video
     * string.
     */
    fun buildStatusTitle(): String? {
        if (!sourceIsFile) return null
        val resolved = intent.getStringExtra("com.torvino.VidTrim.extra.SOURCE_TITLE") ?: return getString(R.string.save_status_new_video)
        return getString(R.string.save_status_from_video, resolved)
    }
    fun showUnconfirmedExport() {
        // Marks the export as unconfirmed and swaps the content to the unconfirmed message with
        // its details.
        exportUnconfirmed = true
        setContentState(
            ProgressUnconfirmedState(
                getString(R.string.export_state_unconfirmed),
                getString(R.string.export_state_unconfirmed_details),
                false
            )
        )
    }
    /**
     * Shows success at once with no media info (the second argument), then loads the details on a
     * lifecycle coroutine; a null path shows success without details.
     */
    fun showResult(sourceTitle: String?, path: String?) {
        hasWorkerResult = true
        resultPath = path
        setContentState(
            ProgressSuccessState(
                sourceTitle,
                null,
                path != null,
                resultDetail
            )
        )
        if (path == null) {
            return
        }
        CoroutineBuilders.launch(
            LifecycleScopes.of(this),
            null,
            null,
            ActivityTask(this, sourceTitle, path, null, 4.toByte()),
            3
        )
    }
    fun notifyExportSaved(outputData: WorkData) {
        // Nothing is posted without a work id or without a result path in the output data.
        val id = workId ?: return
        val resultType = outputData.getString("resultType")
        val resultSource = outputData.getString("resultSource")
        val resultPath = outputData.getString("resultPath")
        val freeBytes = outputData.values["freeSpaceBytes"]
        val freeSpaceBytes = freeBytes as? Long ?: Long.MAX_VALUE
        if (resultPath == null) return
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.not_chan_progress_id)
        val message = getString(
            if (resultType == "extractmp3") {
                R.string.export_sound_saved
            } else {
                R.string.export_video_saved
            }
        )
        val idString = id.toString()
        val uuid = runCatching { UUID.fromString(idString) }.getOrNull()
        if (uuid != null) {
            // With h = hashCode & Int.MAX_VALUE in 0..2147483647, h % 2^30 + 2^30 lies in
            // 1073741824..2147483647; for example, h = 5 gives 1073741829, away from id 0
            // cancelled in onDestroy.
            val notificationId = (uuid.hashCode() and Int.MAX_VALUE) % 1073741824 + 1073741824
            // The same h gives a request code in 1003..1073741822; for example, h = 5 gives 1008.
            val requestCode = (uuid.hashCode() and Int.MAX_VALUE) % 1073740820 + 1003
            ExportNotifications.showSavedNotification(
                this,
                notificationManager,
                channelId,
                notificationId,
                message,
                resultPath,
                requestCode,
                idString
            )
        }
    }

    /**
     * Chooses the result path or the RETRY_SOURCE extra, then keeps it only if it begins with
     * "content:" or names an existing file; otherwise the result is null.
     */
    fun resolveRetrySource(): String? {
        val path = if (usesResultPath) {
            resultPath
        } else {
            intent.getStringExtra("com.torvino.VidTrim.extra.RETRY_SOURCE")
        }
        return path?.takeIf { it.startsWith("content:") || File(it).exists() }
    }

    /**
     * Asks the user to confirm removal of the export's source. The work id is
     * kept in [runningWorkIds] while the request is in progress.
     */
    suspend fun requestSourceRemoval(uuid: UUID, source: PendingExportSource) {
        // Added before any suspension; the finally block removes it even if the coroutine is
        // cancelled or throws.
        runningWorkIds.add(uuid)
        try {
            // Fetching the IntentSender runs on the IO dispatcher; a null sender ends the request
            // without a prompt.
            val context = CanvasUtils.combine(CoroutineContexts.BASE, DispatcherSet.IO)
            val sender = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                CoroutineBuilders.withContext(
                    context,
                    ActivityTask(source, this, uuid, null, 6.toByte()),
                    continuation
                )
            } as IntentSender?
            if (sender != null && lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
                // The prompt launches only when the activity is at least STARTED, and the id is
                // recorded first so it is saved across recreation.
                removalPromptedWorkId = uuid.toString()
                removalDismissed = false
                try {
                    // IntentSenderRequest with null fill-in intent and zero flag values.
                    removalLauncher.launch(IntentSenderRequest(sender, null, 0, 0), null)
                } catch (e: RuntimeException) {
                    // If launching fails, the error is reported, the prompt record is cleared, and
                    // a fallback task for this work id runs on IO instead.
                    reportError(e)
                    removalPromptedWorkId = null
                    val fallbackContext = CanvasUtils.combine(CoroutineContexts.BASE, DispatcherSet.IO)
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        CoroutineBuilders.withContext(
                            fallbackContext,
                            WorkIdTask(this, uuid, null, 0.toByte()),
                            continuation
                        )
                    }
                }
            }
        } finally {
            // Runs on every exit path, including cancellation.
            runningWorkIds.remove(uuid)
        }
    }

    /**
     * Revokes the permission held for a content source once the result store
     * has pruned the records of this work id. File-path sources are skipped.
     */
    suspend fun revokeUncommittedSourcePermission(id: UUID, pendingSourceUri: PendingExportSource) {
        // Stops unless pruning returns true, so the permission is kept while records for this id
        // remain.
        if (!MediaExportResultStore.pruneOldRecords(applicationContext, id, null)) return
        if (pendingSourceUri.path.startsWith("content://")) {
            VideoPermissionHelper.revokeUnusedPermission(applicationContext, Uri.parse(pendingSourceUri.path))
        }
    }

    /**
     * Returns null when a file is missing or a content query finds no row; most other failures are
     * reported, leave their fields empty, and still produce a result.
     */
    fun readMediaInfo(path: String): SavedMediaInfo? {
        val mediaUri = Uri.parse(path)
        // The Boolean context is true for content-scheme URIs, which go through the content
        // resolver instead of the file system.
        val context = "content" == mediaUri.scheme
        val file = if (context) {
            null
        } else {
            File(path)
        }

        var displayName: String? = null
        var duration: Long = 0
        if (file != null) {
            if (!file.exists()) {
                return null
            }
            displayName = file.name
            // duration holds the size in bytes here and below; it is later passed to
            // formatFileSize.
            duration = file.length()
        }
        if (context) {
            try {
                // Query errors are reported and processing continues with no name and size 0.
                val cursor = contentResolver.query(mediaUri, arrayOf("_display_name", "_size"), null, null, null) ?: return null
                cursor.use {
                    if (!it.moveToFirst()) {
                        return null
                    }
                    displayName = it.getString(0)
                    duration = it.getLong(1)
                }
            } catch (e: Exception) {
                reportError(e)
            }
        }

        val retriever = MediaMetadataRetriever()
        var magicUuid: String? = null
        var videoClipId: String? = null
        var format: String? = null
        var volume = 0
        try {
            try {
                if (context) {
                    retriever.setDataSource(this, mediaUri)
                } else {
                    retriever.setDataSource(path)
                }
                // Android's metadata keys: 9 is the duration in milliseconds, 18 and 19 the video
                // width and height, and 24 the rotation in degrees.
                magicUuid = retriever.extractMetadata(9)
                videoClipId = retriever.extractMetadata(18)
                format = retriever.extractMetadata(19)
                val volumeValue = retriever.extractMetadata(24)
                if (volumeValue != null) {
                    val parsed = NumberParsing.parseIntOrNull(volumeValue)
                    // An unparseable rotation counts as 0, meaning no swap.
                    volume = parsed ?: 0
                }
            } catch (e: Exception) {
                reportError(e)
            }
        } finally {
            try {
                // Released in finally so the native retriever is freed even after a failed read; a
                // failing release is only reported.
                retriever.release()
            } catch (e: Exception) {
                reportError(e)
            }
        }

        val durationStr = magicUuid?.let { millisStr ->
            val millis = NumberParsing.parseLongOrNull(10, millisStr)?.toLong() ?: return@let null
            // Builds the pattern "%02d", so each unit is zero-padded to two digits.
            val format2 = String.format(Locale.ENGLISH, "%%0%dd", 2)
            // For example, 3725000 ms gives 3725 s, which yields "05" seconds, "02" minutes and
            // "01" hours, so "01:02:05" before TextTrim.trimLeading with "0"; 65000 ms gives
            // "01:05", since hours of "00" are left out.
            val totalSeconds = millis / 1000
            (millis % 1000 / 100).toString()
            val seconds = String.format(Locale.ENGLISH, format2, *arrayOf<Any>(totalSeconds % 60))
            val minutes = String.format(Locale.ENGLISH, format2, *arrayOf<Any>(totalSeconds % 3600 / 60))
            val hours = String.format(Locale.ENGLISH, format2, *arrayOf<Any>(totalSeconds / 3600))
            val sb = StringBuilder()
            if (hours != "00") {
                sb.append(hours)
                sb.append(":")
            }
            sb.append(minutes)
            sb.append(":")
            sb.append(seconds)
            val str = sb.toString()
            TextTrim.trimLeading(str, "0")
        }

        // A rotation of 90 or 270 degrees swaps width and height.
        val swapped = volume % 180 != 0
        val outputDescription = if (videoClipId != null && format != null) {
            if (swapped) {
                "$format\u00d7$videoClipId"
            } else {
                "$videoClipId\u00d7$format"
            }
        } else null

        // The type comes from the content resolver for URIs and is guessed from the path
        // otherwise; either may be null.
        val mimeType = if (context) {
            contentResolver.getType(mediaUri)
        } else {
            ApkUtil.guessMimeType(path)
        }

        // Audio files skip MetadataReader, and a metadata title, when present, replaces the
        // display name.
        val metadata = if (mimeType != null && mimeType.startsWith("audio")) {
            null
        } else {
            val db = if (context) {
                MetadataReader.buildRequest(this, mediaUri, null, displayName)
            } else {
                MetadataReader.buildRequest(this, null, path, null)
            }
            MetadataReader.read(this, db)
        }
        if (metadata != null) {
            val artist = metadata.title
            if (artist != null) {
                displayName = artist
            }
        }

        // Null parts are dropped before joining, so missing values leave no empty separators.
        val details = listOf(metadata?.description, durationStr, FormattedDate.formatFileSize(duration), outputDescription)
            .filterNotNull()
            .joinToString(" · ")

        // An unknown MIME type marks the media as neither video nor audio.
        val isVideo = mimeType != null && mimeType.startsWith("video")
        val isAudio = mimeType != null && mimeType.startsWith("audio")
        return SavedMediaInfo(
            path,
            displayName,
            details,
            durationStr,
            isVideo,
            isAudio
        )
    }

    /**
     * Hands the exception to the crash reporter's common worker instead of rethrowing, so the
     * calling code keeps going.
     */
    private fun reportError(e: Exception) {
        val core = CrashlyticsHolder.getInstance().core
        (core.workers.common as CrashWorker).submit(RecordExceptionTask(core, e))
    }
}
