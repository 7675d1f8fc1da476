/*
 * Exception that carries an integer error code together with its cause, both handed to
 * BaseCodedException.
 */
package unnamed;

public final class CodedException extends BaseCodedException {
  public CodedException(int errorCode, Exception cause) {
    super(errorCode, cause);
  }
}
