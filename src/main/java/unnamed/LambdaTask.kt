/*
 * Runs thirty small suspendable actions for the video editor, its sheets, gestures and dialogs
 * through one class, with boundTo picking the action and val0, val1 and val2 holding what the
 * action captured. A caller builds a template instance with one of the constructors, then invoke
 * asks create for a fresh copy that also holds the call's argument, and runs invokeSuspend on that
 * copy with a unit result. invokeSuspend works as a resumable state machine: on first entry
 * simulatedRes is false, it is set to true just before a suspending call, and a
 * COROUTINE_SUSPENDED return is passed straight up. When the call later finishes, invokeSuspend is
 * entered again with the result and takes the simulatedRes branch, which rethrows a failed result
 * and then runs the finishing steps. Fields that the finishing steps need are kept in val0 or val1
 * across the suspension, and fields they do not need are nulled first.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend blocks of the editor and its sheets; [boundTo] selects the block,
 * [simulatedRes] marks that the block is being resumed after a suspension.
 */
class LambdaTask private constructor(
    val boundTo: Byte,
    var val0: Any?,
    var val1: Any?,
    val val2: Any?,
    var simulatedRes: Boolean,
    completion: TaskContinuation?
) : SuspendBlock(2, completion), BinaryFunction {

    /**
     * Builds the kind 29 task handled by the else branches: val0 holds the application, val1 the
     * path, val2 the type, and parse is stored in simulatedRes, where it acts as a plain flag and
     * not as a resume marker.
     */
    constructor(
        application: Application,
        path: String,
        type: String,
        parse: Boolean,
        completion: TaskContinuation?
    ) : this(29, application, path, type, parse, completion)

    /**
     * Builds kind 15 with the handler in val0, the block in val1 and the token in val2; the tag is
     * not stored, and create passes null for it again.
     */
    constructor(
        handler: InputHandler,
        tag: ConstructorTag?,
        block: BinaryFunction,
        token: InputToken,
        completion: TaskContinuation?
    ) : this(15, handler, block, token, false, completion)

    /**
     * Builds kind 16 with val0 left null, because create later puts the invoke argument (the task
     * scope) there; val1 holds the handler and val2 the block.
     */
    constructor(
        handler: InputHandler,
        block: BinaryFunction,
        tag: ConstructorTag?,
        completion: TaskContinuation?
    ) : this(16, null, handler, block, false, completion)

    /**
     * Builds kind 23 with the activity in val2; val1 is empty here and create fills it with the
     * ValuePair passed to invoke.
     */
    constructor(activity: EditActivity, completion: TaskContinuation?) :
        this(23, null, null, activity, false, completion)

    /**
     * Two-value form for any kind: val0 stays null so that create can store the per-call argument
     * there, as it does for kinds 2, 3, 4, 8, 17 and 22.
     */
    constructor(first: Any?, second: Any?, completion: TaskContinuation?, kind: Byte) :
        this(kind, null, first, second, false, completion)

    /**
     * Three-value form for any kind, filling val0, val1 and val2 in order with simulatedRes
     * starting false.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: TaskContinuation?, kind: Byte) :
        this(kind, first, second, third, false, completion)

    /**
     * Builds kind 9; the items go to val0, the sheet to val1, the state to val2, and flag is kept
     * in simulatedRes as a plain condition that invokeSuspend reads.
     */
    constructor(
        items: List<*>?,
        flag: Boolean,
        sheet: SheetViewModel,
        state: MutableValue,
        completion: TaskContinuation?
    ) : this(9, items, sheet, state, flag, completion)

    /**
     * Kind 27: runs the path job for val0 and then writes a copied EditorState into the editor's
     * stateCell, suspending at most once. A null path returns unit at once and leaves the editor
     * state as it is.
     */
    private fun finishPathJob(simRes: Any?): Any? {
        val unit: Any? = UnitResult.VALUE
        // Resumed after PathJob.runDefault suspended: only a failed result has to be rethrown
        // before the state update below.
        if (simulatedRes) {
            ResultChecks.throwOnFailure(simRes)
        } else {
            ResultChecks.throwOnFailure(simRes)
            val path = val0 as String? ?: return unit
            val job = val1 as PathJob
            // Set before the call so that, if the job suspends, the next entry goes to the resume
            // branch and does not start the job again.
            simulatedRes = true
            // this is passed as the continuation, so a suspended job later calls back into
            // invokeSuspend with its result.
            val outcome = PathJob.runDefault(job, path, null, null, this, 14)
            if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        // Reached on both paths, either right after a job that did not suspend or after resuming,
        // so the state update runs once per completed job.
        val cell = (val2 as EditorViewModel).stateCell
        // The new state is built from the current cell value with copyWith and stored through
        // updateState.
        cell.updateState(null,
                EditorState.copyWith(cell.value as EditorState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null,
                null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null,
                null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false,
                false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null,
                null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, 1073741823, -1))
        return unit
    }

    /**
     * Runs one call: create makes a fresh task that carries the argument p1 and the continuation
     * p2, and that task starts with a unit result. The casts only check the argument type; each
     * branch still calls invokeSuspend on the new copy.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any? = UnitResult.VALUE
        return when (boundTo.toInt()) {
            // Gesture kind: the GesturePoint becomes val0 of the new task.
            3 -> (create(p2 as TaskContinuation?, p1 as GesturePoint?) as LambdaTask).invokeSuspend(unit)
            // Kinds 4 and 23 both take a ValuePair; create puts it in val0 for kind 4 and in val1
            // for kind 23.
            4, 23 -> (create(p2 as TaskContinuation?, p1 as ValuePair?) as LambdaTask).invokeSuspend(unit)
            // Kind 9 always returns unit here, which matches its invokeSuspend branch because that
            // branch never suspends.
            9 -> {
                (create(p2 as TaskContinuation?, p1 as TaskScope?) as LambdaTask).invokeSuspend(unit)
                unit
            }
            // Drag kind: the DragEvent becomes val0 of the new task.
            17 -> (create(p2 as TaskContinuation?, p1 as DragEvent?) as LambdaTask).invokeSuspend(unit)
            // Preview kind: the PreviewSettings become val0, and invokeSuspend compares them with
            // the last recorded settings.
            22 -> (create(p2 as TaskContinuation?, p1 as PreviewSettings?) as LambdaTask).invokeSuspend(unit)
            else -> (create(p2 as TaskContinuation?, p1 as TaskScope?) as LambdaTask).invokeSuspend(unit)
        }
    }

    /**
     * Makes a fresh copy of this template for one run. Captured values are copied by kind,
     * simulatedRes starts false so the copy enters at the start of its action, and for kinds that
     * take an argument the value is stored after construction. Kinds 9 and 29 copy simulatedRes
     * because there it is a configuration flag.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        return when (boundTo.toInt()) {
            0 -> LambdaTask(val0 as Sender, val1 as Message, val2 as Completion?, completion, 0)
            1 -> LambdaTask(val0 as BinaryFunction, val1, val2 as TaskScope, completion, 1)
            2 -> {
                // The provider and block move into val1 and val2 so that val0 is free for the task
                // scope given as value.
                val task = LambdaTask(val1 as Provider, val2 as BinaryFunction, completion, 2)
                task.val0 = value
                task
            }
            3 -> {
                val task = LambdaTask(val1 as Function3Block, val2 as GestureNode, completion, 3)
                task.val0 = value
                task
            }
            4 -> {
                val task = LambdaTask(val1 as Function4Block, val2 as GestureNode, completion, 4)
                task.val0 = value
                task
            }
            5 -> LambdaTask(val0 as AnimationHost, val1, val2 as MotionSpec, completion, 5)
            6 -> LambdaTask(val0 as PressTracker, val1 as MutableValue, val2 as InputLock, completion, 6)
            7 -> LambdaTask(val0 as ViewportNode, val1 as LayoutBounds, val2 as CapturedLambda, completion, 7)
            8 -> {
                val task = LambdaTask(val1 as ValueCollector, val2 as ChannelSource, completion, 8)
                task.val0 = value
                task
            }
            // Kind 9 copies the flag from simulatedRes into the new task through the flag
            // parameter.
            9 -> LambdaTask(val0 as List<*>?, simulatedRes, val1 as SheetViewModel, val2 as MutableValue, completion)
            10 -> LambdaTask(val0 as ScrollInfo, val1 as MutableValue, val2 as AnimatedValue, completion, 10)
            11 -> LambdaTask(val0 as SheetController, val1 as SheetViewModel, val2 as ArrayList<*>, completion, 11)
            12 -> LambdaTask(val0 as SheetViewModel, val1 as Application, val2 as String, completion, 12)
            13 -> LambdaTask(val0 as SheetController, val1 as SheetViewModel, val2 as String, completion, 13)
            // Only the view and target move over; val0 stays null until invokeSuspend stores the
            // target in it before capturing a frame.
            14 -> LambdaTask(val1 as SurfaceView?, val2 as MutableValue, completion, 14)
            15 -> LambdaTask(val0 as InputHandler, null, val1 as BinaryFunction, val2 as InputToken, completion)
            16 -> {
                // Kind 16 gets its scope from value through val0, which the constructor leaves
                // null.
                val task = LambdaTask(val1 as InputHandler, val2 as BinaryFunction, null, completion)
                task.val0 = value
                task
            }
            17 -> {
                val task = LambdaTask(val1 as DragController, val2 as BinaryFunction, completion, 17)
                task.val0 = value
                task
            }
            18 -> LambdaTask(val0 as DragController, val1 as MutationPriority, val2 as BinaryFunction, completion, 18)
            19 -> LambdaTask(val0 as HostActivity, val1 as String, val2 as Provider, completion, 19)
            20 -> LambdaTask(val0 as List<*>, val1 as EditActivity, val2 as Context, completion, 20)
            21 -> LambdaTask(val0 as EditActivity, val1 as String, val2 as LinkedHashSet<*>, completion, 21)
            22 -> {
                val task = LambdaTask(val1 as ValueRef, val2 as EditActivity, completion, 22)
                task.val0 = value
                task
            }
            23 -> {
                // The activity stays in val2, and the ValuePair argument goes to val1 because val0
                // later holds the view model across the waveform suspension.
                val task = LambdaTask(val2 as EditActivity, completion)
                task.val1 = value
                task
            }
            24 -> LambdaTask(val1 as EditActivity, val2 as String, completion, 24)
            25 -> LambdaTask(val1 as EditActivity, val2 as String, completion, 25)
            26 -> LambdaTask(val0 as MutableValue, val1 as MutableValue, val2 as MutableValue, completion, 26)
            27 -> LambdaTask(val0 as String?, val1 as PathJob, val2 as EditorViewModel, completion, 27)
            28 -> LambdaTask(val0 as ExportRunner, val1 as ValuePair, val2 as EditorViewModel, completion, 28)
            else -> LambdaTask(val0 as Application, val1 as String, val2 as String, simulatedRes, completion)
        }
    }

    /**
     * Advances the action selected by boundTo. simRes is the result of the suspending call being
     * resumed, or unit on first entry, and ResultChecks.throwOnFailure rethrows it when it holds a
     * failure. The method returns either COROUTINE_SUSPENDED or the action's final value.
     */
    override fun invokeSuspend(simRes: Any?): Any? {
        val unit: Any? = UnitResult.VALUE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (boundTo.toInt()) {
            0 -> {
                // Kind 0: send the message through the sender, then signal the optional
                // completion, whether the send finished at once or after resuming.
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val sender = val0 as Sender
                    val message = val1 as Message
                    simulatedRes = true
                    if (sender.send(message, this) === suspended) {
                        return suspended
                    }
                }
                (val2 as Completion?)?.complete()
                unit
            }
            // Kind 1: invoke the block with its argument, then cancel the captured scope with a
            // StopSignal. A normal finish still cancels the scope; an exception from the block
            // skips the cancellation.
            1 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val block = val0 as BinaryFunction
                    val argument = val1
                    simulatedRes = true
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                ScopeOps.cancelScope(val2 as TaskScope, StopSignal())
                unit
            }
            2 -> {
                // Kind 2: the scope is read before val0 is cleared, because the collector needs it
                // and the field is not needed after the suspension.
                val scope = val0 as TaskScope?
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val ref = ValueRef()
                    // Builds a stream from the provider, and the collector passes each value,
                    // together with the ValueRef and scope, to the block.
                    val stream = androidx.compose.runtime.e.j(val1 as Provider)
                    val collector = StreamCollector(ref, scope, val2 as BinaryFunction, 0)
                    // Cleared before suspending so the task does not hold the scope while it
                    // waits.
                    val0 = null
                    simulatedRes = true
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            3 -> {
                // Kind 3: the gesture block receives the node's handler and the point; the point
                // is read before val0 is cleared.
                val point = val0 as GesturePoint?
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val block = val1 as Function3Block
                    val handler = (val2 as GestureNode).handler as GestureHandler
                    val0 = null
                    simulatedRes = true
                    if (block.invoke(handler, point, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            4 -> {
                // Kind 4: like kind 3, but the ValuePair is split so the block receives the point
                // and a second value.
                val pair = val0 as ValuePair?
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val point = pair!!.first as GesturePoint?
                    val second = pair.second
                    val block = val1 as Function4Block
                    val handler = (val2 as GestureNode).handler as GestureHandler
                    val0 = null
                    simulatedRes = true
                    if (block.invoke(handler, point, second, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 5: animates the host's animatable toward the target in val1 using the motion
            // spec, then finishes.
            5 -> {
                val host = val0 as AnimationHost
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val animatable = host.animatable
                    val target = val1
                    val spec = val2 as MotionSpec
                    simulatedRes = true
                    if (AnimatedValue.animateTo(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 6: blocks user input while the press tracker is active. locked is a shared
            // MutableValue, so it can still be true from an earlier run.
            6 -> {
                val tracker = val0 as PressTracker
                val lock = val2 as InputLock
                val locked = val1 as MutableValue
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    // When the tracker is not active no lock is taken, and the check below can
                    // still release a lock left by an earlier run.
                    if (tracker.isActive()) {
                        locked.value = true
                        simulatedRes = true
                        // Acquiring with PreventUserInput may suspend until the lock is granted.
                        if (lock.acquire(MutationPriority.PreventUserInput, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Releases only when all three hold. For example, if the press ended while waiting
                // for the lock, locked is true, the lock is held and the tracker is inactive, so
                // it is released right away; if the press is still active, the lock stays held.
                if ((locked.value as Boolean) && lock.isHeld() && !tracker.isActive()) {
                    locked.value = false
                    lock.release()
                }
                unit
            }
            // Kind 7: sends a ViewportRequest built from the node, the bounds and the lambda to
            // the node's responder and waits for it to be handled.
            7 -> {
                val node = val0 as ViewportNode
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val responder = node.responder
                    val request = ViewportRequest(node, val1 as LayoutBounds, val2 as CapturedLambda)
                    simulatedRes = true
                    if (responder.perform(request, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 8: turns the channel source into a channel in the task scope and emits all of
            // its values into the collector.
            8 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val scope = val0 as TaskScope
                    val collector = val1 as ValueCollector
                    val source = (val2 as ChannelSource).produceIn(scope)
                    simulatedRes = true
                    if (FlowOps.emitAll(collector, source, true, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 9 never suspends, so it only checks simRes. Here simulatedRes is the flag from
            // the constructor: the selection is refreshed only when items were given, the flag is
            // true and the sheet state has a selection.
            9 -> {
                ResultChecks.throwOnFailure(simRes)
                if ((val0 as List<*>?) != null && simulatedRes
                        && ((val2 as MutableValue).value as SheetState).selection != null) {
                    SheetViewModel.refreshSelection(val1 as SheetViewModel)
                }
                unit
            }
            // Kind 10: collectLatest runs AnimateStep for each value of the stream built from the
            // scroll info and state. A new value cancels a step that is still running.
            10 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val info = val0 as ScrollInfo
                    val state = val1 as MutableValue
                    val stream = androidx.compose.runtime.e.j(CapturedLambda(info, state, 23))
                    val step = AnimateStep(val2 as AnimatedValue, null)
                    simulatedRes = true
                    if (StreamOps.collectLatest(stream, step, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 11: hides the sheet first, then adds the new items to the current ones and
            // reloads.
            11 -> {
                val sheet = val1 as SheetViewModel
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val controller = val0 as SheetController
                    simulatedRes = true
                    if (controller.hide(this) === suspended) {
                        return suspended
                    }
                }
                // A null item list is replaced by NoItems.INSTANCE, so the addition below always
                // has a left side.
                val items = (sheet.state.value as SheetState).items
                // The combined list passes through CollectionOps.toLinkedSet and toList before
                // setItems. For example, current [a, b] plus new [b, c] gives the set-based list
                // of a, b and c.
                SheetViewModel.setItems(sheet, CollectionOps.toList(CollectionOps.toLinkedSet(
                        CollectionOps.plus(items ?: NoItems.INSTANCE, val2 as ArrayList<*>))))
                // Runs after setItems so that the reload sees the merged list.
                sheet.reload()
                unit
            }
            // Kind 12: runs IoTask for the application and string on the IO dispatcher, then
            // reloads the sheet once that work is done.
            12 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val task = IoTask(val1 as Application, val2 as String, null, 11)
                    simulatedRes = true
                    if (TaskOps.runOn(IoDispatcher.INSTANCE, task, this) === suspended) {
                        return suspended
                    }
                }
                (val0 as SheetViewModel).reload()
                unit
            }
            // Kind 13: hides the sheet, then records the new sheet name in the saved state and in
            // the sheet state.
            13 -> {
                val sheetName = val2 as String
                val sheet = val1 as SheetViewModel
                // The saved state is read up front so that the same handle is used after resuming.
                val saved = sheet.savedState
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val controller = val0 as SheetController
                    simulatedRes = true
                    if (controller.hide(this) === suspended) {
                        return suspended
                    }
                }
                saved.set("sheet", sheetName)
                saved.set("sheetFull", false)
                val cell = sheet.state
                // Compare-and-set loop: if another writer changed the state between the read and
                // the swap, the copy is rebuilt from the newer value and tried again, so no
                // concurrent update is lost.
                while (true) {
                    val current = cell.value
                    if (cell.compareAndSet(current,
                            SheetState.copyWith(current as SheetState, null, false, null, null, null, false, 0, null, null, 0, null, false,
                            null, null, null, null, sheetName, false, null, null, false, false, null, null, false, null,
                            sheetName, null, 402259967))) {
                        break
                    }
                }
                // Reloads only after the state swap has succeeded.
                sheet.reload()
                unit
            }
            // Kind 14: stores a captured frame of the surface view in the target value, or null
            // when capture is not supported or there is no view.
            14 -> {
                var bitmap: Bitmap? = null
                val target: MutableValue
                if (simulatedRes) {
                    // After resuming, the target comes from val0, where it was stored before the
                    // capture suspended.
                    target = val0 as MutableValue
                    ResultChecks.throwOnFailure(simRes)
                    // The resumed result is the captured bitmap, which may be null.
                    bitmap = simRes as Bitmap?
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    target = val2 as MutableValue
                    if (FrameGrabber.supported) {
                        val view = val1 as SurfaceView?
                        if (view != null) {
                            // The target is kept in val0 for the resume branch.
                            val0 = target
                            simulatedRes = true
                            val captured = FrameGrabber.capture(view, this)
                            if (captured === suspended) {
                                return suspended
                            }
                            bitmap = captured as Bitmap?
                        }
                    }
                }
                // Always runs, so a skipped capture sets the value to null.
                target.value = bitmap
                unit
            }
            // Kind 15: the ScopedJob's result is returned directly. That result is either the
            // value or COROUTINE_SUSPENDED, and after resuming, simRes is that value.
            15 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                    simRes
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val job = ScopedJob(val1 as BinaryFunction, val2 as InputToken, null, 4)
                    simulatedRes = true
                    ScopeRunner.run(job, this)
                }
            }
            // Kind 16: queues the block as a call on the handler's channel and waits for its
            // result. The resume branch returns the value that the queued call delivered.
            16 -> {
                val handler = val1 as InputHandler
                val scope = val0 as TaskScope?
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                    return simRes
                }
                ResultChecks.throwOnFailure(simRes)
                // Created before the send so that the queued call and the waiting task share the
                // same result object.
                val pending = Results.pending()
                val block = val2 as BinaryFunction
                // The current element goes with the call, and an InputToken is replaced by a
                // TokenElement built from its value.
                val element = handler.host.currentElement()
                val wrapped = if (element is InputToken) TokenElement(element.value) else element
                val call = QueuedCall(block, pending, wrapped, scope!!.scopeContext(), null)
                val queue = handler.queue
                // trySend does not suspend; its outcome is closed, failed or sent.
                val sent = (queue.channel as CallChannel).trySend(call)
                if (sent is ClosedOutcome) {
                    // A closed channel rethrows its cause, or a ChannelClosedException when it
                    // closed without one.
                    throw sent.cause ?: ChannelClosedException("Channel was closed normally")
                }
                if (sent !is FailedOutcome) {
                    // The first queued call starts the job that drains the queue
                    if (((queue.counter as CounterBox).count as AtomicInteger).getAndIncrement() == 0) {
                        TaskOps.launchIn(queue.scope as JobScope, null, null, DrainJob(queue, null, 11), 3)
                    }
                    // The scope is cleared before suspending, because the resume branch only
                    // returns the result.
                    val0 = null
                    simulatedRes = true
                    // Suspends until the drain job completes pending; when the result is already
                    // there, it is returned right away.
                    return pending.await(this)
                } else {
                    Checks.fail("Check failed.")
                }
                null
            }
            // Kind 17: keeps the controller's dragging value true while the drag block runs and
            // resets it to false on a normal end, on a failed resume and on an exception thrown by
            // the block.
            17 -> {
                val dragging = (val1 as DragController).dragging
                val event = val0 as DragEvent?
                if (simulatedRes) {
                    try {
                        ResultChecks.throwOnFailure(simRes)
                    } catch (e: Throwable) {
                        dragging.value = false
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    dragging.value = true
                    try {
                        val block = val2 as BinaryFunction
                        // The event was read into a local first, so val0 can be cleared before the
                        // block suspends.
                        val0 = null
                        simulatedRes = true
                        if (block.invoke(event, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        dragging.value = false
                        throw e
                    }
                }
                dragging.value = false
                unit
            }
            // Kind 18: wraps the block in a kind 17 task so dragging is tracked, then runs it as a
            // DragSession with the given priority, dragger and scope.
            18 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val controller = val0 as DragController
                    val dragger = controller.dragger
                    val dragScope = controller.scope
                    val priority = val1 as MutationPriority
                    val task = LambdaTask(controller, val2 as BinaryFunction, null, 17)
                    simulatedRes = true
                    if (ScopeOps.runScoped(DragSession(priority, dragger, task, dragScope, null), this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 19: shows a dialog fragment under the tag once the host's lifecycle reaches
            // RESUMED. It shows it at once when possible and otherwise waits.
            19 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val host = val0 as HostActivity
                    val tag = val1 as String
                    val factory = val2 as Provider
                    val tracker = host.lifecycleTracker
                    val dispatcher = MainDispatchers.INSTANCE.immediate
                    // The fast path runs only when the immediate main dispatcher needs no
                    // dispatch, so the lifecycle is read on the main thread.
                    val needsDispatch = dispatcher.isDispatchNeeded(context)
                    val target = LifecycleStage.RESUMED
                    if (!needsDispatch) {
                        val stage = tracker.stage
                        if (stage == LifecycleStage.DESTROYED) {
                            // A destroyed lifecycle can never reach RESUMED, so waiting would
                            // never end and the call fails instead.
                            throw LifecycleDestroyedException(null, 1)
                        }
                        if (stage.compareTo(target) >= 0) {
                            // Already resumed: show the dialog right away unless it is shown
                            val fragments = host.dialogFragments()
                            if (!fragments.M() && fragments.C(tag) == null) {
                                (factory.provide() as DialogScreen).show(fragments, tag)
                            }
                            return unit
                        }
                    }
                    // Slow path: ShowDialogTask runs once the tracker reaches RESUMED, dispatched
                    // when needed.
                    val task = ShowDialogTask(host, tag, factory)
                    simulatedRes = true
                    if (LifecycleAwait.whenStage(tracker, target, needsDispatch, dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Kind 20: checks the URIs on the IO dispatcher, then adds a track for each URI and
            // starts one import or load job for it.
            20 -> {
                val activity = val1 as EditActivity
                val uris = val0 as List<*>
                val found: Any?
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                    found = simRes
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val job = IoJob(uris, activity, val2 as Context, null, 0)
                    simulatedRes = true
                    // IoJob returns the set of URIs that are available; the resume branch receives
                    // that same set through simRes.
                    found = TaskOps.runOn(IoDispatcher.INSTANCE, job, this)
                    if (found === suspended) {
                        return suspended
                    }
                }
                val available = found as Set<*>
                // Each TrackUpdate receives the index made for the previous URI, null for the
                // first, so tracks can be placed one after another.
                var previousIndex: Int? = null
                for (item in uris) {
                    val uri = item as Uri
                    val viewModel = activity.viewModel()
                    // Same value for every URI: true only when every URI in the list is in the
                    // available set.
                    val allAvailable = available.size == uris.size
                    val index = IntHolder()
                    // applyUpdate writes the new track's index into the IntHolder, which is then
                    // passed to the job for this URI.
                    EditorViewModel.applyUpdate(viewModel, TrackUpdate(index, viewModel, allAvailable, previousIndex), 3)
                    val i = index.value
                    previousIndex = i
                    // Available URIs get an ImportTask, and the others get a LoadTask that also
                    // receives a main-thread Handler and the activity's pending imports. Both are
                    // launched in the editor view model's scope, so this method does not wait for
                    // them.
                    if (available.contains(uri)) {
                        val editor = activity.viewModel()
                        val applicationContext = activity.applicationContext
                        TaskOps.launchIn(ViewModelScopes.of(editor), null, null,
                                ImportTask(uri, editor, i, applicationContext, null), 3)
                    } else {
                        val editor = activity.viewModel()
                        val applicationContext = activity.applicationContext
                        val handler = Handler(Looper.getMainLooper())
                        val pendingImports = activity.pendingImports()
                        TaskOps.launchIn(ViewModelScopes.of(editor), null, null,
                                LoadTask(uri, editor, applicationContext, i, pendingImports, handler, activity, null), 3)
                    }
                }
                unit
            }
            // Kind 21: checks the path on the IO dispatcher and marks the file ready or not ready
            // in the view model. The path is removed from the pending set in every outcome,
            // including failures, so a failed check does not leave it pending.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = val2 as LinkedHashSet<String>
                val activity = val0 as EditActivity
                val path = val1 as String
                var found: Any? = null
                if (simulatedRes) {
                    try {
                        ResultChecks.throwOnFailure(simRes)
                        found = simRes
                    } catch (e: Throwable) {
                        pending.remove(path)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    try {
                        val job = IoJob(activity, path, null, 2)
                        simulatedRes = true
                        // IoJob yields a Uri or null; the resume branch gets the same value
                        // through simRes.
                        found = TaskOps.runOn(IoDispatcher.INSTANCE, job, this)
                        if (found === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        pending.remove(path)
                        throw e
                    }
                }
                try {
                    val uri = found as Uri?
                    activity.viewModel().setFileReady(path, uri != null)
                } catch (e: Throwable) {
                    pending.remove(path)
                    throw e
                }
                pending.remove(path)
                unit
            }
            // Kind 22: applies preview settings to the player, with a 300 ms delay for changed
            // settings. last holds the settings that were applied last.
            22 -> {
                val activity = val2 as EditActivity
                val last = val1 as ValueRef
                val settings = val0 as PreviewSettings
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    // A source change only records the new settings and returns, without applying
                    // effects or waiting.
                    if (settings.source != (last.element as PreviewSettings).source) {
                        last.element = settings
                        return unit
                    }
                    val previous = last.element as PreviewSettings
                    var unchanged = false
                    // unchanged becomes true only when every nested comparison passes; in that
                    // case the settings are applied without the delay.
                    if (settings.width == previous.width && settings.height == previous.height
                            && settings.filters == previous.filters && settings.overlay == previous.overlay
                            && settings.texts == previous.texts && settings.stickers == previous.stickers) {
                        if (settings.rotation != previous.rotation || settings.crop == previous.crop) {
                            if (settings.mirrored != previous.mirrored || settings.background == previous.background) {
                                if (settings.speed == previous.speed && settings.quality == previous.quality
                                        && settings.audio == previous.audio) {
                                    unchanged = true
                                }
                            }
                        }
                    }
                    // Changed settings are applied after a short debounce
                    if (!unchanged) {
                        // The settings are kept in val0 so they can be recorded and applied after
                        // the delay.
                        val0 = settings
                        simulatedRes = true
                        if (Delays.delay(300L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Recorded before applying, so the next run compares against these settings.
                last.element = settings
                val state = activity.viewModel().uiState.flow.value as EditorState
                // Nothing is applied while the editor state reports busy.
                if (!state.isBusy()) {
                    val playerView = activity.playerView
                    if (playerView != null) {
                        val effects = state.effects()
                        // The effect chain is built from the current state's effects and applied
                        // together with the playback parameters, trim bounds, rotation and speed.
                        playerView.applyEffects(
                                EffectChain.build(EffectFactory.create(effects.mode, effects.enabled, effects.inverted,
                                        effects.filter, effects.intensity, effects.overlay, effects.color, 16),
                                        effects.level, effects.layers, effects.extras, true),
                                activity.playbackParams(state), state.trimRange().bounds, state.rotation,
                                state.playbackSpeed())
                    }
                    // Keeps the playhead inside the trim: when a ready player is past the trim
                    // end, it seeks back to the end.
                    if (activity.playerReady && state.hasTrim() && activity.playheadMs > state.trimEnd()) {
                        activity.seekPreview(state.trimEnd())
                    }
                }
                unit
            }
            // Kind 23: a null pair stops the soundtrack preview and restores normal playback, and
            // a pair starts the soundtrack preview and loads its waveform once.
            23 -> {
                val activity = val2 as EditActivity
                val pair = val1 as ValuePair?
                val viewModel: EditorViewModel
                val samples: Any?
                if (simulatedRes) {
                    viewModel = val0 as EditorViewModel
                    ResultChecks.throwOnFailure(simRes)
                    samples = simRes
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    activity.stopSoundtrack()
                    if (pair == null) {
                        // Restores full volume; when the player is ready, it pauses and seeks back
                        // to the current playhead.
                        activity.playerView?.player?.setVolume(1.0f)
                        if (activity.playerReady) {
                            activity.playerView!!.engine?.setPlayWhenReady(false)
                            activity.playerView!!.seekTo(activity.playheadMs)
                        }
                        return unit
                    }
                    // Pauses and mutes the video so that only the soundtrack is heard, and stops
                    // editor playback at the soundtrack offset, or at 0 when there is none.
                    activity.pausePreview()
                    activity.playerView?.player?.setVolume(0.0f)
                    val editor = activity.viewModel()
                    val soundtrack = (activity.viewModel().uiState.flow.value as EditorState).soundtrack()
                    editor.setPlayback(false, soundtrack?.offsetMs ?: 0L)
                    activity.setPlaying(false, (activity.viewModel().position.flow.value as Number).toLong())
                    // The waveform is extracted only once; when one is already in the state, the
                    // method stops here.
                    if ((activity.viewModel().uiState.flow.value as EditorState).waveform != null) {
                        return unit
                    }
                    viewModel = activity.viewModel()
                    val path = pair.first as String
                    val length = (pair.second as Number).toLong()
                    // The pair is no longer needed after this point, and the view model is kept in
                    // val0 for the resume branch.
                    val1 = null
                    val0 = viewModel
                    simulatedRes = true
                    // Extracts samples for the path from 0 to the given length, with this task as
                    // the continuation.
                    samples = WaveformExtractor.INSTANCE.extract(activity, path, 0L, length, 72, this)
                    if (samples === suspended) {
                        return suspended
                    }
                }
                // The extracted samples, possibly null, are stored in a copy of the editor state.
                val waveform = samples as FloatArray?
                val cell = viewModel.stateCell
                cell.updateState(null,
                        EditorState.copyWith(cell.value as EditorState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null,
                        0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false,
                        false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                        false, null, null, null, 0.0f, false, false, false, false, false, null, false, null,
                        null, null, null, waveform, 0L, false, null, null, null, null, 0, null, null, false, false,
                        0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, false, null, null, null, null, 0, false, -1, -33554433,
                        -1))
                unit
            }
            // Kind 24: probes the audio of the path on the IO dispatcher and stores the number it
            // returns in the activity.
            24 -> {
                val activity: EditActivity
                val probed: Any?
                if (simulatedRes) {
                    activity = val0 as EditActivity
                    ResultChecks.throwOnFailure(simRes)
                    probed = simRes
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    activity = val1 as EditActivity
                    val job = ProbeJob(activity, val2 as String, null, 5)
                    // The activity is kept in val0 because the resume branch reads it from there.
                    val0 = activity
                    simulatedRes = true
                    probed = TaskOps.runOn(IoDispatcher.INSTANCE, job, this)
                    if (probed === suspended) {
                        return suspended
                    }
                }
                activity.audioProbeResult = (probed as Number).toInt()
                unit
            }
            // Kind 25: prepares a new MediaPlayer on the IO dispatcher and starts the soundtrack
            // with it; on failure, it releases the player and shows an error.
            25 -> {
                val activity = val1 as EditActivity
                val player: MediaPlayer
                var failure: Exception? = null
                if (simulatedRes) {
                    // After resuming, the player comes from val0, where it was stored before the
                    // IO job could suspend.
                    player = val0 as MediaPlayer
                    try {
                        ResultChecks.throwOnFailure(simRes)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    player = MediaPlayer()
                    try {
                        val job = IoJob(val2 as String, player, activity, null, 7, false)
                        // Stored before the call so the same player can be released or started
                        // after resuming.
                        val0 = player
                        simulatedRes = true
                        if (TaskOps.runOn(IoDispatcher.INSTANCE, job, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // The player is released on any captured failure, even before a cancellation
                    // is rethrown.
                    MediaRelease.releaseQuietly(player)
                    // Cancellation is rethrown and not turned into an error message, so a
                    // cancelled caller is not shown an error.
                    if (failure is CancellationException) {
                        throw failure
                    }
                    Log.w(EditActivity.TAG, "Could not play the soundtrack", failure)
                    activity.pendingSoundtrack = null
                    activity.stopSoundtrack()
                    activity.viewModel().showError(R.string.cant_open_file)
                    return unit
                }
                // On success, the pending soundtrack is cleared before the player is stored and
                // started.
                activity.pendingSoundtrack = null
                activity.soundtrackPlayer = player
                activity.startSoundtrack(player)
                unit
            }
            // Kind 26: shows a media warning for 5 seconds, at most once while shown stays true.
            26 -> {
                val visible = val2 as MutableValue
                val shown = val1 as MutableValue
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val info = val0 as MutableValue
                    // Nothing happens when there is no warning or it was already shown.
                    if ((info.value as MediaInfo).warning == null || (shown.value as Boolean)) {
                        return unit
                    }
                    // shown is set before the wait, so a run that starts during the 5 seconds does
                    // not show the warning again.
                    shown.value = true
                    visible.value = true
                    simulatedRes = true
                    if (Delays.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // Hides the warning when the delay ends.
                visible.value = false
                unit
            }
            27 -> finishPathJob(simRes)
            // Kind 28: starts the export with the pair, the view model's timestamp and its current
            // export flag. The runner's result is returned directly, and after resuming, simRes is
            // returned as that result.
            28 -> {
                if (simulatedRes) {
                    ResultChecks.throwOnFailure(simRes)
                    simRes
                } else {
                    ResultChecks.throwOnFailure(simRes)
                    val runner = val0 as ExportRunner
                    val pair = val1 as ValuePair
                    val viewModel = val2 as EditorViewModel
                    val timestamp = viewModel.timestamp
                    val flag = viewModel.exportFlag.read() as Boolean
                    simulatedRes = true
                    runner.export(pair, timestamp, flag, this)
                }
            }
            else -> {
                // Kind 29 does not suspend. simulatedRes holds the parse flag given to the
                // constructor.
                ResultChecks.throwOnFailure(simRes)
                val application = val0 as Application
                val text = val1 as String
                // The text is always parsed first; when parse is false, the parsed Uri is dropped
                // below.
                var uri: Uri? = Uri.parse(text)
                var raw: String? = null
                // Without parsing, the text is passed on as it is
                if (!simulatedRes) {
                    uri = null
                    raw = text
                }
                // Resolves with the application and the type from val2, using either the parsed
                // Uri or the raw text, and returns the result.
                ShareHelper.resolve(application, uri, raw, val2 as String?)
            }
        }
    }

}
