/*
 * Keeps the app's ad and feature switches as mutable fields on three enums (Ads for ad providers,
 * Sws for feature toggles, Vs for configurable values) and sets them from a switch string.
 * initAdInfo runs initAdInfoData on a disk thread once the privacy policy is accepted. That method
 * refreshes online config through Mtas and reads the version-keyed switch string. It then chooses
 * a global open or close, a channel preset from configAdType, or a per-channel key list cut out of
 * a "channel@@keys##" string. Keys are tested by myContains, where keys holding "_id" or "_close"
 * count as on when they are absent from the string. All members share the static sAct, which
 * getInstance sets and several methods fill from Utils.getApp when it is null.
 */
package com.normedex.vvv.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.Fs;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;

import java.util.Arrays;

public class AdSwitchUtils {
    /**
     * Manifest meta-data name read to get the channel in setCurChannelValue and initAdInfoData.
     */
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";
    /**
     * myContains decides the match polarity by which of these four suffixes a key contains.
     */
    private static final String ID_SUFFIX = "_id";
    private static final String CLOSE_SUFFIX = "_close";
    private static final String OPEN_SUFFIX = "_open";
    private static final String VALUE_SUFFIX = "_value";

    /**
     * Prefix of the per-version key: version name "1.2" gives "V_1.2".
     */
    private static final String VERSION_HEAD = "V_";
    private static final String TAG = "AdSwitchUtils";
    private static AdSwitchUtils sAdSwitchUtils;
    /**
     * Shared Context, overwritten on every getInstance call and read by the enums' static methods.
     */
    private static Context sAct;

    /**
     * True for null, empty or whitespace-only strings.
     */
    public static boolean isNullStr(String str) {
        return (str == null) || ("".equals(str.trim()));
    }

    public static String[] getAry(String str, String d, String[] def) {
        return getAry(str, d, def, 1);
    }

    /**
     * Splits only when str literally contains d, and split treats d as a regular expression. It
     * returns def when str is blank, lacks d, or yields fewer than f parts. For example "a,b"
     * split on "," with f=1 gives ["a","b"], while "ab" gives def.
     */
    public static String[] getAry(String str, String d, String[] def, int f) {
        String[] ds = null;
        if (!isNullStr(str) && str.contains(d)) {
            ds = str.split(d);
        }
        if ((ds != null) && (ds.length >= f)) {
            return ds;
        }
        return def;
    }

    /**
     * Keys holding "_id" or "_close" are on by default and switched off by listing them, while all
     * other keys are on only when listed. With source "tab_open$$boot_close": key "boot_close"
     * gives false, "kp_close" gives true, "tab_open" gives true, and "hf_open" gives false.
     */
    public static boolean myContains(final String sourceS, final String key) {
        boolean result = false;
        if (isNullStr(sourceS) || isNullStr(key)) {
            return false;
        }
        if (StringUtils.containsIgnoreCase(key, ID_SUFFIX) || StringUtils.containsIgnoreCase(key, CLOSE_SUFFIX)) {
            result = !containsWholeKey(sourceS, key);
        } else if (StringUtils.containsIgnoreCase(key, VALUE_SUFFIX) || StringUtils.containsIgnoreCase(key, OPEN_SUFFIX)) {
            result = StringUtils.containsIgnoreCase(sourceS, key);
        } else {
            result = StringUtils.containsIgnoreCase(sourceS, key);
        }
        return result;
    }

