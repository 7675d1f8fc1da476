/*
 * Wraps one audio file: the constructor probes it, rejects it if probing fails or it has no audio
 * track, and records its duration. An AudioEncoder is built on the same path and started only when
 * it prepares; release() frees it.
 */
package com.lansosdk.box;

import java.io.FileNotFoundException;

/**
 * 音频资源.
 *
 * @see LSOAsset
 * @see LSOAudioLayer
 */
public class LSOAudioAsset extends LSOAsset {

    private AudioProbe mediaInfo;
    private String audioPath;

    private long durationUs = 0;

    private AudioEncoder wavWriter = null;

    /**
     * 创建音频资源
     *
     * @param input 需要添加到工程中的音频资源.
     * @exception Exception 创建出错,请捕获异常,看信息;
     */
    public LSOAudioAsset(String input) throws Exception {

        this.mediaInfo = new AudioProbe(input);
        if (!this.mediaInfo.prepare() || !this.mediaInfo.hasAudio()) {
            // Thrown both when probing fails and when the file has no audio track; the message
            // carries the probe's description.
            throw new FileNotFoundException("LSOAudioAsset input videoPath is error.mediaInfo is:" + this.mediaInfo.toString());
        }

        this.audioPath = input;
        // The probe gives seconds, so 2.5 s becomes 2,500,000 us.
        this.durationUs = (long) (this.mediaInfo.aDuration * 1000 * 1000);
        wavWriter = new AudioEncoder(this.audioPath);
        if (wavWriter.prepare()) {
            wavWriter.start();
        } else {
            // A failed prepare leaves wavWriter null, which release() then skips.
            wavWriter.release();
            wavWriter = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 获取实际音频的path路径
     */
    public String getAudioPath() {
        return this.audioPath;
    }

    /**
     * 获取当前音频的时长, 单位:微秒
     */
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        super.release();
        if (wavWriter != null) {
            wavWriter.release();
            wavWriter = null;
        }
        LSOLog.d((tag != null ? (tag + ":") : "") + "LSOAudioAsset is released...");
    }

    @Override
    public String toString() {
        return "LSOAudioAsset : " + (this.mediaInfo != null ? this.mediaInfo.toString() : audioPath);
    }

}
