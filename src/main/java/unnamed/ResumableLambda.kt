/*
 * Holds fifteen suspendable bodies in one class; a fixed index set at construction picks which
 * body runs, and each body is a resumable state machine whose resume point is kept in label. A
 * caller invokes it with a receiver value and a continuation. invoke asks create for a fresh
 * instance that carries the same captured values plus that continuation, then starts that instance
 * with invokeSuspend. invokeSuspend switches first on the index and then on the label: before each
 * call that can suspend it stores the next label, so a later resume enters at the step after that
 * call. The bodies cover a fling, flow collection, alpha blinking, store updates, export, session
 * start, pointer events, scrolling to a match, queued work and a table refresh inside a
 * transaction.
 */
package unnamed

import android.database.SQLException
import android.util.Log
import com.torvino.VidTrim.EditActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several call sites. [index] selects the body that runs,
 * [capture1] and [capture2] hold the values that body captured.
 */
class ResumableLambda : SuspendLambda2, TwoArgFunction {
    /**
     * Resume point of the running body. It is 0 on a first run and otherwise the value stored just
     * before the last suspending call. A value that a body does not handle is passed with the
     * standard resume-before-invoke message to Logger2.illegalState, and the body then returns
     * null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Selects the body in invoke, create and invokeSuspend. create passes it unchanged to the
     * copy, so the copy runs the same body. Values 0 to 13 each have their own branch. Any other
     * value takes the transaction-refresh branch, and create always rebuilds that branch with 14.
     */
    @JvmField
    val index: Byte

    /**
     * First captured value, and mutable because it serves two uses. For bodies 6, 8 and 14, create
     * stores the invoke argument here. Several bodies also overwrite it with what must survive a
     * suspension, or clear it to null before their last suspending call.
     */
    @JvmField
    var capture1: Any? = null

    /**
     * Second captured value, fixed for the life of the instance and copied into every instance
     * that create makes.
     */
    @JvmField
    val capture2: Any?

    constructor(store: StoreCore?, message: UpdateMessage?, owner: UpdateOwner?, completion: ContinuationHandle?) : super(2, completion) {
        // This constructor always builds the store-update body, with the store as the first
        // captured value and the message as the second.
        index = 4
        capture1 = store
        capture2 = message
    }

    /**
     * Leaves capture1 null. For indexes 6, 8 and 14, create fills it afterwards with the invoke
     * argument. Index 11 keeps it null until its loop stores the action.
     */
    constructor(capture2: Any?, completion: ContinuationHandle?, index: Byte) : super(2, completion) {
        this.index = index
        this.capture2 = capture2
    }

