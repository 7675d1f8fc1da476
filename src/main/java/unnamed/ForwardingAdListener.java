/*
 * Relays ad callbacks to a replaceable delegate and routes failures and clicks to the current
 * AdSession. Every method is synchronized on this object and copies the target field to a local
 * before use, so a null delegate or session turns the call into a no-op. The two fail methods send
 * at most one error per session: the session's draining flag is checked and set while its lock is
 * held. setSession and setListener can swap targets between events.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcdf;

public final class ForwardingAdListener extends AdListenerStub implements AdEventListener {
    /**
     * Event target; stays null until setListener is called, and some methods read it through its
     * OverlayEventListener type, so AdEventDelegate must stay assignable to that type.
     */
    public AdEventDelegate listener;
    /**
     * Receives errors, error codes and click completion; null until setSession runs.
     */
    public AdSession session;

    public final synchronized void setListener(AdEventDelegate listener) {
        // The new delegate gets only events arriving after this call; no earlier event is
        // replayed.
        this.listener = listener;
    }

    @Override
    public final synchronized void failWithMessage(int code, String message) {
        AdSession session = this.session;
        if (session != null) {
            // Locking the session makes the draining check-and-set atomic against any other code
            // that locks the same session.
            synchronized(session) {
                if (!session.draining) {
                    session.draining = true;
                    // A null message is replaced by one looked up from the code and the session's
                    // request config info, so a caller may pass only a code.
                    if (message == null) {
                        message = ErrorMessages.messageFor(code, ((AdRequestConfig)session.lock).info);
                    }
                    session.sendError(new zze(code, message, "undefined", null, null));
                }
            }
        }
    }

    @Override
    public final synchronized void failWithAdError(zze zze) {
        AdSession session = this.session;
        if (session != null) {
            synchronized(session) {
                if (!session.draining) {
                    session.draining = true;
                    // The supplied error goes out as is, with no message lookup.
                    session.sendError(zze);
                }
            }
        }
    }

    @Override
    public final synchronized void forwardAppEvent(RewardItemApi rewardItem) {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.forwardAppEvent(rewardItem);
        }
    }

    @Override
    public final synchronized void forwardNamedEvent(String name, String value) {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.forwardNamedEvent(name, value);
        }
    }

    @Override
    public final synchronized void forwardServiceEvent(zzcdf zzcdf) {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.forwardServiceEvent(zzcdf);
        }
    }

    /**
     * Overlay events are ignored here; nothing reaches the delegate.
     */
    @Override
    public final synchronized void onOverlayEvent(RewardItemInfo item, String type) {
    }

    @Override
    public final synchronized void reportError(zze zze) {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.reportError(zze);
        }
    }

    @Override
    public final synchronized void reportErrorCode(int code) {
        // Unlike the fail methods, this neither reads nor sets draining, so it still reaches the
        // session after an error was sent.
        AdSession session = this.session;
        if (session != null) {
            session.notifyErrorCode(code);
        }
    }

    @Override
    public final synchronized void setSession(AdSession session) {
        // Replacing the session drops the old one from further errors, codes and clicks; a new
        // session keeps whatever draining value it already holds.
        this.session = session;
    }

    @Override
    public final synchronized void onClicked() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onClicked();
        }
        // After the delegate hears of the click, the session's timer is completed with null while
        // the session lock is held.
        AdSession session = this.session;
        if (session != null) {
            synchronized(session) {
                ((AdSessionTimer)session.state).complete(null);
            }
        }
    }

    @Override
    public final synchronized void onClosed() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public final synchronized void onCompleted() {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public final synchronized void onDismissed() {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public final synchronized void onEntered() {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.onEntered();
        }
    }

    @Override
    public final synchronized void onExited() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onExited();
        }
    }

    @Override
    public final synchronized void onImpression() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onImpression();
        }
    }

    @Override
    public final synchronized void onLoaded() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public final synchronized void onMessage(String message) {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    @Override
    public final synchronized void onOpened() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onOpened();
        }
    }

    @Override
    public final synchronized void onPaused() {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.onPaused();
        }
    }

    @Override
    public final synchronized void onResumed() {
        OverlayEventListener listener = this.listener;
        if (listener != null) {
            listener.onResumed();
        }
    }

    @Override
    public final synchronized void onRewarded(int amount) {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onRewarded(amount);
        }
    }

    @Override
    public final synchronized void onStarted() {
        AdEventDelegate listener = this.listener;
        if (listener != null) {
            listener.onStarted();
        }
    }
}
