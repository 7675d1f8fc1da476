/*
 * Runs fourteen unrelated suspending bodies through one resumable class, picked by the variant
 * number; variants 0 to 12 have their own branches, and m and p treat any other value as body 13.
 * The constructors store the variant and up to two captured objects, m copies them into a fresh
 * instance with a new completion, and j calls m and then p to start it. p switches on variant and
 * then on resumeState: a fresh run starts at label 0, and each body stores the next label before a
 * call that may return COROUTINE_SUSPENDED, so a later call of p with that call's result continues
 * there.
 */
package unnamed

import android.database.SQLException
import android.util.Log
import com.torvino.VidTrim.ProgressActivity
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Body shared by several suspend lambdas. [variant] picks the lambda that runs and
 * [resumeState] holds the point at which it resumes after a suspension.
 */
class CoroutineStateMachine : vc5, m52 {
    /**
     * Label of the current body: 0 means not yet started, and other values name the suspension
     * point to resume from, with a meaning that differs per variant. A value a body does not
     * expect leads to its lw1.u branch, which returns null.
     */
    @JvmField
    var resumeState: Byte = 0

    /**
     * Fixed at construction; j, m and p all branch on it, so an instance made by m keeps the
     * variant of the one it was made from, except that any value outside 0 to 12 is rebuilt as 13.
     */
    @JvmField
    val variant: Byte

    /**
     * First captured object for most variants. Variants 5 and 12 receive the call's receiver here
     * from m, and variants 5, 9 and 12 overwrite it inside p to keep a scope, collector or
     * connection across a suspension, or clear it to null.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second captured object; it is not reassigned after construction, and each body casts it to
     * the type it expects.
     */
    @JvmField
    val secondary: Any?

    constructor(owner: az0?, call: qb3?, ignored: ta4?, completion: zp0?) : super(2, completion) {
        // Always builds variant 3; the ta4 argument is not stored, and m passes null for it when
        // copying.
        variant = 3
        primary = owner
        secondary = call
    }

    /**
     * Single-capture form: primary stays null here; m fills it with the receiver for variants 5
     * and 12, while variant 9 leaves it null until p assigns it.
     */
    constructor(captured: Any?, completion: zp0?, variant: Byte) : super(2, completion) {
        this.variant = variant
        secondary = captured
    }

