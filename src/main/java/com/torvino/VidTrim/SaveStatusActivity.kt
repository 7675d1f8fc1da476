/*
 * Hosts the screen shown while a VidTrim export finishes, and then shows its result.
 * onCreateScreen reads the launch extras, sets up the header and two Compose surfaces, and watches
 * the export's WorkInfo through a lifecycle-bound observer. The header and content come from two
 * MutableState holders that the Compose content reads, so every setContentState or setHeaderState
 * call redraws that content. The companion maps are shared by every instance in the process.
 * onCreateScreen adds to them and onDestroy removes from them. Other paths cover saving a
 * notification, renaming the saved output after the original, and asking to remove the original
 * through an IntentSender.
 */
package com.torvino.VidTrim

import android.Manifest
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.format.Formatter
import android.util.Log
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActiveWorks
import unnamed.ActivityCallbacks
import unnamed.Analytics
import unnamed.BannerConfig
import unnamed.BaseAdActivity
import unnamed.Decoders
import unnamed.DeferredTask
import unnamed.EdgeToEdge
import unnamed.EditorLauncher
import unnamed.EditorLaunchers
import unnamed.EditorTool
import unnamed.ErrorReporter
import unnamed.ExportNotifications
import unnamed.ExportResult
import unnamed.FunctionRef
import unnamed.HeaderState
import unnamed.KeptReason
import unnamed.LoadResultTask
import unnamed.MediaInfo
import unnamed.MediaProbe
import unnamed.MediaStoreUtil
import unnamed.MediaUtils
import unnamed.Named
import unnamed.OpenChooserTask
import unnamed.PendingWorkTimeout
import unnamed.ProbeDetails
import unnamed.QuickToolRuns
import unnamed.RefreshResultTask
import unnamed.RemovalCleanupTask
import unnamed.RemovalSenderTask
import unnamed.RemovalState
import unnamed.ResultState
import unnamed.SaveStatusActions
import unnamed.SaveStatusListener
import unnamed.SaveStatusScreen
import unnamed.SaveStatusShareJob
import unnamed.ScreenLazy
import unnamed.ScreenState
import unnamed.SoundDecoder
import unnamed.SourceKind
import unnamed.SourceResolver
import unnamed.TabItem
import unnamed.TrimCallback
import unnamed.TrimListener
import unnamed.UiHelpers
import unnamed.UnconfirmedState
import unnamed.VideoHistory
import unnamed.WorkInfoLoader
import unnamed.WorkInfoObserver
import unnamed.d41
import unnamed.ep0
import unnamed.f75
import unnamed.g75
import unnamed.g87
import unnamed.gb5
import unnamed.h75
import unnamed.ky7
import unnamed.lz5
import unnamed.n77
import unnamed.o77
import unnamed.p77
import unnamed.r85
import unnamed.sz5
import unnamed.v5
import unnamed.vi3
import unnamed.wi3
import unnamed.xi3
import unnamed.xt3
import unnamed.yi0
import unnamed.yi3
import unnamed.yt3
import unnamed.yx8

class SaveStatusActivity : BaseAdActivity(), Named {

    /**
     * Returned by the Named name property.
     */
    val screenName = "save_status"

    override val name: String
        get() = screenName

    /**
     * The header holder is set once in onCreateScreen. The content holder stays null until
     * showResult or showUnconfirmedState runs, and onBackPressed relies on that.
     */
    val headerStateHolder: MutableState<HeaderState?> = mutableStateOf(null)
    val contentStateHolder: MutableState<ScreenState?> = mutableStateOf(null)

