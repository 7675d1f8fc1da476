/*
 * String constants whose values equal their own names, for use as tags.
 */
package com.ixlevel.constant;

public interface BusConfig {
    String TAG_AD_JLSP_NEW ="TAG_AD_JLSP_NEW";
    String TAG_AD_JLSP_SHOW="TAG_AD_JLSP_SHOW";
    String TAG_AD_JLSPAD_FINISH="TAG_AD_JLSPAD_FINISH";
}
