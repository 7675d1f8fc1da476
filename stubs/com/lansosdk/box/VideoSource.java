/* Stand-in for the video SDK's engine part VideoSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoSource {
    public void start() {
    }

    public VideoSource(String arg0) {
    }

    public long getDurationUs() {
        return 0;
    }

    public boolean hasAudio() {
        return false;
    }

    public String getVideoPath() {
        return null;
    }

    public void setListener(com.lansosdk.box.VideoSourceListener arg0) {
    }
}
