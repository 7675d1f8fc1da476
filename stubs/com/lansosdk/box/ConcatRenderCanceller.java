/* Stand-in for the video SDK's engine part ConcatRenderCanceller (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ConcatRenderCanceller implements Runnable {
    public ConcatRenderCanceller(com.lansosdk.box.DrawPadConcatExeRender arg0) {
    }

    public void run() {
    }
}
