/*
 * Runs one of three actions on a LoadingPeriod, chosen by the action code given at construction: 0
 * flags a pending retry, 1 asks the period to prepare, and any other code tells its callback that
 * loading may continue, unless the period is released.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte action;
    public final LoadingPeriod target;

    public ActionRunnable(LoadingPeriod loadingPeriod, byte b) {
        this.action = b;
        this.target = loadingPeriod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.action;
        LoadingPeriod loadingPeriod = this.target;
        switch (b) {
            case 0:
                loadingPeriod.pendingRetry = true;
                return;
            case 1:
                loadingPeriod.maybePrepare();
                return;
            default:
                if (loadingPeriod.released) {
                    return;
                }
                LoadingCallback loadingCallback = loadingPeriod.callback;
                // Throws NullPointerException here if the period has no callback.
                loadingCallback.getClass();
                loadingCallback.onContinueLoadingRequested(loadingPeriod);
                return;
        }
    }
}
