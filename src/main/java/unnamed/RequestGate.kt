/*
 * Runs requests one at a time through mutex and publishes the one in progress in currentRequest.
 * requestWithOptions fills in defaulted arguments from a bit mask and hands a ClipReleaseAction to
 * runExclusive. runExclusive is a state machine over frame.label: label 0 calls mutex.a, label 1
 * resumes after that call, and label 2 resumes after the posted continuation. While a request
 * runs, currentRequest holds an ActiveRequest that pairs the request with its continuation. Every
 * path after label 0 sets the slot back to null and calls lock.b(null).
 */
package unnamed

class RequestGate {
    val mutex = f24()
    val currentRequest = androidx.compose.runtime.e.h(null)

    companion object {
        @JvmStatic
        fun requestWithOptions(gate: RequestGate, text: String?, label: String?, duration: TimeUnit2?,
            completion: xv0?, bitfield: Int): Any? {
            // Bit 2 of the mask means the label was not supplied, so it becomes null. Bit 8 means
            // no duration was supplied, so the duration is chosen from the label. For example, a
            // bitfield of 10 gives a null label and TimeUnit2.Short.
            val label = if ((bitfield and 2) != 0) null else label
            val duration = if ((bitfield and 8) != 0) (if (label == null) TimeUnit2.Short else TimeUnit2.Indefinite) else duration
            return gate.runExclusive(ClipReleaseAction(text, label, duration), completion)
        }
    }

    fun runExclusive(request: MediaRequest?, completion: xv0?): Any? {
        // Reuse the caller's frame when resuming, otherwise start a fresh one
        val frame: ExclusiveRunFrame
        // A set high bit in label marks a frame that is being resumed. Subtracting Int.MIN_VALUE
        // clears that bit, so the when below sees the plain state number; any other completion
        // gets a new frame that starts at label 0.
        if (completion is ExclusiveRunFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = ExclusiveRunFrame(this, completion)
        }
        var result = frame.result
        val state = currentRequest
        val suspended = ny0.COROUTINE_SUSPENDED
        var current = request
        val lock: f24
        var failure: Throwable? = null
        var showNext = true
        when (frame.label) {
            0 -> {
                vf8.K(result)
                frame.request = current
                lock = mutex
                frame.lock = lock
                frame.label = 1
                // The request and lock are stored in the frame and label is set to 1 first, so a
                // suspended mutex.a call resumes into the branch that restores them.
                if (lock.a(frame) == suspended) {
                    return suspended
                }
            }
            1 -> {
                lock = frame.lock
                current = frame.request
                vf8.K(result)
            }
            2 -> {
                lock = frame.lock
                showNext = false
                try {
                    vf8.K(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (showNext) {
            try {
                frame.request = current
                frame.lock = lock
                frame.label = 2
                // Label 2 is stored before the continuation is published, so resuming it re-enters
                // the branch that only checks its result and skips showing the request again.
                val continuation = xa0(1, yx8.N(frame))
                continuation.u()
                val active = ActiveRequest(current, continuation)
                (state as us5).setValue(active)
                result = continuation.s()
                if (result == suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // The request slot is always cleared and the lock always released
        if (failure != null) {
            // A failure from publishing or from the continuation is rethrown only after the slot
            // is cleared. lock.b(null) still runs if clearing the slot itself throws.
            try {
                (state as us5).setValue(null)
                throw failure
            } catch (e: Throwable) {
                lock.b(null)
                throw e
            }
        }
        try {
            (state as us5).setValue(null)
        } catch (e: Throwable) {
            lock.b(null)
            throw e
        }
        lock.b(null)
        return result
    }
}
