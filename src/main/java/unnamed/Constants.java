/*
 * Shared static instances built once when the class initializes: a render-options flow and a
 * tagged value.
 */
package unnamed;

public abstract class Constants {
   public static final TaggedValue SHARED_MUTEX;
   public static final RenderOptions SHARED_FLOW;

   static {
      SHARED_FLOW = StepMath.create(0, 7, null);
      SHARED_MUTEX = new TaggedValue((byte)4);
   }
}