    /**
     * General form that create uses for every body carrying two captured values.
     */
    constructor(capture1: Any?, capture2: Any?, completion: ContinuationHandle?, index: Byte) : super(2, completion) {
        this.index = index
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * Entry point when the lambda is called as a two-argument function. value is the receiver the
     * body needs (a scope, an output request or a transaction runner), and completion is the
     * caller's continuation. This instance never runs itself: a copy is always made through
     * create, so one lambda object can be started many times and each run keeps its own label.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitResult.VALUE
        when (index.toInt()) {
            // Bodies 2 and 3 never finish normally. Body 2 reaches unreachable after an endless
            // collect, and body 3 blinks until it is cancelled. So the suspension marker is
            // returned whatever invokeSuspend hands back.
            2, 3 -> {
                val scope = value as ScopeHandle?
                (create(completion as ContinuationHandle?, scope) as ResumableLambda).invokeSuspend(unit)
                return suspended
            }
            // Body 6 is the only one whose receiver is an OutputRequest; create keeps it in
            // capture1.
            6 -> {
                val request = value as OutputRequest?
                return (create(completion as ContinuationHandle?, request) as ResumableLambda).invokeSuspend(unit)
            }
            // create ignores the scope for all of these bodies except 8, which keeps it in
            // capture1 to test whether the scope is still active.
            0, 1, 4, 5, 7, 8, 9, 10, 11, 12, 13 -> {
                val scope = value as ScopeHandle?
                return (create(completion as ContinuationHandle?, scope) as ResumableLambda).invokeSuspend(unit)
            }
            else -> {
                // Any index outside 0 to 13 expects a TransactionRunner, which create keeps in
                // capture1.
                val runner = value as TransactionRunner?
                return (create(completion as ContinuationHandle?, runner) as ResumableLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Builds the fresh instance for invoke. Each branch casts the captured values back to the
     * types its body expects and passes the index on, so a wrong pairing fails here with a
     * ClassCastException rather than inside the body.
     */
    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        val second = capture2
        when (index.toInt()) {
            0 -> return ResumableLambda(capture1 as FlingNode?, second as VelocityValue?, completion, 0)
            1 -> return ResumableLambda(capture1 as StateOwner?, second as StateSink?, completion, 1)
            2 -> return ResumableLambda(capture1 as StateStream?, second as ValueSink?, completion, 2)
            3 -> return ResumableLambda(capture1 as JobHandle?, second as BlinkState?, completion, 3)
            // Uses the store constructor, which fixes the index at 4 and receives null for the
            // owner.
            4 -> return ResumableLambda(capture1 as StoreCore?, second as UpdateMessage?, null, completion)
            5 -> return ResumableLambda(capture1 as EditActivity?, second as PendingJob?, completion, 5)
            // For 6, 8 and the default branch, the invoke argument becomes capture1 of the copy.
            // It is assigned after construction because the one-value constructor leaves capture1
            // null.
            6 -> {
                val lambda = ResumableLambda(second as EditActivity?, completion, 6)
                lambda.capture1 = value
                return lambda
            }
            7 -> return ResumableLambda(capture1 as SessionsInitializer?, second as SessionDispatcher?, completion, 7)
            8 -> {
                val lambda = ResumableLambda(second as PointerTracker?, completion, 8)
                lambda.capture1 = value
                return lambda
            }
            9 -> return ResumableLambda(capture1 as TextInput?, second as ListScroller?, completion, 9)
            10 -> return ResumableLambda(capture1 as SessionLifecycle?, second as SessionState?, completion, 10)
            // Only the worker is captured; capture1 stays null until body 11 stores the queued
            // action.
            11 -> return ResumableLambda(second as WorkerState?, completion, 11)
            12 -> return ResumableLambda(capture1 as ValueStream?, second as ValueTarget?, completion, 12)
            13 -> return ResumableLambda(capture1 as WorkJob?, second as Finisher?, completion, 13)
            else -> {
                // Any index above 13 is rebuilt as 14, so the copy still lands in the default
                // branch.
                val lambda = ResumableLambda(second as TableTracker?, completion, 14)
                lambda.capture1 = value
                return lambda
            }
        }
    }

    /**
     * Runs the body from the point the label records. Every resume branch first calls
     * throwOnFailure, so a failure from the awaited call is rethrown exactly where the body
     * resumes. The return value is one of three things: the suspension marker while the awaited
     * call is still pending, Unit or a result value when the body ends, or null after an
     * unexpected label has been reported.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitResult.VALUE
        when (index.toInt()) {
            // Fling: turns the packed velocity into a signed scalar along the node's axis and
            // flings by it.
            0 -> {
                val node = capture1 as FlingNode
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val velocity = (capture2 as VelocityValue).packed
                        // Flips the sign on a reversed node. A vertical velocity of 800 on a
                        // reversed vertical node gives a delta of -800.
                        val scaled = VelocityMath.times(if (node.isReversed()) -1.0f else 1.0f, velocity)
                        val delta = if (node.orientation == ScrollAxis.Vertical) VelocityMath.y(scaled) else VelocityMath.x(scaled)
                        label = 1
                        // label is set to 1 before flingBy, so a resume runs only the result check
                        // in the 1 branch.
                        if (node.flingBy(delta, this) === suspended) return suspended
                        return unit
                    }
                    1, 2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Waits for one frame, then collects the owner's state stream into the sink. It
            // returns Unit at once when state() is null.
            1 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val frame = FrameCallback(15)
                        label = 1
                        if (FrameScheduler.awaitFrame(frame, this) === suspended) return suspended
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        ControlFlow.unreachable()
                        return null
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached both when awaitFrame finished without suspending and after a resume at
                // label 1.
                val stream = (capture1 as StateOwner).state() ?: return unit
                val collector = SinkCollector(capture2 as StateSink, 0)
                label = 2
                // The return value of collectFrom is not checked; the body always reports
                // suspension. A resume at label 2 goes to unreachable, because the collection is
                // not meant to complete.
                StateStreamImpl.collectFrom(stream as StateStreamImpl, collector, this)
                return suspended
            }

            // Same shape as body 1, but the stream is collected through the ValueStream type with
            // a mode-1 SinkCollector. Finishing the collect without suspending also ends in
            // unreachable.
            2 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val frame = FrameCallback(19)
                        label = 1
                        if (FrameScheduler.awaitFrame(frame, this) === suspended) return suspended
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        ControlFlow.unreachable()
                        return null
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val stream: ValueStream = capture1 as StateStream
                val collector = SinkCollector(capture2 as ValueSink, 1)
                label = 2
                if (stream.collect(collector, this) === suspended) return suspended
                ControlFlow.unreachable()
                return null
            }

            // Blinking: stops any previous job, then drives alpha between 1 and 0.
            3 -> {
                val blink = capture2 as BlinkState
                val alpha = blink.alpha
                // The label is read once, so the try block can dispatch on the same resume point
                // after the first when has handled states 0 and 1.
                val state = label.toInt()
                when (state) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // Cancels the previous job and then joins it, so its writes to alpha end
                        // before this run writes alpha for the first time.
                        val previous = capture1 as JobHandle?
                        if (previous != null) {
                            label = 1
                            previous.cancel(null)
                            if (previous.join(this) === suspended) return suspended
                        }
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    // Resumes at 2, 3 or 4 skip the join and go straight to the try block.
                    2, 3, 4 -> {}
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    when (state) {
                        // Label 2 is the suspendForever point. Resuming from it is not expected
                        // and throws UnreachableException.
                        2 -> {
                            ResultUtil.throwOnFailure(result)
                            throw UnreachableException(3)
                        }
                        // A resume after the on-phase delay falls into the loop, which next sets
                        // alpha to 0.
                        3 -> ResultUtil.throwOnFailure(result)
                        // A resume after the off-phase delay sets alpha back to 1 and waits 500 ms
                        // before the loop starts again.
                        4 -> {
                            ResultUtil.throwOnFailure(result)
                            alpha.update(1.0f)
                            label = 3
                            if (Delays.delay(500L, this) === suspended) return suspended
                        }
                        else -> {
                            // Fresh start, or resume after the join: alpha is shown at 1 first,
                            // whether or not blinking is enabled.
                            alpha.update(1.0f)
                            if (!blink.blinkEnabled) {
                                // Stays at 1 until cancelled.
                                label = 2
                                Delays.suspendForever(this)
                                return suspended
                            }
                            label = 3
                            if (Delays.delay(500L, this) === suspended) return suspended
                        }
                    }
                    // Toggles between 0 and 1 every 500 ms until cancelled.
                    while (true) {
                        // Trace: at t=0 alpha is 1 (label 3); at 500 ms it is 0 (label 4); at 1000
                        // ms it is 1 (label 3); and so on.
                        alpha.update(0.0f)
                        label = 4
                        if (Delays.delay(500L, this) === suspended) return suspended
                        alpha.update(1.0f)
                        label = 3
                        if (Delays.delay(500L, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // On cancellation or any other failure, alpha is left at 0 before the
                    // throwable is rethrown, so stopping always ends with alpha 0.
                    alpha.update(0.0f)
                    throw e
                }
            }

            // Store update: reads the current state, then either runs the transform under the
            // coordinator lock at once or first runs a read and then the transform.
            4 -> {
                val message = capture2 as UpdateMessage
                val store = capture1 as StoreCore
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val current = store.stateHolder.current()
                        // With data already loaded, the transform runs straight away under the
                        // lock (label 1). The result of lock is returned as is: either the marker
                        // or the transformed value.
                        if (current is DataState) {
                            val transform = message.transform
                            val context = message.callerContext
                            label = 1
                            return store.coordinator().lock(TransformWriteBlock(store, null, context, transform, null), this)
                        }
                        // For any state other than a read error or uninitialised: a FinalState
                        // rethrows its stored error, an UnknownState is reported as an illegal
                        // state, and anything else goes to noWhenBranchMatched; all three then
                        // return null.
                        if (current !is ReadErrorState && current !is UninitializedState) {
                            if (current is FinalState) {
                                throw current.error
                            }
                            if (current is UnknownState) {
                                Logger2.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            } else {
                                MultiListener.noWhenBranchMatched()
                            }
                            return null
                        }
                        // A state that is the same object as message.lastState leads to another
                        // read through ReadInitBlock (label 2). Any other state reaching this
                        // point is cast to ReadErrorState and its error is thrown.
                        if (current !== message.lastState) {
                            throw (current as ReadErrorState).error
                        }
                        label = 2
                        if (ScopeRunner.run(ReadInitBlock(store, null), this) === suspended) return suspended
                    }
                    // Labels 1 and 3 resume from lock. Their result is the lock block's value and
                    // becomes the body's result.
                    1, 3 -> {
                        ResultUtil.throwOnFailure(result)
                        return result
                    }
                    2 -> ResultUtil.throwOnFailure(result)
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after the read, whether it completed directly or resumed at label 2. The
                // transform then runs under the lock with label 3.
                val transform = message.transform
                val context = message.callerContext
                label = 3
                return store.coordinator().lock(TransformWriteBlock(store, null, context, transform, null), this)
            }

            // Handles incoming URIs on the activity, then waits for the pending job.
            5 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val activity = capture1 as EditActivity
                        label = 1
                        if (activity.handleIncomingUris(null, this) === suspended) return suspended
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val pending = capture2 as PendingJob
                label = 2
                // A non-marker result from join means the job was already complete, so the body
                // ends with Unit.
                if (pending.join(this) !== suspended) return unit
                return suspended
            }

            // Export: takes a pending editor snapshot, asks for confirmation of the output path,
            // then starts the export.
            6 -> {
                val activity = capture2 as EditActivity
                val request by lazy { capture1 as OutputRequest }
                val confirmed: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // The snapshot is taken only while the flag is set. The flag is cleared in
                        // every case, including when no export follows.
                        if (activity.hasPendingSnapshot) {
                            val editor = activity.editor
                            activity.editorSnapshot = editor.snapshot()
                        }
                        activity.hasPendingSnapshot = false
                        // A consumed request, or one without a path, ends the body without
                        // confirming or exporting.
                        if (request.consumed) return unit
                        val path = request.path ?: return unit
                        // The request is stored back in capture1 so it is still there when the
                        // body resumes at label 1.
                        capture1 = request
                        label = 1
                        confirmed = activity.confirmOutput(path, this)
                        if (confirmed === suspended) return suspended
                    }
                    1 -> {
                        ResultUtil.throwOnFailure(result)
                        // On resume, the value from confirmOutput is the Boolean decision.
                        confirmed = result
                    }
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A refused confirmation ends the body without exporting.
                if (!(confirmed as Boolean)) return unit
                // Every export input comes from this one uiState value, so the steps, render spec
                // and audio details all describe the same state.
                val value = activity.viewModel().state.uiState.value
                val editor = activity.editor
                val path = request.path
                val options = value.exportOptions()
                val rotation = options.rotation
                val width = options.width
                val clips = options.clips
                val muted = options.muted
                val fastStart = options.fastStart
                val videoSettings = options.videoSettings
                val speed = options.speed
                val audioSettings = options.audioSettings
                val bitrate = options.bitrate
                val overlays = options.overlays
                val steps = ExportPlanner.buildSteps(
                    EncoderSettings.create(width, muted, fastStart, videoSettings, speed, audioSettings, bitrate, 16),
                    rotation, clips, overlays, true
                )
                val spec = activity.buildRenderSpec(value)
                val gain = value.mediaInfo().gain
                val hasAudio = value.hasAudio
                var trackId: Int? = value.mediaInfo().trackId
                // The track id is kept only when the request path is among the selected paths;
                // otherwise the export gets a null track id.
                if (!value.selectedPaths.contains(request.path)) {
                    trackId = null
                }
                val target = value.outputTarget()
                // capture1 is cleared before the last suspension, because the resume at label 2
                // needs nothing but the result.
                capture1 = null
                label = 2
                if (editor.export(path, steps, spec, gain, hasAudio, trackId, target, this) !== suspended) return unit
                return suspended
            }

            // Session start: checks subscribers and settings, then adds a listener to the
            // lifecycle tracker.
            7 -> {
                val initializer = capture1 as SessionsInitializer
                val settings = initializer.settings
                var enabled = true
                val state = label.toInt()
                // Label 2 resumes after settings.refresh and skips the subscriber checks.
                if (state == 2) {
                    ResultUtil.throwOnFailure(result)
                } else {
                    val subscribers: Any?
                    when (state) {
                        0 -> {
                            ResultUtil.throwOnFailure(result)
                            val registry = SubscriberRegistry.instance
                            label = 1
                            subscribers = registry.registeredSubscribers(this)
                            if (subscribers === suspended) return suspended
                        }
                        1 -> {
                            ResultUtil.throwOnFailure(result)
                            subscribers = result
                        }
                        else -> {
                            Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val entries: Iterable<*> = (subscribers as Map<*, *>).values
                    // Shortcut for an empty collection. The loop below covers every other case,
                    // including the one where no subscriber has collection enabled.
                    if (entries is Collection<*> && entries.isEmpty()) {
                        LogResult.ignore(Log.d("FirebaseSessions",
                                "No Sessions subscribers. Not listening to lifecycle events."))
                        return unit
                    }
                    // Goes on only if some subscriber has data collection enabled.
                    val iterator = entries.iterator()
                    // Stops either when the iterator runs out, which logs and returns, or at the
                    // first subscriber with data collection enabled, which moves on to the
                    // settings refresh.
                    do {
                        if (!iterator.hasNext()) {
                            LogResult.ignore(Log.d("FirebaseSessions",
                                    "No Sessions subscribers. Not listening to lifecycle events."))
                            return unit
                        }
                    } while (!(iterator.next() as SubscriberEntry).subscriber.isDataCollectionEnabled())
                    label = 2
                    if (settings.refresh(this) === suspended) return suspended
                }
                // The local setting wins over the remote one, and with neither set the body stays
                // enabled. Example: local null and remote false gives disabled.
                val localEnabled = settings.localSettings.sessionsEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remoteSettings.sessionsEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    LogResult.ignore(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                    return unit
                }
                // The listener is added only after settings allow it, and only after prepare() has
                // been called on the tracker.
                val tracker = initializer.lifecycleTracker
                val listener = MultiListener(3)
                tracker.prepare()
                tracker.listeners.add(listener)
                return unit
            }

            // Pointer events: receives events from the tracker's channel and handles each one
            // while the scope is active.
            8 -> {
                val tracker = capture2 as PointerTracker
                val scope = capture1 as ScopeHandle
                val state = label.toInt()
                if (state == 0) {
                    ResultUtil.throwOnFailure(result)
                } else if (state != 1 && state != 2) {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var event: Any?
                    if (state == 1) {
                        ResultUtil.throwOnFailure(result)
                        event = result
                    } else {
                        if (state == 2) {
                            ResultUtil.throwOnFailure(result)
                        }
                        // The scope is checked before each receive. An inactive scope clears
                        // tracker.job and ends the body.
                        if (!SharedHelpers.isActive(scope.context())) {
                            tracker.job = null
                            return unit
                        }
                        val events = tracker.events
                        // The scope is stored in capture1 again before every suspension, so it is
                        // still there on resume.
                        capture1 = scope
                        label = 1
                        event = events.receive(this)
                        if (event === suspended) return suspended
                    }
                    // Handles events as long as receive returns them without suspending. The loop
                    // ends by returning the marker once receive has to wait.
                    do {
                        val tracked = event as TrackedEvent
                        // The 6 and 1 thresholds are converted to pixels again for every event,
                        // using the tracker's current density.
                        val outer = tracker.density.toPx(6.0f)
                        val inner = tracker.density.toPx(1.0f)
                        capture1 = scope
                        label = 2
                        if (tracker.handleEvent(tracked, outer, inner, this) === suspended) return suspended
                        if (!SharedHelpers.isActive(scope.context())) {
                            tracker.job = null
                            return unit
                        }
                        val events = tracker.events
                        capture1 = scope
                        label = 1
                        event = events.receive(this)
                    } while (event !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // tracker.job is set to null on every exit: when the scope is inactive, and on
                    // any exception including cancellation.
                    tracker.job = null
                    throw e
                }
            }

            // Waits for the first matching change, then scrolls the list to it if the whole text
            // is selected.
            9 -> {
                val scroller = capture2 as ListScroller
                val input = capture1 as TextInput
                val found: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // The changes flow is built by androidx.compose.runtime.e.j from a
                        // SnapshotProvider over the scroller and input. FlowOps.first awaits its
                        // first value that passes MatchPredicate.
                        val changes = androidx.compose.runtime.e.j(SnapshotProvider(scroller, input, 8))
                        val predicate = MatchPredicate(input, null, 21)
                        label = 1
                        found = FlowOps.first(changes, predicate, this)
                        if (found === suspended) return suspended
                    }
                    1 -> {
                        ResultUtil.throwOnFailure(result)
                        found = result
                    }
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val pair = found as IndexedPair
                // Scrolls only while the selection still spans the whole text.
                if (!RangeOps.equalsRange(input.currentValue().selection, SharedHelpers.packRange(0, input.currentValue().text.length))) {
                    return unit
                }
                val targetIndex = (pair.second as Number).toInt()
                label = 2
                // The offset is relative to the first index in the layout info. With pair.second
                // 12 and first index 5, it scrolls by 7.
                if (ScrollOps.scrollToOffset(scroller, targetIndex - scroller.layoutInfo.firstIndex(), this) !== suspended) return unit
                return suspended
            }

            // Foreground update: writes the store and, when the write fails, falls back to
            // handling an expired session locally.
            10 -> {
                val session = capture2 as SessionState
                val lifecycle = capture1 as SessionLifecycle
                val failure: Exception
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // Any Exception from updateData, whether thrown directly or on resume at
                        // label 1, becomes failure. Success returns Unit.
                        failure = try {
                            val store = lifecycle.dataStore
                            val block = StoreUpdateBlock(lifecycle, null, 1)
                            label = 1
                            if (store.updateData(block, this) === suspended) return suspended
                            return unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> {
                        // throwOnFailure is called inside the try, so a failure delivered on
                        // resume is caught the same way as one thrown at once.
                        failure = try {
                            ResultUtil.throwOnFailure(result)
                            return unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Log.d("FirebaseSessions",
                        "App foregrounded, failed to update data. Message: " + failure.message)
                // After a failed update, only an expired session gets new details; otherwise the
                // body just returns.
                if (!lifecycle.isExpired(session)) return unit
                val details = lifecycle.generator.generate(session.details)
                // current is replaced first. Publishing is then launched on the publisher's
                // background context without being awaited, and subscribers are notified with
                // ChangeReason.FALLBACK.
                lifecycle.current = SessionState.copy(session, details, null, null, 4)
                val publisher = lifecycle.publisher
                Launcher.launch(Scopes.of(publisher.backgroundContext), null, null, PublishBlock(publisher, details, null), 3)
                val sessionId = details.sessionId
                label = 2
                if (lifecycle.notifySubscribers(sessionId, ChangeReason.FALLBACK, this) !== suspended) return unit
                return suspended
            }

            // Queued work: receives items and runs the action on each until the pending counter
            // reaches zero.
            11 -> {
                val worker = capture2 as WorkerState
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        // Starting requires a pending count above zero; otherwise the check
                        // failure is reported and null is returned.
                        if (((worker.pending as CounterRef).counter as AtomicInteger).get() <= 0) {
                            Logger2.illegalState("Check failed.")
                            return null
                        }
                    }
                    1 -> {
                        // Label 1 resumes with a received item; the action was saved in capture1
                        // before receive.
                        val action: TwoArgFunction = capture1 as QueuedAction
                        ResultUtil.throwOnFailure(result)
                        capture1 = null
                        label = 2
                        if (action.invoke(result, this) === suspended) return suspended
                        // Each handled item decrements the counter, and reaching 0 ends the body.
                        // Example: with a pending count of 2, the body ends after its second item.
                        if (((worker.pending as CounterRef).counter as AtomicInteger).decrementAndGet() == 0) return unit
                    }
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        if (((worker.pending as CounterRef).counter as AtomicInteger).decrementAndGet() == 0) return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs the action for each queued item until the pending count reaches zero.
                while (true) {
                    // ensureActive runs before each receive, so cancelling the parent scope stops
                    // the loop between items.
                    SharedHelpers.ensureActive((worker.scope as ParentScope).context())
                    val action: TwoArgFunction = worker.action as QueuedAction
                    val queue = worker.queue as EventQueue
                    // capture1 holds the action only while receive is pending and is cleared
                    // before the action runs.
                    capture1 = action
                    label = 1
                    val item = queue.receive(this)
                    if (item === suspended) return suspended
                    capture1 = null
                    label = 2
                    if (action.invoke(item, this) === suspended) return suspended
                    if (((worker.pending as CounterRef).counter as AtomicInteger).decrementAndGet() == 0) return unit
                }
            }

            // Collects the stream into the target through a mode-0 TargetCollector, then ends with
            // Unit.
            12 -> {
                val target = capture2 as ValueTarget
                val stream = capture1 as ValueStream
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val collector = TargetCollector(target, 0)
                        label = 1
                        if (stream.collect(collector, this) === suspended) return suspended
                        return unit
                    }
                    1, 2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Joins the work job, then calls the finisher and ends with Unit.
            13 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        val job = capture1 as WorkJob
                        label = 1
                        if (job.join(this) === suspended) return suspended
                    }
                    1 -> ResultUtil.throwOnFailure(result)
                    2 -> {
                        ResultUtil.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val finisher = capture2 as Finisher
                label = 2
                if (finisher.finish(this) !== suspended) return unit
                return suspended
            }

            else -> {
                // Table refresh: runs RefreshBlock in an immediate transaction unless a
                // transaction is already open, and returns the refreshed set.
                val runner: TransactionRunner
                val inTransaction: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultUtil.throwOnFailure(result)
                        runner = capture1 as TransactionRunner
                        // The runner is kept in capture1 across inTransaction so it is still there
                        // on resume at label 1.
                        capture1 = runner
                        label = 1
                        inTransaction = runner.inTransaction(this)
                        if (inTransaction === suspended) return suspended
                    }
                    1 -> {
                        runner = capture1 as TransactionRunner
                        ResultUtil.throwOnFailure(result)
                        inTransaction = result
                    }
                    2 -> {
                        try {
                            ResultUtil.throwOnFailure(result)
                        } catch (e: SQLException) {
                            // An SQLException delivered on resume from the transaction gives an
                            // empty set instead of a failure.
                            return EmptyResults.SET
                        }
                        return result as Set<*>
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Nothing is refreshed while already inside a transaction.
                if (inTransaction as Boolean) return EmptyResults.SET
                // An SQLException thrown while withTransaction starts also gives the empty set.
                val refreshed = try {
                    val mode = TxMode.IMMEDIATE
                    val block = RefreshBlock(capture2 as TableTracker, null, 2)
                    // The runner is cleared before the last suspension; the resume at label 2
                    // needs nothing but the result.
                    capture1 = null
                    label = 2
                    runner.withTransaction(mode, block, this)
                } catch (e: SQLException) {
                    return EmptyResults.SET
                }
                if (refreshed === suspended) return suspended
                // The value that withTransaction returns without suspending is the set of
                // refreshed results.
                return refreshed as Set<*>
            }
        }
    }
}
