/*
 * Operation that takes a holder from object slot 0 and a shape from slot 1. Between begin and end
 * on the insert state, it places the shape at the holder's index within that shape.
 */
package unnamed;

public final class TransformDrawOp extends BaseOperation {
   /**
    * Shared instance with no int arguments and two object slots, matching the two getObject reads.
    */
   public static final TransformDrawOp DEFAULT = new TransformDrawOp(0, 2, 1);

   public TransformDrawOp(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }

   @Override
   public final void execute(ExecutionContext context, Buffer2 buffer, InsertState state, Cursor2 cursor, ItemSource source) {
      Shape shape = (Shape)context.getObject(1);
      Holder holder = (Holder)context.getObject(0);
      state.begin();
      state.place(shape, shape.indexOf(holder));
      state.end();
   }
}
