/*
 * Routes analytics, error reports and remote-config lookups to two back ends, Mta2Um and
 * XmbOnlineConfigAgent/XMBApi, and supplies built-in defaults. init sets up Mta2Um and online
 * config, gated by the IIB flags, and onKillProcess clears all those flags so a later init runs
 * setup again. Lifecycle hooks pair session resume with page start and page end with pause, using
 * the activity's simple class name as the page name. getOnlineValue asks the Xmb config first and
 * falls back to UMRemoteConfig, while getDefValue maps a setting or ad name to a hard-coded
 * default when no value was found. The config reads and online-config updates here all require the
 * privacy policy to be agreed.
 */
package com.normedex.vvv.utils;

import android.app.Activity;
import android.app.ui.FeedbackService;
import android.content.Context;

import com.android.core.XSEUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.AutoUpdateUtil;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.mta.util.XmbOnlineConfigAgent;

public class Mtas {
    private static final String TAG = "Mtas";
    public static final String Version = "2303101";
    public static boolean isCrazyAd = false;

    /**
     * Init-state flags kept on the enum constants themselves, so they are shared process-wide and
     * stay set until configState changes them.
     */
    public enum IIB {
        Um, QQ, Config;
        public boolean flag = false;

        /**
         * True only when every constant's flag is true; the loop stops at the first false one, so
         * a single unset flag, such as Config before consent, makes the whole check false.
         */
        public static boolean isInit() {
            boolean flag = false;
            for (IIB s : values()) {
                flag = s.flag;

                if (!flag) {
                    break;
                }
            }
            return flag;
        }

        /**
         * Sets every flag at once; onKillProcess calls it with false so the next init repeats
         * setup.
         */
        public static void configState(boolean t) {
            for (IIB s : values()) {
                s.flag = t;
            }
        }
    }

    /**
     * A null context falls back to the application from Utils.getApp(); nothing runs if that is
     * also null or every IIB flag is already set.
     */
    public static void init(Context context) {
        if (context == null) {
            context = Utils.getApp();
        }
        if (context != null && !IIB.isInit()) {
            // This call is guarded only by the combined check above, so it runs again whenever any
            // one flag is still false; only the online-config step has its own Config guard.
            Mta2Um.init(context);

            initOnelineConfig(context);
        }
    }

    /**
     * Config is marked done only after the permission and privacy checks pass and the update has
     * been issued, so a call made before consent leaves the flag false and a later call retries.
     */
    public static void initOnelineConfig(Context context) {
        if (!IIB.Config.flag) {
            if (AppUtils.hasXmbMTAPermission(context) && AppUtils.hasAgreePrivacyPolicy()) {
                updateOnelineConfig(context);
                IIB.Config.flag =true;
            }
        }
    }

