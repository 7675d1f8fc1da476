/*
 * Progress callback extended with a finish call that returns a single url string.
 */
package com.valsavia.xmb_ae.definterface;

public interface VideoExecuteListener extends FFmpegExecuteListener {
     void onFinish(String url);
}
