/* Stand-in for the video SDK's callback OnLanSongSDKCompletedListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKCompletedListener {
    void onLanSongSDKCompleted(String dstVideo);
}
