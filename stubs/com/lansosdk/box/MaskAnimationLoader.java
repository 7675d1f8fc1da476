/* Stand-in for the video SDK's engine part MaskAnimationLoader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class MaskAnimationLoader implements Runnable {
    public MaskAnimationLoader(com.lansosdk.box.LSOMaskAnimation arg0, com.lansosdk.LanSongAe.AeDrawableCore arg1) {
    }

    public void run() {
    }
}
