/*
 * Runs one of many unrelated coroutine jobs behind a single suspend function value, with the byte
 * `kind` choosing the job and the three captured values plus the call argument supplying its
 * inputs. `invoke` casts those values to the types the chosen helper needs and calls it, so a kind
 * paired with the wrong captured values fails at the cast. Most helpers do slow reads on
 * `Dispatchers.IO`, then wait for a lifecycle state before touching UI. Several helpers share
 * process-wide state with other code, such as `SaveStatusActivity.savedWorkIds`,
 * `ExportReservations` and `DirectoryObserver.observers`, and they lock or mark that state before
 * changing it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.ExternalEntry
import com.torvino.VidTrim.SaveStatusActivity
import com.torvino.VidTrim.VideoChooser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several screens and workers: [kind] selects the job that runs,
 * [stateA], [stateB] and [stateC] hold what that job captured.
 */
class CoroutineTask(
  private val stateA: Any?,
  private val stateB: Any?,
  private val stateC: Any?,
  private val kind: Byte
) : suspend (Any?) -> Any? {

  /**
   * Leaves `stateA` null, so it only suits kinds whose helper never reads `stateA`.
   */
  constructor(stateB: Any?, stateC: Any?, kind: Byte) : this(null, stateB, stateC, kind)

  /**
   * Leaves `stateA` and `stateB` null, so kinds that cast either of them to a non-null type would
   * throw at the cast.
   */
  constructor(stateC: Any?, kind: Byte) : this(null, null, stateC, kind)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(arg: Any?): Any? = when (kind.toInt()) {
    0 -> holdInput(stateB as MutableStateFlow<Boolean>, stateC as InputLock)
    1 -> followProgress(arg as Flow<Any?>, stateB as () -> Unit, stateC as Animatable<Float, AnimationVector1D>)
    2 -> emitStoreData(arg as FlowCollector<Any?>, stateC as StoreCore)
    3 -> previewFormats(arg as ExportRequest?, stateC as EditActivity)
    4 -> restartSession(stateB as PlayerSession, stateC as SessionStarter)
    5 -> cleanUpReservation(stateB as Context, stateC as UUID)
    6 -> importExternal(stateA as ExternalEntry, stateB as String, stateC as String?)
    7 -> watchDirectory(arg as ProducerScope<Unit>, stateC as File)
    8 -> offerExportOptions(stateA as FragmentActivity, stateB as Context, stateC as () -> Unit)
    9 -> ensureBillingConnected(stateC as BillingConnection)
    10 -> runExportSession(stateB as SaveStatusActivity, stateC as UUID)
    11 -> joinThenRun(arg as CoroutineScope, stateB as Job, stateC as suspend (CoroutineScope) -> Any?)
    12 -> runStep(stateB as StepRunner, stateC as Step)
    13 -> pumpEvents(arg as CoroutineScope, stateC as EventLoop)
    14 -> applyPickerState(stateA as FilePickerFragment, stateB as ArrayList<*>, stateC as Context)
    15 -> handleFileList(stateA as FilePickerFragment, stateB as PickerSelection, stateC as Context)
    16 -> applySyncResult(arg as TransactionConnection, stateC as TriggerSynchronizer)
    17 -> updateChooserTitle(stateA as VideoChooser, stateB as String, stateC as String?)
    else -> runWork(stateA as WorkRunner, stateB as ListenableWorker, stateC as ForegroundUpdater)
  }

  /**
   * Sets the busy flag before acquiring, so the flag is already true while the acquire waits.
   */
  private suspend fun holdInput(busyFlag: MutableStateFlow<Boolean>, lock: InputLock): Any? {
    // The finally also runs on cancellation or failure, but the release path is taken only when
    // the lock was really acquired.
    try {
      busyFlag.value = true
      lock.acquire(MutatePriority.PreventUserInput)
    } finally {
      if (lock.isAcquired()) {
        runAndClear(busyFlag, ReleaseTask(lock, null, 1))
      } else {
        busyFlag.value = false
      }
    }
    // Every helper returns `Unit` because `invoke` must return `Any?`.
    return Unit
  }

  private suspend fun followProgress(
    progress: Flow<Any?>,
    onFinished: () -> Unit,
    animatable: Animatable<Float, AnimationVector1D>
  ): Any? {
    // `onFinished` runs only when the progress flow completes normally.
    try {
      progress.collect(AnimationCollector(animatable, 3))
      onFinished()
    } catch (e: CancellationException) {
      // Cancellation is caught, not rethrown, so the animation is driven back to 0 and `invoke`
      // returns `Unit` as if the job had finished.
      animatable.animateTo(0f)
    }
    return Unit
  }

  private suspend fun emitStoreData(collector: FlowCollector<Any?>, store: StoreCore): Any? {
    // Throws if the store's scope has been cancelled, so nothing is emitted after that point.
    store.scope.coroutineContext.ensureActive()
    // Only a data state is emitted. A closed store ends the flow quietly, a read error rethrows
    // its cause, and the other states throw.
    val startState = store.readState()
    when (startState) {
      is StoreData -> collector.emit(startState.value)
      is StoreUninitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
      is StoreReadError -> throw startState.error
      is StoreClosed -> return Unit
      is StorePending -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
      else -> throw NoWhenBranchMatchedException()
    }
    // The cast throws unless the cache's state holder is a `MutableStateFlow`.
    val states = store.cache.states as MutableStateFlow<*>
    // Wraps the state flow in a transform, a filter and a second transform that gets the start
    // state. The outer wrapper gets `CollectorReleaseTask`, so the store runs it when collection
    // of these updates ends.
    val updates = CompletionFlow(
      LambdaFlow(
        TransformedFlow(
          FilteredFlow(TransformedFlow(CollectorCountTask(store, null, 1), states), StatePredicate(2, null, 0), 2),
          StateMatchTask(startState as StoreData, null, 4),
          1
        ),
        1
      ),
      CollectorReleaseTask(store, null)
    )
    // Suspends until the update flow completes or the collector is cancelled.
    collector.emitAll(updates)
    return Unit
  }

  private suspend fun previewFormats(request: ExportRequest?, activity: EditActivity): Any? {
    // A null request or a request without a path ends the job without rendering anything.
    if (request == null) return Unit
    val path = request.path ?: return Unit
    // Waits 300 ms, then reads the editor state as it stands after the wait, not as it stood when
    // the request was made.
    delay(300L)
    val state = activity.editViewModel().editor.state.value as EditorState
    // Nothing to render when every format already has a preview.
    if (state.previewsReady && state.previews.size == OutputFormats.all.size) return Unit
    var startIndex = request.startIndex
    // A negative start index means the second element of the current position pair is used, and 0
    // is used when there is no position.
    if (startIndex < 0) {
      startIndex = activity.currentPosition(state)?.let { (it.second as Number).toInt() } ?: 0
    }
    val selected = OutputFormats.all.indexOfFirst { format -> format.id.toInt() == state.selectedFormatId() }
    // An unknown selected format centres the ordering on index 0.
    val center = if (selected < 0) 0 else selected
    // Render formats nearest to the selected one first.
    val order = OutputFormats.all.indices.sortedWith(DistanceComparator(center))
    // The render task receives format ids, not indices.
    val formatIds = order.map { index -> OutputFormats.all[index].id.toInt() }
    val applicationContext = activity.applicationContext
    val renderTask = PreviewRenderTask(
      applicationContext,
      path,
      startIndex,
      formatIds,
      request.quality,
      request.keepAudio,
      request.muted,
      request.scaleMode,
      request.speed,
      request.rotation,
      request.fps,
      request.segments,
      null
    )
    // `flowOn` moves rendering to IO, while `PreviewCollector` still receives each preview in the
    // caller's context.
    val previews = LambdaFlow(renderTask, 3).flowOn(Dispatchers.IO)
    previews.collect(PreviewCollector(activity, 7))
    return Unit
  }

  private suspend fun restartSession(session: PlayerSession, starter: SessionStarter): Any? {
    // Waits for a pending load job, if there is one, before restarting.
    session.loadJob?.join()
    val mutex = session.mutex
    // Locking and then unlocking at once only waits until any current holder releases the mutex.
    // The mutex is not held while `start` runs.
    mutex.lock()
    mutex.unlock()
    starter.start(session)
    return Unit
  }

  private suspend fun cleanUpReservation(context: Context, workId: UUID): Any? {
    val workInfo: WorkInfo?
    try {
      // Waits for the first `WorkInfo` that passes the predicate. Any exception is logged, and all
      // cleanup is skipped.
      workInfo = WorkManager.getInstance(context).getWorkInfoByIdFlow(workId).first(StatePredicate(2, null, 4))
    } catch (e: Exception) {
      logError(e)
      return Unit
    }
    // Suspends until `activeIds` emits a value that matches this work id.
    ExportReservations.activeIds.first(StateMatchTask(workId, null, 12))
    val state = workInfo?.state
    // Locking `ExportReservations` serializes this cleanup with other code that locks the same
    // object.
    synchronized(ExportReservations) {
      val name = workId.toString()
      val noBackupFilesDir = context.noBackupFilesDir
      // Deletes files under the no-backup directory, picked by a filter built from the work id
      // string.
      deleteFiles(noBackupFilesDir, PrefixFilter(name, ContextAction(context, 6), 2))
      // Reservation files and preferences are touched only while the id is still reserved.
      if (ExportReservations.reservedIds(context).contains(workId)) {
        val prefs = context.applicationContext.getSharedPreferences("export_reservations", 0)
        val reservedPath = prefs.getString(workId.toString(), null)
        if (reservedPath != null) {
          val reserved = File(reservedPath)
          val parentFile = reserved.absoluteFile.parentFile
          // `listFiles` can return null, for example when the parent does not exist, and null is
          // treated as no leftovers.
          val leftovers = parentFile?.listFiles(SiblingFilter(reserved))
          for (leftover in leftovers ?: emptyArray()) {
            leftover.delete()
          }
        }
        // Output of a cancelled or failed export is dropped unless the user chose to keep it.
        val discard = (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED) &&
          !prefs.getBoolean(workId.toString() + "/kept", false)
        val fileStore = ExportFileStore(context, ".vidtrim-export-", false)
        // Every entry is tracked. An entry is also discarded only when `discard` is true.
        for (entry in ExportReservations.entriesFor(context, workId)) {
          fileStore.track(entry)
          if (discard) {
            fileStore.discard(entry)
          }
        }
        // Only cancelled exports lose their notification, and a failed export keeps it. For
        // example, a hash of 5 gives id 5 + 1073741824.
        if (discard && state == WorkInfo.State.CANCELLED) {
          // Export notifications use ids in [2^30, 2^31) derived from the work id.
          val notificationId = (workId.hashCode() and 0x7fffffff) % 1073741824 + 1073741824
          NotificationHelper(context).manager.cancel(null, notificationId)
        }
        // The reservation is cleared after cleanup, so a later call skips this block.
        ExportReservations.clear(context, workId)
      }
    }
    return Unit
  }

  private suspend fun importExternal(entry: ExternalEntry, uriString: String, name: String?): Any? {
    // The copy runs before the activity state is checked, so a file staged for a closing activity
    // is deleted right after.
    val path = UriImports.importer.copyToStaging(entry, Uri.parse(uriString))
    if (entry.isFinishing || entry.isDestroyed) {
      deleteStagedFile(entry, path)
      return Unit
    }
    if (path == null) return Unit
    // The previous staged file is deleted before being replaced, so at most one staged file per
    // entry stays recorded.
    deleteStagedFile(entry, entry.stagedPath)
    entry.stagedPath = if (!path.startsWith("content://")) path else null
    // Waits for the UI task launched in the activity's scope to finish before returning.
    entry.lifecycleScope.launch(block = UiTask(entry, path, name, OpenCallback(18), null, 15)).join()
    return Unit
  }

  private suspend fun watchDirectory(scope: ProducerScope<Unit>, file: File): Any? {
    val listener = DirectoryListener(file, scope, 0)
    // Throws if the file has no parent. Canonicalizing lets different paths to one directory share
    // one observer.
    val path = file.parentFile!!.canonicalFile.path
    synchronized(DirectoryObserver.lock) {
      val observer = DirectoryObserver.observers.getOrPut(path) { DirectoryObserver(path) }
      observer.listeners.add(listener)
      // The observer starts watching only when its first listener is added.
      if (observer.listeners.size == 1) {
        observer.startWatching()
      }
    }
    val removal = ListenerRemoval(path, listener, 1)
    // Sends one signal at once, so collectors react before any directory change happens.
    scope.send(Unit)
    // Suspends until the channel is closed or cancelled, then runs the listener removal.
    scope.awaitClose(RemovalCallback(removal, 10))
    return Unit
  }

  private suspend fun offerExportOptions(activity: FragmentActivity, context: Context, onSkip: () -> Unit): Any? {
    // While a check is running, further calls return at once without showing anything.
    if (ExportOptionsDialog.isChecking) return Unit
    ExportOptionsDialog.isChecking = true
    val showOptions = try {
      withContext(Dispatchers.IO, ExportOptionsCheck(context, null, 1)) as Boolean
    } finally {
      // The flag is reset even when the check throws, so later calls can check again.
      ExportOptionsDialog.isChecking = false
    }
    // Either outcome runs only once the activity is resumed, which keeps the dialog off a stopped
    // activity.
    activity.lifecycle.withResumed {
      if (showOptions) {
        ExportOptionsDialog().show(activity.supportFragmentManager, "exportOptionsDialog")
      } else {
        onSkip()
      }
    }
    return Unit
  }

  private suspend fun ensureBillingConnected(connection: BillingConnection): Boolean =
    Billing.connectionMutex.withLock {
      if (connection.connected || connection.isReady()) return@withLock true
      val answer = CompletableDeferred<Boolean>()
      connection.startConnection(ConnectionListener(answer, 14))
      // Waits up to 10 s for the listener's answer. A timeout yields null.
      val connected = withTimeoutOrNull(10000L, AwaitAnswerTask(answer, null, 0)) as Boolean?
      if (connected == null) {
        Log.w("ProBilling", "Play Billing did not answer the connection")
        connection.endConnection()
        // The shared connection is cleared only when it is still this instance, so a newer
        // connection is kept.
        if (Billing.connection === connection) {
          Billing.connection = null
        }
      }
      // Returns false on a timeout or on a false answer.
      connected == true
    }

  private suspend fun runExportSession(activity: SaveStatusActivity, workId: UUID): Any? {
    while (true) {
      // Each pass waits until the activity is at least started.
      activity.lifecycle.withStarted { }
      // While another coroutine owns this export, poll until it lets go.
      if (SaveStatusActivity.savedWorkIds.add(workId)) {
        try {
          val lookup = withContext(Dispatchers.IO, ExportLookupTask(activity, workId, null, 2)) as Pair<*, *>
          val info = lookup.first as ExportInfo?
          val resumable = lookup.second as Boolean
          // No export info: the claim is released and the loop ends.
          if (info == null) {
            SaveStatusActivity.savedWorkIds.remove(workId)
            return Unit
          }
          val status = info.status
          // A final status is shown, the claim is released and the loop ends. A removed export
          // first gets its message and removal callback.
          if (status.isFinal()) {
            if (status == ExportStatus.REMOVED) {
              val message = info.message
              if (message != null) {
                activity.statusMessage = message
              }
              activity.onExportRemoved()
            }
            activity.showResult(info)
            SaveStatusActivity.savedWorkIds.remove(workId)
            return Unit
          }
          if (resumable) {
            // When resuming succeeds, the id stays in the set, so later passes only poll until
            // someone removes it.
            if (!activity.resumeExport(workId, info)) {
              SaveStatusActivity.savedWorkIds.remove(workId)
            }
            continue
          }
          if (status == ExportStatus.PROMPTED) {
            // `NonCancellable` lets the prompt task finish even if this coroutine is cancelled
            // meanwhile.
            val confirmed = withContext(
              NonCancellable + Dispatchers.IO,
              UiTask(activity, info.prompt, workId, null, 26)
            ) as Boolean
            SaveStatusActivity.savedWorkIds.remove(workId)
            // A confirmed prompt loops again at once. Otherwise the loop waits 300 ms before
            // looking up the export again.
            if (confirmed) continue
          } else {
            SaveStatusActivity.savedWorkIds.remove(workId)
          }
        } catch (e: Throwable) {
          // Releases the claim on any throwable, cancellation included, before rethrowing it.
          SaveStatusActivity.savedWorkIds.remove(workId)
          throw e
        }
      }
      delay(300L)
    }
  }

  private suspend fun joinThenRun(
    scope: CoroutineScope,
    job: Job,
    block: suspend (CoroutineScope) -> Any?
  ): Any? {
    // The block runs only after the job completes, whether it succeeded, failed or was cancelled.
    job.join()
    block(scope)
    return Unit
  }

  private suspend fun runStep(runner: StepRunner, step: Step): Any? {
    // The after hook runs even when the before hook or the step throws. A throwing before hook
    // skips the step.
    try {
      runner.beforeHook?.run()
      step.execute(runner)
    } finally {
      runner.afterHook?.run()
    }
    return Unit
  }

  private suspend fun pumpEvents(scope: CoroutineScope, loop: EventLoop): Any? {
    try {
      // Stops once the scope is no longer active, and each `receive` suspends until an event
      // arrives.
      while (scope.coroutineContext.isActive) {
        val event = loop.events.receive() as LoopEvent
        loop.dispatch(event)
      }
    } finally {
      // Clears the worker however the loop ends, including on cancellation.
      loop.worker = null
    }
    return Unit
  }

  private suspend fun applyPickerState(fragment: FilePickerFragment, paths: ArrayList<*>, context: Context): Any? {
    // Size lookup runs on IO, and the fragment is updated only once it is at least started.
    val sizes = withContext(Dispatchers.IO, SizeLookupTask(paths, context, null, 1)) as Map<*, *>
    fragment.lifecycle.withStarted {
      fragment.onSizesLoaded(sizes)
    }
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun handleFileList(fragment: FilePickerFragment, selection: PickerSelection, context: Context): Any? {
    // Resolves the selection into paths on IO before reading fragment state.
    val paths = withContext(
      Dispatchers.IO,
      SelectionResolveTask(fragment, selection, context, null, 19)
    ) as List<String>
    fragment.lifecycle.withStarted {
      val count = fragment.selectedPaths.size + paths.size
      val selectedBytes = fragment.selectedBytes
      var addedBytes = 0L
      for (path in paths) {
        // A path without a known size adds 0 bytes to the total.
        addedBytes += fragment.sizes[path] ?: 0L
      }
      fragment.updateSummary(count, selectedBytes + addedBytes, true)
    }
    return Unit
  }

  private suspend fun applySyncResult(connection: TransactionConnection, synchronizer: TriggerSynchronizer): Any? {
    // Does nothing while the connection is inside a transaction.
    if (connection.inTransaction()) return Unit
    val tracker = synchronizer.tracker as TableObserverState
    val syncLock = tracker.syncLock
    // `syncLock` is held for the whole sync, while `stateLock` is held only while the operations
    // are worked out.
    syncLock.lock()
    try {
      tracker.syncing = true
      val stateLock = tracker.stateLock
      stateLock.lock()
      // Operations for tables whose observed state changed, or null when nothing changed.
      val operations = try {
        // For example, counts [0, 2] with observed states [true, false] give [REMOVE, ADD], and
        // both states are updated in place.
        if (tracker.needsSync) {
          tracker.needsSync = false
          val length = tracker.observerCounts.size
          val pending = Array(length) { TableOperation.NO_OP }
          var changed = false
          for (index in 0 until length) {
            val observed = tracker.observerCounts[index] > 0L
            if (observed != tracker.observedStates[index]) {
              tracker.observedStates[index] = observed
              pending[index] = if (observed) TableOperation.ADD else TableOperation.REMOVE
              changed = true
            }
          }
          // Null means no table changed, so no transaction is opened.
          if (changed) pending else null
        } else {
          null
        }
      } finally {
        stateLock.unlock()
      }
      try {
        if (operations != null && operations.isNotEmpty()) {
          connection.withTransaction(
            TransactionMode.IMMEDIATE,
            TriggerSyncTask(operations, synchronizer, connection, null)
          )
        }
      } finally {
        // `syncing` is reset even when the transaction throws.
        tracker.syncing = false
      }
    } finally {
      syncLock.unlock()
    }
    return Unit
  }

  private suspend fun updateChooserTitle(chooser: VideoChooser, uriStr: String, name: String?): Any? {
    val path = UriImports.importer.copyToStaging(chooser, Uri.parse(uriStr))
    // Same flow as the external import, but it stores the staged path in `mp3StagedPath`. A
    // closing chooser still gets its new staged file deleted.
    if (!chooser.isFinishing && !chooser.isDestroyed) {
      if (path != null) {
        deleteStagedFile(chooser, chooser.mp3StagedPath)
        chooser.mp3StagedPath = if (!path.startsWith("content://")) path else null
        chooser.lifecycleScope.launch(block = UiTask(chooser, path, name, OpenCallback(18), null, 15)).join()
      }
    } else {
      deleteStagedFile(chooser, path)
    }
    return Unit
  }

  private suspend fun runWork(runner: WorkRunner, worker: ListenableWorker, updater: ForegroundUpdater): Any? {
    val definition = runner.definition
    val context = runner.context
    val executors = runner.executors
    // Before Android 12 expedited work has to be promoted to a foreground service first.
    if (definition.expedited && Build.VERSION.SDK_INT < 31) {
      // Waits for the foreground promotion on the task executor before the work is started.
      withContext(
        executorDispatcher(executors.taskExecutor),
        ForegroundTask(worker, definition, updater, context, null, 8)
      )
    }
    WorkLog.get().debug(WORKER_TAG, "Starting work for " + definition.workerClassName)
    // `awaitWork` suspends on the future that `startWork` returns and produces the result of this
    // kind.
    val future = worker.startWork()
    return awaitWork(future, worker)
  }
}
