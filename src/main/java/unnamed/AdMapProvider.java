/*
 * Supplies four raw ad maps, split into banner, interstitial, native and rewarded.
 */
package unnamed;

import java.util.HashMap;

public interface AdMapProvider {
    HashMap getBannerAds();

    HashMap getInterstitialAds();

    HashMap getNativeAds();

    HashMap getRewardedAds();
}
