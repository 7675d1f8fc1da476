/*
 * Runnable that hands a stored InterruptedException to the target's allocator, wrapped as a
 * TimestampedException. The mode byte picks the wrapping: mode 0 uses the static wrap call with a
 * fixed long argument, and every other mode uses the plain constructor.
 */
package unnamed;

public final class FailureTask implements Runnable {
    /**
     * Set at construction; run treats only 0 specially and sends every other value down the
     * default branch.
     */
    public final byte mode;

    public final DeliveryOwner target;
    public final InterruptedException error;

    public FailureTask(DeliveryOwner target, InterruptedException error, byte mode) {
        this.mode = mode;
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                BuffersAllocator allocator = this.target.allocator;
                InterruptedException interruption = this.error;
                allocator.deliver(TimestampedException.wrap(interruption, -9223372036854775807L));
                break;
            }
            default:
                BuffersAllocator fallbackAllocator = this.target.allocator;
                InterruptedException failure = this.error;
                fallbackAllocator.deliver(new TimestampedException(failure));
        }

    }
}
