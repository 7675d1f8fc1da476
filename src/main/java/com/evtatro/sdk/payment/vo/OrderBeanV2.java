/*
 * Holds one membership order (amount, count, trade number, purchase date and expiry date) as a
 * Serializable bean. Static helpers store a single order and an order list in the app file cache,
 * and merge JSON order lists into the cached list. Membership state is derived from that list:
 * hasViP compares the combined expiry from getTotalDeadtime with PayUtils network time. hasPay
 * combines the config pay switch with the C1 switch, and the other predicates combine these with
 * login state. updateOrderBean optionally caches a request type and then starts the time, order
 * and config requests.
 */
package com.evtatro.sdk.payment.vo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.normedex.sdk.nb.utils.NbDataUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderBeanV2 implements Serializable {

    private static final long serialVersionUID = 3749837482311983451L;

    public static final String Cache_KEY = "OrderBean";
    public static final String Cache_KEY_V2 = "OrderBeanV2";
    public static final String Cache_KEY_V2_ARY = "OrderBeanV2s";

    /**
     * Removes only the two V2 keys; the entry under Cache_KEY, which getOrderBean reads first, is
     * left in place.
     */
    public static void removeOrderBean() {
        ACacheUtils.removeObject(Cache_KEY_V2);
        ACacheUtils.removeObject(Cache_KEY_V2_ARY);
    }

    public static void setOrderBean(OrderBeanV2 configBeanV2) {
        ACacheUtils.setAppFileCacheObject(Cache_KEY_V2, configBeanV2);
    }

    public static void setOrderBeans(ArrayList<OrderBeanV2> orderBeans) {
        ACacheUtils.setAppFileCacheObject(Cache_KEY_V2_ARY, orderBeans);
    }

    public static OrderBeanV2 getOrderBean() {

        // The entry under Cache_KEY takes priority, and Cache_KEY_V2 is consulted only when it is
        // absent.
        OrderBeanV2 orderBeanV2 = NbDataUtils.getMyAppFileCacheObject(Cache_KEY, OrderBeanV2.class);
        if (orderBeanV2 == null) {
            orderBeanV2 = NbDataUtils.getMyAppFileCacheObject(Cache_KEY_V2, OrderBeanV2.class);
        }
        return orderBeanV2;
    }


    public static ArrayList<OrderBeanV2> getOrderBeans() {
        // Any exception from the read or the unchecked cast is printed and turned into null, which
        // callers treat as having no orders.
        try {
            return (ArrayList<OrderBeanV2>) NbDataUtils.getMyAppFileCacheObject(Cache_KEY_V2_ARY, new TypeToken<ArrayList<OrderBeanV2>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * Blank input is ignored and parse failures are caught, so the cached list is left unchanged
     * in those cases.
     */
    public static void addOrderBeans(String orderBillStr) {

        if (StringUtils.isNullStr(orderBillStr))
            return;

        try {
            ArrayList<OrderBeanV2> orderBeans = getOrderBeans();
            if (orderBeans == null) {
                orderBeans = new ArrayList<>();
            }
            ArrayList<OrderBeanV2> tmps = GsonUtils.fromJson(orderBillStr, new TypeToken<ArrayList<OrderBeanV2>>() {
            }.getType());

            if (tmps != null) {
                // Parsed orders go to the front in their own order, ahead of the cached ones;
                // nothing is deduplicated, so adding the same bill twice stores it twice.
                orderBeans.addAll(0, tmps);
                setOrderBeans(orderBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //---------------------------------------------------逻辑-----------------------------------------
    private static final String TAG = "OrderBeanV2";


    public static boolean hasViP() {

        boolean bFlag;
        Date date = getTotalDeadtime();
        // A null expiry gives false, and an empty order list yields epoch 0, which is always in
        // the past, so it also gives false.
        bFlag = date != null && PayUtils.getCurNetDate().getTime() < date.getTime();

        if (Spu.isSucK(TAG)) LogUtils.dTag(TAG, "hasViP-->" + bFlag);
        return bFlag;
    }

    public static boolean hasPay() {
        boolean bFlag;
        // 是否支付开关 && c1 开关打开
        ViPConfigVO configVO = ViPConfigVO.getAllViPConfig();
        // Paying is enabled only when the config exists, its pay switch is on and the C1 switch
        // flag is set.
        bFlag = configVO != null && configVO.isPaySwitch() && AdSwitchUtils.Sws.C1.flag;
        if (Spu.isSucK(TAG)) LogUtils.dTag(TAG, "hasPay-->" + bFlag);
        return bFlag;
    }

    public static boolean hasPayNoViP() {
        return hasPay() && !hasViP();
    }

    public static boolean hasViPNoLogin() {
        return hasViP() && !UserLoginDb.isLogin();
    }

    public static boolean hasPayNoLogin() {
        return hasPay() && !UserLoginDb.isLogin();
    }

    // ----------------------------------------------------网络更新会员配置和用户信息-------------------------------------------

    public static void updateOrderBean() {
        updateOrderBean(null);
    }

    public static void updateOrderBean(String reqType) {
        updateOrderBean(null, null, reqType);
    }

    public static void updateOrderBean(PayWebApiCallback<ResultBean> webApiCallback1, PayWebApiCallback<ViPConfigVO> webApiCallback2) {
        updateOrderBean(webApiCallback1, webApiCallback2, null);
    }

    public static void updateOrderBean(PayWebApiCallback<ResultBean> webApiCallback1, PayWebApiCallback<ViPConfigVO> webApiCallback2, String reqType) {
        // A null or empty reqType leaves any previously cached check type unchanged.
        if (StringUtils.noNullStr(reqType)) {
            ACacheUtils.setCacheValue(CHECK_VIP_TYPE_KEY, reqType);
        }
        // The three requests are started in this order, and the callback overloads pass null for
        // any callback they do not take.
        PayWebAPI.updateNetTime();
        PayWebAPI.queryOrder(webApiCallback1);
        PayWebAPI.loadViPConfig(webApiCallback2);
    }


    // ----------------------------------------------------获取时间逻辑-------------------------------------------

    public static final String CHECK_VIP_TYPE_AUTO = "check_vip_type_auto";
    public static final String CHECK_VIP_TYPE_DEFAULT = "check_vip_type_default";
    public static final String CHECK_VIP_TYPE_USER = "check_vip_type_user";
    public static final String CHECK_VIP_TYPE_CID = "check_vip_type_cid";
    public static final String CHECK_VIP_TYPE_CID_OR_USER = "check_vip_type_cid_or_user";
    public static final String CHECK_VIP_TYPE_KEY = "check_vip_type_key";


    public static Date getTotalDeadtime() {
        return getTotalDeadtime(getOrderBeans());
    }

    /**
     * Returns the larger of two values: the earliest order time plus the sum of all durations, and
     * the latest expiry. Example with orders spanning days 0–30 and 10–40: 0+30+30 = 60 against 40
     * gives day 60.
     */
    public static Date getTotalDeadtime(List<OrderBeanV2> orderBeans) {

        // A null or empty list returns epoch 0 rather than null.
        Date deadDate = new Date(0L);
        //计算方法:1.所有订单时长相加, 从最早购买时间起算
        //2.最晚的会员到期时间
        //最终结果为两者的最大值
        if (orderBeans != null && !orderBeans.isEmpty()) {
            int size = orderBeans.size();

            if (size == 1) {
                // A single order returns its own dead_time unchanged, which may be null.
                deadDate = orderBeans.get(0).getDead_time();
            } else {


                long longV1 = 0;
                long longV2 = 0;
                // Seeded from the first order, so the loop finds the earliest order time.
                long minDead2 = orderBeans.get(0).getOrder_time().getTime();
                long maxDead2 = 0;

                for (int i = 0; i < size; i++) {
                    OrderBeanV2 tmp = orderBeans.get(i);
                    // lTimeDead holds the order time and lTimeOrder the expiry, so the minimum is
                    // taken over order times and the maximum over expiries.
                    long lTimeDead = tmp.getOrder_time().getTime();
                    long lTimeOrder = tmp.getDead_time().getTime();

                    if (minDead2 > lTimeDead) {
                        minDead2 = lTimeDead;
                    }
                    if (maxDead2 < lTimeOrder) {
                        maxDead2 = lTimeOrder;
                    }

                    // Overlapping orders are counted in full, which stacks their durations end to
                    // end.
                    longV1 += lTimeOrder - lTimeDead;
                }

                longV2 = minDead2 + longV1;

                long compare = longV2 >= maxDead2 ? longV2 : maxDead2;

                deadDate = new Date(compare);
            }
        }
        return deadDate;
    }

    //--------------------------------------------------补充-------------------------------------------------

    @Override
    public String toString() {
        // Both dates are formatted as "yyyy/MM/dd HH:mm:ss" through DateUtils.
        return "OrderBeanV2{" +
                "id=" + id +
                ", money=" + money +
                ", pay_count=" + pay_count +
                ", pay_xmb_trade_no='" + pay_xmb_trade_no + '\'' +
                ", order_time=" + DateUtils.getStringByFormat(order_time, "yyyy/MM/dd HH:mm:ss") +
                ", dead_time=" + DateUtils.getStringByFormat(dead_time, "yyyy/MM/dd HH:mm:ss") +
                '}';
    }

    private int id;
    private double money;                   //会员支付金额;
    private int pay_count;
    private String pay_xmb_trade_no;        //支付订单号,
    private Date order_time;                //购买时间
    private Date dead_time;                 //会员到期时间

    /**
     * Ignores this instance's fields and evaluates the cached order list, giving the same result
     * as hasViP.
     */
    public boolean isVIP() {
        Date date = getTotalDeadtime();
        return date != null && PayUtils.getCurNetDate().getTime() < date.getTime();
    }

    public OrderBeanV2() {
    }

    public OrderBeanV2(int id, double money, int pay_count, String pay_xmb_trade_no, Date order_time, Date dead_time) {
        this();
        this.id = id;
        this.money = money;
        this.pay_count = pay_count;
        this.pay_xmb_trade_no = pay_xmb_trade_no;
        this.order_time = order_time;
        this.dead_time = dead_time;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPay_count() {
        return pay_count;
    }

    public void setPay_count(int pay_count) {
        this.pay_count = pay_count;
    }

    public String getPay_xmb_trade_no() {
        return pay_xmb_trade_no;
    }

    public void setPay_xmb_trade_no(String pay_xmb_trade_no) {
        this.pay_xmb_trade_no = pay_xmb_trade_no;
    }

    public Date getOrder_time() {
        return order_time;
    }

    public void setOrder_time(Date order_time) {
        this.order_time = order_time;
    }

    public Date getDead_time() {
        return dead_time;
    }

    public void setDead_time(Date dead_time) {
        this.dead_time = dead_time;
    }
}
