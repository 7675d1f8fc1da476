/*
 * Coroutine block that loads thumbnail frames for a trimmer bar over a start and end position,
 * with loop and animate options. invoke makes a fresh copy through create and runs it; started
 * tells the first run apart from a resumption after loadFrames suspended.
 */
package unnamed

import android.content.Context
import com.torvino.utils.TrimmerBar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class TrimmerBarJob(@JvmField val trimmerBar: TrimmerBar,
                    @JvmField val message: String?,
                    @JvmField val startPosition: Int,
                    @JvmField val endPosition: Int,
                    @JvmField val loop: Boolean,
                    @JvmField val animate: Boolean,
                    completion: Continuation<*>?) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var started: Boolean = false

    /**
     * Copies all constructor arguments so each invocation gets its own state.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return TrimmerBarJob(trimmerBar, message, startPosition, endPosition, loop, animate, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as TrimmerBarJob).invokeSuspend(Unit)
    }

    /**
     * The first run builds the frame loader and calls loadFrames with this block as continuation;
     * a resumption only checks the result for failure and finishes with Unit.
     */
    override fun invokeSuspend(value: Any?): Any? {
        val resumed = started
        if (resumed) {
            if (!resumed) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            val loader = DefaultValues.instance
            val bar = trimmerBar
            val context: Context = bar.context
            val rq = FrameThumbnailLoader(bar, startPosition, endPosition, loop, animate, null)
            // Set before the call so a resumption from a suspended load takes the resumed branch.
            started = true
            val o = loader.loadFrames(context, message, SpringParams(19.toByte()), 0L, rq, this)
            if (o === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
