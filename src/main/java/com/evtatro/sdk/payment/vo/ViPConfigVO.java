package com.evtatro.sdk.payment.vo;

import com.normedex.sdk.utils.ACacheUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 会员配置：支付开关、会员套餐、公告和购买协议
 */
public class ViPConfigVO implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String CACHE_KEY = "ViPConfigVO";

    private boolean pay_switch;
    private boolean notice_switch;
    private String notice_contents;
    private String announcements;
    private String buy_agreement_url;
    private int def_vip_index;
    private List<ViPItem> vips;

    public static class ViPItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String description;
        private String zfb_remark;
        private double old_price;
        private double cur_price;
        private int vip_days;
        private String user_contact;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getZfbRemark() {
            return zfb_remark;
        }

        public double getOldPrice() {
            return old_price;
        }

        public double getCurPirce() {
            return cur_price;
        }

        public int getVipDays() {
            return vip_days;
        }

        public String getUserContact() {
            return user_contact;
        }

        public void setUserContact(String userContact) {
            this.user_contact = userContact;
        }
    }

    /**
     * 服务器最近一次给出的会员配置
     */
    public static ViPConfigVO getRawViPConfig() {
        Object o = ACacheUtils.getAppFileCacheObject(CACHE_KEY);
        return o instanceof ViPConfigVO ? (ViPConfigVO) o : null;
    }

    public static ViPConfigVO getAllViPConfig() {
        return getRawViPConfig();
    }

    public static void setViPConfig(ViPConfigVO vo) {
        ACacheUtils.setAppFileCacheObject(CACHE_KEY, vo);
    }

    public boolean isPaySwitch() {
        return pay_switch;
    }

    public boolean isNoticeSwitch() {
        return notice_switch;
    }

    public String getNoticeContents() {
        return notice_contents;
    }

    public String getAnnouncements() {
        return announcements;
    }

    public String getBuy_agreement_url() {
        return buy_agreement_url;
    }

    public int getDef_vip_index() {
        return def_vip_index;
    }

    public List<ViPItem> getVips() {
        return vips;
    }
}
