/* Stand-in for the video SDK's engine part AudioRingBuffer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioRingBuffer {
    public void release() {
    }

    public void write(byte[] arg0, int arg1) {
    }

    public boolean read(byte[] arg0) {
        return false;
    }
}
