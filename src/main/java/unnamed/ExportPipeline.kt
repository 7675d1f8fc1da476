package unnamed

import kotlinx.coroutines.selects.select

suspend fun runExportPipeline(loads: LoadingJobs, i: Int, events: EventChannel, syncState: UriSyncState, scope: SyncScope) {
    // Whichever load completes first decides whether the index event goes out before the media
    val ready = select<Boolean> {
        loads.probe.onAwait(AwaitResult(1, null, 0))
        loads.media.onAwait(AwaitResult(1, null, 1))
    }
    if (ready) postEvent(events, syncState, scope, IndexedEvent(i, 22))
    // The media is always awaited and posted last, whichever load won the race.
    val media = loads.media.await()
    postEvent(events, syncState, scope, MediaEvent(i, media, 5))
}
