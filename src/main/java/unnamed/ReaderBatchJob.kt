/*
 * Wraps one exporter call as a suspending ValueMapper, holding the reader, segments and time
 * bounds until transform runs.
 */
package unnamed

class ReaderBatchJob(
    private val exporter: RecordSyncer,
    private val reader: ItemKey,
    private val segments: ArrayList<StepData>,
    private val startTime: Long,
    private val endTime: Long,
    private val duration: Long
) : ValueMapper {

    override suspend fun transform(): Any? {
        return run()
    }

    private suspend fun run(): Any? {
        // Returns whatever fetchAndCount yields, unchanged.
        return exporter.fetchAndCount(reader, segments, startTime, endTime, duration)
    }
}
