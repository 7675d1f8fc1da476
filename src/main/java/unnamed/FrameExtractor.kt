/*
 * Holds untyped slots whose roles depend on the path taken. For frame extraction, primary and
 * secondary hold input and output channels, and state caches a lazily built video frame processor.
 * That processor is discarded and rebuilt after any failed or timed-out extraction. For batching,
 * primary and state hold parallel lists of entries and positions, secondary the config owner,
 * source the holder, and counter the running size total.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.media3.effect.DefaultVideoFrameProcessor
import kotlinx.coroutines.channels.Channel

class FrameExtractor {
    var source: Any? = null
    var primary: Any? = null
    var secondary: Any? = null
    var state: Any? = null
    var counter: Long = 0L

    constructor(context: Context) {
        source = context
        primary = Channel<Any?>(Channel.UNLIMITED)
        secondary = Channel<Any?>(Channel.UNLIMITED)
    }

    constructor(context: Context?, config: FrameConfig?, entries: List<*>?, options: FrameOptions?, counter: Long) {
        source = context
        state = config
        primary = entries
        secondary = options
        this.counter = counter
    }

    constructor(owner: ConfigOwner) {
        secondary = owner
    }

    constructor()

    /**
     * Returns this instance when the counter already matches; otherwise returns a new instance
     * that shares the same slot references.
     */
    fun withCounter(value: Long): FrameExtractor {
        if (counter == value) return this

        return FrameExtractor(source as Context?, state as FrameConfig?, primary as List<*>?, secondary as FrameOptions?, value)
    }

    suspend fun extractFrame(bitmap: Bitmap, list: ArrayList<*>, timestamp: Long): Bitmap? {
        var processor = state as SessionHolder?

        if (processor == null) {
            val input = primary as Channel<*>
            val output = secondary as Channel<*>

            val builder = DefaultVideoFrameProcessor.Factory.Builder()
            builder.c = SampleMatcherHolder(output, 12.toByte())
            builder.d = 1

            // Built once and cached in state, so later calls reuse it until reset.
            processor = builder.build().c(
                source as Context?,
                ColourInfo.standard,
                true,
                InlineExecutor(2.toByte()),
                ChannelFactory(input, output, 13.toByte())
            )
            state = processor
        }

        // Any failure or timeout discards the processor so the next call starts fresh.
        var succeeded = false
        try {
            // Waits at most 10,000 ms; a null frame counts as failure, the same as an exception.
            val frame = TimeoutUtils.withTimeout(10_000L, SeekBarDrawableHelper(processor, bitmap, list, this, timestamp, null)) as Bitmap?
            succeeded = frame != null
            return frame
        } finally {
            if (!succeeded) {
                reset()
            }
        }
    }

    fun reset() {
        val processor = state as SessionHolder?
        processor?.release()

        state = null
        // With fresh channels, the next processor is not wired to the channels from the failed
        // run.
        primary = Channel<Any?>(Channel.UNLIMITED)
        secondary = Channel<Any?>(Channel.UNLIMITED)
        counter = 0L
    }

    /**
     * Returns false without adding when the entry falls in another hour or would exceed the size
     * limit; after adding, returns false once the batch reaches its count limit.
     */
    fun addEntry(position: Long, entry: Timed): Boolean {
        val owner = secondary as ConfigOwner?

        if ((primary as ArrayList<*>?) == null) {
            primary = ArrayList<Any?>()
        }

        if ((state as ArrayList<*>?) == null) {
            state = ArrayList<Any?>()
        }

        val entries = primary as ArrayList<Any?>
        val positions = state as ArrayList<Any?>

        // Entries of one batch must fall into the same hour.
        if (entries.isNotEmpty()) {
            val firstSeconds = (entries[0] as Timed).timestamp() / 1000L
            val minutes = entry.timestamp() / 1000L / 60L

            // Compares whole hours. A first timestamp of 7,200,000 gives hour 2; 10,799,000 gives
            // 179 minutes, also hour 2, and is accepted; 10,800,000 gives hour 3 and is rejected.
            if (firstSeconds / 60L / 60L != minutes / 60L) {
                return false
            }
        }

        val total = counter + entry.sizeOf(null)

        // The size limit applies only to a non-empty batch, so the first entry is always taken.
        // Example: counter 900 and size 200 give 1100, which a limit of 1000 rejects.
        if (entries.isNotEmpty()) {
            owner!!.config()

            if (total >= maxOf(0, SettingsKeys.maxBatchSize.get(null) as Int)) {
                return false
            }
        }

        counter = total
        // Entries and positions are appended together, so matching indices belong to the same
        // entry.
        entries.add(entry)
        positions.add(position)

        val holder = source as Holder?
        val identifier = holder?.identifier()

        // The count limit is at least 1. With a limit of 3, adding the third entry returns false.
        return entries.size < maxOf(1, owner!!.config().getInt(identifier, SettingsKeys.maxBatchCount))
    }
}
