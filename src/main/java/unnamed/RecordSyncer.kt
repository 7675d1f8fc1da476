/*
 * Copies, updates and deletes ItemKey records together with their StepData rows. Reads run in
 * read-only, non-exclusive transactions and writes run in exclusive ones. The callers
 * syncAndCount, fetchAndCount and flushList wrap the multi-step work in
 * runInTransactionSuspending. syncSegments clones a record under a new segment and re-points the
 * cloned rows to the id it returns. processChunks updates or inserts a record and rewrites its
 * rows. The snapshot methods capture the record with id lim and its rows, and delete that record
 * only if it was found.
 */
package unnamed

class RecordSyncer(val context: AppDatabase) {
  val primaryStore = LocalStore(2)
  val secondaryStore = LocalStore(3)
  val remoteSource = RemoteSource(0)
  val retryPolicy = RetryPolicy(LocalStore(4), RemoteSource(1), 12)

  suspend fun waitFor(id: Long) {
    context.runTransactionSuspending(readOnly = false, exclusive = true) {
      ItemKey.delete(id)
    }
  }

  suspend fun fetchRecord(id: Long): ItemKey? {
    val localItem = context.runTransactionSuspending(readOnly = true, exclusive = false) {
      ItemKey.find(id)
    }
    // Both branches yield localItem, so the result is null exactly when find returns null.
    return localItem ?: return null
  }

  suspend fun fetchBlock(id: Long): List<StepData> {
    return context.runTransactionSuspending(readOnly = true, exclusive = false) {
      StepData.findFor(id)
    }
  }

  suspend fun storeAll(list: List<StepData>) {
    context.runTransactionSuspending(readOnly = false, exclusive = true) {
      primaryStore.writeAll(list)
    }
  }

  /** Returns -1 when [lim] is positive and at least [lim] records already exist. */
  suspend fun syncSegments(id: Long, seg: String, num: Long, lim: Int): Long? {
    // A missing source record returns null before any limit check or write.
    val item =
        fetchRecord(id) ?: return null
    if (lim > 0) {
      val count = context.runTransactionSuspending(readOnly = true, exclusive = false) {
        ItemKey.count()
      }
      if (count >= lim) return -1
    }

    // Resetting id to 0, the value processChunks treats as not yet inserted, gives a fresh record;
    // for example, num 5 gives the range 5..5.
    val newItem =
        item.copy(
            id = 0L,
            segment = seg,
            start = num,
            end = num,
            remoteId = null,
            syncedAt = 0L
        )

    val n = context.runTransactionSuspending(readOnly = false, exclusive = true) {
      ItemKey.writeSegment(primaryStore, newItem)
    }

    // Rows are read from the source id; each copy keeps deleted, data, version and hasPending and
    // takes n as its start.
    val segments = fetchBlock(id)
    val transform = segments.map {
      StepData(
          start = n,
          deleted = it.deleted,
          data = it.data,
          version = it.version,
          hasPending = it.hasPending
      )
    }

    storeAll(transform)
    return n
  }

  suspend fun syncAndCount(id: Long, seg: String, num: Long, lim: Long): ProjectSnapshot? {
    val n = context.runInTransactionSuspending {
      syncSegments(id, seg, num, 0)
    } ?: return null

    // Here lim is a record id, not a count.
    val tmp = fetchRecord(lim)

    var result: Pair<ItemKey, List<StepData>>? = null

    if (tmp != null) {
      result = Pair(tmp, fetchBlock(lim))
    }

    // Rows are fetched before deletion, so the snapshot still holds them afterwards.
    if (result != null) {
      waitFor(lim)
    }

    return ProjectSnapshot(n, result)
  }

  suspend fun pushBatch(item: ItemKey, list: List<StepData>) {
    context.runTransactionSuspending(readOnly = false, exclusive = true) {
      ItemKey.writeSegment(primaryStore, item)
    }

    storeAll(list)
  }

  /** Returns -1 when a new record would exceed a positive [lim]. */
  suspend fun processChunks(item: ItemKey, list: ArrayList<StepData>, num: Long, seg: Long, lim: Int): Long {
    // The limit applies only to records with id 0, since updates add no record.
    if (item.id == 0L && lim > 0) {
      val count = context.runTransactionSuspending(readOnly = true, exclusive = false) {
        ItemKey.count()
      }

      if (count >= lim) return -1
    }

    // Existing records are updated in place, new ones are inserted to obtain their id.
    val currentId = item.id
    val n: Long
    if (currentId != 0L) {
      context.runTransactionSuspending(readOnly = false, exclusive = true) {
        ItemKey.update(remoteSource, item)
      }
      n = currentId
    } else {
      n = context.runTransactionSuspending(readOnly = false, exclusive = true) {
        ItemKey.writeSegment(primaryStore, item)
      }
    }

    // This runs after both branches, so updated records also get the num and seg range.
    context.runTransactionSuspending(readOnly = false, exclusive = true) {
      ItemKey.updateRange(n, num, seg)
    }

    // Each row is copied with n in place of its original start.
    val lst = ArrayList<StepData>(list.size)
    for (i in 0 until list.size) {
      val ld = list[i]
      lst.add(StepData(n, ld.deleted, ld.data, ld.version, ld.hasPending))
    }

    storeAll(lst)
    return n
  }

  suspend fun fetchAndCount(item: ItemKey, list: ArrayList<StepData>, num: Long, seg: Long, lim: Long): ProjectSnapshot {
    // Unlike syncAndCount, the capture and deletion of lim happen before the write.
    val tmp = fetchRecord(lim)

    var result: Pair<ItemKey, List<StepData>>? = null

    if (tmp != null) {
      result = Pair(tmp, fetchBlock(lim))
    }

    if (result != null) {
      waitFor(lim)
    }

    val n = context.runInTransactionSuspending {
      // Passing 0 disables the limit, so n is never -1 here.
      processChunks(item, list, num, seg, 0)
    }

    return ProjectSnapshot(n, result)
  }

  suspend fun flushList(item: ItemKey, list: List<StepData>, id: Long) {
    context.runInTransactionSuspending {
      pushBatch(item, list)
    }

    // An id of 0 skips deletion.
    if (id != 0L) {
      waitFor(id)
    }
  }
}
