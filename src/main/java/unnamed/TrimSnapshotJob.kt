/*
 * Turns each emitted trim request into an update of the trimmer's player view. A null request lets
 * the next request skip the wait. Otherwise the toggle is recorded, cached frames are matched per
 * segment, and a helper task runs in the trimmer's lifecycle scope only while pending sends are
 * awaited. The three flags are shared references, so the caller and later calls see each change.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.torvino.VidTrim.VideoTrimmer
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Looks up the cached frames for a trim request, loads the frame layout through [trimmer] and
 * hands everything to the trimmer's player view. A null request only sets [ignoreFlag]; a request
 * whose toggle matches the previous one is held back for 300 ms first.
 */
internal class TrimSnapshotJob(
    private val ignoreFlag: BooleanRef,
    private val lastFlag: BooleanRef,
    private val trimmer: VideoTrimmer,
    private val silentFlag: BooleanRef,
    ) {



    suspend fun run(pair : Triple<TrimRequest?, Int, Map<List<Any?>, CachedFrame>>) {

            val request = pair.first
            val index = pair.second
            val cache = pair.third

            if (request == null) {
                ignoreFlag.element = true
                return
            }

            // Waits only when the previous call was not a null request and the toggle is
            // unchanged; e.g. last toggle true, new toggle true, ignoreFlag false gives a 300 ms
            // wait.
            if(!ignoreFlag.element && request.toggle == lastFlag.element) {
                delay(300L)
            }
            ignoreFlag.element = false
            // The toggle is recorded even when silent, so the next call compares against this
            // request.
            lastFlag.element = request.toggle

            val clip = trimmer.viewModel.clipInfo.state.value

            val frames = FrameInfo(request.bounds, request.layout, false, request.segments)

            // cached bitmaps keyed by segment index
            val bmps = replay(frames, cache, request)


            val job = trimmer.lifecycleScope.launch(block = TrimmerTask(trimmer, null, 5))
            val result = try {
                trimmer.awaitPendingSends(frames, request.points)
            } finally {
                job.cancel(null)
                trimmer.viewModel.setLoading(false)
            }

                // present on view
            if (!silentFlag.element) {
                // A null player view skips presenting, but the position check below still runs.
                trimmer.playerView?.present(
                    frames,
                    request.points,
                    request.style,
                    trimmer.stringFormatter,
                    clip.duration().toInt(),
                    bmps,
                    request.options,
                    result
                )

                if (index != trimmer.pendingPosition) {
                    trimmer.pendingPosition = index
                    if (trimmer.ready) trimmer.seekTo(trimmer.viewModel.position.state.value)
                }
            }

        }




    /**
     * The key for segment i is bounds i and i+1, points i and i+1, the converted point i, the
     * layout key and three layout flags. Misses are dropped, so 3 segments with hits at 0 and 2
     * give keys 0 and 2.
     */
    private fun replay(frames: FrameInfo, cache: Map<List<Any?>, CachedFrame>, request: TrimRequest): Map<Int, CachedFrame> {
        val points = request.points

        return request.segments.indices
            .mapNotNull { i ->
                cache[listOf(
                    frames.bounds[i],
                    frames.bounds[i + 1],
                    points[i],
                    points[i + 1],
                    frames.pointsFor(points)[i],
                    layoutKey(frames, scaledPoints(frames, points)),
                    frames.layout.keepPitch,
                    frames.layout.fitBackground,
                    frames.layout.joinFill,
                )]
                    ?.let {
                        i to it
                    }
            }
            .toMap()
    }



}
