/*
 * Routes ad requests for an Activity to the shared implementation from ZFactory.getMyVVV() and
 * decides, per placement type, whether a banner, interstitial or exit ad is shown. openVVV is the
 * gate. It skips activity classes registered through addActivity and stops when the privacy policy
 * is not agreed or push ads are closed. It then checks the AdSwitchUtils switch for the type, plus
 * a random roll for some types. AbVVV is the template: its public methods check network and
 * switches, and its private agents call the abstract hooks and hand off to the fallback in res
 * when a hook throws.
 */
package com.normedex.vvv.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.NetworkUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** 广告工具类 */
public class ZzAdUtils {

    ///////////////////////////////////////////////////////////////////////////
    // Log
    ///////////////////////////////////////////////////////////////////////////
    private static final String TAG = "ZzAdUtils";

    /** 底部横幅广告 */
    public static void addBannerAd(Activity act) {
        ZFactory.getMyVVV().addBannerAd(act);
    }

    /** 插屏广告 */
    public static void openCpAd(Activity act) {
        ZFactory.getMyVVV().openCpAd(act);
    }

    /** 退出广告 */
    public static int openExitAd(Activity act) {
        return ZFactory.getMyVVV().openExitAd(act);
    }

    /** 关闭推送广告 */
    public static void closePushAd(Activity act) {
        // Re-running addBannerAd after storing the flag clears the bottom container and then hides
        // or refills it according to the current state.
        Spu.saveV(act, Spu.VSpu.close_push_ad.name(), "suc");
        // 主界面底部广告要删除
        ZFactory.getMyVVV().addBannerAd(act);
    }

