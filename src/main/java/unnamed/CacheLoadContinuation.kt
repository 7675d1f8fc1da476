/*
 * Passes all four arguments unchanged to syncAndCount and returns its result.
 */
package unnamed

suspend fun RecordSyncer.cacheLoad(load: Long, lastRequestedPage: String, hMin: Long, hUnits: Long) =
    syncAndCount(load, lastRequestedPage, hMin, hUnits)
