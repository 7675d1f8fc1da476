/*
 * Reads the current value of the engine's FloatAnimator and forwards it to Collections2.update,
 * along with the callback, anchor map, argument and reporter.
 */
package unnamed

class ProgressUpdater2(private val engine: StateOwner, private val reporter: ProgressReporter) {

    suspend fun combine(callback: FloatRangeCallback, map: AnchorMap, arg: Any?): Any {
        val animator = engine.animator as FloatAnimator
        val current = animator.currentValue()
        Collections2.update(engine, current, callback, map, arg, reporter)
        return Unit
    }
}
