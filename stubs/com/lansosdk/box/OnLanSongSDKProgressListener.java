/* Stand-in for the video SDK's callback OnLanSongSDKProgressListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKProgressListener {
    void onLanSongSDKProgress(long ptsUs, int percent);
}
