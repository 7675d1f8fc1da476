/*
 * Holds one template's listing data as plain strings plus an int VIP flag, with a getter and
 * setter per field and a VIP check that reads that flag. Every value, make_count included, is
 * stored as text exactly as set, and nothing here parses, checks or defaults it, so unset strings
 * stay null and vip stays 0. The class is Serializable so a whole bean can be passed between
 * components, and toString prints every field for logging.
 */
package com.valsavia.xmb_ae.bean;

import java.io.Serializable;

public class AEBean implements Serializable {
    String template_name;
    String template_cover;
    String template_demo_video;
    String template_des;
    String template_author_name;
    String template_author_avatar;
    String template_zip;
    String make_count;
    String pay_mode;
    /**
     * Stored as an int and compared only to 1 by isVipTemplate, so 0, 2 or any negative value all
     * count as non-VIP.
     */
    int vip;

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getTemplate_cover() {
        return template_cover;
    }

    public void setTemplate_cover(String template_cover) {
        this.template_cover = template_cover;
    }

    public String getTemplate_demo_video() {
        return template_demo_video;
    }

    public void setTemplate_demo_video(String template_demo_video) {
        this.template_demo_video = template_demo_video;
    }

    public String getTemplate_des() {
        return template_des;
    }

    public void setTemplate_des(String template_des) {
        this.template_des = template_des;
    }

    public String getTemplate_author_name() {
        return template_author_name;
    }

    public void setTemplate_author_name(String template_author_name) {
        this.template_author_name = template_author_name;
    }

    public String getTemplate_author_avatar() {
        return template_author_avatar;
    }

    public void setTemplate_author_avatar(String template_author_avatar) {
        this.template_author_avatar = template_author_avatar;
    }

    public String getTemplate_zip() {
        return template_zip;
    }

    public void setTemplate_zip(String template_zip) {
        this.template_zip = template_zip;
    }

    public String getMake_count() {
        return make_count;
    }

    public void setMake_count(String make_count) {
        this.make_count = make_count;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * 是否是VIP模板（vip为1时是VIP模板）
     */
    public boolean isVipTemplate() {
        // A bean whose vip was never set holds the int default 0, so it reads as a non-VIP
        // template.
        return vip == 1;
    }

    @Override
    public String toString() {
        // Wraps vip in quotes like the string fields even though it is an int, so vip 1 prints as
        // vip='1'.
        return "AEBean{" +
                "template_name='" + template_name + '\'' +
                ", template_cover='" + template_cover + '\'' +
                ", template_demo_video='" + template_demo_video + '\'' +
                ", template_des='" + template_des + '\'' +
                ", template_author_name='" + template_author_name + '\'' +
                ", template_author_avatar='" + template_author_avatar + '\'' +
                ", template_zip='" + template_zip + '\'' +
                ", make_count='" + make_count + '\'' +
                ", pay_mode='" + pay_mode + '\'' +
                ", vip='" + vip + '\'' +
                '}';
    }
}
