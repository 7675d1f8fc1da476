/*
 * Runs as a three-argument suspend block: invoke copies it with a handle and an unboxed byte
 * count, and the copy launches a progress-polling job for that count and then suspends on the
 * handle's pause call. When pause yields a boolean, either at once or on resume, it launches a
 * status-sharing job with it. The started flag tells the first entry from a resume, and the fields
 * carry the inputs into the copy.
 */
package unnamed

/**
 * Suspend block taking a handle and a packed value: it launches a first job, waits for the
 * handle's boolean result and then launches a second job with that result.
 */
class ScopedSuspendAction(
  continuation: Continuation<*>?,
  private val scope: CoroutineScope,
  private val progressSink: Cancelable,
  private val store: Key2
) : SuspendLambda2(3, continuation), SuspendFunction3 {
  private var started = false
  private var progressHandle: PausableTask? = null
  private var currentBytes: Long = 0L

  /**
   * Builds a fresh instance per call so each run keeps its own started flag and inputs.
   */
  override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
    val handle = o1 as PausableTask
    val bytesSoFar = (o2 as LongBox).value
    val continuation = o3 as Continuation<*>
    val action = ScopedSuspendAction(continuation, scope, progressSink, store)
    action.progressHandle = handle
    action.currentBytes = bytesSoFar
    return action.invokeSuspend(UnitValue.INSTANCE)
  }

  override fun invokeSuspend(o1: Any?): Any? {
    var result = o1
    val handle = progressHandle
    val bytesSoFar = currentBytes
    val wasStarted = started
    val launchScope = scope
    if (wasStarted) {
      if (!wasStarted) {
        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      CoroutineLauncher.launch(launchScope, null, null, ProgressPollJob(store, bytesSoFar, progressSink, null, 4.toByte()), 3)

      // The handle reference is dropped before suspending, since a resume goes straight to the
      // boolean handling at the end.
      progressHandle = null
      currentBytes = bytesSoFar
      started = true

      result = handle!!.pause(this)
      val suspended = CoroutineState.COROUTINE_SUSPENDED
      if (result === suspended) {
        return suspended
      }
    }
    val released = result as Boolean
    CoroutineLauncher.launch(launchScope, null, null, SaveStatusShareJob(store, released, progressSink, null), 3)
    return UnitValue.INSTANCE
  }
}
