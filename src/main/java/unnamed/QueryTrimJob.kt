/*
 * Wraps one of two suspend actions chosen by constructor: emitting a sync item for an id, or
 * writing a project's trimmed name to the database.
 */
package unnamed

/**
 * Suspend job of two kinds: kind 0 emits [payload] through a [SyncCoordinator] for [id];
 * kind 1 runs a database write with the trimmed name (null when empty) and [id].
 */
class QueryTrimJob : suspend () -> Unit {
    val kind: Byte
    val target: Any
    val id: Long
    val payload: Any

    constructor(coordinator: SyncCoordinator, item: SyncItem, id: Long) {
        kind = 0
        target = coordinator
        payload = item
        this.id = id
    }

    constructor(viewModel: ProjectsViewModel, id: Long, name: String) {
        kind = 1
        target = viewModel
        this.id = id
        payload = name
    }

    override suspend fun invoke() {
        // Any kind other than 0 takes the database-write branch.
        when (kind.toInt()) {
            0 -> {
                (target as SyncCoordinator).emit(
                    payload as SyncItem,
                    id,
                )
            }

            else -> {
                val coordinator = (target as ProjectsViewModel).repository.syncCoordinator
                // For example, "  Draft " is stored as "Draft", and an all-blank name is stored as
                // null.
                val name = (payload as String).trim().ifEmpty { null }
                runDatabaseWrite(coordinator.database, false, true, DaoStatement(name, id, 2))
            }
        }
    }
}
