package unnamed;

public final class LoadException extends Exception {

  /** Creates a new instance with no message or inner exception. */
  public LoadException() {}

  /**
   * Creates a new instance with a given inner exception and no message.
   *
   * @param innerException The inner exception.
   */
  public LoadException(Throwable innerException) {
    super(innerException);
  }
}
