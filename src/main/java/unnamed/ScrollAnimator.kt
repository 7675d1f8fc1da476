/*
 * Runs a fling along one axis of distance and stores the result in holder. The component matching
 * the controller's orientation goes through toDirectionalFloat into dimension.fling with a
 * SlideAnimation on stateHolder. The value the fling returns is converted the same way and written
 * into that axis of a copy of holder's previous value.
 */
package unnamed

class ScrollAnimator(
    val scrollFlingController: ScrollFlingController,
    val holder: LongHolder,
    val distance: Long,
) {
    suspend fun run(stateHolder: ChangeFlow) {
        val dimension = scrollFlingController.orientation
        val from = holder.value

        val delta = if (dimension == Dimension.Horizontal) {
            PackedVelocity.getX(distance)
        } else {
            PackedVelocity.getY(distance)
        }
        val animationDelta = scrollFlingController.toDirectionalFloat(delta)

        val deltaOut = scrollFlingController.dimension.fling(
            SlideAnimation(scrollFlingController, stateHolder, 2),
            animationDelta,
        )

        val animatedOffset = scrollFlingController.toDirectionalFloat((deltaOut as Number).toFloat())
        // The orientation is read again after the fling has finished.
        val newPointerPosition = if (scrollFlingController.orientation == Dimension.Horizontal) {
            PackedVelocity.copy(from, animatedOffset, 0f, 2)
        } else {
            PackedVelocity.copy(from, 0f, animatedOffset, 1)
        }

        holder.value = newPointerPosition
    }
}
