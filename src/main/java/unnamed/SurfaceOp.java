/*
 * Operation that takes object 0 from the execution context, casts it to Action2 and appends it to
 * the cursor's item list.
 */
package unnamed;

public final class SurfaceOp extends BaseOperation {
    public static final SurfaceOp DEFAULT = new SurfaceOp(0, 1, 1);

    @Override
    public final void apply(ExecutionContext context, Buffer2 buffer2, InsertState insertState, Cursor2 cursor2, ItemSource source) {
        Action2 action2 = (Action2) context.getObject(0);
        ((ObjectList) cursor2.items).add(action2);
    }

    public SurfaceOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
