package com.evtatro.sdk.payment.vo;

import java.io.Serializable;

/**
 * 支付结果对话框的内容
 */
public class PayDlgVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int logo_id;
    private String title;
    private String content;
    private String ok;
    private String cancel;
    private String neutral;
    private boolean isCancel = true;

    public PayDlgVO(String title, String content, String ok) {
        this.title = title;
        this.content = content;
        this.ok = ok;
    }

    public int getLogo_id() {
        return logo_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getOk() {
        return ok;
    }

    public String getCancel() {
        return cancel;
    }

    public String getNeutral() {
        return neutral;
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * 是否可以返回关闭
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
}
