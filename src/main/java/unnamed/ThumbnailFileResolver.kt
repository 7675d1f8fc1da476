/*
 * Turns project entities arriving on a flow into summary items with thumbnails attached and emits
 * them downstream. Mode 0 handles one possibly null entity. Any other mode handles a list and
 * reuses summaries kept in the resolver's mapCache between emissions.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class ThumbnailFileResolver(
    private val mode: Byte,
    private val next: FlowCollector<Any?>,
    private val resolver: ProjectRepository,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte() -> {
                // A null entity is forwarded as null, so downstream still gets one value per
                // emission.
                val entity = value as ProjectEntity? ?: run {
                    next.emit(null)
                    return
                }
                val projectModel = resolver.loadDetails(entity.id, entity.projectDir, TaggedLambda.single)
                val editState = buildEditSummary(entity, projectModel)
                val thumbFile = ThumbnailCache.fileFor(resolver.context, entity.id)
                // The thumbnail is attached only when its file already exists.
                val withThumb = editState.withThumbnail(
                    if (thumbFile.exists()) thumbFile else null,
                )
                next.emit(withThumb)
            }
            else -> {
                val entities = value as List<ProjectEntity>
                val previous = resolver.mapCache
                // Only summaries for the current entities are kept; keys have the extra field cleared.
                val current = HashMap<ProjectEntity, ProjectItem>()
                val rebuilt = entities.map { entity ->
                    val key = entity.copy(extra = null)
                    // Entities that differ only in extra share one key, so their summary is built
                    // once; the previous cache is checked before any details are loaded.
                    current.getOrPut(key) {
                        previous[key] ?: buildEditSummary(
                            entity,
                            resolver.loadDetails(entity.id, entity.projectDir, TaggedLambda.batch),
                        )
                    }.let { editState ->
                        val thumbFile = ThumbnailCache.fileFor(resolver.context, entity.id)
                        editState.withThumbnail(thumbFile.takeIf { it.exists() })
                    }
                }
                resolver.mapCache = current
                next.emit(rebuilt)
            }
        }
    }
}
