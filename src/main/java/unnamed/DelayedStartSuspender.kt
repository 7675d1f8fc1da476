/*
 * Picks an editor action by type: 0 executes the cue task, anything else updates settings.
 */
package unnamed

class DelayedStartSuspender(
    private val owner: EditorViewModel,
    private val type: Byte,
) {
    suspend fun run(): Any? {
        return when (type.toInt()) {
            0 -> owner.cueTask().execute()
            else -> owner.settingsStore.update(SettingsUpdateLambda(3))
        }
    }
}
