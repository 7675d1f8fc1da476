/*
 * Runs the resolved fling at the given speed and stores its result in remaining.element for the
 * caller.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun TimelineView.settleFling(missedFrames: FloatRangeCallback, remaining: Ref.FloatRef, speed: Float) {
    remaining.element = resolvedFlingBehavior.fling(SlideAnimation(this, missedFrames), speed)
}
