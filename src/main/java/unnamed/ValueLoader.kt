package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the values for [items] in the background and publishes the result. */
class ValueLoader(
    private val context: Context,
    private val items: List<Any>,
    private val settings: TitleSpec,
    private val tags: List<Any?>,
    private val limit: Int
) {

    /** The loading runs off the main thread. */
    suspend fun load(pendingValue: ContextualValueProperty) {
        val result = withContext(Dispatchers.IO) {
            loadValues(context, items, settings, tags, limit)
        }
        // This runs after withContext returns, so the value is set on the caller's dispatcher, not
        // on IO.
        pendingValue.setValue(result)
    }
}
