/*
 * Coordinates project entities and their log entries by wrapping each operation in an object and
 * passing it, together with the dispatcher, to h00.g0 or h00.f0. Most methods first look up an
 * entity through delay, which callers treat as absent when it returns null. They then branch on
 * its isDraft flag and, in some methods, on a count checked against maxRetry. When an entity gets
 * a new or saved id, its log entries are rebuilt with that id and passed to persistAll. writeEntry
 * is the shared step applied to every entity being displaced.
 */
package unnamed

class SyncCoordinator(val dispatcher: EditorScope) {
    val primaryQueue = InsertBinding(2)
    val secondaryQueue = InsertBinding(3)
    val tertiaryQueue = InsertBinding(4)
    val clock = UpdateBinding(0)
    val batcher = NodeCoordinator(
        InsertBinding(5),
        UpdateBinding(1),
        13)

    /**
     * Writes pt with code 13, then a PendingCleanupEntry built from pt's storagePath and p with
     * code 14, the same record writeEntry uses as its second step.
     */
    suspend fun sendEvent(pt: CleanupRecord, p: Long): Unit {
        h00.g0(dispatcher, false, true,
            RecordWriter(this, pt, 13)
        )


            h00.g0(dispatcher, false, true,
                RecordWriter(this, PendingCleanupEntry(pt.storagePath, p), 14))

    }

    // Returns -3 when the entry is missing and -1 when the limit is reached.
    suspend fun pollStatus(p: Long, maxRetry: Int): Long {
        val e = delay(p)


        if (e == null) return -3
        if (e.isDraft) return p
        // The limit check runs only when maxRetry is positive, so zero or a negative value
        // disables it; with maxRetry 3, a count of 3 returns -1 and a count of 2 falls through.
        if (maxRetry > 0) {
            val cur: Int = h00.g0(dispatcher, true, false, StaticQuery(1))
            if (cur >= maxRetry) return -1
        }
        // Only an existing non-draft entry reaches this point: it gets waitUntil(p, true) and its
        // own id back.
        waitUntil(p, true)
        return p
    }

    suspend fun yieldFor(p: Long): List<LogEntity> {
        return h00.g0(dispatcher, true, false,
            OperationDispatcher(p, 21)
        )
    }

    suspend fun persistAll(entries: List<LogEntity>): Unit {
        h00.g0(dispatcher, false, true,
            RecordWriter(this, entries, 15)
        )
    }
    suspend fun tryAcquire(p: Long, s: String, n: Long, maxRetry: Long): ProjectResult? {
        val eId: Long? = h00.f0(FetchOnce(this, p, s, n, 0, null), dispatcher)
        // A null id from FetchOnce aborts before the entity at maxRetry is looked up or touched.
        if (eId == null) return null
        val eff = delay(maxRetry)
        // The logs are read before writeEntry runs on the entity, so the returned pair always
        // holds what yieldFor gave at that moment.
        val released = if (eff == null) null else Pair(eff, yieldFor(maxRetry))
        if (released != null) {
            writeEntry(released.first)
        }
        return ProjectResult(eId, released)
    }



    suspend fun tryEvict(p: Long, maxRetry: Long, count: Int): ProjectResult {
        val e = delay(p)


        if (e == null) return ProjectResult(-3, null)
        if (e.isDraft) {
            return ProjectResult(p, null)
        }

        val other = delay(maxRetry)
        // Only a draft stored under a different id qualifies; when maxRetry equals p, or that
        // entity is missing or not a draft, the ItemsFetch path is taken instead.
        val effRelease = if (other != null && other.isDraft && other.id != p) other else null
            if (effRelease != null) {
                val released = Pair(effRelease, yieldFor(maxRetry))
                writeEntry(effRelease)
                waitUntil(p, true)
                return ProjectResult(p, released)
            }
            val eId: Long = h00.f0(ItemsFetch(this, p, count, null), dispatcher)
        return ProjectResult(eId, null)
    }

    suspend fun waitUntil(p: Long, a: Boolean): Unit {
        h00.g0(dispatcher, false, true,
            FlagQuery(a, p, 0)
        )
    }




    // Copies the entry under a new id; returns -1 when the limit is reached.
    suspend fun reserveBytes(p: Long, s: String, n: Long, maxRetry: Int): Long? {
        val e = delay(p)
        if (e == null) return null


        if (maxRetry > 0) {
            val cur: Int = h00.g0(dispatcher, true, false, StaticQuery(1))
            if (cur >= maxRetry) return -1
        }

        // The copy gets id 0, is marked draft, has its thumbnail and export path cleared and
        // duration zeroed, and uses n for both timestamps; ClipRange with mode 1 yields the new
        // id.
        val newEff = e.copy(id = 0L, name = s, createdAt = n, modifiedAt = n, thumbnailPath = null,
            duration = 0L, isDraft = true, exportPath = null)
        val newId: Long = h00.g0(dispatcher, false, true, ClipRange(this, newEff, 1))

        // The logs of entity p are copied under newId; this method leaves the originals in place.
        val moved = yieldFor(p).map { LogEntity(newId, it.kind, it.message, it.level, it.timestamp) }
        persistAll(moved)
        return newId
    }

