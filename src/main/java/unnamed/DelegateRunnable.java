/*
 * Runs its delegate future through runDelegate when one is set. clear drops the reference, after
 * which run does nothing and describe returns null.
 */
package unnamed;

public final class DelegateRunnable extends DelegateBase implements Runnable {
    public ListenableFuture delegate;

    @Override
    public final void clear() {
        this.delegate = null;
    }

    @Override
    public final String describe() {
        final ListenableFuture delegate = this.delegate;
        if (delegate != null) {
            return "delegate=[" + delegate + "]";
        }
        return null;
    }

    @Override
    public final void run() {
        final ListenableFuture delegate = this.delegate;
        if (delegate != null) {
            this.runDelegate(delegate);
        }
    }
}
