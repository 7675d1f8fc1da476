/*
 * Drives scrolling and flinging for a scrollable state, applying the orientation and
 * reverseDirection settings. scrollBy offers each offset to the nested scroll dispatcher first and
 * hands the rest, along the scroll axis only, to the scroll source. It then gives the dispatcher
 * the consumed and remaining parts and returns pre, consumed and post combined. Offsets travel as
 * Long values that hold two floats, and the extension helpers pick the axis half and flip the
 * sign. fling runs inside scroll with isFlinging held for its duration.
 */
package unnamed

import android.os.Build
import android.view.View

internal class ScrollFlingController(
    var scrollableState: np4,
    var overscrollEffect: fc?,
    var density: sw1,
    var orientation: qq3,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: qj3,
    val flingBehavior: mp4,
    val scrollConfig: lp4,
) {
    var isFlinging = false
    var stateFlag: Byte = 1
    var scrollConsumer: ScrollSource = aj2.h

    val reverseFling = rp4(this)

    val scrollBehavior = ie3(this)

    suspend infix fun fling(velocity: Long): f16 {
        val remaining = re4()
        remaining.A = velocity
        // The finally block clears the flag even when the scroll is cancelled or throws, so
        // isFlinging is true only while a fling is running.
        isFlinging = true
        try {
            scroll(ai3.Default, qp4(this, remaining, velocity, null))
        } finally {
            isFlinging = false
        }
        return f16(remaining.A)
    }

    /**
     * A null overscroll effect counts as false here, and any one of the three checks being true is
     * enough.
     */
    fun canScroll() =
        scrollableState.c() || scrollableState.b() ||
            (overscrollEffect?.e() == true)

    suspend fun animateTo(position: Long, animate: Boolean) {
        if (animate && density is ScrollLogic) return
        // Only the component along the scroll orientation is kept.
        val delta =
            if (orientation == qq3.Horizontal) {
                f16.a(position, 0f, 0f, 1)
            } else {
                f16.a(position, 0f, 0f, 2)
            }
        val performFling = tp4(this, null)
        val effect = overscrollEffect
        // When an overscroll effect is present and can act, the fling is routed through it with
        // the axis-only delta; otherwise performFling runs directly on that delta.
        if (effect != null && canScroll()) {
            effect.b(delta, performFling)
        } else {
            performFling(f16(delta))
        }
    }

    fun Float.toDirectionalFloat() = if (reverseDirection) times(-1f) else this

    fun Long.toDirectionalOffset() = if (reverseDirection) PinchHandler.times(-1f, this) else this

    /**
     * Horizontal reads the high 32 bits and vertical reads the low 32 bits as float bits.
     * packFloat below does the reverse, so a value on the active axis round-trips.
     */
    fun Long.unpackToFloat() =
        Float.fromBits(
            (if (orientation == qq3.Horizontal) this shr 32 else this and 0xffffffffL)
                .toInt(),
        )

    /**
     * Zero, including -0f because it compares equal to 0f, packs to 0L. When horizontal, 1.0f with
     * raw bits 0x3F800000 becomes 0x3F800000_00000000; when vertical, the same bits land in the
     * low half.
     */
    fun Float.packFloat(): Long =
        if (this == 0f) 0L
        else
            (if (orientation == qq3.Horizontal) {
                this.toRawBits().toLong() shl 32
            } else {
                this.toRawBits().toLong() and 0xffffffffL
            })

    suspend fun scroll(priority: ai3, block: suspend ScrollSource.() -> Unit) {
        scrollableState.d(priority, ml3(this, block, null, 12))
    }

    fun scrollBy(source: ScrollSource, offset: Long, i: Int): Long {
        val pre = nestedScrollDispatcher.a?.W0()?.J(i, offset) ?: 0L
        val scrollOffset = PinchHandler.minus(offset, pre)
        val axisOffset =
            if (orientation == qq3.Horizontal) {
                PinchHandler.copy(scrollOffset, 0f, 1)
            } else {
                PinchHandler.copy(scrollOffset, 0f, 2)
            }
        // The offset is sign-flipped for reverseDirection before the source sees it and flipped
        // back afterwards, so consumed is reported in the caller's direction.
        val consumed =
            source.transform(axisOffset.toDirectionalOffset().unpackToFloat())
                .packFloat()
                .toDirectionalOffset()

        if (flingBehavior.N) {
            val nComposeViewForInteropWithSingleView: View = s39.H(flingBehavior) as ua
            // API 36.1 exposes dispatchOnScrollChanged; earlier releases reach it through reflection.
            if (Build.VERSION.SDK_INT >= 36 && Build.VERSION.SDK_INT_FULL >= 3600001) {
                nComposeViewForInteropWithSingleView.viewTreeObserver.dispatchOnScrollChanged()
            } else {
                val viewTreeObserver = nComposeViewForInteropWithSingleView.viewTreeObserver
                try {
                    val transform =
                        ViewCoordinates.transformMethod
                            ?: viewTreeObserver.javaClass
                                .getDeclaredMethod("dispatchOnScrollChanged")
                                .also { method ->
                                    // The method is not public here, so it is made accessible.
                                    method.isAccessible = true
                                    // Because the method is cached, the reflective lookup is
                                    // repeated only until it first succeeds.
                                    ViewCoordinates.transformMethod = method
                                }
                    transform.invoke(viewTreeObserver)
                } catch (_: Exception) {
                    // Reflection failures are ignored.
                }
            }
        }
        val finalDirectionalScrollOffset = PinchHandler.minus(scrollOffset, consumed)
        val post =
            nestedScrollDispatcher.a?.W0()?.o0(i, consumed, finalDirectionalScrollOffset) ?: 0L
        return PinchHandler.plus(PinchHandler.plus(pre, consumed), post)
    }
}
