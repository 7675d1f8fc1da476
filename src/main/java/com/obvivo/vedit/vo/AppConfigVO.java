/*
 * Holds application settings such as prices, tips, contact fields, links and feature switches, and
 * exposes them through bean accessors. Three switch getters do not return their stored field
 * directly: each ANDs it with one of the AdSwitchUtils.Sws flags. The Douyin and Weixin getters
 * also require the raw paySwitch field. getAppConfigByVIP builds an instance from two sources: it
 * prefers the app config carried in ViPConfigVO and falls back to the object cached under this
 * class's simple name.
 */
package com.obvivo.vedit.vo;

import android.support.annotation.Keep;

import com.normedex.sdk.nb.utils.NbDataUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.evtatro.sdk.payment.vo.ViPConfigVO;

import java.io.Serializable;

@Keep
public class AppConfigVO implements Serializable {
    private String project;
    private boolean paySwitch;
    /**
     * Field initializers give qq, the three prices and trial_count starting values that hold until
     * their setters replace them.
     */
    private String qq="100000001";
    private String weixin;
    private double vip1_price=9.6;
    private double vip2_price=12.6;
    private double vip3_price=21.6;
    private String vip1_tips;
    private String vip2_tips;
    private String vip3_tips;
    private String guider_url;
    private String vip_ziliao_url;
    private int trial_count=3;//试用次数

    /**
     * These are the raw stored switch values; read them through the is-getters, which gate them
     * further.
     */
    private boolean weixinSwitch;
    private boolean douyinSwitch;
    private String douyinPath;
    private String douyinPaths;
    private String douyin_tips;

    private String sound_head_url;

    public AppConfigVO() {
    }



    @Override
    public String toString() {
        // Prints the raw switch fields, so for example paySwitch=true can appear here while
        // isPaySwitch() returns false.
        return "AppConfigVO{" +
                "project='" + project + '\'' +
                ", paySwitch=" + paySwitch +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", vip1_price=" + vip1_price +
                ", vip2_price=" + vip2_price +
                ", vip3_price=" + vip3_price +
                ", vip1_tips='" + vip1_tips + '\'' +
                ", vip2_tips='" + vip2_tips + '\'' +
                ", vip3_tips='" + vip3_tips + '\'' +
                ", guider_url='" + guider_url + '\'' +
                ", vip_ziliao_url='" + vip_ziliao_url + '\'' +
                ", trial_count=" + trial_count +
                ", weixinSwitch=" + weixinSwitch +
                ", douyinSwitch=" + douyinSwitch +
                ", douyinPath='" + douyinPath + '\'' +
                ", douyinPaths='" + douyinPaths + '\'' +
                ", sound_head_url='" + sound_head_url + '\'' +
                '}';
    }

    /**
     * 只有付费开关、抖音开关和本地开关C3都打开时才有效
     */
    public boolean isDouyinSwitch() {
        // Uses the field paySwitch, not isPaySwitch(), so the C1 flag plays no part here. For
        // example, paySwitch and douyinSwitch both true with C3 false gives false.
        return this.paySwitch&&this.douyinSwitch&&AdSwitchUtils.Sws.C3.flag;
    }

    public void setDouyinSwitch(boolean douyinSwitch) {
        // Stores only the raw value; a later isDouyinSwitch() can still return false.
        this.douyinSwitch = douyinSwitch;
    }

    /**
     * 只有付费开关、微信开关和本地开关C2都打开时才有效
     */
    public boolean isWeixinSwitch() {
        // Has the same shape as isDouyinSwitch, using weixinSwitch and the C2 flag; all three
        // values must be true.
        return this.paySwitch&&this.weixinSwitch&&AdSwitchUtils.Sws.C2.flag;
    }

    public void setWeixinSwitch(boolean weixinSwitch) {
        this.weixinSwitch = weixinSwitch;
    }

    public String getDouyinPath() {
        return douyinPath;
    }

    public void setDouyinPath(String douyinPath) {
        this.douyinPath = douyinPath;
    }

    public String getVip_ziliao_url() {
        return vip_ziliao_url;
    }

    public void setVip_ziliao_url(String vip_ziliao_url) {
        this.vip_ziliao_url = vip_ziliao_url;
    }
    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getTrial_count() {
        return trial_count;
    }

    public void setTrial_count(int trial_count) {
        this.trial_count = trial_count;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }


    public String getVip1_tips() {
        return vip1_tips;
    }

    public void setVip1_tips(String vip1_tips) {
        this.vip1_tips = vip1_tips;
    }

    public String getVip2_tips() {
        return vip2_tips;
    }

    public void setVip2_tips(String vip2_tips) {
        this.vip2_tips = vip2_tips;
    }

    public String getVip3_tips() {
        return vip3_tips;
    }

    public void setVip3_tips(String vip3_tips) {
        this.vip3_tips = vip3_tips;
    }

    public boolean isPaySwitch() {
        // True only when the stored field and the C1 flag are both true; setPaySwitch(true) alone
        // does not make this return true.
        return this.paySwitch&&AdSwitchUtils.Sws.C1.flag;
    }

    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    public double getVip1_price() {
        return vip1_price;
    }

    public void setVip1_price(double vip1_price) {
        this.vip1_price = vip1_price;
    }

    public double getVip2_price() {
        return vip2_price;
    }

    public void setVip2_price(double vip2_price) {
        this.vip2_price = vip2_price;
    }

    public double getVip3_price() {
        return vip3_price;
    }

    public void setVip3_price(double vip3_price) {
        this.vip3_price = vip3_price;
    }

    public String getDouyinPaths() {
        return douyinPaths;
    }

    public void setDouyinPaths(String douyinPaths) {
        this.douyinPaths = douyinPaths;
    }


    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getSound_head_url() {
        return sound_head_url;
    }

    public void setSound_head_url(String sound_head_url) {
        this.sound_head_url = sound_head_url;
    }

    public String getDouyin_tips() {
        return douyin_tips;
    }

    public void setDouyin_tips(String douyin_tips) {
        this.douyin_tips = douyin_tips;
    }



    /**
     * 优先取VIP配置中的应用配置，取不到时用缓存中的配置
     * @return
     */
    public static AppConfigVO getAppConfigByVIP(){
        // The cached object is read first and is kept as the result unless the VIP config yields a
        // replacement.
        AppConfigVO configVO = (AppConfigVO) ACacheUtils.getCacheObject(AppConfigVO.class.getSimpleName());
        try {
            ViPConfigVO vip = ViPConfigVO.getAllViPConfig();
            if (vip != null){
                // Converts the app config held in the VIP config to this type; a null result
                // leaves the cached value in place rather than overwriting it.
                AppConfigVO vipVO = NbDataUtils.getMyType(vip.getAppConfig(),AppConfigVO.class);
                if (vipVO != null){
                    configVO = vipVO;
                }
            }
        } catch (Exception e){
            // Any exception from fetching or converting the VIP config is logged and swallowed,
            // leaving the cached value as the result.
            e.printStackTrace();
        }
        // Callers get the cached object unchanged whenever the VIP path yields nothing.
        return configVO;
    }

}
