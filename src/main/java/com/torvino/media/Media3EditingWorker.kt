/*
 * Runs one video or sound export as a WorkManager job, taking it from packed input data to a file
 * published to the gallery. doWork unpacks the input, make turns it into an ExportRequest, and
 * executeRequest then probes the source, builds the recipe, runs one export path, publishes the
 * result and reports telemetry. There are three export paths: fast copy routes, a full Media3
 * export that can retry with the sound re-encoded, and an FFmpeg MP3 encode. The mutable fields
 * carry state between these steps: outputPath moves between temporary files, currentError and
 * firstError collect failures, and copyStats, fastFormat and totalDuration feed the final report.
 * Locked sections on ExportReservations make sure only the latest attempt of a work id cleans up
 * or moves shared files.
 */
package com.torvino.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.torvino.VidTrim.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.Adjustment
import unnamed.AltMuxerRoute
import unnamed.AppState
import unnamed.AudioFormat
import unnamed.AudioStreams
import unnamed.Clip
import unnamed.ClipTitle
import unnamed.CopyRoute
import unnamed.CopyRoutes
import unnamed.CopyStats
import unnamed.EditComposition
import unnamed.EditKind
import unnamed.EditRecipe
import unnamed.EditRequest
import unnamed.ErrorCode
import unnamed.ExportRequest
import unnamed.ExportReservations
import unnamed.ExportTelemetry
import unnamed.ExtractRequest
import unnamed.FfmpegCopyCommand
import unnamed.FfmpegRoute
import unnamed.FileNameUtils
import unnamed.FileScanner
import unnamed.GalleryPublisher
import unnamed.InputReader
import unnamed.Join
import unnamed.MediaConverter
import unnamed.MediaFiles
import unnamed.MediaLoadError
import unnamed.MediaType
import unnamed.MergeEditRequest
import unnamed.MergeFilesRequest
import unnamed.MixQuality
import unnamed.Mp3EncodeCommand
import unnamed.Mp3ProgressParser
import unnamed.Mp3Streams
import unnamed.Mp4Boxes
import unnamed.Mp4CopyRoute
import unnamed.MuxerOption
import unnamed.NameByCounter
import unnamed.NameNumbered
import unnamed.OriginEntry
import unnamed.OriginRef
import unnamed.OriginSurface
import unnamed.OverlayEffect
import unnamed.PendingExport
import unnamed.PhotoMotion
import unnamed.PlaybackInfo
import unnamed.ProbeResult
import unnamed.ProgressParser
import unnamed.ProgressSlot
import unnamed.PublishOptions
import unnamed.PublishedFile
import unnamed.PublishedItem
import unnamed.RefCount
import unnamed.Transition
import unnamed.TrimRequest
import unnamed.WorkInfoLoader
import unnamed.acquireSourceLease
import unnamed.buildComposition
import unnamed.buildRecipe
import unnamed.clipTitleOf
import unnamed.cropRectOf
import unnamed.exportReportOf
import unnamed.keepSourcesReadable
import unnamed.loadSidecars
import unnamed.outputDuration
import unnamed.parseEditSettings
import unnamed.placementOf
import unnamed.pollProgress
import unnamed.recordExportResult
import unnamed.releaseSourceLease
import unnamed.reportNonFatal
import unnamed.scheduleOriginalRemoval
import unnamed.showSavedNotification
import unnamed.soundSourcesOf
import unnamed.sourcePathsOf
import unnamed.startTransformer
import unnamed.stopTransformer
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.zip.InflaterInputStream

/**
 * The instance fields hold the state of a single attempt. request and recipe are lateinit and are
 * set in executeRequest, and notificationBuilder is set in buildNotification, so any method that
 * reads them must run after those assignments.
 */
