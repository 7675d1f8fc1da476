/*
 * Immutable rectangle with an id, stored as edges.
 */
package unnamed;

public final class BoundsRect {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public final int id;

   public BoundsRect(float left, float top, float width, float height, int id) {
      this.left = left;
      this.top = top;
      // Width and height become far edges, e.g. left 10 and width 5 give right 15.
      this.right = left + width;
      this.bottom = top + height;
      this.id = id;
   }
}
