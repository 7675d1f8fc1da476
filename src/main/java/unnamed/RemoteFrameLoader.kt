/*
 * Two suspend actions for one project or session. The first loads the project's synced frame,
 * falling back to an all-zero, false FrameResult. The second posts a TimeEvent once the given time
 * has passed.
 */
package unnamed

import kotlinx.coroutines.delay

internal class RemoteFrameLoader(
    private val repository: ProjectRepository,
    private val projectId: Long
) {

    suspend operator fun invoke(): FrameResult =
        repository.dbCoordinator.getSyncFrame(projectId)?.let { frameEntity ->
            repository.loadFrame(projectId, frameEntity.localFrame, FrameCallback(repository, 18))
        } ?: FrameResult(0, 0, 0, false)

}

internal class DelayedTimeEvent(
    private val time: Long,
    private val session: PlayerSession
) {

    suspend operator fun invoke() {
        // waits until 8 ms before the time, then the last 8 ms on their own
        delay(time - 8L)
        delay(8L)
        session.events?.post(TimeEvent(TimeMark(time)))
    }

}
