/*
 * Runs the given suspending block directly in the caller's coroutine, with nothing around it.
 */
package unnamed

private suspend fun launchWork(
    block: suspend () -> Unit
) {
    block()
}
