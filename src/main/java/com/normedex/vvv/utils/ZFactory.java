/*
 * Loads ad-provider implementations by reflection and picks which one to use. init fills
 * sAbVVVAry, keyed by class name, from the names Ads.getPN(sPN) returns, keeping only objects that
 * are AbVVV. getMyVVV() returns the cached current implementation or the first enabled, loaded Ads
 * in ordinal order, configured with its app ID and a fallback in res that getReserveInfo finds by
 * walking the other enabled providers in circular order. The getMyVVV methods never return null:
 * when nothing fits they return a new DefAbVVV.
 */
package com.normedex.vvv.utils;

import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.utils.Fs;
import com.normedex.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ZFactory {
    private static final String TAG = "ZFactory";

    public static final String sPN = "com.android.vy";
    public static final String sZz = "android.app.ui.TransferUI";
    public static final String sSp = "com.android.vy.SplashUI";

    private static String[] sAdName = AdSwitchUtils.Ads.getPN(sPN);
    private static ZzAdUtils.AbVVV sCurAbVVV = null;
    public static Map<String, ZzAdUtils.AbVVV> sAbVVVAry = null;

    public static void init() {
        // Rebuilds only when the map is null or empty, so if no class loads the reflection is
        // retried on every call; names that are blank, fail to load or are not AbVVV are skipped.
        if (sAbVVVAry == null || sAbVVVAry.isEmpty()){
            sAbVVVAry = new HashMap<>();

            for (String name : sAdName) {
                if (AdSwitchUtils.isNullStr(name)) {
                    continue;
                }
                Object obj = Fs.getObjectByClassName(name);
                if(obj == null || !(obj instanceof ZzAdUtils.AbVVV)){
                    continue;
                }
                sAbVVVAry.put(name, (ZzAdUtils.AbVVV) obj);
            }
        }
    }

    public static ZzAdUtils.AbVVV configVVV(ZzAdUtils.AbVVV base, AdSwitchUtils.Ads provider) {
        // The two-argument form also fills the fallback chain, since getSuper is true.
        return configVVV(base, provider, true);
    }

    public static ZzAdUtils.AbVVV configVVV(ZzAdUtils.AbVVV base, AdSwitchUtils.Ads ads, boolean getSuper) {
        // Mutates and returns the same instance held in sAbVVVAry. An empty ads.appID makes it
        // take the appID of the Ads matching base's superclass name; a failed lookup is printed
        // and leaves appID unchanged.
        if (base != null) {
            if (StringUtils.isNullStr(ads.appID)) {
                try {
                    AdSwitchUtils.Ads adSource = AdSwitchUtils.Ads.getAds(base.getClass().getSuperclass().getName());
                    if (adSource != null) {
                        base.appID = adSource.appID;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                base.appID = ads.appID;
            }
            if (getSuper) {
                base.res = getReserveInfo(ads);
            }
        }
        return base;
    }

    //尽可能取reserveInfo 下一个underlying实现
    public static ZzAdUtils.AbVVV getReserveInfo(AdSwitchUtils.Ads source) {
        // Walks the Ads after source in circular order, skipping source itself: with 5 values and
        // source ordinal 3 it tries ordinals 4, 0, 1, 2. Only entries with a non-blank pn and flag
        // set are tried, and the first non-default one wins. With fewer than two loaded
        // implementations it returns DefAbVVV at once; with no candidate tried it returns null,
        // and if every tried one is default it returns the last DefAbVVV.
        ZzAdUtils.AbVVV res = null;
        if (sAbVVVAry == null || sAbVVVAry.size() < 2) {
            res = new ZzAdUtils.DefAbVVV();
        } else {
            try {
                AdSwitchUtils.Ads[] values = AdSwitchUtils.Ads.values();
                //跨越后尝试
                int base = source.ordinal();
                int len = values.length;
                for (int i = base + 1; i < base + len; i++) {
                    AdSwitchUtils.Ads s = values[i % len];
                    if (!AdSwitchUtils.isNullStr(s.pn) && s.flag) {
                        res = getMyVVV(s);
                        if (res != null && !(res instanceof ZzAdUtils.DefAbVVV)) {
                            return res;
                        }
                    }
                }

            } catch (Exception e) {
                LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
                e.printStackTrace();
            }
        }
        return res;
    }

    public static ZzAdUtils.AbVVV getMyVVV(AdSwitchUtils.Ads provider) {
        // Defaults getSuper to false; getReserveInfo relies on this so building a fallback does
        // not itself build another fallback.
        return getMyVVV(provider, false);
    }
    public static ZzAdUtils.AbVVV getMyVVV(AdSwitchUtils.Ads ads, boolean getSuper) {
        ZzAdUtils.AbVVV base = null;
        // init ensures sAbVVVAry is non-null before the lookup.
        init();

        try {
            base = sAbVVVAry.get(ads.pn);
            base = configVVV(base, ads, getSuper);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }

        return base == null ? new ZzAdUtils.DefAbVVV() : base;
    }

    //优先返回当前实现，否则取第一个启用的实现
    public static ZzAdUtils.AbVVV getMyVVV() {

        // Only a real implementation is cached; when none is found sCurAbVVV stays null and the
        // search repeats on the next call.
        if (null != sCurAbVVV && !(sCurAbVVV instanceof ZzAdUtils.DefAbVVV)) {
            return sCurAbVVV;
        }

        ZzAdUtils.AbVVV base = null;
        init();

        for (AdSwitchUtils.Ads s : AdSwitchUtils.Ads.values()) {
            try {
                base = sAbVVVAry.get(s.pn);
                if (s.flag && base != null) {
                    // Uses the two-argument configVVV, so the chosen implementation also gets its
                    // fallback in res.
                    base = configVVV(base, s);
                    sCurAbVVV = base;
                    break;
                }
            } catch (Exception e) {
                LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
                e.printStackTrace();
            }
        }

        return sCurAbVVV == null ? new ZzAdUtils.DefAbVVV() : sCurAbVVV;
    }
}
