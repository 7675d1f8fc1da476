/*
 * Runs thirty different coroutine bodies from one class, with the byte kind choosing which body
 * runs and first and second carrying the values that body captured. A call enters through invoke,
 * which asks create for a fresh task of the same kind bound to the incoming argument. invoke then
 * runs that task's invokeSuspend with the unit value as the starting result. Each body sets
 * started and makes the one suspending call it wraps; if that call returns the suspension marker,
 * the body returns it too, and the later resumption re-enters invokeSuspend with started already
 * true, so it only checks the delivered result and runs the tail. The bodies cover view
 * positioning, flow and channel collection, constraint tracking, text-field scrolling, project
 * storage, file copying, inset animation and preference editing.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.util.Log

import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.ExternalEntry

import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 * [first] and [second] hold the values each body captures.
 */
class SuspendTask : SuspendLambdaBase, BinaryFunction {

    /**
     * Tells a first run from a resumption. Every body sets it just before its suspending call, so
     * when invokeSuspend is re-entered after a suspension it skips setup and only checks the
     * delivered result. A resumption that found it false would take the setup branch again and
     * repeat the call.
     */
    var started: Boolean = false

    /**
     * Fixed for the life of the task. Every when in invoke, create and invokeSuspend switches on
     * it, and any value above 28 falls into the else branches. Those branches treat the task as
     * the preference-edit body, and create always rebuilds that body with kind 29.
     */
    val kind: Byte

    /**
     * Mutable because create fills it from the invoke argument for kinds 2, 3, 4, 7, 8, 9, 17 and
     * 19. Some bodies also change it while running: kind 12 parks its progress flag here across
     * the suspension, and kinds 17 and 19 set it to null once they have read it.
     */
    var first: Any? = null

    /**
     * Set once per task and never reassigned. It holds the main captured value, which create
     * copies unchanged into each new task of the same kind.
     */
    val second: Any?

    constructor(completion: Completion?, block: SuspendBlock?, transactor: Transactor?) : super(2, completion) {
        kind = 16
        first = transactor
        second = block
    }

    /**
     * Builds the launcher body, kind 18. The options argument is never stored, which is why create
     * passes null for it when copying this kind.
     */
    constructor(host: LauncherHost?, options: LaunchOptions?, action: LaunchAction?, completion: Completion?) : super(2, completion) {
        kind = 18
        first = host
        second = action
    }

    /**
     * Used for kinds whose first value only arrives at invoke time. create assigns first right
     * after this constructor returns, so until then first is null.
     */
    constructor(value: Any?, completion: Completion?, kind: Byte) : super(2, completion) {
        this.kind = kind
        second = value
    }

    /**
     * The general form that create uses for most kinds. It stores both captured values directly,
     * so the invoke argument plays no part for those kinds.
     */
    constructor(value: Any?, other: Any?, completion: Completion?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = value
        second = other
    }

