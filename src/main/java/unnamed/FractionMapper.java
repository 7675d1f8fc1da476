/*
 * Turns a Pair of (time, index) into a float fraction of a window scaled per index. elapsed is the
 * time minus the index-scaled start offset, and total is the index-scaled end offset. Direction
 * type 1 gives elapsed / total, which rises with time; every other type gives (total - elapsed) /
 * total, which falls.
 */
package unnamed;

import android.util.Pair;

public final class FractionMapper implements Interpolator {
   public final long startOffset;
   public final ComponentFactory direction;
   public final long endOffset;

   public FractionMapper(long startOffset, long endOffset, ComponentFactory direction) {
      this.startOffset = startOffset;
      this.direction = direction;
      this.endOffset = endOffset;
   }

   @Override
   public final Object apply(Object value) {
      Pair pair = (Pair)value;
      int index = (Integer)pair.second;
      long elapsed = (Long)pair.first - TimeUtil.scaleTime(index, this.startOffset);
      long total = TimeUtil.scaleTime(index, this.endOffset);
      float progress;
      switch (this.direction.type) {
         case 1:
            progress = elapsed;
            break;
         case 0:
         case 2:
         default:
            progress = total - elapsed;
      }

      // For example, elapsed 25 and total 100 give 0.25 for type 1 and 0.75 otherwise. A total of
      // 0 gives a float infinity or NaN rather than an exception.
      float fraction = progress / total;
      return fraction;
   }
}
