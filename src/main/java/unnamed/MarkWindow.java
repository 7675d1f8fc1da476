/*
 * Time window in milliseconds with value equality. fadeFactor ramps opacity from 0 to 1 over 200
 * ms at each edge. A start of zero or less, or an end of Long.MAX_VALUE, means that edge never
 * fades.
 */
package unnamed;

public final class MarkWindow {
   public final long startMs;
   public final long endMs;

   public MarkWindow(long startMs, long endMs) {
      this.startMs = startMs;
      this.endMs = endMs;
   }

   // Fades in over 200 ms after the start and out over 200 ms before the end
   public final float fadeFactor(long timeMs) {
      long start = this.startMs;
      float fadeIn;
      if (start <= 0L) {
         fadeIn = 1.0F;
      } else {
         // With a start of 1000 and a time of 1100, this gives 100 / 200 = 0.5; times before the
         // start clamp to 0.
         fadeIn = RangeUtils.clamp((float)(timeMs - start) / 200.0F, 0.0F, 1.0F);
      }

      long end = this.endMs;
      float fadeOut;
      if (end != Long.MAX_VALUE) {
         fadeOut = RangeUtils.clamp((float)(end - timeMs) / 200.0F, 0.0F, 1.0F);
      } else {
         fadeOut = 1.0F;
      }

      // The smaller factor wins, so a window shorter than 400 ms never reaches full opacity; at
      // the middle of a 300 ms window the factor is 0.75.
      return Math.min(fadeIn, fadeOut);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof MarkWindow)) {
            return false;
         }

         MarkWindow window = (MarkWindow)other;
         if (this.startMs != window.startMs) {
            return false;
         }

         if (this.endMs != window.endMs) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.endMs) + Long.hashCode(this.startMs) * 31;
   }

   @Override
   public final String toString() {
      return TextBuilders.finish(KeyBuilder.begin(this.startMs, "MarkWindow(startMs=", ", endMs="), this.endMs, ")");
   }
}
