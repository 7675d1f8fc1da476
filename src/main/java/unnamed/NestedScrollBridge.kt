/*
 * Passes vertical nested-scroll motion and velocity to a bottom sheet. Before the child scrolls,
 * only upward (negative) input is taken, and only while canScroll holds. Afterwards, source 1
 * input and all remaining velocity go to the sheet. Consumed offsets are returned with only the y
 * half set.
 */
package unnamed

class NestedScrollBridge(
    val controller: BottomSheetState,
    val decay: Float,
) :
    p34 {

    public suspend override fun D0(
        velocity: Long
    ): ew6 {
        // Returning the full velocity marks it as consumed. Zero means the child gets all of it.
        if (ew6.c(velocity) < 0.0f && this.canScroll()) {
            controller.drag(ew6.c(velocity), decay)
            return ew6(velocity)
        }
        return ew6(0L)
    }

    public suspend override fun F(
        consumed: Long,
        available: Long
    ): ew6 {
        // Whatever velocity is left is always handed to the sheet and reported as fully consumed.
        controller.drag(ew6.c(available), decay)
        return ew6(available)
    }

    fun canScroll(): Boolean {
        val state: BottomSheetState = controller
        // The sheet counts as scrollable when the offset source's h is positive and either the
        // collapse fraction is nonzero or velocity.d is false.
        return (state.anchors.i as ScrollOffsetSource).h() > 0.0f && (state.getCollapseFraction() != 0.0f || !state.velocity.d())
    }

    // Offsets are packed as two float bit patterns; the low 32 bits hold y.
    public override fun f0(
        available: Long,
        source: Int
    ): Long {
        val y = Float.fromBits((available and 0xffffffffL).toInt())
        if (y < 0.0f && source == 1 && canScroll()) {
            // The consumed y sits in the low 32 bits with the high bits zero, so the consumed x is
            // reported as the bits of 0.0f.
            return controller.anchors.e(y).toRawBits().toLong() and 0xffffffffL
        }
        return 0L
    }

    public override fun x0(
        source: Int,
        consumed: Long,
        available: Long
    ): Long {
        if (source == 1) {
            return controller.anchors.e(Float.fromBits((available and 0xffffffffL).toInt())).toRawBits().toLong() and 0xffffffffL
        }
        return 0L
    }
}
