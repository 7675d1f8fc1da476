/* Stand-in for the video SDK's engine part VideoCache (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoCache {
    private static final VideoCache INSTANCE = new VideoCache();

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    public Object getCompressMode() {
        return null;
    }

    public void addVideo(String arg0, int arg1) {
    }

    public void removeVideo(String arg0) {
    }
}
