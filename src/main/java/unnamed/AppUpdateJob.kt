/*
 * A suspend function object whose kind byte picks one of four jobs on its owner. Kind 0 checks for
 * an in-app update and starts the update flow at most once per version code, recording that in
 * shared preferences. Kind 1 acts on a Boolean from EditActivity through its view model. Kind 2
 * launches d63 when a Long is present. Kind 3 collapses the renderer's selection and passes a time
 * to g.
 */
package unnamed

import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.torvino.VidTrim.EditActivity
import java.util.concurrent.CancellationException

class AppUpdateJob(
    val kind: Byte, // 0 = InAppUpdates, 1 = EditActivity, 2 = iw4, 3 = t96
    val owner: Any, // InAppUpdates, EditActivity, iw4, or t96
    val usePrefs: Boolean
) : suspend (Any?) -> Unit {

    // For EditActivity the flag is passed on each invocation.
    constructor(activity: EditActivity) : this(1, activity, false)

    override suspend fun invoke(input: Any?) {
        when (kind.toInt()) {
            0 -> {
                val inAppUpdates = owner as InAppUpdates
                try {
                    val result: yo9 = inAppUpdates.e.value
                    val info: yn = r77.Z(result)
                    try {
                        val stateFlow = inAppUpdates.f
                        // Publishes whether info.c equals 11 to the state flow f before the check
                        // below reads it back.
                        val flag = info.c == 11
                        stateFlow.m(null, flag)
                        val isAvailable = info.b == 2 && info.e != null
                        if (usePrefs && !(stateFlow.value as Boolean) && isAvailable) {
                            val prefs = inAppUpdates.a.getSharedPreferences("app_updates", 0)
                            val savedVersionCode = prefs.getInt("askedVersionCode", -1)
                            // A missing key yields -1, which maps to null, so a user who was never
                            // asked can be prompted.
                            val savedVersion = if (savedVersionCode >= 0) savedVersionCode else null
                            val threshold = info.d
                            val versionCode = info.a
                            // The prompt appears only for a version code that differs from the
                            // saved one. For example, with 42 saved, version 42 does nothing and
                            // version 43 may prompt.
                            if (savedVersion == null || versionCode != savedVersion) {
                                if (threshold != null && threshold >= 2) {
                                    inAppUpdates.b.a()
                                    val task: yo9 = inAppUpdates.e.value
                                    val starter: v5? = inAppUpdates.d
                                    if (starter != null) {
                                        val pendingIntent = info.e
                                        // Setting f before launching stops this info object from
                                        // starting the flow twice.
                                        if (pendingIntent != null && !info.f) {
                                            info.f = true
                                            val request = IntentSenderRequest(pendingIntent.getIntentSender(), null, 0, 0)
                                            starter.S(request, null)
                                            val editor = prefs.edit()
                                            editor.putInt("askedVersionCode", versionCode)
                                            // apply writes asynchronously, and the saved code
                                            // blocks the same prompt on later runs.
                                            editor.apply()
                                        }
                                    }
                                }
                            }
                        }
                    } catch (cause: CancellationException) {
                        // Cancellation is rethrown so it reaches the coroutine, and any other
                        // exception is only logged.
                        throw cause
                    } catch (error: Exception) {
                        Log.w("AppUpdates", "No in-app update", error)
                    }
                } catch (cause: CancellationException) {
                    throw cause
                } catch (error: Exception) {
                    Log.w("AppUpdates", "No in-app update", error)
                }
            }
            1 -> {
                val activity = owner as EditActivity
                // A null or non-Boolean input makes this cast throw.
                val enabled = input as Boolean
                val observable = activity.Y().l0
                if (!enabled || observable == null) return
                observable.a()
                val viewModel = activity.Y()
                viewModel.m0.m(null, false)
                activity.f1.l()
            }
            2 -> {
                val sortFragment = owner as iw4
                sortFragment.k()
                val m = sortFragment.m
                // In this kind, usePrefs is passed to d63 as its cancel argument.
                val cancel = usePrefs
                val rawValue = (m.d as ji2).a()
                // A null result skips the launch, and a non-Long result makes the cast throw.
                val value = rawValue as Long?
                if (value != null) {
                    h41.w(m.c as pj0, null, null, d63(m, value, cancel, null), 3)
                }
            }
            else -> {
                val renderer = owner as t96
                var next: nj? = null
                val sortField = usePrefs
                if (!xb6.d(renderer.l().b)) {
                    next = oy7.C(renderer.l())
                    // In this kind, usePrefs decides whether the range collapses to u9a.F(top,
                    // top) and r is reset to up2.None.
                    if (sortField) {
                        // Collapse the selection to its end
                        val top = xb6.f(renderer.l().b)
                        val range = u9a.F(top, top)
                        val updatedAsc = t96.b(renderer.l().a, range)
                        renderer.c.c(updatedAsc)
                        renderer.r(up2.None)
                    }
                }
                // next is set only when xb6.d is false for the selection, so the time reaches g
                // only then, and only when g is non-null.
                if (next != null) {
                    val toTime = renderer.g
                    if (toTime != null) {
                        val time = er8.H(next)
                        (toTime as ua).a(time)
                    }
                }
            }
        }
    }
}
