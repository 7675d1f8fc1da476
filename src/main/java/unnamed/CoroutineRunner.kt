/*
 * Runs thirty different coroutine bodies through one reusable two-argument suspend lambda, picking
 * the body by a stored index. A caller invokes it with a value and a completion; invoke asks
 * create for a fresh copy bound to that completion, then starts the copy with invokeSuspend. Each
 * body casts target to the object it works on and makes one suspending call. The invoked flag
 * tells a first start from a resume, so one method serves both. The returned object is the body's
 * result, unit, or the COROUTINE_SUSPENDED marker that tells the caller to wait.
 */
package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import com.torvino.VidTrim.ClipPickerActivity
import com.torvino.VidTrim.ExternalEntry

// Suspend lambda shared by many call sites; stateIndex selects which body runs.
class CoroutineRunner: SuspendLambda2, CoroutineScope3 {
    /**
     * Set once in a constructor and never changed; create passes it on, so every copy runs the
     * same body. Any value other than 0 to 28 reaches the last branch of create, which always
     * builds index 29.
     */
    val stateIndex: Byte
    /**
     * The object the body acts on, cast to a body-specific type on each run. Index 21 fills it
     * from the value passed to create, and its body writes the scope back before each frame wait
     * so that a resume finds it again.
     */
    var target: Any? = null
    /**
     * For most bodies this is false until the body reaches its suspending call and true after it,
     * so a resumed run skips the setup and only checks the result. Indexes 8 and 22 instead keep a
     * caller-supplied boolean here and never suspend.
     */
    var invoked: Boolean = false
    /**
     * Used by create for most indexes; arity is fixed at 2 and the receiver goes into target.
     */
    constructor(with: Any?, xv: ContinuationRef?, b: Byte): super(2, xv) { stateIndex = b; target = with }
    /**
     * Builds an index-22 runner; withMuted is kept in invoked and is negated later when the flag
     * is written.
     */
    constructor(it: FlagOwner?, withMuted: Boolean, xv: ContinuationRef?) : super(2, xv) { stateIndex = 22; target = it; invoked = withMuted }
    /**
     * Builds an index-21 runner with no target; create assigns the scope to target right after
     * construction.
     */
    constructor(arity: Int, xv: ContinuationRef?) : super(arity, xv) { stateIndex = 21 }
    /**
     * Builds an index-8 runner; ifNeeded is kept in invoked and later decides whether the callback
     * fires.
     */
    constructor(ifNeeded: Boolean, ji: ActionCallback?, xv: ContinuationRef?) : super(2, xv) { stateIndex = 8; invoked = ifNeeded; target = ji }

