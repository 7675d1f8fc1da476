/*
 * Handles a CancellationSignal cancel in one of two ways, chosen by the type byte. Type 0
 * completes the target EditAction with null. Any other type treats the target as a PendingRequest
 * and resets its callback's start and end ranges to TextRange.Zero.
 */
package unnamed;

import android.os.CancellationSignal;

/** A listener for cancellation requests. */
public final class CancelCallback implements CancellationSignal.OnCancelListener {

  public final byte type;
  public final Object target;

  public CancelCallback(final Object target, final byte type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onCancel() {
    if (this.type == 0) {
      {
        final EditAction actualAction = (EditAction) this.target;
        actualAction.complete(null);
      }
      return;
    }

    {
      final PendingRequest message = (PendingRequest) this.target;
      // A null request leaves nothing to reset, so the cancel does nothing.
      if (message == null) {return;}

      final RequestCallback progressMonitor = message.callback;
      if (progressMonitor != null) {
        progressMonitor.setStartRange(TextRange.Zero);
      }

      final RequestCallback completionStatus = message.callback;
      if (completionStatus != null) {
        completionStatus.setEndRange(TextRange.Zero);
      }
    }
  }
}