    /**
     * Case-insensitive search where a hit counts only at index 0 or after a character that is not
     * a letter, digit or underscore. "$$boot_close" matches "boot_close" and "xboot_close" does
     * not. The right edge is not checked, so "boot_closed" also matches.
     */
    private static boolean containsWholeKey(String sourceS, String key) {
        for (int i = 0; i + key.length() <= sourceS.length(); i++) {
            if (sourceS.regionMatches(true, i, key, 0, key.length())) {
                if (i == 0) {
                    return true;
                }
                char c = sourceS.charAt(i - 1);
                if (!Character.isLetterOrDigit(c) && c != '_') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A Boolean sets every flag of all three enums to that value. A String is applied key by key,
     * and a null only prints an error; other types change nothing.
     */
    public void configAdSwV(Object obj) {
        if (obj == null) {
            System.err.println(getClass().getName() + ":参数异常，请优化代码...");
        } else if (obj instanceof Boolean) {
            Boolean flag = ((Boolean) obj);
            Ads.configState(flag);
            Sws.configState(flag);
            Vs.configState(flag);
        } else if (obj instanceof String) {
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, "Adss.obj=" + obj + "...");
            }
            String str = ((String) obj).trim();
            // "All_open" or "All_close" anywhere in the string, in any case, overrides the per-key
            // parsing and recurses with a Boolean.
            if (StringUtils.containsIgnoreCase(str, Sws.All.name() + OPEN_SUFFIX)) {
                configAdSwV(true);
            } else if (StringUtils.containsIgnoreCase(str, Sws.All.name() + CLOSE_SUFFIX)) {
                configAdSwV(false);
            } else {
                // Each config call recomputes every flag of its enum from this string, so earlier
                // flags are replaced, not merged.
                Ads.config(str);
                Sws.config(str);
                Vs.config(str);
            }
        }
    }

    /**
     * Presets chosen by type: 0 starts with everything off and enables a channel-specific set, 1
     * turns everything on, and 2 is a conservative set with channel exceptions. Any other type
     * changes nothing. The channel name comes from manifest meta-data, passed through
     * StringUtils.getValue together with "channel_mix".
     */
    public void configAdType(int type) {
        String strChannel = AppUtils.getMetaChannel(sAct);
        strChannel = StringUtils.getValue(strChannel, "channel_mix");
        if (type == 0) {
            configAdSwV(false);
            // Ver_Sp is set after the global close so that getVersionValue consults the stored
            // preference value under this preset.
            Sws.Ver_Sp.flag = true;
            if (StringUtils.containsIgnoreCase(strChannel, "_kphf") || StringUtils.equalsIgnoreCase(strChannel, "kphf")) {
                Sws.Kp.flag = Sws.Hf.flag = true;
                Ads.T1.flag = Ads.Qq.flag = Ads.Gg.flag = Ads.Fo.flag = true;
            } else if (StringUtils.containsIgnoreCase(strChannel, "_hf") || StringUtils.equalsIgnoreCase(strChannel, "hengfu")) {
                Sws.Hf.flag = true;
                Ads.T1.flag = Ads.Op.flag = Ads.Qq.flag = Ads.Gg.flag = true;
            } else if (StringUtils.containsIgnoreCase(strChannel, "_close") || StringUtils.equalsIgnoreCase(strChannel, "close")) {
                configAdSwV(false);
            } else if (StringUtils.containsIgnoreCase(strChannel, "_open") || StringUtils.equalsIgnoreCase(strChannel, "open")) {
                // This branch also turns Ver_Sp back on, as part of turning everything on.
                configAdSwV(true);
            } else if (StringUtils.containsIgnoreCase(strChannel, "_gg") || StringUtils.equalsIgnoreCase(strChannel, "google")) {
                Sws.Hf.flag = true;
                Ads.T1.flag = Ads.Gg.flag = Ads.Qq.flag = Ads.Fo.flag = true;
            }
        } else if (type == 1) {
            // 疯狂
            configAdSwV(true);
        } else if (type == 2) {
            // 保守
            Ads.configState(true);
            Vs.configState(true);
            // After configDef, switches before All are on and the rest are off. In the google
            // case, Out, Rate and Video are then turned off and ERate on; Tab is already off,
            // while Cp is before All and needs the explicit false in the oppo, anzhiOld and huawei
            // branches.
            Sws.configDef();
            if (StringUtils.containsIgnoreCase(strChannel, "_gg") || StringUtils.equalsIgnoreCase(strChannel, "google")) {
                Sws.Out.flag = Sws.Rate.flag = Sws.Video.flag = false;
                Sws.ERate.flag = true;
            } else if (StringUtils.containsIgnoreCase(strChannel, "_op") || StringUtils.equalsIgnoreCase(strChannel, "oppo")) {
                Sws.Cp.flag = Sws.Tab.flag = false;
            } else if (StringUtils.containsIgnoreCase(strChannel, "_azOld") || StringUtils.equalsIgnoreCase(strChannel, "anzhiOld")) {
                Sws.Cp.flag = Sws.Tab.flag = false;
            } else if (StringUtils.containsIgnoreCase(strChannel, "_hw") || StringUtils.equalsIgnoreCase(strChannel, "huawei")) {
                Sws.Cp.flag = Sws.Tab.flag = false;
            } else if (StringUtils.containsIgnoreCase(strChannel, "_close") || StringUtils.equalsIgnoreCase(strChannel, "close")) {
                configAdSwV(false);
            } else if (StringUtils.containsIgnoreCase(strChannel, "_open") || StringUtils.equalsIgnoreCase(strChannel, "open")) {
                configAdSwV(true);
            }
        }
    }

    /**
     * Ads.configID can clear Ads flags whose class is missing, so it must run after the flags are
     * set, as initAdInfoData does.
     */
    public void configOnlineValue() {
        Ads.configID();
        Vs.configValue();
    }

    /**
     * Debug dump of all three enums, one "ordinal.name:..." list per section.
     */
    public String getAdSwString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AdsName");
        sb.append("::\n");
        String l = Ads.toAllString();
        sb.append(l);
        sb.append("\n\n");

        sb.append("SwsName");
        sb.append("::\n");
        l = Sws.toAllString();
        sb.append(l);
        sb.append("\n\n");

        sb.append("VsName");
        sb.append("::\n");
        l = Vs.toAllString();
        sb.append(l);
        return sb.toString();
    }

