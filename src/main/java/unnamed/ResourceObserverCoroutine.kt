/*
 * Runs preference migrations, serializes mutations behind a mutex, drives an undoable edit
 * snackbar, and streams the animator duration scale while a content observer is registered. The
 * migrations pass one data value through each step that applies and queue clean-ups for the
 * caller. The mutation guard and the snackbar update shared atomic state with compare-and-set
 * retry loops, so concurrent callers never lose an update.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import com.torvino.VidTrim.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Applies every migration that reports it is needed to [startingData], in order,
 * and queues a clean-up step for each applied migration.
 */
suspend fun <T> runPreferenceMigrations(
    migrations: List<PreferencesMigration<T>>,
    cleanUps: ArrayList<suspend () -> Unit>,
    startingData: T
): T {
    var data = startingData
    for (migration in migrations) {
        if (migration.shouldMigrate(data)) {
            // The clean-up is queued before migrate runs, so a migration that throws still has its
            // clean-up recorded.
            cleanUps.add { migration.cleanUp() }
            // Each migration receives the previous one's output, so shouldMigrate is checked
            // against already-migrated data.
            data = migration.migrate(
                PreferencesView(migration.sharedPrefs.value, migration.keySet),
                data
            )
        }
    }
    return data
}

/**
 * Runs [block] while holding the guard's mutex, interrupting whatever mutation was running before.
 */
suspend fun <R> MutationGuard.mutate(block: suspend () -> R): R = coroutineScope {
    val mutation = Mutation(coroutineContext[Job]!!)
    while (true) {
        val current = currentMutation.get()
        if (current != null && MutationPriority.Default < MutationPriority.Default) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // Retries until this mutation is installed atomically, so two racing callers cannot both
        // skip cancelling their predecessor.
        if (currentMutation.compareAndSet(current, mutation)) {
            current?.job?.cancel(MutationCancelledException("Mutation interrupted"))
            break
        }
    }
    // The lock is taken only after the predecessor is cancelled, so this call waits until that
    // predecessor releases the mutex.
    mutex.lock()
    try {
        try {
            block()
        } finally {
            // Clears the slot only if no newer mutation has replaced this one, which leaves a
            // successor's entry intact.
            currentMutation.compareAndSet(mutation, null)
        }
    } finally {
        mutex.unlock()
    }
}

/**
 * Shows a snackbar for the pending project edit and either commits it when the snackbar
 * goes away or reverts it when the action is taken.
 */
suspend fun showEditSnackbar(
    host: SnackbarQueue,
    resources: Resources,
    actionLabel: String,
    onAction: (String) -> Unit,
    model: ProjectListModel,
    editState: EditHolder
) {
    val edit = editState.value ?: return
    val result = when (edit) {
        is KeepEdit -> {
            val message = resources.getString(R.string.keep_kept_replaced, edit.replacedName)
            host.showMessage(message, actionLabel, duration = SnackbarLength.Long)
        }
        is DeleteEdit -> {
            val ids = edit.projectIds
            val lastEditId = edit.lastEditId
            // The count leaves out the last edit. For example, three ids with a lastEditId give a
            // count of 2, and the message uses the mixed plural over all three ids.
            val count = ids.size - (if (lastEditId != null) 1 else 0)
            val message = if (count == 0) {
                resources.getString(R.string.last_edit_deleted)
            } else if (lastEditId != null) {
                resources.getQuantityString(R.plurals.projects_deleted_mixed, ids.size, ids.size)
            } else if (count == 1) {
                resources.getString(R.string.project_deleted)
            } else {
                resources.getQuantityString(R.plurals.projects_deleted, count, count)
            }
            val duration = if (ids.size == 1) SnackbarLength.Short else SnackbarLength.Long
            val detail = resources.getString(R.string.project_deleted_detail)
            host.showMessage(DeletionSnackbarVisuals(message, actionLabel, null, detail, duration))
        }
    }
    // Ordinal 0 commits the edit when the snackbar is dismissed. Ordinal 1 reverts it when the
    // action is taken.
    when (result.ordinal) {
        0 -> model.commitEdit(edit)
        1 -> {
            if (edit is KeepEdit) {
                onAction("undo")
            }
            val pending = model.pendingEdit
            // Reverts only if the pending edit is still this one, so a newer edit that replaced it
            // is left alone.
            if (pending.value === edit) {
                pending.value = null
                if (edit !is KeepEdit) {
                    // Show the affected projects again.
                    val hidden = model.hiddenProjectIds
                    // The compare-and-set loop removes the affected ids without losing concurrent
                    // changes to the hidden set.
                    while (true) {
                        val previous = hidden.value
                        if (hidden.compareAndSet(previous, previous - edit.affectedIds())) break
                    }
                    return
                }
                model.scopeHolder.scope.launch { model.restoreKeptEdit(edit) }
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun resourceObserverRegister(
    cr: ContentResolver,
    selectedUri: Uri,
    observer: ContentChangeObserver,
    settingsObserverClosed: Channel<Unit>,
    context: Context,
    producer: CoroutineScope3
) {
    // notifyForDescendants is false, so only changes to selectedUri itself are observed.
    cr.registerContentObserver(selectedUri, false, observer)
    try {
        // Each item on the channel triggers a fresh read, and the loop ends when the channel is
        // closed.
        for (unused in settingsObserverClosed) {
            val scale = Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            )
            // Emit the current animator duration scale on every change notification.
            producer.send(scale)
        }
    } finally {
        // Unregisters even when the loop ends by cancellation or error, so the observer never
        // stays registered.
        cr.unregisterContentObserver(observer)
    }
}
