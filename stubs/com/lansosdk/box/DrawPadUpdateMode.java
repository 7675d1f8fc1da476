/* Stand-in for the video SDK's drawing-pad refresh modes (not in the repository). */
package com.lansosdk.box;

public enum DrawPadUpdateMode {
    AUTO_FLUSH, ALL_VIDEO_READY
}
