/*
 * Launches the app's media screens and builds their intents, loads shared media into a local path,
 * creates and starts codecs, and renders overlay preview bitmaps for a project. openMedia is the
 * main entry point. It hands a content URI bound for trimming to background work. In every other
 * case it branches on the action's ordinal to build an intent and start an activity. loadMediaPath
 * records one entry per activity in a shared map, which it replaces as a whole and never edits in
 * place. buildThumbnailMap calls loadThumbnail for each video frame it needs; a per-call map and a
 * shared cache both keep frames from being decoded twice.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.provider.MediaStore
import android.util.Log
import android.view.Surface
import android.widget.Toast

import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoDetails
import com.torvino.VidTrim.VideoPlayer
import com.torvino.VidTrim.VideoTrimmer

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * kind is read only by toString; the other members do not depend on it.
 */
class VideoTrimHelper(val kind: Byte) : n10, dr0, mp0, c82, b82, hc5, ky3, y65, uo4, i73, n8 {

    /**
     * Uses kind 15, which toString does not name, so the inherited text is used.
     */
    constructor() : this(15)

    override fun f(v: Long): Long = v

    /**
     * Passes no family, so a normal style at weight r12.E or r12.H returns the shared default or
     * default-bold typeface.
     */
    override fun g(weight: r12, style: Int): Typeface = createTypeface(null, weight, style)

    /**
     * Takes the family name from sf.E; a null or empty name can hit the same shared defaults as
     * the overload above.
     */
    override fun i(sf: i72, weight: r12, style: Int): Typeface = createTypeface(sf.E, weight, style)

    /**
     * Throws NameNotFoundException when no package has this name; the returned array is nullable.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? =
        pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    // Replaces a list that can no longer be modified with a larger modifiable copy
    fun ensureArrayCapacity(obj: Long, arr: Any?): yj2 {
        var current = vy5.h(obj, arr) as yj2
        if (!(current as ab4).A) {
            val size = current.C
            // Growth doubles the size C, starting at 10 when empty: size 6 gives room for 12, and
            // size 0 gives 10. The copy is written back through vy5.o, so later reads get the
            // modifiable one.
            current = current.h(if (size == 0) 10 else size shl 1)
            vy5.o(obj, arr, current)
        }
        return current
    }

    /**
     * Scroll callbacks are ignored; both bodies are empty.
     */
    override fun onScrollProgress(a: Int, b: Int, c: Int, d: Int) {}
    override fun onScrollLimit(a: Int, b: Int, c: Int, e: Boolean) {}

    /**
     * No reference is passed, so openMedia builds one only when note parses to a content URI.
     */
    fun startPlaceholder(activity: Activity?, tool: MediaAction, note: String?) =
        openMedia(activity, tool, note, null)

    /**
     * The reference's own URI text becomes the notes string; a null reference passes null for
     * both.
     */
    fun openVideoWithInfo(activity: Activity?, tool: MediaAction, details: MediaRef?) =
        openMedia(activity, tool, details?.uri?.toString(), details)

