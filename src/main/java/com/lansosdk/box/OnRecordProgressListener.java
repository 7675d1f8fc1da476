package com.lansosdk.box;

/**
 * Receives recording time in microseconds and a percent.
 */
public interface OnRecordProgressListener {
    /**
     * 录制进度的回调
     *
     * @param timeUs 当前时间
     */
    void onRecordProgress(long timeUs,int percent);
}
