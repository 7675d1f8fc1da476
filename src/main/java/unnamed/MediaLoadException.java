/*
 * A checked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class MediaLoadException extends Exception {
  public MediaLoadException(String message) {
    super(message);
  }

  public MediaLoadException(String message, Throwable cause) {
    super(message, cause);
  }
}