    private AdSwitchUtils() {
    }

    /**
     * Falls back to the application context when act is null, but Mtas.init still receives act as
     * passed.
     */
    public static AdSwitchUtils getInstance(Context act) {
        if (act != null) {
            sAct = act;
        } else {
            sAct = Utils.getApp();
        }
        if (sAdSwitchUtils == null) {
            sAdSwitchUtils = new AdSwitchUtils();
        }
        Mtas.init(act);
        return sAdSwitchUtils;
    }

    /**
     * Lookup chain: the Mtas online value, then, if def > 0 and nothing was found, the string
     * resource def via Gid.getS, then Mtas.getDefValue. It returns null without a context or key.
     * Exceptions are swallowed and v is returned as it stood when they occurred.
     */
    public String getOnlineValue(String key, int def) {
        String v = null;
        if (sAct == null) {
            sAct = Utils.getApp();
        }
        try {
            if ((sAct == null) || isNullStr(key)) {
                return v;
            }
            v = Mtas.getOnlineValue(sAct, key);
            if ((def > 0) && isNullStr(v)) {
                v = Gid.getS(sAct, def);
            }
            if (isNullStr(v)) {
                v = Mtas.getDefValue(key, v);
            }
        } catch (Exception e) {
            System.gc();
            e.printStackTrace();
        }
        return v;
    }

    public String getOnlineValue(String key) {
        return getOnlineValue(key, -1);
    }

    public String getVersionKey() {
        String key = VERSION_HEAD + AppUtils.getVersionName(sAct);
        return key;
    }

    /**
     * A version that already starts with "V_" is kept; "1.2" becomes "V_1.2".
     */
    public String getVersionOnlineValue(String version) {
        String key = version;
        if (!StringUtils.containsIgnoreCaseHead(version, VERSION_HEAD)) {
            key = VERSION_HEAD + key;
        }
        return getOnlineValue(key);
    }

    public String getVersionOnlineValue() {
        return getVersionOnlineValue(AppUtils.getVersionName(sAct));
    }

    public String getVersionSpValue() {
        return Spu.loadV(sAct, getVersionKey());
    }

    /**
     * With Ver_Sp on, the stored value is passed first to StringUtils.getValue and the online
     * value second; otherwise only the online value is used.
     */
    public String getVersionValue() {
        if (Sws.Ver_Sp.flag) {
            String strSp = getVersionSpValue();
            String strVer = getVersionOnlineValue();
            return StringUtils.getValue(strSp, strVer);
        }
        return getVersionOnlineValue();
    }

    /**
     * Debug text of the form "zx:<online>|sp:<stored>".
     */
    public String getVersionValueInfo() {
        String strVer = getVersionOnlineValue();
        String strSp = getVersionSpValue();
        String result = "zx:" + strVer + "|sp:" + strSp;
        return result;
    }

    /**
     * Null or blank values are stored as "". initAdInfo then re-runs so the flags follow the new
     * value.
     */
    public void setVersionSpValue(String value) {
        if (StringUtils.noNullStr(value)) {
            Spu.saveV(sAct, getVersionKey(), value);
        } else {
            Spu.saveV(sAct, getVersionKey(), "");
        }
        initAdInfo();
    }

