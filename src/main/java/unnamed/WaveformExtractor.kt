/*
 * Builds audio amplitude envelopes for a media uri. decodePcm feeds encoded samples through a
 * MediaCodec and keeps the peak absolute amplitude per time bin. cached memoizes WaveformBlock
 * results in a small LRU keyed by uri, range and count, and normalizedWaveform scales them by
 * their maximum. waveform takes a 64-bin window chosen by zoom and scroll, normalizes it against a
 * 72-bin whole-file envelope and keeps the result in a larger LRU.
 */
package unnamed

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.LruCache
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.math.abs
import kotlin.math.max

object WaveformExtractor {
    /**
     * LRU sizes count entries, not bytes.
     */
    private val smallCache = LruCache<String, FloatArray>(16)
    private val largeCache = LruCache<String, FloatArray>(512)

    private suspend fun decodePcm(
        extractor: MediaExtractor,
        codec: MediaCodec,
        bins: SampleBins,
        endUs: Long,
    ): FloatArray {
        // Peaks only grow through max, so the starting contents of bins.peaks act as a floor for
        // each bin.
        val samples = bins.peaks as FloatArray
        val bufferInfo = MediaCodec.BufferInfo()
        var extractorDone = false
        while (true) {
            // Cancellation is checked on every pass, so a cancelled coroutine stops decoding
            // between buffers.
            coroutineContext.ensureActive()
            if (!extractorDone) {
                // The timeout is in microseconds, so this waits at most 10 ms.
                val inputIndex = codec.dequeueInputBuffer(10_000L)
                if (inputIndex >= 0) {
                    val buffer = codec.getInputBuffer(inputIndex)!!
                    val size = extractor.readSampleData(buffer, 0)
                    // Feeding stops when the data runs out or passes endUs. The empty
                    // end-of-stream buffer makes the codec emit the EOS flag that ends the loop
                    // below.
                    if (size < 0 || extractor.sampleTime >= endUs) {
                        codec.queueInputBuffer(
                            inputIndex,
                            0,
                            0,
                            0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                        extractorDone = true
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            // Output is drained on every pass, even while input is still being fed.
            val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000L)
            if (outputIndex >= 0) {
                val outputFormat = codec.getOutputFormat(outputIndex)
                val channels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                val sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                val pcmFloat =
                    outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) &&
                            outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) ==
                            AudioFormat.ENCODING_PCM_FLOAT
                val buffer = codec.getOutputBuffer(outputIndex)!!.order(ByteOrder.nativeOrder())
                buffer.position(bufferInfo.offset)
                buffer.limit(bufferInfo.offset + bufferInfo.size)
                // Float samples take 4 bytes and 16-bit samples take 2.
                val count = if (pcmFloat) bufferInfo.size / 4 else bufferInfo.size / 2
                for (i in 0 until count) {
                    val sample = if (pcmFloat) {
                        buffer.getFloat()
                    } else {
                        // Dividing by 32768 maps 16-bit samples into the range -1 to just under 1.
                        buffer.getShort() / 32768f
                    }
                    // Interleaved samples: every channel of a frame shares one timestamp
                    val tUs = bufferInfo.presentationTimeUs +
                            (i / channels) * 1_000_000L / sampleRate
                    if (tUs < bins.fromUs || tUs >= bins.toUs) continue
                    // Example: fromUs 0, toUs 1_000_000, binCount 64 and tUs 500_000 give (500_000
                    // * 64) / 1_000_000 = bin 32.
                    val bin = ((tUs - bins.fromUs) * bins.binCount / (bins.toUs - bins.fromUs))
                        .toInt()
                    samples[bin] = max(samples[bin], abs(sample))
                }

                codec.releaseOutputBuffer(outputIndex, false)
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break
            }
        }
        // The returned array is a copy, independent of bins.peaks.
        return samples.copyOf()
    }

    suspend fun waveform(
        context: Context,
        uri: String,
        totalMs: Long,
        zoom: Double,
        scrollOffset: Long,
    ): FloatArray? {
        val count = 64
        // Zoom and scroll offset both select the window, so both are part of the key.
        val cacheKey = "$uri|$zoom|$scrollOffset"
        largeCache.get(cacheKey)?.let { return it }
        val globalSamples = cached(
            context = context,
            uri = uri,
            startMs = 0L,
            endMs = totalMs,
            count = 72,
        ) ?: return null
        val maxSample = globalSamples.max()
        // The negated test also rejects NaN as well as an all-zero envelope.
        if (!(maxSample > 0f)) return null
        val samples = withContext(Dispatchers.IO) {
            // Each scroll block covers 64 zoom units
            val startUs = (scrollOffset shl 6) * zoom * 1000.0
            val endUs = ((scrollOffset + 1L) shl 6) * zoom * 1000.0
            WaveformBlock(
                context = context,
                uri = uri,
                startUs = startUs.toLong(),
                endUs = endUs.toLong(),
                count = 64,
            )
        } ?: return null
        // Values are scaled by the whole-file maximum and capped at 1.
        val normalized = FloatArray(count) { index ->
            (samples[index] / maxSample).let { if (it > 1f) 1f else it }
        }
        largeCache.put(cacheKey, normalized)
        return normalized
    }

    suspend fun cached(
        context: Context,
        uri: String,
        startMs: Long,
        endMs: Long,
        count: Int,
    ): FloatArray? {
        // An empty or reversed range gives null without decoding.
        if (endMs <= startMs) return null
        val key = "$uri|$startMs|$endMs|$count"
        smallCache.get(key)?.let { return it }
        val samples = withContext(Dispatchers.IO) {
            WaveformBlock(
                context = context,
                uri = uri,
                startUs = startMs * 1000,
                endUs = endMs * 1000,
                count = count,
            )
        } ?: return null
        smallCache.put(key, samples)
        return samples
    }

    suspend fun normalizedWaveform(
        context: Context,
        uri: String,
        startMs: Long,
        endMs: Long,
        width: Int,
    ): FloatArray? {
        val samples = cached(
            context = context,
            uri = uri,
            startMs = startMs,
            endMs = endMs,
            count = width,
        ) ?: return null
        val maxSample = samples.max()
        // An all-zero envelope is returned as a copy, which avoids dividing by zero.
        if (maxSample == 0f) return samples.copyOf()
        // A new array is built so the cached samples are left unchanged.
        return FloatArray(samples.size) { index -> samples[index] / maxSample }
    }

}