    /**
     * Unlike initOnelineConfig this ignores the Config flag, so it can refresh at any time once
     * permission and consent are present; a failure configuring UMRemoteConfig is caught so the
     * Xmb update still runs.
     */
    public static void updateOnelineConfig(Context context) {
        if (AppUtils.hasXmbMTAPermission(context) && AppUtils.hasAgreePrivacyPolicy()) {
            try {
                UMRemoteConfig rc = UMRemoteConfig.getInstance();
                rc.setConfigSettings(new RemoteConfigSettings.Builder()
                        .setAutoUpdateModeEnabled(true)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            XmbOnlineConfigAgent.updateOnlineConfig();
        }
    }

    public static void onResume(Activity act) {
        if (act == null) {
            return;
        }
        // Session resume is recorded before the page start, and onPause ends the page before
        // pausing, so page spans nest inside the session.
        try {
            Mta2Um.onResume(act);
            onPageStart(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Activity act) {
        if (act == null) {
            return;
        }
        try {
            // Reverse order of onResume: the page is ended first, then the session is paused.
            onPageEnd(act);
            Mta2Um.onPause(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPageStart(Activity act) {
        if (act == null) {
            return;
        }
        try {
            // The page name is the activity's simple class name, so activities with the same
            // simple name in different packages report as one page.
            Mta2Um.onPageStart(act.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPageEnd(Activity act) {
        if (act == null) {
            return;
        }
        try {
            Mta2Um.onPageEnd(act.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips when context is null or error is empty. Each sink has its own try block, so a failure
     * sending to Mta2Um still lets XMBApi receive the report, which happens only when
     * BaseUtils.IsCj(context) is true.
     */
    public static void reportError(Context context, String error) {
        if (context == null || StringUtils.isNullStr(error)) {
            return;
        }
        try {
            Mta2Um.reportError(context, error);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }

        try {
            if (BaseUtils.IsCj(context)) {
                XMBApi.reportBigData(error);
            }
        } catch (Exception  e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * Same two-sink pattern as reportError; eventLabel is not checked and is passed to both sinks
     * as given, possibly null.
     */
    public static void reportEvent(Context context, String eventID, String eventLabel) {
        if (context == null || StringUtils.isNullStr(eventID)) {
            return;
        }
        try {
            Mta2Um.onEvent(context, eventID, eventLabel);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }

        try {
            if (BaseUtils.IsCj(context)){
                XMBApi.sendEvent(eventID, eventLabel);
            }
        } catch (Exception  e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * Clears notifications, ends the Mta2Um session and then resets all IIB flags; since the reset
     * follows the other calls in one try block, an exception from them leaves the flags set.
     */
    public static void onKillProcess(Context context) {
        if (context == null) {
            context = Utils.getApp();
        }
        if (context == null) {
            return;
        }
        try {
            FeedbackService.cleanNotification();

            Mta2Um.onKillProcess(context);
            IIB.configState(false);

            // The debug line is written only when Spu.isSucK(TAG) is true.
            if(Spu.isSucK(TAG)) LogUtils.dTag(TAG, "onKillProcess is success....");
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * Returns null with no context, an empty key or no consent; otherwise a null or empty Xmb
     * value triggers the UMRemoteConfig lookup, so a key left blank in Xmb still falls through.
     */
    public static String getOnlineValue(Context context, String key) {
        if (context == null) {
            context = Utils.getApp();
        }
        String val = null;
        if (context != null && !StringUtils.isNullStr(key) && AppUtils.hasAgreePrivacyPolicy()) {
            val = getAllConfigParams2Xmb(context, key);
            if (StringUtils.isNullStr(val)) {
                val = getAllConfigParams2Um(context, key);
            }
        }
        return val;
    }

    public static String getAllConfigParams2Xmb(Context context, String key) {
        String val = null;
        if (context == null) {
            context = Utils.getApp();
        }
        if (context != null && !StringUtils.isNullStr(key) && AppUtils.hasAgreePrivacyPolicy()) {
            // With the Cs_whole switch on, probes go from the most specific key down to the plain
            // key and stop at the first non-empty value: for package com.a, version 1.2, channel
            // mix and key k the first probe combines all four parts and the last is just k. With
            // the switch off only the plain key is read.
            if (AdSwitchUtils.Sws.Cs_whole.flag) {
                // 依次尝试 包名_版本_渠道_key、版本_渠道_key、版本_key、渠道_key、包名_key、key
                String packageName = context.getPackageName();
                String versionName = AppUtils.getVersionName(context);
                String metaValue = AppUtils.getMetaChannel(context);

                val = XmbOnlineConfigAgent.getConfigParams(StringUtils.concat("_", packageName, versionName, metaValue, key));
                if (StringUtils.isNullStr(val)) {
                    val = XmbOnlineConfigAgent.getConfigParams(StringUtils.concat("_", versionName, metaValue, key));
                    if (StringUtils.isNullStr(val)) {
                        val = XmbOnlineConfigAgent.getConfigParams(StringUtils.concat("_", versionName, key));
                        if (StringUtils.isNullStr(val)) {
                            val = XmbOnlineConfigAgent.getConfigParams(StringUtils.concat("_", metaValue, key));
                            if (StringUtils.isNullStr(val)) {
                                val = XmbOnlineConfigAgent.getConfigParams(StringUtils.concat("_", packageName, key));
                                if (StringUtils.isNullStr(val)) {
                                    val = XmbOnlineConfigAgent.getConfigParams(key);
                                }
                            }
                        }
                    }
                }

            } else {
                val = XmbOnlineConfigAgent.getConfigParams(key);
            }
        }
        return val;
    }

    public static String getAllConfigParams2Um(Context context, String key) {
        String val = null;
        if (context == null) {
            context = Utils.getApp();
        }
        if (context != null && !StringUtils.isNullStr(key) && AppUtils.hasAgreePrivacyPolicy()) {
            // Same cascade as the Xmb lookup but with five probes: there is no package, version
            // and channel form, so the first probe combines version, channel and key.
            if (AdSwitchUtils.Sws.Cs_whole.flag) {
                // 依次尝试 版本_渠道_key、版本_key、渠道_key、包名_key、key
                String packageName = context.getPackageName();
                String versionName = AppUtils.getVersionName(context);
                String metaValue = AppUtils.getMetaChannel(context);
                val = UMRemoteConfig.getInstance().getConfigValue(StringUtils.concat("_", versionName, metaValue, key));
                if (StringUtils.isNullStr(val)) {
                    val = UMRemoteConfig.getInstance().getConfigValue(StringUtils.concat("_", versionName, key));
                    if (StringUtils.isNullStr(val)) {
                        val = UMRemoteConfig.getInstance().getConfigValue(StringUtils.concat("_", metaValue, key));
                        if (StringUtils.isNullStr(val)) {
                            val = UMRemoteConfig.getInstance().getConfigValue(StringUtils.concat("_", packageName, key));
                            if (StringUtils.isNullStr(val)) {
                                val = UMRemoteConfig.getInstance().getConfigValue(key);
                            }
                        }
                    }
                }
            } else {
                val = UMRemoteConfig.getInstance().getConfigValue(key);
            }
        }

        return val;
    }

    /**
     * A null activity is only logged. isbg is inverted before being passed on, so a background
     * check passes false to AutoUpdateUtil.checkUpdate.
     */
    public static void checkUpdate(Activity activity, boolean isbg) {
        if (activity == null) {
            LogUtils.eTag(TAG, "Mtas.checkUpdate is fail, act is null");
            return;
        }
        AutoUpdateUtil.checkUpdate(activity, !isbg);
    }

    public static final boolean defVerSp = true;
    public static final String defReleaseDate = "2066/06/06";
    public static final String defAppDate = "2019年03月16日";
    /**
     * These encoded values are not returned as stored; getDefValue passes the agency, mta and date
     * ones through XSEUtils.decode first.
     */
    public static final String defMtaUrl = "gBAR5OiLXzceiKSv4Ciqz1DGZTyoZiWo9D%2B2zr%2Bro3Cd4yGCUc%3D";
    public static final String defDateUrl = "jiOmElaqRWoZoSJW26KEZ99J3dgRTmstiB1xrx2UaPI0%2FEiPLo%3D";
    public static final String defReserveDateUrl = "Yhph7XeQYH7KG2Mu4oC3dBkK48m7UN0fdLz9aCUuOFd7nxklf8%3D";
    public static final String defAgencyKey = "a3NMBUDkuMUrnQ7bLr2UzLAzokkrw%3D%3D";
    /**
     * Returned for gap_days as the string "15".
     */
    public static final int defDays = 15;
    public static final String defXfKey = "XF_APP_ID##ID@@Xf$Dev$OpenMtaSDK";
    public static final String defUmKey = "UMENG_APP_KEY##ID@@Um$Dev$OpenMtaSDK";
    public static final String defTaKey = "TA_APP_KEY##ID@@Tx$Dev$demouser";
    public static final String defYkKey = "YOUKU_CLIENT_ID";
    public static final String defChannel = "channel_mix";

    public static final int defRatePercent = 20;
    /**
     * 120, returned for both kp_gap_second and crazy_gap_second.
     */
    public static final int defKpGapSecond = 2 * 60;
    /**
     * Hosts separated by |, returned as is for zc_urls.
     */
    public static final String defZcUrls = "youku.com|le.com|mgtv.com|sohu.com|tudou.com|pptv.com|wasu.cn|iqiyi.com|qq.com";
    /**
     * 1800, returned for xmb_cache_time.
     */
    public static final int defXmbCacheTime = 30 * 60;
    /**
     * 600, returned for fb_period.
     */
    public static final int defFbPeriod = 10 * 60;
    public static final String defSplit = "##";
    /**
     * Default ID strings put their fields between ## separators, matching defSplit, and end with
     * an @@ part whose pieces are separated by $.
     */
    public static final String defGgID =
            "ca-app-pub-3940256099942544/6300978111##ca-app-pub-3940256099942544/1033173712##HF##CP@@Gg$Test$admob";
    public static final String defQqID =
            "1101152570##9079537218417626401##8575134060152130849##5000709048439488$2050206699818455$7030020348049331##8863364436303842593##ID##HF##CP##JFQ##KP@@Qq$Test$gdt";
    public static final String defJzID = "jz_id";
    public static final String defDydID = "dyd_id";
    public static final String defOpID = "op_id";
    public static final String defFoID = "fo_id";

    public static String getDefValue(String channel, String key) {
        // 仅在没有给出值时才返回默认值
        if (StringUtils.isNullStr(channel) || !StringUtils.isNullStr(key)) {
            return null;
        }

        String value = null;

        if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.um_key.getKey())) {
            value = defUmKey;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.ta_key.getKey())) {
            value = defTaKey;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.xf_key.getKey())) {
            value = defXfKey;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.yk_key.getKey())) {
            value = defYkKey;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.release_date.getKey())) {
            value = defReleaseDate;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.gap_days.getKey())) {
            // Numeric defaults are returned as decimal strings, e.g. defDays gives "15".
            value = defDays+"";
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.zc_urls.getKey())) {
            value = defZcUrls;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.app_date.getKey())) {
            value = defAppDate;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.agency_key.getKey())) {
            value = XSEUtils.decode(defAgencyKey);
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.mta_url.getKey())) {
            value = XSEUtils.decode(defMtaUrl);
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.date_url.getKey())) {
            value = XSEUtils.decode(defDateUrl);
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.kp_gap_second.getKey()) || StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.crazy_gap_second.getKey()) ) {
            value = defKpGapSecond+"";
        }  else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.fb_period.getKey()) ) {
            value = defFbPeriod+"";
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.xmb_cache_time.getKey())) {
            value = defXmbCacheTime+"";
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Vs.rate_percent.getKey())) {
            value = defRatePercent+"";
        }

        // This chain runs after the settings chain, so a name matching in both would get the ad
        // default; names matching nothing give null.
        if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Ads.Gg.getKey())) {
            value = defGgID;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Ads.Qq.getKey())) {
            // Qq 不提供默认值
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Ads.Jz.getKey())) {
            value = defJzID;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Ads.Dyd.getKey())) {
            value = defDydID;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Ads.Fo.getKey())) {
            value = defFoID;
        } else if (StringUtils.equalsIgnoreCase(channel, AdSwitchUtils.Ads.Op.getKey())) {

        }
        return value;
    }

}
