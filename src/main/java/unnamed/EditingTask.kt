/*
 * Holds five unrelated suspend blocks in one class, chosen by caseIndex. Each block keeps its
 * inputs in the slots flag and first through seventh. The public constructors fix the caseIndex
 * and the order of the slots. q builds a copy for each new completion by casting the slots back
 * and calling the matching constructor, and m runs that copy's t with jt6.a. Cases 0 and 3 show a
 * notice through NoticeSnackbars and then act on its id. Case 1 gathers file details for an
 * imported clip, and case 2 configures the worker's transformer and calls it. Case 4 loads data
 * through h41.I and stores the result. In the cases that can suspend, flag marks that the block
 * has already started.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.torvino.media.Media3EditingWorker
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

class EditingTask private constructor(
    val caseIndex: Byte,
    var flag: Boolean,
    var first: Any?,
    var second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    completion: xv0?
) : w26(2, completion), zi2 {

    /**
     * Case 1. The slot order differs from the parameter order: s goes to third, s1 to fourth, info
     * to fifth and uri1 to sixth. The casts in q and t mirror this order, so the constructor, q
     * and t must change together.
     */
    constructor(
        z: Boolean,
        application: Application?,
        uri: Uri?,
        info: MediaFileInfo?,
        s: String?,
        uri1: Uri?,
        s1: String?,
        factory: PreviewFactory?,
        completion: xv0?
    ) : this(1, z, application, uri, s, s1, info, uri1, factory, completion)

    /**
     * Case 4. Its inputs start at third, and first and second stay null until q stores its
     * receiver argument in second.
     */
    constructor(
        source: LoadSource?,
        list: List<*>?,
        context: Context?,
        list1: List<*>?,
        state: r14?,
        completion: xv0?
    ) : this(4, false, null, null, source, list, context, list1, state, completion)

    /**
     * Case 2. s lands in third and map in fourth, which matches the transformer.e(fifth, third)
     * call and the map lookup in t.
     */
    constructor(
        worker: Media3EditingWorker?,
        thread: HandlerThread?,
        z: Boolean,
        map: Map<*, *>?,
        composition: sq0?,
        s: String?,
        gb: gb5?,
        deferred: yn0?,
        completion: xv0?
    ) : this(2, z, worker, thread, s, map, composition, gb, deferred, completion)

    /**
     * Shared by cases 0 and 3, which each pass their own b. For case 0, sixth and seventh hold
     * FrameActions and ClipState; for case 3 they hold two li2 callbacks.
     */
    constructor(
        item: NoticeItem?,
        gate: RequestGate?,
        s: String?,
        s1: String?,
        s2: String?,
        o: Any?,
        o1: Any?,
        completion: xv0?,
        b: Byte
    ) : this(b, false, item, gate, s, s1, s2, o, o1, completion)

    /**
     * Case 2's t never returns the suspended marker, and m returns jt6.a for it whatever t gives
     * back. The other cases pass t's return through unchanged.
     */
    override fun m(o: Any?, o1: Any?): Any? {
        val unit = jt6.a
        when (caseIndex.toInt()) {
            0 -> {
                val scope = o as my0
                return (q(o1 as xv0, scope) as EditingTask).t(unit)
            }
            1 -> {
                val scope = o as my0
                return (q(o1 as xv0, scope) as EditingTask).t(unit)
            }
            2 -> {
                val scope = o as my0
                (q(o1 as xv0, scope) as EditingTask).t(unit)
                return unit
            }
            3 -> {
                val scope = o as my0
                return (q(o1 as xv0, scope) as EditingTask).t(unit)
            }
            else -> {
                val scope = o as hr4
                return (q(o1 as xv0, scope) as EditingTask).t(unit)
            }
        }
    }

    override fun q(xv: xv0, o: Any?): xv0 {
        return when (caseIndex.toInt()) {
            0 -> EditingTask(first as NoticeItem?, second as RequestGate?, third as String?, fourth as String?,
                fifth as String?, sixth as FrameActions?, seventh as ClipState?, xv, 0)
            1 -> EditingTask(flag, first as Application?, second as Uri?, fifth as MediaFileInfo?, third as String?,
                sixth as Uri?, fourth as String?, seventh as PreviewFactory?, xv)
            2 -> EditingTask(first as Media3EditingWorker?, second as HandlerThread?, flag, fourth as Map<*, *>?,
                fifth as sq0?, third as String?, sixth as gb5?, seventh as yn0?, xv)
            3 -> EditingTask(first as NoticeItem?, second as RequestGate?, third as String?, fourth as String?,
                fifth as String?, sixth as li2?, seventh as li2?, xv, 3)
            else -> {
                val task = EditingTask(third as LoadSource?, fourth as List<*>?, fifth as Context?,
                    sixth as List<*>?, seventh as r14?, xv)
                // Only case 4 keeps q's receiver argument. It is stored as an hr4 in second, and t
                // moves it to first before it can suspend.
                task.second = o
                task
            }
        }
    }

    override fun t(o: Any?): Any? {
        val result = o
        val suspended = ny0.COROUTINE_SUSPENDED
        val unit = jt6.a
        when (caseIndex.toInt()) {
            0 -> {
                val item = first as NoticeItem?
                val z1 = flag
                // When flag is false this is the first entry: the notice is shown, and t returns
                // if the show call suspends. When flag is true, t has been resumed after the show
                // call, and only the result goes through vf8.K.
                if (z1) {
                    if (!z1) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vf8.K(result)
                } else {
                    vf8.K(result)
                    // With no notice item there is nothing to show and nothing to clear, so the
                    // block ends at once.
                    if (item == null) {
                        return unit
                    }
                    val gate = second as RequestGate?
                    val s = third as String?
                    val s1 = fourth as String?
                    val s2 = fifth as String?
                    val actions = sixth as FrameActions?
                    val openFrame = UnitMethodRef(1, actions, FrameActions::class.java, "onOpenFrame",
                        "onOpenFrame(Landroid/net/Uri;)V", 0, 20)
                    // flag is set before the call so that a resumption skips the show. openFrame
                    // binds actions.onOpenFrame(Uri) as the action passed to the notice.
                    flag = true
                    if (NoticeSnackbars.show(gate, item, s, s1, s2, openFrame, this) == suspended) {
                        return suspended
                    }
                }
                val clipState = seventh as ClipState
                // item cannot be null here, because a null item returned earlier and the resumed
                // path reads the same first slot.
                val itemId = item!!.id
                val state = clipState.state
                val current = (state.value as EditState).notice
                // Clear the notice only if it is still the one that was shown
                if (current != null && current.id == itemId) {
                    state.m(null,
                        EditState.copyWith(state.value as EditState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null,
                            0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false,
                            false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                            false, null, null, null, 0.0f, false, false, false, false, false, null, false, null,
                            null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false,
                            0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                            null, null, null, false, false, false, null, null, null, null, 0, false, -1, -2, -1))
                }
                return unit
            }
            // Builds an ImportResult for a picked file. It holds a MediaFileInfo copied onto
            // targetUri, an ImportedClip that describes the file at path, and a key. This case
            // never suspends.
            1 -> {
                val path = fourth as String?
                val info = fifth as MediaFileInfo?
                val uri = second as Uri?
                val targetUri = sixth as Uri?
                val application = first as Application
                vf8.K(result)
                // flag gates both the content-resolver query on the source uri and the readKey
                // call below. With flag false nothing is resolved, so copied is null and key is
                // null.
                val z1 = flag
                var resolved: MediaFileInfo?
                if (!z1) {
                    resolved = null
                } else {
                    val contentResolver: ContentResolver = application.contentResolver
                    // The mime type from the passed info takes precedence over the string in third
                    // as the query argument.
                    val mimeType = info?.mimeType ?: third as String?
                    resolved = MediaInfoResolver.query(contentResolver, uri, mimeType)
                    if (info != null) {
                        resolved = info.mergeWith(resolved)
                    }
                }
                val copied: MediaFileInfo?
                if (resolved != null) {
                    // Resolved details are copied onto targetUri only when it has the content
                    // scheme; any other scheme leaves copied null. targetUri!! throws if sixth was
                    // null.
                    if (targetUri!!.scheme != "content") {
                        resolved = null
                    }
                    if (resolved != null) {
                        val name = resolved.displayName
                        val mimeType = resolved.mimeType
                        val size = resolved.size
                        // The fifth MediaFileInfo field comes from UriInfo.lookupInt on targetUri,
                        // not on the source uri.
                        val extra = UriInfo.lookupInt(application, targetUri)
                        copied = MediaFileInfo(targetUri, name, mimeType, size, extra, null, false)
                    } else {
                        copied = null
                    }
                } else {
                    copied = null
                }
                // For a content uri, metadata is read from targetUri. Otherwise it is read from
                // path. The copied display name, when present, is passed to the reader in both
                // cases.
                val isContent = targetUri!!.scheme == "content"
                val knownValues = MediaMetadataReader.knownValues
                val metadataUri: Uri?
                val filePath: String?
                if (isContent) {
                    metadataUri = targetUri
                    filePath = null
                } else {
                    metadataUri = null
                    filePath = path
                }
                val metadata = MediaMetadataReader.read(application, metadataUri, filePath, copied?.displayName)
                // readKey reads the source uri, not targetUri, and only when flag is set. The same
                // key goes to the preview, the clip and the result.
                val key = if (z1) MediaMetadataReader.readKey(application, uri) else null
                val fallback = 0L
                // A negative copied size counts as unknown. An unknown size falls back to the
                // length of the file at path for non-content uris and to 0 for content uris. For
                // example, a size of -1 on a file uri gives File(path).length().
                var size: Long? = copied?.size
                if (size != null && size < 0L) {
                    size = null
                }
                val length: Long
                if (size != null) {
                    length = size
                } else {
                    val candidate = if (!isContent) File(path) else null
                    val file = if (!isContent) candidate else null
                    length = file?.length() ?: 0L
                }
                // The name falls back in order: the copied display name, then the metadata title,
                // then the last path segment of the source uri, then an empty string.
                val name = copied?.displayName ?: metadata.title ?: uri!!.lastPathSegment ?: ""
                val duration = metadata.durationMs
                // A missing duration becomes 0.
                val durationValue = duration ?: fallback
                val preview = (seventh as PreviewFactory).create(application, metadata, key)
                // length fills both the third and the fifth ImportedClip arguments.
                val clip = ImportedClip(path, name, length, durationValue, length, 0L, null, preview, key, 96)
                return ImportResult(copied, clip, key)
            }
            // Configures the worker's transformer builder, stores the built transformer on the
            // worker and calls e on it, returning jt6.a without suspending. The listener added to
            // builder.i carries the worker and the deferred from seventh.
            2 -> {
                vf8.K(result)
                val worker = first as Media3EditingWorker
                val builder = in6(worker.applicationContext)
                // The builder takes the HandlerThread's looper. builder.i is then rebuilt around
                // that looper and its thread, keeping c, f, g and b from the old value. mc9.A is
                // given false exactly when c is null and f is not.
                val looper: Looper = (second as HandlerThread).looper
                builder.o = looper
                val listeners = builder.i
                val c = listeners.c as p36?
                val f = listeners.f as li3?
                mc9.A(!(c == null && f != null))
                val g = listeners.g as CopyOnWriteArraySet<*>
                val thread = looper.thread
                val b1 = listeners.b
                builder.i = ni3(g, looper, thread, c, f, b1)
                builder.h = 60000
                val editList = flag
                val map = fourth as Map<*, *>
                val empty = map.isEmpty()
                var recipe = worker.recipe
                // A non-empty map forces a copy of the recipe that has an audio mime type. The
                // copy uses the recipe's own audio mime type when it has one, and audio/mp4a-latm
                // when it does not.
                if (!empty) {
                    val audio = recipe.audioMimeType
                    recipe = ExportRecipe.copyDefault(recipe, audio ?: "audio/mp4a-latm", 765)
                }
                val fast = recipe.fastExport
                val errors = ErrorsHolder.shared
                val applicationContext = worker.applicationContext
                // builder.j gets map.get as a lookup function, so a key missing from the map
                // yields null.
                builder.j = MappedFactories.create(applicationContext,
                    ValueMethodRef(1, map, Map::class.java, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0, 16))
                val videoMime = recipe.videoMimeType
                if (videoMime != null) {
                    // Each mime type is passed through yv3.n and checked with mc9.q before it is
                    // set: video goes to builder.c and audio to builder.b. A null recipe value
                    // leaves the builder field untouched.
                    val s = yv3.n(videoMime)
                    mc9.q(yv3.m(s), "Not a video MIME type: %s", s)
                    builder.c = s
                }
                val audioMime = recipe.audioMimeType
                if (audioMime != null) {
                    val s = yv3.n(audioMime)
                    mc9.q(yv3.i(s), "Not an audio MIME type: %s", s)
                    builder.b = s
                }
                val applicationContext1 = worker.applicationContext
                val encoderBuilder = g91(applicationContext1)
                val intValue: Int
                val f1: Float
                // A normal export passes the recipe bitrate, or -1 when there is none, together
                // with 2.0. A fast export always passes -1 with 1.0. For example, a bitrate of
                // 8000000 without fast export gives yx6(8000000, 2.0f, -1, -1, -1).
                if (!fast) {
                    val bitrate = recipe.bitrate
                    f1 = 2.0f
                    intValue = bitrate?.toInt() ?: -1
                } else {
                    f1 = 1.0f
                    intValue = -1
                }
                encoderBuilder.E = yx6(intValue, f1, -1, -1, -1)
                val audioSettings: yq
                if (recipe.useDefaultAudio) {
                    audioSettings = yq.F
                } else {
                    audioSettings = yq(recipe.audioSetting, 0)
                }
                encoderBuilder.F = audioSettings
                builder.m = g91(encoderBuilder)
                // The edit-list flag from the constructor is applied only for a fast export. A
                // null gb5 leaves builder.n unchanged.
                if (fast) {
                    Log.i("Media3EditingWorker", "Fast export, edit list: $editList")
                    builder.e = editList
                }
                val gb = sixth as gb5?
                if (gb != null) {
                    builder.n = gb
                }
                val deferred = seventh as yn0?
                val listener = EditingListener(worker, deferred)
                builder.i.a(listener)
                // The transformer is stored on the worker before e is called with the sq0 in fifth
                // and the string in third.
                val transformer = builder.a()
                worker.transformer = transformer
                transformer.e(fifth as sq0?, third as String?)
                return unit
            }
            // Follows the same notice flow as case 0, with the li2 in sixth as the notice action.
            // Afterwards it calls the li2 in seventh with the item id instead of editing the clip
            // state.
            3 -> {
                val item = first as NoticeItem?
                val z1 = flag
                if (z1) {
                    if (!z1) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vf8.K(result)
                } else {
                    vf8.K(result)
                    if (item == null) {
                        return unit
                    }
                    val gate = second as RequestGate?
                    val s = third as String?
                    val s1 = fourth as String?
                    val s2 = fifth as String?
                    val action = sixth as li2?
                    flag = true
                    if (NoticeSnackbars.show(gate, item, s, s1, s2, action, this) == suspended) {
                        return suspended
                    }
                }
                val callback = seventh as li2
                val itemId = item!!.id
                callback.c(itemId)
                return unit
            }
            else -> {
                // On first entry the hr4 kept in second is moved to first and second is cleared
                // before h41.I is called with ha1.F and a new LoadTask. The resumed path therefore
                // reads the hr4 from first, and the value the call returns is what setValue
                // stores.
                var scope = second as hr4?
                val z1 = flag
                val value: Any?
                if (z1) {
                    if (!z1) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = first as hr4?
                    vf8.K(result)
                    value = result
                } else {
                    vf8.K(result)
                    val defaultDispatcher = hh1.a
                    val dispatcher = ha1.F
                    val source = third as LoadSource?
                    val list = fourth as List<*>?
                    val context = fifth as Context?
                    val list1 = sixth as List<*>?
                    val state = seventh as r14?
                    val task = LoadTask(source, list, context, list1, state, null, 3)
                    second = null
                    first = scope
                    // flag is set before the call so that a resumption takes the branch that only
                    // checks the result.
                    flag = true
                    value = h41.I(dispatcher, task, this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                // scope!! throws if q was given no hr4.
                scope!!.setValue(value)
                return unit
            }
        }
    }
}