    /**
     * Builds a fresh task through create for each call, so one captured lambda can be started many
     * times without its running state being shared. The new task is run with the unit value as its
     * starting result, and whatever its body returns comes back: either a final value or the
     * suspension marker. Every branch casts value first, so an argument of the wrong type fails
     * with ClassCastException before any task is built.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val done = UnitResult.VALUE
        return when (kind.toInt()) {
            // For this kind and most others, the scope passed in is cast and handed to create but
            // not kept. create builds these kinds from first and second alone.
            0 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            1 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            // Unlike the other branches, this one discards what the body returned and always
            // reports the suspension marker to the caller.
            2 -> {
                val scope = value as EventScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
                // Even if invokeSuspend comes back without suspending, for example by throwing,
                // only an exception or this marker ever leaves the branch.
                SuspendState.COROUTINE_SUSPENDED
            }
            3 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            4 -> {
                val scope = value as SendScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            5 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            6 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            7 -> {
                val scope = value as SendScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            8 -> {
                // For this kind, create stores the sink given here as the new task's first, and
                // the body later forwards the channel into it.
                val sink = value as ValueSink
                (create(completion as Completion, sink) as SuspendTask).invokeSuspend(done)
            }
            9 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            10 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            11 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            12 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            13 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            14 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            15 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            16 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            17 -> {
                // For this kind, create stores the write target as the new task's first, and the
                // body clears it again before writing.
                val target = value as WriteTarget
                (create(completion as Completion, target) as SuspendTask).invokeSuspend(done)
            }
            18 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            19 -> {
                // For this kind, create stores the request as the new task's first, and the body
                // passes it to the host and then clears it.
                val request = value as LaunchRequest
                (create(completion as Completion, request) as SuspendTask).invokeSuspend(done)
            }
            20 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            21 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            22 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            23 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            24 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            25 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            26 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            27 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            28 -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
            else -> {
                val scope = value as TaskScope
                (create(completion as Completion, scope) as SuspendTask).invokeSuspend(done)
            }
        }
    }

    /**
     * Copies this task's captured values into a new task of the same kind that reports to the
     * given completion. For kinds 2, 3, 4, 7, 8, 9, 17 and 19, value becomes the new task's first;
     * for all other kinds it is dropped. Each cast fails fast with ClassCastException if a stored
     * value has the wrong type, and any kind above 28 is rebuilt as kind 29.
     */
    override fun create(completion: Completion?, value: Any?): Completion {
        // Read once so that every branch builds from the same captured second value.
        val captured = second
        when (kind.toInt()) {
            0 -> return SuspendTask(first as SourceFlow, captured as ItemCollector, completion, 0)
            1 -> return SuspendTask(first as SourceFlow, captured as EntryCollector, completion, 1)
            2 -> {
                val task = SuspendTask(captured as ListenerHost, completion, 2)
                task.first = value
                return task
            }
            3 -> {
                val task = SuspendTask(captured as AnchoredView, completion, 3)
                task.first = value
                return task
            }
            4 -> {
                val task = SuspendTask(captured as ConstraintController, completion, 4)
                task.first = value as Completion
                return task
            }
            5 -> return SuspendTask(first as EventSource, captured as Bounds, completion, 5)
            6 -> return SuspendTask(first as StateSource, captured as StateCollector, completion, 6)
            7 -> {
                val task = SuspendTask(captured as ChannelProducer, completion, 7)
                task.first = value as Completion
                return task
            }
            8 -> {
                val task = SuspendTask(captured as ChannelSource, completion, 8)
                task.first = value
                return task
            }
            9 -> {
                val task = SuspendTask(captured as SendTarget, completion, 9)
                task.first = value
                return task
            }
            10 -> return SuspendTask(first as ObservedHost, captured as ObservedState, completion, 10)
            // The URI is kept as a string here and only parsed with Uri.parse when the body runs.
            11 -> return SuspendTask(first as Application, captured as String, completion, 11)
            // Only second is copied for this kind. first starts null and is filled with a fresh
            // progress flag once the body runs.
            12 -> return SuspendTask(captured as ProgressTask, completion, 12)
            13 -> return SuspendTask(first as DismissController, captured as Runnable, completion, 13)
            14 -> return SuspendTask(first as EditorState, captured as ViewRequester, completion, 14)
            15 -> return SuspendTask(first as PointerScope, captured as EditorState, completion, 15)
            16 -> {
                val transactor = first as Transactor
                // Goes through the three-argument constructor, which sets kind 16 itself instead
                // of taking it as a parameter.
                return SuspendTask(completion, captured as SuspendBlock, transactor)
            }
            17 -> {
                val task = SuspendTask(captured as List<*>, completion, 17)
                task.first = value
                return task
            }
            // The options slot is passed as null because the launcher constructor never keeps it.
            18 -> return SuspendTask(first as LauncherHost, null, captured as LaunchAction, completion)
            19 -> {
                val task = SuspendTask(captured as LauncherHost, completion, 19)
                task.first = value
                return task
            }
            20 -> return SuspendTask(first as DragController, captured as DragBlock, completion, 20)
            21 -> return SuspendTask(first as EditActivity, captured as LinkedHashSet<*>, completion, 21)
            22 -> return SuspendTask(first as ValueSource, captured as EditActivity, completion, 22)
            23 -> return SuspendTask(first as ProjectStore, captured as ProjectHolder, completion, 23)
            24 -> return SuspendTask(first as ProjectStore, captured as String, completion, 24)
            25 -> return SuspendTask(first as ProjectStore, captured as ProjectUpdate, completion, 25)
            26 -> return SuspendTask(first as ExternalEntry, captured as Uri, completion, 26)
            27 -> return SuspendTask(first as InsetAnimator, captured as InsetSpec, completion, 27)
            28 -> return SuspendTask(first as InsetAnimator, captured as InsetTarget, completion, 28)
            else -> return SuspendTask(first as EditableStorage, captured as SuspendBlock, completion, 29)
        }
    }

