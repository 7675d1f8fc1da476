/*
 * Tracks a frame offset into a stream and moves a ByteBuffer forward to match, converting frames
 * to bytes with the layout.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferCursor {
    public final BufferOwner parent;
    public final BufferLayout layout;
    public long offset;
    public final BufferPool pool;

    public ByteBufferCursor(BufferOwner parent, BufferLayout layout, BufferPool pool, long offset) {
        this.parent = parent;
        this.layout = layout;
        this.offset = offset;
        this.pool = pool;
    }

    // Advances the buffer position by the frames between the current and the target offset.
    public final void seekTo(long target, ByteBuffer buffer) {
        // Only forward seeks are allowed.
        Assertions.checkArgument(target >= this.offset);
        int frames = (int) (target - this.offset);
        int position = buffer.position();
        ((Buffer) buffer).position(frames * layout.bytesPerFrame + position);
        this.offset = target;
    }
}
