/* Stand-in for the video SDK's callback OnLanSongSDKRenderProgressListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKRenderProgressListener {
    void onLanSongSDKRenderProgress(long ptsUs, int percent);
}