    /**
     * Resolves a URI to a local path for one activity. Returns null when the activity already has
     * an entry, when the load was cancelled, or when no path came back. Only the last case shows a
     * toast.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadMediaPath(activity: Activity, uri: Uri): String? {
        val loads = MediaLoads.active
        // Checks a snapshot of the map, so a second call from the same activity normally stops
        // here before any work starts.
        if ((loads.value as Map<Activity, LoadToken>).containsKey(activity)) return null
        val token = LoadToken()
        // Rebuilds the map from the value just read and retries until loads.i accepts that pair,
        // so a concurrent change is not overwritten. An empty map becomes a single-entry map;
        // otherwise a copy gets the new entry.
        while (true) {
            val current = loads.value as Map<Activity, LoadToken>
            val next: Map<Activity, LoadToken> =
                if (current.isEmpty()) Collections.singletonMap(activity, token)
                else LinkedHashMap(current).apply { put(activity, token) }
            if (loads.i(current, next)) break
        }
        try {
            val context = activity.applicationContext
            val ref = is7.U(t21.C, sr1(token, context, uri, null, 6.toByte())) as MediaRef?
            val size = ref?.size ?: -1L
            // Size falls back to -1 without a reference. The start time comes from the
            // elapsed-real-time clock, which does not jump when the wall clock changes.
            val startedAt = SystemClock.elapsedRealtime()
            val progress = u16(token, re4(), size, startedAt, 0.toByte())
            val pick = p30(26.toByte())
            val copy = x20(context, uri, ref?.path, progress, 1.toByte())
            val path = zo1.C.m(k(context.applicationContext, pick, 14.toByte()), copy) as String?
            if (token.cancelled) {
                // the load was abandoned: clean up its result without being cancelled itself
                is7.U(t21.C + hl3.B, yq2(context, path, null, 3.toByte()))
                return null
            }
            // Only a missing path gets a toast; the cancelled case above returns quietly.
            if (path == null) {
                Toast.makeText(activity, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
            }
            return path
        } finally {
            // release the activity's entry only while it still belongs to this load
            while (true) {
                val current = loads.value as Map<Activity, LoadToken>
                // The token is compared by identity. When another load's token is present, the map
                // is written back unchanged, which still ends the loop.
                val next = if (current[activity] === token) current - activity else current
                if (loads.i(current, next)) break
            }
        }
    }

    /**
     * hasVideoTracks becomes allowBackground and imagePath becomes audioTrackPath; buildViewIntent
     * adds that path only when the flag is set.
     */
    fun trimVideo(activity: Activity, filePath: String, aspect: QuickTool, details: MediaRef?, hasVideoTracks: Boolean, imagePath: String?, scope: w42) =
        openMedia(activity, MediaAction.TRIM_VIDEO, filePath, details, quick = aspect, allowBackground = hasVideoTracks, audioTrackPath = imagePath, w = scope)

