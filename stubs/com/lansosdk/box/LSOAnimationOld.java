/* Stand-in for the video SDK's engine part LSOAnimationOld (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LSOAnimationOld {
    public boolean isInTimeRange(long arg0) {
        return false;
    }

    public int startTime;
    public int startTimeUs;
    public long durationUs;

    public boolean isInRange(long arg0) {
        return false;
    }

    public long duration;

    protected void releaseResources() {
    }

    protected void setViewport(int x, int y, int width, int height) {
    }

    public int draw(int videoTextureId, com.lansosdk.box.Layer layer, long time) {
        return 0;
    }

    protected void setDimensions(int outwidth, int outheight, int vw, int vh) {
    }

    protected void onPrepare() {
    }

    protected void setFrameBounds(int left, int top, int width, int height) {
    }
}
