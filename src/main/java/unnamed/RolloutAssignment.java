/*
 * Immutable record of one rollout assignment: rollout, variant, parameter key and value, and
 * template version. equals compares all five fields, hashCode mixes them, and toString lists them
 * by name.
 */
package unnamed;

public final class RolloutAssignment extends AbstractRolloutAssignment {
   public final String rolloutId;
   public final String variantId;
   public final String parameterKey;
   public final String parameterValue;
   public final long templateVersion;

   public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
      this.rolloutId = rolloutId;
      this.variantId = variantId;
      this.parameterKey = parameterKey;
      this.parameterValue = parameterValue;
      this.templateVersion = templateVersion;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof AbstractRolloutAssignment) {
         RolloutAssignment that = (RolloutAssignment) o;
         return this.rolloutId.equals(that.rolloutId) && this.variantId.equals(that.variantId) && this.parameterKey.equals(that.parameterKey) && this.parameterValue.equals(that.parameterValue) && this.templateVersion == that.templateVersion;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // templateVersion is folded to 32 bits by xoring its high and low halves, e.g. 5 gives 5 and
      // 1L << 32 gives 1.
      long version = this.templateVersion;
      // Starts from rolloutId's hash xored with 1000003. For each later string, the running value
      // is multiplied by 1000003 and xored with that hash, and the result is multiplied once more.
      // The folded version is xored in last.
      return (int) (version >>> 32 ^ version) ^ ((((this.rolloutId.hashCode() ^ 1000003) * 1000003 ^ this.variantId.hashCode()) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003;
   }

   @Override
   public final String toString() {
      String rolloutId = this.rolloutId;
      String variantId = this.variantId;
      String parameterKey = this.parameterKey;
      String parameterValue = this.parameterValue;
      long templateVersion = this.templateVersion;
      // Sizes the builder from the four string lengths plus a fixed allowance of 142, which
      // exceeds the fixed label text and the longest possible long.
      StringBuilder builder = new StringBuilder(rolloutId.length() + 142 + variantId.length() + parameterKey.length() + parameterValue.length());
      builder.append("RolloutAssignment{rolloutId=").append(rolloutId).append(", variantId=").append(variantId).append(", parameterKey=").append(parameterKey).append(", parameterValue=").append(parameterValue).append(", templateVersion=").append(templateVersion);
      builder.append("}");
      return builder.toString();
   }
}
