/*
 * Wraps one status poll as a suspending callable. The Int mode is narrowed with toByte, so only
 * its low eight bits are passed.
 */
package unnamed

/**
 * Suspending call of [SyncCoordinator.pollStatus] for [repository], [cacheKey] and [mode];
 * returns its result.
 */
class FetchOnce(
    private val repository: SyncCoordinator,
    private val cacheKey: Long,
    private val mode: Int
) {

    suspend operator fun invoke(): Any? {
        return SyncCoordinator.pollStatus(repository, cacheKey, mode.toByte())
    }
}
