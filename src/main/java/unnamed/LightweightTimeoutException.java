package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    public final byte stackTraceMode;

    public LightweightTimeoutException(String message, byte mode) {
        super(message);
        this.stackTraceMode = mode;
    }

    /**
     * The superclass constructor calls this before stackTraceMode is assigned, so mode is 0 then.
     * Both branches give an empty trace anyway.
     */
    @Override
    public final Throwable fillInStackTrace() {
        byte mode = this.stackTraceMode;
        synchronized (this) {
            switch (mode) {
                case 0:
                    this.setStackTrace(new StackTraceElement[0]);
                    break;
                default:
                    this.setStackTrace(new StackTraceElement[0]);
                    break;
            }
            return this;
        }
    }
}
