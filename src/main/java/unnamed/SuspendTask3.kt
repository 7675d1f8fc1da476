/*
 * Implements one FlowCollector whose behaviour is picked by caseIndex, with primary and secondary
 * cast to whatever objects the chosen case needs, so a single class serves as the collector for
 * many unrelated flows. Its cases reconcile a loaded take list into a shared snapshot, act as
 * skip, take-while and first-match operators, track interaction events as a bit mask, build cached
 * project summaries, animate or snap a packed size, count pending loads and pass new file paths to
 * a trimmer. Cases 7 and 9 hand the value to runStep, which branches on caseIndex again. If
 * caseIndex does not match the runtime types of primary, secondary or the value, the first emitted
 * value fails with ClassCastException.
 */
package unnamed

import android.content.res.Resources
import com.torvino.VidTrim.VideoTrimmer
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * primary and secondary have no fixed type and are cast inside each case; caseIndex is fixed at
 * construction, so an instance always runs the same branch.
 */
class SuspendTask3(
    val primary: Any?,
    val secondary: Any?,
    val caseIndex: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex.toInt()) {
            0 -> {
                // The loaded items are stored on the holder before any filtering, so holder.items
                // keeps the full list even when later steps hide takes.
                val result = value as LoadResult
                val holder = primary as StateHolder3
                val mergedTakes = result.items.also { holder.items = it }

                val codec = holder.state
                // The filter and sort are applied once, outside the retry loop below; only the
                // parts that depend on the snapshot are recomputed on each attempt.
                val filtered = TakeFilters.select(mergedTakes, holder.activeFilter, holder.activeSort)

                val platformSync = result.isComplete
                // loaded is only ever set to true here, never reset, so one complete result marks
                // the holder as loaded for good.
                if (platformSync) {
                    holder.loaded = true
                }
                holder.status = result.status

                val filter = secondary as TakeFilter
                // This is an optimistic update: read the snapshot, derive a new one, and retry if
                // another writer changed the state in between, so concurrent changes are not
                // overwritten.
                while (true) {
                    val snapshot = codec.value as SyncSnapshot
                    // Unless showAll is set, a take must be listed in allowedIds; a null
                    // allowedIds list hides every take.
                    val filteredTakes = filtered.filter { take ->
                        filter.showAll || (snapshot.allowedIds ?: emptyList()).contains(take.id)
                    }
                    // Once the full list is known, selected ids that no longer exist are dropped
                    val removeIds = if (platformSync) {
                        // Example: selectedIds {a, b} and a complete list that contains only a
                        // gives removeIds {b}, so the stored selection becomes {a}.
                        snapshot.selectedIds.filterTo(HashSet()) { id ->
                            mergedTakes.none { take -> take.id == id }
                        }
                    } else {
                        emptySet()
                    }

                    // The current take is looked up in filtered rather than filteredTakes, so it
                    // can stay set while allowedIds hides it; it becomes null when the id is
                    // missing.
                    val updatedCurrentTake = filtered.find { take -> take.id == snapshot.currentId }
                    val updated = snapshot.copy(
                        newTakes = filteredTakes,
                        currentTake = updatedCurrentTake,
                        selectedIds = snapshot.selectedIds - removeIds
                    )
                    val prevSnapshot = snapshot
                    // compareAndSet compares against the snapshot read at the top of this pass,
                    // and the stored value is the normalized form of updated.
                    if (codec.compareAndSet(prevSnapshot, holder.normalize(updated))) {
                        // The logged selection is read back from the state after the write, so it
                        // can already include a later writer's change.
                        holder.logger.log("removing", ArrayList((codec.value as SyncSnapshot).selectedIds))
                        if (platformSync) {
                            // The selection is synced only after the new snapshot is stored, and
                            // only when the list was complete.
                            holder.syncSelection()
                        }
                        break
                    }
                }
            }
            1 -> {
                // Skips the first value, forwards the rest
                val state = primary as Ref.IntRef
                // Example: with the IntRef starting at 0, the first value only raises it to 1 and
                // every later value is forwarded.
                if (state.element >= 1) {
                    val collector = secondary as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    state.element++
                }
            }
            2 -> {
                // Forwards values while the predicate holds, then stops collection
                val holder = primary as AsMapView
                if (holder.invoke(value) as Boolean) {
                    val collector = secondary as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    // A value that fails the predicate is not forwarded; StopSignal is thrown with
                    // this collector as its argument.
                    throw StopSignal(this)
                }
            }
            3 -> {
                // Stores the first matching value and stops collection
                val updater = primary as Function2Like
                // Values that fail the predicate are ignored and collection goes on; if none
                // match, the ObjectRef keeps its earlier content.
                if (updater.invoke(value) as Boolean) {
                    val stateHolder = secondary as Ref.ObjectRef<Any?>
                    stateHolder.element = value
                    throw StopSignal(this)
                }
            }
            4 -> {
                val collector = primary as FlowCollector<Any?>
                val transform = secondary as Function2Like
                // The transform's result is discarded and the value is forwarded unchanged; if the
                // transform throws, nothing is emitted.
                transform.invoke(value)
                collector.emit(value)
            }
            5 -> {
                val action = value as FilterAction
                val context = secondary as CreatorFactory
                val holder = primary as InteractionList
                // Start events are added to the list and end events remove their source; any other
                // action leaves the list as it is.
                when (action) {
                    is PendingJob -> holder.add(action)
                    is TouchPointer -> holder.add(action)
                    is StateValue -> holder.add(action)
                    is PendingJobHandle -> holder.remove(action.source)
                    is TouchCancel -> holder.remove(action.source)
                    is MutedUpdate -> holder.remove(action.source)
                    is TouchMove -> holder.remove(action.source)
                    else -> {}
                }
                // The mask is rebuilt from every entry still held, with bits TouchPointer 1,
                // PendingJob 2 and StateValue 4. Example: a TouchPointer plus a StateValue gives
                // 5.
                var mask = 0
                for (i in 0 until holder.size) {
                    when (holder.content[i]) {
                        is PendingJob -> mask = mask or 2
                        is TouchPointer -> mask = mask or 1
                        is StateValue -> mask = mask or 4
                        else -> {}
                    }
                }
                context.maskState.set(mask)
            }
            6 -> {
                val collector = primary as FlowCollector<Any?>
                val requests = value as List<*>
                val request = secondary as ResourceRequest
                val template = request.cache
                // batch is new for each emitted list and becomes the cache at the end, so
                // summaries for items missing from this list are dropped from the cache.
                val batch = HashMap<ItemKey, ProjectSummary>()
                val results = requests.map { entry ->
                    val item = entry as ItemKey
                    // thumbnailPath is cleared in the key, so items that differ only in thumbnail
                    // share one summary.
                    val key = item.copy(thumbnailPath = null)
                    val summary = batch.getOrPut(key) {
                        // A summary from the previous cache is reused before the project is loaded
                        // again.
                        template[key] ?: run {
                            val project = request.loadProject(item.id, item.version, ProjectRepositoryKeys.DEFAULT)
                            val features = ArrayList<EditFeature>()
                            val duration: Long
                            val clipCount: Int
                            if (project != null) {
                                val clips = project.clips
                                val mainClips = clips.filter { it.parentId == null }
                                // Example: a project with multiple clips whose clipCount() is 0
                                // still reports 1.
                                clipCount = if (project.hasMultipleClips()) maxOf(project.clipCount(), 1) else 1
                                duration = project.totalDuration()
                                // Example: with sourceLength 1000, trimEnd 0 or 1000 counts as
                                // untrimmed and 999 as trimmed.
                                val trimmed = project.trimStart > 0 ||
                                    project.trimEnd in 1 until project.sourceLength
                                EditChecks.addIfUsed(project, mainClips, features, EditFeature.TRIM, trimmed, ClipPredicate(2))
                                EditChecks.addIfUsed(
                                    project, mainClips, features, EditFeature.SPEED,
                                    project.speed != 1.0f, ClipPredicate(3)
                                )
                                // With several clips the per-clip values decide, otherwise the project's own
                                val rotated = if (project.hasMultipleClips()) {
                                    mainClips.any { it.rotation != 0 }
                                } else {
                                    project.rotation != 0
                                }
                                if (rotated) {
                                    features.add(EditFeature.ROTATE)
                                }
                                // A non-original ratio or a changed crop counts as crop directly;
                                // otherwise flips, straighten or a crop rect decide.
                                if (project.cropRatio == CropRatio.ORIGINAL && !project.cropChanged) {
                                    EditChecks.addIfUsed(
                                        project, mainClips, features, EditFeature.CROP,
                                        project.flippedHorizontally || project.flippedVertically ||
                                            project.straighten != 0.0f || project.cropRect != null,
                                        ClipPredicate(4)
                                    )
                                } else {
                                    features.add(EditFeature.CROP)
                                }
                                val adjusted = if (project.hasMultipleClips()) {
                                    mainClips.any { AdjustUtils.isAdjusted(it.adjustments, null) }
                                } else {
                                    AdjustUtils.isAdjusted(project.adjustments, null)
                                }
                                if (adjusted) {
                                    features.add(EditFeature.ADJUST)
                                }
                                val withEffects = if (project.hasMultipleClips()) {
                                    mainClips.any { it.effect != 0 }
                                } else {
                                    project.effect != 0
                                }
                                if (withEffects) {
                                    features.add(EditFeature.EFFECTS)
                                }
                                // A transition counts only if both neighbouring clips allow it
                                val hasTransition = project.transitions.withIndex().any { (index, transition) ->
                                    transition.type != TransitionType.NONE &&
                                        (clips.getOrNull(index)?.supportsTransition() ?: true) &&
                                        (clips.getOrNull(index + 1)?.supportsTransition() ?: true)
                                }
                                if (hasTransition) {
                                    features.add(EditFeature.TRANSITIONS)
                                }
                                if (project.soundtracks.isNotEmpty()) {
                                    features.add(EditFeature.SOUNDTRACK)
                                }
                                if (project.voiceovers.isNotEmpty()) {
                                    features.add(EditFeature.VOICE)
                                }
                            } else {
                                // Without a project the summary has zero duration, one clip and no
                                // features.
                                duration = 0L
                                clipCount = 1
                            }
                            // Only the first three features are kept, in the order they were
                            // checked: trim, speed, rotate, crop, adjust, effects, transitions,
                            // soundtrack, voice. The thumbnail is left null and is filled per item
                            // below.
                            ProjectSummary(
                                item.id,
                                item.title ?: item.fileName,
                                item.details,
                                clipCount,
                                duration,
                                features.take(3),
                                item.createdAt,
                                item.updatedAt,
                                null
                            )
                        }
                    }
                    // The file check runs on every emission, even for cached summaries, and the
                    // copy with the thumbnail is not the object stored in batch.
                    val thumbnail = File(File(request.context.filesDir, "project-thumbnails"), "${item.id}.jpg")
                    summary.copy(thumbnail = if (thumbnail.exists()) thumbnail else null)
                }
                // The cache is replaced before the results are emitted.
                request.cache = batch
                collector.emit(results)
            }
            7 -> {
                val index = (value as Number).toInt()
                // With caseIndex 7, runStep treats this number as a string resource id.
                runStep(index)
            }
            8 -> {
                val size = value as DurationHolder
                val packed = size.packedValue
                val state = primary as AnimatableState
                val current = state.current() as DurationHolder
                // Animates only when both values are specified and their low 32-bit components differ
                if ((current.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((current.packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (secondary as CoroutineScope).launch {
                        // The animation is launched in the given scope, so emit returns without
                        // waiting for it; snapTo below is awaited inline.
                        state.animateTo(size)
                    }
                } else {
                    state.snapTo(size)
                }
            }
            9 -> {
                val index = (value as Number).toInt()
                // caseIndex 9 reaches runStep's else branch, which reads this number as a count.
                runStep(index)
            }
            10 -> {
                val event = value as FilterAction
                val pending = primary as Ref.IntRef
                // StateValue raises the count and MutedUpdate or TouchMove lower it. Example: two
                // StateValues then one TouchMove leaves 1, so the indicator is active.
                when (event) {
                    is StateValue -> pending.element++
                    is MutedUpdate -> pending.element--
                    is TouchMove -> pending.element--
                }
                val pendingLoad = pending.element > 0
                val holder = secondary as IndicatorNode
                // The node is invalidated only when the active flag actually changes.
                if (holder.active != pendingLoad) {
                    holder.active = pendingLoad
                    FrameUtils.invalidate(holder)
                }
            }
            11 -> {
                val filePaths = value as List<*>
                val removedFiles = primary as LinkedHashSet<String>
                val uniqueFilesToAdd = filePaths
                    .filter { removedFiles.add(it as String) }
                val videoTrimmerHolder = secondary as VideoTrimmer
                // map is used only to make the calls; the results are discarded.
                uniqueFilesToAdd.map { filePath ->
                    videoTrimmerHolder.updateSelectedFile(filePath as String)
                }
            }
            else -> {
                // Every other caseIndex, including values above 11 and negative ones, ends up
                // here.
                val payload = value as Payload
                (primary as PayloadHandler).handle(secondary as PayloadTarget, payload)
            }
        }
    }

    /**
     * Both branches return Unit.
     */
    suspend fun runStep(index: Int): Any {
        when (caseIndex.toInt()) {
            7 -> {
                val action = primary as ProjectRepository
                val context = secondary as Resources
                // getString throws Resources.NotFoundException when the id is not a string
                // resource.
                val message = context.getString(index)
                action.showMessage(message)
                return Unit
            }
            else -> {
                // Starts sharing once the first subscriber appears
                if (index.toInt() > 0) {
                    val anonymousHintFlag = primary as Ref.BooleanRef
                    // The flag lets START be emitted at most once per BooleanRef; later counts,
                    // including zero, emit nothing.
                    if (!anonymousHintFlag.element) {
                        anonymousHintFlag.element = true
                        val collector = secondary as FlowCollector<Any?>
                        collector.emit(SharingCommand.START)
                    }
                }
                return Unit
            }
        }
    }

}
