package com.evtatro.sdk.payment;

/**
 * 支付结果对话框的按钮
 */
public interface IPayDlgCallback {
    void sure();

    void cancel();

    void neutral();
}
