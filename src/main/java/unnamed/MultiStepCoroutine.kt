/*
 * Runs one of several suspend routines chosen by kind, using the four constructor slots as that
 * routine's inputs. The routines cover: a loop that drains node events while a scope stays active;
 * applying a mode to a target; a repeating frame loop; getting a TextClassifier under a lock with
 * time limits; an HTTPS GET that hands back JSON; running a block under a lock; checking and
 * deleting a saved file and recording the outcome; table tracking with paired start and end calls;
 * and a worker notification update. Any kind outside 0 to 8 falls through to runWithLock.
 */
package unnamed

import android.app.RecoverableSecurityException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.view.textclassifier.TextClassifier
import com.torvino.VidTrim.SaveStatusActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

/**
 * One suspend block out of several; [kind] selects the block and the four slots
 * hold the values that block captured.
 */
class MultiStepCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Byte
) : suspend (Any?) -> Any? {

    /**
     * Puts block in the fourth slot and leaves first and second null, so only routines that read
     * the third and fourth slots should use this form.
     */
    constructor(third: Any?, block: zi2, kind: Byte) : this(null, null, third, block, kind)

    /**
     * Fills only the second and fourth slots. Any routine that casts first or third would fail
     * with these arguments.
     */
    constructor(second: Any?, fourth: Any?, kind: Byte) : this(null, second, null, fourth, kind)

    /**
     * Always builds kind 0, the event loop, with node stored in the fourth slot.
     */
    constructor(node: zj1) : this(null, null, null, node, 0)

    /**
     * Always builds kind 7, with tracker first, tableIds second and tableNames fourth.
     */
    constructor(tracker: ni8, tableIds: IntArray, tableNames: Array<String>) :
        this(tracker, tableIds, null, tableNames, 7)

    /**
     * Used for every kind above 8. It takes the lock from the jd8 in the second slot, runs the zi2
     * in the fourth slot through mc9.F and then releases the lock.
     */
    private suspend fun runWithLock(input: Any?): Any? {
        u9a.Q((input as my0).s())
        val lock: Mutex = (second as jd8).E as f24
        val block = fourth as zi2
        // Acquire the lock, then continue through the dispatcher.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            if (yx8.h0(iy9.K, lock, continuation) !== ny0.COROUTINE_SUSPENDED) {
                // When h0 finished without suspending, the continuation is resumed here through N.
                // Resumption therefore always goes through the continuation and never returns
                // inline.
                yx8.N(continuation).f(Unit)
            }
            // The marker is always returned, so the coroutine only continues once one of the two
            // resume paths fires.
            ny0.COROUTINE_SUSPENDED
        }
        try {
            return mc9.F(block)
        } finally {
            // Runs even if the block throws or is cancelled, so the lock taken above is never left
            // held.
            lock.unlock()
        }
    }

    override suspend fun invoke(input: Any?): Any? {
        // A Byte is widened to Int, so a kind of 9 or any negative value reaches the else branch.
        return when (kind.toInt()) {
            0 -> {
                val node = fourth as zj1
                val scope = input as my0
                // The loop ends only when mc9.V reports the scope as no longer active. Each pass
                // polls node.X again.
                while (mc9.V(scope)) {
                    val event = b15()
                    event.D = node.X?.q() as dj1?
                    val started = event.D
                    // Values that are not bj1, including null, are dropped and the loop polls
                    // again without calling any node hooks.
                    if (started !is bj1) {
                        continue
                    }
                    // t1 always comes before k1. Exactly one of u1 or s1 follows, depending on
                    // what event.D holds after k1: cj1 leads to u1, zi1 leads to s1, and anything
                    // else gets no closing call.
                    node.t1(started)
                    try {
                        node.k1(rd(event, node, null, 7))
                        val last = event.D
                        if (last is cj1) {
                            node.u1(last)
                        } else if (last is zi1) {
                            node.s1()
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is treated as a zi1-style close. The loop then continues
                        // while the scope is active.
                        node.s1()
                    }
                }
                Unit
            }
            1 -> {
                val mode = first as gn5
                val target = second as pa2
                val state = third as gx5
                // fn5.a applies the state right away. fn5.b first calls w80.v on state.i() and
                // then applies it. Any other mode starts rd, with the fourth slot as an optional
                // Float, on the context that mode.c builds.
                if (mode === fn5.a) {
                    target.a(state)
                } else if (mode !== fn5.b) {
                    tq3.f(vr3.v(mode.c(state.i())), rd(target, state, fourth as Float?, null, 18))
                } else {
                    w80.v(state.i(), ot1(2, null, 1))
                    target.a(state)
                }
                Unit
            }
            2 -> {
                val scope = input as my0
                val scale = y05()
                // The scale starts at 1.0 and is handed by reference into each frame.
                scale.D = 1.0f
                while (true) {
                    val frame = fh(second as r14, fourth as by2, scale, scope, 9)
                    // The loop's only normal exit: once the context holds an hq2.U element, wl6.c
                    // runs and the routine returns null.
                    if (coroutineContext.x(hq2.U) != null) {
                        wl6.c()
                        return null
                    }
                    or.K(coroutineContext).c(frame)
                    // A scale of exactly 0 causes w80.v to run with a value built from so1 on the
                    // current scope. The loop then keeps going.
                    if (scale.D == 0.0f) {
                        w80.v(androidx.compose.runtime.e.j(so1(scope, 1)), ay2(2, null))
                    }
                }
            }
            3 -> {
                val owner = third as ej4
                val lock = owner.e
                // The owner's lock is held only while the classifier is reused or created, not
                // while the block runs.
                lock.a()
                val classifier = try {
                    val existing = owner.f
                    // A cached classifier is reused unless it has been destroyed. Otherwise a new
                    // one is requested with a 300 ms bound, and that call may yield null.
                    if (existing != null && !existing.isDestroyed) {
                        existing
                    } else {
                        zn.R(oo3.R(jy9.A(300L, wl1.MILLISECONDS)), h30(owner, null, 6)) as TextClassifier?
                    }
                } finally {
                    lock.b(null)
                }
                // The classifier, which may be null, and the zi2 from the fourth slot run in cj4
                // under a separate 200 ms bound. The result becomes the routine's return value.
                zn.R(oo3.R(jy9.A(200L, wl1.MILLISECONDS)), cj4(classifier, fourth as zi2, null))
            }
            4 -> {
                val onFailure = fourth as f51
                try {
                    val connection = (first as i25).a().openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    for (entry in (second as Map<*, *>).entries) {
                        // setRequestProperty replaces an existing value, so a map entry named
                        // "Accept" overrides the JSON default set above.
                        connection.setRequestProperty(entry.key as String?, entry.value as String?)
                    }
                    val responseCode = connection.responseCode
                    // Only 200 counts as success, so a 204 goes to onFailure as "Bad response
                    // code: 204".
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            while (true) {
                                val line = reader.readLine() ?: break
                                // Lines are joined without their line breaks before the text is parsed
                                // as one JSON object.
                                builder.append(line)
                            }
                        } finally {
                            reader.close()
                            inputStream.close()
                            connection.disconnect()
                        }
                        (third as a33).m(JSONObject(builder.toString()))
                    } else {
                        onFailure.m("Bad response code: $responseCode")
                    }
                } catch (e: Exception) {
                    // Connection, read and JSON parse errors, and anything thrown by the success
                    // callback, all go to onFailure. The message falls back to toString when it is
                    // null.
                    onFailure.m(e.message ?: e.toString())
                }
                Unit
            }
            5 -> {
                val lock = third as f24
                // a and b bracket the block, and b runs even if the block throws.
                lock.a()
                try {
                    mc9.F(un4(fourth as zi2, null, 1))
                } finally {
                    lock.b(null)
                }
                Unit
            }
            6 -> {
                val request = fourth as DeletionRequest
                val entry = first as SavedEntry
                val path = entry.path
                val id = third as UUID
                val activity = second as SaveStatusActivity
                val stampSecond = entry.stampSecond
                val stampFirst = entry.stampFirst
                // Only delete when the file still matches what was saved.
                if (stampFirst != -1L && stampSecond != -1L &&
                    zn.readFileStamp(activity.applicationContext, path) == FileStamp(stampFirst, stampSecond)
                ) {
                    // REMOVING is recorded before any delete is tried. A later pass can then treat
                    // a file that has vanished as a finished deletion.
                    DeletionTracker.setState(activity.applicationContext, id, DeletionState.REMOVING)
                    val context = activity.applicationContext
                    val contentResolver = context.contentResolver
                    val result = try {
                        // Paths accepted by sz5.v0 with "/" are deleted as plain files. Everything
                        // else is parsed as a Uri.
                        if (sz5.v0(path, "/")) {
                            or.deleteFile(context, File(path))
                        } else {
                            val uri = Uri.parse(path)
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    or.deleteFile(context, File(filePath))
                                } else {
                                    DeleteFailed
                                }
                            } else if (DocumentsContract.isDocumentUri(context, uri)) {
                                if (DocumentsContract.deleteDocument(contentResolver, uri)) DeleteDone else DeleteFailed
                            } else if (Build.VERSION.SDK_INT >= 30) {
                                or.deleteMediaUri(context, uri)
                            } else if (contentResolver.delete(uri, null, null) == 1) {
                                DeleteDone
                            } else {
                                DeleteFailed
                            }
                        }
                    } catch (e: SecurityException) {
                        // A RecoverableSecurityException on API 29 and later becomes a consent
                        // request carrying its IntentSender. Any other SecurityException counts as
                        // failure.
                        if (Build.VERSION.SDK_INT >= 29 && e is RecoverableSecurityException) {
                            DeleteNeedsConsent(e.userAction.actionIntent.intentSender)
                        } else {
                            DeleteFailed
                        }
                    } catch (e: IllegalArgumentException) {
                        DeleteFailed
                    } catch (e: IllegalStateException) {
                        DeleteFailed
                    } catch (e: UnsupportedOperationException) {
                        DeleteFailed
                    } catch (e: FileNotFoundException) {
                        DeleteFailed
                    }
                    when {
                        result == DeleteDone -> {
                            activity.finishDeletion(id)
                            return null
                        }
                        result == DeleteFailed -> {
                            // A failed delete still counts as finished if the request was already
                            // REMOVING and the file is now gone.
                            if (request.state == DeletionState.REMOVING &&
                                or.isFileGone(activity.applicationContext, path)
                            ) {
                                activity.finishDeletion(id)
                                return null
                            }
                            DeletionTracker.setResult(activity.applicationContext, id, DeletionResult.FAILED)
                            return null
                        }
                        result is DeleteNeedsConsent -> {
                            DeletionTracker.setState(activity.applicationContext, id, DeletionState.PROMPTED)
                            // The IntentSender is the routine's only non-null result. The caller
                            // receives it after the state is set to PROMPTED.
                            return result.intentSender
                        }
                        else -> {
                            h82.t()
                            return null
                        }
                    }
                }
                // This point is reached when a stamp is missing or no longer matches. The file
                // counts as removed only if it has disappeared during REMOVING. Otherwise the
                // result is CHANGED.
                if (request.state == DeletionState.REMOVING &&
                    or.isFileGone(activity.applicationContext, path)
                ) {
                    activity.finishDeletion(id)
                    return null
                }
                DeletionTracker.setResult(activity.applicationContext, id, DeletionResult.CHANGED)
                null
            }
            7 -> {
                val tracker = first as ni8
                val tableIds = second as IntArray
                val producer = input as qa2
                // k64.a gates the kd6 launch on the context built from tracker.F.
                if ((tracker.L as k64).a(tableIds)) {
                    val context = h00.U(tracker.F as f75, false) as dy0
                    h41.I(context, kd6(tracker, null, 4))
                }
                // The result of ic9.l is returned. k64.b is always called with the same tableIds
                // afterwards, pairing with the earlier a call.
                try {
                    (tracker.M as ic9).l(wc0(b15(), producer, fourth as Array<String>, tableIds))
                } finally {
                    (tracker.L as k64).b(tableIds)
                }
            }
            8 -> {
                val workerClassName = (second as c87).c
                val worker = first as ii3
                // A null ForegroundInfo logs the message built on the next line and ends the
                // routine with null, without touching the notification.
                val foregroundInfo = a97.a(worker.foregroundInfoAsync, worker) as jf2?
                if (foregroundInfo == null) {
                    cf4.x(tv0.m("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo"))
                    return null
                }
                qk3.e().a(j77.a, "Updating notification for $workerClassName")
                val updater = third as k77
                val context = fourth as Context
                val id = worker.id
                // The update is handed to setForegroundAsync through updater.a.a with the worker
                // id, the ForegroundInfo and the context. vz0.A is applied to the value that call
                // returns.
                vz0.A(w80.r(updater.a.a, "setForegroundAsync", t50(updater, id, foregroundInfo, context, 10)))
            }
            else -> runWithLock(input)
        }
    }
}
