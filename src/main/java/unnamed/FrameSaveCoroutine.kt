/*
 * Builds a bitmap for one frame, exports it, stores the result as savedFrame in the trimmer's
 * editor state and logs how long each phase took.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.torvino.VidTrim.VideoTrimmer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FrameSaveCoroutine(private val trimmer: VideoTrimmer, private val appContext: Context, private val frameIndex: Int, private val effects: ArrayList<Any>, private val timing: Asset, private val trimState: EditState2, private val rotation: Int, private val frameSource: FrameDecoder, private val effectLabel: String, private val timestamp: Long)
{
    suspend fun run()
    {
        val t0 = SystemClock.elapsedRealtime()
        // t1 starts at t0 and is handed to FrameThumbnailCoroutine. The log reports t1 - t0 as
        // read time and t2 - t1 as drawing time, so if t1 never moves, the read time shows as 0
        // ms.
        val t1 = LongHolder()
        t1.value = t0
        val bmp =
            withContext(Dispatchers.IO + NonCancellable) {
                FrameThumbnailCoroutine(timing, trimState, appContext, rotation, frameSource, effectLabel, t1, effects, timestamp).invoke()
            }
        val t2 = SystemClock.elapsedRealtime()
        // This is null when no bitmap came back, and string interpolation then logs it as "null".
        val sizeStr = bmp?.let { "${it.width}x${it.height} ${it.config}" }
        val viewModel = trimmer.viewModel
        val savedFrame = withContext(Dispatchers.IO + NonCancellable) {
            FrameExportCoroutine(bmp, appContext, frameIndex, 0).invoke()
        }
        // copy keeps every other editor field and replaces only savedFrame.
        viewModel.editorState.value = viewModel.editorState.value.copy(savedFrame = savedFrame)
        Log.d("VidTrim.Trimmer", "Save frame $sizeStr: read ${t1.value - t0} ms, drew ${effects.size} effects ${t2 - t1.value} ms, saved ${SystemClock.elapsedRealtime() - t2} ms")
    }
}
