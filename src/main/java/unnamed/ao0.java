/*
 * Provides two shared continuation objects whose behaviour depends on D. E (kind 0) represents a
 * continuation that has already finished: resuming it or asking for its context throws
 * IllegalStateException, and toString returns the same message. F, like any non-zero kind, ignores
 * results, reports vy1.D as its context and uses the default toString.
 */
package unnamed;

public final class ao0 implements xv0 {
    public static final ao0 E = new ao0((byte) 0);
    public static final ao0 F = new ao0((byte) 1);

    // Selects which of the two continuations this instance acts as.
    public final byte D;

    public ao0(byte kind) {
        D = kind;
    }

    private final void a(Object result) {
    }

    @Override
    public final void f(Object result) {
        switch (D) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public final dy0 getContext() {
        switch (D) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return vy1.D;
        }
    }

    @Override
    public final String toString() {
        switch (D) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
