/* Stand-in for the video SDK's callback OnLanSongSDKPlayProgressListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKPlayProgressListener {
    void onLanSongSDKPlayProgress(long ptsUs, int percent);
}
