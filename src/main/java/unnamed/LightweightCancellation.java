package unnamed;

import java.util.concurrent.CancellationException;

public abstract class LightweightCancellation extends CancellationException {

    // Selects the stack trace set by fillInStackTrace
    public final byte kind;

    public LightweightCancellation(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    // Sets a fixed stack trace instead of capturing the current one
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(r77.i);
                break;
            default:
                setStackTrace(StackTraceB.stackTrace);
                break;
        }
        return this;
    }
}
