/*
 * Static methods that each throw one exception, plus getFactories for ExtensionProvider, which
 * returns a new array holding one new DefaultExtension. Four of the methods throw through
 * sneakyThrow, so checked exceptions such as GeneralSecurityException and RemoteException leave
 * them without a throws clause. None of the throwing methods ever returns normally, despite the
 * void return type.
 */
package unnamed;

import android.os.RemoteException;

import java.security.GeneralSecurityException;

public final class ThrowHelper implements ExtensionProvider {

    public static void throwSpanException(Throwable e) {
        // The cause and the byte 15 both go into the SpanException, which needs no throws clause
        // here.
        throw new SpanException(e, (byte) 15);
    }

    public static void throwFailureException() throws FailureException {
        throw new FailureException();
    }

    public static void throwMessageException(String message) throws MessageException {
        throw new MessageException(message);
    }

    public static void throwInvalidWireType() throws InvalidWireTypeException {
        throw new InvalidWireTypeException();
    }

    public static void throwDescribedException(String message) {
        // throw sneakyThrow(...) compiles because sneakyThrow is declared to return an exception,
        // even though it always throws first.
        throw sneakyThrow(new DescribedException(message));
    }

    public static void throwInvalidDataException(String message) {
        throw sneakyThrow(new InvalidDataException(message));
    }

    public static void throwGeneralSecurity(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwRemoteException() {
        throw sneakyThrow(new RemoteException());
    }

    /**
     * A null value makes value.toString() throw NullPointerException before the
     * IllegalStateException is built.
     */
    public static void throwSubfieldPresentNullSimple(int subfieldNumber, Object value) {
        throw new IllegalStateException(
                "Source subfield " + subfieldNumber + " is present but null: " + value.toString());
    }

    /**
     * capacity only presizes the StringBuilder. The message matches the simple variant, but a null
     * value is appended as the text null.
     */
    public static void throwSubfieldPresentNull(int capacity, int subfieldNumber, Object value) {
        throw new IllegalStateException(
                (new StringBuilder(capacity)).append("Source subfield ")
                        .append(subfieldNumber)
                        .append(" is present but null: ")
                        .append(value)
                        .toString());
    }

    @Override
    public Extension[] getFactories() {
        return new Extension[] {new DefaultExtension()};
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
