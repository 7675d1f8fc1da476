/*
 * Private suspending extension whose only step is calling emit on its receiver.
 */
package unnamed

private suspend fun DispatchedSettingsEmitter.collectSettings() {
    emit()
}
