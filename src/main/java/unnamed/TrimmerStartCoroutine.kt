/*
 * Starts one of two collectors on the trimmer's view model, chosen by variant. Variant 0 combines
 * a distinct state field with requests and UI events. Any other value pairs a different state
 * field with requests. Each collector gets new flags that start out true.
 */
package unnamed

import com.torvino.VidTrim.VideoTrimmer

class TrimmerStartCoroutine(private val trimmer: VideoTrimmer, private val outputSpec: BooleanRef, private val variant: Byte)
{
    suspend fun run()
    {
        if (variant == 0.toByte()) {
            val lastJob = BooleanRef()
            lastJob.value = true
            val aiPool = BooleanRef()
            val source = distinctFlow(StateFieldFlow(trimmer.viewModel.state, 5))
            CombinedFlow(arrayOf(source, trimmer.viewModel.requests, trimmer.uiEvents), TrimmerStateTransform(4), 3)
                .collectUntilDone(TrimmerStateCollector(lastJob, aiPool, trimmer, outputSpec))
            return
        } else {
            // mattedCache is created for each run, so the selection collector always starts with
            // an empty set.
            val mattedCache = mutableSetOf<String>()
            val lastJob = BooleanRef()
            lastJob.value = true
            val source = distinctFlow(StateFieldFlow(trimmer.viewModel.state, 6))
            PairedFlow(source, trimmer.viewModel.requests, PairStateTransform(3, 4), 0)
                .collectUntilDone(TrimmerSelectionCollector(trimmer, lastJob, outputSpec, mattedCache))
            return
        }
    }
}
