/*
 * Logs a failed config read as a warning, then emits the empty config to the collector in place of
 * real values.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigReadErrorHandler(
    private val mode: Byte,
    private val error: Throwable,
) {
    suspend fun handle(collector: FlowCollector<Any?>) {
        Log.w("FirebaseSessions", "Failed to read config values: $error")
        collector.emit(ComposeNodeFactories.EMPTY_CONFIG)
    }
}
