/*
 * Loads the cache items and, on API 30 and above, a trash total, then writes both into the screen
 * state held by sink.d. Each load goes through ArrayFunctions.I with a CacheWarmupLoader, using
 * flag 0 for items and 1 for the trash total. sink.l holds the request while this runs and is set
 * to null on exit. sink.m asks for another pass, so the outer loop runs again whenever it was set
 * during a pass.
 */
package unnamed

import android.app.Application
import android.os.Build

suspend fun CacheWarmupCoroutine(
    initialDelay: Boolean,
    sink: TextSink,
    request: ScanRequest,
    loadItems: Boolean,
    application: Application,
) {
    val state = sink.d
    if (initialDelay) {
        Delays.o(200L)
    }
    sink.l = request
    var attempts = 0
    while (true) {
        // A pending rerun waits 200 ms first, and the flag is cleared right after, so a request
        // made during this pass sets it again and triggers one more loop.
        if (sink.m) {
            Delays.o(200L)
        }
        sink.m = false
        val items: List<*>?
        if (loadItems) {
            val config: ConfigHolder = DispatcherHolder.a
            val loader = CacheWarmupLoader(application, null, 0.toByte())
            items = ArrayFunctions.I(ha1.F, loader) as List<*>?
        } else {
            items = emptyList<Any>()
        }
        var trashTotal: TrashTotal? = null
        // Below API 30 the trash total stays null in the published state.
        if (Build.VERSION.SDK_INT >= 30) {
            val config: ConfigHolder = DispatcherHolder.a
            val loader = CacheWarmupLoader(application, null, 1.toByte())
            trashTotal = ArrayFunctions.I(ha1.F, loader) as TrashTotal?
        }
        if (items != null) {
            sink.i = items
            sink.n = true
            // This is a compare-and-set loop: it rereads the state and rebuilds the copy until k
            // accepts it, so a concurrent update is never overwritten.
            while (true) {
                val current = state.value as CacheScreenState
                val defaultsMask = 267386867
                if (state.k(current, sink.w(TextSink.v(CacheScreenState.a(current, null, false, SheetHelpers.sortItems(items, sink.h), null, null, false, 0, null, null, 0, null, false, null, null, null, null, null, false, null, sink.h, false, false, null, null, false, null, null, trashTotal, defaultsMask))))) break
            }
            sink.l()
        } else {
            // With a limit of 3, the first two null loads each retry after 500 ms, and the third
            // falls through to publish a state without items.
            attempts += 1
            if (attempts < 3) {
                // Retry after a short pause
                Delays.o(500L)
                continue
            }
            while (true) {
                val current = state.value as CacheScreenState
                val defaultsMask = 536870907
                if (state.k(current, CacheScreenState.a(current, null, false, null, null, null, false, 0, null, null, 0, null, false, null, null, null, null, null, false, null, null, false, false, null, null, false, null, null, null, defaultsMask))) break
            }
        }
        // The count resets so a later pass gets its full set of retries.
        attempts = 0
        if (!sink.m) {
            sink.l = null
            return
        }
    }
}
