package com.valsavia.mta.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's account and order server (sign-in and billing back end, not rebuilt):
 * the /mta/ endpoints of XmbServer that the pay SDK calls (com.evtatro.sdk.payment.web.PayWebAPI,
 * ZhifubaoMainPay, WeixinMainPay, WeiXinPayResultActivity). It keeps, in memory for the server's
 * run, the accounts the app registers and the orders it builds:
 * <ul>
 * <li>user_register: a new account (phone number and password); orders paid on this device
 * without an account are bound to it.</li>
 * <li>user_login: checks the password and starts a session (a new token, which ends the account's
 * older session); answers {id, user_name, token}.</li>
 * <li>user_update_psk, user_destroy: change the password (ends the session), delete the account.</li>
 * <li>query_order: the paid orders of the session's account, or of this device when no one is
 * signed in; a request whose session has ended answers -1 with the login state "-1".</li>
 * <li>net_time: this machine's clock, in milliseconds.</li>
 * <li>build_alipay_order, build_weixin_order: an unpaid order. query_alipay_order marks it paid
 * only when the billing SDK's answer reports TRADE_SUCCESS for its out_trade_no;
 * query_weixin_order answers an order only once it is paid.</li>
 * </ul>
 * Failures answer result_code 0 with a message.
 */
public class PayServer {
    private static final String API = "/mta/";

    static class Account {
        int id;
        String name;
        String psk;
        String token;
    }

    static class Order {
        int id;
        double money;
        String tradeNo;
        Date orderTime = new Date();
        Date deadTime;
        Integer userId;
        String device;
        boolean paid;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextId = 10001;

    public static void install(XmbServer server) {
        PayServer s = new PayServer();
        server.handle(API + "user_register", s::register);
        server.handle(API + "user_login", s::login);
        server.handle(API + "user_update_psk", s::updatePsk);
        server.handle(API + "user_destroy", s::destroy);
        server.handle(API + "query_order", s::queryOrder);
        server.handle(API + "net_time", r -> XmbServer.ok(String.valueOf(System.currentTimeMillis())));
        server.handle(API + "build_alipay_order", r -> XmbServer.ok("out_trade_no=" + s.newOrder(r).tradeNo + "&total_amount=" + r.data.get("money")));
        server.handle(API + "query_alipay_order", s::queryAlipay);
        server.handle(API + "build_weixin_order", s::buildWeixin);
        server.handle(API + "query_weixin_order", r -> s.paid(s.order(r.data.get("pay_xmb_trade_no"))));
    }

    private static XmbServer.Result fail(String message) {
        return XmbServer.fail(0, message);
    }

    private synchronized XmbServer.Result register(XmbServer.Request r) {
        String name = r.data.get("user_name");
        if (name == null || accounts.containsKey(name)) {
            return fail("该账号已注册");
        }
        Account a = new Account();
        a.id = nextId++;
        a.name = name;
        a.psk = r.data.get("user_psk");
        accounts.put(name, a);
        for (Order o : orders.values()) {
            if (o.paid && o.userId == null && o.device.equals(device(r))) {
                o.userId = a.id;
            }
        }
        return XmbServer.ok("注册成功");
    }

    private synchronized XmbServer.Result login(XmbServer.Request r) {
        Account a = accounts.get(r.data.get("user_name"));
        if (a == null || !a.psk.equals(r.data.get("user_psk"))) {
            return fail("账号或密码错误");
        }
        a.token = UUID.randomUUID().toString();
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", a.id);
        vo.put("user_name", a.name);
        vo.put("token", a.token);
        return XmbServer.ok(vo);
    }

    private synchronized XmbServer.Result updatePsk(XmbServer.Request r) {
        Account a = byId(r.data.get("user_id"));
        if (a == null || !a.psk.equals(r.data.get("old_psk"))) {
            return fail("原密码错误");
        }
        a.psk = r.data.get("new_psk");
        a.token = null;
        return XmbServer.ok("");
    }

    private synchronized XmbServer.Result destroy(XmbServer.Request r) {
        Account a = accounts.get(r.data.get("user_name"));
        if (a == null || !a.psk.equals(r.data.get("user_psk"))) {
            return fail("账号或密码错误");
        }
        accounts.remove(a.name);
        orders.values().removeIf(o -> Integer.valueOf(a.id).equals(o.userId));
        return XmbServer.ok("");
    }

    private synchronized XmbServer.Result queryOrder(XmbServer.Request r) {
        String userId = r.data.get("user_id");
        Account a = byId(userId);
        if (userId != null && (a == null || a.token == null || !a.token.equals(r.data.get("token")))) {
            return XmbServer.fail(-1, "-1");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean mine = a != null ? Integer.valueOf(a.id).equals(o.userId) : o.userId == null && o.device.equals(device(r));
            if (o.paid && mine) {
                list.add(json(o));
            }
        }
        return XmbServer.ok(list);
    }

    private synchronized Order newOrder(XmbServer.Request r) throws ParseException {
        Order o = new Order();
        o.id = nextId++;
        o.tradeNo = "XMB" + System.currentTimeMillis() + o.id;
        o.money = Double.parseDouble(r.data.get("money"));
        o.deadTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.data.get("dead_time"));
        Account a = byId(r.data.get("user_id"));
        o.userId = a != null ? a.id : null;
        o.device = device(r);
        orders.put(o.tradeNo, o);
        return o;
    }

    private XmbServer.Result buildWeixin(XmbServer.Request r) throws ParseException {
        Order o = newOrder(r);
        Map<String, Object> prepay = new LinkedHashMap<>();
        prepay.put("appid", r.data.get("weixin_appid"));
        prepay.put("mch_id", "local");
        prepay.put("prepayid", o.tradeNo);
        prepay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        prepay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.put("sign", "");
        prepay.put("pay_xmb_trade_no", o.tradeNo);
        return XmbServer.ok(prepay);
    }

    private synchronized XmbServer.Result queryAlipay(XmbServer.Request r) {
        JsonObject answer = JsonParser.parseString(r.data.get("alipay_response")).getAsJsonObject()
                .getAsJsonObject("alipay_trade_app_pay_response");
        Order o = order(answer.get("out_trade_no").getAsString());
        if (o != null && "TRADE_SUCCESS".equals(answer.get("trade_status").getAsString())) {
            o.paid = true;
        }
        return paid(o);
    }

    private synchronized XmbServer.Result paid(Order o) {
        if (o == null || !o.paid) {
            return fail("订单未支付");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(json(o));
        return XmbServer.ok(list);
    }

    private synchronized Order order(String tradeNo) {
        return tradeNo == null ? null : orders.get(tradeNo);
    }

    private Account byId(String id) {
        for (Account a : accounts.values()) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static String device(XmbServer.Request r) {
        return String.valueOf(r.data.get("xmb_imei"));
    }

    /** An order as the app reads it (OrderBeanV2), dates in ISO 8601. */
    private static Map<String, Object> json(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("money", o.money);
        m.put("pay_count", 1);
        m.put("pay_xmb_trade_no", o.tradeNo);
        m.put("order_time", o.orderTime.toInstant().toString());
        m.put("dead_time", o.deadTime.toInstant().toString());
        return m;
    }
}
