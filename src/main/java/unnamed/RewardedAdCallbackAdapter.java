/*
 * Passes ad lifecycle events from AdCallbackStub to the Google Mobile Ads
 * FullScreenContentCallback and OnUserEarnedRewardListener held in its public fields. Each event
 * is forwarded only when its listener is set, so events that arrive while a field is null are
 * dropped. Numeric event codes are accepted and ignored.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdCallbackAdapter extends AdCallbackStub {
    public FullScreenContentCallback contentCallback;
    public OnUserEarnedRewardListener rewardListener;

    @Override
    public final void onAdEventCode(int eventCode) {
    }

    @Override
    public final void onAdFailedToShow(zze errorResult) {
        // Reading the field into a local once means a reset to null between the check and the call
        // cannot cause a NullPointerException; the other handlers follow the same pattern.
        FullScreenContentCallback fullScreenContentCallback = this.contentCallback;
        if (fullScreenContentCallback != null) {
            // The internal error object is converted by zza() before it reaches the public
            // callback.
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(errorResult.zza());
        }
    }

    @Override
    public final void onAdShowed() {
        FullScreenContentCallback fullScreenContentCallback = this.contentCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onAdDismissed() {
        FullScreenContentCallback fullScreenContentCallback = this.contentCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenContentCallback fullScreenContentCallback = this.contentCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        FullScreenContentCallback fullScreenContentCallback = this.contentCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItemApi rewardItemApi) {
        OnUserEarnedRewardListener onUserEarnedRewardListener = this.rewardListener;
        if (onUserEarnedRewardListener != null) {
            // The reward is wrapped in a RewardItemAdapter before it reaches the public listener.
            onUserEarnedRewardListener.onUserEarnedReward(new RewardItemAdapter(rewardItemApi, (byte) 1));
        }
    }
}
