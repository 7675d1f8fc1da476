/*
 * Runs many small suspendable tasks for a video trimming app behind one class. Each instance
 * carries a kind code, four captured slots and a flag, and invokeSuspend switches on the kind to
 * run that task's body. A caller builds a template instance through a constructor. invoke then
 * calls create to copy the captured slots, and for some kinds the receiver value, into a fresh
 * instance, and starts it through invokeSuspend. A body that must wait passes itself to a helper
 * and returns the suspended marker when that helper pauses. Before waiting it saves the locals it
 * still needs in first or second and sets flag, so a later call re-enters the same branch and
 * takes the awaited value from result.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.torvino.VidTrim.ProgressActivity
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoPlayer
import com.torvino.VidTrim.VideoTrimmer
import com.torvino.media.Media3EditingWorker
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

// One suspend lambda class shared by several call sites; `kind` selects the body.
// `flag` is set once a body has suspended, so the next call resumes instead of starting over.
class VideoTrimCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Selects which body create and invokeSuspend run. Values 0 through 25 each have their own
     * branch. create rebuilds any other value as 26, and invokeSuspend sends every kind outside 0
     * to 25 to the session branch at the end.
     */
    val kind: Byte
    /**
     * Holds either a captured value or, for kinds whose create copies it in, the receiver passed
     * to invoke. Several bodies clear it before waiting or reuse it to keep a local, such as a
     * resume target or the services owner, across the pause.
     */
    var first: Any? = null
    /**
     * Besides marking a resumed body, this slot is an input for kinds 14 and 25. The export branch
     * reads it as the keep-edit-list choice, and applyTrimmerState reads it to choose between
     * reading only a duration and loading full source info.
     */
    var flag: Boolean = false
    /**
     * A captured value for most kinds. The holder-loading bodies, for example kinds 1, 5, 9 and
     * 13, move their state holder here before waiting, so the resumed path can set it with the
     * result.
     */
    var second: Any? = null
    /**
     * third and fourth are fixed at construction and never reassigned, so they carry the inputs
     * that every run of a kind needs.
     */
    val third: Any?
    val fourth: Any?

    constructor(
        worker: Media3EditingWorker?,
        fastEditList: Boolean,
        media: EditedMedia?,
        outputPath: String?,
        callback: ExportCallback?,
        completion: TaskContinuation?
    ) : super(2, completion) {
        // Export task: the worker goes in first and the fast-edit-list choice in flag. create for
        // kind 14 passes flag back through this constructor unchanged instead of resetting it to
        // false.
        kind = 14
        first = worker
        flag = fastEditList
        second = media
        third = outputPath
        fourth = callback
    }

    /**
     * Leaves first and second null. In create, kinds 1, 5, 6, 9, 13 and 19 then store the invoke
     * receiver in first, while kinds 20 and 24 start with both empty and fill them only when they
     * wait.
     */
    constructor(third: Any?, fourth: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves first null. create uses this constructor for kinds that copy the receiver into first
     * afterwards (0, 7, 8, 12, 16, 17) and for kinds that need no first slot on entry (2, 15, 22,
     * 23).
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Copies all four slots. create uses it for kinds 3, 4, 10, 11, 18 and 21 and for the default
     * kind 26, whose bodies all read a captured first value.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: TaskContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        flag: Boolean,
        resultHolder: LongHolder?,
        trimmer: VideoTrimmer?,
        sourceString: String?,
        stateHolder: ClipStateHolder?,
        completion: TaskContinuation?
    ) : super(2, completion) {
        // Duration or state task: flag picks the mode read in applyTrimmerState. first must be a
        // LongHolder, because that method casts it and writes the resulting duration into it.
        kind = 25
        this.flag = flag
        first = resultHolder
        second = trimmer
        third = sourceString
        fourth = stateHolder
    }

    /**
     * Runs kind 25 without waiting. With flag set it stores only the duration read for the source
     * string, or 0 when none is found. Otherwise it loads source info and discards it unless it
     * has a video track. It then publishes that info, possibly null, to stateHolder and stores its
     * duration or 0. Example: info without a video track leaves stateHolder at null and
     * resultHolder at 0.
     */
    private fun applyTrimmerState(result: Any?): Any? {
        val stateHolder = fourth as ClipStateHolder
        val sourceString = third as String?
        val trimmer = second as VideoTrimmer
        val resultHolder = first as LongHolder
        ResultChecks.throwOnFailure(result)
        if (flag) {
            val duration = DurationReader.readDuration(trimmer, sourceString)
            resultHolder.value = duration ?: 0L
        } else {
            var info = SourceInfoReader.getSourceInfo(trimmer, sourceString)
            if (info == null || info.videoTrack == null) {
                info = null
            }
            stateHolder.value = info
            resultHolder.value = info?.duration ?: 0L
        }
        return UnitValue.instance
    }

    /**
     * Starts a fresh copy for each call: create builds a new instance holding the receiver and
     * completion, and its invokeSuspend runs from the not-resumed state. Kind 0 reports the
     * suspended marker whatever its body returned; that body ends by calling NothingValue.fail
     * rather than returning a value. Kinds 14 and 25 never wait, so they report Unit. Every other
     * kind passes the body's return value through, suspended marker included.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.instance
        when (kind.toInt()) {
            0 -> {
                (create(continuation as TaskContinuation?, value) as VideoTrimCoroutine).invokeSuspend(unit)
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
            14, 25 -> {
                (create(continuation as TaskContinuation?, value) as VideoTrimCoroutine).invokeSuspend(unit)
                return unit
            }
            else -> return (create(continuation as TaskContinuation?, value) as VideoTrimCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies this template's captured slots into a new instance of the same kind with the given
     * completion. flag starts false, except for kinds 14 and 25, which keep it as their input. For
     * receiver kinds, value is stored in first; the other kinds drop it. Any kind without its own
     * branch is rebuilt as kind 26.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        when (kind.toInt()) {
            0 -> {
                val task = VideoTrimCoroutine(second, third, fourth, completion, 0)
                task.first = value
                return task
            }
            1 -> {
                val task = VideoTrimCoroutine(third, fourth, completion, 1)
                task.first = value
                return task
            }
            2 -> return VideoTrimCoroutine(second, third, fourth, completion, 2)
            3 -> return VideoTrimCoroutine(first, second, third, fourth, completion, 3)
            4 -> return VideoTrimCoroutine(first, second, third, fourth, completion, 4)
            5 -> {
                val task = VideoTrimCoroutine(third, fourth, completion, 5)
                task.first = value
                return task
            }
            6 -> {
                val task = VideoTrimCoroutine(third, fourth, completion, 6)
                task.first = value
                return task
            }
            7 -> {
                val task = VideoTrimCoroutine(second, third, fourth, completion, 7)
                task.first = value
                return task
            }
            8 -> {
                val task = VideoTrimCoroutine(second, third, fourth, completion, 8)
                task.first = value
                return task
            }
            9 -> {
                val task = VideoTrimCoroutine(third, fourth, completion, 9)
                task.first = value
                return task
            }
            10 -> return VideoTrimCoroutine(first, second, third, fourth, completion, 10)
            11 -> return VideoTrimCoroutine(first, second, third, fourth, completion, 11)
            12 -> {
                val task = VideoTrimCoroutine(second, third, fourth, completion, 12)
                task.first = value
                return task
            }
            13 -> {
                val task = VideoTrimCoroutine(third, fourth, completion, 13)
                task.first = value
                return task
            }
            14 -> return VideoTrimCoroutine(
                first as Media3EditingWorker?,
                flag,
                second as EditedMedia?,
                third as String?,
                fourth as ExportCallback?,
                completion
            )
            15 -> return VideoTrimCoroutine(second, third, fourth, completion, 15)
            16 -> {
                val task = VideoTrimCoroutine(second, third, fourth, completion, 16)
                task.first = value
                return task
            }
            17 -> {
                val task = VideoTrimCoroutine(second, third, fourth, completion, 17)
                task.first = value
                return task
            }
            18 -> return VideoTrimCoroutine(first, second, third, fourth, completion, 18)
            19 -> {
                val task = VideoTrimCoroutine(third, fourth, completion, 19)
                task.first = value
                return task
            }
            20 -> return VideoTrimCoroutine(third, fourth, completion, 20)
            21 -> return VideoTrimCoroutine(first, second, third, fourth, completion, 21)
            22 -> return VideoTrimCoroutine(second, third, fourth, completion, 22)
            23 -> return VideoTrimCoroutine(second, third, fourth, completion, 23)
            24 -> return VideoTrimCoroutine(third, fourth, completion, 24)
            25 -> return VideoTrimCoroutine(
                flag,
                first as LongHolder?,
                second as VideoTrimmer?,
                third as String?,
                fourth as ClipStateHolder?,
                completion
            )
            else -> return VideoTrimCoroutine(first, second, third, fourth, completion, 26)
        }
    }

    /**
     * Runs or resumes the body selected by kind. On the first call most branches take their
     * not-flag path, hand this instance to a helper and return the suspended marker if the helper
     * paused. On re-entry with flag set, a branch reads its saved locals from the slots and the
     * awaited value from result. result is passed to ResultChecks.throwOnFailure before the body
     * uses it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.instance
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Kind 0 runs an EffectBlock built from the receiver scope and the captured source,
            // target and state. first is cleared once the block holds the scope. Whether the block
            // finishes at once or after resuming, control then reaches NothingValue.fail rather
            // than returning a value.
            0 -> {
                val scope = first as EffectScope?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = EffectBlock(scope, second as EffectSource?, third as EffectTarget?, fourth as EffectState?, null, 0)
                    first = null
                    flag = true
                    if (CoroutineHelpers.runInScope(block, this) === suspended) {
                        return suspended
                    }
                }
                NothingValue.fail()
                return null
            }
            // Kind 1 sets the receiver holder to false, then loads a value from the captured list
            // and context with a BackgroundTask on BlockingDispatcher, and finally stores the
            // loaded value in that holder. The holder moves from first to second before waiting,
            // so the resume path reads it from second.
            1 -> {
                val holder: MutableStateHolder
                val loaded: Any?
                if (flag) {
                    holder = second as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    holder = first as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    holder.setValue(java.lang.Boolean.FALSE)
                    val task = BackgroundTask(third as ArrayList<*>?, fourth as Context?, null, 0)
                    first = null
                    second = holder
                    flag = true
                    loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                holder.setValue(loaded)
                return unit
            }
            // Kind 2 imports the first picked item only if its MIME type starts with video/. The
            // type query runs as an async MimeQueryTask in the application's scope on
            // BlockingDispatcher and is awaited for at most 2000 ms. picked is saved in first so
            // that a resume still knows which item was chosen.
            2 -> {
                val uris = second as ArrayList<*>
                val model = third as VideoImportModel
                var picked: String?
                val mimeType: Any?
                if (flag) {
                    picked = first as String?
                    ResultChecks.throwOnFailure(result)
                    mimeType = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    picked = CollectionUtils.firstOrNullItem(uris) as String?
                    if (picked == null) {
                        mimeType = null
                    } else {
                        first = picked
                        flag = true
                        val application = model.application
                        val scope = AppServices.provider.forApplication(application).scope
                        val deferred = CoroutineBuilders.asyncIn(
                            scope,
                            BlockingDispatcher.instance,
                            MimeQueryTask(application, picked, null, 1),
                            2
                        )
                        mimeType = Timeouts.withTimeoutOrNullMillis(2000L, AwaitTask(deferred, null, 1), this)
                        if (mimeType === suspended) {
                            return suspended
                        }
                    }
                }
                // A null type is treated like a non-video one: picked becomes null and the import
                // is skipped. When no item was picked at all, mimeType is already null. Example:
                // image/png fails the prefix test, so the UI state is updated instead of
                // importing.
                val type = mimeType as String?
                if (type == null || !type.startsWith("video/")) {
                    picked = null
                }
                if (picked != null) {
                    model.importVideo(picked, fourth as ImportOptions?)
                } else {
                    // On rejection, uiState is replaced with a copy that carries the picked uris.
                    // The update is retried in a compare-and-set loop, so a concurrent change to
                    // uiState is not overwritten. The loop ends only once compareAndSet succeeds
                    // against the value just read.
                    val state = model.uiState
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(
                                current,
                                ImportUiState.copyWith(
                                    current as ImportUiState?, null, false, false, null, null, null, null, false, 0,
                                    null, 0, null, null, null, null, null, null, false, null, false, uris, null,
                                    6291455
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
                return unit
            }
            // Kind 3 waits for a stop reason from the constraints tracker for the captured work
            // spec. It publishes the reason as an Int into the shared AtomicInteger and then
            // cancels the captured future with true. The reason is set before cancel, so code
            // reacting to the cancellation can already read it.
            3 -> {
                val stopReason: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    stopReason = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val tracker = first as ConstraintsTracker
                    val spec = second as WorkSpecRecord
                    flag = true
                    stopReason = ConstraintAwaiter.awaitStopReason(tracker, spec, this)
                    if (stopReason === suspended) {
                        return suspended
                    }
                }
                val reason = (stopReason as Number).toInt()
                (third as AtomicInteger).set(reason)
                (fourth as CancellableFuture).cancel(true)
                return unit
            }
            // Kind 4 only forwards. It calls worker.b with the delegate, tracker and spec and
            // returns that result as is, so a suspended marker reaches the caller unchanged and a
            // resumed value is returned the same way.
            4 -> {
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = first as ConstraintTrackingWorker
                    val delegate = second as DelegatedWork
                    val tracker = third as ConstraintsTracker
                    val spec = fourth as WorkSpecRecord
                    flag = true
                    outcome = worker.b(delegate, tracker, spec, this)
                }
                return outcome
            }
            // Kind 5 resolves a label for an export item into the receiver holder. A removed item
            // skips the background load and stores null. Otherwise the label comes from a
            // BackgroundTask on BlockingDispatcher, with the holder kept in second across the
            // wait.
            5 -> {
                val holder: MutableStateHolder
                val label: String?
                if (flag) {
                    holder = second as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    label = result as String?
                } else {
                    holder = first as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    val item = third as ExportItem
                    if (item.isRemoved) {
                        label = null
                    } else {
                        val task = BackgroundTask(item, fourth as Context?, null, 5)
                        first = null
                        second = holder
                        flag = true
                        val loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        label = loaded as String?
                    }
                }
                holder.setValue(label)
                return unit
            }
            // Kind 6 feeds drag events to the receiver sink until a DragStopped or DragCancelled
            // event is current. Only DragDelta events are forwarded. The next event is received
            // from the node's channel, with the sink and event holder saved in first and second,
            // so the resumed path can store the received event and continue the loop.
            6 -> {
                val eventRef = third as ClipStateHolder
                val sink = first as EventSink
                if (flag) {
                    val ref = second as ClipStateHolder
                    ResultChecks.throwOnFailure(result)
                    ref.value = result as DragEvent?
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                while (true) {
                    val event = eventRef.value
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    val delta = if (event is DragDelta) event else null
                    if (delta != null) {
                        sink.accept(delta)
                    }
                    val channel = (fourth as DraggableNode).events
                    val next: DragEvent?
                    if (channel != null) {
                        first = sink
                        second = eventRef
                        flag = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    eventRef.value = next
                }
                return unit
            }
            // Kind 7 runs the captured inner VideoTrimCoroutine with a GestureLambda built from
            // the receiver scope, the element and the orientation, passing this instance as the
            // continuation. first is cleared once the lambda holds the scope.
            7 -> {
                val scope = first as DragScope?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inner = second as VideoTrimCoroutine
                    val element = third as DraggableElement?
                    val orientation = fourth as DragOrientation?
                    val action = GestureLambda(scope, element, orientation, 13)
                    first = null
                    flag = true
                    if (inner.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 8 reports the end of a drag to the element's stop handler with one velocity
            // component. The velocity is scaled by -1 when reverseDirection is set and by 1
            // otherwise. Vertical orientation takes the y component; any other orientation, null
            // included, takes x. Example: a reversed vertical drag with y velocity 300 passes
            // -300.
            8 -> {
                val scope = first as CoroutineScopeHandle?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val element = second as DraggableElement
                    val handler = element.stopHandler
                    val velocity = (third as DragStopped).velocity
                    val scaled = VelocityMath.scale(if (element.reverseDirection) -1.0f else 1.0f, velocity)
                    val orientation = fourth as DragOrientation?
                    val component = if (orientation == DragOrientation.Vertical) VelocityMath.yOf(scaled) else VelocityMath.xOf(scaled)
                    val boxed: Float? = component
                    first = null
                    flag = true
                    if (handler.onStop(scope, boxed, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 9 fills the receiver holder with a value that a BackgroundTask derives from the
            // captured ContentResolver and string on BlockingDispatcher. As in kind 1, the holder
            // moves to second while waiting, and the loaded value, null included, is stored
            // unchanged.
            9 -> {
                val holder: MutableStateHolder
                val loaded: Any?
                if (flag) {
                    holder = second as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    holder = first as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    val task = BackgroundTask(third as ContentResolver?, fourth as String?, null, 6)
                    first = null
                    second = holder
                    flag = true
                    loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                holder.setValue(loaded)
                return unit
            }
            // Kind 10 reloads a clip into the clip store and then resets trim state if that clip
            // is still selected. A null clip or null path ends the body at once without touching
            // state. So on resume first still holds the non-null clip that the later clip!! reads.
            10 -> {
                val clip = first as ClipItem?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (clip == null) {
                        return unit
                    }
                    val path = second as String? ?: return unit
                    val store = third as ClipStore?
                    flag = true
                    // The store load is this body's only pause. The clip stays in first, so the
                    // resume path can still compare it with the current selection.
                    if (ClipStore.loadWithDefaults(store, path, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                val viewModel = fourth as TrimmerViewModel
                val clipId = clip!!.id
                val state = viewModel.trimState
                val selected = (state.value as TrimmerUiState).selectedClip
                // The reset applies only when the selected clip's id still equals this clip's id,
                // so a selection changed during the load is left alone.
                if (selected != null && selected.id == clipId) {
                    state.setState(
                        null,
                        TrimmerUiState.copyWith(
                            state.value as TrimmerUiState?, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f,
                            null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false,
                            0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null,
                            null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null,
                            null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false,
                            false, false, false, false, false, null, null, null, null, null, false, false, null,
                            null, null, null, 0, false, -1, -4194305, 8388607
                        )
                    )
                }
                return unit
            }
            // Kind 11 runs an IoTask over the activity, the video path and the third slot on
            // BlockingDispatcher, and treats its string result as an audio path. A non-null path
            // opens the dialog tagged exportMp3ConfirmationDialog with a ConfirmAction over both
            // paths; null opens the one tagged noAudioDialog. Both dialogs are launched in the
            // activity's lifecycle scope rather than awaited, so the body returns right after.
            11 -> {
                val videoPath = second as String?
                val activity = first as AppCompatActivity
                val exported: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    exported = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = IoTask(activity, videoPath, third as String?, null, 0)
                    flag = true
                    exported = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                    if (exported === suspended) {
                        return suspended
                    }
                }
                val audioPath = exported as String?
                if (audioPath != null) {
                    val sink = fourth as EventSink?
                    val confirm = ConfirmAction(videoPath, audioPath, sink, 10)
                    CoroutineBuilders.launchIn(
                        LifecycleScopes.of(activity), null, null,
                        DialogLauncher(activity, "exportMp3ConfirmationDialog", confirm, null, 18), 3
                    )
                } else {
                    val noAudio = ActivityAction(activity, 20)
                    CoroutineBuilders.launchIn(
                        LifecycleScopes.of(activity), null, null,
                        DialogLauncher(activity, "noAudioDialog", noAudio, null, 18), 3
                    )
                }
                return unit
            }
            // Kind 12 applies a ShareMode to the target flow by ordinal. Ordinal 0 collects the
            // captured StateCollector into target, waiting if needed. Ordinal 1 does nothing.
            // Ordinal 2 publishes the captured initial value and rejects the no-value marker with
            // an UnsupportedOperationException. Any other ordinal goes to
            // Failures.noBranchMatched. The resume path returns Unit at once, because only ordinal
            // 0 waits.
            12 -> {
                val target = third as MutableFlow
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val ordinal = (first as ShareMode).ordinal
                if (ordinal == 0) {
                    val collector = second as StateCollector
                    flag = true
                    if (collector.collectInto(target, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                if (ordinal == 1) {
                    return unit
                }
                if (ordinal == 2) {
                    val initial = fourth as Float?
                    if (initial === FlowMarkers.noValue) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    target.publish(initial)
                    return unit
                }
                Failures.noBranchMatched()
                return null
            }
            // Kind 13 loads a thumbnail only once: if the receiver holder already has a value, the
            // body returns without loading. Otherwise a ThumbnailLoader runs on BlockingDispatcher
            // for the key. A non-null bitmap is put into ThumbnailCache.entries under that key,
            // and the holder receives the bitmap even when it is null.
            13 -> {
                val key = fourth as String?
                val holder: MutableStateHolder
                val loaded: Any?
                if (flag) {
                    holder = second as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    holder = first as MutableStateHolder
                    ResultChecks.throwOnFailure(result)
                    if (holder.state.value != null) {
                        return unit
                    }
                    val loader = ThumbnailLoader(third as Context?, key, null, 0)
                    first = null
                    second = holder
                    flag = true
                    loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, loader, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val bitmap = loaded as Bitmap?
                if (bitmap != null) {
                    ThumbnailCache.entries.put(key, bitmap)
                }
                holder.setValue(bitmap)
                return unit
            }
            // Kind 14 configures and starts an export on the worker without waiting. Each read of
            // worker.recipe ends in a throw when it is null: the helper is called with the
            // property name and, should it return, a NullPointerException follows. MIME types are
            // normalized and checked with checkArgument before they reach the builder, so a type
            // of the wrong family fails here, before the transformer starts.
            14 -> {
                ResultChecks.throwOnFailure(result)
                val worker = first as Media3EditingWorker
                val builder = TransformerBuilder(worker.applicationContext)
                val fastEditList = flag
                val recipe = worker.recipe ?: run {
                    CoroutineHelpers.throwUninitializedProperty("recipe")
                    throw NullPointerException()
                }
                val videoMimeType = recipe.videoMimeType
                if (videoMimeType != null) {
                    val normalized = MimeTypes.normalize(videoMimeType)
                    Checks.checkArgument(MimeTypes.isVideo(normalized), "Not a video MIME type: %s", normalized)
                    builder.videoMimeType = normalized
                }
                val audioRecipe = worker.recipe ?: run {
                    CoroutineHelpers.throwUninitializedProperty("recipe")
                    throw NullPointerException()
                }
                val audioMimeType = audioRecipe.audioMimeType
                if (audioMimeType != null) {
                    val normalized = MimeTypes.normalize(audioMimeType)
                    Checks.checkArgument(MimeTypes.isAudio(normalized), "Not an audio MIME type: %s", normalized)
                    builder.audioMimeType = normalized
                }
                val bitrateRecipe = worker.recipe ?: run {
                    CoroutineHelpers.throwUninitializedProperty("recipe")
                    throw NullPointerException()
                }
                val bitrate: Int
                val qualityFactor: Float
                // Bitrate choice: a non-fast export uses the recipe's video bitrate when present
                // and -1 otherwise, with quality factor 2.0. A fast export always uses -1 and 1.0.
                // Example: fastExport false with videoBitrate 8000000 gives
                // VideoEncoderSettings(8000000, 2.0f, -1, -1, -1).
                if (!bitrateRecipe.fastExport) {
                    val targetBitrate = bitrateRecipe.videoBitrate
                    if (targetBitrate != null) {
                        bitrate = targetBitrate.toInt()
                        qualityFactor = 2.0f
                    } else {
                        qualityFactor = 2.0f
                        bitrate = -1
                    }
                } else {
                    qualityFactor = 1.0f
                    bitrate = -1
                }
                val settingsRecipe = worker.recipe ?: run {
                    CoroutineHelpers.throwUninitializedProperty("recipe")
                    throw NullPointerException()
                }
                val audioSettings: AudioEncoderSettings
                // Default audio settings are used only for a fast export that sets no audio MIME
                // type. Every other case builds the settings from the recipe's audio bitrate.
                if (settingsRecipe.fastExport && settingsRecipe.audioMimeType == null) {
                    audioSettings = AudioEncoderSettings.defaults
                } else {
                    val audioBitrate = settingsRecipe.audioBitrate
                    audioSettings = AudioEncoderSettings(audioBitrate, 0)
                }
                val factoryConfig = EncoderFactory(worker.applicationContext)
                factoryConfig.videoSettings = VideoEncoderSettings(bitrate, qualityFactor, -1, -1, -1)
                factoryConfig.audioSettings = audioSettings
                builder.encoderFactory = EncoderFactory(factoryConfig)
                val exportRecipe = worker.recipe ?: run {
                    CoroutineHelpers.throwUninitializedProperty("recipe")
                    throw NullPointerException()
                }
                // The edit-list choice carried in flag is applied, and logged, only for fast
                // exports; for other exports keepEditList is not set here.
                if (exportRecipe.fastExport) {
                    Log.i("Media3EditingWorker", "Fast export, edit list: $fastEditList")
                    builder.keepEditList = fastEditList
                }
                // The callback listener is added before build. The built transformer is stored on
                // the worker before start is called with the edited media and the output path.
                val listener = ExportListener(fourth as ExportCallback?, 1)
                builder.listeners.add(listener)
                val transformer = builder.build()
                worker.transformer = transformer
                transformer.start(second as EditedMedia?, third as String?)
                return unit
            }
            15 -> {
                val context = fourth as Context
                val activity = third as ProgressActivity
                var uri: Uri? = null
                var accessible = false
                if (flag) {
                    uri = first as Uri?
                    ResultChecks.throwOnFailure(result)
                    accessible = result as Boolean
                } else {
                    ResultChecks.throwOnFailure(result)
                    val path = second as String?
                    if (path != null) {
                        uri = if (path.startsWith("content://")) {
                            Uri.parse(path)
                        } else {
                            Uri.fromFile(File(path))
                        }
                    }
                    if (uri != null) {
                        val check = UriAccessCheck(context, uri, null, 0)
                        first = uri
                        flag = true
                        val checked = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, check, this)
                        if (checked === suspended) {
                            return suspended
                        }
                        accessible = checked as Boolean
                    }
                }
                if (uri != null && accessible) {
                    val launcher = activity.shareLauncher
                    launcher.launch(ShareIntents.create(context, uri, activity.outputMimeType.value as String?), null)
                    activity.finish()
                } else {
                    Toast.makeText(activity, R.string.shared_unavailable, Toast.LENGTH_LONG).show()
                }
                return unit
            }
            // Kind 16 runs a ScopedTask built from the captured node, input and function plus the
            // receiver scope on the immediate main dispatcher, and returns Unit once that task
            // completes.
            16 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScopeHandle?
                    val dispatcher = MainDispatchers.loader.immediate
                    val task = ScopedTask(second as GestureNode?, third as GestureInput?, scope, fourth as TwoArgFunction?, null, 5)
                    flag = true
                    if (CoroutineBuilders.runWithContext(dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 17 runs a transaction block inside a combined context: the scope's dispatcher,
            // a TransactionElement for it, and a ThreadLocalElement tied to the database's
            // transactionIds. It then resumes the captured ResumeHandle with the block's outcome.
            // The handle is saved in first before waiting, replacing the scope, which the resume
            // path no longer needs.
            17 -> {
                val resumeTarget: TaskContinuation
                val outcome: Any?
                if (flag) {
                    resumeTarget = first as TaskContinuation
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val element = (first as CoroutineScopeHandle).scopeContext().get(ContextKeys.dispatcher)
                    val dispatcher = element as TaskDispatcher
                    val database = second as TransactionDatabase
                    val transaction = TransactionElement(dispatcher)
                    val context = ContextOps.combine(dispatcher as ContextElementBase, transaction)
                    val transactionIds = database.transactionIds
                    val fullContext = context.plus(ThreadLocalElement(context, transactionIds))
                    resumeTarget = third as ResumeHandle
                    val block = fourth as TransactionBlock?
                    first = resumeTarget
                    flag = true
                    outcome = CoroutineBuilders.runWithContext(fullContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                resumeTarget.resumeWith(outcome)
                return unit
            }
            // Kind 18 resolves a refined text range and applies it as the only selection for one
            // selectable. With no text source, empty text or a collapsed range, no resolve runs
            // and nothing changes. A resolved range is applied only if it differs from the current
            // one, the selectable for idRef is still registered and still shows the very same text
            // object, and its layout is available.
            18 -> {
                val rangeRef = third as ClipStateHolder
                val textRef = second as ClipStateHolder
                val idRef = fourth as LongHolder
                val manager = first as SelectionManager
                val registry = manager.registrar
                val resolved: PackedRange?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    resolved = result as PackedRange?
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = manager.textSource
                    if (source == null) {
                        resolved = null
                    } else {
                        val text = textRef.value as CharSequence
                        val range = (rangeRef.value as PackedRange).packed
                        flag = true
                        val sourceImpl = source as TextSourceImpl
                        val outcome: Any? = if (text.length != 0 && !PackedRange.isCollapsed(range)) {
                            val request = ResolveRequest(range, null, sourceImpl, text)
                            CoroutineBuilders.runWithContext(
                                sourceImpl.context,
                                ResolveTask(sourceImpl, request, null, 3, false),
                                this
                            )
                        } else {
                            null
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        resolved = outcome as PackedRange?
                    }
                }
                if (resolved != null) {
                    val packed = resolved.packed
                    if (!PackedRange.matches(packed, rangeRef.value)) {
                        val selectable = registry.selectableMap.lookup(idRef.value) as Selectable?
                        if (selectable != null && selectable.textContent() === textRef.value) {
                            val layout = selectable.layoutSource.fetch() as LayoutResult?
                            if (layout != null) {
                                // The packed range keeps start in the high 32 bits and end in the
                                // low 32 bits. Example: 0x0000000300000008 gives start 3 and end
                                // 8. Each end then gets its own text direction from the layout.
                                val start = (packed shr 32).toInt()
                                val end = (packed and 0xffffffffL).toInt()
                                val selection = SelectionRange(
                                    SelectionAnchor(LayoutUtils.directionAt(layout, start), start, idRef.value),
                                    SelectionAnchor(LayoutUtils.directionAt(layout, end), end, idRef.value),
                                    false
                                )
                                // A fresh IdSelectionMap holding only this entry replaces the
                                // registrar's subselections, so any selection held for other ids
                                // is dropped. The change is then announced and pendingHandle is
                                // cleared.
                                val selections = IdSelectionMap()
                                selections.put(idRef.value, selection)
                                (registry.subselections as ObservableState).setValue(selections)
                                manager.onSelectionChange.notifyChanged(selection)
                                manager.pendingHandle = null
                            }
                        }
                    }
                }
                return unit
            }
            // Kind 19 drives a transform gesture. Each sample's position is converted and applied
            // through scope.transformBy, and the next sample is received from tracker.samples
            // until a sample is marked ended. Each received sample also feeds the horizontal and
            // vertical velocity trackers. A newer sample already queued is polled and merged in,
            // so one step applies the latest position instead of every intermediate one.
            19 -> {
                val sampleRef = fourth as ClipStateHolder
                val tracker = third as GestureTracker
                val scope = first as TransformScope
                var targetRef: ClipStateHolder
                var received: Any?
                if (flag) {
                    targetRef = second as ClipStateHolder
                    ResultChecks.throwOnFailure(result)
                    received = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val position = (sampleRef.value as GestureSample).position
                    val converted = tracker.converter.convert(position)
                    val converter = tracker.converter
                    converter.convert(scope.transformBy(1, converter.toOffset(converted)))
                    // A first sample that is already marked ended is applied once, and the body
                    // returns without receiving more.
                    if ((sampleRef.value as GestureSample).ended) {
                        return unit
                    }
                    val channel = tracker.samples
                    first = scope
                    second = sampleRef
                    flag = true
                    received = CoroutineHelpers.runInScope(ReceiveTask(channel, null, 0), this)
                    if (received === suspended) {
                        return suspended
                    }
                    targetRef = sampleRef
                }
                while (true) {
                    targetRef.value = received
                    val sample = sampleRef.value as GestureSample
                    val velocity = tracker.velocity
                    val converter = tracker.converter
                    val time = sample.time
                    // position packs two Float bit patterns. The high 32 bits give the horizontal
                    // value and the low 32 bits the vertical value, and each is recorded with the
                    // sample's time.
                    val position = sample.position
                    (velocity.horizontal as VelocityAxis).addSample(Float.fromBits((position shr 32).toInt()), time)
                    (velocity.vertical as VelocityAxis).addSample(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    val latest = GestureTracker.pollLatest(tracker.samples)
                    if (latest != null) {
                        val latestVelocity = tracker.velocity
                        val latestTime = latest.time
                        val latestPosition = latest.position
                        (latestVelocity.horizontal as VelocityAxis).addSample(Float.fromBits((latestPosition shr 32).toInt()), latestTime)
                        (latestVelocity.vertical as VelocityAxis).addSample(Float.fromBits((latestPosition and 0xffffffffL).toInt()), latestTime)
                        sampleRef.value = (sampleRef.value as GestureSample).merge(latest)
                    }
                    converter.convert(scope.transformBy(1, converter.toOffset(converter.convert((sampleRef.value as GestureSample).position))))
                    if ((sampleRef.value as GestureSample).ended) {
                        return unit
                    }
                    val channel = tracker.samples
                    first = scope
                    second = sampleRef
                    flag = true
                    received = CoroutineHelpers.runInScope(ReceiveTask(channel, null, 0), this)
                    // When the receive pauses, the loop stops and the suspended marker is
                    // returned. Resuming re-enters with the received sample in result and the
                    // scope and sample holder in first and second.
                    if (received === suspended) {
                        break
                    }
                    targetRef = sampleRef
                }
                return suspended
            }
            // Kind 20 deletes the recents entry keyed by each Uri's string form, with one database
            // call per Uri. The iterator and the services are saved in first and second before
            // each call, so a resume continues with the next Uri rather than restarting the list.
            // An empty list returns Unit at once.
            20 -> {
                val iterator: Iterator<*>
                val services: AppServices
                if (flag) {
                    iterator = second as Iterator<*>
                    services = first as AppServices
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val uris = third as List<*>
                    services = fourth as AppServices
                    iterator = uris.iterator()
                }
                while (iterator.hasNext()) {
                    val uri = iterator.next() as Uri
                    first = services
                    second = iterator
                    flag = true
                    val dao = services.recentsDao
                    val key = uri.toString()
                    val outcome = DbUtils.performSuspending(this, dao.database, false, true, DeleteStatement(key, 9))
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 21 probes media for the player through the default RetryRunner, using an
            // ErrorMatcher and the application context. It applies the result only if the activity
            // is neither finishing nor destroyed. A MediaInfo without source text, or no MediaInfo
            // at all, shows the error; otherwise playback starts.
            21 -> {
                val player = first as VideoPlayer
                val loaded: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = RetryRunner.defaultRunner
                    val matcher = ErrorMatcher(13)
                    val uri = second as Uri?
                    val previous = third as MediaInfo?
                    val label = fourth as String?
                    val probe = ProbeTask(player, uri, previous, label, 8)
                    flag = true
                    val applicationContext = player.applicationContext
                    loaded = runner.execute(ContextTask(applicationContext, matcher, 14), probe, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val info = loaded as MediaInfo?
                if (!player.isFinishing && !player.isDestroyed) {
                    player.mediaInfo = info
                    if (!TextChecks.hasText(info?.source)) {
                        player.showError(null)
                    } else {
                        player.startPlayback()
                    }
                }
                return unit
            }
            // Kind 22 loads a value from the captured context and intent on BlockingDispatcher and
            // stores it, null included, in the captured holder. The holder moves from second to
            // first across the wait.
            22 -> {
                val holder: ValueHolder
                val loaded: Any?
                if (flag) {
                    holder = first as ValueHolder
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    holder = second as ValueHolder
                    val task = BackgroundTask(third as Context?, fourth as Intent?, null, 24)
                    first = holder
                    flag = true
                    loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                holder.setValue(loaded)
                return unit
            }
            // Kind 23 reads video metadata through an IoTask and stores it on the trimmer. Its
            // title becomes the project title unless the loaded record already has a non-blank
            // saved title. The new title is written to the view model's field, its title state and
            // savedStateHandle under projectTitle. Unless the view model is restoring, a loaded
            // playable project then seeks to 0.
            23 -> {
                val trimmer = second as VideoTrimmer
                val target: VideoTrimmer
                val loaded: Any?
                if (flag) {
                    target = first as VideoTrimmer
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = IoTask(trimmer, third as Intent?, fourth as String?, null, 10)
                    first = trimmer
                    flag = true
                    loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    target = trimmer
                }
                target.videoMetadata = loaded as VideoMetadata?
                val metadata = trimmer.videoMetadata
                if (metadata != null) {
                    val viewModel = trimmer.trimmerViewModel()
                    val title = metadata.title
                    val record = viewModel.record
                    if (record != null) {
                        val savedTitle = record.savedTitle
                        // A non-blank saved title wins: the body returns before any title is
                        // written or any seek happens.
                        if (savedTitle != null && !StringChecks.isBlank(savedTitle)) {
                            return unit
                        }
                    }
                    viewModel.projectTitle = title
                    val titleState = viewModel.projectTitleState
                    titleState.setState(null, title)
                    viewModel.savedStateHandle.set("projectTitle", title)
                    if (!viewModel.restoring) {
                        val project = viewModel.loadedProject
                        if (project != null && viewModel.isPlayable(project)) {
                            viewModel.seekTo(0L)
                        }
                    }
                }
                return unit
            }
            // Kind 24 reads the duration for the captured path with a DurationTask and applies it
            // to the trimmer's view model as a ClipEdit, passing true. The view model and path are
            // kept in first and second across the wait. The result is cast to Number, so the task
            // has to return a non-null number.
            24 -> {
                val trimmer = third as VideoTrimmer
                val path: String?
                val viewModel: TrimmerViewModel
                val loaded: Any?
                if (flag) {
                    path = second as String?
                    viewModel = first as TrimmerViewModel
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    viewModel = trimmer.trimmerViewModel()
                    path = fourth as String?
                    val task = DurationTask(trimmer, path, null, 2)
                    first = viewModel
                    second = path
                    flag = true
                    loaded = CoroutineBuilders.runWithContext(BlockingDispatcher.instance, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val duration = (loaded as Number).toLong()
                viewModel.applyClipEdit(ClipEdit(path, duration, 0), true)
                return unit
            }
            // Kind 25 never waits; applyTrimmerState does all of its work.
            25 -> return applyTrimmerState(result)
            else -> {
                // The default kind runs a sync session and then removes a lifecycle listener.
                // Before starting, it copies a snapshot of the session's progress source into the
                // ProgressTracker, if there is one. It then runs a ScopedTask with the session
                // work and the caller's Job in the session's work context. Once the work has
                // started, the listener is removed from the owner's lifecycle whether the work
                // completes or throws.
                val listener = fourth as LifecycleListener?
                val owner = third as LifecycleHolder
                val session = second as SyncSession
                if (flag) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.lifecycle().removeObserver(listener)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val progress = (first as ClipStateHolder).value as ProgressTracker?
                    if (progress != null) {
                        progress.progressState = CoroutineHelpers.snapshotOf(session.progressSource)
                    }
                    try {
                        flag = true
                        val work = SessionTask(session, null)
                        val context = callContext
                        val job = JobUtils.jobOf(context)
                        val outcome = CoroutineBuilders.runWithContext(
                            session.workContext,
                            ScopedTask(session, work, job, null, 4),
                            this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.lifecycle().removeObserver(listener)
                        throw e
                    }
                }
                // Normal completion, whether on the first run or after a resume, also removes the
                // listener before returning Unit.
                owner.lifecycle().removeObserver(listener)
                return unit
            }
        }
    }
}
