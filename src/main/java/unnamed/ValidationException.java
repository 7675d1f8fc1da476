/*
 * Checked exception carrying a message; its error kind, DEFAULT unless given, is checked but not
 * stored.
 */
package unnamed;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        this(str, ErrorKind.DEFAULT);
    }

    public ValidationException(String str, ErrorKind errorKind) {
        super(str);
        Defaults.check(errorKind);
    }
}