    var sourcePath: String? = null
    var sourceIsFile: Boolean = false
    var saveJob: SaveStatusShareJob? = null
    var workId: UUID? = null
    /**
     * Read by onRequestPermissionsResult to decide whether to post the saved notification after
     * the user grants permission.
     */
    var workInfo: o77? = null
    var resultDelivered: Boolean = false
    /**
     * Output of the delivered result. It is reused by refreshMediaItem, by onResume, and by
     * getRetrySource once the original has been removed.
     */
    var pendingOutputPath: String? = null
    var retryPending: Boolean = false
    var notificationPromptShown: Boolean = false
    var permissionRequestPending: Boolean = false
    var unconfirmedShown: Boolean = false
    var hasPendingOutputPath: Boolean = false
    /**
     * Guards against launching the trim editor twice, and tells startActivityForResult that the
     * next launch is the trim hand-off.
     */
    var trimLaunchPending: Boolean = false
    var quickTool: TabItem? = null
    /**
     * Set by applyRemovalResult so that a later showResult already carries the removal message.
     */
    var removalResultText: String? = null
    var removedState: Boolean = false
    /**
     * Work id, as text, of the removal prompt in progress. It is kept in the saved instance state
     * so a recreated screen still knows about it.
     */
    var removalPromptWorkId: String? = null
    /**
     * Set by onNewIntent when the same work is reopened while a removal prompt is recorded.
     */
    var removalPromptPending: Boolean = false
    var fallbackSource: SourceKind? = null
    var actionHandled: Boolean = false
    var closeRequested: Boolean = false
    var actionTarget: String? = null

    /**
     * requestRemoval launches the removal IntentSender through this launcher.
     */
    val intentSenderLauncher: v5 = m(ActivityCallbacks(this, 13.toByte()), yi0(6.toByte()))

    val actions = SaveStatusActions(this)

    val listener = SaveStatusListener(this)

    val sourceUriLazy: Lazy<Any?> = lazy(ScreenLazy(this, 0.toByte()))

    val titleLazy: Lazy<Any?> = lazy(ScreenLazy(this, 1.toByte()))

    val savedWorkIdsLazy: Lazy<Any?> = lazy(ScreenLazy(this, 2.toByte()))

    val contentState: ScreenState?
        get() = contentStateHolder.value

    val headerState: HeaderState?
        get() = headerStateHolder.value

    /**
     * Casts the first ScreenLazy value to Boolean. When true, openVideoChooser starts the chooser
     * in a new task, and the value is also passed to QuickToolRuns.record.
     */
    val notificationAllowed: Boolean
        get() = sourceUriLazy.value as Boolean

    /**
     * Navigates to the intent returned by g75.E, if there is one, and always finishes this screen
     * afterwards.
     */
    fun navigateUp() {
        val upIntent = g75.E(this)
        if (upIntent != null) {
            // When the parent must be rebuilt, the parent intent becomes the root of a new task.
            // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears whatever task was there
            // before.
            if (shouldUpRecreateTask(upIntent)) {
                val taskBuilder = ArrayList<Intent>()
                taskBuilder.add(upIntent)
                val list = taskBuilder
                if (list.isEmpty()) {
                    throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                }
                val intentArray: Array<Intent> = list.toTypedArray()
                intentArray[0] = Intent(intentArray[0]).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivities(intentArray, null)
            } else {
                // Otherwise CLEAR_TOP returns to a parent instance already in the back stack
                // instead of stacking a new one.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(upIntent)
            }
        }
        finish()
    }

    /**
     * Logs the saved-screen action. The surface comes from the quick tool's source when a quick
     * tool is set, else from fallbackSource, else "unknown". The "quick" flag is "true" or
     * "false".
     */
    fun trackSaveAction(action: String?) {
        val tool = quickTool
        val source = if (tool != null) tool.source() else fallbackSource
        Analytics.logEvent(
            this, "vidtrim_saved_action",
            "action" to action,
            "quick" to (quickTool != null).toString(),
            "surface" to (source?.label() ?: "unknown")
        )
    }