    /**
     * Chooses the screen by ordinal: 0 opens the trim screen (or the multi-item form for images),
     * 1 a share chooser, 2 the details screen, 5 the player and 6 an external audio player. Any
     * other ordinal does nothing. Each of these branches requires a non-null activity.
     */
    fun openMedia(
        activity: Activity?, tool: MediaAction, notes: String?, ref: MediaRef?,
        preferFrameExport: Boolean = false, projectId: Long = 0,
        isShareUrl: Boolean = false, quick: QuickTool? = null,
        allowBackground: Boolean = false, audioTrackPath: String? = null,
        w: w42 = ej5(7.toByte())
    ) {
        // Only text with the content scheme counts as a URI; file paths leave refUri null. When no
        // ref was given, a minimal reference with size -1 is built from that URI.
        val refUri = notes?.let { Uri.parse(it).takeIf { u -> u.scheme == "content" } }
        val resolvedRef = ref ?: refUri?.let { u -> MediaRef(u, null, null, -1L, 0, null, false) }
        // Trimming a content URI goes to is7.F, on the activity's scope when it is a kx2 and on
        // qk2.i() otherwise. Without an activity nothing is started.
        if (refUri != null && tool == MediaAction.TRIM_VIDEO) {
            if (activity == null) return
            val scope = (activity as? kx2)?.let { lj6.q(it) } ?: qk2.i()
            is7.F(scope, null, null, w16(activity, w, oe4(), refUri, preferFrameExport, projectId, isShareUrl, tool, oe4(), resolvedRef, quick, allowBackground, audioTrackPath, oe4(), oe4(), null), 3)
            return
        }
        // The reference's path wins over the raw notes text; MediaName uses it for the share
        // subject and text.
        val path = resolvedRef?.path ?: notes
        val media = MediaName(path)
        when (tool.ordinal) {
            0 -> {
                // The MIME type comes from the reference first, then is guessed from notes. An
                // image type sends the single file through the multi-item intent instead of the
                // plain trim intent.
                val type = if (notes != null) resolvedRef?.mimeType ?: MediaUris.mimeType(notes) else null
                val intent = if (type != null && type.startsWith("image/")) {
                    buildMultiShareIntent(activity!!, listOf(Uri.fromFile(File(notes!!))), preferFrameExport, projectId, isShareUrl, notes)
                } else {
                    buildViewIntent(activity!!, notes!!, resolvedRef, preferFrameExport, projectId, isShareUrl, quick, allowBackground, audioTrackPath)
                }
                // The request code is the ordinal, 0 here.
                activity.startActivityForResult(intent, tool.ordinal)
            }
            1 -> {
                // Without a reference the URI comes from MediaUris.videoUri; null means there is
                // nothing to share, which is reported with a toast.
                val uri = if (resolvedRef != null) resolvedRef.uri else MediaUris.videoUri(activity, notes)
                if (uri == null) {
                    Toast.makeText(activity!!, R.string.sharing_not_supported, Toast.LENGTH_SHORT).show()
                    return
                }
                // The URI goes out both as clip data and as EXTRA_STREAM with a read grant, so the
                // receiving app can open it. The text carries the media name and a fixed hashtag.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "video/*"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    clipData = ClipData.newUri(activity!!.contentResolver, "video", uri)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_SUBJECT, media.title())
                    putExtra(Intent.EXTRA_TEXT, "${media.name} \n\n#VidTrim")
                }
                val chooser = Intent.createChooser(intent, activity!!.getString(R.string.share_video))
                // If no app can handle the chooser, the ActivityNotFoundException is caught and
                // shown as a toast.
                try {
                    activity.startActivity(chooser)
                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(activity.applicationContext, activity.getString(R.string.sharing_not_supported), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // Without a reference, the details screen gets a file URI built from notes; the
                // ONE_OFF_GRANT extra is added only for allowBackground.
                val uri = if (resolvedRef != null) resolvedRef.uri else Uri.fromFile(File(notes!!))
                val intent = Intent(Intent.ACTION_VIEW, uri, activity!!.applicationContext, VideoDetails::class.java)
                resolvedRef?.applyTo(intent)
                if (allowBackground) intent.putExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", true)
                activity.startActivityForResult(intent, tool.ordinal)
            }
            5 -> {
                // Same URI lookup as sharing, but a failure reports that the file cannot be
                // opened.
                val uri = if (resolvedRef != null) resolvedRef.uri else MediaUris.videoUri(activity, notes)
                if (uri == null) {
                    Toast.makeText(activity!!, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, uri, activity!!.applicationContext, VideoPlayer::class.java)
                if (allowBackground) intent.putExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", true)
                val type: String?
                if (resolvedRef != null) {
                    resolvedRef.applyTo(intent)
                    type = resolvedRef.mimeType
                } else {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = MediaUris.mimeType(notes)
                }
                if (type == null) intent.setDataAndType(uri, "video/*")
                else intent.setDataAndType(uri, type)
                activity.startActivity(intent)
            }
            6 -> {
                // Without a reference, the audio store is queried by _id for notes; a null result
                // ends in a toast.
                val uri = if (resolvedRef != null) resolvedRef.uri else MediaUris.query(
                    activity, notes, arrayOf("_id"),
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Failed getAudioContentUri"
                )
                if (uri == null) {
                    Toast.makeText(activity!!, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    clipData = ClipData.newUri(activity!!.contentResolver, "audio", uri)
                }
                val type = if (resolvedRef != null) resolvedRef.mimeType else MediaUris.mimeType(notes)
                if (type == null) intent.setDataAndType(uri, "audio/*") else intent.setDataAndType(uri, type)
                // resolveActivity is checked first, so a device with no audio player gets a toast
                // instead of an exception.
                if (intent.resolveActivity(activity!!.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, R.string.no_audio_player, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The unlocked read skips the lock once an instance exists. The second read inside the lock
     * stops a thread that waited on it from creating another one. The p84 job starts on the
     * service's scope only in the thread that created it.
     */
    fun getService(context: Context): ScopedService {
        val existing = ScopedService.instance
        if (existing == null) {
            synchronized(VideoTrimHelper::class.java) {
                var created = ScopedService.instance
                if (created == null) {
                    created = ScopedService(context)
                    ScopedService.instance = created
                    is7.F(created.scope, null, null, p84(created, null, 1.toByte()), 3)
                }
                return created
            }
        }
        return existing
    }

    @Throws(IOException::class)
    override fun a(tk1: tk): j73 {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(tk1)
            Trace.beginSection("configureCodec")
            val surface = tk1.D as Surface?
            // 8 configures the codec with a detached surface
            val flags = if (surface == null && (tk1.A as o73).j && Build.VERSION.SDK_INT >= 35) 8 else 0
            codec.configure(tk1.B as MediaFormat?, surface, tk1.E as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return tv4(codec, tk1.F as a33?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    // Returns a packed scale of (1, 1) when the source already fits inside the destination
    override fun c(srcSize: Long, dstSize: Long): Long {
        // The upper 32 bits hold one float and the lower 32 bits the other. Both must be no larger
        // than the destination's for the early return.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt())
            && Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            return 4575657222473777152L
        }
        // Otherwise u4a.p gives one value, which is packed into both halves so the two axes scale
        // equally; a p of 0.5 returns 0.5 in each half.
        val p = u4a.p(srcSize, dstSize)
        return (p.toRawBits().toLong() shl 32) or (p.toRawBits().toLong() and 0xffffffffL)
    }

    override fun d(gc: gc5): ic5 = s42(gc.C as Context, gc.D as String?, gc.E as s10, gc.A, gc.B)

    /**
     * The bundle is ignored. The call only writes a message, and only when that tag is loggable at
     * level 3, Log.DEBUG.
     */
    override fun k(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    // Collapses repeated runs of stack frames, keeping at most ten repetitions of a run
    @Suppress("UNCHECKED_CAST")
    override fun o(frames: Array<StackTraceElement>): Array<StackTraceElement> = run {
        // m maps each frame to the index where it last started. A later equal frame marks a
        // candidate run whose length is the distance between the two.
        val m = HashMap<StackTraceElement, Int>()
        val result = arrayOfNulls<StackTraceElement>(frames.size)
        var cursor = 0; var lastHash = 1; var idx = 0
        while (idx < frames.size) {
            val frame = frames[idx]
            val prev = m[frame]
            if (prev != null) {
                val seg = idx - prev
                // The run counts as repeated only if it fits before the end and every frame
                // matches the copy before it.
                if (idx + seg <= frames.size && (0 until seg).all { k -> frames[prev + k] == frames[idx + k] }) {
                    val len = idx - prev
                    // lastHash counts occurrences of the current run: the first is kept as
                    // ordinary frames, then up to nine repeats are copied. A two-frame pair
                    // repeated 50 times (100 frames) shrinks to 20.
                    if (lastHash < 10) { System.arraycopy(frames, idx, result, cursor, len); cursor += len; lastHash++ }
                    m[frame] = idx
                    idx += len; continue
                }
            }
            // A frame that starts no repeat resets the count, so a later run gets its own limit.
            result[cursor++] = frames[idx]; lastHash = 1
            m[frame] = idx; idx++
        }
        // The shortened copy is returned only when frames were dropped; otherwise the original
        // array comes back.
        val sized = arrayOfNulls<StackTraceElement>(cursor)
        System.arraycopy(result, 0, sized, 0, cursor)
        (if (cursor < frames.size) sized else frames) as Array<StackTraceElement>
    }

    /**
     * Only kinds 2 and 25 have names.
     */
    override fun toString(): String = when (kind.toInt()) {
        2 -> "Empty"
        25 -> "ReusedSlotId"
        else -> super.toString()
    }

    companion object {

        /**
         * Reads the value held in o35.b without changing it; null when none is set.
         */
        @JvmStatic
        fun currentSnapshot(): j35? = o35.b.get() as j35?

        @JvmStatic
        fun createTypeface(typeface: String?, weight: r12, style: Int): Typeface =
            if (style == Typeface.NORMAL && weight == r12.E && (typeface == null || typeface.isEmpty())) Typeface.DEFAULT
            else if (style == Typeface.NORMAL && weight == r12.H && (typeface == null || typeface.isEmpty())) Typeface.DEFAULT_BOLD
            else Typeface.create(
                if (typeface == null) Typeface.DEFAULT else Typeface.create(typeface, Typeface.NORMAL),
                weight.A, style == 1
            )

        @JvmStatic
        fun startMultiTrim(activity: Activity, uris: List<Uri>) {
            if (uris.isEmpty()) return
            val firstUri = uris.first().toString()
            activity.startActivityForResult(
                buildMultiShareIntent(activity, uris, false, 0, false, firstUri),
                0
            )
        }

        @JvmStatic
        fun buildMultiShareIntent(activity: Activity, uris: List<Uri>, preferFrameExport: Boolean, projectId: Long, isShareUrl: Boolean, notes: String): Intent {
            val uri = Uri.parse(notes)
            return buildIntent(activity, notes, MediaRef(uri, null, null, -1L, 0, null, false), preferFrameExport, projectId, isShareUrl)
                .putParcelableArrayListExtra("com.torvino.VidTrim.extra.ITEMS", ArrayList<Uri>(uris))
        }

        @JvmStatic
        fun buildIntent(activity: Activity, notes: String, ref: MediaRef?, preferFrameExport: Boolean, projectId: Long, isShareUrl: Boolean): Intent =
            buildViewIntent(activity, notes, ref, preferFrameExport, projectId, isShareUrl, null, false, null)

        @JvmStatic
        fun buildViewIntent(
            activity: Activity, notes: String, ref: MediaRef?, preferFrameExport: Boolean,
            projectId: Long, isShareUrl: Boolean,
            quick: QuickTool?, allowBackground: Boolean, audioTrackPath: String?
        ): Intent {
            // Content URIs are used as they are; any other text is treated as a file path.
            // CONTINUE and OPEN_SAVE_SHEET are always written. QUICK_TOOL is written only with a
            // tool, SHARED_FROM only with allowBackground and a path, and project only for a
            // non-zero id. A plain path with projectId 0 gives a file URI and no project extra.
            val parsed = Uri.parse(notes)
            val uri = if (parsed.scheme == "content") parsed else null
            val intent = Intent(Intent.ACTION_VIEW, uri ?: Uri.fromFile(File(notes)), activity.applicationContext, VideoTrimmer::class.java)
            ref?.applyTo(intent)
            intent.putExtra("com.torvino.VidTrim.extra.CONTINUE", preferFrameExport)
            intent.putExtra("com.torvino.VidTrim.extra.OPEN_SAVE_SHEET", isShareUrl)
            quick?.let { intent.putExtra("com.torvino.VidTrim.extra.QUICK_TOOL", it.name) }
            if (allowBackground) {
                intent.putExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", true)
                audioTrackPath?.let { intent.putExtra("com.torvino.VidTrim.extra.SHARED_FROM", it) }
            }
            if (projectId != 0L) intent.putExtra("project", projectId)
            return intent
        }

        @JvmStatic
        fun clearSnapshotState(j: j35?): j35 {
            // An nu5 or ou5 whose t or i equals lp.y() has its field cleared in place and is
            // returned. Any other value, null included, gets a new instance from o35.e, which j()
            // activates and which is then returned.
            if (j is nu5 && j.t == lp.y()) j.r = null
            else if (j is ou5 && j.i == lp.y()) j.h = null
            else {
                val p = o35.e(j, null, false)
                p.j()
                return p
            }

            return j
        }

        @JvmStatic
        fun runWithSnapshot(block: ic0, w: w42): Any? {
            // When the current nu5 matches lp.y(), block is folded into its r through o35.i while
            // w.a() runs. The finally block restores r and s even when w.a() throws.
            val current = o35.b.get() as j35?
            if (current is nu5 && current.t == lp.y()) {
                val r = current.r
                val s = current.s
                try {
                    current.r = o35.i(block, r, true)
                    current.s = s
                    return w.a()
                } finally {
                    current.r = r
                    current.s = s
                }
            }
            // Otherwise, for none or a uh3, an instance from o35.c.z() is reinitialized with E, or
            // a new nu5 is made if that returns null. Any other kind provides one through
            // current.u(block).
            val p = if (current == null || current is uh3) (o35.c.z() as nu5?)?.let { it.E(current as uh3?, block, true, false); it } ?: nu5(current as uh3?, block, null, true, false)
            else current.u(block)
            try {
                // j() makes p current and returns the previous snapshot. Nested finally blocks
                // restore that one through j35.q before p.c() runs.
                val previous = p.j()
                try {
                    return w.a()
                } finally {
                    j35.q(previous)
                }
            } finally {
                p.c()
            }
        }

        @JvmStatic
        fun reuseSnapshot(current: j35, original: j35, r: y42?) {
            // For the same object, only the r field of an nu5 or the h field of an ou5 is set to
            // r, and any other kind goes to d21.f with the message. For different objects,
            // j35.q(current) runs first and then original.c().
            when {
                current === original -> when (current) {
                    is nu5 -> current.r = r
                    is ou5 -> current.h = r
                    else -> d21.f("Non-transparent snapshot was reused: ", current)
                }
                else -> { j35.q(current); original.c() }
            }
        }

        @JvmStatic
        fun buildThumbnailMap(
            ctx: Context, clip: Project, boundaries: ArrayList<MediaInfo>,
            maxDim: Int = 1080, showFlash: Boolean = true, markStart: Set<*> = emptySet<Any>(),
            placeholder: OverlayPreview = createPlaceholder(ctx)
        ): Map<Overlay, OverlayPreview> {
            val frames = clip.clips
            val slots = frames.mapNotNull { it.overlay }
            if (slots.isEmpty()) return emptyMap()
            val thumbnailMap = HashMap<Any, Bitmap?>()
            val ongoingLookup = LinkedHashMap<Overlay, OverlayPreview>()
            for (slot in slots) {
                val timeline = slot.settings()
                // skipResize is computed only when showFlash is set; it also stops the cover frame
                // from being loaded below.
                val skipResize = showFlash && Frames.isExcluded(clip, boundaries, slot, markStart)
                val renderedLayers = ArrayList<Bitmap?>()
                // One entry is added per frame count, null where nothing rendered, so entries line
                // up with the layer indices.
                for (layerIdx in 0 until timeline.frameCount) {
                    // each layer: a still image, a frame at a given time, or an evenly spaced frame
                    val layer = slot.layers[layerIdx]
                    var rendered: Bitmap? = when (layer) {
                        is ImageLayer -> {
                            // Keyed by path. A failed decode stores null, and because ?: treats a
                            // stored null as a miss, the next layer with that path tries again.
                            val r = layer.path; thumbnailMap[r] ?: Images.decode(maxDim, ctx, r).also { thumbnailMap[r] = it }
                        }
                        is TimeLayer -> {
                            val rs = Frames.locate(clip, boundaries, layer.time)
                            rs?.let { rs2 ->
                                rs3(rs2, "key").let { cacheKey ->
                                    thumbnailMap[cacheKey] ?: loadThumbnail(ctx, clip, boundaries, rs2, maxDim, false).also { thumbnailMap[cacheKey] = it }
                                }
                            }
                        }
                        null -> {
                            // A null layer means an automatic frame, unless manualFrames is set.
                            if (slot.settings().manualFrames) null else {
                                val count = slot.settings().frameCount
                                val spans = clip.clipDurations(boundaries)
                                // total length of the clips that carry no overlay
                                var localSec = 0L
                                for ((i, span) in spans.withIndex()) {
                                    if (frames[i].overlay == null) localSec += (span as Number).toLong()
                                }
                                // Spreads layers evenly without touching either end: a total of 90
                                // with count 2 puts layer 0 at 30 and layer 1 at 60.
                                val timestampSec = localSec * (layerIdx + 1) / (count + 1)
                                val rs = Frames.locate(clip, boundaries, timestampSec)
                                rs?.let { rs2 ->
                                    val cacheKey = rs3(rs2, "key")
                                    thumbnailMap[cacheKey] ?: loadThumbnail(ctx, clip, boundaries, rs2, maxDim, false).also { thumbnailMap[cacheKey] = it }
                                }
                            }
                        }
                    }
                    // Only a real layer can carry a crop; automatic frames keep their full size.
                    if (rendered != null && layer != null) {
                        var crop = layer.crop()
                        // A bitmap under 2 pixels wide or high is left uncropped.
                        if (crop != null && (rendered.width < 2 || rendered.height < 2)) crop = null
                        if (crop != null) {
                            val rect = Crops.rect(rendered.width, rendered.height, crop)
                            rendered = Bitmap.createBitmap(rendered, rect.x, rect.y, rect.width, rect.height)
                        }
                    }
                    renderedLayers.add(rendered)
                }
                // Checks the end frame first, gives none when the cover is off or skipped, and
                // otherwise uses Frames.coverPosition. Both loads pass true for isEdge, so the
                // exact frame is fetched rather than the nearest sync frame.
                val frameBitmap = if (timeline.endFrame) {
                    // use a frame shortly before the end of the last clip without an overlay
                    val lastReal = frames.indexOfLast { it.overlay == null }.takeIf { it >= 0 }
                    val rs = lastReal?.let { lastIdx ->
                        Frames.span(frames[lastIdx], boundaries.getOrNull(lastIdx)).let { span ->
                            val start = (span.A as Number).toLong()
                            // Backs off 40 from the span's end but never before its start: a span
                            // from 100 to 120 gives 100.
                            val end = (span.B as Number).toLong() - 40L
                            rs3(lastIdx, if (end >= start) end else start)
                        }
                    }
                    rs?.let { r -> thumbnailMap[r] ?: loadThumbnail(ctx, clip, boundaries, r, maxDim, true).also { thumbnailMap[r] = it } }
                } else if (!timeline.coverFrame || skipResize) {
                    null
                } else {
                    val rp = Frames.coverPosition(clip, boundaries, slot)
                    val rs = rp?.let { rs3(it.clipIndex, it.time) }
                    rs?.let { r -> thumbnailMap[r] ?: loadThumbnail(ctx, clip, boundaries, r, maxDim, true).also { thumbnailMap[r] = it } }
                }

                // a tiny downscaled copy of the cover, used as a blurred backdrop
                val blurSource = if (frameBitmap != null && (timeline.endFrame || timeline.blurCover)) frameBitmap else null
                // Scales to 1/24 of each side with a floor of 1: a 1920x1080 cover yields 80x45.
                val full = blurSource?.let {
                    Bitmap.createScaledBitmap(it, (it.width / 24).coerceAtLeast(1), (it.height / 24).coerceAtLeast(1), true)
                }
                // Every preview shares the watermark and mark settings of the one placeholder.
                ongoingLookup[slot] = OverlayPreview(renderedLayers, frameBitmap, skipResize, full, placeholder.watermark, placeholder.markStyle, placeholder.markLead, placeholder.markText, placeholder.showMark)
            }
            return ongoingLookup
        }

        /**
         * Loads one frame of clip rs.A at time rs.B, scales it so its longer side is at most
         * maxDim, and applies the clip's rotation. Results go into OverlayPreview.cache, keyed by
         * path, rotation, time, size and isEdge. A failed load is not cached, so it is tried again
         * next time.
         */
        @JvmStatic
        fun loadThumbnail(
            ctx: Context, clip: Project, boundaries: ArrayList<MediaInfo>,
            rs: rs3, maxDim: Int, isEdge: Boolean
        ): Bitmap? {
            val frameIdx = (rs.A as Number).toInt(); val atSec = (rs.B as Number).toLong()
            val frame = clip.clips[frameIdx]
            val cacheKey = listOf(frame.path, frame.rotation, atSec, maxDim, isEdge)
            (OverlayPreview.cache.get(cacheKey) as Bitmap?)?.let { return it }
            val slot = boundaries.getOrNull(frameIdx)
            val base: Bitmap? = try {
                val path = frame.path
                if (frame.image != null) {
                    val options = BitmapFactory.Options()
                    var sample = 1
                    if (slot != null) {
                        val dims = MediaDimensions.of(slot)
                        if (dims != null) {
                            val largest = maxOf((dims.A as Number).toInt(), (dims.B as Number).toInt())
                            // The sample size doubles until the longer side fits: 4000 with maxDim
                            // 1080 goes 1, 2, 4, since 4000/4 is 1000.
                            while (largest / sample > maxDim) sample = sample shl 1
                        }
                    }
                    options.inSampleSize = sample
                    BitmapFactory.decodeFile(path, options)
                } else {
                    val r = MediaMetadataRetriever()
                    try {
                        val dataUri = if (path.startsWith("content://")) Uri.parse(path)
                            else Uri.fromFile(File(path))
                        r.setDataSource(ctx, dataUri)
                        val dims = slot?.let { MediaDimensions.of(it) }
                        // The box is the smaller of maxDim and the source's longer side, used for
                        // both width and height. getScaledFrameAtTime keeps the aspect ratio
                        // inside it.
                        val scale = if (dims != null) minOf(maxDim, maxOf((dims.A as Number).toInt(), (dims.B as Number).toInt())) else maxDim
                        val time = if (isEdge) 3 else 2 // OPTION_CLOSEST or OPTION_CLOSEST_SYNC
                        // The scaled call needs API 27, so older devices take a full frame and
                        // rely on the scaling below. Times are multiplied by 1000 because the
                        // retriever takes microseconds.
                        if (Build.VERSION.SDK_INT >= 27) {
                            r.getScaledFrameAtTime(1000L * atSec, time, scale, scale)
                        } else r.getFrameAtTime(atSec * 1000L, time)
                    } finally {
                        r.release()
                    }
                }
            } catch (_: Exception) {
                // Any exception while decoding yields null for this frame only.
                null
            }
            val transformed = if (base == null) null else {
                // Scale never enlarges. The angle is brought into 0..359, so -90 becomes 270. The
                // base bitmap is returned as is when neither scale nor rotation changes it.
                val scale = minOf(1f, maxDim.toFloat() / maxOf(base.width, base.height))
                val angle = ((frame.rotation % 360) + 360) % 360
                if (scale == 1f && angle == 0) base else Bitmap.createBitmap(
                    base, 0, 0, base.width, base.height,
                    Matrix().apply { setScale(scale, scale); postRotate(angle.toFloat()) }, true
                )
            }
            if (transformed != null) OverlayPreview.cache.put(cacheKey, transformed)
            return transformed
        }

        /**
         * Draws the mark once into a 256 by 256 bitmap and bundles it with the stored mark style
         * and the two mark strings. showMark is true only when the entitlement is not pro.
         */
        @JvmStatic
        fun createPlaceholder(ctx: Context): OverlayPreview {
            val bg = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
            Frames.drawMark(ctx, Canvas(bg), RectF(0f, 0f, 256f, 256f))
            val style = MarkStyles.load(ctx)
            val lead = ctx.getString(R.string.vidtrim_mark_lead)
            val mark = ctx.getString(R.string.vidtrim_mark)
            val showMark = !Entitlements.get(ctx).isPro()
            return OverlayPreview(
                watermark = bg,
                markStyle = style,
                markLead = lead,
                markText = mark,
                showMark = showMark
            )
        }

        /**
         * Creates the codec by the exact name in o73.a, inside a trace section named after it.
         * MediaCodec.createByCodecName throws IOException when the codec cannot be created.
         */
        @JvmStatic
        fun createCodec(format: tk): MediaCodec {
            val info = format.A as o73
            Trace.beginSection("createCodec:" + info.a)
            val mediaCodec = MediaCodec.createByCodecName(info.a)
            Trace.endSection()
            return mediaCodec
        }
    }
}
