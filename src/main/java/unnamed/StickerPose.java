/*
 * Value object for a sticker's turn, scale and reveal. Bits of mask replace arguments with
 * defaults: bit 1 sets turn to 0, bit 2 sets scale to 1 and bit 4 sets reveal to 1. For example,
 * mask 6 keeps the given turn and sets scale and reveal to 1. equals, hashCode and toString cover
 * all three fields.
 */
package unnamed;

public final class StickerPose {
   public final float turn;
   public final float scale;
   public final float reveal;

   public StickerPose(float turn, float scale, float reveal, int mask) {
      if ((mask & 1) != 0) {
         turn = 0.0F;
      }

      if ((mask & 2) != 0) {
         scale = 1.0F;
      }

      if ((mask & 4) != 0) {
         reveal = 1.0F;
      }

      this.turn = turn;
      this.scale = scale;
      this.reveal = reveal;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StickerPose)) {
         return false;
      } else {
         StickerPose pose = (StickerPose)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
         // equals consistent with Float.hashCode.
         if (Float.compare(this.turn, pose.turn) != 0) {
            return false;
         } else if (Float.compare(this.scale, pose.scale) != 0) {
            return false;
         } else {
            return Float.compare(this.reveal, pose.reveal) == 0;
         }
      }
   }

   public final int hashCode() {
      // Mixes turn, then scale, each step times 31, and adds reveal last.
      return Float.hashCode(this.reveal) + FloatUtil.hashFloat(this.scale, Float.hashCode(this.turn) * 31, 31);
   }

   public final String toString() {
      // Output looks like "StickerPose(turn=0.0, scale=1.0, reveal=1.0)".
      StringBuilder builder = FloatUtil.builderOf("StickerPose(turn=", this.turn, ", scale=", this.scale, ", reveal=");
      builder.append(this.reveal);
      builder.append(")");
      return builder.toString();
   }
}
