/*
 * Holds coroutine helpers that sync URI permission state, run code exclusively, log a
 * session-start event and prepare a picked video for editing. revokeUnusedPermission loads
 * metadata for readable persisted grants that are not known yet. All its loaders share one Mutex
 * and one UriSyncState, and every change goes through runSyncStep, so each change is paired with
 * the snapshot that follows it. prepareVideo reads metadata off the main thread, copies the source
 * through VideoPreparer, then either opens the editor or sets an error message.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.torvino.VidTrim.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PersistedUriSync {
    /**
     * The change and the send happen under the same lock, so two loaders cannot interleave one's
     * change with the other's snapshot. The collections are turned into a new List and Set, so
     * later changes do not show in an emitted result. If the channel is full, send suspends while
     * the lock is held, and other steps wait.
     */
    suspend fun runSyncStep(
        lock: Mutex,
        state: UriSyncState,
        scope: ProducerScope<LogResult>,
        transform: (UriSyncState) -> Unit,
    ) {
        lock.withLock {
            transform(state)
            scope.send(LogResult(state.resolved.toList(), state.failed.toSet(), state.remaining.isEmpty()))
        }
    }

    // Runs the block while holding the mutex, cancelling any mutator that is currently running.
    suspend fun <R> mutate(
        mutatorMutex: MutatorMutex,
        priority: MutatePriority,
        block: suspend () -> R,
    ): R = coroutineScope {
        // coroutineScope always provides a Job, so the non-null assertion holds. The Job lets a
        // later caller cancel this block.
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        // This runs before waiting on the mutex, so cancelling the current holder lets that holder
        // release the mutex to this caller.
        mutatorMutex.tryMutateOrCancel(mutator)
        mutatorMutex.mutex.withLock {
            try {
                block()
            } finally {
                // The compare-and-set clears the slot only if it still holds this mutator, so it
                // leaves a newer mutator registered.
                mutatorMutex.currentMutator.compareAndSet(mutator, null)
            }
        }
    }

    fun revokeUnusedPermission(context: Context, pendingUris: ArrayList<String>): Flow<LogResult> = channelFlow {
        val resolver = context.contentResolver
        val knownUris = MetadataReader.getInstance(context).getKnownUris()
        // Readable persisted grants that are not known yet.
        val unusedPermissions = resolver.persistedUriPermissions
            .filter { it.isReadPermission && !knownUris.contains(it.uri.toString()) }
            .sortedWith(compareByDescending { it.persistedTime })
        val options = MetadataDefaults.fromContext(context)
        val unusedWithIds = unusedPermissions.map { it.uri.toString() }
        val state = UriSyncState(unusedWithIds, pendingUris)
        val lock = Mutex()
        // The no-op step emits the starting snapshot before any metadata arrives.
        runSyncStep(lock, state, this) { }

        val deferredInfo = unusedPermissions.map { permission ->
            val uriStr = permission.uri.toString()
            // computeIfAbsent lets calls share one load per URI instead of starting duplicate
            // loads.
            val info = UriMetadataCache.metadataCache.computeIfAbsent(uriStr) {
                FileInfo.load(permission, context, resolver, options)
            }
            // A failed load is evicted so a later call can retry. The two-argument remove leaves
            // the entry alone if it was already replaced.
            info.deferred.invokeOnCompletion { cause ->
                if (cause != null) UriMetadataCache.metadataCache.remove(uriStr, info)
            }
            info
        }

        // idx is the position in the sorted list and ties each result to its entry in
        // UriSyncState. If await throws, that child fails and so does the whole channelFlow.
        deferredInfo.forEachIndexed { idx, info ->
            launch {
                val metadata = info.deferred.await()
                runSyncStep(lock, state, this@channelFlow) { it.onLoaded(idx, metadata) }
            }
        }
    }

    suspend fun logSession(publisher: SessionFirelogPublisher, sessionDetails: SessionDetails) {
        // Returning here skips the installation-id request entirely.
        if (!publisher.shouldLogSession()) {
            return
        }
        val installationId = InstallationId.create(publisher.firebaseInstallations)
        val firebaseApp = publisher.firebaseApp
        val sessionsSettings = publisher.sessionSettings
        val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()

        val performance = subscribers[SessionSubscriberName.PERFORMANCE]
        // A subscriber that is not registered counts as not installed. A registered one maps to
        // enabled or disabled by its own flag.
        val performanceState = when {
            performance == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
            performance.subscriber.isDataCollectionEnabled -> DataCollectionState.COLLECTION_ENABLED
            else -> DataCollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SessionSubscriberName.CRASHLYTICS]
        val crashlyticsState = when {
            crashlytics == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
            crashlytics.subscriber.isDataCollectionEnabled -> DataCollectionState.COLLECTION_ENABLED
            else -> DataCollectionState.COLLECTION_DISABLED
        }
        val dataCollectionStatus = DataCollectionStatus(
            performanceState,
            crashlyticsState,
            sessionsSettings.samplingRate,
        )
        val sessionInfo = SessionInfo(
            sessionDetails.sessionId,
            sessionDetails.firstSessionId,
            sessionDetails.sessionIndex,
            sessionDetails.sessionStartTimestampUs,
            dataCollectionStatus,
            installationId.fid,
            installationId.authToken,
        )
        val event = SessionEvent(sessionInfo, SessionEvents.getApplicationInfo(firebaseApp))
        try {
            // Only a RuntimeException is caught, and it is logged rather than rethrown.
            publisher.eventGDTLogger.log(event)
            Log.d(TAG, "Successfully logged Session Start event.")
        } catch (exception: RuntimeException) {
            Log.e(TAG, "Error logging Session Start event to DataTransport: ", exception)
        }
    }

    suspend fun CoroutineScope.prepareVideo(
        context: Context,
        viewModel: PrepareViewModel,
        recentFiles: RecentFiles,
        uri: Uri,
        selection: LinkedHashSet<Uri>,
    ) {
        val job = coroutineContext[Job]
        val metadata = withContext(Dispatchers.IO) { VideoMetadata.read(context, selection, uri) }
        // Without metadata, the duration passed on is -1.
        val durationMs = metadata?.durationMs ?: -1L
        // elapsedRealtime is monotonic, so the start time is not affected by wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        val progress = PrepareProgress()
        val failure = PrepareFailure()
        val applicationContext = context.applicationContext
        val outputPath = VideoPreparer.prepare(
            { VideoPreparer.createSession(applicationContext) { VideoPreparer.defaultSettings() } },
            {
                VideoPreparer.copyToCache(
                    context,
                    uri,
                    metadata,
                    failure,
                    job,
                    progress,
                    viewModel,
                    durationMs,
                    startTime,
                )
            },
        )
        // A null path means the copy failed. The failure object passed into the copy step decides
        // between the out-of-space message and the generic one.
        if (outputPath == null) {
            viewModel.errorMessage.value =
                if (failure.outOfSpace) R.string.save_status_no_space else R.string.prepare_failed_body
            return
        }
        // The output is recorded as prepared and linked to its source URI before the editor opens.
        recentFiles.markPrepared(outputPath)
        recentFiles.rememberSource(outputPath, uri.toString())
        viewModel.navigation.openEditor(outputPath)
    }

    companion object {
        private const val TAG = "FirebaseSessions"
    }
}
