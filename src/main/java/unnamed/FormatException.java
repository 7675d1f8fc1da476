/*
 * Checked exception that carries the format object it concerns, built either from a message or by
 * wrapping another exception.
 */
package unnamed;

import androidx.media3.common.b;

/**
 * Exception that keeps the {@link b} instance it was raised for.
 */
public final class FormatException extends Exception {
  public final b format;

  public FormatException(b format, String errorMessage) {
    super(errorMessage);
    this.format = format;
  }

  public FormatException(Exception cause, b format) {
    super(cause);
    this.format = format;
  }
}
