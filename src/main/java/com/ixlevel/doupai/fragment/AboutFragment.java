/*
 * Drives the about screen. It shows the app version and support contacts, and shows or hides rows
 * according to AdSwitchUtils flags and payment state. Each tapped row is routed to an action:
 * copying a support contact, feedback, update check, web pages, the machine-code dialog, an
 * account-deletion request or the old-man mode screen. ButterKnife binds the views in onCreateView
 * and unbinds them in onDestroyView, so refresh and the click handlers depend on the view existing
 * between those calls. Support contacts are resolved once at view creation into fields that the
 * click handler later copies, and onResume relabels the old-man mode toggle each time the screen
 * returns.
 */
package com.ixlevel.doupai.fragment;

import android.app.ui.FeedbackUIV2;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixlevel.doupai.R;
import com.ixlevel.doupai.activity.OldManModeActivity;
import com.ixlevel.doupai.activity.WebHtmlActivity;
import com.ixlevel.doupai.activity.WebHtmlUI;
import com.ixlevel.util.APPMode;
import com.obvivo.util.CombinedIDUtil;
import com.ixlevel.util.Constant;
import com.ixlevel.vedit.db.LocalCache;
import com.ixlevel.view.InputDialogZX;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseFragmentV4;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.xmb_ae.utils.PayUtils;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutFragment extends BaseFragmentV4 {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_ic)
    ImageView ivIc;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_kf_qq)
    TextView tvKfQQ;
    @BindView(R.id.item_vip)
    RelativeLayout itemVip;
    @BindView(R.id.item_kf_wx)
    RelativeLayout itemKfwx;
    @BindView(R.id.item_kf_qq)
    RelativeLayout itemKfqq;
    @BindView(R.id.item_feed_back)
    RelativeLayout itemFeedBack;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.item_update)
    RelativeLayout itemUpdate;
    @BindView(R.id.item_code)
    RelativeLayout itemCode;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    Unbinder unbinder;

    /**
     * QQ from the cached app config; this is the value the QQ row copies, while tvKfQQ displays a
     * value resolved separately with AdSwitchUtils.Vs.kf_qq.
     */
    String defQQ;
    /*关注微信*/
    String myWx, mWeixin = "example_wechat";
    @BindView(R.id.item_logout)
    RelativeLayout itemLogout;
    @BindView(R.id.tv_old_man_toggle)
    TextView tv_old_man_toggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must precede refresh, which writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        refresh();

        // Long-pressing the version shows the ACacheUtils code followed by BaseUtils app info in a
        // dialog; returning false leaves the event unconsumed.
        tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String str = "";
                String code = ACacheUtils.getCode();
                str += code + "\n\n";
                str += BaseUtils.getAppInfo(getActivity());
                MyTipDialog.popNilDialog(getActivity(), str);
                return false;
            }
        });
        defQQ = LocalCache.getAppConfigVO(getActivity()).getQq();
        // The kf_qq value from AdSwitchUtils is combined with the config QQ through
        // StringUtils.getValue to produce the displayed text.
        String qq = StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, defQQ);
        tvKfQQ.setText(String.format("（%s）", qq));
        String weixin = LocalCache.getAppConfigVO(getActivity()).getWeixin();
        weixin = StringUtils.getValue(AdSwitchUtils.Vs.kf_wx.value, weixin);
        // WeChat is resolved in two steps: the config value combined with kf_wx, then that result
        // combined with mWeixin, and the outcome is stored in myWx.
        myWx = StringUtils.getValue(weixin, mWeixin);

        // Developer shortcut that does nothing outside debuggable builds; the counter is never
        // reset, so the third long press and every later one set the dev VIP flag and show a
        // toast.
        itemVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isDebuggableBuild()) {
                    return false;
                }
                devLongClick++;
                if (devLongClick >= 3) {
                    LocalCache.setDevVIP(getContext(), true);
                    ToastUtils.showLong("VIP~");
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        int currentMode = APPMode.getCurrentMode();
        // mode 1 is the old-man friendly mode
        boolean isOn = currentMode == 1;
        // Set on every resume so that returning from OldManModeActivity reflects any change made
        // there.
        tv_old_man_toggle.setText(isOn ? "已开启" : "未开启");
    }

    /**
     * Counts VIP-row long presses for the lifetime of this fragment instance.
     */
    private int devLongClick;

    private boolean isDebuggableBuild() {
        // A detached fragment has no context, which yields false rather than a crash.
        Context context = getContext();
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    /**
     * Three separate try blocks so that a failure in one step does not skip the others. The VIP
     * row follows Sws.C6.flag, the logout row is always hidden here, and both support rows appear
     * only when OrderBeanV2.hasPay() is true.
     */
    public void refresh() {
        try {
            tvVersion.setText(getAppVersionName(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemVip.setVisibility(AdSwitchUtils.Sws.C6.flag?View.VISIBLE:View.GONE);
            itemLogout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemKfqq.setVisibility(OrderBeanV2.hasPay() ? View.VISIBLE : View.GONE);
            itemKfwx.setVisibility(OrderBeanV2.hasPay() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    @OnClick({R.id.item_vip, R.id.item_logout, R.id.item_kf_qq, R.id.item_kf_wx, R.id.item_feed_back, R.id.item_update,R.id.item_privacy_policy, R.id.item_agreement_title, R.id.item_code,
        R.id.item_old_man_mode,R.id.item_personal_info_list,R.id.item_info_share})
    public void onViewClicked(View view) {
        // Any exception thrown by a row action is printed and swallowed, so a failing action
        // leaves the screen open.
        try {
            switch (view.getId()) {
                case R.id.item_vip:
                    onVIPItemClick();
                    break;
                case R.id.item_logout:
                    sendZhuxiao();
                    break;
                case R.id.item_kf_qq:
                    // Copies defQQ, the config value, not necessarily the text shown in tvKfQQ.
                    ClipboardUtils.copyText(defQQ);
                    ToastUtils.showLong("QQ号已经复制成功，请手动切换QQ并添加好友");
                    break;
                case R.id.item_kf_wx:
                    // Copies myWx as resolved in onCreateView.
                    ClipboardUtils.copyText(myWx);
                    ToastUtils.showLong("微信号已经复制成功，请手动切换微信并添加好友");
                    break;
                case R.id.item_feed_back:
                    FeedbackUIV2.start(getActivity(), "建议反馈");
                    break;
                case R.id.item_update:
                    BaseUtils.checkUpdate(getActivity(), true);
                    break;
                case R.id.item_privacy_policy:
                    WebHtmlUI.startWithURL(getContext(),getString(R.string.privacy_policy_title), Constant.PRIVACY_POLICY);
                    break;
                case R.id.item_agreement_title:
                    WebHtmlUI.startWithAssets(getActivity(),getString(R.string.user_agreement_title),getString(R.string.xmta_assets_html_file_name_user_agreement));
                    break;
                //机器码
                case R.id.item_code:
                    doCode();
                    break;
                case R.id.item_old_man_mode:
                    BaseUtils.startActivity(OldManModeActivity.class);
                    break;
                case R.id.item_personal_info_list:
                    WebHtmlActivity.startWithURL(getActivity(), true, "个人信息收集清单","http://app-vendor.example/privacy_policy/personal_info_list_com.ixlevel.doupai.html");
                    break;
                case R.id.item_info_share:
                    WebHtmlActivity.startWithURL(getActivity(), true, "第三方信息数据共享", "http://app-vendor.example/privacy_policy/info_share_com.ixlevel.doupai.html");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendZhuxiao() {
        // Account-deletion dialog. Blank or whitespace-only input shows a toast and keeps the
        // dialog open. Otherwise a feedback record tagged "zhuxiao" is sent with the current user
        // name and the entered account, and the dialog is dismissed.
        new InputDialogZX(getContext(),
                "账号注销(注销后账号所有信息将删除，请谨慎操作)",
                "输入要注销的账号", null,
                "确定注销", "下次再说",
                new InputDialogZX.OnOkListener() {
                    @Override
                    public void onInputBack(InputDialogZX dialog, String input) {
                        if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(input)) {
                            ToastUtils.showShort("要注销的账号不能为空");
                        } else {
                            // send to server
                            String msg = "【账号注销-处理中】" + input;
                            XMBApi.sendFeedback("zhuxiao",  "", UserLoginDb.getUserName(), msg);
                            ToastUtils.showLong("已提交注销信息");
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    /**
     * 获取应用和手机信息
     */
    private String getMsgHead(Context context) {
        // Builds a device and app header of name, package, build time, current time in the
        // yyyy/MM/dd HH:mm:ss pattern, Android release and device model, with each line ending in
        // a space and newline, plus a trailing blank line.
        DateFormat formatter2 = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss", Locale.CHINA);

        String buildTime = AppUtils.getAppBuildTime(context);

        String msg = "应用名称: " +
            context.getResources().getString(
                Gid.getID(context, "R.string.app_name")) + " \n";

        msg += "应用包名: " + context.getPackageName() + " \n";
        msg += "编译日期: " + buildTime + " \n";
        Date date = new Date();
        msg += "当前日期: " + formatter2.format(date) + " \n";

        msg += "系统版本: " + "Android " + Build.VERSION.RELEASE + " \n";

        msg += "手机型号: " + getDeviceModelName() + " \n";

        msg += " \n";

        return msg;
    }

    private static String capitalize(String s) {
        // Null or empty input returns "", and an already uppercase first letter returns the string
        // unchanged; for example "samsung" becomes "Samsung".
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);

        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer "Google" with model "Google Pixel" yields
        // "Google Pixel", while manufacturer "google" with model "Pixel 7" yields "Google Pixel
        // 7".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private void doCode() {
        // The dialog displays CombinedIDUtil.getCode(). The confirm button fetches the code again,
        // puts it on the system clipboard as plain text and closes the dialog, and cancel only
        // closes it.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("机器码")
            .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + CombinedIDUtil.getCode())
            .setConfirmText("复制机器码")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // getActivity() is assumed non-null here because the dialog belongs to the
                    // attached activity.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", CombinedIDUtil.getCode());
                    cm.setPrimaryClip(clipData);
                    ToastUtils.showLong("机器码已经复制");
                    sDialog.dismiss();
                }
            })
            .setCancelText("取消")
            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            })
            .show();

    }

    private void onVIPItemClick() {
        PayUtils.gotoPersonalDataUI(getActivity());
    }


    /**
     * Returns "" when the package lookup throws; otherwise it returns the PackageInfo versionName
     * as is.
     */
    public String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
}
