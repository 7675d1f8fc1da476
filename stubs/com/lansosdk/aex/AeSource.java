/* Stand-in for the video SDK's engine part AeSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.aex;

public class AeSource {
    public long getDurationUs() {
        return 0;
    }

    public com.lansosdk.aex.model.AeComposition project;

    public void release() {
    }
}
