/*
 * Turns scroll events into an animated scroll followed by a fling. onScrollEvent scales the summed
 * scroll deltas into pixels and queues them on an unbounded channel, but only when the target can
 * still scroll that way. animateScroll feeds each sample to per-axis velocity trackers, merges
 * whatever is already queued, runs a scroll block over shared refs and finally dispatches a fling.
 * seekStep pulls the next queued sample within a timeout and refreshes those refs. Offsets are
 * longs that pack x float bits high and y low.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class SeekController(
    val unitConverter: UnitConverter,
    scrollFling: ScrollFlingController,
    val snapshotHolder: SnapshotHolder,
    listenerHolder: ListenerHolder,
    density: DisplayDensity,
    val velocityDecayValue: VelocityDecay
) : CallbackDispatcher(scrollFling, listenerHolder, density), DirectionalScroller {

    val eventChannel = Channel<TrackerHolder>(Channel.UNLIMITED)
    var job: Job? = null

    override fun reverseIfNeeded(offset: Long): Long = unitConverter.reverseIfNeeded(offset)

    override fun onScrollEvent(event: SampleList): Boolean {
        val viewConfiguration = snapshotHolder.viewConfiguration as ViewConfiguration
        val sdkInt = Build.VERSION.SDK_INT

        // Pixels per scroll unit; older platforms fall back to 64dp.
        val verticalScrollFactor = -(if (sdkInt > Build.VERSION_CODES.O) {
            ApiCompat.scaledVerticalScrollFactor(viewConfiguration)
        } else {
            density.toPx(64f)
        })

        val horizontalScrollFactor = -(if (sdkInt > Build.VERSION_CODES.O) {
            ApiCompat.scaledHorizontalScrollFactor(viewConfiguration)
        } else {
            density.toPx(64f)
        })

        val changes = event.changes
        var sum = MutableRange(0L)
        // Deltas from every change in the event are accumulated before scaling.
        for (index in changes.indices) {
            sum = sum + changes[index].scrollDelta
        }
        val packed = sum.packedValue

        val x = Float.fromBits((packed shr 32).toInt()) * horizontalScrollFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalScrollFactor
        // Repacks the scaled pair. For example, a summed y of 1 with a vertical factor of 48 px
        // yields y = -48.
        val delta = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        val adjusted = unitConverter.reverseIfNeeded(delta)
        val target = velocityDecayValue.scrollTarget
        val axisDelta = target.adjustDelta(UnitConverter.axisValue(adjusted))

        // A zero axis delta leaves canScroll false, so nothing is queued.
        var canScroll = false
        if (axisDelta < 0f) {
            canScroll = target.state.canScrollBackward()
        } else if (axisDelta > 0f) {
            canScroll = target.state.canScrollForward()
        }

        if (canScroll) {
            // trySend on an unlimited channel fails only when the channel is closed. The sample
            // carries the uptime of the first change.
            return eventChannel.trySend(
                TrackerHolder(delta, event.changes.first().uptimeMillis)
            ).isSuccess
        }

        // Falls back to the inherited handled value when the target cannot scroll that way.
        return handled
    }

    override fun combine(first: Long, second: Long): Long = unitConverter.combine(first, second)

    override fun isZeroOffset(offset: Long): Boolean = unitConverter.isZeroOffset(offset)

    suspend fun animateScroll(sample: TrackerHolder, factor: Float, maxSpeed: Float) {
        val trackers = velocityTrackers
        val converter = unitConverter

        // Sample, offset and snapshot live in refs so the scroll block can replace them while
        // runScroll runs.
        val sampleRef = Ref.ObjectRef<TrackerHolder>()
        sampleRef.element = sample

        val uptime = sample.uptimeMillis
        val delta = sample.delta
        (trackers.first as AxisTracker).addDataPoint(Float.fromBits((delta shr 32).toInt()), uptime)
        (trackers.second as AxisTracker).addDataPoint(Float.fromBits((delta and 0xffffffffL).toInt()), uptime)

        // Samples queued since this one are merged in, so the animation starts from the combined
        // delta; each is also fed to the trackers.
        val pending = findLastSample(eventChannel)
        if (pending != null) {
            val pendingUptime = pending.uptimeMillis
            val pendingDelta = pending.delta
            (trackers.first as AxisTracker).addDataPoint(Float.fromBits((pendingDelta shr 32).toInt()), pendingUptime)
            (trackers.second as AxisTracker).addDataPoint(Float.fromBits((pendingDelta and 0xffffffffL).toInt()), pendingUptime)

            sampleRef.element = sampleRef.element.merge(pending)
        }

        val offsetRef = Ref.LongRef()
        offsetRef.element = converter.reverseIfNeeded(sampleRef.element.delta)

        // A zero offset returns before scrolling and before any fling.
        if (converter.isZeroOffset(offsetRef.element)) {
            return
        }

        val stateRef = Ref.ObjectRef<Any?>()
        stateRef.element = converter.snapshot()

        runScroll(ScrollStepBlock(this, stateRef, offsetRef, sampleRef, factor, maxSpeed, null))

        var velocity = Utils.packOffset(
            (trackers.first as AxisTracker).calculateVelocity(Float.MAX_VALUE),
            (trackers.second as AxisTracker).calculateVelocity(Float.MAX_VALUE)
        )

        // No tracked velocity: derive one from the remaining offset, capped by maxSpeed.
        if (velocity == 0L) {
            // Without tracked velocity, the remaining magnitude divided by 100 is capped at
            // maxSpeed, then scaled by direction and by 1000. For example, magnitude 300 with
            // maxSpeed 2 gives min(3, 2) = 2.
            val axisVelocity = UnitConverter.axisValue(
                converter.scale(
                    1000f,
                    converter.scale(
                        min(converter.magnitude(offsetRef.element) / 100f, maxSpeed),
                        converter.direction(offsetRef.element)
                    )
                )
            )

            // The derived speed goes on the converter's axis only; the other component stays 0.
            velocity = if (axisVelocity == 0f) {
                0L
            } else if ((converter.isVertical as () -> Boolean)()) {
                Utils.packOffset(0f, axisVelocity)
            } else {
                Utils.packOffset(axisVelocity, 0f)
            }
        }

        // Dispatched even when the velocity is zero.
        flingTarget.dispatchFling(FlingVelocity(velocity))
    }

    companion object {
        @JvmStatic
        suspend fun seekStep(
            controller: SeekController,
            sampleRef: Ref.ObjectRef<TrackerHolder>,
            offsetRef: Ref.LongRef,
            stateRef: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative remaining time ends stepping at once.
            if (timeoutMillis < 0L) {
                return false
            }

            val timeout = timeoutMillis.toDuration(DurationUnit.MILLISECONDS)
            // Waits up to the remaining time for the next sample. A null result means none
            // arrived, and stepping stops.
            val next = TimeoutUtils.withTimeout(
                CommonUtils.toDelayMillis(timeout),
                SuspendBlock(controller, null, 17.toByte())
            ) as TrackerHolder?

            if (next == null) {
                return false
            }

            val uptime = next.uptimeMillis
            val delta = next.delta
            // The new sample replaces the previous one rather than merging with it, and it is also
            // fed to both trackers.
            sampleRef.element = TrackerHolder(delta, uptime)

            val converter = controller.unitConverter
            offsetRef.element = converter.reverseIfNeeded(delta)
            stateRef.element = converter.snapshot()

            val trackers = controller.velocityTrackers
            (trackers.first as AxisTracker).addDataPoint(Float.fromBits((delta shr 32).toInt()), uptime)
            (trackers.second as AxisTracker).addDataPoint(Float.fromBits((delta and 0xffffffffL).toInt()), uptime)

            // True only while the new offset is non-zero, so a zero sample ends the scroll.
            return !converter.isZeroOffset(offsetRef.element)
        }

        /**
         * Merges all samples currently pending in [channel] into one, or returns null when none are pending.
         */
        @JvmStatic
        fun findLastSample(channel: Channel<TrackerHolder>): TrackerHolder? {
            val poller = ChannelPoller(channel, 0.toByte())
            var merged: TrackerHolder? = null
            val iterator = Utils.iteratorOf(SampleSequenceBlock(poller, null))

            // Folds samples in queue order, merging each new sample into the accumulated one.
            while (iterator.hasNext()) {
                var next = iterator.next() as TrackerHolder
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }

            return merged
        }
    }
}