    /**
     * Entry point for a caller that holds a value and a completion. Every branch except 24 passes
     * both through create to get a fresh instance, then starts it with unit as the result, which
     * marks a first run. The branches differ only in what they return.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitObject.INSTANCE
        when (stateIndex.toInt()) {
            // The index-2 body returns the suspended marker on its first run, so that marker is
            // returned directly.
            2 -> {
                val scope = value as TaskScope?
                (create(completion as ContinuationRef?, scope) as CoroutineRunner).invokeSuspend(unit)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            // Bodies 8 and 22 finish without suspending, so their return value is dropped and unit
            // is returned.
            8, 22 -> {
                val scope = value as TaskScope?
                (create(completion as ContinuationRef?, scope) as CoroutineRunner).invokeSuspend(unit)
                return unit
            }
            // Index 24 builds its copy directly instead of through create, and the value must be a
            // PackedOffset or the cast throws.
            24 -> {
                val packedValue = (value as PackedOffset).packedValue
                val continuation = completion as ContinuationRef?
                return CoroutineRunner(target as SelectionManager?, continuation, 24.toByte()).invokeSuspend(unit)
            }
            else -> {
                val scope = value as TaskScope?
                return (create(completion as ContinuationRef?, scope) as CoroutineRunner).invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns a new runner bound to completion, with the same index and receiver, so each invoke
     * gets its own resume state. If one instance were shared, invoked would carry over from an
     * earlier run and the next run would skip its setup.
     */
    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        when (stateIndex.toInt()) {
            0 -> return CoroutineRunner(target as ValueAnimatable?, completion, 0.toByte())
            1 -> return CoroutineRunner(target as DeferredLoader?, completion, 1.toByte())
            2 -> return CoroutineRunner(target as ClipPickerActivity?, completion, 2.toByte())
            3 -> return CoroutineRunner(target as ConstraintTrackingWorker?, completion, 3.toByte())
            4 -> return CoroutineRunner(target as SnapshotObserver?, completion, 4.toByte())
            5 -> return CoroutineRunner(target as EventStateOwner?, completion, 5.toByte())
            6 -> return CoroutineRunner(target as LoadingMonitor?, completion, 6.toByte())
            7 -> return CoroutineRunner(target as SnapshotSource?, completion, 7.toByte())
            8 -> return CoroutineRunner(invoked, target as ActionCallback?, completion)
            9 -> return CoroutineRunner(target as SaveController?, completion, 9.toByte())
            10 -> return CoroutineRunner(target as AwaitingOwner?, completion, 10.toByte())
            11 -> return CoroutineRunner(target as ExternalEntry?, completion, 11.toByte())
            12 -> return CoroutineRunner(target as ModeSetter?, completion, 12.toByte())
            13 -> return CoroutineRunner(target as JobHandle?, completion, 13.toByte())
            14 -> return CoroutineRunner(target as SuspendTask?, completion, 14.toByte())
            15 -> return CoroutineRunner(target as PreferencesRepository?, completion, 15.toByte())
            16 -> return CoroutineRunner(target as DraggableTarget?, completion, 16.toByte())
            17 -> return CoroutineRunner(target as AnimatedItem?, completion, 17.toByte())
            18 -> return CoroutineRunner(target as ScrollableTarget?, completion, 18.toByte())
            19 -> return CoroutineRunner(target as RefresherOwner?, completion, 19.toByte())
            20 -> return CoroutineRunner(target as ScopeOwner?, completion, 20.toByte())
            21 -> {
                // The index-21 copy takes value, the scope handed to invoke, as its target instead
                // of copying this instance's target.
                val runner = CoroutineRunner(2, completion)
                runner.target = value
                return runner
            }
            22 -> return CoroutineRunner(target as FlagOwner?, invoked, completion)
            23 -> return CoroutineRunner(target as AnimatedBox?, completion, 23.toByte())
            24 -> {
                val runner = CoroutineRunner(target as SelectionManager?, completion, 24.toByte())
                // The cast only checks that value is a PackedOffset; the new runner does not keep
                // it.
                value as PackedOffset
                return runner
            }
            25 -> return CoroutineRunner(target as FlowHost?, completion, 25.toByte())
            26 -> return CoroutineRunner(target as SuspendAction?, completion, 26.toByte())
            27 -> return CoroutineRunner(target as OffsetAnimatedNode?, completion, 27.toByte())
            28 -> return CoroutineRunner(target as TextFieldController?, completion, 28.toByte())
            else -> return CoroutineRunner(target as DataCollectorHost?, completion, 29.toByte())
        }
    }

    /**
     * Runs or resumes the body chosen by stateIndex. On a first run the result is unit from
     * invoke. On a resume it carries the outcome of the awaited call, and throwOnFailure rethrows
     * it when that call failed, so the exception surfaces inside the body. A body that must wait
     * returns COROUTINE_SUSPENDED and is resumed later through this same object, which it passes
     * as the continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Mutation priority shared by the drag body 16 and the scroll body 18.
        val priority = MutationPriority.Default
        // Most bodies return this value unless their suspending call suspends, in which case they
        // replace it with the marker.
        var unit: Any? = UnitObject.INSTANCE
        // Compared by identity with each callee's return value; body 15 also reuses this variable
        // to carry its map result.
        var suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        // Holds text cut by body 28 until it is put on the clipboard; stays null when nothing was
        // cut.
        var copiedText: AnnotatedText? = null
        when (stateIndex.toInt()) {
            // Body 0 animates the animatable to 0. It returns the suspended marker while the
            // animation runs and unit once it finishes.
            0 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = target as ValueAnimatable
                    val zero = 0.0f
                    // Set before the call so that a resume through this object takes the resumed
                    // path instead of starting a second animation; the other bodies follow the
                    // same order.
                    invoked = true
                    if (ValueAnimatable.animateToDefault(animatable, zero, null, null, this, 14) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 1 returns whatever load produces, either at once or as the result delivered on
            // resume.
            1 -> {
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source: LoaderSource = target as DeferredLoader
                    invoked = true
                    outcome = source.load(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 2 collects the view model's events with a CollectLambda tied to the activity,
            // and returns the suspended marker after the collect call whatever that call returned.
            // If the collection ever resumes this object, the body calls Unreachable.fail.
            2 -> {
                val activity = target as ClipPickerActivity
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultUtils.throwOnFailure(result)
                        Unreachable.fail()
                    }
                    suspended = null
                } else {
                    ResultUtils.throwOnFailure(result)
                    val marker = ClipPickerActivity.pickerMarker
                    val events = activity.obtainViewModel().events
                    val collector = CollectLambda(activity, 4.toByte())
                    invoked = true
                    events.source.collect(collector, this)
                }
                return suspended
            }
            // Body 3 returns the worker call's value unchanged, both on a first run and when
            // resumed.
            3 -> {
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val worker = target as ConstraintTrackingWorker
                    invoked = true
                    outcome = worker.c(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 4 builds a flow from a ProviderLambda over the observer and collects it through
            // a WrappingCollector around a CollectLambda. A fresh IntHolder is shared with the
            // outer CollectorLambda.
            4 -> {
                val observer = target as SnapshotObserver
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow = androidx.compose.runtime.e.j(ProviderLambda(observer, 17.toByte()))
                    val collector = CollectLambda(observer, 5.toByte())
                    invoked = true
                    val wrapped = WrappingCollector(collector, 20.toByte())
                    val counter = IntHolder()
                    var outcome: Any? = flow.collect(CollectorLambda(counter, wrapped, 3.toByte()), this)
                    // A collect that finishes maps to unit; only the suspended marker is passed
                    // up.
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 5 gives three fresh IntHolder counters and the owner to a TripleCollector and
            // collects the owner's event flow. It returns the suspended marker after the call
            // whatever collect returned, and unit when resumed.
            5 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val first = IntHolder()
                    val second = IntHolder()
                    val third = IntHolder()
                    val owner = target as EventStateOwner
                    val flow = owner.events.flow
                    val collector = TripleCollector(first, second, third, owner, 2.toByte())
                    invoked = true
                    flow.collect(collector, this)
                    unit = suspended
                }
                return unit
            }
            // Body 6 is a load timeout. It waits 8000 ms and then, on either path, reports
            // "timeout" only if the status is still LOADING. For example, if loading ended after 3
            // seconds, the status is no longer LOADING and nothing is reported.
            6 -> {
                val monitor = target as LoadingMonitor
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    invoked = true
                    // If delay returns without suspending, control falls through to the status
                    // check in the same call.
                    if (Delays.delay(8000L, this) === suspended) {
                        return suspended
                    }
                }
                if (monitor.status.value == LoadStatus.LOADING) {
                    monitor.reportError("timeout")
                }
                return unit
            }
            // Body 7 collects a flow built from a SnapshotLambda over the source with a
            // FlowLambda, and returns collectWith's value.
            7 -> {
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = target as SnapshotSource
                    val flow = androidx.compose.runtime.e.j(SnapshotLambda(source, 0.toByte()))
                    val action = FlowLambda(2, null, 0.toByte())
                    invoked = true
                    outcome = FlowOps.collectWith(flow, action, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 8 never suspends and never sets invoked. Here the flag is the ifNeeded value
            // from the constructor, and the callback fires only when it is true.
            8 -> {
                ResultUtils.throwOnFailure(result)
                if (invoked) {
                    (target as ActionCallback).invoke()
                }
                return unit
            }
            // Body 9 waits 500 ms. Then, if the controller is changed or pending, it writes a copy
            // of the current state with status SAVING through compareAndSet, passing the current
            // value as the expected value. Otherwise the state is left as it is.
            9 -> {
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    invoked = true
                    if (Delays.delay(500L, this) === suspended) {
                        return suspended
                    }
                }
                val controller = target as SaveController
                if (controller.changed || controller.pending) {
                    val uiState = controller.uiState
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, SaveUiState.copyDefault(current as SaveUiState, null, null, null, SaveStatus.SAVING, 0, 23)))
                }
                return unit
            }
            // Body 10 suspends until the owner's awaiter completes, then returns unit.
            10 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val awaiter = (target as AwaitingOwner).awaiter
                    invoked = true
                    if (awaiter.await(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 11 suspends until the view model's signal flow satisfies the PredicateLambda.
            // It then launches, in the entry's lifecycle scope, a DialogLauncher tagged
            // "notSupportedDialog" with an EntryCallback on the entry.
            11 -> {
                val entry = target as ExternalEntry
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val marker = ExternalEntry.entryMarker
                    val signal = entry.obtainViewModel().signal
                    val predicate = PredicateLambda(2, null, 3.toByte())
                    invoked = true
                    if (FlowOps.collectWith(signal, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after a collect that did not suspend and also on resume, so the dialog
                // is launched exactly when the wait ends.
                val callback = EntryCallback(entry, 4.toByte())
                Launchers.launchDefault(ScopeHelpers.lifecycleScope(entry), null, null, DialogLauncher(entry, "notSupportedDialog", callback, null, 19.toByte()), 3)
                return unit
            }
            // Body 12 applies ModeOption.PRIMARY through the setter and maps any non-suspended
            // outcome to unit.
            12 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val setter = target as ModeSetter
                    invoked = true
                    val outcome = setter.applyMode(ModeOption.PRIMARY, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 13 waits for the job to finish through FlowOps.join and then returns unit.
            13 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val job = target as JobHandle
                    invoked = true
                    if (FlowOps.join(job, null, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 14 runs the task and returns unit once it completes; the task's own value is
            // not passed on.
            14 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val task = target as SuspendTask
                    invoked = true
                    if (task.run(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 15 reads the first value of the preferences DataStore and returns it as a map.
            // On resume the snapshot arrives as result and takes the same conversion below.
            15 -> {
                val resumed = invoked
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val data = (target as PreferencesRepository).storage.dataStore.data
                    invoked = true
                    outcome = FlowOps.firstOrNull(data, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null first value gives EmptyMapValue.INSTANCE instead of null, so this body
                // always returns a map once it completes.
                val snapshot = outcome as PreferenceSnapshot?
                if (snapshot != null) {
                    suspended = snapshot.asMap()
                } else {
                    suspended = EmptyMapValue.INSTANCE
                }
                return suspended
            }
            // Body 16 drags the target with the default priority and a GestureLambda, returning
            // unit when the drag completes.
            16 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val draggable = target as DraggableTarget
                    invoked = true
                    val outcome = draggable.drag(priority, GestureLambda(2, null, 3.toByte()), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 17 springs the item's animation state to 0 using the spring spec built below,
            // and returns unit when the animation ends.
            17 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holder = (target as AnimatedItem).animationState as AnimationHolder
                    val zero = 0.0f
                    val spec = Specs.springDefault(0.0f, 400.0f, 0.5f, 1)
                    invoked = true
                    if (Animations.animateToDefault(holder, zero, spec, true, null, this, 8) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 18 scrolls the target with the default priority and a GestureLambda, returning
            // unit when the scroll completes.
            18 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scrollable = target as ScrollableTarget
                    val gesture = GestureLambda(2, null, 2.toByte())
                    invoked = true
                    if (scrollable.scroll(priority, gesture, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 19 returns the refresher's result, either at once or as delivered on resume.
            19 -> {
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val refresher = (target as RefresherOwner).refresher
                    invoked = true
                    outcome = refresher.refresh(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 20 runs a ChannelLambda over the owner's channel inside a new coroutineScope
            // and returns that scope's result.
            20 -> {
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val channel = (target as ScopeOwner).channel
                    invoked = true
                    outcome = ScopeBuilders.coroutineScope(ChannelLambda(channel, null, 11.toByte()), this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Body 21 loops once per frame until the scope is no longer active. Each pass waits on
            // the monotonic frame clock of callContext with a fresh FrameLambda. If withFrameNanos
            // returns without suspending, the loop checks activity again at once. If it suspends,
            // the marker is returned and the next resume starts the loop from the top.
            21 -> {
                val scope = target as TaskScope
                val resumed = invoked
                if (!resumed || resumed) {
                    ResultUtils.throwOnFailure(result)
                    // Waits for frames for as long as the scope stays active.
                    do {
                        // The only normal exit: once the scope's context is inactive the loop
                        // returns unit.
                        if (!Utils.isActive(scope.currentContext())) {
                            return unit
                        }
                        val frame = FrameLambda(1.toByte())
                        // Stored again before every wait because a resume reads the scope back
                        // from target.
                        target = scope
                        invoked = true
                        val context = callContext
                    } while (FrameClocks.monotonicFrameClock(context).withFrameNanos(frame, this) !== suspended)
                    return suspended
                }
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Body 22 writes the negation of the stored boolean and never suspends. A runner built
            // with withMuted true sets the flag to false, and one built with false sets it to
            // true.
            22 -> {
                ResultUtils.throwOnFailure(result)
                (target as FlagOwner).flag.set(!invoked)
                return unit
            }
            // Body 23 snaps the box's animatable to 0 and returns unit once the snap completes.
            23 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = (target as AnimatedBox).animatable
                    val zero = 0.0f
                    invoked = true
                    if (animatable.snapTo(this, zero) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 24 passes the selected text and its packed range to the text action handler. If
            // there is no selection pair or no textActions, it returns unit without suspending and
            // leaves invoked false.
            24 -> {
                val manager = target as SelectionManager
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pair = manager.selectedPair()
                    if (pair != null) {
                        val text = pair.first as AnnotatedText
                        val range = (pair.second as TextRangeValue).packedValue
                        val actions = manager.textActions
                        if (actions != null) {
                            invoked = true
                            val outcome = (actions as TextActionHandler).handle(text, range, this)
                            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                                unit = suspended
                            }
                        }
                    }
                }
                return unit
            }
            // Body 25 builds a flow from a CounterLambda over the host and a counter, then
            // collects it with collectLatest, running a FlowHostLambda for each value.
            25 -> {
                val host = target as FlowHost
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val counter = IntHolder()
                    // The counter starts at 1, and the same holder is used by the CounterLambda on
                    // every run.
                    counter.element = 1
                    val flow = androidx.compose.runtime.e.j(CounterLambda(host, counter, 1.toByte()))
                    val action = FlowHostLambda(host, null)
                    invoked = true
                    if (ScopeHelpers.collectLatest(flow, action, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 26 runs the action and returns unit once it completes; the action's own value
            // is not passed on.
            26 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val action = target as SuspendAction
                    invoked = true
                    if (action.run(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 27 snaps the node's offset animatable to a fixed PackedOffset and returns unit
            // once the snap completes.
            27 -> {
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = (target as OffsetAnimatedNode).animatable
                    val offset = PackedOffset(9205357640488583168L)
                    invoked = true
                    if (animatable.snapTo(this, offset) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Body 28 works in two steps. When the selection is not collapsed and the field is
            // editable, it joins the text before and after the selection, puts a collapsed cursor
            // at the selection start, reports the new value, sets the handle state to None and
            // marks the state changed. It then sends the cut text to the clipboard if there is
            // one.
            28 -> {
                val controller = target as TextFieldController
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Removes the selected text from the field and keeps it for the clipboard.
                    if (!TextRangeValue.isCollapsed(controller.currentValue().selection) && controller.isEditable()) {
                        copiedText = TextFieldValues.selectedText(controller.currentValue())
                        val before = TextFieldValues.textBefore(controller.currentValue(), controller.currentValue().text.content.length)
                        val after = TextFieldValues.textAfter(controller.currentValue(), controller.currentValue().text.content.length)
                        val builder = AnnotatedTextBuilder(before)
                        builder.append(after)
                        val joined = builder.build()
                        // For example, a selection from 2 to 5 has min 2, so the new range packs
                        // (2, 2) and the cursor sits where the removed text began.
                        val cursor = TextRangeValue.min(controller.currentValue().selection)
                        val newValue = TextFieldController.createValue(joined, Utils.packRange(cursor, cursor))
                        controller.valueListener.onValueChange(newValue)
                        controller.setHandleState(HandleState.None)
                        controller.state.changed = true
                    }
                    // Still null when the selection was collapsed or the field was not editable,
                    // so nothing reaches the clipboard in those cases.
                    if (copiedText != null) {
                        val clipboard = controller.clipboard
                        if (clipboard != null) {
                            val entry = ClipEntries.toClipEntry(copiedText)
                            invoked = true
                            (clipboard as ClipboardImpl).setClip(entry)
                            if (unit === suspended) {
                                unit = suspended
                            }
                        }
                    }
                }
                return unit
            }
            else -> {
                // The last body, used for index 29, collects the host's source flow with a
                // CollectorLambda sharing a fresh ObjectHolder. It returns the suspended marker
                // after the call whatever collect returned, and unit when resumed.
                val resumed = invoked
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val host = target as DataCollectorHost
                    invoked = true
                    val holder = ObjectHolder()
                    host.source.flow.collect(CollectorLambda(holder, host, 7.toByte()), this)
                    unit = suspended
                }
                return unit
            }
        }
    }
}