    suspend fun writeEntry(e: ProjectEntity): Unit {
        h00.g0(dispatcher, false, true,
            OperationDispatcher(e.id, 17)
        )
        h00.g0(dispatcher, false, true,
            RecordWriter(this, PendingCleanupEntry(e.storagePath, e.id), 14)
        )
    }

    suspend fun scanRange(e: ProjectEntity, oldCharset: ArrayList<LogEntity>, threshold: Long, maxRetry: Long): SaveResult {
        val savedId: Long
        val draft: Boolean
        val nearby: List<ProjectEntity>
        // Id 0 marks a new entity: every entity from StaticQuery(9) goes through writeEntry and is
        // returned as nearby, and the saved entity is always non-draft.
        if (e.id == 0L) {
            nearby = h00.g0(dispatcher, true, false, StaticQuery(9))
            for (w in nearby) {
                writeEntry(w)
            }
            val out = e.copy(isDraft = false)
            savedId = h00.g0(dispatcher, false, true, ClipRange(this, out, 1))
            draft = false
        } else {
            // An existing id keeps its stored isDraft flag rather than the one on e; a missing id
            // returns -3 with an empty list and false.
            val existing = delay(e.id) ?: return SaveResult(-3, emptyList(), false)
            draft = existing.isDraft
            val out = e.copy(isDraft = draft)
            h00.g0(dispatcher, false, true, ClipRange(this, out, 0))
            nearby = emptyList()
            savedId = e.id
        }
        // Runs on both branches with the final savedId, before the logs are re-keyed.
        h00.g0(dispatcher, false, true, ReassignQuery(savedId, threshold, maxRetry))
        val moved = oldCharset.map { LogEntity(savedId, it.kind, it.message, it.level, it.timestamp) }
        persistAll(moved)
        return SaveResult(savedId, nearby, draft)
    }


    suspend fun commitBatch(afterTime: ProjectEntity, pending: List<LogEntity>): Unit {
        // The order is fixed: the entity is written with mode 1, then its logs, then operation 19
        // runs on its id.
        h00.g0(dispatcher, false, true, ClipRange(this, afterTime, 1))
        persistAll(pending)
        h00.g0(dispatcher, false, true, OperationDispatcher(afterTime.id, 19))
    }

    suspend fun collectAll(p: Long): List<ProjectEntity> {
        val query: List<ProjectEntity> = h00.g0(dispatcher, true, false,
            OperationDispatcher(p, 20)
        )
        val flush: List<ProjectEntity> = h00.g0(this.dispatcher, true, false,
            OperationDispatcher(p, 24)
        )
        // Results of operation 20 come before those of operation 24, and duplicates are kept.
        return query + flush
    }

    // Returns null when the limit is reached.
    suspend fun filterEntries(
        e: ProjectEntity, samples: List<LogEntity>, p: Long, maxRetry: Int): List<ProjectEntity>? {
        val current = delay(p)
        // A null result means the limit was hit, while an empty list means the entries were
        // updated and nothing was displaced.
        if (current == null || !current.isDraft) {
            if (maxRetry > 0) {
                val cur: Int = h00.g0(dispatcher, true, false, StaticQuery(1))
                if (cur >= maxRetry) return null
            }
            updateEntries(e, samples)
            return emptyList()
        }
        val all: List<ProjectEntity> = h00.g0(dispatcher, true, false, StaticQuery(9))
        val kept = ArrayList<ProjectEntity>()
        // For stored ids 1, 2 and 3 with p = 2, kept holds 1 and 3, and each goes through
        // writeEntry.
        for (x in all) {
            if (x.id != p) {
                kept.add(x)
            }
        }
        for (fp in kept) {
            writeEntry(fp)
        }
        updateEntries(e, samples)
        // Passes false, unlike the true used in pollStatus and tryEvict.
        waitUntil(p, false)
        return kept
    }

    suspend fun refreshEntry(p: Long): ProjectEntity? {
        val curr = delay(p) ?: return null
        writeEntry(curr)
        return curr
    }
    suspend fun trimBuffer(e: ProjectEntity, charsetE: List<LogEntity>, maxRetry: Long): Unit {
        updateEntries(e, charsetE)
        // A zero maxRetry skips the step; otherwise operation 17 runs on that id, without
        // writeEntry's cleanup record.
        if (maxRetry != 0L) {
            h00.g0(dispatcher, false, true,
                OperationDispatcher(maxRetry, 17)
            )
        }
    }

    suspend fun updateEntries(e: ProjectEntity, samples: List<LogEntity>): Unit {
        h00.f0(
            EditorDispatch(this, e, samples, null, 3), dispatcher
        )
    }

    /**
     * The lookup shared by nearly every method; its null result decides the missing-entry paths.
     */
    suspend fun delay(p: Long): ProjectEntity? {
        return h00.g0(dispatcher, true, false,
            OperationDispatcher(p, 18)
        )
    }


}
