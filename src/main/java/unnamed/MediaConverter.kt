/*
 * Runs an FFmpeg conversion as a background session and watches it from a coroutine, turning the
 * outcome into a Serializable value. convert resolves the input path, builds the arguments from it
 * and starts the session. It then polls every 500 ms, mapping the latest session time to a
 * percentage for onProgress. The session's first callback cancels stopToken, which ends the loop
 * once the session finishes. A stop through isStopped ends the loop early and cancels the native
 * session instead. convertSafely adds the cached availability check and returns ordinary
 * exceptions instead of throwing them.
 */
package unnamed

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKitConfig
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay

object MediaConverter {
    /**
     * Evaluated once, on first use; any exception while probing counts as unavailable, and both a
     * non-empty version and "wav" among the formats are required.
     */
    val availability = lazy {
        runCatching {
            unnamed.FFmpegUtils.getVersion().isNotEmpty() &&
                    unnamed.FFmpegUtils.getFormats().contains("wav")
        }.getOrDefault(false)
    }

    fun isAvailable() = availability.value
    /**
     * Divides by 1000 and keeps three decimals with a locale-independent dot, so 1500 gives
     * "1.500".
     */
    fun formatSeconds(durationMs: Long) =
        String.format(Locale.ROOT, "%.3f", durationMs / 1000.0)

    val pcmCodecs =
        "twos, sowt, in24, in32, fl32, fl64".split(", ").toSet()

    suspend fun convert(
        context: Context,
        source: String,
        outputFile: File,
        durationMs: Long,
        isStopped: CancelCheck,
        onProgress: suspend (Int?) -> Unit,
        ffmpegArgsFor: ValueCallback,
        onStatisticsLogs: (SessionStatistic?, Long?) -> ConversionResult?
    ): Serializable? {
        outputFile.delete()
        var inputPath = source
        if (inputPath.startsWith("content://")) {
            val uri = if (inputPath.startsWith("content://")) {
                android.net.Uri.parse(inputPath)
            } else {
                android.net.Uri.fromFile(java.io.File(inputPath))
            }
            // Only content URIs are rewritten; any other source string is passed to ffmpegArgsFor
            // unchanged.
            inputPath = FFmpegUtils.getPath(context, uri)
        }

        val stopToken = CancelTokens.create()
        // Written by the statistics callback on another thread and read by the polling loop, so it
        // is atomic.
        val progressTimeUs = AtomicLong()
        val args = ffmpegArgsFor(inputPath).toTypedArray()
        val session = FFmpegSessionImpl(
            args,
            { stopToken.cancel() },
            null,
            { session -> progressTimeUs.set(session.time); },
            FFmpegKitConfig.getLogRedirectionStrategy()
        )
        FFmpegUtils.executeAsync(session, null) { FFmpegUtils.execute(session) }

        var lastProgress = -1
        try {
            while (!stopToken.isCancelled && !isStopped.check()) {
                // With durationMs 8000 and a stored time of 2000, this gives 2000*100/8000 = 25,
                // clamped to 0..100; a non-positive duration gives -1 and nothing is reported.
                val progress = if (durationMs <= 0) -1 else {
                    (progressTimeUs.get() * 100L / durationMs)
                        .toInt().coerceIn(0, 100)
                }
                // Reports only changes, so each percentage reaches onProgress at most once.
                if (progress >= 0 && progress != lastProgress) {
                    onProgress(progress)
                    lastProgress = progress
                }
                delay(500L)
            }
        } finally {
            // Stop the native session when the loop ends before the session has finished
            if (!stopToken.isCancelled) {
                FFmpegKitConfig.nativeFFmpegCancel(session.getSessionId())
                outputFile.delete()
            }
        }
        // Reached with an uncancelled token only after isStopped ended the loop; the exception is
        // returned as a value rather than thrown.
        if (!stopToken.isCancelled) return IOException("Stopped")
        val returnCode = session.returnCode
        if (returnCode != null && returnCode.value == 0) {
            // Taken under the session lock because callbacks may append to the logs concurrently.
            val statistics = synchronized(session.getLock()) {
                session.logs.lastOrNull()
            }
            // Falls back to the last polled time when there is no statistics entry.
            val durationUs = statistics?.time?.toLong() ?: progressTimeUs.get()
            // A null from onStatisticsLogs makes convert return null.
            val result = onStatisticsLogs(statistics, durationUs) ?: return null
            outputFile.delete()
            return result
        } else {
            outputFile.delete()
            // Prefers the stack trace and otherwise uses LogUtils.tail over the full log text with
            // a limit of 2000.
            val detail = session.failStackTrace
                ?: LogUtils.tail(
                    2000, session.allLogsString()
                )
            return ConversionResult(
                MediaLoadError.FAILED, "FFmpeg into ." + FileUtils.extension(outputFile) +
                        " failed (" + returnCode + "): " + detail
            )
        }
    }

    suspend fun convertSafely(
        context: Context,
        source: String,
        outputFile: File,
        durationMs: Long,
        isStopped: CancelCheck,
        onProgress: suspend (Int?) -> Unit,
        ffmpegArgsFor: ValueCallback,
        onStatisticsLogs: (SessionStatistic?, Long?) -> ConversionResult?
    ): Serializable? = if (!isAvailable()) {
        // Returns before any session is started or the output file is touched.
        ConversionResult(MediaLoadError.UNAVAILABLE, "FFmpeg is not available on this device")
    } else {
        runCatching {
            convert(
                context = context, source = source, outputFile = outputFile,
                durationMs = durationMs, isStopped = isStopped,
                onProgress = onProgress, ffmpegArgsFor = ffmpegArgsFor,
                onStatisticsLogs = onStatisticsLogs
            )
        }.onFailure { error ->
            // Only ordinary exceptions are turned into a result; cancellation and errors propagate
            if (error is CancellationException || error !is Exception) throw error
        }.getOrElse { error ->
            outputFile.delete()
            // The caught exception itself becomes the result, after the output file is removed.
            error
        }
    }
}
