/*
 * Callback that receives progress reports as a progress value paired with a duration.
 */
package com.valsavia.xmb_ae.definterface;

public interface FFmpegExecuteListener {
    void onProgress(int progress, int duration);
}
