/*
 * Runs one analytics-holder action by type and always returns Unit. 0 emits, 1 toggles, and any
 * other type disables.
 */
package unnamed

class ToggleActionSuspender(
    private val owner: AnalyticsHolder,
    private val type: Byte,
) {
    suspend fun run(): Any? {
        when (type.toInt()) {
            0 -> owner.emit()
            1 -> {
                // The state must hold a Boolean here, or the cast throws.
                val enabled = owner.state.value as Boolean
                owner.toggle(enabled)
            }
            else -> owner.setEnabled(false)
        }
        return Unit
    }
}
