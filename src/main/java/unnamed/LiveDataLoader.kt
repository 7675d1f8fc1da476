/*
 * Two suspend loaders fill a Compose produceState value from work run on the IO dispatcher. When
 * skipped, loadTakeInfo leaves the value untouched, while loadStringValue always writes, setting
 * null when load is false.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTakeInfo(
    skipLoad: Boolean,
    liveData: ProduceStateScope<Any?>,
    context: Context,
    source: MediaSource
) {
    if (skipLoad) return
    val data = withContext(Dispatchers.IO, MediaDetailsTask(context, source, null, 10))
    liveData.value = data
}

suspend fun loadStringValue(
    load: Boolean,
    liveData: ProduceStateScope<String?>,
    context: Context,
    source: MediaSource
) {
    var value: String? = null
    if (load) value = withContext(Dispatchers.IO, MediaNameTask(context, source, null, 1))
    liveData.value = value
}
