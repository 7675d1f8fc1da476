/*
 * Changes audio playback speed along a SpeedCurve by feeding PCM frames into a
 * SampleProcessorChain. The chain's speed, and also its pitch unless tempoOnly is set, is updated
 * whenever the curve's speed at the current frame differs from the last one applied. queueInput
 * trims each buffer so that no call crosses the next speed change, and it signals end of stream to
 * the chain at that boundary so each segment is flushed at its own speed. The expected order is
 * process() to record the input format, configure() to make it active and set the start frame, and
 * then queueInput(); reset() returns all formats to UNSET. The lock guards the active format, the
 * scratch buffer and the pending events.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class TimeStretchAudioSink implements BufferStage {
   public StreamFormat outputFormat, pendingInputFormat;
   public final SampleProcessorChain sampleProcessor;
   /**
    * Input frames counted from the frame of the configured start time, advanced by each queueInput
    * call.
    */
   public long playbackPosition;
   public final boolean bypassScaling;
   public boolean ended;
   public final ArrayDeque pendingEvents;
   public final SpeedCurve speedCurve;
   /**
    * Last speed pushed to the chain; it is 1 until the curve gives another value.
    */
   public float speed;
   public StreamFormat activeFormat;
   /**
    * Keeps end of stream from reaching the chain twice for one segment; cleared by configure,
    * reset and each speed change.
    */
   public boolean endOfStreamSent;
   public final boolean tempoOnly;
   public final SpeedTimeMapper timeMapper;
   public final ScratchBuffer scratchBuffer;
   public final Object lock;

   /**
    * True only after queueEndOfStream has been called and while the chain itself reports active.
    */
   @Override
   public final boolean isActive() {
      return this.ended && this.sampleProcessor.isActive();
   }

   /**
    * True once process() has stored an output format other than UNSET.
    */
   @Override
   public final boolean isEnded() {
      return this.outputFormat.equals(StreamFormat.UNSET) ^ true;
   }

   @Override
   public final ByteBuffer getOutput() {
      return this.sampleProcessor.getOutput();
   }

   @Override
   public final void queueEndOfStream() {
      this.ended = true;
      if (!this.endOfStreamSent) {
         this.sampleProcessor.queueEndOfStream();
         this.endOfStreamSent = true;
      }

   }

   // Walks the speed segments up to the given time and sums the output samples of each segment.
   public static void advanceSamples(int sampleRate, long microseconds, SpeedCurve speedCurve) {
      // The microsecond time is first turned into a sample count at sampleRate, rounded half-even.
      // Each loop pass then covers one segment, from the current sample up to the next speed
      // change, clamped to that count when there is no change (-1) or the change lies beyond it.
      long sampleRateLong = sampleRate;
      long ms = TimeUtil.scaleLargeValue(microseconds, sampleRateLong, 1000000L, RoundingMode.HALF_EVEN);
      Check.ensureCondition(sampleRate > 0);
      Check.ensureCondition(ms >= 0L);

      long sum = 0L;
      long n;
      for (long currentMs = 0L; currentMs < ms; currentMs = n) {
         n = SpeedTimeline.nextSpeedChangeFrame(sampleRate, currentMs, speedCurve);
         if (n == -1L || n > ms) {
            n = ms;
         }
         Check.ensureCondition(currentMs >= 0L);
         Check.ensureCondition(sampleRate > 0);
         float instantSpeed = speedCurve.getSpeed(TimeUtil.sampleCountToDurationUs(sampleRate, currentMs));
         float rate = sampleRate;
         float frequency = rate / rate * instantSpeed;
         double speedFactor = instantSpeed / instantSpeed;
         BigDecimal frequencyDecimal = new BigDecimal(String.valueOf(frequency));
         BigDecimal segmentSamples = BigDecimal.valueOf(n - currentMs);
         if (speedFactor > 1.0000100135803223D || speedFactor < 0.9999899864196777D) {
            segmentSamples = segmentSamples.divide(BigDecimal.valueOf(speedFactor), RoundingMode.HALF_EVEN);
         }

         long outputSamples;
         // For a speed other than 1, the segment is divided by the speed and then reduced by the
         // floor of (segment / sampleRate) times the fractional part of sampleRate / speed. With
         // 48000 Hz, a 480000-sample segment and speed 0.7: 480000 / 0.7 rounds to 685714, 48000 /
         // 0.7 has a fraction of 0.4285..., and 10 × 0.4285 floors to 4, giving 685710.
         if (frequency == 1.0F) {
            outputSamples = segmentSamples.longValueExact();
         } else {
            RoundingMode mode = RoundingMode.HALF_EVEN;
            long targetSamples = segmentSamples.divide(frequencyDecimal, mode).longValueExact();
            BigDecimal inputSamplesExact = BigDecimal.valueOf(sampleRateLong);
            BigDecimal bigDecimal = segmentSamples.divide(inputSamplesExact, 20, mode);
            BigDecimal result = inputSamplesExact.divide(frequencyDecimal, 20, mode);
            BigDecimal decimalPart = result.subtract(result.setScale(0, RoundingMode.FLOOR));
            long extraDelay = bigDecimal.multiply(decimalPart).setScale(0, RoundingMode.FLOOR).longValueExact();
            outputSamples = targetSamples - extraDelay;
         }

         sum += outputSamples;
      }

      TimeUtil.sampleCountToDurationUs(sampleRate, sum);
   }

   /**
    * Holds the shared lock throughout, and returns at once when the active sample rate is -1 or
    * when no event is pending.
    */
   public final void drainPending() {
      synchronized(this.lock) {
         if (this.activeFormat.sampleRate != -1) {
            if (this.pendingEvents.isEmpty()) {
               return;
            }

            long position = this.scratchBuffer.position();
            if (this.pendingEvents.remove() == null) {
               advanceSamples(this.activeFormat.sampleRate, position, this.speedCurve);
               throw null;
            }
            throw new ClassCastException();
         }
      }
   }

   /**
    * Starts a new stream: clears the ended and end-of-stream flags, promotes the format from
    * process() to active under the lock, and sets the start frame from the media time. With
    * bypassScaling the time is first mapped through the time mapper; otherwise it is used as is.
    */
   @Override
   public final void configure(StreamInfo pipeChainSettings) {
      this.ended = false;
      this.playbackPosition = 0L;
      this.endOfStreamSent = false;
      synchronized(this.lock) {
         this.activeFormat = this.pendingInputFormat;
         this.sampleProcessor.configure(pipeChainSettings);
         this.drainPending();
         long mediaTimeUs = pipeChainSettings.timeUs;
         long audioOffsetUs;
         if (this.bypassScaling) {
            audioOffsetUs = this.timeMapper.mapTime(mediaTimeUs);
         } else {
            audioOffsetUs = mediaTimeUs;
         }

         this.playbackPosition = TimeUtil.durationUsToSampleCount(this.activeFormat.sampleRate, audioOffsetUs);
      }
   }

   /**
    * The active format is read once under the lock, and the rest of the method works on that
    * snapshot without holding the lock.
    */
   @Override
   public final void queueInput(ByteBuffer sourceBuffer) {
      StreamFormat inputFormat;
      synchronized(this.lock) {
         inputFormat = this.activeFormat;
      }

      SpeedCurve speedProfile = this.speedCurve;
      long position = this.playbackPosition;
      int sampleRate = inputFormat.sampleRate;
      Check.ensureCondition(position >= 0L);
      Check.ensureCondition(sampleRate > 0);
      float speedAtCurrentPosition = speedProfile.getSpeed(TimeUtil.sampleCountToDurationUs(sampleRate, position));
      long nextChange = SpeedTimeline.nextSpeedChangeFrame(inputFormat.sampleRate, this.playbackPosition, this.speedCurve);
      // A new speed is written into the chain's settings under the chain's lock and marked as a
      // pending change. The chain is then reconfigured to apply it, and endOfStreamSent is cleared
      // so that the new segment can be flushed at its own end.
      if (speedAtCurrentPosition != this.speed) {
         this.speed = speedAtCurrentPosition;
         SampleProcessorChain processor = this.sampleProcessor;
         synchronized(processor.lock) {
            StretchSettings settings = processor.settings;
            Check.ensureCondition(speedAtCurrentPosition > 0.0F);
            if (settings.speed != speedAtCurrentPosition) {
               settings.speed = speedAtCurrentPosition;
               settings.pendingChange = true;
            }
         }

         // Unless tempoOnly is set, the pitch is given the same value as the speed.
         if (!this.tempoOnly) {
            synchronized(processor.lock) {
               StretchSettings settings = processor.settings;
               Check.ensureCondition(speedAtCurrentPosition > 0.0F);
               if (settings.pitch != speedAtCurrentPosition) {
                  settings.pitch = speedAtCurrentPosition;
                  settings.pendingChange = true;
               }
            }
         }

         this.sampleProcessor.configure(StreamInfo.EMPTY);
         this.endOfStreamSent = false;
      }

      int oldLimit = sourceBuffer.limit();
      int bytesToNextChange;
      // The limit caps the input at the next change. At frame 1000, with the change at 1500 and 4
      // bytes per frame, at most 2000 bytes are offered. A value of -1 means there is no later
      // change, so the whole buffer is offered.
      if (nextChange != -1L) {
         bytesToNextChange = (int) ((nextChange - this.playbackPosition) * inputFormat.bytesPerFrame);
         ((Buffer) sourceBuffer).limit(Math.min(oldLimit, sourceBuffer.position() + bytesToNextChange));
      } else {
         bytesToNextChange = -1;
      }

      long startPosition = sourceBuffer.position();
      this.sampleProcessor.queueInput(sourceBuffer);
      // When the chain consumes exactly the bytes up to the boundary, the current segment ends in
      // the chain before the next call applies the new speed.
      if (bytesToNextChange != -1 && sourceBuffer.position() - startPosition == bytesToNextChange) {
         this.sampleProcessor.queueEndOfStream();
         this.endOfStreamSent = true;
      }

      long bytesConsumed = sourceBuffer.position() - startPosition;
      String message = "A frame was not queued completely.";
      // The position only advances by whole frames, so a partially consumed frame fails this
      // check; the original limit is then restored for the caller.
      Check.checkState(message, bytesConsumed % inputFormat.bytesPerFrame == 0L);
      this.playbackPosition = bytesConsumed / inputFormat.bytesPerFrame + this.playbackPosition;
      ((Buffer) sourceBuffer).limit(oldLimit);
   }

   /**
    * With bypassScaling, timestamps pass through unchanged; otherwise they are scaled by the speed
    * curve.
    */
   @Override
   public final long adjustOffset(long timelineTimestamp) {
      return this.bypassScaling ? timelineTimestamp : SpeedTimeline.scaleTime(this.speedCurve, timelineTimestamp);
   }

   @Override
   public final void reset() {
      // configure runs first, while the old pending format is still set, and only after that are
      // all formats cleared to UNSET.
      this.configure(StreamInfo.EMPTY);
      StreamFormat unset = StreamFormat.UNSET;
      this.pendingInputFormat = unset;
      this.outputFormat = unset;
      synchronized(this.lock) {
         this.activeFormat = unset;
         // The scratch buffer is emptied by resetting its read offset to 0, its last index to -1
         // and its length to 0.
         ScratchBuffer buffer = this.scratchBuffer;
         buffer.readOffset = 0;
         buffer.lastIndex = -1;
         buffer.length = 0;
         this.pendingEvents.clear();
      }

      this.speed = 1.0F;
      this.playbackPosition = 0L;
      this.endOfStreamSent = false;
      this.sampleProcessor.reset();
   }

   @Override
   public final StreamFormat process(StreamFormat initialConfig) throws AudioException {
      // The input format only becomes active on the next configure(); the output format is
      // whatever the chain reports for it.
      this.pendingInputFormat = initialConfig;
      StreamFormat configured = this.sampleProcessor.process(initialConfig);
      this.outputFormat = configured;
      return configured;
   }

   public TimeStretchAudioSink(SpeedCurve speedCurve, boolean bypassScaling, boolean tempoOnly) {
      super();
      this.speedCurve = speedCurve;
      // The chain receives this sink's lock object, and the time mapper reads the same speed curve
      // as the sink.
      this.timeMapper = new SpeedTimeMapper(this.speedCurve);
      this.lock = new Object();
      this.sampleProcessor = new SampleProcessorChain(this.lock);
      this.scratchBuffer = new ScratchBuffer((byte) 0);
      this.pendingEvents = new ArrayDeque();
      this.speed = 1.0F;
      this.pendingInputFormat = this.activeFormat = this.outputFormat = StreamFormat.UNSET;
      this.bypassScaling = bypassScaling;
      this.tempoOnly = tempoOnly;
   }

}
