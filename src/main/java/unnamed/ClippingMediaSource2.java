/*
 * Wraps a media source and restricts the periods it creates to a clip window set by a
 * ClippingConfig. updatePeriod offsets the configured start and end by the first window's position
 * in its first period, pushes the result into every ClippedPeriod it has created, and builds a
 * ClippingPeriodState; a ClippingException from that step is stored and copied to the periods
 * instead. mediaPeriods, the window bounds, currentPeriod and preparationError are shared by all
 * methods, and with useRelativeTiming a source update can swap the config and shift the window.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource2 extends BaseMediaSource {
   public final ArrayList mediaPeriods;
   public final Window window;
   public final boolean useRelativeTiming;
   /**
    * Absolute window bounds in microseconds; Long.MIN_VALUE as the end means the window has no
    * end.
    */
   public long windowStartTimeUs;
   public long windowEndTimeUs;
   /**
    * Once set, checkPrepareError throws it and onSourceInfoRefreshed stops updating, until
    * resetState clears it.
    */
   public ClippingException preparationError;
   public ClippingPeriodState currentPeriod;
   public ClippingConfig clipping;

   public ClippingMediaSource2(ClippingArgs args) {
       super((BaseArgs) args.base);
       SourceConfig config = (SourceConfig) args.config;
       this.clipping = new ClippingConfig(config);
       this.useRelativeTiming = args.relative;
       this.mediaPeriods = new ArrayList();
       this.window = new Window();
   }

   public final void updatePeriod(Timeline timeline) {
       int index = 0;
       Window window = this.window;
       timeline.getWindow(0, window);
       long positionUs = window.positionInFirstPeriodUs;
       long endUs = Long.MIN_VALUE;
       long startUs;
      ArrayList periods = this.mediaPeriods;
      // With periods already handed out, the stored absolute window is kept and re-expressed
      // relative to the new window position. Example: windowStartTimeUs 3,000,000 and a new
      // positionUs 1,500,000 give startUs 1,500,000.
      if (!periods.isEmpty() && this.currentPeriod != null) {
         this.clipping.getClass();
         startUs = this.windowStartTimeUs - positionUs;
         if (this.windowEndTimeUs != Long.MIN_VALUE) {
            endUs = this.windowEndTimeUs - positionUs;
         }
      } else {
          // Config times are relative, so positionUs is added. Example: positionUs 1,000,000 and a
          // config start of 2,000,000 give windowStartTimeUs 3,000,000; an end of Long.MIN_VALUE
          // stays open.
          ClippingConfig config = this.clipping;
          startUs = config.startUs;
          long configEndUs = config.endUs;
          this.windowStartTimeUs = positionUs + startUs;
          if (configEndUs != Long.MIN_VALUE) {
                endUs = positionUs + configEndUs;
          }

          this.windowEndTimeUs = endUs;
          int size = periods.size();
          for (int i = 0; i < size; ++i) {
              ((ClippedPeriod) periods.get(i)).setClipping(this.windowStartTimeUs, this.windowEndTimeUs);
            }

         // The state is built from the relative end, while windowEndTimeUs keeps the absolute one.
         endUs = configEndUs;
      }

      ClippingPeriodState periodState;
       try {
           this.clipping.getClass();
           periodState = this.currentPeriod = new ClippingPeriodState(timeline, startUs, endUs);
       } catch (ClippingException e) {
           this.preparationError = e;
           for (; index < periods.size(); ++index) {
               ((ClippedPeriod) periods.get(index)).clippingError = this.preparationError;
            }

            return;
       }

      releasePeriodHook(periodState);
   }

   @Override
   public final MediaPeriod createPeriod(MediaPeriodId id, CodecFactory factory, long startPositionUs) {
       // The inner period comes from the wrapped source. The wrapper gets the current absolute
       // window, the inverse of allowDynamic and the timing mode, and it is tracked so later
       // window changes reach it.
       ClippedPeriod period = new ClippedPeriod(this.source.createPeriod(id, factory, startPositionUs), !this.clipping.allowDynamic, this.windowStartTimeUs, this.windowEndTimeUs, this.useRelativeTiming);
      this.mediaPeriods.add(period);
      return period;
   }

   @Override
   public final void checkPrepareError() {
       try {
           ClippingException error = this.preparationError;
           if (error != null) {
               throw error;
           } else {
               super.checkPrepareError();
           }
       } catch (Throwable e) {
           // Any throwable, checked or not, leaves this method unchanged through rethrow.
           throw rethrow(e);
       }
   }

   @Override
   public final void onSourceInfoRefreshed(Timeline timeline) {
      // After a clipping failure, further timeline refreshes are ignored.
      if (this.preparationError != null) {
         ;
      } else {
         this.updatePeriod(timeline);
      }
   }

   @Override
   public final void releasePeriod(MediaPeriod period) {
      ArrayList periods = this.mediaPeriods;
      // The period must have been created here; its inner period is released on the wrapped
      // source.
      MediaUiUtils.assertCondition(periods.remove(period));
      MediaPeriod wrapped = ((ClippedPeriod) period).mediaPeriod;
      this.source.releasePeriod(wrapped);
      // When the last period goes, updatePeriod takes its config branch on the stored timeline and
      // rebuilds the window from the config. getClass throws NullPointerException if there is no
      // current period.
      if (periods.isEmpty()) {
         this.clipping.getClass();
         PeriodState state = this.currentPeriod;
         state.getClass();
         this.updatePeriod(state.timeline);
      }

   }

   @Override
   public final void resetState() {
      super.resetState();
      // Clearing currentPeriod makes the next updatePeriod compute the window from the config
      // again.
      this.preparationError = null;
      this.currentPeriod = null;
   }

   @Override
   public final void onSourceUpdated(SourceInfo info) {
      boolean relative = this.useRelativeTiming;
      // The config is replaced by the one in info only in relative mode.
      if (relative) {
         ClippingConfig oldClipping = this.clipping;
         this.clipping = info.clippingConfig;
         if (this.currentPeriod != null) {
            ArrayList periods = this.mediaPeriods;
             if (!periods.isEmpty() && this.currentPeriod != null) {
                 this.clipping.getClass();
                 Timeline timeline = this.currentPeriod.timeline;
                 long positionUs = timeline.getWindow(0, this.window, 0L).positionInFirstPeriodUs;
                 oldClipping.getClass();
                 ClippingConfig newClipping = this.clipping;
                 newClipping.getClass();
                 long newStartUs = newClipping.startUs;
                 // The window start moves by the change in the configured start, and the end keeps
                 // the new config's length. Example: old start 2,000,000, new start 5,000,000 and
                 // windowStartTimeUs 3,000,000 give 6,000,000; a new end of 9,000,000 gives
                 // windowEndTimeUs 10,000,000.
                 long startUs = this.windowStartTimeUs = newStartUs - oldClipping.startUs + this.windowStartTimeUs;
                 long endUs = newClipping.endUs;
                 this.windowEndTimeUs = endUs != Long.MIN_VALUE ? startUs + endUs - newStartUs : Long.MIN_VALUE;
                 int size = periods.size();
                 for(int i = 0; i < size; ++i) {
                     ((ClippedPeriod) periods.get(i)).setClipping(this.windowStartTimeUs, this.windowEndTimeUs);
                  }
               }
            }
         }

      // The window is recomputed after the base update only when a ClippingPeriodState exists and
      // the same object is still in place.
      ClippingPeriodState previous = this.currentPeriod;
      super.onSourceUpdated(info);
      if (relative) {
         PeriodState current = this.currentPeriod;
         if (current != null && current == previous) {
            this.updatePeriod(current.timeline);
         }
      }

   }

   // Rethrows any throwable without wrapping it, checked ones included
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the throwable is thrown as is; the RuntimeException
      // return type only lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
