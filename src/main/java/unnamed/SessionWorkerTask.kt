/*
 * Saves the session under its saveMutex when shouldSave allows it. isSaving is reset afterwards,
 * even if the check or the save throws.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

suspend fun runSessionWorker(
    session: EditorViewModel,
    worker: ProjectRepository,
    timestamp: Long,
    sessionId: String
) {
    session.saveMutex.withLock {
        try {
            if (session.shouldSave(worker)) {
                session.save(worker, timestamp, sessionId)
            }
        } finally {
            session.isSaving = false
        }
    }
}
