/*
 * Loads track data for the path held in message and applies it to the activity's editor model.
 * Loading runs on the IO dispatcher, while applyTrack runs back on the caller's context.
 */
package unnamed

import com.torvino.VidTrim.EditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class EditActivityLoader(
    private val isPrimary: Boolean,
    private val activity: EditActivity,
    private val message: String,
) {
    suspend operator fun invoke() {
        val path = message
        if (isPrimary) {
            val editor = activity.editorModel()
            editor.applyTrack(
                trackInfo = null,
                decoderState = withContext(Dispatchers.IO) { loadDecoderState(path) },
                path = path,
            )
        } else {
            // If the loaded value is not a TrackRecord, both track info and decoder state are
            // passed as null.
            val record = withContext(Dispatchers.IO) { loadTrackRecord(activity, path) } as? TrackRecord
            val vm = activity.editorModel()
            vm.applyTrack(
                trackInfo = record?.trackInfo,
                decoderState = record?.decoderState,
                path = path,
            )
        }
    }
}
