/*
 * A final BaseException subtype that passes a message, and optionally a cause, straight to its
 * superclass constructors.
 */
package unnamed;

public final class WrappedException2 extends BaseException {
    public WrappedException2(String str) {
        super(str);
    }

    public WrappedException2(String str, Throwable th) {
        super(str, th);
    }
}
