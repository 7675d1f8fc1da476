/*
 * Forwards the record id, key and time range to the repository's tryAcquire and returns its result
 * unchanged.
 */
package unnamed

private class RepositoryFetchJob(
    private val repository: SyncCoordinator,
    private val recordId: Long,
    private val key: String,
    private val startTime: Long,
    private val endTime: Long,
) {
    suspend operator fun invoke(): Any? {
        val result = repository.tryAcquire(recordId, key, startTime, endTime)
        return result
    }
}
