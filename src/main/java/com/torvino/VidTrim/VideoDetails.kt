/*
 * Runs the video details screen. setupContent reads the URI from the intent. For content URIs it
 * launches resolveSource; for other URIs it stages a copy directly. Then loadImageDetails or
 * loadVideoDetails fills detailsState and builds the views, and loadFromFilePath can show
 * provisional details first. stagedPath and handedOff are shared across these paths: handedOff
 * becomes true once an export request is pending, and that stops the staged copy from being
 * deleted when the screen closes. PathResolverViewModel keeps one deferred resolution job, so
 * repeated calls await the same result.
 */
package com.torvino.VidTrim

import android.app.Application
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.compose.runtime.e
import androidx.compose.ui.platform.ComposeView

import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects

import unnamed.ActivityModelSource
import unnamed.AdActivityBase
import unnamed.AnimateRunner
import unnamed.ClearPendingBlock
import unnamed.ClearedHandler
import unnamed.CloseUtils
import unnamed.ContentLambda
import unnamed.ContextualWrapper
import unnamed.CrashWorker
import unnamed.CrashlyticsHolder
import unnamed.DefaultAction
import unnamed.DetailsState
import unnamed.DetailsViewModel
import unnamed.DialogTask
import unnamed.DispatcherHolder
import unnamed.ErrorUtils
import unnamed.ExportDoneAction
import unnamed.ExportStatus
import unnamed.ExtensionFile
import unnamed.FileInfo
import unnamed.FileInfoCallback
import unnamed.Gate
import unnamed.IntentReader
import unnamed.KClassFactory
import unnamed.LayoutUtils3
import unnamed.MathUtils
import unnamed.MediaUtil
import unnamed.MetadataReader
import unnamed.MimeResolver
import unnamed.ModelProvider
import unnamed.Objects2
import unnamed.ObservableState
import unnamed.OpenResult
import unnamed.PreviewContent
import unnamed.RecordExceptionTask
import unnamed.RequestPair
import unnamed.StateCell
import unnamed.SuspendTask
import unnamed.TextMeasure
import unnamed.TransferListener
import unnamed.TrimmerJob2
import unnamed.UiAction
import unnamed.UriMetadataUtil
import unnamed.VideoActionTask
import unnamed.VideoDetailsContent
import unnamed.VideoThumbnailLoader
import unnamed.ViewModelAction
import unnamed.ViewModelBase

open class VideoDetails : AdActivityBase(), TransferListener {
    /**
     * View model that owns a single path-resolution job; resolved is set once an await has
     * returned, and the volatile fields make writes visible across threads.
     */
    class PathResolverViewModel(application: Application) : ViewModelBase(application) {
        @Volatile
        var resolvedPath: String? = null

        @Volatile
        var resolved: Boolean = false

        var resolveJob: ContextualWrapper? = null

        val stateHolder = StateCell(null)

        /**
         * When the model is cleared, a completion handler is attached to a job that was started;
         * with no job, nothing happens.
         */
        override fun onCleared() {
            resolveJob?.invokeOnCompletion(ClearedHandler(this, 11.toByte()))
        }

        // Starts the path resolution once and lets later callers await the same job.
        suspend fun resolvePath(uri: Uri, displayName: String?, size: Long): String? {
            // The first call creates the async job in the view-model scope and stores it; later
            // calls skip creation and await that same job, so the open runs only once.
            val result = (resolveJob ?: run {
                val job = AnimateRunner.viewModelScope(this)
                MathUtils.async(
                    job,
                    DispatcherHolder.io,
                    OpenVideoSuspendLambda(this, uri, displayName, size, null),
                    2
                ).also {
                    resolveJob = it
                }
            }).await()
            // The deferred result is untyped and is cast here; a null path still marks resolved as
            // true.
            val path = result as String?
            resolved = true
            return path
        }
    }

    var videoUri: Uri? = null
    var mediaInfo: FileInfo? = null
    var stagedPath: String? = null
    /**
     * True once an export has been given the staged copy. It keeps onDestroy and resolveSource
     * from deleting that copy and is carried across recreation through the saved state.
     */
    var handedOff: Boolean = false
    var pendingAction: UiAction = DefaultAction(9.toByte())
    var pendingRequest: OpenResult? = null
    /**
     * Supplies the PathResolverViewModel built from its class and three sources of this activity;
     * resolveSource reads its value and casts it.
     */
    val resolverModel: TextMeasure = TextMeasure(
        KClassFactory.classOf(PathResolverViewModel::class.java),
        ActivityModelSource(this, 1.toByte()),
        ActivityModelSource(this, 0.toByte()),
        ActivityModelSource(this, 2.toByte())
    )

