/*
 * Progress callback extended with a finish call that carries a code and zero or more VoiceBean
 * results.
 */
package com.valsavia.xmb_ae.definterface;

import com.valsavia.xmb_ae.bean.VoiceBean;

public interface MusicExecuteListener extends FFmpegExecuteListener {
     void onFinish(int code, VoiceBean... vobj);
}
