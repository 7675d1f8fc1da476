/*
 * Holds the Throwable passed to the constructor as a final cause field.
 */
package unnamed;

public final class FailedFuture {
    public final Throwable cause;

    static {
        new FailedFuture(new g0("Failure occurred while trying to finish a future.", (byte) 3));
    }

    public FailedFuture(Throwable th) {
        boolean ignored = p0b.G;
        this.cause = th;
    }
}