    var previewImage: ImageView? = null
    val detailsState = e.h(null)

    /**
     * Starts at -500 so the first runThrottled call passes: for any uptime now ≥ 0, now - (-500) ≥
     * 500.
     */
    var lastThrottleTime: Long = -500

    var previewLoader: VideoThumbnailLoader? = null
    var mainHandler: Handler? = null

    /**
     * The title comes from the display name, or from the URI's last path segment when there is
     * none. videoUri must already be set by setupContent. Two coroutines are then launched on the
     * activity scope.
     */
    fun loadImageDetails() {
        val uri = videoUri!!
        loadAdIntoView(R.id.adView)
        val label = mediaInfo?.displayName ?: uri.lastPathSegment.orEmpty()
        val displayName = ExtensionFile(label).getName()
        val initialDuration = MetadataReader.get(this)
            .format(displayName, null, null)
        val oneOff = hasOneOffGrant()
        setDetails(
            DetailsState(
                displayName,
                initialDuration,
                oneOff,
                188
            )
        )
        initViews()
        MathUtils.launch(UriMetadataUtil.getOrInitScope(this), null, null, SuspendTask(this, videoUri!!, null, 7.toByte(), false), 3)
        MathUtils.launch(UriMetadataUtil.getOrInitScope(this), null, null, TrimmerJob2(this, displayName, uri, null, 17.toByte()), 3)
    }

    /**
     * Shows provisional details from the display name alone before a path exists. An existing
     * duration text is kept rather than reformatted, and an empty name gives an empty path.
     */
    fun loadFromFilePath() {
        val path = mediaInfo?.displayName.orEmpty()
        val file = ExtensionFile(path)
        val title = file.getName()
        val durationText = details?.durationText ?: MetadataReader.get(this).format(file.getName(), null, null)
        val oneOff = hasOneOffGrant()
        setDetails(
            DetailsState(
                title,
                durationText,
                oneOff,
                236
            )
        )
        initViews()
        MathUtils.launch(UriMetadataUtil.getOrInitScope(this), null, null, TrimmerJob2(this, videoUri!!, file, null, 18.toByte()), 3)
    }

    fun loadVideoDetails() {
        val path = stagedPath
        if (path != null && !path.startsWith("content://")) {
            try {
                val canonical = File(Objects.requireNonNull(path)).canonicalPath
                if (!Objects2.areEqual(canonical, path)) {
                    stagedPath = canonical
                }
            } catch (e: Exception) {
                val core = CrashlyticsHolder.getInstance().core
                (core.workers.common as CrashWorker).submit(RecordExceptionTask(core, e))
            }
        }
        // A null path here means neither staging nor resolving produced a file, so the details are
        // cleared and the not-supported dialog is shown.
        if (stagedPath == null) {
            val error = Exception("Video path is null! Showing not supported dialog.")
            val core = CrashlyticsHolder.getInstance().core
            (core.workers.common as CrashWorker).submit(RecordExceptionTask(core, error))
            setDetails(null)
            MathUtils.launch(
                UriMetadataUtil.getOrInitScope(this),
                null,
                null,
                DialogTask(this, "notSupportedDialog", VideoActionTask(this, 0.toByte()), null, 18.toByte()),
                3
            )
            return
        }
        loadAdIntoView(R.id.adView)
        // The display name is preferred for the title, and the staged path is used only without
        // one.
        val effectivePath = mediaInfo?.displayName ?: stagedPath!!
        val file = ExtensionFile(effectivePath)
        val title = file.getName()
        val durationText = details?.durationText ?: MetadataReader.get(this).format(title, null, null)
        val oneOff = hasOneOffGrant()
        setDetails(
            DetailsState(
                title,
                durationText,
                oneOff,
                252
            )
        )
        initViews()
        val pv = previewImage
        val loader = previewLoader
        if (pv != null && loader != null) {
            // Content sources load the preview from the URI itself; other sources load it from the
            // staged path.
            val imgUrl = if ("content" == videoUri!!.scheme) videoUri!!.toString() else stagedPath
            loader.loadPreview(imgUrl, stagedPath, pv)
        }
        MathUtils.launch(UriMetadataUtil.getOrInitScope(this), null, null, SuspendTask(this, videoUri!!, null, 7.toByte(), false), 3)
        // Only non-content sources are scanned into the media store, using the staged path.
        if ("content" != videoUri!!.scheme) {
            MediaScannerConnection.scanFile(applicationContext, arrayOf(stagedPath), null, null)
        }
        val staged = stagedPath
        // The path is captured before launching, so the task gets this value even if stagedPath
        // changes later.
        MathUtils.launch(UriMetadataUtil.getOrInitScope(this), null, null, ClearPendingBlock(this, staged, null, 26.toByte()), 3)
    }

