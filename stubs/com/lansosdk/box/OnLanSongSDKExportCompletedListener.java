/* Stand-in for the video SDK's callback OnLanSongSDKExportCompletedListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKExportCompletedListener {
    void onLanSongSDKExportCompleted(String dstVideo);
}
