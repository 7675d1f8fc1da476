/* Stand-in for the video SDK's engine part VideoFrameListener (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoFrameListener {
    public void onVideoFrame(com.lansosdk.box.TwoVideoLayer arg0, long arg1) {
    }
}