    /**
     * Builds an intent for the progress screen, carries the one-off grant flag forward, and asks
     * MediaUtil to start the export. PENDING marks the copy as handed off so it is not deleted on
     * destroy. REJECTED only shows a failure toast, and any other status does nothing here.
     */
    final override fun onTransferEvent(
        progress: Long,
        total: Long,
        sourcePath: String,
        destName: String
    ) {
        val oneOff = hasOneOffGrant()
        val onSuccess = ExportDoneAction(this, 12.toByte())
        val intent = Intent(this, ProgressActivity::class.java)
            .apply {
                putExtra("title", getString(R.string.save_status_saving))
                if (oneOff) {
                    putExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", true)
                }
            }
        val result = MediaUtil.requestExport(
            this,
            RequestPair(progress, total, sourcePath, destName),
            intent,
            FileInfoCallback(oneOff, intent, this, onSuccess)
        )
        when (result) {
            ExportStatus.PENDING -> {
                handedOff = true
                Toast.makeText(this, R.string.export_starting_message, Toast.LENGTH_SHORT).show()
            }
            ExportStatus.REJECTED -> {
                Toast.makeText(this, R.string.save_status_failed, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false on a configuration change, so the copy survives for the recreated
        // instance. Only a real close deletes it, and only when no export owns it.
        if (isFinishing && !handedOff) {
            CloseUtils.deleteStagedCopy(this, stagedPath)
        }
        // The loader is released and cleared, so a later initViews would build a new one.
        previewLoader?.let {
            it.release()
            previewLoader = null
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Only content-URI paths are saved, because for other schemes setupContent stages a new
        // copy anyway.
        if (stagedPath != null && videoUri != null && "content" == videoUri!!.scheme) {
            outState.putString("stagedPath", stagedPath)
        }
        outState.putBoolean("stagedHandedOff", handedOff)
        super.onSaveInstanceState(outState)
    }

    final override fun setupContent(savedInstanceState: Bundle?) {
        // Restored first, so a recreated instance never deletes a copy an export still owns.
        handedOff = savedInstanceState != null && savedInstanceState.getBoolean("stagedHandedOff")
        val store = getModelStore()
        val modelFactory = getModelFactory()
        val extras = Objects2.creationExtras(this)
        val provider = ModelProvider(store, modelFactory, extras)
        val modelClass = KClassFactory.classOf(DetailsViewModel::class.java)
        val className = modelClass.qualifiedName()
        if (className == null) {
            ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels")
            return
        }
        // The key follows ViewModelProvider's default key format, so this lookup returns the same
        // instance a plain get would.
        val viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as DetailsViewModel
        // A weak reference lets the model point at the activity without keeping it alive after
        // destroy.
        viewModel.activityRef = WeakReference(this)
        pendingAction = ViewModelAction(viewModel, 6.toByte())
        setContentView(R.layout.video_details)
        val root = findViewById<View>(R.id.detailsRoot)
        LayoutUtils3.applyInsets(this, root)
        val topBar = findViewById<ComposeView>(R.id.detailsTopBar)
        topBar.setContent(ContentLambda(1607255785, true, VideoDetailsContent(this, 0.toByte())))
        val intent = getIntent()!!
        setResult(1)
        val action = intent.getAction()
        val type = intent.getType()
        // VIEW, EDIT and SEND all read the URI the same way; any other action finishes the
        // activity at once.
        val resolvedUri = when (action) {
            "android.intent.action.VIEW", "android.intent.action.EDIT" -> {
                IntentReader.readVideoUri(intent).also { videoUri = it }
            }
            "android.intent.action.SEND" -> {
                IntentReader.readVideoUri(intent).also { videoUri = it }
            }
            else -> {
                Log.e("VidTrim.Details", "Unknown action, exiting")
                finish()
                return
            }
        }
        // An unreadable or unsupported URI shows the not-supported dialog instead of loading
        // details.
        if (resolvedUri == null) {
            Log.e("VidTrim.Details", "Missing or unsupported video URI")
            MathUtils.launch(
                UriMetadataUtil.getOrInitScope(this),
                null,
                null,
                DialogTask(
                    this,
                    "notSupportedDialog",
                    VideoActionTask(this, 6.toByte()),
                    null,
                    18.toByte()
                ),
                3
            )
            return
        }
        mediaInfo = IntentReader.readMediaInfo(intent, resolvedUri, type)
        val resolved = videoUri!!
        // Content URIs are resolved asynchronously. A path saved before recreation is reused as
        // the staged path. If there is none, but a video display name is known, provisional
        // details are shown while resolveSource runs.
        if ("content" == videoUri!!.scheme) {
            val cached = savedInstanceState?.getString("stagedPath")
            stagedPath = cached
            val displayName = mediaInfo
            if (cached == null && displayName?.displayName != null && AnimateRunner.isVideoType(displayName.mimeType)) {
                loadFromFilePath()
            }
            MathUtils.launch(
                UriMetadataUtil.getOrInitScope(this),
                null,
                null,
                {
                    resolveSource(
                        staged = cached,
                        uri = resolved,
                        mediaInfo = displayName,
                        type = type
                    )
                },
                3
            )
            return
        }
        // Non-content URIs are copied synchronously. Missing-file and permission errors leave
        // stagedPath null without a crash report, so a non-image source then reaches the
        // not-supported dialog in loadVideoDetails.
        try {
            stagedPath = CloseUtils.stageCopy(this, videoUri, null, Gate(1.toByte()))
        } catch (e: Exception) {
            if (e !is FileNotFoundException && e !is SecurityException) {
                val core = CrashlyticsHolder.getInstance().core
                (core.workers.common as CrashWorker).submit(RecordExceptionTask(core, e))
            }
        }
        // The MIME type from the intent wins; only without one is the type guessed from the staged
        // path.
        val mimeType = mediaInfo?.mimeType
            ?: MimeResolver.guessMimeType(stagedPath)
        if (mimeType != null && mimeType.startsWith("image/")) {
            loadImageDetails()
        } else {
            loadVideoDetails()
        }
    }

    val details: DetailsState?
        get() = (detailsState as ObservableState).value as DetailsState?

    fun hasOneOffGrant(): Boolean {
        return intent.getBooleanExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", false)
    }

    /**
     * Runs the action at most once per 500 ms of uptime, and never while finishing. Calls that are
     * dropped are not queued. For example, with the last run at 1000, a call at 1400 is dropped
     * and a call at 1500 runs.
     */
    fun runThrottled(w: UiAction) {
        val now = SystemClock.uptimeMillis()
        if (!isFinishing && now - lastThrottleTime >= 500) {
            lastThrottleTime = now
            w.perform()
        }
    }

    fun isContentUri(): Boolean {
        return videoUri != null && "content" == videoUri!!.scheme
    }

    fun setDetails(d: DetailsState?) {
        (detailsState as ObservableState).value = d
    }

    fun initViews() {
        // Later calls return early, so a provisional load followed by the full load reuses the
        // same loader and compose content.
        if (previewLoader != null) return
        mainHandler = Handler(Looper.getMainLooper())
        val loader =
            VideoThumbnailLoader(
                this,
                mainHandler!!,
                (application as VidTrimApplication).appInitializer
            )
        previewLoader = loader
        loader.start()
        findViewById<ComposeView>(R.id.detailsPreview)
            .setContent(ContentLambda(155194935, true, PreviewContent(this, loader, 29.toByte())))
        findViewById<ComposeView>(R.id.detailsBody)
            .setContent(ContentLambda(-1020852192, true, VideoDetailsContent(this, 1.toByte())))
    }

    companion object {
        const val NO_FLAGS: Int = 0

        @JvmStatic
        fun normalizeTitle(s: String?): String {
            val ext =
                ExtensionFile(s ?: "video")
                    .getExtension()
                    .uppercase(Locale.ROOT)
            return if (ext.isEmpty()) "-" else ext
        }
    }
}
