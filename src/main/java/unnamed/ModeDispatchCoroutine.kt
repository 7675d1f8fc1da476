/*
 * Runs runPrimary when mode is zero and runSecondary for any other value.
 */
package unnamed

internal suspend fun MutableHolder.BulkStateHandler(mode: Byte) {
    when (mode) {
        0.toByte() -> runPrimary()
        else -> runSecondary()
    }
}
