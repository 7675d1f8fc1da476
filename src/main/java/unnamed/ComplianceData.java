/*
 * Holds a privacy context paired with the fixed product-id origin EVENT_OVERRIDE. Equality,
 * hashing and the text form all use the stored context plus that constant origin.
 */
package unnamed;

public final class ComplianceData extends ComplianceBase {

   public final PrivacyContext privacyContext;


   @Override
   public final boolean equals(Object other) {
      if(other != this) {
         if(other instanceof ComplianceBase) {
            PrivacyContext otherContext = ((ComplianceData) other).privacyContext;
            if(this.privacyContext.equals(otherContext)) {
               ProductIdOrigin origin = ProductIdOrigin.EVENT_OVERRIDE;
               if(origin.equals(origin)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the context hash with 1000003 before the XOR with the origin's hash, so instances
      // with equal contexts hash equally.
      int hash = (this.privacyContext.hashCode() ^ 1000003) * 1000003;
      return ProductIdOrigin.EVENT_OVERRIDE.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
   }

   public ComplianceData(PrivacyContext privacyContext) {
      super();
      this.privacyContext = privacyContext;
   }
}
