/* Stand-in for the video SDK's callback OnLanSongSDKCompressListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKCompressListener {
    void onCompressProgress(int percent, int current, int total);

    void onCompressCompleted();
}
