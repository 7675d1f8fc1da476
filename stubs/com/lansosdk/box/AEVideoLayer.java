/* Stand-in for the video SDK's background video layer of its renderer (not in the repository). */
package com.lansosdk.box;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class AEVideoLayer extends com.lansosdk.box.Layer {
    public final BoxMediaInfo mediaInfo;
    public final int width;
    public final int height;

    public AEVideoLayer(BoxMediaInfo mediaInfo, int width, int height, LanSongFilter filter, DrawPadUpdateMode mode) {
        this.mediaInfo = mediaInfo;
        this.width = width;
        this.height = height;
    }

    public boolean isEnd() {
        return false;
    }

    public long getFramePtsUs() {
        return 0;
    }
}
