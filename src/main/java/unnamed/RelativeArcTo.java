/*
 * Immutable value for a relative arc path segment. It holds two ellipse radii, theta, two arc
 * flags and the arcStartDx/arcStartDy offsets, and hands kind 3 to PathSegment. equals, hashCode
 * and toString cover every field.
 */
package unnamed;

public final class RelativeArcTo extends PathSegment {
   public final float horizontalEllipseRadius;
   public final float verticalEllipseRadius;
   public final float theta;
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float arcStartDx;
   public final float arcStartDy;

   public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartDx = arcStartDx;
      this.arcStartDy = arcStartDy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeArcTo)) {
         return false;
      } else {
         RelativeArcTo arc = (RelativeArcTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // Float.hashCode below, so the equals/hashCode contract holds.
         if (Float.compare(this.horizontalEllipseRadius, arc.horizontalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.verticalEllipseRadius, arc.verticalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.theta, arc.theta) != 0) {
            return false;
         } else if (this.isMoreThanHalf != arc.isMoreThanHalf) {
            return false;
         } else if (this.isPositiveArc != arc.isPositiveArc) {
            return false;
         } else if (Float.compare(this.arcStartDx, arc.arcStartDx) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartDy, arc.arcStartDy) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines fields with multiplier 31 in the same order equals checks them, so equal segments
      // always hash alike.
      int result = Float.hashCode(this.horizontalEllipseRadius);
      result = result * 31 + Float.hashCode(this.verticalEllipseRadius);
      result = result * 31 + Float.hashCode(this.theta);
      result = result * 31 + Boolean.hashCode(this.isMoreThanHalf);
      result = result * 31 + Boolean.hashCode(this.isPositiveArc);
      result = result * 31 + Float.hashCode(this.arcStartDx);
      return result * 31 + Float.hashCode(this.arcStartDy);
   }

   @Override
   public final String toString() {
      // Lists every field in declaration order.
      return "RelativeArcTo(horizontalEllipseRadius=" + this.horizontalEllipseRadius + ", verticalEllipseRadius=" + this.verticalEllipseRadius + ", theta=" + this.theta + ", isMoreThanHalf=" + this.isMoreThanHalf + ", isPositiveArc=" + this.isPositiveArc + ", arcStartDx=" + this.arcStartDx + ", arcStartDy=" + this.arcStartDy + ")";
   }
}
