/*
 * Holds coroutine blocks for the editor. One undoes a clip replace while holding the clip state's
 * edit mutex. The other copies an incoming shared item into the cache, probes it, and publishes
 * either a clip or a failure through state holders.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/** Undoes a clip replace under the edit lock, unless the free limit refuses it. */
fun undoReplaceJob(
    state: ClipState,
    pair: ClipPair,
    repository: ProjectRepository,
    slot: ClipSlot,
): suspend CoroutineScope.() -> Unit = {
    state.editMutex.withLock {
        val undone = try {
            // NonCancellable keeps the repository undo from stopping halfway while the mutex is
            // still held, even if the caller is cancelled.
            withContext(NonCancellable + Dispatchers.IO) { repository.undoReplace(pair, state) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so it is never reported as a failed undo.
            throw e
        } catch (e: Exception) {
            Log.w("VidTrim.Edit", "Couldn't undo the replace", e)
            // On failure, and likewise on refusal, the pair is restored as lastReplace so the undo
            // can be offered again.
            state.lastReplace = pair
            state.emit(SlotStateAction(slot, 10))
            return@withLock
        }
        if (!undone) {
            Log.w("VidTrim.Edit", "Undo of the replace refused at the free limit")
            state.lastReplace = pair
            state.showFreeLimit()
            return@withLock
        }
        // Only a successful undo clears busy and refreshes the clips in uiState from currentClips
        // before the fill action is emitted.
        state.setBusy(false)
        state.uiState.value = state.uiState.value.copy(clips = state.currentClips())
        state.emit(FillStateAction(15))
    }
}

/** Copies a shared item into the app and publishes the resulting clip, or the failure. */
fun importSharedItem(
    context: Context,
    item: IncomingMedia,
    listener: ImportListener,
    failureState: StateHolder,
    pendingState: StateHolder,
    resultState: StateHolder,
): suspend CoroutineScope.() -> Unit = {
    val appContext = context.applicationContext
    val job = coroutineContext.job
    val tracker = ImportTracker()
    val copiedPath = MediaImporter.copyToCache(
        appContext,
        Uri.parse(item.uriString),
        item.displayName,
        ImportCallback(job, tracker, item, failureState, 10),
    )
    if (!job.isActive) {
        // Cancelled while copying: the copy is dropped even though the scope is gone.
        withContext(Dispatchers.IO + NonCancellable) { MediaImporter.discard(appContext, copiedPath) }
    } else {
        // A null copy path skips probing and ends as ImportFailed, the same as a probe that
        // returns null.
        val info = if (copiedPath == null) {
            null
        } else {
            withContext(Dispatchers.IO) { MediaImporter.probe(appContext, copiedPath) }
        }
        // The pending value is cleared before either outcome is published.
        pendingState.value = null
        if (info == null) {
            failureState.value = ImportFailed
        } else {
            resultState.value = ImportResults.toClip(info, item.displayName, listener)
        }
    }
}
