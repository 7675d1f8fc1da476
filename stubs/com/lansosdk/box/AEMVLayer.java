/* Stand-in for the video SDK's MV layer of its renderer (not in the repository): a colour video and
 * the video whose brightness is its transparency. */
package com.lansosdk.box;

public class AEMVLayer {
    public final BoxMediaInfo colorVideo;
    public final BoxMediaInfo maskVideo;

    public AEMVLayer(BoxMediaInfo colorVideo, BoxMediaInfo maskVideo) {
        this.colorVideo = colorVideo;
        this.maskVideo = maskVideo;
    }
}
