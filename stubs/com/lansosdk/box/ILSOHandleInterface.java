/* Stand-in for the video SDK's engine part ILSOHandleInterface (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ILSOHandleInterface {
    public void onLSOProgress(long arg0, int arg1) {
    }

    public void onLSOCompleted(String arg0) {
    }

    public void onLSOError(int arg0) {
    }
}
