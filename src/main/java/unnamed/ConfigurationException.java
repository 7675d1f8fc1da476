/*
 * Unchecked application error that carries a message, a cause, or both, all passed straight to
 * AppException.
 */
package unnamed;

public final class ConfigurationException extends AppException {
    public ConfigurationException(String str) {
        super(str, 0);
    }

    public ConfigurationException(String str, Throwable th) {
        super(str, th, 0);
    }

    public ConfigurationException(Throwable th) {
        super(th);
    }
}
