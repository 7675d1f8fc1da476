/* Stand-in for the video SDK's engine part FramePipeline (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FramePipeline {
    public void init(int arg0, int arg1) {
    }

    public void setInputSize(int arg0, int arg1) {
    }

    public void pushFrame(int arg0) {
    }
}
