/*
 * A suspending action that passes its stored source, frames and duration to syncer.flushList.
 */
package unnamed

class FrameLoadContinuation(
    @JvmField
    val syncer: RecordSyncer,
    @JvmField val source: ItemKey,
    @JvmField val frames:
    List<StepData>,
    @JvmField val duration: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        syncer.flushList(source, frames, duration)
    }
}
