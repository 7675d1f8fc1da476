/*
 * Sends terminal SampleList states to processState and then starts all of that state's entries,
 * with the dispatching flag (held true by collectOnce) picking the branch. Inside collectOnce,
 * states under MainKey.Initial are processed and started regardless of the result. Outside it,
 * states under MainKey.Main start only when processState returns true. Any state with an already
 * started entry is skipped.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Hands terminal [SampleList]s to [processState] and starts their entries once they are handled.
 */
abstract class CallbackDispatcher(val scope: ProjectFlow, val listener: suspend (Any?) -> Unit, var density: Density)
{
    var dispatching = false // true while collectOnce runs
    val mutex = FileRecordStore(12)

    /**
     * By default a state is terminal when its type equals 6; subclasses may override this test.
     */
    open fun isTerminal(state: SampleList): Boolean = state.type == 6

    abstract fun processState(state: SampleList): Boolean

    fun dispatch(state: SampleList, oorNow: MainKey, time: Long)
    {
        val entries = state.entries
        val firstFinished = state.entries

        // Nothing to do once any entry has already been started.
        if (entries.any { it.isStarted() }) return
        if (isTerminal(state))
        {
            // Here the Boolean from processState is ignored, so the entries start even when it
            // returns false.
            if (oorNow == MainKey.Initial && dispatching)
            {
                processState(state)
                firstFinished.forEach {
                    it.start()
                }
            }
            if (oorNow == MainKey.Main && !dispatching)
            {
                if (processState(state))
                {
                    firstFinished.forEach {
                        it.start()
                    }
                }
            }
        }
    }

    suspend fun collectOnce(block: suspend (Any?) -> Unit)
    {
        dispatching = true
        try
        {
            coroutineScope { DispatcherBlockCoroutine(this@CallbackDispatcher, block, 2).invoke(this) }
        }
        finally
        {
            // This reset runs in finally, so a failing or cancelled block still returns dispatch
            // to the Main branch.
            dispatching = false
        }
    }
}
