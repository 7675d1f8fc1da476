/* Stand-in for the video SDK's engine part FrameTimeChecker (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FrameTimeChecker {
    public FrameTimeChecker(String arg0) {
    }

    public boolean isValidPts(long arg0) {
        return false;
    }
}
