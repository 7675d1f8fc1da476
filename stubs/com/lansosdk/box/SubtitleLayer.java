/* Stand-in for the video SDK's engine part SubtitleLayer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class SubtitleLayer {
    public void updateTime(long arg0) {
    }

    public void update() {
    }

    public void draw() {
    }

    public void drawToRecorder() {
    }

    public SubtitleLayer(com.lansosdk.box.MvSource arg0) {
    }

    public void setDimensions(int arg0, int arg1, int arg2, int arg3) {
    }

    public void init() {
    }
}
