/*
 * Runs one of several editor jobs for the edit activity, picked by an integer kind fixed at
 * construction; the object itself is the suspend lambda that a coroutine builder receives. Most
 * kinds collect one flow from the editor view model and only end when the collecting coroutine is
 * cancelled, so each such kind needs its own coroutine. A few kinds do one-shot work and then
 * return.
 */
package unnamed

import android.widget.Toast
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Jobs that [EditActivity] starts; [kind] picks which one runs. */
class OpenVideoCoroutine private constructor(
    private val activity: EditActivity,
    private val kind: Int,
    private val scrubbing: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor always selects kind 1, so the scrubbing value matters only there; instances
     * built by the other constructor get false.
     */
    constructor(activity: EditActivity, scrubbing: Boolean) : this(activity, 1, scrubbing)

    constructor(activity: EditActivity, kind: Int) : this(activity, kind, false)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> activity.prepareVideo()
            // When the player is not ready, nothing happens and the scrubbing value is not kept
            // for later.
            1 -> if (activity.isPlayerReady) {
                activity.playerView?.setScrubbing(scrubbing)
            }
            2 -> activity.updatePreview(null)
            // collectLatest cancels the previous action's work when a new distinct value arrives,
            // while the plain collect branches finish each value before taking the next.
            3 -> StateFieldFlow(activity.editorViewModel.state, 3).distinctUntilChanged()
                .collectLatest(ActivityFlowAction(activity, 6))
            4 -> StateFieldFlow(activity.editorViewModel.state, 4).distinctUntilChanged()
                .collect(EditActivityCollector(activity, 0))
            // This re-runs whenever either the state or the settings flow emits, and
            // distinctUntilChanged drops combined results that equal the last one.
            5 -> combine(activity.editorViewModel.state, activity.editorViewModel.settings, CombineTransform(1))
                .distinctUntilChanged()
                .collect(EditActivityCollector(activity, 1))
            6 -> StateFieldFlow(activity.editorViewModel.state, 5).distinctUntilChanged()
                .collect(ForwardingCollector(ValueHolder(), EditActivityCollector(activity, 2), 3))
            7 -> StateFieldFlow(activity.editorViewModel.state, 0).distinctUntilChanged()
                .collect(ActivityStateCollector(activity, 1))
            // The job waits 250 ms before marking the view model ready; if the coroutine is
            // cancelled during the delay, setReady is never called.
            8 -> {
                delay(250L)
                activity.editorViewModel.setReady(true)
            }
            9 -> {
                // One holder is made for this collection and passed to every action that
                // collectLatest starts.
                val flag = FlagHolder()
                StateFieldFlow(activity.editorViewModel.state, 10).distinctUntilChanged()
                    .collectLatest(TrackingAction(activity, flag))
            }
            10 -> StateFieldFlow(activity.editorViewModel.state, 11).distinctUntilChanged()
                .collect(EditActivityCollector(activity, 4))
            11 -> StateFieldFlow(activity.editorViewModel.state, 12).distinctUntilChanged()
                .collect(EditActivityCollector(activity, 5))
            12 -> StateFieldFlow(activity.editorViewModel.state, 13).distinctUntilChanged()
                .collect(EditActivityCollector(activity, 6))
            13 -> StateFieldFlow(activity.editorViewModel.state, 14).distinctUntilChanged()
                .collectLatest(LatestStateAction(activity, 3))
            14 -> StateFieldFlow(activity.editorViewModel.state, 15).distinctUntilChanged()
                .collectLatest(EditActivityAction(activity, 0))
            // This branch reads exportState rather than state, unlike the other field flows.
            15 -> StateFieldFlow(activity.editorViewModel.exportState, 7).distinctUntilChanged()
                .collect(ForwardingCollector(ValueHolder(), EditActivityCollector(activity, 3), 3))
            16 -> StateFieldFlow(activity.editorViewModel.state, 16).distinctUntilChanged()
                .collectLatest(StateChangeAction(activity))
            17 -> {
                // Waits for a state that means the file can't be opened, then closes the editor.
                activity.editorViewModel.state.first(StatePredicate(2))
                Toast.makeText(activity, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
                // first returns after one matching state and stops collecting, so the toast and
                // finish run at most once.
                activity.finish()
            }
            else -> activity.editorViewModel.events.collectLatest(EventAction(activity))
        }
    }
}
