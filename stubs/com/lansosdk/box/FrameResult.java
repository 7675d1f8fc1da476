/* Stand-in for the video SDK's engine part FrameResult (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FrameResult {
    public boolean success;
    public Object frameInfo;
    public Object frameIndex;
    public long timeUs;
}
