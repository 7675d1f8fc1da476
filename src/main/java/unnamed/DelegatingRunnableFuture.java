/*
 * Future that passes its LoadTask delegate to set when run, and does nothing once the delegate is
 * cleared. afterDone drops the delegate so a finished future no longer holds it. pendingToString
 * gives delegate=[...] while a delegate is held, or null once it is gone.
 */
package unnamed;

public final class DelegatingRunnableFuture extends AbstractTaskFuture implements Runnable {
    public LoadTask delegate;

    @Override
    public void afterDone() {
        this.delegate = (LoadTask)null;
    }

    @Override
    public String pendingToString() {
        LoadTask current = this.delegate;
        String text;
        if (current != null) {
            text = current.toString();
            StringBuilder builder = (new StringBuilder(text.length() + 11)).append("delegate=[");
            builder = builder.append(text);
            text = "]";
            builder = builder.append(text);
            text = builder.toString();
        } else {
            text = null;
        }

        return text;
    }

    @Override
    public void run() {
        LoadTask current = this.delegate;
        if (current != null) {
            set(current);
        }
    }
}
