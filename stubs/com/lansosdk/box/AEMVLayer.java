/* Stand-in for the video SDK's MV layer of its renderer (not in the repository): a colour video and
 * the video whose brightness is its transparency. */
package com.lansosdk.box;

public class AEMVLayer extends com.lansosdk.box.Layer {
    public final BoxMediaInfo colorVideo;
    public final BoxMediaInfo maskVideo;

    /** The colour video, under the names the renderer's callers read. */
    public final BoxMediaInfo mediaInfo;
    public final BoxMediaInfo bgMedia;

    public AEMVLayer(BoxMediaInfo colorVideo, BoxMediaInfo maskVideo) {
        this.colorVideo = colorVideo;
        this.maskVideo = maskVideo;
        this.mediaInfo = colorVideo;
        this.bgMedia = colorVideo;
    }

    public boolean isMVEnd() {
        return false;
    }

    public boolean isFinished() {
        return false;
    }

    public long getDurationUs() {
        return 0;
    }

    public int mvWidth;
    public int mvHeight;

    public Object readNextFrame() {
        return null;
    }

    public long getFramePtsUs() {
        return 0;
    }

    public boolean isPlayEnd() {
        return false;
    }
}
