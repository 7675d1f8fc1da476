/* Stand-in for the video SDK's callback OnLanSongSDKExportProgressListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKExportProgressListener {
    void onLanSongSDKExportProgress(long ptsUs, int percent);
}
