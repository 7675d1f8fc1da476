/*
 * Shared string constants, each set to a value equal to its own name, used as tags.
 */
package com.valsavia.xmb_ae.constant;

public interface BusConfig {
    String TAG_AD_JLSPAD_FINISH = "TAG_AD_JLSPAD_FINISH";//激励视频
    String TAG_AD_JLSP_NEW = "TAG_AD_JLSP_NEW";
    String TAG_AD_JLSP_SHOW = "TAG_AD_JLSP_SHOW";

}
