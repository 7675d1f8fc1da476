/*
 * Finishes a recording by optionally measuring its audio duration on the IO dispatcher. If the
 * duration is under 300 ms, it deletes the file and applies DeleteAction; otherwise it wraps the
 * file in a SoundPart and applies AudioTreatment, both as non-intermediate transforms.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileCleanupTask(
    private val measureDuration: Boolean,
    private val entry: CacheEntry,
    private val cache: EditorViewModel,
    private val sizeBytes: Long,
) {

    suspend fun run() {
        val durationMs: Long = if (measureDuration) {
            withContext(Dispatchers.IO) {
                entry.measureAudioDuration()
            }.toLong()
        } else {
            // With measurement off the duration stays 0, so the file is always deleted below.
            0L
        }

        // Recordings shorter than 300 ms are discarded
        if (durationMs < 300L) {
            File(entry.path).delete()
            cache.applyTransform(DeleteAction, isIntermediate = false)
        } else {
            val audioPart = SoundPart(
                filePath = entry.path,
                totalBytes = sizeBytes,
                effectiveSizeBytes = durationMs
            )
            cache.applyTransform(AudioTreatment(audioPart), isIntermediate = false)
        }
    }
}
