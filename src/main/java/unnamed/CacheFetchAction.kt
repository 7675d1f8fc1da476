/*
 * Fetches a page into a state holder only when the holder's current list is empty: it builds fetch
 * parameters, runs the fetch in the background context and suspends until it returns. A non-empty
 * result is put in the shared cache under cacheKey, and the holder's value is set to the result
 * even when it is empty. The loaded flag marks the resume path, and stateFlow keeps the holder
 * across the suspension because result is cleared first.
 */
package unnamed

/**
 * Suspend block that, when the holder's current collection is empty, fetches a page in the
 * background context, caches a non-empty result under [cacheKey] and stores it in the holder.
 */
class CacheFetchAction(
  private val source: String,
  private val pageSize: Int,
  private val maxPages: Int,
  private val refresh: Boolean,
  private val cacheEnabled: Boolean,
  private val cacheKey: String,
  continuation: Continuation<*>?
) : SuspendLambda2(2, continuation), SuspendFunction2 {
  private var stateFlow: MutableStateFlow? = null

  override fun invoke(o: Any?, o1: Any?): Any? {
    val holder = o as MutableStateFlow
    return (create(o1 as Continuation<*>, holder) as CacheFetchAction).invokeSuspend(UnitValue.INSTANCE)
  }

  override fun create(continuation: Continuation<*>?, o: Any?): Continuation<*> {
    val enabled = this.cacheEnabled
    val key = this.cacheKey
    val action = CacheFetchAction(this.source, this.pageSize, this.maxPages, this.refresh, enabled, key, continuation)
    action.result = o
    return action
  }

  private var result: Any? = null
  private var loaded = false

  override fun invokeSuspend(o: Any?): Any? {
    var fetched = o
    var holder = result as MutableStateFlow?
    val wasLoaded = loaded
    val done = UnitValue.INSTANCE
    if (wasLoaded) {
      if (!wasLoaded) {
        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      holder = this.stateFlow
      ResultChecks.throwOnFailure(fetched)
    } else {
      ResultChecks.throwOnFailure(fetched)
      // A non-empty current list ends the block without fetching, so existing data is never
      // replaced.
      if (!(holder!!.state.value as Collection<*>).isEmpty()) {
        return done
      }
      val defaultDispatcher = DispatcherHolder.instance
      val context = CoroutineContext.background
      val enabled = this.cacheEnabled
      val src = this.source
      val request = PageFetchParams(src, this.pageSize, this.maxPages, this.refresh, enabled, null)
      result = null
      stateFlow = holder
      loaded = true
      fetched = CoroutineLauncher.withContext(context, request, this)
      val suspended = CoroutineState.COROUTINE_SUSPENDED
      if (fetched === suspended) {
        return suspended
      }
    }
    // The fetch result must be a list, and an empty one is stored in the holder but not cached.
    val collection: Collection<*> = fetched as List<*>
    if (!collection.isEmpty()) {
      TimelineComposables.cache.put(this.cacheKey, collection)
    }
    holder!!.value = fetched
    return done
  }
}
