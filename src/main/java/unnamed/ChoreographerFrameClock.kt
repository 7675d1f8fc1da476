/*
 * A coroutine context element that suspends a caller until the next frame and then returns
 * onFrame's result for that frame time. The constructor fixes mode and decides which objects
 * frameSource and frameState hold, and awaitFrame casts them according to mode. Mode 0 posts
 * callbacks to a Choreographer, mode 1 registers requests with a FrameScheduler, and mode 2 waits
 * on a FrameGate before delegating to another clock. Cancelling a waiter removes its pending
 * callback or registration. fold, get, minusKey and plus treat this element as a context holding
 * only itself.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock : CoroutineContext.Element {
    // 0: choreographer with its dispatcher, 1: frame scheduler, 2: delegating clock behind a gate
    @JvmField val mode: Byte
    @JvmField val frameSource: Any
    @JvmField val frameState: Any

    /**
     * The delegate supplies the frames; this instance only adds the gate that must open first.
     */
    constructor(delegate: ChoreographerFrameClock) {
        mode = 2
        frameSource = delegate
        frameState = FrameGate(4.toByte())
    }

    constructor(choreographer: Choreographer, dispatcherState: DispatcherHolder) {
        mode = 0
        frameSource = choreographer
        frameState = dispatcherState
    }

    constructor(scheduler: FrameScheduler) {
        mode = 1
        frameSource = scheduler
        frameState = FrameRequestQueue(2.toByte())
    }

    override val key: CoroutineContext.Key<*>
        get() = ComposeNodeFactories.Key

    /**
     * The casts below rely on mode matching the objects the constructor stored, so these fields
     * must not be set in any other combination.
     */
    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = when (mode) {
        0.toByte() -> {
            val dispatcherState = frameState as DispatcherHolder
            suspendCancellableCoroutine { continuation ->
                val callback = FrameCallbackResumer(continuation, this, onFrame)
                if (dispatcherState.choreographer == frameSource as Choreographer) {
                    // Same choreographer as the dispatcher: batch the callback with the dispatcher's frame
                    synchronized(dispatcherState.lock) {
                        dispatcherState.pendingCallbacks.add(callback)
                        // frameScheduled makes sure one dispatcher frame callback is posted per
                        // batch, however many waiters join it, and the lock keeps concurrent
                        // callers from posting it twice.
                        if (!dispatcherState.frameScheduled) {
                            dispatcherState.frameScheduled = true
                            dispatcherState.choreographer.postFrameCallback(dispatcherState.frameCallback)
                        }
                    }
                    // On cancellation the waiter's callback is taken out of the dispatcher's
                    // pending list, so it is never resumed.
                    continuation.invokeOnCancellation(FrameCallbackRemover(dispatcherState, callback, 1.toByte()))
                } else {
                    (frameSource as Choreographer).postFrameCallback(callback)
                    // Here the callback was posted straight to the choreographer, so cancellation
                    // removes it from there.
                    continuation.invokeOnCancellation(FrameCallbackRemover(this, callback, 2.toByte()))
                }
            }
        }
        1.toByte() -> suspendCancellableCoroutine { continuation ->
            val requestQueue = frameState as FrameRequestQueue
            val request = FrameRequest()
            request.continuation = continuation
            request.onFrame = onFrame
            // The handle returned by register is the only way to withdraw the request if the
            // caller is cancelled.
            val registration = requestQueue.register(request, frameSource as FrameScheduler)
            continuation.invokeOnCancellation(RegistrationCanceller(registration, 1.toByte()))
        }
        else -> {
            (frameState as FrameGate).await()
            (frameSource as ChoreographerFrameClock).awaitFrame(onFrame)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // The operation is applied exactly once, with this element as the sole entry.
        return operation(initial, this)
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = CoroutineIntrinsics.getElement(this, key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = CoroutineIntrinsics.minusKey(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext = CoroutineIntrinsics.plus(this, context)
}