    /** 开启推送广告 */
    public static void openPushAd(Activity act) {
        Spu.saveV(act, Spu.VSpu.close_push_ad.name(), "no");

        // 主界面底部广告要上架
        ZFactory.getMyVVV().addBannerAd(act);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 防止循环产生广告（相同页面在mActMap中）
    ///////////////////////////////////////////////////////////////////////////
    private static Map<String, Activity> sActMap;

    /**
     * Entries are keyed by class name with a null value, so every instance of the same Activity
     * class counts once and repeated calls just overwrite. The map is created lazily on the first
     * call.
     */
    public static void addActivity(Activity act) {
        if (sActMap == null) {
            sActMap = new HashMap<>();
        }
        if (act != null) {
            sActMap.put(act.getClass().getName(), null);
        }
    }

    /**
     * Returns false for a null act and before any addActivity call has created the map.
     */
    public static boolean hasActivity(Activity act) {
        if (act != null && sActMap != null && sActMap.containsKey(act.getClass().getName())) {
            return true;
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 按概率播广告
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isRandom() {
        // getProb(180) is true for 180 of the 999 possible draws (0..179), about 18%. When
        // Mtas.isCrazyAd is set, the result is always true.
        boolean res = getProb(180) || Mtas.isCrazyAd;
        return res;
    }

    /** 0~998随机数小于prob时返回true */
    public static boolean getProb(int prob) {
        // nextInt(999) yields 0..998, so prob 0 is never true, prob 999 or more is always true,
        // and a negative prob is never true.
        Random rand = new Random();
        int r = rand.nextInt(999);
        if (r < prob) {
            return true;
        } else {
            return false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 各页面广告情况
    ///////////////////////////////////////////////////////////////////////////

    public enum VType {
        /**
         * Each constant selects one branch of openVVV. Only out and mix can return an exit-ad
         * result; the others end with -1.
         */
        hf,                 //PAGE 底部横幅
        cp,                 //PAGE 插屏
        boot_tab,           //PAGE 主界面首页tab
        boot,               //PAGE 主界面
        tab,                //PAGE 主界面非首页tab
        out,                //PAGE 出口打开广告的地方
        mix,                //PAGE 全都做
        other;              //PAGE 其他地方
    }

    /** 按广告位类型打开广告，返回退出广告的结果，默认-1 */
    public static int openVVV(Activity act, VType tp) {
        // The gates run in order: registered activity class, privacy agreement, closed push ads.
        // Each returns -1 without showing anything.
        if (hasActivity(act)) {
            return -1;
        }

        // 协议都没同意不播广告
        if (!AppUtils.hasAgreePrivacyPolicy()) {
            return -1;
        }
        // 关闭推送广告，不播广告
        if (AppUtils.isClosePushAd()) {
            return -1;
        }

        if (tp == VType.hf) {
            // 底部横幅广告
            ZzAdUtils.addBannerAd(act);
        } else if (tp == VType.cp) {
            // 插屏弹窗广告
            if (AdSwitchUtils.Sws.Cp.flag) {
                ZzAdUtils.openCpAd(act);
            }

        } else if (tp == VType.boot_tab) {

            // 主界面
            if ((BaseUtils.isMainUI(act) && AdSwitchUtils.Sws.Boot.flag)

                    // 非首页
                    || (!BaseUtils.isLaunchUI(act) && !BaseUtils.isNoCpUI(act) && AdSwitchUtils.Sws.Tab.flag && ZzAdUtils.isRandom())) {

                // For boot_tab, the main screen shows an interstitial whenever the Boot switch is
                // on. Other screens must not be the launch screen or a no-interstitial screen,
                // must have the Tab switch on, and must pass the isRandom roll.
                ZzAdUtils.openCpAd(act);
            }

        } else if (tp == VType.boot) {

            if (BaseUtils.isMainUI(act) && AdSwitchUtils.Sws.Boot.flag) {

                ZzAdUtils.openCpAd(act);
            }

        } else if (tp == VType.tab) {

            if (AdSwitchUtils.Sws.Tab.flag && ZzAdUtils.isRandom()) {
                ZzAdUtils.openCpAd(act);
            }

        } else if (tp == VType.out) {

            if (AdSwitchUtils.Sws.Out.flag) {
                return ZzAdUtils.openExitAd(act);
            }

        } else if (tp == VType.mix) {

            if (AdSwitchUtils.Sws.Mix.flag) {
                // 底部横幅广告
                ZzAdUtils.addBannerAd(act);
                // 插屏弹窗广告
                ZzAdUtils.openCpAd(act);
                // mix requests a banner, an interstitial and then the exit ad, and returns the
                // exit ad's result.
                return ZzAdUtils.openExitAd(act);
            }

        } else if (tp == VType.other) {

            if (AdSwitchUtils.Sws.Other.flag) {
                // 插屏弹窗广告
                ZzAdUtils.openCpAd(act);
            }
        }
        return -1;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ad接口
    ///////////////////////////////////////////////////////////////////////////

    public abstract static class AbVVV {
        /**
         * Passed to the hooks as subAdUnitId; when it is empty the agents skip the hook and the
         * fallback entirely.
         */
        protected String appID;
        /** 当前实现出错时的备用实现 */
        protected AbVVV res;

        /** 底部横幅广告 */
        protected abstract void addBarBn(Activity act, ViewGroup llMainV, String subAdUnitId) throws Exception;

        /** 插屏广告 */
        protected abstract void showCPAd(Activity act, String subAdUnitId) throws Exception;

        @Override
        public String toString() {
            // Produces "Impl/FallbackImpl#Superclass"; if the helpers throw, the default text is
            // returned instead.
            String res = "AbVVV.toString";
            try {
                res = StringUtils.getObjectSimpleName(this) + "/" + StringUtils.getObjectSimpleName(this.res);
                res += "#" + this.getClass().getSuperclass().getSimpleName();
            } catch (Exception e) {
                LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
                e.printStackTrace();
            }
            return res;
        }

        /** 底部横幅广告 */
        public void addBannerAd(Activity act) {
            if (act == null) {
                return;
            }
            // Containers are tried in order llMainV, llSubVV, llMain, and the first one found is
            // used. The found view must be a LinearLayout or the cast throws ClassCastException.
            LinearLayout llMainV = (LinearLayout) act.findViewById(R.id.llMainV);
            if (llMainV == null) {
                llMainV = (LinearLayout) act.findViewById(R.id.llSubVV);
                if (llMainV == null) {
                    llMainV = (LinearLayout) act.findViewById(R.id.llMain);
                }
            }
            if (llMainV != null) {
                // Clearing first means a repeated call never stacks banners; the container is then
                // either shown and refilled or hidden.
                llMainV.removeAllViews();

                if (!AppUtils.isClosePushAd() && NetworkUtils.isNetworkAvailable(act) && AdSwitchUtils.Sws.Hf.flag) {
                    llMainV.setVisibility(View.VISIBLE);
                    addBarBnAgent(act, llMainV, appID);
                } else {
                    llMainV.setVisibility(View.GONE);
                }
            }
        }

        /** 插屏广告 */
        public void openCpAd(Activity act) {
            if (act == null) {
                return;
            }

            if (!AppUtils.isClosePushAd() && NetworkUtils.isNetworkAvailable(act) && AdSwitchUtils.Sws.Cp.flag) {
                showCPAdAgent(act, appID);
            }
        }

        /** 退出广告 */
        public int openExitAd(Activity act) {
            if (act == null) {
                return -1;
            }

            // The exit ad also needs the Cp switch. ECp picks a dedicated exit ad, the only path
            // that can return something other than -1; otherwise an interstitial is shown.
            if (!AppUtils.isClosePushAd() && NetworkUtils.isNetworkAvailable(act) && AdSwitchUtils.Sws.Cp.flag) {
                if (AdSwitchUtils.Sws.ECp.flag) {
                    return showExitAdAgent(act, appID);
                } else {
                    showCPAdAgent(act, appID);
                }
            }
            return -1;
        }

        /**
         * When a hook throws, the fallback's public method runs with its own checks, container
         * lookup and appID. Its own res continues the chain.
         */
        private void addBarBnAgent(Activity act, ViewGroup llMainV, String subAdUnitId) {
            if (act != null && llMainV != null && !TextUtils.isEmpty(subAdUnitId)) {
                try {
                    addBarBn(act, llMainV, subAdUnitId);
                } catch (Exception e) {
                    if (res != null) {
                        res.addBannerAd(act);
                    }
                }
            }
        }

        private void showCPAdAgent(Activity act, String subAdUnitId) {
            if (act != null && !TextUtils.isEmpty(subAdUnitId)) {
                try {
                    showCPAd(act, subAdUnitId);
                } catch (Exception e) {
                    if (res != null) {
                        res.openCpAd(act);
                    }
                }
            }
        }

        private int showExitAdAgent(Activity act, String subAdUnitId) {
            if (act != null && !TextUtils.isEmpty(subAdUnitId)) {
                try {
                    return showExitAd(act, subAdUnitId);
                } catch (Exception e) {
                    // The fallback's result is discarded and -1 is returned.
                    if (res != null) {
                        res.openExitAd(act);
                    }
                }
            }
            return -1;
        }

        /** 退出广告，默认以插屏广告代替 */
        protected int showExitAd(Activity act, String subAdUnitId) throws Exception {
            // Implementations that do not override this show an interstitial and report -1.
            showCPAd(act, subAdUnitId);
            return -1;
        }
    }

    /** 空实现 */
    public static class DefAbVVV extends AbVVV {

        /**
         * Both hooks do nothing and never throw, so a fallback set on this class is never reached.
         */
        @Override
        protected void addBarBn(Activity act, ViewGroup llMainV, String subAdUnitId) throws Exception {

        }

        @Override
        protected void showCPAd(Activity act, String subAdUnitId) throws Exception {

        }
    }
}
