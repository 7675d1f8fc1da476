/*
 * Packs several coroutine bodies into one class, with kind choosing the branch and first and
 * second cast to suit it. Kinds 0 and 1 watch the trimmer's view-model state and feed it into
 * trimmer jobs. Kind 2 runs a composition runner and then clears the view's tag. Any other kind
 * starts a session named by first.
 */
package unnamed

import android.view.View
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer

class TrimmerSetupJob(
    private val second: Any?,
    private val first: Any?,
    private val kind: Byte
) : BinaryFunction {

    /**
     * Fixes kind 1 and swaps the argument order, so the set lands in second and the trimmer in
     * first.
     */
    constructor(trimmer: VideoTrimmer, set: LinkedHashSet<*>) : this(set, trimmer, 0x1.toByte())

    override suspend fun combine(value: Any?): Any? {
        return run()
    }

    private suspend fun run(): Any? {
        // Each branch casts without checking, so a kind paired with the wrong argument types
        // throws ClassCastException.
        when (kind.toInt()) {
            0x0 -> {
                val trimmer = first as VideoTrimmer

                val se = EditBoxHolder()
                // Puts the edit state's snapshot in a holder that is handed to the job collecting
                // below.
                se.value = (second as EditState).buildSnapshot()

                val i = VideoTrimmer.DEFAULT_FLAGS
                val d = trimmer.viewModel.state
                val jx = MediaUiUtils2.ensureSeekable(SuspendSwitch(d, 0x4.toByte()))
                val eo = FlowAction(jx, 0x2.toByte())
                val ml = TrimmerJob2(se, trimmer, null, 0x14.toByte())
                MediaUtils.collectUntilDone(eo, ml)
            }

            0x1 -> {
                val trimmer = first as VideoTrimmer

                val i = VideoTrimmer.DEFAULT_FLAGS
                val d = trimmer.viewModel.state
                val jx = MediaUiUtils2.ensureSeekable(SuspendSwitch(d, 0xE.toByte()))
                // The set and the trimmer go to a task that receives each value collected from the
                // seekable state.
                val sd = SuspendTask3(second as LinkedHashSet<*>, trimmer, 0xB.toByte())
                jx.collectWith(sd)
            }

            0x2 -> {
                val gd = second as CompositionRunner
                val view = first as View

                // Clears the view's composition context once the runner stops, if it is still this one.
                try {
                    gd.runLoop()
                } finally {
                    if (ViewCompositions.contextOf(view) === gd) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }

            else -> {
                val qw = second as SessionClient
                val s = first as String
                qw.startSession(s)
            }
        }

        // Every branch that completes ends here, so the result is Unit whatever ran.
        return Unit
    }
}
