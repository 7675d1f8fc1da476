/*
 * Shows the signed-in user's account screen: the user name, membership status with its expiry,
 * rows for changing the password, logging off, removing the account and buying membership, and an
 * optional pull-to-refresh list of paid orders. The start overloads pack an optional title and an
 * order-list flag into the intent. onCreate binds the views, wires the listeners and decides
 * whether the order panel appears. refreshMimeInfo rereads login and order state from UserLoginDb
 * and OrderBeanV2; it runs on create, on resume and after each order query. loadData asks
 * PayWebAPI for orders, then on the UI thread replaces sucOrderBeans and calls fillData, which
 * redraws the list through OrdersAdapter, an adapter that reads that field directly.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.android.core.XSEUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.MobileInfoUtil;
import com.normedex.sdk.utils.NetworkUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One onClick handles every tappable row and dispatches on the view id, so a new clickable view
 * needs both a setOnClickListener call in onCreate and a branch in onClick.
 */
public class UserPersonalDataActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserPersonalDataActivity.class.getSimpleName();

    /**
     * The shorter overloads pass a null title and false for the order flag, so the default title
     * is used and the order panel stays hidden unless this is a debug build.
     */
    public static void start(Activity context) {
        start(context, null);
    }

    public static void start(Activity context, String title) {
        start(context, title, false);
    }

    /**
     * The extra keys "title" and "is_show_order" are read back in onCreate and must match exactly.
     */
    public static void start(Activity context, String title, boolean isShowOrder) {
        Intent intent = new Intent(context, UserPersonalDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_show_order", isShowOrder);
        BaseUtils.startActivity(context, intent);
    }

    ImageView ivUserHelp;
    ImageView ivUserViPIcon;
    TextView tvUserName;
    TextView tvUserTip;


    ImageView ivLogoffIcon;
    TextView tvLogoffTitle;
    RelativeLayout rlLogoff;

    RelativeLayout rlLogout;
    TextView tvLogout;

    ImageView ivModfiyPwdIcon;
    TextView tvModfiyPwdTitle;
    RelativeLayout rlModfiyPwd;

    LinearLayout llUserInfo;

    TextView tvOrderTitle;
    RecyclerView rvOrderInfo;
    SmartRefreshLayout refreshLayout;
    LinearLayout llOrderDetails;

    RelativeLayout rlBuyViP;

    /**
     * Created in the same places that call buildRefresh, so it exists before any pull-to-refresh
     * can reach fillData.
     */
    OrdersAdapter ordersAdapter;
    /**
     * Static, so one value is shared by every instance and is overwritten from the intent on each
     * onCreate.
     */
    private static boolean mIsShowOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_personal_data);

        setDisplayHomeAsUpEnabled(true);

        ivUserHelp = (ImageView) findViewById(R.id.ivUserHelp);
        ivUserViPIcon = (ImageView) findViewById(R.id.ivUserViPIcon);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserTip = (TextView) findViewById(R.id.tvUserTip);


        ivLogoffIcon = (ImageView) findViewById(R.id.ivLogoffIcon);
        tvLogoffTitle = (TextView) findViewById(R.id.tvLogoffTitle);
        rlLogout = (RelativeLayout) findViewById(R.id.rlLogout);
        tvLogout = (TextView) findViewById(R.id.tv_logout);
        tvLogout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLogout.getPaint().setAntiAlias(true);//抗锯齿
        rlLogoff = (RelativeLayout) findViewById(R.id.rlLogoff);

        ivModfiyPwdIcon = (ImageView) findViewById(R.id.ivModfiyPwdIcon);
        tvModfiyPwdTitle = (TextView) findViewById(R.id.tvModfiyPwdTitle);
        rlModfiyPwd = (RelativeLayout) findViewById(R.id.rlModfiyPwd);

        llUserInfo = (LinearLayout) findViewById(R.id.llUserInfo);

        tvOrderTitle = (TextView) findViewById(R.id.tvOrderTitle);
        rvOrderInfo = (RecyclerView) findViewById(R.id.rvOrderInfo);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Sets the pull-down header animation shown while loadData runs.
        refreshLayout.setRefreshHeader(new BezierRadarHeader(this));
        llOrderDetails = (LinearLayout) findViewById(R.id.llOrderDetails);
        rlBuyViP = (RelativeLayout) findViewById(R.id.rlBuyViP);


        rlModfiyPwd.setOnClickListener(this);
        rlLogoff.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        rlBuyViP.setOnClickListener(this);
        ivUserHelp.setOnClickListener(this);


        String title = getIntent().getStringExtra("title");
        mIsShowOrder = getIntent().getBooleanExtra("is_show_order", false);


        // Uses the intent title when StringUtils.noNullStr accepts it; otherwise the default title
        // resource is used.
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(R.string.xuser_mine_def_title);
        }


        // The order panel appears when the caller asked for it or when BaseUtils reports a debug
        // build; otherwise it stays hidden until tvUserTip is long-pressed.
        if (mIsShowOrder || BaseUtils.getIsDebug(this)) {

            llOrderDetails.setVisibility(View.VISIBLE);
            // Takes the locally held orders so the list has rows before the first network refresh.
            sucOrderBeans = OrderBeanV2.getOrderBeans();
            ordersAdapter = new OrdersAdapter();
            rvOrderInfo.setAdapter(ordersAdapter);
            rvOrderInfo.setLayoutManager(new LinearLayoutManager(getActivity()));

            buildRefresh();

        } else {
            llOrderDetails.setVisibility(View.GONE);
        }
        // Long-pressing the membership line shows the order panel whatever the intent flag was.
        // Each press builds a new adapter and refresh listener, then redraws the header so the
        // order-count title appears.
        tvUserTip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                llOrderDetails.setVisibility(View.VISIBLE);
                sucOrderBeans = OrderBeanV2.getOrderBeans();
                ordersAdapter = new OrdersAdapter();
                rvOrderInfo.setAdapter(ordersAdapter);
                rvOrderInfo.setLayoutManager(new LinearLayoutManager(getActivity()));

                buildRefresh();
                refreshMimeInfo();
                return true;
            }
        });

        // Shows the same confirm dialog as a tap on this row, but confirming calls logoutToLoginUI
        // instead of logoutToLauncherUI.
        rlLogoff.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Dismisses any earlier dialog before the field is replaced, so at most one
                // log-off dialog stays on screen.
                if (sLogoffDlg != null) {
                    sLogoffDlg.dismiss();
                }
                sLogoffDlg = new SweetAlertDialog(UserPersonalDataActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(getString(R.string.xuser_mine_psk_logoff_title))
                        .setContentText(getString(R.string.xuser_mine_psk_logoff_msg))
                        .setCancelText(getString(R.string.xuser_cancel_btn_text))
                        .setConfirmText(getString(R.string.xuser_ok_btn_text))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                UserLoginActivity.logoutToLoginUI();
                                sweetAlertDialog.dismiss();
                            }
                        });

                sLogoffDlg.show();
                return true;
            }
        });
        // First fill of the name, membership line and row visibility.
        refreshMimeInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again each time the screen returns, so changes made on other screens, such as a
        // purchase or a password change, show up here.
        refreshMimeInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlLogoff) {
            if (sLogoffDlg != null) {
                sLogoffDlg.dismiss();
            }
            // Copied into a final local so the anonymous confirm listener can pass this activity
            // to logoutToLauncherUI.
            final Activity act = this;


            sLogoffDlg = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(getString(R.string.xuser_mine_psk_logoff_title))
                    .setContentText(getString(R.string.xuser_mine_psk_logoff_msg))
                    .setCancelText(getString(R.string.xuser_cancel_btn_text))
                    .setConfirmText(getString(R.string.xuser_ok_btn_text))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            UserLoginActivity.logoutToLauncherUI(act);
                            sweetAlertDialog.dismiss();
                        }
                    });

            sLogoffDlg.show();

        } else if (id == R.id.rlModfiyPwd) {
            BaseUtils.startActivity(UserUpdatePskActivity.class);

        } else if (id == R.id.rlBuyViP) {
            // Opens the purchase flow. The header is redrawn by onResume when the user comes back
            // to this screen.
            PayUtils.gotoBuyViPUIV1(this);
        } else if (v.getId() == R.id.rlLogout || v.getId() == R.id.tv_logout) {
            // The log-out row and its underlined text both open UserDestroyActivity.
            UserDestroyActivity.start(this);
        } else if (v.getId() == R.id.ivUserHelp) {
            // Shows a help menu whose index `which` follows the array order: 0 shows the machine
            // code, 1 copies the support QQ number, 2 shows the system version.
            MyTipDialog.popItemDialog(this, "更多", new String[]{"查看机器码", "复制客服QQ", "查看系统版本"}, "关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("机器码")
                                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:" + "\n" + ACacheUtils.getCode())
                                .setConfirmText("复制机器码")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copies the same ACacheUtils.getCode() value that the
                                        // dialog shows.
                                        cmb.setPrimaryClip(ClipData.newPlainText("text", ACacheUtils.getCode()));
                                        ToastUtils.showLong("机器码已经复制");
                                        sDialog.dismiss();
                                    }
                                })
                                .setCancelText("取消")
                                .show();

                    } else if (which == 1) {
                        // Passes the configured kf_qq switch value through StringUtils.getValue
                        // together with a literal default.
                        ClipboardUtils.copyText(StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, "100000000"));
                        ToastUtils.showLong("QQ号已经复制成功，请到手机QQ添加好友咨询");
                    } else if (which == 2) {
                        // Kept in a local so the inner sure() callback can copy the same text that
                        // the dialog displays.
                        String msg = MobileInfoUtil.getInstance(getActivity()).getMsgHead();
                        MyTipDialog.popDialog(context, "系统版本", msg, "复制系统版本", "取消", new MyTipDialog.DialogMethod() {
                            @Override
                            public void sure() {
                                BaseUtils.openCopy(context, msg);
                            }
                        });
                    }
                }
            });
        }
    }

    private SweetAlertDialog sLogoffDlg;
    private ArrayList<OrderBeanV2> sucOrderBeans;

    /**
     * Runs on the UI thread after every order query. It stops the refresh spinner, redraws the
     * list from sucOrderBeans and refreshes the header. Any exception is printed and swallowed, so
     * a failed redraw does not crash the screen.
     */
    private void fillData() {
        try {
            refreshLayout.finishRefresh();
            ordersAdapter.notifyDataSetChanged();
            refreshMimeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the header on each call from stored login and order state: the name, the membership
     * text and icon, the order-count title, and whether the buy and password rows are visible.
     */
    private void refreshMimeInfo() {
        String userName = UserLoginDb.getUserName();
        tvUserName.setText(userName);
        final boolean hasViP = OrderBeanV2.hasViP();
        if (hasViP) {
            Date totalDeadtime = OrderBeanV2.getTotalDeadtime();
            Date curNetDate = PayUtils.getCurNetDate();
            // Days left are found by integer division of milliseconds, which truncates. For
            // example, 47 hours left gives 1 day. A deadline 3000 days ahead gives more than 2000,
            // so the fixed lifetime label is shown. A deadline 10 days ahead shows the formatted
            // expiry date.
            long diffTime = (totalDeadtime.getTime() - curNetDate.getTime());
            long diffDay = diffTime / (24 * 60 * 60 * 1000);
            String sDeadDate = diffDay > 2000 ? "终身会员" : String.format(getString(R.string.xuser_mine_vip_expiry_date), TimeUtils.date2String(totalDeadtime));
            tvUserTip.setText(sDeadDate);
            ivUserViPIcon.setVisibility(View.VISIBLE);
        } else {
            tvUserTip.setText(R.string.xuser_mine_normal_user);
            ivUserViPIcon.setVisibility(View.GONE);
        }

        // The title carries the order count only when the list is non-empty. For example, 3 orders
        // are formatted into the vip title, while a null or empty list keeps the normal title.
        String orderTitle = getString(R.string.xuser_mine_order_info_title_normal);

        if (sucOrderBeans != null && !sucOrderBeans.isEmpty()) {
            int showSize = sucOrderBeans.size();
            orderTitle = String.format(getString(R.string.xuser_mine_order_info_title_vip), showSize);
        }
        tvOrderTitle.setText(orderTitle);
        // The buy row is shown only when OrderBeanV2.hasPayNoViP returns true.
        final boolean hasNoViP = OrderBeanV2.hasPayNoViP();
        if (hasNoViP) {
            rlBuyViP.setVisibility(View.VISIBLE);
        } else {
            rlBuyViP.setVisibility(View.GONE);
        }
        {
            // The password row is hidden only when the user name equals the decoded constant.
            // Every other name shows it.
            if (XSEUtils.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(UserLoginDb.getUserName())) {
                rlModfiyPwd.setVisibility(View.GONE);
            } else {
                rlModfiyPwd.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Pull-down calls loadData. A repeated call replaces the earlier listener, so one pull starts
     * one query.
     */
    private void buildRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                loadData();
            }
        });

    }

    /**
     * Runs the query asynchronously, and its result is handled on the UI thread. Code 200 reloads
     * orders from OrderBeanV2. Code -1 hands the result data to PayUtils.checkLoginState. Any
     * other code, or a null result, shows an error dialog. fillData runs in all three cases.
     */
    private void loadData() {
        PayWebAPI.queryOrder(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {

                onLoadFailure();
            }

            @Override
            public void onResponse(final ResultBean result, final Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw result is logged only when Spu.isSucK allows it for this tag.
                        final boolean isK = Spu.isSucK(TAG);
                        if (isK) {
                            LogUtils.dTag(TAG, "拉取：ResultBean=" + result);
                        }
                        // Cleared first so that every outcome except 200 leaves the list empty and
                        // the title back on its normal text.
                        sucOrderBeans = null;
                        if (result != null && 200 == result.getResult_code()) {
                            sucOrderBeans = OrderBeanV2.getOrderBeans();
                        } else if (result != null && -1 == result.getResult_code()) {
                            //登录失效
                            PayUtils.checkLoginState(getActivity(), result.getResult_data());
                        } else {
                            Activity act = getActivity();
                            new SweetAlertDialog(act, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(act.getString(R.string.xuser_mine_query_vip_fail_title))
                                    .setContentText(act.getString(R.string.xuser_mine_network_fail_tip))
                                    .setConfirmText(act.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }

                        fillData();

                    }
                });
            }

        });
    }

    /**
     * finishRefresh runs on the calling thread before the UI work is posted. The retry dialog
     * appears only when no network is available; any other failure just stops the spinner without
     * a message.
     */
    private void onLoadFailure() {
        refreshLayout.finishRefresh();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    MyTipDialog.popDialog(getActivity(), getString(R.string.xuser_error_network_title), getString(R.string.xuser_error_network_msg)
                            , getString(R.string.xuser_retry_btn_text), getString(R.string.xuser_close_btn_text), new MyTipDialog.DialogMethod() {
                                @Override
                                public void sure() {
                                    // Retrying starts a new query, whose success or failure is
                                    // handled in the same way as the first.
                                    loadData();
                                }
                            });
                }
            }
        });
    }


    /**
     * Returns the span between order_time and dead_time as computed by DateUtils.getOffectDay. A
     * null order gives 0.
     */
    public int getOrderDays(OrderBeanV2 orderBeanV2) {

        if (orderBeanV2 != null) {
            int spanDay = DateUtils.getOffectDay(orderBeanV2.getDead_time(), orderBeanV2.getOrder_time());
            return spanDay;
        }
        return 0;
    }

    /**
     * Maps the order span to a label. 30 or 31 days is a month, 90 is a quarter, 365 or 366 is a
     * year, and more than 36500 is lifelong. Any other span of at least 1 shows as "<n>天", so 45
     * gives "45天". A span of 0 or less shows as "普通". The vip suffix is then added, and the result
     * is wrapped in the expired format when dead_time is earlier than the network time. A null
     * order gives the "普通" label and skips the expiry check.
     */
    public String getViPType(OrderBeanV2 orderBeanV2) {

        int spanDay = getOrderDays(orderBeanV2);

        final String typeName;
        if (spanDay == 30 || spanDay == 31) {
            typeName = getString(R.string.xuser_mine_month);
        } else if (spanDay == 90) {
            typeName = getString(R.string.xuser_mine_quarter);
        } else if (spanDay == 365 || spanDay == 366) {
            typeName = getString(R.string.xuser_mine_year);
        } else if (spanDay > 365 * 100) {
            typeName = getString(R.string.xuser_mine_lifelong);
        } else {
            typeName = spanDay >= 1 ? spanDay + "天" : "普通";
        }
        String vipName = typeName + getString(R.string.xuser_vip);
        if (orderBeanV2 != null && orderBeanV2.getDead_time().getTime() < PayUtils.getCurNetDate().getTime()) {
            return String.format(getString(R.string.xuser_mine_expired), vipName);
        }
        return vipName;
    }

    /**
     * Returns a color resource id, which the caller resolves with getResources().getColor. The
     * thresholds build on each other: up to 30 days is blue, 31 to 90 is purple, 91 to 366 is
     * gold, and anything longer is red. An expired order turns gray in every case.
     */
    public int getPayColor(OrderBeanV2 orderBeanV2) {

        int spanDay = getOrderDays(orderBeanV2);

        int drawableId;
        if (spanDay <= 30) {
            drawableId = R.color.colorBlue;
        } else if (spanDay <= 90) {
            drawableId = R.color.colorPurple;
        } else if (spanDay <= 366) {
            drawableId = R.color.colorGold;
        } else {
            drawableId = R.color.colorRed;
        }
        if (orderBeanV2 != null && orderBeanV2.getDead_time().getTime() < PayUtils.getCurNetDate().getTime()) {
            drawableId = R.color.colorGray;
        }
        return drawableId;
    }

    /**
     * Reads the outer sucOrderBeans on every call, so replacing that field and then calling
     * notifyDataSetChanged is enough to change the rows.
     */
    private class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrdersViewHold> {
        @Override
        public OrdersViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.xuser_person_list_item
                    , parent, false);
            OrdersViewHold viewHolds = new OrdersViewHold(view);
            return viewHolds;
        }

        @Override
        public void onBindViewHolder(OrdersViewHold holder, int position) {
            // A null entry leaves the recycled holder showing its previous contents.
            final OrderBeanV2 bean = sucOrderBeans.get(position);
            if (bean != null) {
                String typeName = getViPType(bean);
                // The label is padded with one space on each side, so its length is
                // typeName.length() + 2. The spans cover exactly that range. For example, a
                // 5-character label becomes 7 characters, colored from 0 to 7 with a white
                // foreground and the getPayColor background.
                final SpannableString spannableString = new SpannableString(String.format(" %s ", typeName));
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, typeName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new BackgroundColorSpan(getResources().getColor(getPayColor(bean))), 0, typeName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_title.setText(spannableString);

                String timeOut = String.format(getString(R.string.xuser_mine_expiry_date), TimeUtils.date2String(bean.getDead_time()));
                holder.tv_des.setText(timeOut);

                String orderTime = DateUtils.getStringByFormat(bean.getOrder_time(), "yyyy/MM/dd HH:mm");
                holder.tv_time.setText(orderTime);
                // Long-pressing the icon shows the order's toString in a dialog, which exposes all
                // its fields for inspection.
                holder.iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final Activity act = getActivity();
                        new SweetAlertDialog(act, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(act.getString(R.string.xuser_mine_check_order_info_title_normal))
                                .setContentText(bean.toString())
                                .setConfirmText(act.getString(R.string.xuser_close_btn_text))
                                .show();
                        return true;
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Null before the first load, or after any query that did not return 200, so the list
            // shows no rows.
            if (sucOrderBeans == null) {
                return 0;
            }
            return sucOrderBeans.size();
        }

        /**
         * Holds the item views. tv_des is bound to the view with id tv_tel in the item layout, and
         * onBindViewHolder writes the expiry date into it.
         */
        public class OrdersViewHold extends RecyclerView.ViewHolder {

            public View rootView;
            public TextView tv_title;
            public TextView tv_des;
            public TextView tv_time;
            public ImageView iv;

            public OrdersViewHold(View itemView) {
                super(itemView);
                this.rootView = itemView;
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_des = (TextView) itemView.findViewById(R.id.tv_tel);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                iv = (ImageView) itemView.findViewById(R.id.iv_icon);
            }
        }
    }
}
