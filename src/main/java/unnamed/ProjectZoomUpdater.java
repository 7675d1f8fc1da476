/*
 * A ValueMapper whose mode byte picks one of three actions, all driven by zoom and projectId. Mode
 * 0 draws a vertical line on a Canvas2 and mode 1 a horizontal one, with projectId as drawLine's
 * second argument. Any other mode writes zoom into the Project row with that id through a
 * DbConnection. Every branch returns jy5.a. Points and the canvas size are packed into longs: the
 * x or width float bits sit in the upper 32 bits, the y or height bits in the lower 32.
 */
package unnamed;

public final class ProjectZoomUpdater implements ValueMapper {
    public final byte mode;
    public final float zoom;
    public final long projectId;

    public ProjectZoomUpdater(float zoom, long projectId, byte mode) {
        this.mode = mode;
        this.zoom = zoom;
        this.projectId = projectId;
    }

    @Override
    public final Object transform(Object input) {
        float value = this.zoom;
        jy5 result = jy5.a;
        switch (this.mode) {
            case 0: {
                // vertical line at half the stroke width, over the full height
                Canvas2 canvas = (Canvas2) input;
                // zoom goes through toPx, and the result is used both as the stroke width and,
                // halved, as the line's offset from the edge.
                float strokeWidth = canvas.toPx(value);
                // The low half stays zero, so start is (toPx(value)/2, 0). Example: toPx gives 4,
                // so start is (2, 0) and end is (2, height).
                long start = (long) Float.floatToRawIntBits(canvas.toPx(value) / 2.0F) << 32;
                float endX = canvas.toPx(value) / 2.0F;
                // Masking with 4294967295L keeps the lower 32 bits of the size, which hold the
                // height.
                float height = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                long end = (long) Float.floatToRawIntBits(endX) << 32
                        | Float.floatToRawIntBits(height) & 4294967295L;
                Canvas2.drawLine(canvas, this.projectId, start, end, strokeWidth, 0, null, 496);
                break;
            }
            case 1: {
                // horizontal line at half the stroke width, over the full width
                Canvas2 canvas = (Canvas2) input;
                float strokeWidth = canvas.toPx(value);
                // Only the lower 32 bits are set, so start is (0, toPx(value)/2). With toPx at 6
                // that is (0, 3), and end is (width, 3).
                long start = Float.floatToRawIntBits(canvas.toPx(value) / 2.0F) & 4294967295L;
                float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
                float endY = canvas.toPx(value) / 2.0F;
                long widthBits = Float.floatToRawIntBits(width);
                long end = Float.floatToRawIntBits(endY) & 4294967295L | widthBits << 32;
                Canvas2.drawLine(canvas, this.projectId, start, end, strokeWidth, 0, null, 496);
                break;
            }
            default: {
                long id = this.projectId;
                DbConnection connection = (DbConnection) input;
                DbStatement statement = connection.prepare("UPDATE Project SET zoom = ? WHERE id = ?");
                // The float is widened to double for bindDouble. Bind indexes start at 1 and
                // follow the order of the two placeholders.
                double zoomValue = value;
                try {
                    try {
                        statement.bindDouble(1, zoomValue);
                        statement.bindLong(2, id);
                        statement.step();
                    } finally {
                        // The statement is closed whether binding or step succeeds or throws.
                        statement.close();
                    }
                } catch (Exception e) {
                    // Any exception, checked or not, leaves transform unchanged, even though
                    // transform declares none.
                    throw sneakyThrow(e);
                }
            }
        }

        return result;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
