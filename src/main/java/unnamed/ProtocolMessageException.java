/*
 * A runtime exception that keeps an int tag and chains the given cause.
 */
package unnamed;

public final class ProtocolMessageException extends RuntimeException {
  public ProtocolMessageException(final int line, final String message, final StatusException originalThrowable) {
    // The message is "tag: message", or just the tag when message is null; q37.k only sizes the
    // builder.
    super(message != null
        ? new StringBuilder(q37.k(line, 2) + message.length()).append(line).append(": ").append(message).toString()
        : String.valueOf(line), originalThrowable);
    this.tag = line;
  }

  public final int tag;
}
