/*
 * Keeps project records in a Room database and keeps the app's files, URI grants and thumbnails in
 * step with them. Reads go through the DAO returned by projectDao, either as flows or as suspended
 * calls on its dispatcher. Writes run as transactions, and when a save or step insert reports
 * changed or removed paths, cleanup is launched on the repository's own scope so the caller does
 * not wait for it. File deletion is serialized by one Mutex, and pendingPaths is guarded by its
 * own monitor, so deleteIfUnused never removes a path that any pending set still lists.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.util.LruCache
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torvino.VidTrim.ProjectDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ProjectRepository(context: Context) {
    /**
     * Only the application context is held, so the repository can outlive whatever Activity or
     * Service created it.
     */
    private val context = context.applicationContext
    /**
     * Only the DAO is kept, and every query and transaction below is run on that DAO's dispatcher.
     */
    private val database: SyncCoordinator = Room
        .databaseBuilder(
            this.context,
            ProjectDatabase::class.java,
            "projects.db",
        )
        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
        .addCallback(PendingCallback(this.context, "project_pending"))
        .build()
        .projectDao()
    /**
     * SupervisorJob keeps one failed background cleanup from cancelling the others; nothing here
     * cancels the scope, so those jobs are not tied to any caller's lifetime.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Volatile
    private var emptyStates = emptyMap<Any, Set<String>>()
    /**
     * Each key maps to paths that must not be deleted yet; every access is synchronized on the map
     * itself, and takePendingPaths removes a key's set to release those paths.
     */
    private val pendingPaths = HashMap<Any, Set<String>>()
    /**
     * Holds at most 128 loaded projects keyed by id; getCachedProjectData treats an entry as stale
     * when its version differs or it is 30 seconds old.
     */
    private val recentCache = LruCache<Long, CacheEntry>(128)
    /**
     * Locked by takePendingPaths, cleanUpUri and deleteUnusedFiles; kotlinx Mutex is not
     * reentrant, so none of these may call another of them while it holds the lock.
     */
    private val mutex = Mutex()

    fun observeProjects(): Flow<*> {
        val rows = LayerParser.query(
            database.dispatcher,
            false,
            arrayOf("Project"),
            DispatchHandler(3),
        )
        // Both observe methods watch the Project table and differ only in the DispatchHandler and
        // ChainedFlow codes; flowOn moves the upstream work onto Dispatchers.Default.
        return ChainedFlow(rows, this, 0).flowOn(Dispatchers.Default)
    }

    fun observeProjectEntries(): Flow<*> {
        val rows = LayerParser.query(
            database.dispatcher,
            false,
            arrayOf("Project"),
            DispatchHandler(7),
        )
        return ChainedFlow(rows, this, 1).flowOn(Dispatchers.Default)
    }

    suspend fun getProjectWithSteps(projectId: Long): Pair<ProjectEntity, Any?>? {
        // A missing project returns null without querying steps; otherwise the pair carries
        // whatever yieldFor returns, which may itself be null.
        val project = database.delay(projectId) ?: return null
        val steps = database.yieldFor(projectId)
        return Pair(project, steps)
    }

    suspend fun getCachedProjectData(
        projectId: Long,
        version: Long,
        isVisible: Boolean,
    ): ProjectData {
        val now = System.currentTimeMillis()
        if (isVisible) {
            // This clears the cache for every project, not just this one, so every project reloads
            // on its next call.
            recentCache.evictAll()
        }
        var entry = recentCache.get(projectId)
        if (entry != null) {
            // Example: an entry stored at t=0 with version 5 is returned for version 5 up to t=29
            // 999 ms; at t=30 000, or when version 6 is asked for, it is reloaded.
            if (entry.version != version || now - entry.timestamp >= 30_000) {
                entry = null
            }
            if (entry != null) {
                return entry.data
            }
        }
        val data: ProjectData =
            withContext(Dispatchers.IO, RemoteFrameLoader(this, projectId, null))
        // The entry is stamped with the time taken before the load began, so a slow load shortens
        // its own 30-second lifetime.
        recentCache.put(projectId, CacheEntry(version, now, data))
        return data
    }

    /**
     * Returns null when no set is stored for the key; once the set is removed, its paths stop
     * blocking deleteIfUnused.
     */
    suspend fun takePendingPaths(projectId: Any): Set<String>? {
        mutex.lock()
        try {
            return synchronized(pendingPaths) {
                pendingPaths.remove(projectId)
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun readProjectStep(
        projectId: Long,
        stepId: Long,
        transform: ValueCallback
    ): Any? {
        try {
            val result = DatabaseCalls.awaitAndRun(
                database.dispatcher,
                true,
                false,
                DispatchLambda(projectId, stepId, 1),
            )
            val step: ProjectStepEntity? = result as ProjectStepEntity?
            if (step != null) {
                return transform.invoke(step.toStepRecord())
            }
            return null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("VidTrim.Projects", "Could not read step $stepId of project $projectId", e)
            return null
        }
    }

    suspend fun saveProject(request: ProjectSaveRequest): SaveResult {
        val project = request.project
        val list = request.steps
        val startTime = request.startTime
        val endTime = request.endTime
        val result = DatabaseCalls.runInTransactionSuspended(
            ProcessTracksContinuation(database, project, list, startTime, endTime, null),
            database.dispatcher,
        ) as SaveResult
        // File cleanup is launched only when the transaction reports changed files, and the result
        // is returned without waiting for it.
        if (result.changedFiles.isNotEmpty()) {
            scope.launch(block = CoroutineTask2(result, this@ProjectRepository, null, 22))
        }
        return result
    }

    suspend fun loadThumbnail(projectId: Long, oldPath: String?, b: Boolean): Long? {
        val now = System.currentTimeMillis()
        // Only the codes 0 and 3 are ever passed to the transaction.
        val mode = if (b) 0 else 3
        val newId = DatabaseCalls.runInTransactionSuspended(
            ThumbnailFetch(database, projectId, oldPath, now, mode, null),
            database.dispatcher,
        ) as Long? ?: return null
        // -1 is passed back as it is, with no frame refresh or thumbnail update.
        if (newId == -1L) {
            return -1L
        }
        withContext(Dispatchers.IO, RefreshFrame(this@ProjectRepository, projectId, newId, null))
        // The thumbnail path is written back to the row only if the refresh left a file on disk.
        val findThumbnailFile = ThumbnailCache.thumbnailFile(context, newId)
        val file = if (findThumbnailFile.exists()) {
            findThumbnailFile
        } else {
            null
        }
        if (file != null) {
            val path = file.path
            DatabaseCalls.awaitAndRun(database.dispatcher, false, true, ThumbnailUpdate(path, newId, 3))
        }
        return newId
    }

    suspend fun getProjectThumbnail(projectId: Long, oldPath: String, width: Long): ExportResult? {
        val now = System.currentTimeMillis()
        val result = DatabaseCalls.runInTransactionSuspended(
            RepositoryFetchJob(database, projectId, oldPath, now, width, null),
            database.dispatcher,
        )
        val d = result as ExportResult?
        if (d == null) {
            return null
        }
        // The refresh runs on Dispatchers.IO, and the result is returned whether or not a
        // thumbnail file exists afterwards.
        withContext(Dispatchers.IO, CacheRefresh(this@ProjectRepository, projectId, d, null))
        val findThumbnailFile = ThumbnailCache.thumbnailFile(context, d.id)
        val file = if (findThumbnailFile.exists()) {
            findThumbnailFile
        } else {
            null
        }
        if (file == null) {
            return d
        }
        val id = d.id
        val path = file.path
        DatabaseCalls.awaitAndRun(database.dispatcher, false, true, ThumbnailUpdate(path, id, 3))
        return d
    }

    suspend fun getProjectFilePaths(projectId: Long): Set<String> {
        val rows = DatabaseCalls.runInTransactionSuspended(
            InvokeContinuation(database, projectId, null, 1),
            database.dispatcher,
        )
        val iterable = rows as Iterable<String>
        val arrayList = ArrayList<String>()
        for (line in iterable) {
            // Each row can hold several paths; LogUtils.split breaks it into pieces.
            arrayList.addAll(LogUtils.split(line))
        }
        val mutableList = ArrayList<String>()
        for (path in arrayList) {
            if (path.isNotEmpty()) {
                mutableList.add(path)
            }
        }
        // Empty pieces are dropped, and the set collapses a path that appears in several rows into
        // one entry.
        return mutableList.toSet()
    }

    suspend fun getAllProjectFiles(): Set<String> {
        val rows = DatabaseCalls.awaitAndRun(database.dispatcher, true, false, DispatchHandler(4))
        val iterable = rows as Iterable<String>
        return iterable.toSet()
    }

    suspend fun cleanUpProject(project: ProjectEntity) {
        try {
            withContext(Dispatchers.IO, ProjectCleanup(this@ProjectRepository, project, null, 1))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures other than cancellation are only logged, so a failed cleanup never reaches
            // the caller.
            Log.w("VidTrim.Projects", "Could not clean up project " + project.id, e)
        }
    }

    suspend fun cleanUpOrphans() {
        // The write runs first, so the pending entries and known files read below reflect it.
        DatabaseCalls.awaitAndRun(database.dispatcher, false, true, DispatchHandler(5))
        val entries = DatabaseCalls.awaitAndRun(
            database.dispatcher,
            true,
            false,
            DispatchHandler(2),
        ) as List<PendingCleanupEntry>
        for (entry in entries) {
            val paths = ArrayList<String>()
            for (path in LogUtils.split(entry.paths)) {
                if (path.length > 0) {
                    paths.add(path)
                }
            }
            // Each entry is handled in turn; deleteUnusedFiles takes the mutex itself, so this
            // method must not be called while the mutex is held.
            deleteUnusedFiles(entry.id, paths)
        }
        val knownFiles = (DatabaseCalls.awaitAndRun(
            database.dispatcher,
            true,
            false,
            DispatchHandler(6),
        ) as Iterable<String>).toSet()
        // The full set of known files is handed to the IO task after all pending entries are
        // handled.
        withContext(Dispatchers.IO, SuspendLambdaTask(this@ProjectRepository, knownFiles, null, 25))
    }

    suspend fun deleteProjectFiles(project: ProjectEntity) {
        val id = project.id
        val lines = LogUtils.split(project.filePaths)
        val paths = ArrayList<String>()
        for (line in lines) {
            if (line.isNotEmpty()) {
                paths.add(line)
            }
        }
        // Every non-empty path listed for the project goes through the same filtering as any other
        // delete.
        deleteUnusedFiles(id, paths)
    }

    suspend fun notifyProjectChanged(entry: Pair<ProjectEntity, List<String>>, l: Long) {
        val project = entry.first
        val list = entry.second
        DatabaseCalls.runInTransactionSuspended(
            SingleEmitCall(database, project, list, l, null),
            database.dispatcher,
        )
        // With l equal to 0 only the transaction runs, and the IO cleanup step is skipped.
        if (l == 0L) {
            return
        }
        withContext(
            Dispatchers.IO,
            ProjectCleanupStep(this@ProjectRepository, l, null, 1),
        )
    }

    suspend fun insertSteps(entry: Pair<ProjectEntity, List<String>>, l: Long, b: Boolean): Boolean {
        val project = entry.first
        val list = entry.second
        val mode = if (b) 0 else 3
        val result = DatabaseCalls.runInTransactionSuspended(
            InsertStepsBlock(database, project, list, l, mode, null),
            database.dispatcher,
        )
        val removed = result as List<String>?
        if (removed == null) {
            // A null transaction result means nothing was inserted and is reported as false; an
            // empty list means success with nothing to clean.
            return false
        }
        if (removed.isNotEmpty()) {
            scope.launch(block = RemovedStepsCleanup(removed, this@ProjectRepository, null, 1))
        }
        return true
    }

    suspend fun removeMediaUri(uri: Uri, b: Boolean) {
        // When b is true nothing is removed.
        if (b) {
            return
        }
        val key = UriKey(uri.toString())
        DatabaseCalls.awaitAndRun(
            database.dispatcher,
            false,
            true,
            MediaUriRemoval(database, key, 13),
        )
    }

    suspend fun cleanUpUri(uri: Uri) {
        mutex.lock()
        try {
            // The order decides the outcome: a URI still listed for project 0 only has its
            // database entry removed; otherwise the URI is released, deleted or released again,
            // and the first of these that succeeds ends the method.
            val projectFilePaths = getProjectFilePaths(0L)
            if (projectFilePaths.contains(uri.toString())) {
                removeMediaUri(uri, false)
                return
            }
            if (releaseUriIfUnused(uri)) {
                return
            }
            if (deleteIfUnused(uri.toString(), true)) {
                return
            }
            releaseUri(uri)
        } finally {
            mutex.unlock()
        }
    }

    suspend fun releaseUriIfUnused(uri: Uri): Boolean {
        val unused = withContext(Dispatchers.IO, DurationFetchTask(this@ProjectRepository, null, 8))
        val booleanValue = (unused as Boolean)
        if (!booleanValue) {
            return false
        }
        this@ProjectRepository.releaseUri(uri)
        return true
    }

    suspend fun deleteUnusedFiles(l: Long, list: ArrayList<String>) {
        mutex.lock()
        try {
            withContext(Dispatchers.IO, ProjectCleanupStep(this@ProjectRepository, l, null, 0))
            // Both sets are read after the cleanup step, so they reflect its changes.
            val projectPaths = getProjectFilePaths(l)
            val allProjectFiles = getAllProjectFiles()
            val candidates = ArrayList<String>()
            for (path in list) {
                // Paths still listed for this project are never candidates.
                if (projectPaths.contains(path)) continue
                if (!allProjectFiles.contains(path)) {
                    // plain files are only removed from the app's own voice folder
                    val parentFile = File(path).parentFile
                    val voiceDir = File(context.filesDir, "voice")
                    if (parentFile?.absolutePath != voiceDir.absolutePath) continue
                }
                candidates.add(path)
            }
            if (candidates.isNotEmpty()) {
                // If the check reports true, nothing is deleted and the final call for l is
                // skipped.
                val busy = withContext(Dispatchers.IO, DurationFetchTask(this@ProjectRepository, null, 8)) as Boolean
                if (busy) {
                    return
                }
            }
            var allDeleted = true
            for (path in candidates) {
                // Paths found in allProjectFiles are treated as URIs, and only those get the extra
                // database call after release.
                val isUri = allProjectFiles.contains(path)
                if (!deleteIfUnused(path, isUri)) {
                    allDeleted = false
                    continue
                }
                if (isUri) {
                    DatabaseCalls.awaitAndRun(database.dispatcher, false, true, ProjectDbAction(path, 25))
                }
            }
            // Example: with two candidates where one is still listed in pendingPaths, allDeleted
            // turns false, so the final database call is skipped and can run on a later call.
            if (allDeleted) {
                DatabaseCalls.awaitAndRun(database.dispatcher, false, true, OperationDispatcher(l, 19))
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Returns false when any pending set lists the path; otherwise a URI goes to
     * GestureHandler.releaseUriPermission, a plain path goes to File.delete, and true is returned
     * whatever File.delete reports.
     */
    fun deleteIfUnused(path: String, isUri: Boolean): Boolean {
        synchronized(pendingPaths) {
            for (paths in pendingPaths.values) {
                if (paths.contains(path)) {
                    return false
                }
            }
            if (isUri) {
                GestureHandler.releaseUriPermission(context.contentResolver, Uri.parse(path))
                return true
            }
            File(path).delete()
            return true
        }
    }

    suspend fun releaseUri(uri: Uri) {
        val key = UriKey(uri.toString())
        // negative id derived from the URI hash
        val id = -1L - (uri.hashCode().toLong() and 0x7fffffffL)
        DatabaseCalls.runInTransactionSuspended(QueryTrimJob(database, key, id, null), database.dispatcher)
    }

    suspend fun saveThumbnail(l: Long, bitmap: Bitmap) {
        val file = ThumbnailCache.thumbnailFile(context, l)
        ThumbnailCache.thumbnailDir(context).mkdirs()
        // The height scales by height*256/width. For example, 1024x768 becomes 256x192, and a
        // 2000x1 strip gives 0, which is raised to the minimum height of 1.
        val scaled = if (bitmap.width > THUMBNAIL_PX_SIZE) {
            Bitmap.createScaledBitmap(
                bitmap,
                THUMBNAIL_PX_SIZE,
                maxOf(1, (bitmap.height shl 8) / bitmap.width),
                true,
            )
        } else {
            bitmap
        }
        // The temp file is created in the thumbnail folder itself, so renameTo only moves the file
        // within one directory.
        val tmpFile = File.createTempFile("thumb-$l-", ".tmp", ThumbnailCache.thumbnailDir(context))
        // set once the scaled bitmap belongs to the memory cache, so it is not recycled
        var cached = false
        try {
            FileOutputStream(tmpFile).use {
                scaled.compress(Bitmap.CompressFormat.JPEG, 85, it)
            }
            // A failed rename throws, and the finally block still removes the temp file.
            if (!tmpFile.renameTo(file)) {
                throw IOException("Could not keep the thumbnail")
            }
            val cachedBitmap: Bitmap?
            if (scaled !== bitmap) {
                cached = true
                cachedBitmap = scaled
            } else {
                // An unscaled bitmap is copied so that the cache never holds the caller's own
                // bitmap; copy can return null, in which case nothing is cached.
                cachedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                cached = false
            }
            if (cachedBitmap != null) {
                ThumbnailCache.cache.put(file.path, Pair(file.lastModified(), cachedBitmap))
            }
        } finally {
            // After a successful rename the temp name no longer exists, so this delete only
            // matters when something failed.
            tmpFile.delete()
            // The scaled bitmap is recycled only when this method created it and it never reached
            // the cache.
            if (scaled !== bitmap && !cached) {
                scaled.recycle()
            }
        }

        val updated = DatabaseCalls.awaitAndRun(
            database.dispatcher,
            false,
            true,
            ThumbnailUpdate(file.path, l, 3),
        )
        // No row updated means no row takes this path, so the file on disk is removed.
        if ((updated as Number).toInt() == 0) {
            file.delete()
        }
    }

    suspend fun purgeProject(projectId: Long) {
        val result = DatabaseCalls.runInTransactionSuspended(
            InvokeContinuation(database, projectId, null, 0),
            database.dispatcher,
        )
        // Files are deleted only when the transaction returns a project.
        val project = result as ProjectEntity?
        if (project != null) {
            deleteProjectFiles(project)
        }
    }

    companion object {

        /**
         * This is the maximum width in pixels, and the shift by 8 in saveThumbnail multiplies by
         * this same 256.
         */
        private const val THUMBNAIL_PX_SIZE = 256

        @Volatile
        private var instance: ProjectRepository? = null
    }
}
