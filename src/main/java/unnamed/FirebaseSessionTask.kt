/*
 * Runs coroutine work for media sources, exports and session logging. Changes to a shared
 * PairHolder are serialised behind a Mutex, and each change sends a QueryResult snapshot to a
 * producer channel, so per-URI coroutines report progress one at a time. An export reads source
 * info on the IO dispatcher first, then publishes either the saved path or a failure banner
 * through the ConfigHolder status.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.torvino.VidTrim.R
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Applies li to p and sends the snapshot under one lock, so no other holder can change p between
 * the update and the send. The last field is true only when p.pending is empty.
 */
suspend fun runGuarded(
    lock: Mutex,
    p: PairHolder,
    ir: ProducerScope<QueryResult>,
    li: (PairHolder) -> Unit
) {
    lock.withLock {
        li(p)
        ir.send(QueryResult(lk0.t0(p.items), lk0.Y0(p.finished), p.pending.isEmpty()))
    }
}

suspend fun CoroutineScope.exportEditToFile(
    context: Context,
    tw: ConfigHolder,
    vw: EditorViewModel,
    uri: Uri,
    set: LinkedHashSet<String>
) {
    val job = coroutineContext[Job]
    // Source info is read off the main thread. A null result makes l equal -1.
    val dt = withContext(Dispatchers.IO, ReadSourceInfoBlock(context, set, uri, null, 5)) as ExportResult?
    val l = if (dt != null) dt.durationMs else -1L
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val a1 = ProgressHolder()
    val x = BooleanFlag()
    val er = ExportDefaultsBlock(2)
    val lq = ExportTask(context, uri, dt, x, job, a1, tw, l, elapsedRealtime)
    val s = ExportRunner.run(ExportSetupBlock(context.applicationContext, er, 17), lq) as String?
    if (s == null) {
        tw.status.value = BannerState(if (x.noSpace) R.string.save_status_no_space else R.string.prepare_failed_body)
    } else {
        vw.addOutput(s)
        vw.recordSource(s, uri.toString())
        tw.status.value = SavedState(s)
    }
}

suspend fun <T> CoroutineScope.runWithLock(
    w: WorkerHolder,
    c: ProcessCallback,
    block: suspend () -> T
): T {
    // The guard is attached before waiting on the mutex, so it is registered while the block is
    // still queued.
    val z = Guard(w, coroutineContext[Job]!!)
    c.attach(z)
    return c.mutex.withLock {
        try {
            block()
        } finally {
            // Only clears the guard while it is still the active one.
            c.active.compareAndSet(z, null)
        }
    }
}

suspend fun ProducerScope<QueryResult>.syncPersistedUris(
    context: Context,
    list: List<String>
) {
    val contentResolver = context.contentResolver
    val existingUri = ProjectRepository.getInstance(context).loadSourceUris()
    // Grants whose URI is already a stored source are dropped, so only new read grants are
    // processed.
    val uriPermissions = contentResolver.persistedUriPermissions
        .filter { it.isReadPermission && !existingUri.contains(it.uri.toString()) }
        .sortedWith(PermissionOrder(14))
    val mediaTypes = MediaTypeResolver.forContext(context)
    val p = PairHolder(uriPermissions.map { it.uri.toString() }, list)
    val f = Mutex()
    // Sends an initial snapshot before any entry starts processing.
    runGuarded(f, p, this, ProOwnershipDefault(4))
    val entries = uriPermissions.map { permission ->
        val s = permission.uri.toString()
        // computeIfAbsent reuses an existing cache entry for the same URI string rather than
        // creating a second one.
        val r = UriEntryCache.entries.computeIfAbsent(
            s, CreateUriEntryBlock(permission, context, contentResolver, mediaTypes, 14)
        ) as UriEntry
        r.work.whenDone(RemoveEntryBlock(s, r, 4))
        r
    }
    // Each entry gets its own coroutine in this producer scope. All of them share f and p, and
    // index is the entry's position in the sorted grant list.
    entries.forEachIndexed { index, r ->
        launch(block = ProcessUriBlock(r, index, f, p, this, null))
    }
}

suspend fun logSessionStart(uj: uj5, qj: qj5) {
    if (uj.a() == false) return
    val qz = qz2.c.p(uj.b)
    val g = uj.a
    val ik = uj.c
    val map = d92.a.b()
    // A missing map entry gives COLLECTION_SDK_NOT_INSTALLED. Otherwise the entry's flag chooses
    // enabled or disabled.
    val performance = map[ek5.PERFORMANCE] as az0?
    val crashlytics = map[ek5.CRASHLYTICS] as az0?
    val wj = wj5(
        qj.a,
        qj.b,
        qj.c,
        qj.d,
        j41(
            if (performance == null) i41.COLLECTION_SDK_NOT_INSTALLED
            else if (performance.a.k()) i41.COLLECTION_ENABLED else i41.COLLECTION_DISABLED,
            if (crashlytics == null) i41.COLLECTION_SDK_NOT_INSTALLED
            else if (crashlytics.a.k()) i41.COLLECTION_ENABLED else i41.COLLECTION_DISABLED,
            ik.a()
        ),
        qz.a,
        qz.b
    )
    val rj = rj5(wj, sj5.a(g))
    // A failure to hand the event over is logged and not rethrown.
    try {
        uj.d.a(rj)
        Log.d("FirebaseSessions", "Successfully logged Session Start event.")
    } catch (e: RuntimeException) {
        Log.e(
            "FirebaseSessions",
            "Error logging Session Start event to DataTransport: ",
            e
        )
    }
}
