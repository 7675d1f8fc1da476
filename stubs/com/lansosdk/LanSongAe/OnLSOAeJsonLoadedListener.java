/* Stand-in for the video SDK's callback of LSOLoadAeJsons (not in the repository). */
package com.lansosdk.LanSongAe;

public interface OnLSOAeJsonLoadedListener {
    void onCompositionsLoaded(LSOAeDrawable[] drawables);
}
