/*
 * Stand-in for the legacy AdMob API (com.google.android.gms.ads), served only from Google's own
 * repository. An ad service is not rebuilt: requests are made, and no ad is ever delivered.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
