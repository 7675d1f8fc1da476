/*
 * Turns ad lifecycle callbacks into numeric event codes and sends them to one shared
 * ClearcutEventLogger. The constructor logs 2 straight away, and also logs 1101 when request info
 * is given. The finished, started and ended callbacks first apply their LogUpdate to the logger's
 * builder while holding the logger's lock, but only when the logger is enabled. Each then logs its
 * own code. Besides the logger, the only state kept here is the click flag, so the first click
 * logs 7 and every later click logs 8.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcch;

public final class AdEventLogger implements AdStateListener, AdFailureListener, AdEventCallback, AdPrerenderListener, zza, AdImpressionListener {
    /**
     * Set by the first click and never cleared, so every later click on this instance logs 8.
     */
    public boolean adClicked = false;
    public final ClearcutEventLogger logger;

    public AdEventLogger(ClearcutEventLogger logger, AdRequestInfo requestInfo) {
        this.logger = logger;
        logger.logEvent(2);
        if (requestInfo != null) {
            logger.logEvent(1101);
        }
    }

    @Override
    public final void onAdEvent(zze error) {
        // Error codes 1 through 7 each map to their own event code; for example, 3 logs 5 and 4
        // logs 103. Any other value, including 0 or a negative code, falls to the default and logs
        // 4.
        int code = error.zza;
        ClearcutEventLogger eventLogger = this.logger;
        switch (code) {
            case 1:
                eventLogger.logEvent(101);
                break;
            case 2:
                eventLogger.logEvent(102);
                break;
            case 3:
                eventLogger.logEvent(5);
                break;
            case 4:
                eventLogger.logEvent(103);
                break;
            case 5:
                eventLogger.logEvent(104);
                break;
            case 6:
                eventLogger.logEvent(105);
                break;
            case 7:
                eventLogger.logEvent(106);
                break;
            default:
                eventLogger.logEvent(4);
                break;
        }
    }

    @Override
    public final void onAdFinished(LogUpdate update) {
        ClearcutEventLogger eventLogger = this.logger;
        // Locking on the logger object stops this builder update from interleaving with other code
        // that synchronizes on the same logger.
        synchronized (eventLogger) {
            if (eventLogger.enabled) {
                try {
                    eventLogger.builder.update(update);
                } catch (NullPointerException e) {
                    zzt.zzh().reportException("AdMobClearcutLogger.modify", e);
                }
            }
        }
        // Runs outside the lock and whether or not the logger is enabled.
        eventLogger.logEvent(1103);
    }

    @Override
    public final void onAdStarted(LogUpdate update) {
        ClearcutEventLogger eventLogger = this.logger;
        synchronized (eventLogger) {
            if (eventLogger.enabled) {
                try {
                    eventLogger.builder.update(update);
                } catch (NullPointerException e) {
                    zzt.zzh().reportException("AdMobClearcutLogger.modify", e);
                }
            }
        }
        eventLogger.logEvent(1104);
    }

    @Override
    public final void onAdEnded(LogUpdate update) {
        ClearcutEventLogger eventLogger = this.logger;
        synchronized (eventLogger) {
            if (eventLogger.enabled) {
                try {
                    eventLogger.builder.update(update);
                } catch (NullPointerException e) {
                    zzt.zzh().reportException("AdMobClearcutLogger.modify", e);
                }
            }
        }
        eventLogger.logEvent(1102);
    }

    @Override
    public final void onAdMetadata(AdMetadata metadata) {
        this.logger.modify(new MetadataModifier(metadata, (byte) 3));
    }

    @Override
    public final synchronized void onAdClicked() {
        boolean z = this.adClicked;
        ClearcutEventLogger eventLogger = this.logger;
        if (!z) {
            eventLogger.logEvent(7);
            this.adClicked = true;
        } else {
            eventLogger.logEvent(8);
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        this.logger.logEvent(6);
    }

    @Override
    public final void onAdVisibilityChanged(boolean z) {
        // true logs 1105 and false logs 1106.
        this.logger.logEvent(true != z ? 1106 : 1105);
    }

    @Override
    public final void onVideoAsset(zzcch video) {
    }

    @Override
    public final void onVideoPlayStateChanged(boolean z) {
        // true logs 1107 and false logs 1108.
        this.logger.logEvent(true != z ? 1108 : 1107);
    }

    @Override
    public final void onRequestComplete() {
        this.logger.logEvent(3);
    }

    @Override
    public final void onPrerenderFinished() {
        this.logger.logEvent(1109);
    }
}
