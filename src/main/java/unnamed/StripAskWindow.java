/*
 * Immutable value holding startMs, endMs, tileMs and fromPlayheadMs. Equality, hashing and text
 * are all built from those four fields.
 */
package unnamed;

public final class StripAskWindow {
   public final long endMs;
   public final long startMs;
   public final long tileMs;
   public final long fromPlayheadMs;

   public StripAskWindow(long startMs, long endMs, long tileMs, long fromPlayheadMs) {
      this.startMs = startMs;
      this.endMs = endMs;
      this.tileMs = tileMs;
      this.fromPlayheadMs = fromPlayheadMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StripAskWindow)) {
         return false;
      } else {
         StripAskWindow that = (StripAskWindow)other;
         if (this.startMs != that.startMs) {
            return false;
         } else if (this.endMs != that.endMs) {
            return false;
         } else if (this.tileMs != that.tileMs) {
            return false;
         } else {
            return this.fromPlayheadMs == that.fromPlayheadMs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from startMs's hash times 31, folds in endMs and then tileMs through
      // KeyBuilder.combine, and adds fromPlayheadMs's hash last, so equal objects hash alike.
      return Long.hashCode(this.fromPlayheadMs) + KeyBuilder.combine(this.tileMs, KeyBuilder.combine(this.endMs, Long.hashCode(this.startMs) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      // The text reads StripAsk(startMs=..., endMs=..., tileMs=..., fromPlayheadMs=...), naming
      // StripAsk rather than the class.
      StringBuilder builder = KeyBuilder.describe(this.startMs, "StripAsk(startMs=", ", endMs=");
      builder.append(this.endMs);
      AppendHelpers.w(builder, ", tileMs=", this.tileMs, ", fromPlayheadMs=");
      return BuilderHelpers.p(builder, this.fromPlayheadMs, ")");
   }
}