class Media3EditingWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    /**
     * Built once per run in executeRequest. updateProgressNotification changes it in place and
     * posts it again, so it must exist before the first progress report.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var request: EditRequest
    var origin: OriginRef? = null
    var type: String? = null
    var source: String? = null
    var outputPath: String? = null
    var nameBySaveTime: Boolean = false
    var fileName: String? = null
    var nameNumbered: Boolean = false
    /**
     * Replaced in copySoundOrRetry by a copy with soundCopy cleared. The retry therefore exports
     * with the sound re-encoded instead of copied.
     */
    lateinit var recipe: EditRecipe
    var pendingResult: PendingExport? = null
    /**
     * Sent with every progress update and used for the telemetry description in executeRequest's
     * finally block.
     */
    var reencoding: Boolean = false
    /**
     * Paths whose sidecars publishExport loads. For a copyable M4A extract this is only the source
     * itself.
     */
    var soundSources: Set<String> = emptySet()
    var probeResult: ProbeResult? = null
    /**
     * The last percentage shown. It is passed to the cancellation telemetry so the report shows
     * how far the export got.
     */
    var lastPercent: Int? = null
    /**
     * The error of the step that ran most recently. The fast routes and the sound retry reset it
     * to null before trying again.
     */
    var currentError: Throwable? = null
    /**
     * Keeps the first failure among the fast routes, so that later route failures or resets do not
     * hide it from the report.
     */
    var firstError: Throwable? = null
    var copyStats: CopyStats? = null
    /**
     * Zero means no export ever started, and the report then records an elapsed time of 0.
     */
    var startTime: Long = 0L
    /**
     * Records the fast copy route that succeeded. It stays null when the full export was used.
     */
    var fastFormat: CopyRoute? = null
    var totalDuration: Long = 0L
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Lazy, so one random id is fixed per worker instance. Every later call to getNotificationId
     * returns the same number, and it also serves as the PendingIntent request code.
     */
    val notificationIdHolder = lazy { UUID.randomUUID().hashCode() }

    override suspend fun doWork(): Result {
        // Data returns a stored byte array as an array of boxed values, so it is copied element by
        // element into a ByteArray before it is inflated and deserialized.
        val packedBytes =
            (inputData.keyValueMap["packed"] as? Array<*>)?.let {
                ByteArray(it.size) { i -> it[i] as Byte }
            }
        val merged =
            if (packedBytes != null) {
                @Suppress("UNCHECKED_CAST")
                val packed =
                    ObjectInputStream(
                        InflaterInputStream(ByteArrayInputStream(packedBytes)),
                    ).use { it.readObject() } as Map<String, Any?>
                // On duplicate keys the right-hand map wins, so a key present both in the packed
                // blob and in the plain input takes the plain value.
                packed + inputData.keyValueMap
            } else {
                inputData.keyValueMap
            }
        // make sees the merged map, so a request may be split between packed and plain keys.
        val input = InputReader(merged)
        val request = make(merged, input)

        if (request == null) {
            Log.e(TAG, "Not an export request: ${inputData.keyValueMap.keys}")
            return Result.failure()
        }
        // runAttemptCount starts at 0 and grows with each retry of the same work id.
        val attempt = runAttemptCount
        var output: String? = null
        // The same lock guards every reference count check in this class. Registration, claim
        // cleanup and the later cleanup checks therefore never interleave.
        synchronized(ExportReservations) {
            val counts = ExportReservations.refCounts
            // The first attempt to arrive creates the entry at count 0, and the increment below
            // raises it to 1. Example: if attempt 0 is still registered when attempt 1 arrives,
            // the count becomes 2 and latestAttempt becomes 1. Attempt 0's cleanup checks then
            // fail and it leaves the files alone.
            val count =
                counts.getOrPut(id) {
                    RefCount().also {
                        it.count = 0
                        it.latestAttempt = attempt
                    }
                }
            count.count++
            count.latestAttempt = maxOf(count.latestAttempt, attempt)
            // Publishes the set of work ids that currently hold a reservation.
            ExportReservations.active.value = counts.keys.toSet()
            val publisher = GalleryPublisher(applicationContext, ".vidtrim-export-", false)
            // Claims left by an earlier attempt: a published one is adopted, the rest are dropped.
            for (stored in ExportReservations.loadMadeClaims(applicationContext, id)) {
                // A claim with no published location is discarded and removed from the stored
                // list. A claim that was published is kept.
                val saved = publisher.getPublishedLocation(stored)
                if (saved == null) {
                    publisher.discardClaim(stored)
                    ExportReservations.removeMadeEntry(applicationContext, id, stored)
                    continue
                }
                // Only the first published location is used. If it is set, executeRequest skips
                // the export and finishes the earlier run.
                if (output == null) {
                    output = saved
                }
            }
        }
        try {
            return executeRequest(request, output)
        } finally {
            ExportReservations.releaseReference(id)
        }
    }

    /**
     * Returns null when dstFile is missing or the type is not supported. WorkManager then fails
     * the job without retrying.
     */
    fun make(
        data: Map<String, Any?>,
        input: InputReader,
    ): ExportRequest? {
        val dstFile = input.string("dstFile") ?: return null
        val srcFile = input.string("srcFile")
        val type = input.string("type")
        val edit: EditRequest =
            if (type != "trim" && type != "rotate" && type != "transcode") {
                if (type == "merge" && input.strings("clips") != null) {
                    buildClipsMerge(data, input)
                } else if (type == "merge") {
                    buildFilesMerge(input, dstFile)
                } else {
                    // extractmp3 is only the request type. The audio format chosen in
                    // buildExtractMp3 may still be M4A.
                    if (type != "extractmp3" || srcFile == null) return null
                    buildExtractMp3(input, srcFile)
                }
            } else {
                val src = srcFile ?: return null
                val settings = parseEditSettings(data, null)
                // Looks up the EditKind whose key equals the type string, so trim, rotate and
                // transcode each map to their own kind.
                val kind = EditKind.entries.first { it.key == type }
                val watermark = input.boolean("watermark", false)
                // When removeOriginal is present, missing grant modes default to 0, and a missing
                // size or modification time defaults to -1.
                val removeOriginal =
                    input.string("removeOriginal")?.let {
                        PublishedItem(
                            (data["removeOriginalGrantModes"] as? Int) ?: 0,
                            input.long("removeOriginalSize", -1L),
                            input.long("removeOriginalModified", -1L),
                            it,
                            input.string("removeOriginalName"),
                        )
                    }
                TrimRequest(src, settings, kind, watermark, removeOriginal)
            }
        val bySaveTime = input.boolean("nameBySaveTime", false)
        // An origin is kept only when both originEntry and originSurface match an enum name. If
        // either is missing, origin is null.
        val entry = OriginEntry.entries.firstOrNull { it.name == data["originEntry"] }
        val origin =
            if (entry != null) {
                OriginSurface.entries
                    .firstOrNull { it.name == data["originSurface"] }
                    ?.let { OriginRef(entry, it) }
            } else {
                null
            }
        return ExportRequest(
            edit,
            dstFile,
            bySaveTime,
            origin,
            input.string("name"),
            input.boolean("nameNumbered", false),
        )
    }

    /**
     * Reads parallel arrays indexed by clip position. A missing array, or one shorter than the
     * clip list, gives that clip a default value instead of failing.
     */
    fun buildClipsMerge(
        data: Map<String, Any?>,
        input: InputReader,
    ): EditRequest {
        val paths = input.strings("clips")!!.filterNotNull()
        val effectParamCounts = input.ints("clipEffectParamCounts")
        val effectParams: List<Float> = input.floats("clipEffectParams") ?: emptyList()
        // The titles blob may arrive either as a ByteArray or as a boxed array. Any other value
        // means there are no titles.
        val titleBytes: ByteArray? =
            when (val raw = data["clipTitles"]) {
                is ByteArray -> raw
                is Array<*> -> raw.filterIsInstance<Byte>().toByteArray()
                else -> null
            }
        val titles: List<ClipTitle?> =
            (
                if (titleBytes != null) {
                    // A blob that fails to deserialize leaves every clip untitled instead of
                    // failing the merge.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val maps =
                            ObjectInputStream(ByteArrayInputStream(titleBytes))
                                .use { it.readObject() } as List<Map<String, Any?>?>
                        maps.map { it?.let(::clipTitleOf) }
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    null
                }
            ) ?: emptyList()
        // Effect parameters are packed back to back. Example: counts [2, 0, 3] give clip 0
        // params[0..1], clip 1 none, and clip 2 params[2..4], as the offset moves 0 to 2 to 2 to
        // 5.
        var paramOffset = 0
        val clips =
            paths.mapIndexed { index, path ->
                val effectParamCount = effectParamCounts?.getOrNull(index) ?: 0
                val start = input.longs("clipStarts")?.getOrNull(index) ?: 0L
                val end = input.longs("clipEnds")?.getOrNull(index) ?: 0L
                val speed = input.floats("clipSpeeds")?.getOrNull(index) ?: 1f
                // Brings any rotation into 0 to 359. Example: -90 % 360 is -90, then +360 gives
                // 270, and % 360 stays 270. For 450: 90 + 360 = 450, and % 360 gives 90.
                val rotation = ((input.ints("clipRotations")?.getOrNull(index) ?: 0) % 360 + 360) % 360
                val effect = input.ints("clipEffects")?.getOrNull(index) ?: 0
                val params = effectParams.drop(paramOffset).take(effectParamCount)
                paramOffset += effectParamCount
                val mute = input.booleans("clipMutes")?.getOrNull(index) ?: false
                val volume = input.floats("clipVolumes")?.getOrNull(index) ?: 1f
                val mirror = input.booleans("clipMirrors")?.getOrNull(index) ?: false
                val flip = input.booleans("clipFlips")?.getOrNull(index) ?: false
                val straighten = input.floats("clipStraightens")?.getOrNull(index) ?: 0f
                // Four crop floats per clip. Clip 2 reads floats 8 through 11.
                val crop = input.floats("clipCrops")?.let { cropRectOf(it.drop(index shl 2).take(4)) }
                // A length of zero or below means the clip is not an animated photo.
                val photoLength = input.longs("clipPhotoLengths")?.getOrNull(index)?.takeIf { it > 0L }
                val motion =
                    if (photoLength != null) {
                        // Eight floats per photo: the start rectangle, then the end one.
                        val frames = input.floats("clipPhotoFrames")?.drop(index shl 3)?.take(8) ?: emptyList()
                        val from = cropRectOf(frames.take(4))
                        // The end rectangle is parsed only after the start one. If either is
                        // missing or invalid there is no motion, and the ease defaults to 0.6.
                        val to = if (from != null) cropRectOf(frames.drop(4)) else null
                        if (from != null && to != null) {
                            PhotoMotion(
                                photoLength,
                                from,
                                to,
                                input.floats("clipPhotoEases")?.getOrNull(index) ?: 0.6f,
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Each clip takes one float per Adjustment entry, at an offset of entry count
                // times clip index.
                val adjustments =
                    input.floats("clipAdjustments")?.let {
                        it.drop(Adjustment.entries.size * index).take(Adjustment.entries.size)
                    } ?: emptyList()
                val title = titles.getOrNull(index)
                val soundFromSidecar = input.booleans("clipSoundFromSidecar")?.getOrNull(index) ?: false
                Clip(
                    path,
                    start,
                    end,
                    speed,
                    rotation,
                    effect,
                    params,
                    mute,
                    volume,
                    mirror,
                    flip,
                    straighten,
                    crop,
                    motion,
                    adjustments,
                    title,
                    soundFromSidecar,
                )
            }
        // parseEditSettings is told whether any clip is a photo.
        var settings = parseEditSettings(data, clips.any { it.isPhoto() })
        val fills = input.booleans("clipFills")
        // fill stays true only if every flag is true. all on an empty list gives true. Example:
        // [true, false] gives false.
        if (fills != null) {
            settings = settings.copy(fill = fills.all { it })
        }
        // Each join pairs a transition code with its length. The length defaults to 500 when
        // joinLengths is missing or shorter than the list of kinds.
        val joinLengths = input.ints("joinLengths")
        val joins =
            input.ints("joinKinds")?.mapIndexed { index, kind ->
                Join(Transition.fromCode(kind), joinLengths?.getOrNull(index)?.toLong() ?: 500L)
            } ?: emptyList()
        return MergeEditRequest(
            clips,
            settings,
            input.boolean("quickMerge", false),
            joins,
            input.boolean("watermark", false),
        )
    }

    /**
     * A missing or non-numeric scale gives 480. quickMerge defaults to true here but to false for
     * clip merges. The extension falls back to that of dstFile. An unknown mergeQuality gives a
     * null quality.
     */
    fun buildFilesMerge(
        input: InputReader,
        dstFile: String,
    ): EditRequest {
        val files = input.strings("files")?.filterNotNull() ?: emptyList()
        val scale = input.string("scale")?.toIntOrNull() ?: 480
        return MergeFilesRequest(
            files,
            scale,
            input.boolean("quickMerge", true),
            input.string("fileExtension") ?: File(dstFile).extension,
            MixQuality.entries.firstOrNull { it.name == input.string("mergeQuality") },
        )
    }

    /**
     * start and end default to 0. A missing or unknown audioFormat gives M4A.
     */
    fun buildExtractMp3(
        input: InputReader,
        srcFile: String,
    ): EditRequest =
        ExtractRequest(
            srcFile,
            input.string("title"),
            input.long("start", 0L),
            input.long("end", 0L),
            AudioFormat.entries.firstOrNull { it.name == input.string("audioFormat") } ?: AudioFormat.M4A,
        )

    /**
     * Runs the whole export for one attempt. When existingPath is set, an earlier attempt already
     * published the file, so the export is skipped. The finally block always cleans up, notifies,
     * reports and builds the result data, even when the job is stopped.
     */
    suspend fun executeRequest(
        request: ExportRequest,
        existingPath: String?,
    ): Result {
        this.request = request.edit
        origin = request.origin
        type = this.request.type
        source = this.request.source
        outputPath = request.dstFile
        nameBySaveTime = request.nameBySaveTime
        nameNumbered = request.nameNumbered
        // The name is sanitized once here. Both publishOutput and the retry naming rules use this
        // result.
        fileName = request.name?.let { FileNameUtils.sanitizeFileName(it, nameNumbered) }
        // Only trims and extracts read a single source, so only they are probed. A result that is
        // not a ProbeResult becomes null.
        val probed =
            if (this.request is TrimRequest || this.request is ExtractRequest) {
                MediaFiles.probe(applicationContext, this.request.source) as? ProbeResult
            } else {
                null
            }
        probeResult = probed
        recipe = buildRecipe(request, probed?.info)
        // An M4A extract whose sound can be copied needs only the source itself as sound source.
        // Every other request lists its sources through soundSourcesOf.
        val extract =
            (request.edit as? ExtractRequest)?.takeIf {
                probed?.audio?.canCopy == true && it.format == AudioFormat.M4A
            }
        soundSources =
            if (extract != null) {
                setOf(extract.source)
            } else {
                soundSourcesOf(this.request)
            }

        // Each source gets a lease tagged with the work id. The leases are released in the finally
        // block only for stop reasons -256 or 1.
        keepSourcesReadable(applicationContext, sourcePathsOf(this.request))
        for (path in sourcePathsOf(this.request)) {
            acquireSourceLease(applicationContext, path, id.toString())
        }

        // Only the first attempt reports a start, so retries do not count twice.
        if (runAttemptCount == 0) {
            ExportTelemetry.reportStarted(
                applicationContext,
                this.request,
                origin,
                ExportTelemetry.describe(this.request, recipe.fastCopy, false),
            )
        }

        var resultData = Data.EMPTY
        var published = existingPath
        var exported = false
        var succeeded = false
        try {
            notificationBuilder = buildNotification()
            // CancellationException is a subclass of IllegalStateException. Without this rethrow a
            // cancelled worker would be caught here and keep running. Any other failure is
            // reported and the export goes on without foreground status.
            try {
                setForeground(getForegroundInfo(getNotificationId(), notificationBuilder.build()))
            } catch (e: IllegalStateException) {
                if (e is CancellationException) throw e
                reportNonFatal(Exception("Export runs without its foreground service", e))
            }
            if (this.request is ExtractRequest) {
                outputPath?.let { AppState.prepareOutputFile(File(it)) }
            }
            exported =
                if (published == null) {
                    try {
                        startTime = SystemClock.elapsedRealtime()
                        val edit = this.request
                        // MP3 extracts go through FFmpeg. Everything else uses the fast routes
                        // when the recipe allows a fast copy, and the Media3 export with a
                        // sound-encoding retry otherwise.
                        if (edit !is ExtractRequest || edit.format != AudioFormat.MP3) {
                            if (recipe.fastCopy) exportThroughFastPaths() else copySoundOrRetry()
                        } else {
                            encodeSoundToMp3(edit)
                        }
                    } catch (e: Exception) {
                        // Cancellation still propagates. Any other exception is stored as
                        // currentError and counts as a failed export, so the finally block still
                        // runs its cleanup.
                        if (e is CancellationException) throw e
                        Log.e(TAG, "Media3 export failed", e)
                        currentError = e
                        false
                    }
                } else {
                    // The earlier attempt's file counts as exported, and no new export runs.
                    true
                }
            published =
                if (published != null) {
                    finishEarlierRun(published)
                    published
                } else if (exported && !isStopped) {
                    publishOutput()
                } else {
                    null
                }
            if (exported && published != null) {
                val stopped = isStopped
                succeeded = !stopped && !isStopped
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e(TAG, "Media3 export failed outside its run", e)
            currentError = currentError ?: e
        } finally {
            // Free space is looked up only for the failure category and the result data.
            val free = outputPath?.let { MediaFiles.freeSpace(it) }
            val length =
                if (exported && published == null) {
                    outputPath?.let { File(it).length() } ?: 0L
                } else {
                    0L
                }
            // If the unpublished output is larger than the free bytes, free space is reported as
            // 0. Example: 150 MB output with 100 MB free gives 0. Otherwise the free bytes are
            // reported as they are.
            val freeSpace: Long? =
                free?.let {
                    val bytes = it.toLong()
                    if (length > bytes) 0L else bytes
                }
            val attempt = runAttemptCount
            if (!succeeded) {
                synchronized(ExportReservations) {
                    val count = ExportReservations.refCounts[id]
                    // Only the latest attempt may clean up: a newer one may own the files.
                    if ((count?.latestAttempt ?: attempt) <= attempt) {
                        discardPartialExport(published, this)
                    }
                    // Cleared for every attempt, whether or not it was the latest, so a failed
                    // result never reports a path.
                    published = null
                }
            } else {
                val savedPath = published
                if (savedPath != null) {
                    // On success the id is marked as published, and for trims the original file is
                    // scheduled for removal once the saved path is known.
                    ExportReservations.markPublished(applicationContext, id)
                    (this.request as? TrimRequest)?.removeOriginal?.let {
                        scheduleOriginalRemoval(applicationContext, id, it, savedPath)
                    }
                    val channelId = applicationContext.getString(R.string.not_chan_progress_id)
                    // Maps any hash into 1073741824 to 2147483647. Example: a hash of -1 masks to
                    // 2147483647, % 1073741824 gives 1073741823, and +1073741824 gives 2147483647.
                    // notifyExportFailed uses the same formula, so a saved and a failed notice for
                    // one worker share this id.
                    val savedId = (id.hashCode() and 0x7fffffff) % 1073741824 + 1073741824
                    val message = applicationContext.getString(recipe.savedRes)
                    showSavedNotification(
                        applicationContext,
                        notificationManager,
                        channelId,
                        savedId,
                        message,
                        savedPath,
                        getNotificationId(),
                        id.toString(),
                    )
                }
            }
            // The stoppedUnknown flag marks a failed run on API 31 or later whose stop reason is
            // -128. Such a run is reported as a failure, not as a cancellation.
            val stoppedUnknown =
                !succeeded && Build.VERSION.SDK_INT >= 31 && stopReason == -128
            synchronized(ExportReservations) {
                val count = ExportReservations.refCounts[id]
                // Only the latest attempt may post a failure notice. notifyExportFailed also does
                // nothing when the job succeeded or was stopped.
                if ((count?.latestAttempt ?: attempt) <= attempt) {
                    notifyExportFailed(this, succeeded)
                }
            }
            val description = ExportTelemetry.describe(this.request, recipe.fastCopy, reencoding)
            val elapsed = if (startTime == 0L) 0L else SystemClock.elapsedRealtime() - startTime
            val trim = this.request as? TrimRequest
            // The flag passed here is set for plain-cut trims of sources that have extra tracks.
            val report =
                exportReportOf(
                    description,
                    elapsed,
                    copyStats,
                    firstError,
                    fastFormat,
                    totalDuration,
                    trim != null && CopyRoutes.isPlainCut(trim.settings) && (probed?.extraTrackCount ?: 0) > 0,
                    probed?.info,
                )
            // A success is reported as such. A stop is reported as a cancellation only below API
            // 31 or for stop reason 1, so other stops on newer systems send nothing. Every
            // remaining case is reported as a failure with a category.
            if (succeeded) {
                ExportTelemetry.reportSucceeded(applicationContext, this.request, origin, report)
            } else if (!stoppedUnknown && isStopped) {
                if (Build.VERSION.SDK_INT < 31 || stopReason == 1) {
                    ExportTelemetry.reportCancelled(applicationContext, this.request, origin, lastPercent, report)
                }
            } else {
                ExportTelemetry.reportFailed(
                    applicationContext,
                    this.request,
                    origin,
                    report,
                    ExportTelemetry.failureCategory(currentError, exported, freeSpace, stoppedUnknown),
                    currentError,
                    firstError,
                ) { isStopped }
            }
            val reason = stopReason
            // Leases stay held for any other stop reason.
            if (reason == -256 || reason == 1) {
                for (path in sourcePathsOf(this.request)) {
                    releaseSourceLease(applicationContext, path, id.toString())
                }
            }
            val resultMap = LinkedHashMap<String, Any?>()
            resultMap["resultType"] = type
            resultMap["resultSource"] = source
            resultMap["resultPath"] = published
            resultMap["resultStatus"] = if (succeeded) "succeeded" else "failed"
            // Free space is added to the result only when it is known, and is never below 0.
            if (freeSpace != null) {
                resultMap["freeSpaceBytes"] = freeSpace.coerceAtLeast(0L)
            }
            resultData = Data(resultMap)
            recordExportResult(resultData)
        }
        return if (succeeded) Result.success(resultData) else Result.failure(resultData)
    }

    /**
     * First exports with the recipe as it is. If that fails, the job was not stopped, and the
     * sound was being copied but may be re-encoded, it retries once with the sound copy dropped.
     * currentError and copyStats are cleared so the retry reports its own outcome.
     */
    suspend fun copySoundOrRetry(): Boolean {
        val path = outputPath!!
        if (publishExport(path, false, null) { it }) {
            return true
        }
        if (!isStopped && recipe.canReencodeSound && recipe.soundCopy != null) {
            Log.w(TAG, "Export copying the sound failed; trying again encoding it", currentError)
            recipe = recipe.copy(soundCopy = null)
            currentError = null
            copyStats = null
            return publishExport(path, false, null) { it }
        }
        return false
    }

    /**
     * For trims, an export whose stats show zero video frames counts as failed with an
     * IOException. Without a keyframe after the cut there is no picture. Other requests pass
     * through unchanged.
     */
    fun validateCopy(exported: Boolean): Boolean {
        if (exported && request is TrimRequest) {
            val stats = copyStats
            if (stats != null && stats.videoFrames == 0) {
                currentError = IOException("Media3 copied no picture: no keyframe from the cut on")
                return false
            }
            return exported
        }
        return exported
    }

    fun getForegroundInfo(
        notificationId: Int,
        notification: Notification,
    ): ForegroundInfo {
        // API 35 and later use the media processing type, API 29 to 34 use data sync, and older
        // versions give no type and use the two-argument constructor.
        val type =
            if (Build.VERSION.SDK_INT >= 35) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROCESSING
            } else if (Build.VERSION.SDK_INT >= 29) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            } else {
                0
            }
        return if (type == 0) {
            ForegroundInfo(notificationId, notification)
        } else {
            ForegroundInfo(notificationId, notification, type)
        }
    }

    suspend fun tryFastExport(
        format: CopyRoute,
        dst: File,
    ): Boolean =
        when (format) {
            // The MP4 route writes with fast start and then rearranges the moov box. The other
            // muxer route writes with a MuxerOption and no fast start.
            Mp4CopyRoute -> {
                val exported = validateCopy(publishExport(dst.path, true, null) { it })
                if (exported) {
                    makeMoovFirst(dst)
                }
                exported
            }

            AltMuxerRoute -> {
                validateCopy(publishExport(dst.path, false, MuxerOption()) { it })
            }

            is FfmpegRoute -> {
                // exportThroughFastPaths gives non-trims only the MP4 route, so this cast is
                // reached only for trims.
                val trim = request as TrimRequest
                val settings = trim.settings
                // The source duration is needed only when the cut is open-ended, meaning end is 0
                // or less.
                val sourceDuration =
                    if (settings.end <= 0L) {
                        MediaFiles.mediaInfo(applicationContext, trim.source)?.duration ?: 0L
                    } else {
                        0L
                    }
                totalDuration = outputDuration(settings.start, settings.end, 1f, sourceDuration)
                val duration = totalDuration
                currentError =
                    MediaConverter.convert(
                        applicationContext,
                        trim.source,
                        dst,
                        duration,
                        { isStopped },
                        ::reportProgress,
                        FfmpegCopyCommand(
                            dst,
                            settings.start,
                            settings.end,
                            !CopyRoutes.isPlainCut(settings),
                            applicationContext,
                            trim.source,
                        ),
                        ProgressParser(duration),
                    )
                currentError?.let {
                    Log.w(TAG, "FFmpeg copy failed", it)
                }
                // Success means no error from the converter and a worker that was not stopped.
                currentError == null && !isStopped
            }
        }

    /**
     * Tries each fast copy route on a sibling file named after the route's extension. The first
     * success is kept, and each failure clears its partial file and resets the error state. If
     * every route fails, it falls back to a full export into the requested file. Non-trims try
     * only the MP4 route.
     */
    suspend fun exportThroughFastPaths(): Boolean {
        val dst = File(outputPath!!)
        val trim = request as? TrimRequest
        val routes: List<CopyRoute> =
            if (trim != null) {
                val src = trim.source
                // A plain path gives its own extension, and an empty one becomes null. A content
                // URI is checked in the order below.
                val extension: String? =
                    if (!src.startsWith("content://")) {
                        File(src).extension.ifEmpty { null }
                    } else {
                        val uri = Uri.parse(src)
                        val displayName =
                            try {
                                applicationContext.contentResolver
                                    .query(uri, arrayOf("_display_name"), null, null, null)
                                    ?.use { cursor ->
                                        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                                    }
                            } catch (e: Exception) {
                                null
                            }
                        // The extension of the display name comes first. If there is none, the
                        // resolver's MIME type is mapped to an extension. A failed query or type
                        // lookup gives null.
                        displayName?.substringAfterLast('.', "")?.ifEmpty { null }
                            ?: runCatching { applicationContext.contentResolver.getType(uri) }
                                .getOrNull()
                                ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    }
                val mimeType = probeResult?.info?.mimeType
                val known = CopyRoutes.mimeByExtension
                // The source's own extension wins; else the probed MIME type picks one.
                val key =
                    extension?.lowercase(Locale.ROOT)?.takeIf { known.containsKey(it) }
                        ?: known.entries.firstOrNull { it.value == mimeType }?.key
                // A null key means neither the extension nor the probed MIME type matched a known
                // format, and routesFor receives null.
                CopyRoutes.routesFor(trim.settings, key)
            } else {
                listOf(Mp4CopyRoute)
            }

        for (format in routes) {
            if (isStopped) return false
            // Example: a destination of /x/out.mp4 with an mkv route gives /x/out.mkv. When the
            // route's extension matches, tempDst is dst itself.
            val tempDst = dst.resolveSibling("${dst.nameWithoutExtension}.${format.extension()}")
            if (tempDst != dst) {
                val src = source
                if (src != null && !src.startsWith("content://")) {
                    // If the canonical path cannot be resolved, the route is treated as one that
                    // would overwrite the source, and it is skipped.
                    val same =
                        runCatching { File(src).canonicalPath == tempDst.canonicalPath }
                            .getOrDefault(true)
                    if (same) {
                        Log.w(TAG, "Fast export through $format skipped: it would write over the source")
                        continue
                    }
                }
            }
            // Pointed at the route's file, so publishOutput and discardPartialExport act on the
            // file this route produced.
            outputPath = tempDst.path
            Log.i(TAG, "Fast export through $format")
            if (tryFastExport(format, tempDst)) {
                fastFormat = format
                // The requested file is removed only when it is empty, so an empty placeholder
                // does not stay next to the output.
                if (tempDst != dst && dst.length() == 0L) dst.delete()
                return true
            }
            if (tempDst != dst) tempDst.delete()
            // Only the first failure is kept. A stop does not count as a failure.
            if (firstError == null && !isStopped) {
                firstError = currentError
            }
            currentError = null
            copyStats = null
        }
        // Every fast route failed or was skipped: export in full to the requested file.
        outputPath = dst.path
        if (isStopped) return false
        // The fallback export writes without fast start, and then rearranges the moov box.
        val exported = publishExport(dst.path, false, null) { it }
        if (exported) {
            makeMoovFirst(dst)
        }
        return exported
    }

    /**
     * Must run after recipe is set, because it reads the title resource. The notification is
     * ongoing with indeterminate progress until reportProgress gives it a value.
     */
    fun buildNotification(): NotificationCompat.Builder {
        val channelId = applicationContext.getString(R.string.not_chan_progress_id)
        if (Build.VERSION.SDK_INT >= 26) {
            val description = applicationContext.getString(R.string.not_chan_progress_description)
            // The channel is created only on API 26 and later, and only once. Low importance keeps
            // it quiet.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        description,
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                )
            }
        }
        // The cancel action cancels this work id through WorkManager.
        val cancelIntent =
            WorkManager
                .getInstance(applicationContext)
                .createCancelPendingIntent(id)
        return NotificationCompat
            .Builder(applicationContext, channelId)
            .apply {
                setContentTitle(applicationContext.getString(recipe.titleRes))
                setTicker(applicationContext.getString(recipe.titleRes))
                setProgress(0, 0, true)
                setSmallIcon(R.drawable.x_lcylclicon)
                setOngoing(true)
                // Tapping the notification opens SaveStatusActivity with the work id. CLEAR_TOP
                // and SINGLE_TOP reuse an existing instance.
                val contentIntent =
                    Intent()
                        .setClassName(
                            applicationContext.packageName,
                            "${applicationContext.packageName}.SaveStatusActivity",
                        ).putExtra("workerId", id.toString())
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                        )
                setContentIntent(
                    PendingIntent.getActivity(
                        applicationContext,
                        getNotificationId(),
                        contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                    ),
                )
                addAction(
                    android.R.drawable.ic_delete,
                    applicationContext.getString(R.string.cancel),
                    cancelIntent,
                )
            }
    }

    suspend fun encodeSoundToMp3(request: ExtractRequest): Boolean {
        val probe = AudioStreams.probe(applicationContext, request.source, MediaFiles.Companion::hasDecoder)
        val streams = probe?.streams
        val stream = streams?.let { Mp3Streams.pick(it) }
        if (stream == null) {
            // The error is chosen in order: FFmpeg unavailable, then a source FFmpeg could not
            // read, then a source with no sound that can be encoded as MP3.
            currentError =
                when {
                    !MediaConverter.isAvailable() ->
                        MediaLoadError(ErrorCode.UNAVAILABLE, "FFmpeg is not available on this device")

                    streams == null -> IOException("FFmpeg could not read the source")
                    else ->
                        MediaLoadError(ErrorCode.NO_MP3_SOUND, "No sound FFmpeg may encode as MP3")
                }
            return false
        }
        // A bounded cut uses its own length. Example: start 2000 and end 5000 give 3000. Otherwise
        // the whole source duration is used, or 0 if it is unknown.
        val duration =
            if (request.end > request.start) {
                request.end - request.start
            } else {
                MediaFiles.mediaInfo(applicationContext, request.source)?.duration ?: 0L
            }
        val dst = File(outputPath!!)
        currentError =
            MediaConverter.convert(
                applicationContext,
                request.source,
                dst,
                duration,
                { isStopped },
                ::reportProgress,
                Mp3EncodeCommand(dst, stream, request.start, request.end, request.title),
                Mp3ProgressParser(),
            )
        currentError?.let {
            Log.w(TAG, "FFmpeg MP3 encode failed", it)
        }
        return currentError == null && !isStopped
    }

    /**
     * Runs one Media3 export on a dedicated looper thread and waits for done to complete. It polls
     * progress every 500 ms in the meantime. A stop ends the wait and returns false.
     */
    suspend fun runExport(
        dst: EditComposition,
        cacheTail: String,
        fastStart: Boolean,
        window: MuxerOption?,
        keys: Map<String, String>,
    ): Boolean {
        // Any file left at the output path is deleted before the export starts.
        File(cacheTail).delete()
        val done = CompletableDeferred<Boolean>()
        val thread = HandlerThread("VidTrimExport")
        thread.start()
        // startTransformer, pollProgress and stopTransformer all run through this dispatcher, so
        // they run on the same thread.
        val dispatcher = Handler(thread.looper).asCoroutineDispatcher()
        try {
            withContext(dispatcher) {
                startTransformer(
                    this@Media3EditingWorker,
                    thread,
                    fastStart,
                    keys,
                    dst,
                    cacheTail,
                    window,
                    done,
                )
            }
            val progress = ProgressSlot()
            var shownPercent = -1
            while (!done.isCompleted && !isStopped) {
                val percent = withContext(dispatcher) { pollProgress(this@Media3EditingWorker, progress) }
                // Only values of 0 or more that differ from the last one shown are reported. This
                // avoids reposting the notification every half second.
                if (percent >= 0 && percent != shownPercent) {
                    reportProgress(percent)
                    shownPercent = percent
                }
                delay(500L)
            }
            if (isStopped) return false
            return done.await()
        } finally {
            // A stop or an early exit stops the transformer. NonCancellable lets that call run
            // even inside a cancelled coroutine. The thread is quit after it.
            if (!done.isCompleted || isStopped) {
                withContext(NonCancellable + dispatcher) { stopTransformer(this@Media3EditingWorker) }
            }
            thread.quitSafely()
        }
    }

    /**
     * Loads sidecars off the main thread, then builds the composition from the sources whose
     * sidecar was found, and runs it. Sources without a sidecar are saved without their sound. The
     * name function may replace the composition before it runs.
     */
    suspend fun publishExport(
        cacheTail: String,
        fastStart: Boolean,
        window: MuxerOption?,
        name: (EditComposition) -> EditComposition,
    ): Boolean {
        val keys = withContext(Dispatchers.IO) { loadSidecars(applicationContext, soundSources) }
        if (isStopped) return false
        if (keys.size < soundSources.size) {
            Log.w(TAG, "No sidecar for ${soundSources.size - keys.size} sound(s): saved without them")
        }
        val dst = name(buildComposition(request, keys.keys))
        return runExport(dst, cacheTail, fastStart, window, keys)
    }

    /**
     * Publishes the current outputPath and returns the saved location, or null on failure.
     * Extracts go through publishSound. Videos are named by the given name, by save time, or by
     * the file itself, and the temporary file is removed once it is saved elsewhere.
     */
    fun publishOutput(): String? {
        val path = outputPath ?: return null
        val out = File(path)
        val edit = request
        if (edit is ExtractRequest) {
            val publisher = GalleryPublisher(applicationContext, ".vidtrim-export-", false)
            val saved = publishSound(publisher, out)
            if (saved != null) {
                out.delete()
                return saved
            }
        } else {
            val name = fileName
            val publisher = GalleryPublisher(applicationContext, ".vidtrim-export-", false)
            // Example: the name Holiday with an output of x.mp4 gives Holiday.mp4. By save time
            // the name is a timestamp followed by .mp4, and otherwise it is x.mp4.
            val url =
                when {
                    name != null -> {
                        "$name.${out.extension}"
                    }

                    nameBySaveTime -> {
                        val now = System.currentTimeMillis()
                        FileNameUtils.buildTimestampName(now) + ".${out.extension}"
                    }

                    else -> {
                        out.name
                    }
                }
            val root = (edit as? TrimRequest)?.removeOriginal?.uri
            // Given names use NameByCounter, unless they are numbered, in which case they use
            // NameNumbered. Names by save time use NameNumbered, and plain names get no retry
            // rule.
            val forRetry =
                when {
                    name != null ->
                        if (!nameNumbered) NameByCounter else NameNumbered
                    nameBySaveTime -> NameNumbered
                    else -> null
                }
            val options = PublishOptions(applicationContext, id, runAttemptCount)
            val saved = publisher.publishFile(out, url, root, forRetry, options)
            if (saved != null) {
                if (saved != out.absolutePath && out.exists() && !out.delete()) {
                    Log.w(TAG, "Published video but could not remove temporary export: $path")
                }
                return saved
            }
        }
        return null
    }

    /**
     * Returns the saved path, or null. On API 29 and later the sound is streamed into a new media
     * item. Below that, the temporary file is renamed into a reserved file in the same folder and
     * then scanned.
     */
    fun publishSound(
        publisher: GalleryPublisher,
        temporaryFile: File,
    ): String? {
        val extract = request as ExtractRequest
        val title = extract.title
        val audioFormat = extract.format
        val options = PublishOptions(applicationContext, id, runAttemptCount)
        val extension = audioFormat.extension
        // A missing or empty file is never published.
        if (!temporaryFile.isFile || temporaryFile.length() == 0L) return null

        if (Build.VERSION.SDK_INT >= 29) {
            // The title is sanitized without numbering, or the name VidTrim is used when there is
            // no title.
            val displayName = title?.let { FileNameUtils.sanitizeFileName(it, false) } ?: "VidTrim"
            return publisher.publishMedia(
                MediaType.SOUND,
                "$displayName.$extension",
                audioFormat.mimeType,
                { output -> temporaryFile.inputStream().use { it.copyTo(output) } },
                {},
                options,
            )
        }
        val directory = temporaryFile.absoluteFile.parentFile ?: return null
        val displayName = title?.let { FileNameUtils.sanitizeFileName(it, false) } ?: "VidTrim"
        val named = File(directory, "$displayName.$extension")
        // First tries to create the exact name. If it already exists, uniqueFile picks another
        // name from the pattern with an underscore.
        val reserved = runCatching { named.createNewFile() }.getOrDefault(false)
        val destination =
            (if (reserved) named else null)
                ?: MediaFiles.uniqueFile("${displayName}_.$extension", extension, directory, emptySet())
                ?: return null
        // The destination is recorded before the move, tagged with this attempt.
        options.record(PublishedFile(destination))
        val size = temporaryFile.length()
        val moved =
            synchronized(ExportReservations) {
                val count = ExportReservations.refCounts[options.uuid]
                // A newer attempt owns the save: this one must not move the file.
                if ((count?.latestAttempt ?: options.attempt) <= options.attempt) {
                    temporaryFile.renameTo(destination)
                } else {
                    null
                }
            }
        // The move is accepted only if the rename succeeded and the size is unchanged. Anything
        // else deletes the destination and returns null.
        if (moved == true && destination.length() == size) {
            MediaScannerConnection.scanFile(publisher.context, arrayOf(destination.path), null, null)
            return destination.path
        }
        destination.delete()
        return null
    }

    /**
     * Removes this attempt's own output, which is not needed because the earlier file is kept.
     * Only absolute paths are scanned again, and content URIs are left alone.
     */
    fun finishEarlierRun(fileUrl: String) {
        Log.i(TAG, "An earlier run published this save: $fileUrl")
        outputPath?.let { File(it).delete() }
        if (fileUrl.startsWith("/")) {
            FileScanner(applicationContext).scan(fileUrl)
        }
    }

    fun getNotificationId(): Int = notificationIdHolder.value

    /**
     * Gives each overlay of a trim or clip merge an OverlayEffect. Other requests get none.
     */
    fun getClipItems(): List<OverlayEffect> {
        val items =
            when (val edit = request) {
                is TrimRequest -> edit.settings.overlays
                is MergeEditRequest -> edit.settings.overlays
                else -> emptyList()
            }
        return items.map { OverlayEffect(applicationContext, it) }
    }

    /**
     * A watermark is returned only when the request wants one and the user is not premium. A
     * placement is computed only for uniform clip merges, and is null otherwise.
     */
    fun buildPlaybackInfo(): PlaybackInfo? {
        if (request.wantsWatermark()) {
            if (!AppState.of(applicationContext).isPremium()) {
                val merge = (request as? MergeEditRequest)?.takeIf { it.isUniform() }
                val placement =
                    merge?.let {
                        placementOf(it, WorkInfoLoader.resolveImageSizes(applicationContext, it))
                    }
                return PlaybackInfo(applicationContext, placement)
            }
        }
        return null
    }

    /**
     * Stores the percentage for cancellation telemetry, publishes it together with the reencoding
     * flag as work progress, and updates the notification.
     */
    suspend fun reportProgress(percent: Int) {
        lastPercent = percent
        setProgress(workDataOf("percent" to percent, "reencoding" to reencoding))
        updateProgressNotification(percent, 100)
    }

    suspend fun updateProgressNotification(
        didWork: Int,
        max: Int,
    ) {
        notificationBuilder.setProgress(max, didWork, false)
        // Example: didWork 37 with max 100 gives 37%. A max of 0 gives 0 instead of dividing by
        // zero, and results are kept within 0 to 100.
        val percent = if (max <= 0) 0 else (didWork * 100 / max).coerceIn(0, 100)
        notificationBuilder.setSubText("$percent%")
        try {
            // The same subclass rule as in executeRequest applies here: a cancellation must not be
            // swallowed as a failed update.
            setForeground(getForegroundInfo(getNotificationId(), notificationBuilder.build()))
        } catch (e: IllegalStateException) {
            if (e is CancellationException) throw e
            Log.w(TAG, "Progress notification not updated", e)
        }
    }

    companion object {
        private const val TAG: String = "Media3EditingWorker"

        @JvmStatic
        fun notifyExportFailed(
            worker: Media3EditingWorker,
            reverted: Boolean,
        ) {
            // Nothing is posted for a stopped worker, or when reverted is true. executeRequest
            // passes its succeeded flag as reverted.
            if (worker.isStopped || reverted) return
            val context = worker.applicationContext
            val nm = worker.notificationManager
            val channelId = worker.applicationContext.getString(R.string.not_chan_progress_id)
            // Uses the same id formula as the saved notification, so a failed notice replaces a
            // saved one for the same worker.
            val failedId = (worker.id.hashCode() and 0x7fffffff) % 1073741824 + 1073741824
            val requestCode = worker.getNotificationId()
            val workerId = worker.id.toString()
            // Any error while building or posting the notice is logged, and the export outcome is
            // left unchanged.
            runCatching {
                val intent =
                    Intent()
                        .setClassName(
                            context.packageName,
                            "${context.packageName}.SaveStatusActivity",
                        ).putExtra("workerId", workerId)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                        )
                val content =
                    PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                    )
                val failed =
                    NotificationCompat
                        .Builder(context, channelId)
                        .apply {
                            setSmallIcon(R.drawable.x_lcylclicon)
                            setContentTitle(context.getString(R.string.operation_failed))
                            setContentText(context.getString(R.string.export_failure_message))
                            setContentIntent(content)
                            setAutoCancel(true)
                        }.build()
                nm.notify(failedId, failed)
            }.exceptionOrNull()?.let {
                Log.w("MediaExportNotifications", "Could not post failed export notification", it)
            }
        }

        @JvmStatic
        fun discardPartialExport(
            currentSource: String?,
            worker: Media3EditingWorker,
        ): Boolean? {
            // A published path equal to the source is never discarded, so a failed export cannot
            // remove the file it read.
            if (currentSource != worker.source) {
                val kept =
                    worker.applicationContext.applicationContext.getSharedPreferences(
                        "export_reservations",
                        Context.MODE_PRIVATE,
                    )
                // A true flag stored under the work id followed by /kept in these preferences
                // keeps the published file.
                if (!kept.getBoolean(worker.id.toString() + "/kept", false)) {
                    GalleryPublisher(worker.applicationContext, ".vidtrim-export-", false)
                        .discardPending(
                            currentSource,
                            worker.recipe.mediaType,
                            (worker.request as? TrimRequest)?.removeOriginal?.uri,
                        )
                }
            }
            // Always deletes the worker's current outputPath. Returns the result of the delete, or
            // null when there is no path.
            return worker.outputPath?.let { File(it).delete() }
        }

        // Below API 28 the moov box is patched; a grown one is appended and the old one turned into free space.
        @JvmStatic
        fun makeMoovFirst(dst: File) {
            if (Build.VERSION.SDK_INT < 28) {
                RandomAccessFile(dst, "rw").use { fd ->
                    val boxes = Mp4Boxes.readTopLevelBoxes(fd)
                    // Exactly one top-level moov box is required. None or several throw.
                    val moov =
                        boxes.singleOrNull { it.type == "moov" }
                            ?: throw IOException("No single moov in $dst")
                    val end = moov.end
                    val start = moov.start
                    val size = end - start
                    // The box must fit in an Int-sized array to be read into memory.
                    if (size > 2147483647L) {
                        throw IOException("moov too big in $dst")
                    }
                    val length = size.toInt()
                    val movie = ByteArray(length)
                    fd.seek(start)
                    fd.readFully(movie)
                    val patched = Mp4Boxes.patchMoov(movie)
                    // A moov box whose patched size changed and that is not the last box cannot be
                    // rewritten in place. If the size is unchanged, or the box ends the file, the
                    // patched bytes go back at its start.
                    if (patched.size != length && end != fd.length()) {
                        fd.seek(boxes.last().start)
                        // In ISO BMFF a box size of 0 means the box runs to the end of the file.
                        // If the last box has size 0, bytes added after it would fall inside it,
                        // so the method throws instead.
                        if (fd.readInt() == 0) {
                            throw IOException("No room for a bigger moov in $dst")
                        }
                        fd.seek(start)
                        // Rewrites the 8-byte header of the old box with its old length and the
                        // type free, which keeps the box layout valid. The patched moov is then
                        // appended at the end of the file.
                        fd.write(ByteBuffer.allocate(8).putInt(length).put("free".toByteArray()).array())
                        fd.seek(fd.length())
                    } else {
                        fd.seek(start)
                    }
                    fd.write(patched)
                }
            }
        }
    }
}
