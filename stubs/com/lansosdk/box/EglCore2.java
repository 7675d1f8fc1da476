/* Stand-in for the video SDK's engine part EglCore2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EglCore2 {
    public void init(int arg0, int arg1) {
    }

    public void makeCurrent() {
    }

    public void release() {
    }

    public void createPbuffer(int arg0, int arg1) {
    }
}
