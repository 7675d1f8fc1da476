/*
 * Holds the name, settings and load state as state flows, and fetch returns the value carried by
 * the LoadedState read from the load state.
 */
package unnamed

class CachedPreferences(name: String) {
    val nameState = RangeUtils.stateFlowOf(name)
    val settingsFlow = RangeUtils.stateFlowOf(SettingsData())
    val defaultState = RangeUtils.stateFlowOf(InitialState.INSTANCE)

    suspend fun fetch(): SettingsData {
        return (Flows.firstValue(StateFlowView(defaultState, 0)) as LoadedState).value
    }
}
