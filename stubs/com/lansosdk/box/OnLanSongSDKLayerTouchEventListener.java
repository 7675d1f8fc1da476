/* Stand-in for the video SDK's engine part OnLanSongSDKLayerTouchEventListener (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class OnLanSongSDKLayerTouchEventListener {
    public void onLayerTouchDown(com.lansosdk.box.LSOLayer arg0) {
    }

    public void onLayerTouchMove(com.lansosdk.box.LSOLayer arg0, float arg1, float arg2) {
    }

    public void onLayerTouchScale(com.lansosdk.box.LSOLayer arg0, float arg1, float arg2) {
    }

    public void onLayerTouchRotate(com.lansosdk.box.LSOLayer arg0, float arg1) {
    }

    public void onLayerTouchUp() {
    }
}
