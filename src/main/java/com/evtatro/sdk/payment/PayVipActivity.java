/*
 * Shows a paid-membership purchase screen: it loads a list of plans, renders them as a
 * single-column selectable list, lets the user pick a plan and a payment channel, and then either
 * starts a ZhifubaoMainPay or WeixinMainPay order or hands the choice to a caller-supplied
 * IPayCallback. Plan config comes first from the online switch value "vip_config" parsed with
 * Gson, otherwise from a URL with ViPConfigVO.getRawViPConfig as fallback, and loadData fills the
 * adapter on the UI thread. Payment results arrive as bus messages on an IO thread, are re-posted
 * as UI messages and are turned into dialogs by processUIMessage. The adapter and the pay button
 * share the selection through mCurPos and mCurViPItem, while the static sPayCallback lives from
 * start until onDestroy.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.pay.ZhifubaoMainPay;
import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyProgressDialog;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.MobileInfoUtil;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.sdk.utils.XMBEventUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.talvedex.sdk.pay.WeixinMainPay;
import com.talvedex.sdk.pay.WeixinUtils;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.utils.UserIDUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.PayDlgVO;
import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.ViPConfigVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles clicks for the pay button and the purchase-agreement link itself; the channel rows and
 * plan rows use their own anonymous listeners.
 */
public class PayVipActivity extends BaseHandlerACActivity implements View.OnClickListener {
    private static final String TAG = "PayVipActivity";
    /**
     * Static because it has to reach the new activity across the Intent; each start call
     * overwrites it, including with null, and onDestroy clears it.
     */
    static IPayCallback sPayCallback;

    public static void start(Activity act) {
        start(act, null);
    }

    public static void start(Activity act, String title) {
        start(act, title, null);
    }

    /**
     * The callback is stored before the activity is launched, so onClick in the new instance
     * already sees it.
     */
    public static void start(Activity act, String title, final IPayCallback payCallback) {
        Intent intent = new Intent(act, PayVipActivity.class);
        intent.putExtra("title", title);
        sPayCallback = payCallback;
        BaseUtils.startActivity(act, intent);
    }

    TextView tvNotice;
    RecyclerView rvVipList;
    EditText etContactPhone;
    TextView tvPrice;
    TextView tvbtnPay;
    LinearLayout llNotice;
    LinearLayout llRoot;
    LinearLayout pBottom;
    /*微信和支付宝*/
    LinearLayout llZfbPay, llWxPay;
    ImageView imgZfbPay, imgWxPay;
    TextView tvBuyVipPs;
    TextView tvbuyAgreement;
    LinearLayout llPayModeTag;
    TextView tvUserID;

    /**
     * Shown while config loads; loadData hides it once plans are in the list, popErrorTip hides it
     * on failure.
     */
    LinearLayout loading;//loading
    ViPAdapter mAdapter;
    ViPConfigVO.ViPItem mCurViPItem;
    ViPConfigVO mViPConfigVO;
    /**
     * 0 selects the ZhifubaoMainPay path in doPay; any other value selects WeixinMainPay. After
     * onCreate it is always 0 or 1.
     */
    int payMode = 0;
    /**
     * Index of the highlighted plan; the adapter compares each row's layout position with it, and
     * loadData clamps it into the list range.
     */
    int mCurPos = 0;
    /**
     * Seconds between notice text refreshes in startNotice; kept within 1..36000, otherwise reset
     * to 5.
     */
    int mNoticeGapSecond = 5;
    /**
     * Config URL read from a string resource in onCreate and used by loadVIPConfigFromJsonURL.
     */
    String mUrl;//服务器下载

