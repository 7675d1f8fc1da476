/*
 * Scrolls a list to a target index as a two-argument suspend block: invoke copies the block with
 * the scroll receiver, and invokeSuspend does the work on first entry and only finishes on resume.
 * It reports the target to the owner's index tracker. When the target is outside the visible range
 * and at least three items away, it first jumps near it. It then animates the remaining pixel
 * distance plus the extra offset, and a step lambda that remembers the previous frame value
 * applies each frame's change to the window.
 */
package unnamed

/**
 * Suspend block that brings [position] near the visible range if it is far away and then
 * animates the remaining distance plus [scrollOffset].
 */
class SliderScrollAction(
  private val owner: SliderState,
  private val position: Int,
  private val scrollOffset: Float,
  private val animationSpec: PlaybackSession,
  continuation: Continuation<*>?
) : SuspendLambda2(2, continuation), SuspendFunction2 {
  private var started = false
  private var value: Any? = null

  override fun invoke(o: Any?, o1: Any?): Any? {
    val receiver = o as ScrollReceiver
    return (create(o1 as Continuation<*>, receiver) as SliderScrollAction).invokeSuspend(UnitValue.INSTANCE)
  }

  override fun create(continuation: Continuation<*>?, o: Any?): Continuation<*> {
    val offset = this.scrollOffset
    val spec = this.animationSpec
    val action = SliderScrollAction(this.owner, this.position, offset, spec, continuation)
    action.value = o
    return action
  }

  override fun invokeSuspend(o: Any?): Any? {
    val receiver = value as ScrollReceiver?
    val wasStarted = started
    val done = UnitValue.INSTANCE

    if (wasStarted) {
      if (wasStarted) {
        ResultChecks.throwOnFailure(o)
        return done
      }
      Logger2.fail("call to 'resume' before 'invoke' with coroutine")
      return null
    }
    ResultChecks.throwOnFailure(o)

    val state = owner
    val window = ScrollWindow(receiver, state, 1.toByte())
    value = null
    started = true

    val defaults = ScrollDefaults.instance
    val target = position
    val resolvedIndex = state.indexOf(Integer(target))
    state.indexTracker.update(resolvedIndex)

    val forward: Int = if (target > state.currentIndex) 1 else 0
    val lastVisible = window.lastVisibleIndex()
    val current = state.currentIndex
    val visibleCount = lastVisible - current + 1
    // Far targets are first snapped close to the visible range before animating.
    if ((if (forward != 0) target > window.lastVisibleIndex() else target < current) && Math.abs(target - state.currentIndex) >= 3) {
      // For example, with current 10, last visible 14 (five visible) and target 30, the target is
      // past the range and 20 away, so it snaps to 30 - 5 = 25. For target 2 it snaps to min(10, 5
      // + 2) = 7.
      var snapIndex: Int
      if (forward != 0) {
        snapIndex = target - visibleCount
        val first = state.currentIndex
        if (snapIndex < first) {
          snapIndex = first
        }
      } else {
        val candidate = visibleCount + target
        snapIndex = state.currentIndex
        if (candidate <= snapIndex) {
          snapIndex = candidate
        }
      }
      window.snapTo(snapIndex)
    }
    // The distance is taken after any snap, so the animation covers only the leftover gap plus
    // scrollOffset.
    val distance = window.offsetOf(target) + scrollOffset
    val previous = FloatCell()
    val step = ComposeLambda2(previous, window, 6.toByte())
    val animation = ComposeNodeSetter.animateFloat(0.0f, distance, animationSpec, step, this, 4)
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    if ((if (animation !== suspended) done else animation) === suspended) {
      return suspended
    }
    return done
  }
}
