/*
 * A shared operation whose draw step only tells the frame scheduler to skip, ignoring the context,
 * buffer, cursor and item source it receives.
 */
package unnamed;

public final class DrawNothingLayer extends BaseOperation {
    public static final DrawNothingLayer INSTANCE;

    static {
        // The single instance, built with arguments 0, 0 and 3 for BaseOperation.
        INSTANCE = new DrawNothingLayer(0, 0, 3);
    }

    public DrawNothingLayer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void draw(ExecutionContext timestampProvider, Buffer2 wrapperBuffer, InsertState frameScheduler, Cursor2 taskExecutor, ItemSource errorHandler) {
        frameScheduler.skip();
    }
}
