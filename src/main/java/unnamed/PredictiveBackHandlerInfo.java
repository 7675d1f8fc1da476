/*
 * Value object pairing an owner with a long key. Equality and hashing use both fields, so two
 * instances match only when owner.equals holds and the keys are equal.
 */
package unnamed;

public final class PredictiveBackHandlerInfo extends r77 {
   public final Object owner;
   public final long compositeKey;

   public PredictiveBackHandlerInfo(long compositeKey, Object owner) {
      this.owner = owner;
      this.compositeKey = compositeKey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PredictiveBackHandlerInfo)) {
            return false;
         }

         PredictiveBackHandlerInfo info = (PredictiveBackHandlerInfo)other;
         // owner must be non-null, because equals and hashCode call its methods directly.
         if (!this.owner.equals(info.owner)) {
            return false;
         }

         if (this.compositeKey != info.compositeKey) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.compositeKey) + this.owner.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "PredictiveBackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
   }
}