    private MyProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.xpay_activity_buy_vip);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setDisplayHomeAsUpEnabled(true);
        tvNotice = (TextView) findViewById(R.id.tvNotice);
        rvVipList = (RecyclerView) findViewById(R.id.rvVipList);
        etContactPhone = (EditText) findViewById(R.id.etContactPhone);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvbtnPay = (TextView) findViewById(R.id.tvbtnPay);
        pBottom = (LinearLayout) findViewById(R.id.pBottom);
        loading = (LinearLayout) findViewById(R.id.ll_load);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        llNotice = (LinearLayout) findViewById(R.id.ll_notice);
        tvBuyVipPs = (TextView) findViewById(R.id.tv_buy_vip_ps);
        tvbuyAgreement = (TextView) findViewById(R.id.tv_buy_agreement);
        tvbtnPay.setOnClickListener(this);
        tvbuyAgreement.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xpay_buy_vip_def_title));
        }
        //获取访问地址
        mUrl = getResources().getString(R.string.vip_config_url);
        try {
            // StringUtils.getValue supplies "5" as the fallback value before parsing.
            String s = Gid.getS(getActivity(), Integer.valueOf(R.string.notice_gap_second));
            String value = StringUtils.getValue(s, "5");
            int i = Integer.parseInt(value);
            mNoticeGapSecond = i;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Clamps the gap: a value of 0 or 40000 becomes 5, while 30 is kept and gives a 30-second
        // refresh.
        if (mNoticeGapSecond <= 0 || mNoticeGapSecond > 36000) {
            mNoticeGapSecond = 5;
        }
        loading.setVisibility(View.VISIBLE);
        llRoot.setVisibility(View.VISIBLE);
        llNotice.setVisibility(View.GONE);
        // The adapter starts without items; loadData later clears and refills getData() and then
        // notifies.
        mAdapter = new ViPAdapter(R.layout.xpay_item_buy_vip, null);
        //适配器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvVipList.setLayoutManager(manager);
        rvVipList.setAdapter(mAdapter);
        //支出方式选择
        llZfbPay = (LinearLayout) findViewById(R.id.ll_zfb_pay);
        llWxPay = (LinearLayout) findViewById(R.id.ll_wx_pay);

        imgZfbPay = (ImageView) findViewById(R.id.img_zfb_pay);
        imgWxPay = (ImageView) findViewById(R.id.img_wx_pay);

        // Choosing a channel only updates payMode and swaps the two check icons; the order itself
        // starts from the pay button.
        llZfbPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMode = 0;
                imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_checked);
                imgWxPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
            }
        });

        llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMode = 1;
                imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
                imgWxPay.setImageResource(R.drawable.xpay_pay_ic_checked);
            }
        });

        // The Weixin row is visible only when the device supports it, a Weixin pay config exists
        // and the online Wx switch is on.
        if (WeixinUtils.isSupportWxPay() &&
                WeixinUtils.hasWeixinPayConfig() &&
                AdSwitchUtils.Sws.Wx.flag) {
            llWxPay.setVisibility(View.VISIBLE);
        } else {
            llWxPay.setVisibility(View.GONE);
        }

        // The ZFB row is shown when its switch is on or when the Weixin row is hidden, so at least
        // one channel is always visible.
        if (AdSwitchUtils.Sws.Zfb.flag
                || llWxPay.getVisibility() == View.GONE) {
            llZfbPay.setVisibility(View.VISIBLE);
        } else {
            llZfbPay.setVisibility(View.GONE);
        }
        // The online pay_mode value can preselect a channel; if it fails to parse, payMode keeps
        // its initial 0 and the error is only logged when Spu.isSucK allows it.
        try {
            payMode = Integer.parseInt(AdSwitchUtils.Vs.pay_mode.value);
        } catch (Exception e) {
            if (Spu.isSucK(TAG))
                LogUtils.iTag(TAG, e.toString());
        }

        // A Weixin preset is honoured only while the Weixin row is visible; pay_mode "1" with that
        // row hidden, or any other value such as "2", falls back to 0. The icons are then set to
        // match.
        if (payMode == 1 && llWxPay.getVisibility() == View.VISIBLE) {
            payMode = 1;
            imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
            imgWxPay.setImageResource(R.drawable.xpay_pay_ic_checked);
        } else {
            payMode = 0;
            imgZfbPay.setImageResource(R.drawable.xpay_pay_ic_checked);
            imgWxPay.setImageResource(R.drawable.xpay_pay_ic_unchecked);
        }

        llPayModeTag = (LinearLayout) findViewById(R.id.ll_pay_mode_tag);
        // BaseUtils.isOldMode hides the pay-mode tag row.
        llPayModeTag.setVisibility(BaseUtils.isOldMode(this) ? View.GONE : View.VISIBLE);

        // Starts loading plans; on success the result reaches loadData, which may run after
        // onCreate returns.
        initData();
        // Registration lets receivePayMsg get payment results; onDestroy unregisters.
        BusUtils.register(this);


        // With no stored user ID, today's date in yyyyMMdd form is shown in brackets instead.
        String userIdOrVIP = UserLoginDb.getUserID();
        if (StringUtils.isNullStr(userIdOrVIP)) {
            userIdOrVIP = DateUtils.getCurDateByFormat("yyyyMMdd");
        }
        tvUserID = (TextView) findViewById(R.id.tvUserID);
        tvUserID.setText(String.format("[%s]", userIdOrVIP));
        tvUserID.setVisibility(View.VISIBLE);

        // Prefills the contact field from the stored user name, defaulting to an empty string.
        etContactPhone.setText(UserLoginDb.getUserName(""));
    }

    /**
     * Prefers the online config; only when it is absent or unparsable does it fall back to the
     * network request.
     */
    public void initData() {
        ViPConfigVO config = loadVIPConfigFromMTA();
        if (config == null) {
            loadVIPConfigFromJsonURL();
        } else {
            loadData(config);
        }
    }

    /**
     * Returns null when the online value is empty or Gson throws, since any exception is
     * swallowed; the caller treats null as "fetch from URL".
     */
    private ViPConfigVO loadVIPConfigFromMTA() {
        ViPConfigVO o = null;
        try {
            String vip_config = AdSwitchUtils.getInstance(Utils.getApp()).getOnlineValue("vip_config");
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(vip_config)) {
                Type type = new TypeToken<ViPConfigVO>() {
                }.getType();
                o = new Gson().fromJson(vip_config, type);
            }
        } catch (Exception e) {

        }
        return o;
    }

    /**
     * The callbacks may run off the UI thread; loadData and popErrorTip both switch to it
     * themselves.
     */
    private void loadVIPConfigFromJsonURL() {
        PayWebAPI.loadViPConfig(mUrl, new PayWebApiCallback<ViPConfigVO>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the raw config is used only if it has at least one plan, otherwise
                // the error dialog is shown.
                ViPConfigVO rawViPConfig = ViPConfigVO.getRawViPConfig();
                if (rawViPConfig == null || rawViPConfig.getVips() == null || rawViPConfig.getVips().size() <= 0) {
                    //错误提示
                    popErrorTip();
                } else {
                    loadData(rawViPConfig);
                }
            }

            @Override
            public void onResponse(ViPConfigVO response, Call call, Response response2) {
                // A null body falls back to the raw config; loadData itself handles a null or
                // plan-less config.
                ViPConfigVO rawViPConfig = null;
                if (response == null) {
                    rawViPConfig = ViPConfigVO.getRawViPConfig();
                } else {
                    rawViPConfig = response;
                }
                loadData(rawViPConfig);
            }
        });
    }

    /**
     * Guards null config or activity by showing the error tip. Inside the UI runnable, the default
     * index is clamped: def_vip_index 3 with two plans, or -1, both become 0. mViPConfigVO is set
     * before the empty check, so the agreement link still works when no plans arrive. When the
     * notice switch is on, message 1024 starts the notice loop.
     */
    public void loadData(final ViPConfigVO config) {
        if (getActivity() == null || config == null) {
            mCurPos = 0;
            popErrorTip();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mViPConfigVO = config;
                List<ViPConfigVO.ViPItem> vips = mViPConfigVO.getVips();
                mCurPos = config.getDef_vip_index();
                String announcements = config.getAnnouncements();
                if (StringUtils.noNullStr(announcements)) {
                    tvBuyVipPs.setText(announcements);
                }

                boolean isZFBCreateTradeMove = mViPConfigVO.isNoticeSwitch();
                mAdapter.getData().clear();
                if (vips == null || vips.isEmpty()) {
                    mCurPos = 0;
                    popErrorTip();
                    return;
                }
                mAdapter.getData().addAll(vips);
                mCurPos = mCurPos < vips.size() && mCurPos >= 0 ? mCurPos : 0;
                mCurViPItem = vips.get(mCurPos);
                mAdapter.notifyDataSetChanged();
                loading.setVisibility(View.GONE);
                rvVipList.setVisibility(View.VISIBLE);
                llRoot.setVisibility(View.VISIBLE);
                if (isZFBCreateTradeMove) {
                    postUIMessage(1024);
                    llNotice.setVisibility(View.VISIBLE);
                } else {
                    llNotice.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides loading, content and notice areas before showing errorTipDlg, so only the dialog
     * remains.
     */
    public void popErrorTip() {
        if (getActivity() == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                llRoot.setVisibility(View.GONE);
                llNotice.setVisibility(View.GONE);
                //错误提示
                errorTipDlg(getActivity());
            }
        });
    }

    /**
     * Static entry point usable from any activity; does nothing when either argument is null.
     */
    public static void popViPInfoDlg(Activity act, OrderBeanV2 orderBean) {
        if (act == null || orderBean == null) {
            return;
        }
        vipInfoDlg(act, orderBean);
    }

    /**
     * Uses the order stored by OrderBeanV2.getOrderBean, which may be null and then shows nothing.
     */
    public static void popViPInfoDlg(Activity act) {
        popViPInfoDlg(act, OrderBeanV2.getOrderBean());
    }

    /**
     * The pay button does nothing until a plan has been loaded and selected, and an empty or blank
     * contact only shows a toast. The order name prefers the item's ZFB remark over its name, and
     * the expiry comes from buildDeadTime. With a callback set, it receives the item, the
     * UserLoginDb login record and this activity as extra; otherwise doPay starts the order with
     * the stored user ID.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvbtnPay) {
            if (mCurViPItem == null) {
                return;
            }
            String contactPhone = etContactPhone.getText().toString().trim();
            if (StringUtils.noNullStr(contactPhone)) {
                mCurViPItem.setUserContact(contactPhone);
                String name = StringUtils.getValue(mCurViPItem.getZfbRemark(), mCurViPItem.getName());
                String price = mCurViPItem.getCurPirce() + "";
                String deadtime = buildDeadTime(mCurViPItem.getVipDays());
                if (sPayCallback != null) {
                    sPayCallback.onPay(name, price, deadtime, mCurViPItem, UserLoginDb.get(), this);
                } else {
                    doPay(getActivity(), name, price, deadtime, getContactInfo(mCurViPItem), UserLoginDb.getUserID());
                }
            } else {
                BaseUtils.popMyToast(getActivity(), "联系方式不能为空");
            }
        } else if (id == R.id.tv_buy_agreement) {
            //购买协议
            if (mViPConfigVO == null) {
                return;
            }
            // The agreement link is ignored until config has loaded.
            String buyAgreementUrl = mViPConfigVO.getBuy_agreement_url();
            WebHtmlUI.startWithURL(getActivity(), "购买协议", buyAgreementUrl);
        }
    }

    /**
     * Clearing the static callback keeps a later start without a callback from reusing this one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sPayCallback = null;
        BusUtils.unregister(this);
    }

    /**
     * Runs on an IO thread as the annotation requests, so it only forwards what, arg1, arg2 and
     * obj to the UI handler.
     */
    @BusUtils.Bus(tag = PayBusUtils.PAY_BUS_TAG, threadMode = BusUtils.ThreadMode.IO)
    public void receivePayMsg(PayBusUtils.Msg msg) {
        if (msg == null) {
            return;
        }
        postUIMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
    }

    /**
     * Every result code (2044, 1102, 1202, 1401, 1402, 1403) first posts 2002 so the progress
     * dialog is cancelled before any toast or dialog appears. 2001 creates the progress dialog
     * lazily, reuses it and updates its text from message.obj. 1401 sends the success event,
     * refreshes the order bean, shows the success dialog and finishes this screen. 1402 expects
     * obj to be a String error message for checkOrderDlg.
     */
    @Override
    public void processUIMessage(Message message) {
        super.processUIMessage(message);
        if (message.what == 1024) {
            startNotice();
        } else if (message.what == 2044) {
            /*网络异常*/
            postUIMessage(2002);
            ToastUtils.showLong("网络异常，检查网络状态并重试！");
        } else if (message.what == 1102) {
            /*网络异常*/
            postUIMessage(2002);
            errorOrderDlg(this);
        } else if (message.what == 1202) {
            /*订单异常*/
            postUIMessage(2002);
            errorOrderDlg(this);
        } else if (message.what == 1401) {
            /*支付成功*/
            postUIMessage(2002);
            XMBEventUtils.send(XMBEventUtils.EventType.pay_success);
            OrderBeanV2.updateOrderBean();
            paySuccessBackDlg(this);
            finish();
        } else if (message.what == 1402) {
            /*检查订单*/
            postUIMessage(2002);
            checkOrderDlg(this, (String) (message.obj));
        } else if (message.what == 1403) {
            /*取消支付*/
            postUIMessage(2002);
            ToastUtils.showLong("支付取消！");
        } else if (message.what == 2001) {
            try {
                if (mProgressDialog == null) {
                    mProgressDialog = new MyProgressDialog(this, "正在努力加载中...");
                }
                mProgressDialog.changeText(message.obj);
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.what == 2002) {
            if (mProgressDialog != null) {
                mProgressDialog.cancel();
            }
        }
        if (Spu.isSucK(TAG))
            LogUtils.dTag(TAG, "processUIMessage-->" + message);
    }

    /**
     * Shows a notice built from the loaded config and reschedules itself on uiHandler: a 5-second
     * gap gives a refresh every 5000 ms.
     */
    public void startNotice() {
        String noticeMsg = UserIDUtils.getViPNoticeV2(mViPConfigVO);
        if (Spu.isSucK(TAG))
            LogUtils.dTag(TAG, "startNotice-->" + noticeMsg);
        tvNotice.setText(noticeMsg);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNotice();
            }
        }, mNoticeGapSecond * 1000);
    }

    /**
     * Returns null for a null activity; the returned callback passes the login ID as text, or null
     * when there is no login, into doPay.
     */
    public IPayCallback getDefPayCallback(final Activity act) {
        if (act == null) {
            return null;
        }
        return new IPayCallback() {
            @Override
            public void onPay(String name, String price, String deadtime, ViPConfigVO.ViPItem item, UserLoginVO loginVO, Object extra) {
                String userID = loginVO != null ? (loginVO.getId() + "") : null;
                doPay(act, name, price, deadtime, getContactInfo(item), userID);
            }
        };
    }

    /**
     * Routes on payMode only; channel visibility was already settled in onCreate.
     */
    public void doPay(Activity act, String name, String price, String deadtime, String contactInfo, String userID) {
        if (payMode == 0) {
            doZfbPay(act, name, price, deadtime, contactInfo, userID);
        } else {
            doWxPay(act, name, price, deadtime, contactInfo, userID);
        }
    }

    /**
     * The pay object takes two IDs read from string resources; the order is keyed by
     * getCombinedIDV2. A null activity only produces a toast and an error log.
     */
    public void doZfbPay(Activity act, String name, String price, String deadtime, String contactInfo, String userID) {
        if (act != null) {
            ZhifubaoMainPay pay = new ZhifubaoMainPay(Gid.getS(act, R.string.xmb_app_id), Gid.getS(act, R.string.ALIPAY_APP_ID), act, null);
            pay.newPay(getCombinedIDV2(), name, name, price, deadtime, contactInfo, userID);
        } else {
            ToastUtils.showLong("系统初始化异常，请检查网络后重启APP再试");
            LogUtils.eTag(TAG, "系统初始化异常，请检查网络后重启APP再试");
        }
    }

    /**
     * Besides the same two resource IDs, the Weixin order also needs the appid and system key
     * taken from online switch values.
     */
    public void doWxPay(Activity act, String name, String price, String deadtime, String contactInfo, String userID) {
        if (act != null) {
            String appid = AdSwitchUtils.Vs.weixin_appid.value;
            String weixinpaySysKey = AdSwitchUtils.Vs.weixinpay_sys_key.value;
            WeixinMainPay pay = new WeixinMainPay(Gid.getS(act, R.string.xmb_app_id), Gid.getS(act, R.string.ALIPAY_APP_ID), act, null);
            pay.newPay(getCombinedIDV2(), name, name, price, deadtime, contactInfo, userID, appid, weixinpaySysKey);
        } else {
            ToastUtils.showLong("系统初始化异常，请检查网络后重启APP再试");
            LogUtils.eTag(TAG, "系统初始化异常，请检查网络后重启APP再试");
        }
    }

    /**
     * Joins contact and device code with "/", e.g. "abc" and "DEV1" give "abc/DEV1"; a null item
     * yields "null/DEV1" by string concatenation. If the device code lookup throws, the bare
     * contact is returned and may be null.
     */
    public String getContactInfo(ViPConfigVO.ViPItem viPItem) {
        String contactPhone = viPItem != null ? viPItem.getUserContact() : null;
        try {
            String deviceCode = MobileInfoUtil.getInstance(this).getDeviceCode();
            contactPhone = contactPhone + "/" + deviceCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactPhone;
    }

    /**
     * Adds the plan's days to the network date from PayUtils.getCurNetDate, keeping the time of
     * day: 30 days moves day D at 10:00:00 to day D+30 at 10:00:00. The result is formatted as
     * yyyy-MM-dd HH:mm:ss.
     */
    public String buildDeadTime(int addDayNum) {
        Date date = PayUtils.getCurNetDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, addDayNum);//整数往后推,负数往前移动
        date = cal.getTime();
        //定义格式，不显示毫秒
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);

    }

    /**
     * Uses the cached combined ID when present, otherwise builds one from xmb_app_id, or from
     * app_id when that value is empty.
     */
    public static String getCombinedIDV2() {
        return StringUtils.getValue(ACacheUtils.getCacheCombinedID(), ACacheUtils.getCombinedID(
                StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value,
                        AdSwitchUtils.Vs.app_id.value))
        );
    }

    //----已购买用户提示----
    public void checkOrderDlg(final Activity act, String errorMsg) {
        // A null or empty reason is shown as "未知原因". Cancel dismisses the dialog and restarts the
        // launcher screen; confirm opens the feedback screen.
        SweetAlertDialog dlg = new SweetAlertDialog(act, 1);
        dlg.setTitleText("检查订单")
                .setContentText("检查订单异常，服务器开小差啦~" +
                        "如果你已经付款成功，重进APP看看VIP是否生效，如果未开通成功，请联系我们的在线客服。失败原因:" +
                        (StringUtils.isNullStr(errorMsg) ? "未知原因" : errorMsg))
                .setCancelText("立即重进APP")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        PayUtils.reStartLauncherUI(act);
                    }
                })
                .setConfirmText("联系在线客服")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        BaseUtils.gotoFeedbackUI(act);
                    }
                }).show();
    }

    //----已购买用户提示----
    public void paySuccessDlg(final Activity act) {
        // Not cancellable; confirming restarts the launcher screen so the new membership state can
        // be picked up.
        final PayDlgVO dlgVO = new PayDlgVO(Gid.getS(act, Integer.valueOf(R.string.pay_suc_dlg_title)),
                Gid.getS(act, Integer.valueOf(R.string.pay_suc_dlg_msg)),
                Gid.getS(act, Integer.valueOf(R.string.pay_suc_dlg_confirm)));
        dlgVO.setCancel(false);
        PayDlgActivity.start(act, dlgVO, new IPayDlgDefCallback() {
            @Override
            public void sure() {
                PayUtils.reStartLauncherUI(act);
            }
        });

    }

    //----已购买用户提示----
    public void paySuccessBackDlg(Activity act) {
        // Not cancellable and has no callback; shown on result 1401 just before this activity
        // finishes.
        final PayDlgVO dlgVO = new PayDlgVO(Gid.getS(act, Integer.valueOf(R.string.pay_suc_dlg_back_title)),
                Gid.getS(act, Integer.valueOf(R.string.pay_suc_dlg_back_msg)),
                Gid.getS(act, Integer.valueOf(R.string.pay_suc_dlg_back)));
        dlgVO.setCancel(false);
        PayDlgActivity.start(act, dlgVO, null);
    }

    /**
     * The expiry text comes from OrderBeanV2.getTotalDeadtime formatted by TimeUtils.
     */
    public static void vipInfoDlg(Activity act, OrderBeanV2 orderBean) {
        final PayDlgVO dlgVO = new PayDlgVO("欢迎您，尊贵的VIP会员",
                "您当前可以尽情享受VIP专属特权，会员有效期至：" + TimeUtils.date2String(OrderBeanV2.getTotalDeadtime()),
                "返回上级");
        dlgVO.setCancel(false);
        PayDlgActivity.start(act, dlgVO);
    }

    //错误提示
    public void errorTipDlg(Activity act) {
        // Shown by popErrorTip; confirming only dismisses it.
        SweetAlertDialog dlg = new SweetAlertDialog(act, 1);
        dlg.setTitleText("数据初始化失败")
                .setContentText("请确认网络畅通后重启应用再试")
                .setConfirmText("知道啦")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    //支付订单错误提示
    public void errorOrderDlg(final Activity act) {
        // Used for both 1102 and 1202 results; cancel opens the wireless settings and confirm
        // opens the feedback screen.
        SweetAlertDialog dlg = new SweetAlertDialog(act, 1);
        dlg.setTitleText("生成订单")
                .setContentText("生成支付订单异常，请检查网络后再试或咨询在线客服")
                .setCancelText("前往检查网络")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        NetworkUtils.openWirelessSettings();
                    }
                })
                .setConfirmText("咨询在线客服")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        BaseUtils.gotoFeedbackUI(act);
                    }
                }).show();
    }

    /**
     * Drops the cached "ViPConfigVO" object; failures are only printed.
     */
    public static void removeViPConfigVOCache() {
        try {
            ACacheUtils.removeObject("ViPConfigVO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so rows read and write the activity's mCurPos, mCurViPItem and tvPrice
     * directly.
     */
    public class ViPAdapter extends BaseQuickAdapter<ViPConfigVO.ViPItem, BaseViewHolder> {
        ViPAdapter(int layoutResId, List<ViPConfigVO.ViPItem> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ViPConfigVO.ViPItem item) {
            // The layout position captured here is what a click stores into mCurPos.
            final int pos = helper.getLayoutPosition();
            TextView tv_vip_type_name = (TextView) helper.getView(R.id.tv_vip_type_name);
            TextView tv_vip_type_old_price = (TextView) helper.getView(R.id.tv_vip_type_old_price);
            TextView tv_vip_type_price = (TextView) helper.getView(R.id.tv_vip_type_price);
            TextView tv_vip_group_desc = (TextView) helper.getView(R.id.tv_vip_group_desc);
            RadioButton rb_vip_type_item = (RadioButton) helper.getView(R.id.rb_vip_type_item);
            RadioButton rb_vip_type_item_press = (RadioButton) helper.getView(R.id.rb_vip_type_item_press);
            View ll_vip_item = helper.getView(R.id.ll_vip_item);
            final View line = helper.getView(R.id.group_desc_divider);
            //¥
            Spanned htmlStr = Html.fromHtml(" &yen ");
            final String moneyFlag = htmlStr.toString();
            tv_vip_type_name.setText(item.getName());
            // The old price is drawn with a strike-through line.
            tv_vip_type_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_vip_type_old_price.setText(moneyFlag + item.getOldPrice());
            tv_vip_type_price.setText(moneyFlag + item.getCurPirce());
            tv_vip_group_desc.setText(item.getDescription());
            ColorStateList colorStateList = getResources().getColorStateList(R.color.pay_color_vip_text);
            // The selected row gets the pressed colours and background, and also writes its price
            // into the bottom tvPrice, so the total always follows whichever row is bound as
            // selected.
            if (pos == mCurPos) {
                colorStateList = getResources().getColorStateList(R.color.pay_color_vip_text_press);
                ll_vip_item.setBackgroundResource(R.drawable.xpay_pay_bg_vip_group_press);
                line.setBackgroundResource(R.drawable.xpay_pay_dash_line_press);
                tvPrice.setText(moneyFlag + item.getCurPirce());
                rb_vip_type_item.setVisibility(View.GONE);
                rb_vip_type_item_press.setVisibility(View.VISIBLE);
            } else {
                ll_vip_item.setBackgroundResource(R.drawable.xpay_pay_bg_vip_group);
                line.setBackgroundResource(R.drawable.xpay_pay_dash_line_normal);
                rb_vip_type_item.setVisibility(View.VISIBLE);
                rb_vip_type_item_press.setVisibility(View.GONE);
            }
            tv_vip_type_name.setTextColor(colorStateList);
            tv_vip_type_old_price.setTextColor(colorStateList);
            tv_vip_type_price.setTextColor(colorStateList);
            tv_vip_group_desc.setTextColor(colorStateList);
            // A click updates the shared selection and total, then rebinds every row so the
            // previous highlight is cleared.
            ll_vip_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurPos = pos;
                    mCurViPItem = item;
                    tvPrice.setText(moneyFlag + item.getCurPirce());
                    ViPAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
