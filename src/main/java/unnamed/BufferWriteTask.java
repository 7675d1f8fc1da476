package unnamed;

import java.nio.ByteBuffer;

/**
 * Passes a buffer, position and mode to the owner's processor and stores the outcome in the
 * owner's result.
 *
 * @see #owner
 */
public final class BufferWriteTask implements ThrowingRunnable {

    public final int mode;
    public final long position;
    public final ByteBuffer buffer;
    public final BufferWriteHost owner;

    public BufferWriteTask(BufferWriteHost owner, ByteBuffer buffer, long position, int mode) {
        this.owner = owner;
        this.buffer = buffer;
        this.position = position;
        this.mode = mode;
    }

    /**
     * Runs the write operation and stores its outcome.
     *
     * @throws TaskFailedException
     *         if an error occurred during the write operation
     */
    @Override
    public void run()
            throws TaskFailedException {
        BufferWriteHost that = this.owner;

        // Write the buffer at the given position, using the given mode, and store the outcome
        that.result.set(that.processor.write(this.mode, this.position, this.buffer));
    }

}
