package com.normedex.sdk.ui.vo;

import android.app.ui.FeedbackUI;

import java.io.Serializable;
import java.util.List;

/**
 * 一条反馈消息：type 为 FeedbackUI.SenderType 的名字
 */
public class FeedBackBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String content;
    private String type = FeedbackUI.SenderType.user.name();
    private String create_time;

    public FeedBackBean(String content) {
        this.content = content;
    }

    public int getID() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public static int getMaxID(List<FeedBackBean> list) {
        FeedBackBean max = getMaxFB(list);
        return max == null ? 0 : max.getID();
    }

    public static FeedBackBean getMaxFB(List<FeedBackBean> list) {
        FeedBackBean max = null;
        if (list != null) {
            for (FeedBackBean bean : list) {
                if (bean != null && (max == null || bean.getID() > max.getID())) {
                    max = bean;
                }
            }
        }
        return max;
    }

    @Override
    public String toString() {
        return "FeedBackBean{id=" + id + ", type=" + type + ", content=" + content + "}";
    }
}
