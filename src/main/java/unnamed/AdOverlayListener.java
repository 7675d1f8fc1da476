/*
 * Forwards overlay callbacks to an optional delegate and also reports two of them to the host.
 * zzdX forwards its status and then calls host.dismiss(). zzh forwards and then calls
 * host.onOverlayCompleted(). zzdW and zzdw are only forwarded, and the other callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

/**
 * Listener for ad overlay events.
 */
public final class AdOverlayListener implements zzr
{
    /**
     * May be null, so every forwarding method checks it before calling.
     */
    public final zzr delegate;
    public final AdOverlayHost host;

    /**
     * Creates an overlay listener.
     *
     * @param host     the ad overlay host
     * @param listener the delegate listener, may be null
     */
    public AdOverlayListener(final AdOverlayHost host,
                             final zzr listener)
    {
        this.host = host;
        delegate = listener;
    }

    @Override
    public void zzdW()
    {
        if (delegate != null)
        {
            delegate.zzdW();
        }
    }

    @Override
    public void zzdX(final int status)
    {
        if (delegate != null)
        {
            delegate.zzdX(status);
        }
        // Runs whether or not a delegate exists, and always after the delegate has been notified.
        host.dismiss();
    }

    @Override
    public void zzh()
    {
        if (delegate != null)
        {
            delegate.zzh();
        }

        // Also runs with or without a delegate, after the delegate call.
        host.onOverlayCompleted();
    }

    /**
     * Empty: this callback is neither forwarded nor passed to the host.
     */
    @Override
    public void zzdp()
    {
    }

    @Override
    public void zzdq()
    {
    }

    @Override
    public void zzdr()
    {
    }

    @Override
    public void zzdw()
    {
        if (delegate != null)
        {
            delegate.zzdw();
        }
    }

    @Override
    public void zzdx()
    {
    }

    @Override
    public void zzdy()
    {
    }

    @Override
    public void zzdz()
    {
    }

    @Override
    public void zzdA()
    {
    }
}
