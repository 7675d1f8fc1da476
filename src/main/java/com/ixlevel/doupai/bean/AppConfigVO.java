/*
 * Holds the app's configuration as a Serializable bean: support QQ and WeChat IDs, guide,
 * agreement and material URLs, a trial count, per-app cache clearing switches, tip texts and
 * Douyin cache paths. AboutFragment reads it through LocalCache.getAppConfigVO. Most accessors
 * simply store and return fields. However, isClearSwitchQQ, isClearSwitchTaobao, isDouyinSwitch
 * and isWeixinSwitch return true only when the stored switch and the matching AdSwitchUtils.Sws
 * flag are both set. isPaySwitch answers from OrderBeanV2.hasPay() rather than from this object.
 */
package com.ixlevel.doupai.bean;

import com.normedex.vvv.utils.AdSwitchUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.Serializable;

public class AppConfigVO implements Serializable {
    /**
     * Starts with this QQ until setQq replaces it; AboutFragment copies the config value to the
     * clipboard when the QQ row is tapped.
     */
    private String qq = "100000001";
    private String weixin;
    //操作指南
    private String guider_url;
    //购买协议
    private String buy_agreement_url;
    //购买包含的资料
    private String vip_ziliao_url;
    //试用次数
    private int trial_count = 3;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    public String getBuy_agreement_url() {
        return buy_agreement_url;
    }

    public void setBuy_agreement_url(String buy_agreement_url) {
        this.buy_agreement_url = buy_agreement_url;
    }

    public String getVip_ziliao_url() {
        return vip_ziliao_url;
    }

    public void setVip_ziliao_url(String vip_ziliao_url) {
        this.vip_ziliao_url = vip_ziliao_url;
    }

    public int getTrial_count() {
        return trial_count;
    }

    public void setTrial_count(int trial_count) {
        this.trial_count = trial_count;
    }

    /**
     * The Douyin and WeChat switches are returned raw by isClearSwitchDouyin and
     * isClearSwitchWechat, and gated by AdSwitchUtils flags in isDouyinSwitch and isWeixinSwitch.
     */
    private boolean clearSwitchDouyin;
    private boolean clearSwitchWechat;
    private boolean clearSwitchQQ;
    private boolean clearSwitchTaobao;


    public boolean isClearSwitchDouyin() {
        return clearSwitchDouyin;
    }

    public void setClearSwitchDouyin(boolean clearSwitchDouyin) {
        this.clearSwitchDouyin = clearSwitchDouyin;
    }

    public boolean isClearSwitchWechat() {
        return clearSwitchWechat;
    }

    public void setClearSwitchWechat(boolean clearSwitchWechat) {
        this.clearSwitchWechat = clearSwitchWechat;
    }

    public boolean isClearSwitchQQ() {
        // Both must hold: a stored true with C4.flag false still returns false.
        return clearSwitchQQ && AdSwitchUtils.Sws.C4.flag;
    }

    public void setClearSwitchQQ(boolean clearSwitchQQ) {
        this.clearSwitchQQ = clearSwitchQQ;
    }

    public boolean isClearSwitchTaobao() {
        return clearSwitchTaobao && AdSwitchUtils.Sws.C5.flag;
    }

    public void setClearSwitchTaobao(boolean clearSwitchTaobao) {
        this.clearSwitchTaobao = clearSwitchTaobao;
    }

    /**
     * Default tip texts, kept until the matching setter replaces them.
     */
    private String tipDouyin = "这里会展示您最近看过的抖音视频缓存（无水印）";
    private String tipWechat = "微信的视频缓存";
    private String tipQQ = "QQ的视频缓存";
    private String tipTaobao = "淘宝的视频缓存";

    public String getTipDouyin() {
        return tipDouyin;
    }

    public void setTipDouyin(String tipDouyin) {
        this.tipDouyin = tipDouyin;
    }

    public String getTipWechat() {
        return tipWechat;
    }

    public void setTipWechat(String tipWechat) {
        this.tipWechat = tipWechat;
    }

    public String getTipQQ() {
        return tipQQ;
    }

    public void setTipQQ(String tipQQ) {
        this.tipQQ = tipQQ;
    }

    public String getTipTaobao() {
        return tipTaobao;
    }

    public void setTipTaobao(String tipTaobao) {
        this.tipTaobao = tipTaobao;
    }

    /**
     * Default Douyin cache directories, given as paths beginning at /Android/data; the getter and
     * setter hand the array over by reference without copying it.
     */
    private String[] douyinPaths = new String[]{
            "/Android/data/com.ss.android.ugc.aweme/cache/cache",
            "/Android/data/com.ss.android.ugc.aweme/cache/cachev2",
    };


    public String[] getDouyinPaths() {
        return douyinPaths;
    }

    public void setDouyinPaths(String[] douyinPaths) {
        this.douyinPaths = douyinPaths;
    }

    public boolean isDouyinSwitch() {
        // Gated counterpart of isClearSwitchDouyin: false whenever C3.flag is false, whatever the
        // stored switch says.
        return clearSwitchDouyin && AdSwitchUtils.Sws.C3.flag;
    }
    public boolean isWeixinSwitch() {
        return clearSwitchWechat && AdSwitchUtils.Sws.C2.flag;
    }

    public boolean isPaySwitch() {
        // Re-evaluated on every call from the payment state, not from the paySwitch field.
        return OrderBeanV2.hasPay();
    }



    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    private boolean paySwitch;
}
