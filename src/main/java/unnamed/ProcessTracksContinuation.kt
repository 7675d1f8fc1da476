/*
 * Passes all its arguments unchanged to scanRange on the given coordinator and returns that
 * result.
 */
package unnamed

suspend fun processTracksContinuation(
    logicProcessorWrapped: SyncCoordinator,
    mergedTagCandidates: ProjectEntity,
    mergedPatternGroupTails: ArrayList<Any>,
    tagTypeMapRaw: Long,
    metaInfoHolder: Long): Any? = logicProcessorWrapped.scanRange(mergedTagCandidates, mergedPatternGroupTails, tagTypeMapRaw, metaInfoHolder)
