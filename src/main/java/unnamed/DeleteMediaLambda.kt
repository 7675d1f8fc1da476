/*
 * Suspend actions chosen by kind. Kind 0 reads a target index from the extra list and scrolls the
 * grid, re-entering as kind 1 inside the scroll scope to animate. Kind 2 completes a saved video's
 * deletion after a system result and records each outcome through WorkInfoLoader. Other kinds
 * animate an Animatable to value.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import com.torvino.VidTrim.SaveStatusActivity
import java.util.UUID

class DeleteMediaLambda(
    private val kind: Int,
    private val owner: Any,
    private val value: Int,
    private val extra: Any?,
) {

    suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val state = owner as GridScrollState
                @Suppress("UNCHECKED_CAST")
                val target = (extra as List<Number>)[value].toInt()
                // Kind 1 needs a ScrollScope as its receiver, and one exists only inside scroll.
                // The target index is passed on as value.
                state.scroll(MutatePriority.Default) { DeleteMediaLambda(1, state, target, null).invoke(this) }
            }
            1 -> {
                val state = owner as GridScrollState
                val scrollScope = receiver as ScrollScope
                animateScrollToIndex(
                    GridScrollScope(scrollScope, state),
                    value,
                    state.layoutState.value.slotsPerLine * 100,
                    state.layoutState.value.density,
                )
            }
            2 -> {
                val id = extra as UUID
                val activity = owner as SaveStatusActivity
                val record = WorkInfoLoader.find(activity.applicationContext, id) ?: return
                // A record that is already terminal is left alone, so a repeated result cannot
                // change finished work.
                if (record.status.isTerminal) return
                // Any result other than RESULT_OK, such as a cancel, marks the video as kept with
                // reason DENIED.
                if (value != Activity.RESULT_OK) {
                    WorkInfoLoader.markKept(activity.applicationContext, id, KeptReason.DENIED)
                    return
                }
                // REMOVING is recorded before any file is touched.
                WorkInfoLoader.setRemovalState(activity.applicationContext, id, RemovalState.REMOVING)
                val context = activity.applicationContext
                val uriString = record.entry.uri
                // Before Android 11 the file is removed directly; newer versions have already deleted it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val deleted = try {
                        // Success counts only when exactly one row was removed. A RuntimeException
                        // is treated as a failure, and both cases mark the video as kept with
                        // reason FAILED.
                        context.contentResolver.delete(Uri.parse(uriString), null, null) == 1
                    } catch (e: RuntimeException) {
                        false
                    }
                    if (!deleted) {
                        WorkInfoLoader.markKept(activity.applicationContext, id, KeptReason.FAILED)
                        return
                    }
                }
                // This point is reached only after RESULT_OK and, below Android 11, a successful
                // delete.
                activity.moveSavedVideo(id)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = owner as Animatable<Int, *>
                // The animation spec comes from the AnimationConfig passed as extra.
                animatable.animateTo(value, (extra as AnimationConfig).spec)
            }
        }
    }
}
