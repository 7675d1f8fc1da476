package com.evtatro.sdk.payment;

import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.ViPConfigVO;

/**
 * 购买会员时的支付方式，由调用方给出
 */
public interface IPayCallback {
    void onPay(String name, String price, String deadtime, ViPConfigVO.ViPItem item, UserLoginVO loginVO, Object extra);
}
