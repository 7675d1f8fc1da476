/* Stand-in for the video SDK's engine part FilterLayer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FilterLayer {
    public void switchFilterTo(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public void setVisibleRect(int arg0, float arg1, int arg2, float arg3) {
    }

    public void setVisibleRect(float arg0, float arg1, int arg2, float arg3) {
    }

    public void setPosition(float arg0, float arg1) {
    }

    public void setScaledValue(Object arg0, Object arg1) {
    }
}