    constructor(primary: Any?, secondary: Any?, completion: zp0?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Starts a call: m builds a fresh instance carrying this one's captures and the given
     * completion, then p runs that instance from label 0 with jy5.a as its first result. The
     * receiver is cast to nr0, or to rt3 for variant 12, so a value of another non-null type
     * throws ClassCastException.
     */
    override fun j(receiver: Any?, completion: Any?): Any? {
        val unit = jy5.a
        return when (variant.toInt()) {
            2 -> {
                val scope = receiver as nr0?
                (m(completion as zp0?, scope) as CoroutineStateMachine).p(unit)
                // From a fresh start variant 2's body can only throw or return
                // COROUTINE_SUSPENDED, since its blinking loop has no exit, so its result is
                // discarded and the marker returned directly.
                or0.COROUTINE_SUSPENDED
            }
            // The rt3 receiver goes through m into primary, and p's result, the Set, ym1.A or the
            // marker, is returned unchanged.
            12 -> {
                val connection = receiver as rt3?
                (m(completion as zp0?, connection) as CoroutineStateMachine).p(unit)
            }
            else -> {
                val scope = receiver as nr0?
                (m(completion as zp0?, scope) as CoroutineStateMachine).p(unit)
            }
        }
    }

    /**
     * Makes the instance that actually runs: each branch re-casts primary and secondary to the
     * types p will read, so a wrongly typed capture fails here with ClassCastException. Only
     * variants 5 and 12 use the receiver, storing it as primary; variant 9 copies only its
     * captured value.
     */
    override fun m(completion: zp0?, receiver: Any?): zp0 {
        val captured = secondary
        return when (variant.toInt()) {
            0 -> CoroutineStateMachine(primary as g9?, captured as kb1?, completion, 0)
            1 -> CoroutineStateMachine(primary as wc?, captured as ci2?, completion, 1)
            2 -> CoroutineStateMachine(primary as bm2?, captured as nv0?, completion, 2)
            // The null fills the ta4 slot of the variant-3 constructor.
            3 -> CoroutineStateMachine(primary as az0?, captured as qb3?, null, completion)
            4 -> CoroutineStateMachine(primary as sv1?, captured as qv4?, completion, 4)
            5 -> {
                val lambda = CoroutineStateMachine(captured as ge3?, completion, 5)
                lambda.primary = receiver
                lambda
            }
            6 -> CoroutineStateMachine(primary as ProgressActivity?, captured as UUID?, completion, 6)
            7 -> CoroutineStateMachine(primary as xf4?, captured as sa4?, completion, 7)
            8 -> CoroutineStateMachine(primary as ky4?, captured as wu4?, completion, 8)
            9 -> CoroutineStateMachine(captured as cq7?, completion, 9)
            10 -> CoroutineStateMachine(primary as jx1?, captured as vh3?, completion, 10)
            11 -> CoroutineStateMachine(primary as e75?, captured as q34?, completion, 11)
            12 -> {
                val lambda = CoroutineStateMachine(captured as do7?, completion, 12)
                lambda.primary = receiver
                lambda
            }
            else -> CoroutineStateMachine(primary as VideoTrimmer?, captured as o56?, completion, 13)
        }
    }

    /**
     * Runs or resumes the body for variant. On each expected label the body calls zga.H(result)
     * before it reads result, which after a suspension holds the value of the call that suspended.
     * Returning COROUTINE_SUSPENDED hands control back to the caller; any other return value
     * completes the body.
     */
    override fun p(result: Any?): Any? {
        // B is read once and passed on only by variants 1 and 6.
        val context = B
        val unit: Any? = jy5.a
        val captured = secondary
        val suspended = or0.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            // Variant 0 makes one q1 call on the g9 captured as primary and finishes with unit; a
            // resume at label 1 or 2 also finishes with unit.
            0 -> {
                val scrollable = primary as g9
                val label = resumeState.toInt()
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zga.H(result)
                    return unit
                }
                zga.H(result)
                val packed = (captured as kb1).a
                // The direction comes from r1(): true picks -1.0f and false picks 1.0f, and f16.f
                // combines that factor with the packed value from kb1.a.
                val signed = if (scrollable.r1()) f16.f(-1.0f, packed) else f16.f(1.0f, packed)
                // f16.c is applied when Q equals qq3.Vertical and f16.b for any other value, and
                // the result is what q1 receives.
                val delta = if (scrollable.Q == qq3.Vertical) f16.c(signed) else f16.b(signed)
                resumeState = 1
                if (scrollable.q1(delta, this) == suspended) {
                    return suspended
                }
                return unit
            }
            // Variant 1 first waits on m47.G(context).c with an n82 built around an m2(15) action,
            // then, unless wc.i() yields null, hands the flow and an sc collector to vx4.k.
            1 -> {
                val label = resumeState.toInt()
                if (label == 0) {
                    zga.H(result)
                    val frameAction = m2(15.toByte())
                    resumeState = 1
                    if (m47.G(context).c(n82(frameAction, 1.toByte()), this) == suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    zga.H(result)
                } else if (label == 2) {
                    zga.H(result)
                    d21.d()
                    return null
                } else {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A null from i() finishes the body with unit before vx4.k is reached.
                val flow = (primary as wc).i() ?: return unit
                val collector = sc(captured as ci2, 0.toByte())
                resumeState = 2
                vx4.k(flow as vx4, collector, this)
                // The marker is returned whatever vx4.k returned, so the collecting step completes
                // only through a later call of p at label 2, which calls d21.d() and returns null.
                return suspended
            }
            // Variant 2 drives the value in nv0.c: after optionally waiting on a captured bm2, it
            // sets the value to 1.0f and, when holder.a is true, alternates it between 1.0f and
            // 0.0f every 500 ms until an exception ends the loop.
            2 -> {
                val holder = captured as nv0
                val alpha = holder.c
                val label = resumeState.toInt()
                // step is the loop position a resume continues from: 0 before the first delay, 1
                // after it (label 3), 2 after the second delay (label 4).
                var step: Int
                if (label == 0 || label == 1) {
                    if (label == 0) {
                        zga.H(result)
                        val previous = primary as bm2?
                        if (previous != null) {
                            resumeState = 1
                            previous.a(null)
                            if (previous.z(this) == suspended) {
                                return suspended
                            }
                        }
                    } else {
                        zga.H(result)
                    }
                    // Failures after the value has been set are caught, the value is reset to 0.0f
                    // and the exception is rethrown.
                    try {
                        alpha.i(1.0f)
                        // With holder.a false the body calls ox8.j at label 2 and returns the
                        // marker, and a resume there throws ij0(4), so the loop below runs only
                        // when holder.a is true.
                        if (!holder.a) {
                            resumeState = 2
                            ox8.j(this)
                            return suspended
                        }
                    } catch (e: Throwable) {
                        alpha.i(0.0f)
                        throw e
                    }
                    step = 0
                } else if (label == 2) {
                    try {
                        zga.H(result)
                        throw ij0(4.toByte())
                    } catch (e: Throwable) {
                        alpha.i(0.0f)
                        throw e
                    }
                } else if (label == 3 || label == 4) {
                    try {
                        zga.H(result)
                    } catch (e: Throwable) {
                        alpha.i(0.0f)
                        throw e
                    }
                    step = if (label == 3) 1 else 2
                } else {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    // Toggles the value between 1 and 0 every 500 ms until cancelled.
                    while (true) {
                        // Trace from label 0: value 1.0f, wait 500 ms at label 3; then 0.0f and
                        // wait at label 4; then 1.0f and back to step 0, so one full on/off cycle
                        // spans about 1000 ms.
                        when (step) {
                            0 -> {
                                resumeState = 3
                                if (ox8.q(500L, this) == suspended) {
                                    return suspended
                                }
                                step = 1
                            }
                            1 -> {
                                alpha.i(0.0f)
                                resumeState = 4
                                if (ox8.q(500L, this) == suspended) {
                                    return suspended
                                }
                                step = 2
                            }
                            else -> {
                                alpha.i(1.0f)
                                step = 0
                            }
                        }
                    }
                } catch (e: Throwable) {
                    alpha.i(0.0f)
                    throw e
                }
            }
            // Variant 3 inspects the state from store.h.k() and, by its type, runs the k9 block
            // through store.c().b at once, throws a stored error, or first waits on o08.M with an
            // ly0 and then runs the block.
            3 -> {
                val call = captured as qb3
                val store = primary as az0
                val label = resumeState.toInt()
                if (label != 0) {
                    if (label == 1) {
                        zga.H(result)
                        return result
                    }
                    if (label != 2) {
                        if (label != 3) {
                            lw1.u("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        zga.H(result)
                        return result
                    }
                    zga.H(result)
                } else {
                    zga.H(result)
                    val state = store.h.k()
                    // For a zw0 state the block runs at label 1 and its result, the marker
                    // included, is returned as is; a resume at label 1 returns result the same
                    // way.
                    if (state is zw0) {
                        val transform = call.a
                        val callerContext = call.d
                        resumeState = 1
                        return store.c().b(k9(store, null, callerContext, transform, null), this)
                    }
                    // States other than tc4, xx5 and zw0 end here: xu1 throws its b, tk3 reaches
                    // lw1.u with a message, and any other type reaches lw1.s; the latter two
                    // return null.
                    if (state !is tc4 && state !is xx5) {
                        if (state is xu1) {
                            throw state.b
                        }
                        if (state is tk3) {
                            lw1.u("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        lw1.s()
                        return null
                    }
                    // The comparison is by identity: only when the state is the very object held
                    // in call.c does the body go on to wait; otherwise it casts the state to tc4
                    // and throws its b.
                    if (state !== call.c) {
                        throw (state as tc4).b
                    }
                    resumeState = 2
                    if (o08.M(ly0(store, null), this) == suspended) {
                        return suspended
                    }
                }
                // Reached both straight after the o08.M wait and on a resume at label 2; label 3
                // marks this second run of the block, and a resume there returns its result.
                val transform = call.a
                val callerContext = call.d
                resumeState = 3
                return store.c().b(k9(store, null, callerContext, transform, null), this)
            }
            // Variant 4 awaits the subscriber map from xv1.a.b, stops when no subscriber
            // qualifies, awaits settings.b, reads the enabled flag and only then adds a d21(27)
            // listener to the app's j list.
            4 -> {
                val component = primary as sv1
                val settings = component.b
                val label = resumeState.toInt()
                if (label != 2) {
                    val subscribers: Any?
                    if (label == 0) {
                        zga.H(result)
                        val registry = xv1.a
                        resumeState = 1
                        subscribers = registry.b(this)
                        if (subscribers == suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        zga.H(result)
                        subscribers = result
                    } else {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A subscriber counts only when its a.j() is true; an empty map also satisfies
                    // none, so it too logs and stops with unit.
                    if ((subscribers as Map<*, *>).values.none { (it as yr0).a.j() }) {
                        Log.d("FirebaseSessions",
                                "No Sessions subscribers. Not listening to lifecycle events.")
                        return unit
                    }
                    resumeState = 2
                    if (settings.b(this) == suspended) {
                        return suspended
                    }
                } else {
                    zga.H(result)
                }
                // The first non-null of settings.a.a() and settings.b.a() wins, and null from both
                // means enabled; for example null then false gives false, so the body logs and
                // stops.
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions",
                            "Sessions SDK disabled. Not listening to lifecycle events.")
                    return unit
                }
                val app = component.a
                val listener = d21(27.toByte())
                // app.a() is called before the listener is added to app.j.
                app.a()
                app.j.add(listener)
                return unit
            }
            // Variant 5 repeats while g83.J(scope.r()) holds: receive an item from gesture.I at
            // label 1, then pass it to gesture.g with h0(6.0f) and h0(1.0f) from gesture.C at
            // label 2. When the check fails the loop ends; on that exit and on any exception
            // gesture.J is set to null.
            5 -> {
                val gesture = captured as ge3
                val scope = primary as nr0
                val label = resumeState.toInt()
                // event carries the received item from step 0 to step 1; on a resume at label 1 it
                // is taken from result instead.
                var event: Any? = null
                var step: Int
                if (label == 0) {
                    zga.H(result)
                    step = 0
                } else if (label == 1 || label == 2) {
                    try {
                        zga.H(result)
                    } catch (e: Throwable) {
                        gesture.J = null
                        throw e
                    }
                    // A resume at label 2 means g has finished, so the loop goes back to the g83.J
                    // check.
                    if (label == 1) {
                        event = result
                        step = 1
                    } else {
                        step = 0
                    }
                } else {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    while (true) {
                        if (step != 0) {
                            val change = event as ce3
                            val slop = gesture.C.h0(6.0f)
                            val minimum = gesture.C.h0(1.0f)
                            // The scope is written back into primary before each suspension,
                            // because a resume of this instance reads it from there.
                            primary = scope
                            resumeState = 2
                            if (gesture.g(change, slop, minimum, this) == suspended) {
                                return suspended
                            }
                            step = 0
                        } else {
                            if (!g83.J(scope.r())) {
                                break
                            }
                            val channel = gesture.I
                            primary = scope
                            resumeState = 1
                            event = channel.p(this)
                            if (event == suspended) {
                                return suspended
                            }
                            step = 1
                        }
                    }
                } catch (e: Throwable) {
                    gesture.J = null
                    throw e
                }
                gesture.J = null
                return unit
            }
            // Variant 6 waits for the activity to be at least STARTED, then, unless the uuid is
            // already handled, obtains through is7.U a pair holding an OriginalFileResult and a
            // flag, and either resolves a pending action, reports a removed or kept status, or
            // polls again after 300 ms.
            6 -> {
                val uuid = captured as UUID
                val activity = primary as ProgressActivity
                val label = resumeState.toInt()
                var lookup: Any? = null
                var step: Int
                when (label) {
                    0 -> {
                        zga.H(result)
                        step = 0
                    }
                    1 -> {
                        zga.H(result)
                        step = 1
                    }
                    2 -> {
                        zga.H(result)
                        lookup = result
                        step = 2
                    }
                    // A resume after the pending action (3) or the 300 ms delay (4) restarts at
                    // step 0, so the lifecycle is checked again before each new lookup.
                    3, 4 -> {
                        zga.H(result)
                        step = 0
                    }
                    else -> {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // Waits until the activity is at least started.
                            val lifecycle = activity.A
                            val dispatcher = i33.a.F
                            val dispatchNeeded = dispatcher.E(context)
                            val started = bx2.STARTED
                            // When no dispatch is needed the state is checked in place: DESTROYED
                            // throws xp1, STARTED or later goes straight to step 1, and an earlier
                            // state falls through to is7.R as in the dispatch case.
                            if (!dispatchNeeded) {
                                val state = lifecycle.i
                                if (state == bx2.DESTROYED) {
                                    throw xp1(null, 1.toByte())
                                }
                                if (state.compareTo(started) >= 0) {
                                    step = 1
                                    continue@loop
                                }
                            }
                            val block = kw(4.toByte())
                            resumeState = 1
                            if (is7.R(lifecycle, started, dispatchNeeded, dispatcher, block, this) == suspended) {
                                return suspended
                            }
                            step = 1
                            continue@loop
                        }
                        1 -> {
                            // An id counts as handled when it equals handledId as a string or is
                            // in the shared ProgressActivity.handledIds; a handled id skips the
                            // lookup and falls to the 300 ms delay below.
                            if (activity.handledId != uuid.toString()
                                    && !ProgressActivity.handledIds.contains(uuid)) {
                                val loader = t64(activity, uuid, null, 1.toByte())
                                resumeState = 2
                                lookup = is7.U(t21.C, loader, this)
                                if (lookup == suspended) {
                                    return suspended
                                }
                                step = 2
                                continue@loop
                            }
                        }
                        else -> {
                            val pair = lookup as rs3
                            val fileResult = pair.A as OriginalFileResult?
                            val actionRequired = pair.B as Boolean
                            // A null file result ends the body with unit.
                            if (fileResult == null) {
                                return unit
                            }
                            val status = fileResult.status
                            val removed = OriginalFileStatus.REMOVED
                            // A status other than REMOVED or KEPT is not final: the pending action
                            // is resolved only if the flag asks for it and the id is still
                            // unhandled, after which the loop restarts; otherwise control falls to
                            // the 300 ms delay.
                            if (status != removed && status != OriginalFileStatus.KEPT) {
                                if (actionRequired
                                        && activity.handledId != uuid.toString()
                                        && !ProgressActivity.handledIds.contains(uuid)) {
                                    val action = fileResult.pendingAction
                                    resumeState = 3
                                    if (activity.resolvePendingAction(uuid, action, this) == suspended) {
                                        return suspended
                                    }
                                    step = 0
                                    continue@loop
                                }
                            } else {
                                activity.originalRemoved = status == removed
                                val reason = fileResult.keepReason
                                // The message follows keepReason alone: null selects the removed
                                // text, and DENIED, CHANGED and FAILED select their kept texts.
                                val messageId = when (reason) {
                                    null -> R.string.save_status_original_removed
                                    KeepReason.DENIED -> R.string.save_status_original_kept_denied
                                    KeepReason.CHANGED -> R.string.save_status_original_kept_changed
                                    KeepReason.FAILED -> R.string.save_status_original_kept_failed
                                }
                                activity.statusMessage = activity.getString(messageId)
                                val state = activity.uiState()
                                val savedState = if (state is SavedUiState) state else null
                                // The status reaches the UI only when the current state is a
                                // SavedUiState, which is replaced by the copy withStatus builds
                                // with the new message.
                                if (savedState != null) {
                                    activity.setUiState(SavedUiState.withStatus(savedState, activity.statusMessage, 7))
                                }
                                val outputId = activity.outputId
                                val outputIdText = outputId?.toString()
                                val savedOutput = activity.savedOutput
                                // Only a removed original with a known output id and saved output
                                // leads to m47.O; both paths here return unit.
                                if (activity.originalRemoved && outputIdText != null && savedOutput != null) {
                                    m47.O(activity, outputIdText, savedOutput, activity.outputParams,
                                            activity.outputTarget(), activity.outputLabel.value as String)
                                    return unit
                                }
                                return unit
                            }
                        }
                    }
                    // Reached when step 1 or step 2 does nothing; while the id stays handled the
                    // body keeps cycling through the lifecycle check, the handled check and this
                    // 300 ms wait at label 4.
                    resumeState = 4
                    if (ox8.q(300L, this) == suspended) {
                        return suspended
                    }
                    step = 0
                }
            }
            // Variant 7 makes one call on the sa4's c: b with item.d's A cast to r74 when item.d
            // is set (label 1), else c with item.a (label 2); a call that does not suspend
            // finishes the body with unit.
            7 -> {
                val label = resumeState.toInt()
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zga.H(result)
                    return unit
                }
                zga.H(result)
                val item = primary as xf4
                val pending = item.d
                val target = (captured as sa4).c
                if (pending != null) {
                    val key = pending.A as r74
                    resumeState = 1
                    if (target.b(key, this) != suspended) {
                        return unit
                    }
                } else {
                    val id = item.a
                    resumeState = 2
                    if (target.c(id, this) != suspended) {
                        return unit
                    }
                }
                return suspended
            }
            // Variant 8 tries the update built by iy4 through controller.e.a; success finishes
            // with unit, while an Exception from that call or from a resume at label 1 switches to
            // the fallback below. Throwables that are not Exceptions are not caught and propagate.
            8 -> {
                val session = captured as wu4
                val controller = primary as ky4
                val label = resumeState.toInt()
                // error is assigned only when the update failed; every successful path returns
                // before it.
                val error: Exception = when (label) {
                    0 -> {
                        zga.H(result)
                        try {
                            val updater = controller.e
                            val update = iy4(controller, null, 1.toByte())
                            resumeState = 1
                            if (updater.a(update, this) == suspended) {
                                return suspended
                            }
                            return unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        zga.H(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        zga.H(result)
                        return unit
                    }
                    else -> {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Fallback: after logging, it stops unless controller.d(session) is true, then
                // stores wu4.a(session, details, ...) in controller.h, hands an fi3 to is7.F, and
                // finally awaits controller.e with the new id and hy4.FALLBACK at label 2.
                Log.d("FirebaseSessions",
                        "App foregrounded, failed to update data. Message: " + error.message)
                if (!controller.d(session)) {
                    return unit
                }
                val details = controller.b.a(session.a)
                controller.h = wu4.a(session, details, null, null, 4)
                val events = controller.c
                is7.F(qk2.f(events.e), null, null, fi3(events, details, null, 2.toByte()), 3)
                val sessionId = details.a
                resumeState = 2
                if (controller.e(sessionId, hy4.FALLBACK, this) != suspended) {
                    return unit
                }
                return suspended
            }
            // Variant 9 forwards items from a channel to a collector while a shared AtomicInteger
            // in merge stays above zero: receive at label 1, pass the item on with j at label 2,
            // then decrement.
            9 -> {
                val merge = captured as cq7
                val label = resumeState.toInt()
                var collector: m52? = null
                var element: Any? = null
                var step: Int
                if (label == 0) {
                    zga.H(result)
                    // The counter must be positive at the start; otherwise the body reaches lw1.u
                    // and returns null without receiving anything.
                    if (((merge.E as t57).A as AtomicInteger).get() <= 0) {
                        lw1.u("Check failed.")
                        return null
                    }
                    step = 0
                } else if (label == 1) {
                    // The collector is read back from primary, where step 0 stored it, because p's
                    // locals are rebuilt on each entry.
                    collector = primary as l?
                    zga.H(result)
                    element = result
                    step = 1
                } else if (label == 2) {
                    zga.H(result)
                    step = 2
                } else {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // g83.s is called with merge.B's r() before every receive.
                            g83.s((merge.B as xp0).r())
                            collector = merge.C as l?
                            val channel = merge.D as l50
                            primary = collector
                            resumeState = 1
                            element = channel.p(this)
                            if (element == suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            // primary is cleared before forwarding, so it holds nothing during the
                            // j suspension.
                            primary = null
                            resumeState = 2
                            if (collector!!.j(element, this) == suspended) {
                                return suspended
                            }
                            step = 2
                        }
                        else -> {
                            // The body ends only when this decrement reaches exactly 0; for
                            // example, a counter of 2 with no other users ends after the second
                            // forwarded item.
                            if (((merge.E as t57).A as AtomicInteger).decrementAndGet() == 0) {
                                return unit
                            }
                            step = 0
                        }
                    }
                }
            }
            // Variant 10 hands a c45 wrapping the vh3 to the jx1's a and finishes with unit when
            // that call returns without suspending or on a resume.
            10 -> {
                val value = captured as vh3
                val source = primary as jx1
                val label = resumeState.toInt()
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zga.H(result)
                    return unit
                }
                zga.H(result)
                val collector = c45(value, 0.toByte())
                resumeState = 1
                if (source.a(collector, this) == suspended) {
                    return suspended
                }
                return unit
            }
            // Variant 11 runs two calls in order: z on the e75 captured as primary at label 1,
            // then d on the q34 at label 2, so d starts only after z has returned or resumed.
            11 -> {
                val label = resumeState.toInt()
                if (label == 0) {
                    zga.H(result)
                    val job: lm2 = primary as e75
                    resumeState = 1
                    if (job.z(this) == suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    zga.H(result)
                } else if (label == 2) {
                    zga.H(result)
                    return unit
                } else {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val next = captured as q34
                resumeState = 2
                if (next.d(this) != suspended) {
                    return unit
                }
                return suspended
            }
            // Variant 12 checks connection.c first and returns ym1.A when it yields true;
            // otherwise it runs an sd3 block through connection.e in IMMEDIATE mode and returns
            // that result cast to Set.
            12 -> {
                val label = resumeState.toInt()
                val rows: Any? = when (label) {
                    // A SQLException raised while the block runs, directly or on a resume at label
                    // 2, becomes ym1.A instead of propagating; other exceptions pass through.
                    2 -> try {
                        zga.H(result)
                        result
                    } catch (e: SQLException) {
                        return ym1.A
                    }
                    0, 1 -> {
                        val connection: rt3
                        val skip: Any?
                        if (label == 0) {
                            zga.H(result)
                            connection = primary as rt3
                            // primary keeps the connection across the c suspension and is cleared
                            // before e, after which the connection is not read again from it.
                            primary = connection
                            resumeState = 1
                            skip = connection.c(this)
                            if (skip == suspended) {
                                return suspended
                            }
                        } else {
                            connection = primary as rt3
                            zga.H(result)
                            skip = result
                        }
                        if (skip as Boolean) {
                            return ym1.A
                        }
                        try {
                            val mode = ht5.IMMEDIATE
                            val block = sd3(captured as do7, null, 21.toByte())
                            primary = null
                            resumeState = 2
                            val queried = connection.e(mode, block, this)
                            if (queried == suspended) {
                                return suspended
                            }
                            queried
                        } catch (e: SQLException) {
                            return ym1.A
                        }
                    }
                    else -> {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A result that is not a Set throws ClassCastException here.
                return rows as Set<*>
            }
            else -> {
                // Any other variant, 13 as built by m, calls prepare on the VideoTrimmer at label
                // 1 and then awaits the o56's r at label 2, finishing with unit.
                val label = resumeState.toInt()
                if (label == 0) {
                    zga.H(result)
                    val trimmer = primary as VideoTrimmer
                    resumeState = 1
                    if (trimmer.prepare(this) == suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    zga.H(result)
                } else if (label == 2) {
                    zga.H(result)
                    return unit
                } else {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val pending = captured as o56
                resumeState = 2
                if (pending.r(this) != suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
