/*
 * Saves one frame in two background stages: the first renders a bitmap from the source, parameters
 * and effect list, the second stores that bitmap for the given index. The stored result replaces
 * save3 in the editor view model's edit state, and the time spent in each phase is logged.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import com.torvino.VidTrim.EditActivity

class SaveFrameTask(
    val activity: EditActivity,
    val context: Context,
    val index: Int,
    val outputList: ArrayList<*>,
    val source: DrawScopeHost,
    val params: AnimMap,
    val outputWidth: Int,
    val startTime: TrimExportSession,
    val fileNamePrefix: String,
    val endTime: Long
) {
    var syncTime = 0L
    var loadTime = 0L
    /**
     * readEndTime starts equal to syncTime, so the logged read phase shows 0 ms unless the first
     * stage moves it forward.
     */
    var times: ProgressHolder? = null
    var dbgDimensions: String? = null
    lateinit var vm: EditorViewModel

    suspend fun run() {
        syncTime = SystemClock.elapsedRealtime()
        times = ProgressHolder().also {
            it.readEndTime = syncTime
        }
        val bm: Bitmap? = CoroutineRunner.runIn(
            BasicCommand7z.combine(WorkerContext.INSTANCE, Dispatchers2.ELEMENT),
            Pager1(
                source, params, context, outputWidth, startTime, fileNamePrefix, times!!, outputList, endTime, null
            )
        )
        loadTime = SystemClock.elapsedRealtime()
        // This is null when no bitmap was produced, and the log message then prints null for the
        // dimensions.
        dbgDimensions = bm?.let { "${it.width}x${it.height} ${it.config}" }
        vm = activity.getEditorViewModel()
        val output = CoroutineRunner.runIn(
            BasicCommand7z.combine(WorkerContext.INSTANCE, Dispatchers2.ELEMENT),
            Dept7z(bm, context, index, null)
        )
        if (!output.saved) {
            vm.dirty3 = true
        }
        vm.editState.value = vm.editState.value.copy(
            save3 = output
        )
        Log.d(EditActivity.TAG, "Save frame ${dbgDimensions}: " +
            "read ${times!!.readEndTime - syncTime} ms, " +
            "drew ${outputList.size} effects ${loadTime - times!!.readEndTime} ms, " +
            "saved ${SystemClock.elapsedRealtime() - loadTime} ms")
    }
}
