/*
 * Decodes the first audio track of the file at path and reduces it to peak values by handing a
 * configured extractor and decoder to WaveformLoader.extract with the bin count and the
 * startUs..endUs range. Reading starts at the sync sample at or before startUs, so decoding can
 * begin earlier than that time. Cancellation propagates, and read or decode failures are logged
 * and turned into null. The finally block runs even on the early null return and releases the
 * decoder and extractor.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.util.Log
import java.io.IOException
import java.util.concurrent.CancellationException

/** Decodes the first audio track of a media file into peak values. */
class AudioPeaksLoader(
    private val context: Context,
    private val path: String,
    private val startUs: Long,
    private val endUs: Long,
    private val bins: Int
) {

    /** Returns null when the file has no audio track or when it cannot be read or decoded. */
    suspend fun load(): FloatArray? {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        return try {
            Preconditions.setDataSource(extractor, context, path)
            val track = (0 until extractor.trackCount).firstOrNull { index ->
                extractor.getTrackFormat(index).getString("mime")?.startsWith("audio/") == true
            } ?: return null
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val decoder = MediaCodec.createDecoderByType(format.getString("mime")!!)
            // Stored before configure and start so that finally still releases a decoder whose
            // configuration throws; stop is wrapped in runCatching because MediaCodec.stop throws
            // IllegalStateException when the codec never started.
            codec = decoder
            decoder.configure(format, null, null, 0)
            decoder.start()
            WaveformLoader.extract(extractor, decoder, BinParams(bins, startUs, endUs), endUs)
        } catch (thrown: CancellationException) {
            throw thrown
        } catch (thrown: IOException) {
            Log.w(TAG, "Could not read the audio", thrown)
            null
        } catch (thrown: RuntimeException) {
            Log.w(TAG, "Could not decode the audio", thrown)
            null
        } finally {
            runCatching { codec?.stop() }
            codec?.release()
            extractor.release()
        }
    }

    private companion object {
        const val TAG = "AudioPeaks"
    }
}
