/*
 * Binds a shared ObserverHolder to this renderer while it observes. startObserving claims the
 * holder and schedules an observe job when a callback is set; stopObserving releases the claim and
 * cancels that job.
 */
package unnamed;

public final class ObserverFragment extends ViewRendererBase {
    public final ObserverHolder holder;
    public JobHandle pendingJob;

    public ObserverFragment(ObserverHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void startObserving() {
        ObserverHolder holder = this.holder;
        holder.owner = this;
        if (holder.callback != null) {
            pendingJob = ObserverScheduling.observe(this, new ObserveAction(this, holder, (byte) 7));
        }
    }

    @Override
    public final void stopObserving() {
        ObserverHolder holder = this.holder;
        // Clears the owner only if this renderer still holds it, so a newer owner is not detached.
        if (holder.owner == this) {
            holder.owner = null;
        }
        JobHandle job = pendingJob;
        if (job != null) {
            job.cancel();
        }
        pendingJob = null;
    }

}