    public void setChannelValue(String channel, String... strs) {
        if (StringUtils.noNullStr(channel) && (strs != null)) {
            StringBuilder sb = new StringBuilder();
            for (String str : strs) {
                if (!StringUtils.isNullStr(str)) {
                    sb.append(str).append("$$");
                }
            }
            sb.append("##");
            String s = sb.toString();
            s = s.replace("$$##", "##");
            s = channel + "@@" + s;
            s = s.replace("@@##", "##");
            setVersionSpValue(s);
        }
    }

    public void setCurChannelValue(String... strs) {
        String channel = AppUtils.getMetaData(sAct, UMENG_CHANNEL);
        setChannelValue(channel, strs);
    }

    /**
     * Demo run: "gg_id" turns Ads.Gg off while the other providers stay on; Sws.Tab goes on and
     * Boot and Jx go off. It then stores a value for the current channel.
     */
    public static void main2(String[] args) {
        String keyValues = "tab_open$$boot_close$$gg_id$$jx_close";
        Ads.config(keyValues);
        Sws.config(keyValues);
        String l = Ads.toAllString();
        System.out.println(l);
        l = Sws.toAllString();
        System.out.println(l);
        System.out.println("----------");
        Ads.configState(false);
        Sws.configState(true);
        l = Ads.toAllString();
        System.out.println(l);
        l = Sws.toAllString();
        System.out.println(l);
        AdSwitchUtils instance = AdSwitchUtils.getInstance(null);
        instance.setCurChannelValue(Sws.Hf.close(), Sws.Cp.close(), Sws.Kp.open());
    }

    /**
     * True only for strings longer than three characters whose first three characters equal "nin"
     * in any case.
     */
    public boolean isMyBug(String strBug) {
        boolean result = false;

        if (!isNullStr(strBug) && strBug.length() > 3) {
            String see = strBug.substring(0, 3);
            result = StringUtils.containsIgnoreCase(see, "NiN");
        }

        return result;
    }

    /**
     * Sends the report only with a context and a non-blank text, and only when the text passes
     * isMyBug or BaseUtils.IsCj(sAct) holds.
     */
    public void reportBugs(String strBug) {
        if ((sAct != null) && (!isNullStr(strBug))) {
            if (isMyBug(strBug) || BaseUtils.IsCj(sAct)) {
                Mtas.reportError(sAct, strBug);
            }
        }
    }

    /**
     * Going through getInstance also sets the shared context before reporting.
     */
    public static void reportError(Context act, String strBugs) {
        AdSwitchUtils adu = AdSwitchUtils.getInstance(act);
        adu.reportBugs(strBugs);
    }

    /**
     * The gate tests the shared sAct, not act, so events are dropped until getInstance has set it;
     * the event itself goes out with act.
     */
    public static void reportEvent(Context act, String eventId, String eventLabel) {
        if ((sAct != null) && (!isNullStr(eventId))) {
            Mtas.reportEvent(act, eventId, eventLabel);
        }
    }

    /**
     * Uses the enum name as the event id and "<current date>#<IMEI from ACacheUtils>" as the
     * label.
     */
    public static void reportEvent(Context act, SjType event) {
        String strInfo = DateUtils.getCurDate() + "#" + ACacheUtils.getMyIMEI();
        reportEvent(act, event.name(), strInfo);
    }

    public static enum SjType {
        rate_ok, rate_no, app_begin, app_end, update_ok, update_no, mix, other
    }

    /**
     * Does nothing until the privacy policy is accepted. The actual work runs on CrashApp's disk
     * thread, not the caller's.
     */
    public void initAdInfo() {
        if (!AppUtils.hasAgreePrivacyPolicy()) {
            return;
        }
        CrashApp.diskThread(new Runnable() {
            @Override
            public void run() {
                initAdInfoData();
            }
        });
    }

