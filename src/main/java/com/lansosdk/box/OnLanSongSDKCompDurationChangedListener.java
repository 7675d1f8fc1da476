package com.lansosdk.box;

/**
 * Receives the new composition duration in microseconds.
 */
public interface OnLanSongSDKCompDurationChangedListener {
    /**
     * 时长改变时的回调
     *
     * @param timeUs 新的时长(微秒).
     */
    void onLanSongSDKDurationChanged(long timeUs);
}
