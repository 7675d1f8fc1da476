/*
 * Immutable holder of a result together with cancellation data: a handler, a callback, an
 * idempotent-resume token and a cause. It compares by value over all five fields. The mask
 * constructor and copy give default-argument style construction, and both read the bits 2 and 16;
 * the constructor also reads bit 4.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
  public final Object result;

  public final CancelHandler cancelHandler;

  public final CancellationCallback onCancellation;

  public final Object idempotentResume;

  public final Throwable cancelCause;

  public CompletedContinuation(Object result, CancelHandler cancelHandler, CancellationCallback onCancellation,
      Object idempotentResume, Throwable cancelCause) {
    super();
    this.result = result;
    this.cancelHandler = cancelHandler;
    this.onCancellation = onCancellation;
    this.idempotentResume = idempotentResume;
    this.cancelCause = cancelCause;
  }

  // Set bits in mask replace the matching arguments with their defaults.
  public CompletedContinuation(Object result, CancelHandler cancelHandler, CancellationCallback onCancellation,
      CancellationException cancelCause, int mask) {
    this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null,
        (mask & 16) != 0 ? null : cancelCause);
  }

  // Set bits in mask keep the source's value instead of the given argument.
  public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler,
      CancellationException cancelCause, int mask) {
    if((mask & 2) != 0) {
      cancelHandler = source.cancelHandler;
    }

    Throwable cause = cancelCause;
    if((mask & 16) != 0) {
      cause = source.cancelCause;
    }

    return new CompletedContinuation(source.result, cancelHandler, source.onCancellation,
        source.idempotentResume, cause);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof CompletedContinuation)) {
      return false;
    }

    CompletedContinuation that = (CompletedContinuation) other;

    // Fields are compared in declaration order, and the method returns false at the first pair
    // that ObjectEquality.equal rejects.
    if(!ObjectEquality.equal(this.result, that.result)) {
      return false;
    }

    if(!ObjectEquality.equal(this.cancelHandler, that.cancelHandler)) {
      return false;
    }

    if(!ObjectEquality.equal(this.onCancellation, that.onCancellation)) {
      return false;
    }

    if(!ObjectEquality.equal(this.idempotentResume, that.idempotentResume)) {
      return false;
    }

    if(!ObjectEquality.equal(this.cancelCause, that.cancelCause)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int causeHash = 0;
    Object result = this.result;
    int resultHash = result == null ? 0 : result.hashCode();
    CancelHandler handler = this.cancelHandler;
    int handlerHash = handler == null ? 0 : handler.hashCode();
    CancellationCallback callback = this.onCancellation;
    int callbackHash = callback == null ? 0 : callback.hashCode();
    Object resume = this.idempotentResume;
    int resumeHash = resume == null ? 0 : resume.hashCode();
    Throwable cause = this.cancelCause;
    if(cause != null) {
      causeHash = cause.hashCode();
    }

    // Fields are folded with multiplier 31 in the same order equals checks them, and a null field
    // adds 0. Overflow simply wraps, so equal objects still hash alike.
    return (((resultHash * 31 + handlerHash) * 31 + callbackHash) * 31 + resumeHash) * 31 + causeHash;
  }

  @Override
  public final String toString() {
    return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
  }
}
