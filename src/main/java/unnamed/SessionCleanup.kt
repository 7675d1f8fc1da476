/*
 * Variants 0 and 1 differ only in which slot they mark consumed and clear, primary or secondary.
 * Any other variant just fires the callback after the delay.
 */
package unnamed

/**
 * Waits for the long-press timeout, then runs the long-press callback and resets the press
 * state selected by [variant].
 */
class SessionCleanup(private val collaborator: Settings2Holder, private val variant: Byte) {

    suspend fun run() {
        when (variant) {
            0.toByte() -> {
                val timeout = (CommonUtils.currentValueOf(collaborator, Locals.viewSettings) as ViewSettings).longPressTimeoutMillis()
                // The wait comes before the callback and any state change, so those steps run only
                // after the full timeout.
                CommonUtils.delay(timeout)
                collaborator.onLongPress?.invoke()
                // Haptics run only when enabled, and only after the callback.
                if (collaborator.hapticsEnabled) {
                    (CommonUtils.currentValueOf(collaborator, Locals.haptics) as Haptics).perform(0)
                }
                // Marks the press consumed, then cancels its job and clears both the job and press
                // references.
                collaborator.primaryConsumed = true
                collaborator.primaryJob?.cancel(null)
                collaborator.primaryJob = null
                collaborator.primaryPress = null
            }
            1.toByte() -> {
                val timeout = (CommonUtils.currentValueOf(collaborator, Locals.viewSettings) as ViewSettings).longPressTimeoutMillis()
                CommonUtils.delay(timeout)
                collaborator.onLongPress?.invoke()
                if (collaborator.hapticsEnabled) {
                    (CommonUtils.currentValueOf(collaborator, Locals.haptics) as Haptics).perform(0)
                }
                collaborator.secondaryConsumed = true
                collaborator.secondaryJob?.cancel(null)
                collaborator.secondaryJob = null
                collaborator.secondaryPress = null
            }
            else -> {
                val timeout = (CommonUtils.currentValueOf(collaborator, Locals.viewSettings) as ViewSettings).longPressTimeoutMillis()
                CommonUtils.delay(timeout)
                collaborator.onLongPress?.invoke()
            }
        }
    }
}