    /**
     * Runs or resumes the body selected by kind. On the first call started is false: the incoming
     * result is checked, setup runs, started is set and the wrapped suspending call is made, and a
     * suspension marker from that call is returned as is. On a later call started is true, so only
     * the resumed result is checked through throwOnFailure before the body's tail runs. The
     * catches around that check in kinds 23 and 29 show it can throw.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            // Collects the source flow into the item collector. The body finishes with the unit
            // value either when collect returns without suspending or when it is later resumed.
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as SourceFlow
                    val collector = second as ItemCollector
                    started = true
                    if (source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Follows the same steps as kind 0, but collects into an entry collector instead.
            1 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as SourceFlow
                    val collector = second as EntryCollector
                    started = true
                    if (source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Publishes a registration in the host's slot and then parks on a cancellable wait.
            // When the wait is cancelled, the CancelHandler built from the scope and the host
            // runs.
            2 -> {
                val scope = first as EventScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val host = second as ListenerHost
                    first = scope
                    started = true
                    // The intercepted continuation is wrapped here, so the wait resumes this
                    // coroutine through its dispatcher. Cancellability is set up before the
                    // cancellation handler below is attached.
                    val wait = CancellableWait(1, Continuations.intercepted(this))
                    wait.initCancellability()
                    val slot = host.slot
                    val handle = slot.handle
                    // The handle is retained before the Registration that holds it is published
                    // through slot.active.
                    handle.retain()
                    val registration = Registration(slot, handle)
                    slot.active.set(registration)
                    wait.invokeOnCancellation(CancelHandler(scope, host, 0))
                    if (wait.getResult() === suspended) {
                        return suspended
                    }
                }
                // The wait never completes normally.
                ValueFailures.raise()
                return null
            }
            // Follows an anchored view's position once per frame. On each frame it reads the
            // anchor's screen location into the view's screenLocation array and calls
            // updatePosition when either coordinate has changed. It ends with the unit value once
            // the scope is no longer active.
            3 -> {
                val taskContext = context
                val scope = first as TaskScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var outcome: Any? = null
                // On resumption after a frame, the same position check runs once before the loop
                // asks for the next frame. This way the frame that woke the body is not skipped.
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    val view = second as AnchoredView
                    val location = view.screenLocation
                    if (view.isAttachedToWindow) {
                        // The old coordinates are saved first because getLocationOnScreen writes
                        // into the same array. For example, stored (100, 40) with the anchor now
                        // at (100, 52) differs in y, so updatePosition runs.
                        val x = location[0]
                        val y = location[1]
                        view.anchor.getLocationOnScreen(location)
                        if (x != location[0] || y != location[1]) {
                            view.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Re-check the anchor position on every frame while the scope is active.
                while (true) {
                    if (!Coroutines.isActive(scope)) {
                        outcome = UnitResult.VALUE
                        break
                    }
                    val task = FrameTask(17)
                    // The scope is written back into first before suspending, because the resumed
                    // call reads its scope from first.
                    first = scope
                    started = true
                    // If the context holds the MARKER element, ContextFailures.raise() runs and
                    // the loop stops with outcome still null.
                    if (taskContext.get(ContextKeys.MARKER) != null) {
                        ContextFailures.raise()
                        break
                    }
                    // Waits on the frame clock taken from this coroutine's context. A marker
                    // result leaves the loop, and the position check for that frame then happens
                    // in the resumed branch above.
                    if (CoroutineSupport.frameClock(taskContext).withFrame(task, this) === suspended) {
                        outcome = suspended
                        break
                    }
                    val view = second as AnchoredView
                    val location = view.screenLocation
                    if (view.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        view.anchor.getLocationOnScreen(location)
                        // When the anchor has not moved, continue skips updatePosition. The next
                        // pass still re-checks isActive and asks for a new frame.
                        if (x == location[0] && y == location[1]) {
                            continue
                        }
                        view.updatePosition()
                    }
                }
                return outcome
            }
            // Feeds constraint status into a send scope. It registers a TrackerListener with the
            // controller's tracker, sends the current status at once, and then hands an
            // UnregisterAction, built from the controller and the listener, to awaitClose. It ends
            // with the unit value.
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as SendScope
                    val controller = second as ConstraintController
                    val listener = TrackerListener(controller, scope)
                    val tracker = controller.tracker
                    // Adding the listener, reading the state and starting tracking all happen
                    // under tracker.lock. Any other code that takes the same lock sees the
                    // listener set and currentState change together.
                    synchronized(tracker.lock) {
                        // add returns false for a listener that is already in the set. In that
                        // case nothing is sent and tracking is not touched.
                        if (tracker.listeners.add(listener)) {
                            // The first listener starts tracking.
                            if (tracker.listeners.size == 1) {
                                // The system state is read before tracking starts, so the status
                                // sent below has a value to work from even before any tracking
                                // callback arrives.
                                tracker.currentState = tracker.readSystemState()
                                AppLogger.get().debug(TrackerTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                tracker.startTracking()
                            }
                            // A true result from isConstrained yields ConstraintsNotMet carrying
                            // the controller's reason; otherwise the shared ConstraintsMet
                            // instance is used. trySend takes no continuation, so nothing suspends
                            // while the lock is held.
                            val status = if (controller.isConstrained(tracker.currentState)) ConstraintsNotMet(controller.reason()) else ConstraintsMet.INSTANCE
                            scope.trySend(status)
                        }
                    }
                    val owner = second as ConstraintController
                    val unregister = UnregisterAction(owner, listener, 7)
                    started = true
                    // started is set before this call, so a resumption after the scope closes goes
                    // straight to the unit result.
                    if (CoroutineSupport.awaitClose(scope, unregister, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Collects the event source into a BoundsAction built around the captured bounds.
            5 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as EventSource
                    val bounds = second as Bounds
                    val action = BoundsAction(bounds, 10)
                    started = true
                    if (FlowCollecting.collectInto(source, action, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Collects the state source into the captured state collector, using the same
            // collectInto helper as kind 5.
            6 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = first as StateSource
                    val collector = second as StateCollector
                    started = true
                    if (FlowCollecting.collectInto(source, collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Runs the captured producer against the send scope, and finishes when the producer
            // returns or is resumed.
            7 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as SendScope
                    val producer = second as ChannelProducer
                    started = true
                    if (producer.produce(scope, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Forwards the channel source into the sink that was passed in at invoke time.
            8 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sink = first as ValueSink
                    val source = second as ChannelSource
                    started = true
                    if (source.collectTo(sink, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Sends the unit value to the target and always returns a SendResult. A successful
            // send yields SendResult(unit). Any Throwable, whether thrown by send or carried by
            // the resumed result, is caught, turned into a FailureResult, and returned as
            // SendResult(ClosedResult(error)).
            9 -> {
                var value: Any = UnitResult.VALUE
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val outcome: Any
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        value
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val target = second as SendTarget
                    outcome = try {
                        started = true
                        if (target.send(this, value) === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // A failed send is reported as a closed result.
                if (outcome is FailureResult) {
                    // The error is taken back out of the FailureResult so that the closed result
                    // carries the original cause.
                    val error = ResultValues.exceptionOrNull(outcome)
                    value = ClosedResult(error)
                }
                return SendResult(value)
            }
            // Collects a flow built from a SnapshotReader over the observed state. Each value goes
            // into a SnapshotCollector for the host.
            10 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = second as ObservedState
                    val flow = androidx.compose.runtime.e.j(SnapshotReader(state, 0))
                    val host = first as ObservedHost
                    val collector = SnapshotCollector(host, 0)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Loads the project at the parsed URI through the store that ProjectStore.provider
            // returns for the application. The loaded value is thrown away, and the body always
            // ends with the unit value.
            11 -> {
                val done = UnitResult.VALUE
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    val application = first as Application
                    val uri = Uri.parse(second as String)
                    started = true
                    val loaded = ProjectStore.provider.get(application).load(uri, this)
                    // Any result other than the marker is mapped to the unit value, so only a
                    // suspension is passed on to the caller.
                    if ((if (loaded !== suspended) done else loaded) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Hands the task's progress handler an ObservedFlow that reads the task channel
            // through a ProgressCollector sharing a new ProgressFlag. If shouldRun() is false, the
            // body returns the unit value at once and the handler is never called.
            12 -> {
                val task = second as ProgressTask
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val flag: ProgressFlag
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    flag = first as ProgressFlag
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (!task.shouldRun()) {
                        return UnitResult.VALUE
                    }
                    flag = ProgressFlag()
                    val handler = task.progressHandler
                    val channel = task.channel
                    val flow = ReceiveFlow(channel, true)
                    val collector = ProgressCollector(flag, null, 0)
                    val observed = ObservedFlow(flow, collector)
                    // The flag is stored in first before suspending so that the resumed call can
                    // read it back. It is the only state this body keeps across the suspension.
                    first = flag
                    started = true
                    if (handler.invoke(observed, this) === suspended) {
                        return suspended
                    }
                }
                // Checked after the handler finishes, whether it suspended or not. If collected is
                // still false at that point, the body ends in Errors.fail with null instead of the
                // unit value.
                if (!flag.collected) {
                    Errors.fail("You must collect the progress flow")
                    return null
                }
                return UnitResult.VALUE
            }
            // Animates the controller's offset to the negative of its current value, then hides
            // the sheet and runs the captured Runnable. For example, an offset of 120 animates
            // toward -120.
            13 -> {
                val done = UnitResult.VALUE
                val controller = first as DismissController
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val offset = controller.offset
                    started = true
                    val animated = offset.animateTo(0.0f - offset.value, this)
                    // Any result other than the marker counts as finished, so the hide steps below
                    // run right away when the animation does not suspend.
                    if ((if (animated !== suspended) done else animated) === suspended) {
                        return suspended
                    }
                }
                // These steps run only after the animation completes or is resumed. A failed
                // resumption throws in the check above, so in that case the sheet stays visible
                // and the Runnable is not run.
                val visible = controller.sheetState.visible
                (visible as StateHolder).setValue(false)
                (second as Runnable).run()
                return done
            }
            // Asks the view requester to bring the cursor rectangle for the current selection
            // start into view.
            14 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = first as EditorState
                    val mapper = state.offsetMapper
                    val selection = state.currentValue().selection
                    val base = TextRanges.BASE
                    // The selection start sits in the high 32 bits.
                    val offset = mapper.map((selection shr 32).toInt())
                    val holder = state.layoutHolder
                    val measured = holder?.layoutResult()
                    // The !! throws NullPointerException when there is no layout holder yet or it
                    // has no layout result.
                    val layout = measured!!.layout
                    // The mapped offset is clamped into 0 through the text length before the
                    // cursor bounds are asked for. For example, offset 12 on a 10-character text
                    // asks for position 10.
                    val bounds = layout.cursorBounds(CommonOps.coerceIn(offset, 0, layout.input.text.content.length))
                    val requester = second as ViewRequester
                    started = true
                    if (requester.bringIntoView(bounds, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Runs tap detection on the pointer scope, with a TapAction bound to the editor state
            // as the handler that is supplied.
            15 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = first as PointerScope
                    val state = second as EditorState
                    val action = TapAction(state, 1)
                    started = true
                    if (Gestures.detectTaps(pointerScope, null, null, null, action, this, 7) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Runs the captured block inside transactor.withTransaction(false, ...) and returns
            // the transaction's own result, not the unit value. On resumption, the result
            // delivered to the resume becomes the return value once it passes the failure check.
            16 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var value = result
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val transactor = first as Transactor
                    val body = TransactionBody(transactor, null, second as SuspendBlock, 1)
                    started = true
                    value = transactor.withTransaction(false, body, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Writes the captured list to the target given at invoke time, using the default
            // writer.
            17 -> {
                val target = first as WriteTarget?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val writer = Writers.DEFAULT
                    val list = second as List<*>
                    // first is cleared before suspending, so this task no longer holds the target
                    // while the write is in progress.
                    first = null
                    started = true
                    if (writer.write(list, target, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Runs a LaunchBlock built from the action and the host through ScopeRunner.run, and
            // returns whatever that run yields.
            18 -> {
                val host = first as LauncherHost
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var value = result
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val block = LaunchBlock(second as LaunchAction, host, null)
                    started = true
                    value = ScopeRunner.run(block, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Passes the request given at invoke time to the host's handle, then ends with the
            // unit value.
            19 -> {
                val request = first as LaunchRequest?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val host = second as LauncherHost
                    // As in kind 17, first is cleared once read, so the request is not kept alive
                    // by this task while it is suspended.
                    first = null
                    started = true
                    if (host.handle(request, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Runs the drag block through Coroutines.scoped inside a MutateBlock that combines the
            // controller's mutator, its drag scope and UserInput priority.
            20 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = first as DragController
                    val mutator = controller.mutator
                    val dragScope = controller.dragScope
                    val priority = MutationPriority.UserInput
                    val block = second as DragBlock
                    started = true
                    if (Coroutines.scoped(MutateBlock(priority, mutator, block, dragScope, null), this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Collects the distinct values picked from the activity's view-model state by
            // StateSelector into a SelectionCollector that holds the captured set.
            21 -> {
                val activity = first as EditActivity
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val companion = EditActivity.Companion
                    val state = activity.viewModel().state
                    val flow = CommonOps.distinctFlow(StateSelector(state, 1))
                    val collector = SelectionCollector(second as LinkedHashSet<*>, activity)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Stores the source's current value in a ValueRef, then runs a SuspendStep for each
            // distinct selected state. DroppingFlow(flow, 1) skips the first emission. The ref and
            // the activity are shared with every step.
            22 -> {
                val activity = second as EditActivity
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ref = ValueRef()
                    ref.element = (first as ValueSource).current()
                    val companion = EditActivity.Companion
                    val state = activity.viewModel().state
                    val flow = CommonOps.distinctFlow(StateSelector(state, 6))
                    val dropped = DroppingFlow(flow, 1)
                    val step = SuspendStep(ref, activity, null, 22)
                    started = true
                    if (ScopeOps.collectEach(dropped, step, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Removes the replaced project from the store. Any Exception from the call or from the
            // resumed result is logged as a warning and swallowed, so the body still ends with the
            // unit value. CancellationException is rethrown first, so cancellation still
            // propagates.
            23 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (e: Exception) {
                        Log.w("VidTrim.Edit", "Couldn't clean up the replaced project", e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val store = first as ProjectStore
                        // The holder's element is passed to remove as is, including when it is
                        // null.
                        val project = (second as ProjectHolder).element as Project?
                        started = true
                        if (store.remove(project, this) === suspended) {
                            return suspended
                        }
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (e: Exception) {
                        Log.w("VidTrim.Edit", "Couldn't clean up the replaced project", e)
                    }
                }
                return UnitResult.VALUE
            }
            // Runs a QueryBlock for the name through Queries.execute on the store's database
            // handle, and returns the query's result unchanged.
            24 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var value = result
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val store = first as ProjectStore
                    val name = second as String
                    started = true
                    value = Queries.execute(this, store.database.handle, true, false, QueryBlock(name, 24))
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Returns whatever store.update produces for the captured update. On resumption it
            // returns the delivered value instead.
            25 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var value = result
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val store = first as ProjectStore
                    val update = second as ProjectUpdate
                    started = true
                    value = store.update(update, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Copies the given URI through a CopyTask on the IO dispatcher, then acts on the Uri
            // it yields. A null result launches a SuspendStep tagged notSupportedDialog in the
            // entry's scope, wrapping an EntryAction. A non-null result marks the entry handled
            // and opens it with a one-element list.
            26 -> {
                val done = UnitResult.VALUE
                val entry = first as ExternalEntry
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var value = result
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val dispatcher = DispatcherHolder.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val task = CopyTask(entry, second as Uri, null, 0)
                    started = true
                    // switchTo returns either the copied Uri or the marker. On resumption the same
                    // Uri arrives as result, and value already holds it, so both paths meet below.
                    value = Contexts.switchTo(io, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val uri = value as Uri?
                if (uri == null) {
                    val action = EntryAction(entry, 3)
                    // The follow-up is launched in the entry's own scope rather than awaited here,
                    // so this body returns the unit value straight away.
                    Contexts.launchIn(ScopeOps.scopeOf(entry), null, null, SuspendStep(entry, "notSupportedDialog", action, null, 19), 3)
                } else {
                    // handled is set before the launcher opens the copy.
                    entry.handled = true
                    val registry = LaunchRegistry.INSTANCE
                    Launcher.open(entry, Singletons.listOf(uri))
                }
                return done
            }
            // Writes the animator's four inset values and then starts it. The body returns the
            // unit value whatever animate produces.
            27 -> {
                val done = UnitResult.VALUE
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animator = first as InsetAnimator
                    started = true
                    // These values are written after started is set but before animate is called,
                    // so they are in place for the animation.
                    animator.start = 6.0f
                    animator.top = 6.0f
                    animator.end = 8.0f
                    animator.bottom = 6.0f
                    val animated = animator.animate(this)
                    if ((if (animated !== suspended) done else animated) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Animates the inset animator to the captured target, and ends with the unit value.
            28 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animator = first as InsetAnimator
                    val target = second as InsetTarget
                    started = true
                    if (animator.animateTo(target, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            else -> {
                val storage = first as EditableStorage
                val editing = storage.inEdit
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var value = result
                if (started) {
                    if (!started) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Compared with areEqual rather than unboxed, so a flag that was never set and
                    // reads null counts as not editing.
                    val current = editing.get()
                    val inside = true
                    // Nested edits on the same thread are refused.
                    if (Equality.areEqual(current, inside)) {
                        Errors.fail("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editing.set(inside)
                    try {
                        val store = storage.store
                        val block = EditBlock(second as SuspendBlock, null)
                        started = true
                        // The captured block is wrapped in EditBlock and then UpdateStep before
                        // being passed to updateData. If this call suspends, inEdit stays true
                        // until the body is resumed and reaches one of the resets.
                        value = store.updateData(UpdateStep(block, null, 13), this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // The cast sits inside try so that a result of the wrong type also clears inEdit
                // before the ClassCastException escapes.
                val preferences = try {
                    value as PreferenceSet?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // This reset covers the normal path, whether updateData finished at once or the
                // body was resumed.
                editing.set(false)
                return preferences
            }
        }
    }
}
