/*
 * Modes 0 and 1 call j on the owner's lock object, and any other mode calls syncSuspend instead.
 */
package unnamed

internal class SourceWatchCoroutine(
    private val mode: Byte,
    private val owner: gl2,
) {
    suspend fun run() {
        when (mode) {
            0.toByte(), 1.toByte() -> {
                owner.lockObject.j()
            }
            else -> {
                owner.syncSuspend()
            }
        }
    }
}