    /**
     * Precedence: a channel or switch value of close, open or debug wins first. Next an empty
     * switch uses the type-0 preset, overridden by crazy mode or by the conservative preset on a
     * safety day. Then an explicit global close or open applies, and last the per-channel key
     * list.
     */
    public void initAdInfoData() {
        if (sAct == null) {
            sAct = Utils.getApp();
        }
        if (sAct == null) {
            return;
        }
        Mtas.updateOnelineConfig(sAct);
        {
            try {
                String chanel = AppUtils.getMetaData(sAct, UMENG_CHANNEL);
                String strSwitch = getVersionValue();
                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "Adss.strSwitch=" + strSwitch + "...");
                }

                if (StringUtils.equalsIgnoreCase(chanel, "close") || StringUtils
                        .equalsIgnoreCase(strSwitch, "close")) {
                    Spu.saveV(sAct, Spu.VSpu.debug.name());
                    configAdSwV(false);
                } else if (StringUtils.equalsIgnoreCase(chanel, "open") || StringUtils
                        .equalsIgnoreCase(strSwitch, "open")) {
                    Spu.saveV(sAct, Spu.VSpu.debug.name());
                    configAdSwV(true);
                } else if (StringUtils.equalsIgnoreCase(chanel, "debug") || StringUtils
                        .equalsIgnoreCase(strSwitch, "debug")) {
                    Spu.saveV(sAct, Spu.VSpu.debug.name());
                    configAdType(2);
                } else if (StringUtils.isNullStr(strSwitch)) {
                    // Type 0 is applied first as the baseline, and the later preset then replaces
                    // flags on top of it.
                    configAdType(0);
                    if (Mtas.isCrazyAd) {
                        configAdType(1);
                    } else if (AppUtils.isSafetyDay(sAct)) {
                        configAdType(2);
                    }
                } else if (StringUtils.containsIgnoreCase(strSwitch, "alls_close") || StringUtils
                        .equalsIgnoreCase(strSwitch, "closes") || StringUtils.equalsIgnoreCase(strSwitch,
                        "close")) {
                    configAdSwV(false);
                } else if (StringUtils.containsIgnoreCase(strSwitch, "alls_open") || StringUtils
                        .equalsIgnoreCase(strSwitch, "opens") || StringUtils.equalsIgnoreCase(strSwitch,
                        "open")) {
                    configAdSwV(true);
                } else {
                    // With switch "c@@hf_close$$kp_open##d@@x##" and channel "c", splitting on
                    // "c@@" gives ["", "hf_close$$kp_open##d@@x##"]. Cutting at "##" leaves
                    // "hf_close$$kp_open". An exact match or "c##" applies the channel name itself
                    // as the key string. A switch that never names this channel closes everything.
                    if (StringUtils.containsIgnoreCase(strSwitch, chanel)) {
                        if (StringUtils.equalsIgnoreCase(strSwitch, chanel) || StringUtils.containsIgnoreCase(strSwitch, chanel + "##")) {
                            configAdSwV(chanel);
                        } else if (StringUtils.containsIgnoreCase(strSwitch, chanel + "@@")) {
                            // split treats the channel text as a regular expression. For a
                            // trailing "c@@", split drops the empty tail, so "$$" is applied,
                            // which lists no keys: "_id" and "_close" keys come on and "_open"
                            // keys go off.
                            String[] strAry = strSwitch.split(chanel + "@@");
                            if (strAry.length <= 1) {
                                strSwitch = "$$";
                            } else {
                                strSwitch = strAry[1];
                                String[] strBool = strSwitch.split("##");
                                strSwitch = strBool[0];
                            }
                            configAdSwV(strSwitch);
                        } else {
                            configAdSwV(false);
                        }
                    } else {
                        configAdSwV(false);
                    }
                }

                // Loads IDs and values after the switches. A stored ads value then overrides
                // everything: when Spu.isSucV accepts it, all flags go on and crazy mode is set,
                // and when Spu.isFailV does, all flags go off.
                configOnlineValue();
                String adsV = Spu.loadV(sAct, Spu.VSpu.ads.name());
                if (Spu.isSucV(adsV)) {
                    configAdSwV(true);
                    Mtas.isCrazyAd = true;
                } else if (Spu.isFailV(adsV)) {
                    configAdSwV(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each constant's key is its lowercase name. Most keys hold no suffix and are off unless
     * listed, but keys such as app_id hold "_id" and are on unless listed. The value comes from
     * online config with a string-resource fallback.
     */
    public static enum Vs {
        //@formatter:off
        rate_text,
        rate_percent,
        notice_text,
        min_points,
        point_text,
        tieba_url,
        dialog_private,
        site_list, kw_list,
        update_url,
        zc_urls,
        um_key, ta_key, xf_key, yk_key, zfb_key, wx_key, qq_key, pay_key, xmb_key, xmb_cache_time,

        nb_web, all_web, iqiyi_web, youku_web,
        gap_days, release_date,version_limit, ver_sp, offline,
        fb_period,
        c1, c2, c3, c4, c5, c6, c7, c8, c9, c10,
        all,
        nb_m3u8, all_m3u8, iqiyi_m3u8, youku_m3u8,
        exit_rate,
        o1, o2, o3, o4, o5, o6, o7, o8, o9, o10,
        open_url,download_url,zfb_url,mta_url,ser_url,data_url,api_url,date_url,weal_url,crazy_url,
        app_email, app_firm, app_name, app_date, agency_key, xmb_app_id, app_id, alipay_app_id, weixin_appid,weixinpay_sys_key,pay_mode,
        kf_tel,kf_qq,kf_wx,kf_email,kf_name,kf_dy,
        update_config,share_config,app_config,vip_config,sys_config,guide_config,
        kp_gap_second,cp_gap_second,hf_gap_second,crazy_gap_second,
        End;
        //@formatter:on

        public String value;
        public boolean flag = false;

        /**
         * Gives "ordinal.name:value". A null value produces ":null", which is removed, so
         * min_points with no value reads "3.min_points".
         */
        @Override
        public String toString() {
            String v = "";
            try {
                v = ordinal() + "." + name() + ":";
                v += value;
                v = v.replace(":null", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }

        public String getKey() {
            return name().toLowerCase();
        }

        /**
         * Resource name that Gid.getID turns into the fallback id used by getOnlineValue.
         */
        public String getResID() {
            return "R.string." + getKey();
        }

        public static String toAllString() {
            String a = Arrays.toString(values());
            return a;
        }

        public static void configState(boolean flag) {
            for (Vs sw : values()) {
                sw.flag = flag;
            }
        }

        public static void config(String keyValue) {
            for (Vs sw : values()) {
                sw.flag = myContains(keyValue, sw.getKey());
            }
        }

        public static void configValue() {
            for (Vs id : values()) {
                id.value = getValueByVs(id);
            }
        }

        /**
         * Returns null for a null constant; otherwise it resolves through getOnlineValue using the
         * constant's resource as the fallback.
         */
        public static String getValueByVs(Vs id) {
            String strID = null;
            if (id != null) {
                if (sAct == null) {
                    sAct = Utils.getApp();
                }
                AdSwitchUtils ds = AdSwitchUtils.getInstance(sAct);
                int resId = Gid.getID(sAct, id.getResID());
                strID = ds.getOnlineValue(id.getKey(), resId);
            }
            return strID;
        }

    }

    /**
     * Constants declared before All use "_close" keys and are on unless listed; from All onward
     * they use "_open" keys and are off unless listed. So ordering relative to All decides a
     * switch's default.
     */
    public static enum Sws {
        Rate, Push, Boot, Kp, Sp, Hf, Cp, Ys, Ys1, Ys2, Ys3, Ys4, Ys5, Jlsp,
        //
        Out, ECp, Mix, Other, Online, Jx, Kw, Wifi, Wps, Video, Agreement, Tbk, Hb, Xsp, Zfb, Wx, Qq, Pay, Launch,
        Ver_Sp, Offline, Gdt2,
        CompleteExit, C1, C2, C3, C4, C5, C6, C7, C8, C9, C10, C11, C12, C13, C14, C15,
        //
        All, Notice, Jfq, Tab, Collect, Update, Myweb, ERate, Exit,O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15,
        //
        Open_url,Download_url,Zfb_url,Zfb_key,Debug,Weal_url,Crazy_url,
        Fb_Period,Cs_whole,
        cj_tel,cj_apps,cj_mac,cj_imei,cj_web,cj_text,cj_grxx,
        End;
        //@formatter:on
        public boolean flag = false;

        /**
         * Kp gives "kp_close" and Tab gives "tab_open".
         */
        public String getKey() {
            String v = null;
            if (ordinal() < All.ordinal()) {
                v = name() + CLOSE_SUFFIX;
            } else {
                v = name() + OPEN_SUFFIX;
            }
            return v.toLowerCase();
        }

        @Override
        public String toString() {
            String v = ordinal() + "." + name() + ":";
            v += flag;
            return v;
        }

        public static String toAllString() {
            String a = Arrays.toString(values());
            return a;
        }

        public static void configState(boolean flag) {
            for (Sws sw : values()) {
                sw.flag = flag;
            }
        }

        public static void config(String keyValue) {
            for (Sws sw : values()) {
                sw.flag = myContains(keyValue, sw.getKey());
            }
        }

        /**
         * The ordinal split makes Rate through C15 true and All through End false.
         */
        public static void configDef() {
            for (Sws sw : values()) {
                sw.flag = sw.ordinal() < All.ordinal();
            }
        }

        /**
         * Builds a key string whatever getKey uses. Tab.close() gives "tab_close", which is not
         * Tab's key, so listing it leaves Tab at its default of off.
         */
        public String close() {
            return name().toLowerCase() + CLOSE_SUFFIX;
        }

        public String open() {
            return name().toLowerCase() + OPEN_SUFFIX;
        }

    }

    /**
     * A provider's flag is true only when neither "<name>_id" nor "<name>_close" appears as a
     * whole word in the switch string.
     */
    public static enum Ads {
        //@formatter:off
        T1, T2, T3, T4, T5,
        Csj, Ks, Jd, Dy, Wb,
        Zf, Qq, Fo, Op, Qh,
        Xm, Vo, Hw, Al, Ym,
        Xf, Wp, Dl, Az, Bd,
        Gg, Du, Fb, Cb, Vg,
        Im, Jz, Dyd, Qm, Kg,
        Mix, Other,
        E1, E2, E3, E4, E5,
        End;
        //@formatter:on
        public String appID;
        public String pn;
        public boolean flag = false;

        /**
         * Gives "ordinal.name:flag/appID/pn", dropping any "/null" segment.
         */
        @Override
        public String toString() {
            String v = "";
            try {
                v = ordinal() + "." + name() + ":";
                v += flag + "/" + appID + "/" + pn;
                v = v.replace("/null", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }

        public String getKey() {
            return (name() + ID_SUFFIX).toLowerCase();
        }

        public String getCloseKey() {
            return (name() + CLOSE_SUFFIX).toLowerCase();
        }

        public String getResID() {
            return "R.string." + getKey();
        }

        public static String toAllString() {
            String a = Arrays.toString(values());
            return a;
        }

        public static void configState(boolean flag) {
            for (Ads as : values()) {
                as.flag = flag;
            }
        }

        public static void config(String keyValue) {
            for (Ads as : values()) {
                as.flag = myContains(keyValue, as.getKey())&&myContains(keyValue, as.getCloseKey());
            }
        }

        /**
         * Each constant gets its appID from getOnlineValue and a class name
         * "com.android.vy.Z<name>". When Fs.findMyClass does not find that class, the flag is
         * forced off and pn cleared, so switches cannot enable that provider.
         */
        public static void configID() {
            if (sAct == null) {
                sAct = Utils.getApp();
            }
            for (Ads id : values()) {
                AdSwitchUtils ds = AdSwitchUtils.getInstance(sAct);
                int resId = Gid.getID(sAct, id.getResID());
                id.appID = ds.getOnlineValue(id.getKey(), resId);
                id.pn = "com.android.vy.Z" + id.name();
                if (!Fs.findMyClass(id.pn)) {
                    id.flag = false;
                    id.pn = null;
                }
            }
        }

        /**
         * Returns null for a blank package; otherwise "<pkg>.Z<name>" for each constant in
         * declaration order.
         */
        public static String[] getPN(String pgkName) {
            String[] pn = null;
            if (StringUtils.noNullStr(pgkName)) {
                pn = new String[values().length];
                for (int i = 0; i < pn.length; i++) {
                    pn[i] = pgkName + ".Z" + Ads.values()[i].name();
                }
            }
            return pn;
        }

        /**
         * Returns the first constant, in declaration order, whose pn contains pName in any case,
         * or null when none does or pName is blank.
         */
        public static Ads getAds(String pName) {
            Ads p = null;
            if (!isNullStr(pName)) {
                for (Ads as : values()) {
                    if (StringUtils.containsIgnoreCase(as.pn, pName)) {
                        p = as;
                        break;
                    }
                }
            }
            return p;
        }

        public String close() {
            return name().toLowerCase() + CLOSE_SUFFIX;
        }

        public String open() {
            return name().toLowerCase() + OPEN_SUFFIX;
        }

    }

}
