/* Stand-in for the video SDK's callback OnLanSongSDKErrorListener (not in the repository). */
package com.lansosdk.box;

public interface OnLanSongSDKErrorListener {
    void onLanSongSDKError(int errorCode);
}
