/* Stand-in for the video SDK's engine part LanSongGaussianBlurFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongFilter;

public class LanSongGaussianBlurFilter extends com.lansosdk.LanSongFilter.LanSongFilter {
    public com.lansosdk.LanSongFilter.LanSongFilter getBlurBody1() {
        return null;
    }

    public com.lansosdk.LanSongFilter.LanSongFilter getBlurBody2() {
        return null;
    }

    public void setBlurFactor(float arg0) {
    }
}
