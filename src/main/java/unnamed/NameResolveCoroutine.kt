package unnamed

import androidx.room.util.performSuspending

/**
 * Stores the trimmed [name] for the project with [projectId] in one write
 * transaction; a blank name is stored as null.
 */
internal class NameResolveCoroutine(
    private val viewModel: ProjectsViewModel,
    private val projectId: Long,
    private val name: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val dao = viewModel.repository.dao
        val trimmed = name.trim()
        // Whitespace-only names become null, e.g. "  " stores null and " a " stores "a".
        val resolved = if (trimmed.length > 0) trimmed else null
        performSuspending(dao.database, false, true, ProjectDaoQuery(resolved, projectId, 3))
    }
}