    /**
     * Shows the result state at once, without media details, then loads them in the background.
     * When path is null the state records that no output exists and nothing more is loaded.
     */
    fun showResult(message: String?, path: String?) {
        resultDelivered = true
        pendingOutputPath = path
        setContentState(ResultState(message, null, path != null, removalResultText))
        if (path == null) return
        lifecycleScope.launch(block = LoadResultTask(this, message, path, null, 25.toByte()))
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing VideoChooser forward rather than stacking
     * another copy.
     */
    fun openVideoChooser(title: String?, view: Boolean) {
        val chooser = Intent(this, VideoChooser::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        if (notificationAllowed) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        lifecycleScope.launch(block = OpenChooserTask(title, this, chooser, view, null))
    }

    /**
     * Posts the "saved" notification only when a work id exists and the output data holds a
     * resultPath. A resultType of "extractmp3" picks the sound message, and anything else picks
     * the video message.
     */
    fun postSaveNotification(output: d41) {
        val id = workId ?: return
        val kind = output.b("resultType")
        output.b("resultSource")
        val path = output.b("resultPath")
        output.a()["freeSpaceBytes"]
        if (path == null) return
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.not_chan_progress_id)
        val message = getString(
            if (kind == "extractmp3") R.string.export_sound_saved
            else R.string.export_video_saved
        )
        val idText = id.toString()
        val uuid = runCatching { UUID.fromString(idText) }.getOrNull()
        if (uuid != null) {
            // Both numbers come from the UUID hash masked to a non-negative value, but they fall
            // in ranges that do not overlap. The first lies in [1073741824, 2147483647]. The
            // second lies in [1003, 1073741822]. For example, a masked hash of 5 gives 1073741829
            // and 1008.
            ExportNotifications.showSaved(
                this, notificationManager, channelId,
                (uuid.hashCode() and 0x7fffffff) % 1073741824 + 1073741824,
                message, path,
                (uuid.hashCode() and 0x7fffffff) % 1073740820 + 1003, idText
            )
        }
    }

    /**
     * Builds the MediaInfo shown for a saved output. It returns null when a file path does not
     * exist, when the content query returns no cursor, or when the cursor has no row. A query
     * exception is reported, and the method carries on with no name and size 0.
     */
    fun readMediaItem(path: String): MediaInfo? {
        val uri = Uri.parse(path)
        val isContent = "content" == uri.scheme
        val file = if (isContent) null else File(path)
        var name = null as String?
        var size = 0L
        if (file != null) {
            if (!file.exists()) return null
            name = file.name
            size = file.length()
        }
        if (isContent) {
            try {
                val cursor = contentResolver.query(
                    uri, arrayOf("_display_name", "_size"), null, null, null
                ) ?: return null
                val read = cursor.use { c ->
                    if (c.moveToFirst()) {
                        name = c.getString(0)
                        size = c.getLong(1)
                        true
                    } else {
                        null
                    }
                }
                if (read == null) return null
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
        // Metadata read failures are only logged, so each value may stay null and rotation may
        // stay 0.
        var duration: String? = null
        var width: String? = null
        var height: String? = null
        var rotation = 0
        val retriever = MediaMetadataRetriever()
        try {
            if (isContent) retriever.setDataSource(this, uri)
            else retriever.setDataSource(path)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            rotation =
                (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toIntOrNull() ?: 0)
        } catch (e: Exception) {
            Log.w("SaveStatusActivity", "Could not read the saved video's details", e)
        } finally {
            // The retriever is released in finally, so every path releases it once, failure
            // included.
            try {
                retriever.release()
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
        // The probe duration is preferred when it is positive. Otherwise the duration text from
        // the retriever is converted with sz5.x0, and if that text is absent there is no duration
        // label.
        val probe = MediaProbe.probe(
            this,
            path,
            FunctionRef(
                1, Decoders.sound, SoundDecoder::class.java, "hasDecoder",
                "hasDecoder\$VidTrimCommon(Ljava/lang/String;)Z", 0, 18.toByte()
            )
        )
        var durationMs: Long? = if (probe != null) {
            (probe.G as ProbeDetails).durationMs.takeIf { it > 0L }
        } else {
            null
        }
        if (durationMs == null) {
            durationMs = if (duration != null) sz5.x0(10, duration) else null
        }
        // Formats the duration as [hh:]mm:ss without a leading zero.
        val durationLabel = durationMs?.let { millis ->
            val locale = Locale.ENGLISH
            // Produces the pattern "%02d". For 3725000 ms the total is 3725 s, giving seconds
            // "05", minutes "02" and hours "01", so the string is "01:02:05". For 65000 ms the
            // hours are "00" and are left out, giving "01:05" before the text goes through lz5.M0.
            val format = String.format(locale, "%%0%dd", 2)
            val totalSeconds = millis / 1000L
            (millis % 1000L / 100L).toString()
            val seconds = String.format(locale, format, totalSeconds % 60L)
            val minutes = String.format(locale, format, totalSeconds % 3600L / 60L)
            val hours = String.format(locale, format, totalSeconds / 3600L)
            val builder = StringBuilder()
            if (hours != "00") {
                builder.append(hours)
                builder.append(":")
            }
            lz5.M0(builder.append(minutes).append(":").append(seconds).toString(), "0")
        }
        val resolutionLabel =
            if (width != null && height != null) {
                // A rotation of 90 or 270 swaps the sides, so a 1920×1080 stream with rotation 90
                // is shown as "1080×1920".
                if (rotation % 180 != 0) "$height×$width" else "$width×$height"
            } else null
        val mimeType = if (isContent) {
            contentResolver.getType(uri)
        } else {
            SoundDecoder.mimeType(path)
        }
        // Audio outputs skip the MediaStore lookup. For content URIs the lookup uses the URI and
        // display name, and for files it uses the path.
        val mediaStoreItem = if (mimeType != null && mimeType.startsWith("audio")) null
            else MediaStoreUtil.lookup(
            this,
            if (isContent) MediaStoreUtil.selection(this, uri, displayName = name)
            else MediaStoreUtil.selection(this, null, path)
        )
        name = mediaStoreItem?.title ?: name
        // Null parts are dropped before joining, so a file without metadata may show only its
        // size.
        val details = arrayOf(
            mediaStoreItem?.label,
            durationLabel,
            Formatter.formatShortFileSize(this, size),
            resolutionLabel
        ).filterNotNull().joinToString(" · ")
        val isVideo = mimeType != null && mimeType.startsWith("video")
        val isAudio = mimeType != null && mimeType.startsWith("audio")
        return MediaInfo(path, name, details, durationLabel, isVideo, isAudio)
    }

    /**
     * Reads the item off the main thread. The content is replaced only if it is still a
     * ResultState, which keeps the result's other fields and swaps only the media.
     */
    suspend fun refreshMediaItem() {
        val path = pendingOutputPath ?: return
        val item = withContext(Dispatchers.IO) { readMediaItem(path) }
        if (item != null) {
            val state = contentState as? ResultState
            if (state != null) setContentState(state.copy(media = item))
        }
    }

    /**
     * Returns null both when no prompt is recorded and when the stored text is not a valid UUID.
     */
    fun parseRemovalPromptId(): UUID? {
        val raw = removalPromptWorkId ?: return null
        return runCatching { UUID.fromString(raw) }.getOrNull()
    }

    /**
     * Returns true only when the removal prompt was actually launched. The IntentSender is built
     * on IO inside NonCancellable, so leaving the screen cannot stop it halfway.
     */
    suspend fun requestRemoval(id: UUID, outcome: ExportResult): Boolean {
        val original = outcome.original
        val sender = withContext(
            NonCancellable + Dispatchers.IO,
            RemovalSenderTask(original, this, id, outcome, null, 6.toByte())
        ) as IntentSender? ?: return false
        // The launcher is used only while the screen is at least STARTED. Otherwise the method
        // reports false and records nothing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
        // The id is recorded before launching, so the pending prompt survives recreation through
        // onSaveInstanceState.
        removalPromptWorkId = id.toString()
        removalPromptPending = false
        try {
            intentSenderLauncher.S(IntentSenderRequest(sender, null, 0, 0), null)
            return true
        } catch (e: RuntimeException) {
            // If the launch fails, the recorded id is cleared and RemovalCleanupTask runs, again
            // without being cancellable.
            ErrorReporter.report(e)
            removalPromptWorkId = null
            withContext(NonCancellable + Dispatchers.IO, RemovalCleanupTask(this, id, null, 1.toByte()))
        }
        return false
    }

    /**
     * Opens the trim editor on the source resolved from the title. It returns false when there is
     * no title, no resolved source, or no path. It returns true without a second launch while one
     * is already pending.
     */
    fun startTrimming(trimListener: TrimListener?): Boolean {
        val title = titleLazy.value as String? ?: return false
        if (trimLaunchPending) return true
        val source = SourceResolver.resolve(this, title) ?: return false
        val retrySource = source.path ?: return false
        // The flag is set before EditorLauncher.open, so the startActivityForResult override sees
        // it during that call.
        trimLaunchPending = true
        EditorLauncher.open(
            EditorLaunchers.editor, this, EditorTool.TRIM_VIDEO, retrySource, null, true, 0L, false, null,
            false, null, title, TrimCallback(this, trimListener, 22.toByte()), 1984
        )
        return true
    }

    /**
     * Once the original is removed, only the saved output can serve as a retry source. Before
     * that, the RETRY_SOURCE extra is used.
     */
    fun getRetrySource(): String? {
        val stored = if (removedState) pendingOutputPath
            else intent.getStringExtra("com.torvino.VidTrim.extra.RETRY_SOURCE")
        // Content URIs are accepted as they are, while file paths must still exist.
        return stored?.takeIf { source ->
            source.startsWith("content:") || File(source).exists()
        }
    }

    fun setContentState(state: ScreenState?) {
        contentStateHolder.value = state
    }

    fun setHeaderState(state: HeaderState?) {
        headerStateHolder.value = state
    }

    /**
     * Renames the saved output to carry the original's base name, then stores the possibly new
     * path. It does nothing when WorkInfoLoader has no result for the id.
     */
    suspend fun moveSavedVideo(id: UUID) {
        val result = WorkInfoLoader.load(applicationContext, id) ?: return
        val original = result.original
        val originalName = original.displayName
        var newPath = result.outputPath
        if (newPath != null && originalName != null) {
            val context = applicationContext
            val displayName = if (lz5.z0(originalName, '.')) lz5.V0(originalName) else originalName
            if (!lz5.H0(displayName)) {
                // Below API 29, only absolute file paths are renamed on disk. From API 29, only
                // content: URIs are renamed, through their display name.
                if (Build.VERSION.SDK_INT < 29) {
                    if (newPath.startsWith("/")) {
                        val file = File(newPath)
                        val sibling = File(file.parentFile, MediaUtils.withBaseName(displayName, file.name))
                        newPath = run moved@{
                            // The path stays unchanged when the name would not change or the
                            // output is not a regular file.
                            if (sibling == file || !file.isFile) return@moved file.path
                            try {
                                // createNewFile reserves the target name, and fails when a file
                                // with that name already exists, so an existing file is never
                                // overwritten.
                                if (!sibling.createNewFile()) return@moved file.path
                                if (!file.renameTo(sibling)) {
                                    // A failed rename leaves the empty placeholder behind, so it
                                    // is deleted only while it is still zero bytes.
                                    if (sibling.length() == 0L) {
                                        sibling.delete()
                                    }
                                    return@moved file.path
                                }
                            } catch (e: IOException) {
                                Log.w("OriginalRemover", "The new video keeps its own name", e)
                                return@moved file.path
                            }
                            // After the move, the MediaStore row is pointed at the new path and
                            // name, and the file is rescanned. A failed update is only logged.
                            try {
                                val mediaUri = SoundDecoder.mediaUri(context, file.path)
                                if (mediaUri != null) {
                                    val values = ContentValues()
                                    values.put("_data", sibling.path)
                                    values.put("_display_name", sibling.name)
                                    context.contentResolver.update(mediaUri, values, null, null)
                                }
                            } catch (e: RuntimeException) {
                                Log.w("OriginalRemover", "Could not move the Gallery row of $file", e)
                            }
                            MediaScannerConnection.scanFile(
                                context, arrayOf(sibling.path),
                                null, null
                            )
                            sibling.path
                        }
                    }
                } else if (newPath.startsWith("content:")) {
                    val uri = Uri.parse(newPath)
                    val resolver = context.contentResolver
                    try {
                        val cursor = resolver.query(uri, arrayOf("_display_name"), null, null, null)
                        if (cursor != null) {
                            val existing = cursor.use { c ->
                                if (c.moveToFirst()) c.getString(0) else null
                            }
                            // The update is skipped when the new name equals the existing one, and
                            // query or update failures leave the old name in place.
                            if (existing != null) {
                                val renamed = MediaUtils.withBaseName(displayName, existing)
                                if (renamed != existing) {
                                    val values = ContentValues()
                                    values.put("_display_name", renamed)
                                    resolver.update(uri, values, null, null)
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        Log.w("OriginalRemover", "The new video keeps its own name", e)
                    }
                }
            }
        }
        if (WorkInfoLoader.store.update(applicationContext, id, null, newPath)) {
            val openUri = original.uri
            if (openUri.startsWith("content://")) {
                VideoHistory.get(applicationContext).removeEntry(Uri.parse(openUri))
            }
        }
    }

    /**
     * The state is REMOVED only for a removal. Any kept reason picks its own message, and a null
     * reason means the original was removed.
     */
    fun applyRemovalResult(outcome: ExportResult) {
        removedState = outcome.state == RemovalState.REMOVED
        val msgRes = when (outcome.keptReason) {
            null -> R.string.save_status_original_removed
            KeptReason.DENIED -> R.string.save_status_original_kept_denied
            KeptReason.CHANGED -> R.string.save_status_original_kept_changed
            KeptReason.FAILED -> R.string.save_status_original_kept_failed
        }
        removalResultText = getString(msgRes)
        (contentState as? ResultState)?.let { setContentState(it.copy(removalText = removalResultText)) }
    }

    /**
     * Shown when no valid work id came with the intent, so there is no WorkInfo to observe.
     */
    fun showUnconfirmedState() {
        unconfirmedShown = true
        setContentState(UnconfirmedState(
            Objects.requireNonNull(getString(R.string.export_state_unconfirmed)),
            Objects.requireNonNull(getString(R.string.export_state_unconfirmed_details)),
            false,
            false)
        )
    }

    /**
     * A file source with a SOURCE_TITLE extra reads as coming from that video. A file source
     * without one gets the new-video text, and a non-file source gets no subtitle.
     */
    fun buildSourceTitle(): String? {
        if (!sourceIsFile) return null
        val label = intent.getStringExtra("com.torvino.VidTrim.extra.SOURCE_TITLE")
            ?.let { getString(R.string.save_status_from_video, it) }
        return label ?: getString(R.string.save_status_new_video)
    }

    /**
     * Back is ignored while the header is set but no content state exists yet, that is, while the
     * export has produced no result.
     */
    override fun onBackPressed() {
        if (headerState != null && contentState == null) return
        super.onBackPressed()
    }

    /**
     * Entries tied to this screen are dropped only when it is finishing. A configuration change
     * keeps them for the recreated instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            parseRemovalPromptId()?.let { savedWorkIds.remove(it) }
        }
        // Unlike the other entries, the active work id is dropped on every destroy. onCreateScreen
        // adds it again.
        workId?.let { ActiveWorks.workIds.remove(it) }
        if (isFinishing) {
            workId?.let { workStartTimes.remove(it) }
        }
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(0)
        // The share job is released and cleared so that no later call reaches a released job.
        saveJob?.release()
        saveJob = null
    }

    /**
     * The same worker id, or null on both sides, keeps this screen and marks any recorded removal
     * prompt as pending again. A different work restarts the screen with the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getStringExtra("workerId") == getIntent().getStringExtra("workerId")) {
            if (removalPromptWorkId != null) removalPromptPending = true
            workId?.let { workStartTimes.remove(it) }
        } else {
            finish()
            startActivity(intent)
        }
    }

    /**
     * Handles only request code 701, the notification permission request made in onCreateScreen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 701)
            permissionRequestPending = false
        val info = workInfo
        when (requestCode) {
            701 -> {
                if (grantResults.isEmpty()) return
                // If the work had already reached n77.SUCCEEDED before permission was granted, the
                // missed notification is posted now with the stored work info's d.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && info != null && info.b == n77.SUCCEEDED) {
                    postSaveNotification(info.d)
                }
            }
        }
    }

    /**
     * Re-reads the media details on return, but only for a result whose media was already loaded
     * and whose output path is known.
     */
    override fun onResume() {
        super.onResume()
        val state = contentState as? ResultState
        if (state != null) {
            val path = pendingOutputPath
            if (path != null && state.media != null) {
                lifecycleScope.launch(block = RefreshResultTask(this, state, path, null, 19.toByte()))
            }
        }
    }

    /**
     * Restored at the start of onCreateScreen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("removalPromptFor", removalPromptWorkId)
    }

    /**
     * Records this screen's work id in "open_save_screen" while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        val id = workId ?: return
        val prefs = getSharedPreferences("open_save_screen", MODE_PRIVATE)
        prefs.edit {
            putString("work", id.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        val id = workId ?: return
        // The entry is removed only when ActiveWorks.lastOpenedWork returns this screen's id, so
        // an entry written for a different work stays.
        if (ActiveWorks.lastOpenedWork(this) == id) {
            val prefs = getSharedPreferences("open_save_screen", MODE_PRIVATE)
            prefs.edit { remove("work") }
        }
    }

    /**
     * Hands off to the trim editor. When started, the editor is launched and this screen finishes.
     * When not started, the pending flag is cleared and UiHelpers.openWhenStarted gets the
     * intent's data path instead.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (trimLaunchPending && requestCode == 0) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                super.startActivityForResult(intent, requestCode, options)
                finish()
            } else {
                trimLaunchPending = false
                UiHelpers.openWhenStarted(this, intent.data?.path)
            }
        } else {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * The order matters. The prompt id is restored first, the work id is parsed before
     * QuickToolRuns and the header need it, and the observer and timeout come only after the
     * content views exist.
     */
    override fun onCreateScreen(savedState: Bundle?) {
        removalPromptWorkId = savedState?.getString("removalPromptFor")
        // Marks the restored removal prompt as in progress for the whole process. onDestroy
        // removes the mark when the screen finishes.
        parseRemovalPromptId()?.let { savedWorkIds.add(it) }

        setContentView(R.layout.save_status_activity)
        EdgeToEdge.fitSystemBars(
            this,
            findViewById<View>(R.id.saveStatusRoot)
        )

        val intent = intent
        val title = intent.getStringExtra("title")
        sourcePath = intent.getStringExtra("path")
        val workerId = intent.getStringExtra("workerId")
        hasPendingOutputPath = intent.hasExtra("pendingExportOutputPath")
        // A malformed worker id is treated as missing, which leads to showUnconfirmedState below.
        if (workerId != null) {
            workId = try { UUID.fromString(workerId) } catch (e: IllegalArgumentException) { null }
        }
        workId?.let { ActiveWorks.workIds.add(it) }
        // The start time is written only on the first creation with a title, so a recreated screen
        // keeps the earlier timestamp.
        if (savedState == null && title != null) {
            workId?.let { workStartTimes[it] = SystemClock.elapsedRealtime() }
        }

        // Unknown quick-tool names match no TabItem and are ignored.
        val quickToolName = intent.getStringExtra("com.torvino.VidTrim.extra.QUICK_TOOL")
        var queryResult: TabItem? = if (quickToolName != null) {
            TabItem.entries.firstOrNull { it.name == quickToolName }
        } else {
            null
        }
        // A quick-tool launch is recorded under its worker id. When no quick tool is given, the
        // name is looked up again from the stored run at index 1.
        if (workerId != null && queryResult != null) {
            QuickToolRuns.record(
                this, workerId, queryResult,
                intent.getStringExtra("com.torvino.VidTrim.extra.RETRY_SOURCE"),
                notificationAllowed, savedWorkIdsLazy.value as String?
            )
        }
        if (queryResult == null) {
            queryResult = workerId
                ?.let { QuickToolRuns.find(this, it) }
                ?.let { it[1] as String? }
                ?.let { name -> TabItem.entries.firstOrNull { it.name == name } }
        }
        quickTool = queryResult

        val sourcePath = this.sourcePath
        sourceIsFile = sourcePath != null && !sourcePath.startsWith("content://") &&
                File(sourcePath).isFile
        val displayTitle = title ?: getString(R.string.save_status_saving)
        setHeaderState(HeaderState(displayTitle, buildSourceTitle(),
            if (sourcePath != null && sourceIsFile) sourcePath else null, 0, false)
        )
        // Content sources are handled by a coroutine, because they cannot be checked with File.
        if (sourcePath != null && sourcePath.startsWith("content://")) {
            lifecycleScope.launch(block = DeferredTask(this, sourcePath, null, 19.toByte()))
        }

        val topBar = findViewById<ComposeView>(R.id.saveStatusTopBar)
        topBar.setContent(ep0(-112416311, true, SaveStatusScreen(this, 0.toByte())))

        val content = findViewById<ComposeView>(R.id.saveStatusContent)
        content.setContent(ep0(982027570, true, SaveStatusScreen(this, 1.toByte())))

        // A resultPath extra shows the finished result immediately, without waiting for WorkInfo.
        intent.getStringExtra("resultPath")?.let { showResult(null, it) }

        val id = workId
        if (id != null) {
            // Observes the WorkInfo of this export through a deduplicating mediator, bound to this screen's lifecycle.
            val workManager = p77.b(this)
            val dao = workManager.c.x()
            val ids = Collections.singletonList(id.toString())
            val builder = StringBuilder()
            // Selects this single workspec row. The placeholder list is sized by yx8.c to match
            // the one id.
            builder.append("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (")
            yx8.c(ids.size, builder)
            val sql = builder.append(")").toString()
            val tracker = dao.a.f()
            // The query runs again whenever WorkTag, WorkProgress or workspec change.
            val tables = arrayOf("WorkTag", "WorkProgress", "workspec")
            val query = g87(sql, ids, dao, 1.toByte())
            tracker.b.l(tables)
            val container = tracker.h
            val source = h75(container.E as f75, container, tables, query)
            val mapper = gb5(18.toByte())
            val taskExecutor = workManager.d
            val lock = Any()
            val mediator = yt3()
            val sources = r85()
            mediator.l = sources
            val dedupe = yi3(taskExecutor, lock, mapper, mediator)
            val sourceEntry = xt3(source, dedupe)
            // Adding the same source with a different observer throws. A new source is attached
            // right away only if the mediator already has active observers.
            val existing = sources.c(source, sourceEntry) as xt3?
            if (existing != null) {
                if (existing.E !== dedupe) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
            } else if (mediator.c > 0) {
                source.d(sourceEntry)
            }
            // Each WorkInfo update is delivered to onWorkInfoChanged.
            val observer = WorkInfoObserver(
                FunctionRef(
                    1, this, SaveStatusActivity::class.java, "onWorkInfoChanged",
                    "onWorkInfoChanged(Landroidx/work/WorkInfo;)V", 0, 26.toByte()
                )
            )
            xi3.a("observe")
            // Nothing is registered once the lifecycle is DESTROYED. Registering the same observer
            // under a different lifecycle throws. A new wrapper is added to the lifecycle, so the
            // observation stops with this screen.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                val wrapper = vi3(mediator, this, observer)
                val existingWrapper = mediator.b.c(observer, wrapper) as wi3?
                if (existingWrapper != null) {
                    if (!existingWrapper.f(this)) {
                        throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
                    }
                } else {
                    lifecycle.addObserver(wrapper)
                }
            }
        }
        if (workId == null) {
            showUnconfirmedState()
        } else {
            // Waits 15 s when an output path was already promised in the intent, and 5 s
            // otherwise, before PendingWorkTimeout acts.
            val timeoutMs = if (hasPendingOutputPath) 15000L else 5000L
            lifecycleScope.launch(block = PendingWorkTimeout(this, timeoutMs, null))
        }

        // Asks for POST_NOTIFICATIONS only on API 33 and above, only for a titled export with a
        // work id, and only when the permission is not yet granted.
        if (title != null && Build.VERSION.SDK_INT >= 33 &&
            workId != null && !notificationPromptShown &&
            ky7.I(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val promptPrefs = getSharedPreferences(
                "media_export_notifications", MODE_PRIVATE
            )
            // The flag is saved before the request, so the prompt appears at most once across all
            // screens and restarts, whatever the user answers.
            if (!promptPrefs.getBoolean("permission_prompted", false)) {
                promptPrefs.edit {
                    putBoolean("permission_prompted", true)
                }
                notificationPromptShown = true
                permissionRequestPending = true
                ky7.p0(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    701
                )
            }
        }
    }

    /**
     * This screen shows no banner.
     */
    override fun bannerConfig(): BannerConfig? = null

    companion object {
        /**
         * Work ids whose removal prompt is in progress, shared by all instances in the process.
         */
        @JvmField
        val savedWorkIds = LinkedHashSet<UUID>()

        /**
         * Maps each work id to the SystemClock.elapsedRealtime value from when its save screen
         * first opened. Entries are dropped when the screen finishes or is reopened through
         * onNewIntent.
         */
        @JvmField
        val workStartTimes = LinkedHashMap<UUID, Long>()
    }
}
