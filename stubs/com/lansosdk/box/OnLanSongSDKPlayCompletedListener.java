/* Stand-in for the video SDK's callback OnLanSongSDKPlayCompletedListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKPlayCompletedListener {
    void onLanSongSDKPlayCompleted();
}
