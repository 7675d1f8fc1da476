/*
 * Shows an About screen with the app version and entries for update checks, feedback, the
 * policies, a guide page, QQ or WeChat customer contact, the VIP page and the machine code.
 * onCreateView inflates the layout, binds the views with ButterKnife and calls refresh to fill in
 * the version and item visibility. It then resolves the QQ and WeChat contact values that the
 * contact dialogs use later. Every tap on a listed item goes through onViewClicked, which
 * dispatches by view id. The views are usable only between onCreateView and onDestroyView, where
 * the binding is released.
 */
package com.obvivo.vedit;

import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlUI;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.x1.vrd.R;
import com.obvivo.util.CombinedIDUtil;
import com.obvivo.vedit.db.LocalCache;
import com.valsavia.mta.util.XMBApi;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.view.InputDialogZX;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AboutFragment extends BaseFragmentV4 {


    @BindView(R.id.iv_about)
    ImageView ivAbout;
    @BindView(R.id.tv_kf_qq)
    TextView tvKfQQ;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_ic)
    ImageView ivIc;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.item_update)
    RelativeLayout itemUpdate;
    @BindView(R.id.item_feed_back)
    RelativeLayout itemFeedBack;
    @BindView(R.id.item_vip)
    RelativeLayout itemVip;
    @BindView(R.id.item_kf_qq)
    RelativeLayout itemKfqq;
    @BindView(R.id.item_kf_wx)
    RelativeLayout itemKfwx;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.item_guider)
    RelativeLayout itemGuider;
    @BindView(R.id.item_code)
    RelativeLayout itemCode;

    /**
     * Last-resort WeChat ID, used when neither the remote kf_wx switch value nor the app config
     * supplies one.
     */
    String mWeixin = "demo_kf_wx";

    /**
     * WeChat ID resolved in onCreateView, then shown in and copied by the gotoWeixin dialog; it is
     * null until onCreateView has run.
     */
    String myWx;
    /**
     * QQ number from the app config, passed as the fallback whenever the kf_qq switch value is
     * read, both for the label and for the chat link.
     */
    String defQQ;

    /**
     * Counts long presses on the VIP item for this fragment instance. It is never reset, so the
     * third press and every later one turn developer VIP on.
     */
    private int devLongClick = 0;

    /**
     * Binding returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_about, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // refresh writes to the bound views, so it must run after ButterKnife.bind.
        refresh();
        // A long press on the version shows the machine code, a blank line and the app info in a
        // tip dialog. Returning false leaves the event unconsumed.
        tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AdSwitchUtils.getInstance(getActivity()).getVersionValueInfo();
                String str = ACacheUtils.getCode() + "\n\n";
                str += BaseUtils.getAppInfo(getActivity());
                MyTipDialog.popNilDialog(AboutFragment.this.getActivity(), str);
                return false;
            }
        });
        // 读取QQ
        defQQ = LocalCache.getAppConfigVO(getActivity()).getQq();
        // The label shows the kf_qq switch value with defQQ as the fallback, wrapped in full-width
        // parentheses, for example "（12345）".
        tvKfQQ.setText(String.format("（%s）", StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, defQQ)));
        // 读取微信
        String tmp1 = LocalCache.getAppConfigVO(getActivity()).getWeixin();
        // The WeChat ID falls back in two steps: the kf_wx switch value, then the config WeChat
        // ID, then mWeixin. If the first two are both empty, myWx ends up as "demo_kf_wx".
        myWx = StringUtils.getValue(AdSwitchUtils.Vs.kf_wx.value, tmp1);
        myWx = StringUtils.getValue(myWx, mWeixin); // 保底
        // 长按三次及以上开启开发者VIP
        itemVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The counter only goes up, and the dialog-free toast repeats on every press from
                // the third on.
                devLongClick++;
                if (devLongClick >= 3) {
                    LocalCache.setDevVIP(getContext(), true);
                    ToastUtils.showLong("VIP~");
                }
                return false;
            }
        });
        return mView;
    }

    /**
     * Each of the three updates has its own try, so an exception while reading the version, the
     * pay state or the config only prints a stack trace and does not skip the later updates.
     */
    public void refresh() {
        try {
            tvVersion.setText(getAppVersionName(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The WeChat contact item is visible only when OrderBeanV2.hasPay() reports a payment;
            // otherwise it is GONE and takes no layout space.
            itemKfwx.setVisibility(OrderBeanV2.hasPay() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //guider_url
            if (StringUtils.isNullStr(LocalCache.getAppConfigVO(getActivity()).getGuider_url())) {
                itemGuider.setVisibility(View.GONE);
            } else {
                itemGuider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields no longer point at this layout, so no method here
        // should touch them past this point.
        unbinder.unbind();
    }

    @OnClick({R.id.item_feed_back, R.id.item_update, R.id.item_privacy_policy, R.id.item_agreement_title, R.id.item_kf_wx, R.id.item_kf_qq, R.id.item_guider, R.id.item_vip, R.id.item_code})
    public void onViewClicked(View view) {

        // Handles taps for nine item ids. Any exception thrown while starting a screen or building
        // a dialog is printed and not passed on; unknown ids fall to the empty default.
        try {
            switch (view.getId()) {
                case R.id.item_vip: {
                    onVIPItemClick();
                }
                break;

                case R.id.item_guider: {
                    // Opens the same guider_url that refresh checked before showing this item.
                    WebHtmlUI.startWithURL(getActivity(), "新手攻略", LocalCache.getAppConfigVO(getActivity()).getGuider_url());
                }
                break;

                case R.id.item_kf_qq:
                    gotoQQChat(getContext());
                    break;

                case R.id.item_kf_wx:
                    gotoWeixin(getActivity());
                    break;

                case R.id.item_feed_back:
                    FeedbackUIV2.start(getActivity(), "建议反馈");
                    break;

                case R.id.item_update:
                    // 点击是强制检测更新
                    BaseUtils.checkUpdate(getActivity(), true);
                    break;

                case R.id.item_privacy_policy:
                    // The privacy policy and user agreement pages are loaded from asset HTML files
                    // whose names come from string resources.
                    WebHtmlUI.startWithAssets(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));
                    break;
                case R.id.item_agreement_title:
                    WebHtmlUI.startWithAssets(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
                    break;
                case R.id.item_code:
                    doCode();
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for the account to cancel. Blank or whitespace-only input only shows a toast and leaves
     * the dialog open. Otherwise it sends a feedback message of type "zhuxiao" with the logged-in
     * user name and the entered account prefixed with a processing tag, confirms with a toast and
     * closes the dialog.
     */
    private void sendZhuxiao() {
        new InputDialogZX(getContext(), "账号注销(注销后账号所有信息将删除，请谨慎操作)", "输入要注销的账号", null, "确定注销", "下次再说", new InputDialogZX.OnOkListener() {
            @Override
            public void onInputBack(InputDialogZX w, String text) {
                if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(text)) {
                    ToastUtils.showShort("要注销的账号不能为空");
                } else {
                    String content = "【账号注销-处理中】" + text;
                    XMBApi.sendFeedback("zhuxiao", "", UserLoginDb.getUserName(), content);
                    ToastUtils.showLong("已提交注销信息");
                    w.dismiss();
                }
            }
        }).show();
    }

    /**
     * 弹出微信客服提示框
     */
    public void gotoWeixin(final Context ctx) {
        // The confirm button first copies myWx and shows a toast, then launches the WeChat
        // launcher activity by explicit component in a new task. If WeChat is not installed, the
        // ActivityNotFoundException is caught and replaced by an install hint. The dialog is
        // dismissed in both cases.
        new SweetAlertDialog(ctx, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("添加微信客服")
                .setContentText("通过微信客服，可以更快速帮您解决问题，并且不定期会有福利赠送给广大用户们（微信号：" + myWx + "）")
                .setConfirmText("复制微信号并前往微信")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        BaseUtils.openCopy(getActivity(), myWx, false);
                        BaseUtils.popMyToast(getActivity(), "微信号复制成功");
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            BaseUtils.popMyToast(ctx, "请安装微信客户端~");
                        }
                        sDialog.dismiss();
                    }
                })
                .setCancelText("取消")
                .show();
    }

    /**
     * 获取抬头消息
     *
     * @param context
     * @return
     */
    private String getMsgHead(Context context) {
        // The date format is pinned to Locale.CHINA, so the current-date line looks the same on
        // every device.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        String buildTime = AppUtils.getAppBuildTime(context);
        // Each of the six lines ends with a space and a newline, and an extra line break follows
        // the phone model so that text appended later starts after a blank line.
        String line = " \n";
        String head = "";
        head += ("应用名称: " + context.getResources().getString(Gid.getID(context, "R.string.app_name")) + line);
        head += ("应用包名: " + context.getPackageName() + line);
        head += ("编译日期: " + buildTime + line);
        head += ("当前日期: " + formatter.format(new Date()) + line);
        head += ("系统版本: " + "Android " + Build.VERSION.RELEASE + line);
        head += ("手机型号: " + getDeviceModelName() + line + line);
        return head;
    }

    private static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // If the model already begins with the manufacturer, only the model is used, so "Google"
        // with "Google Pixel" gives "Google Pixel". Otherwise the two are joined, so "xiaomi" with
        // "MI 9" gives "Xiaomi MI 9". The prefix check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input gives "". Only the first character is upper-cased and the rest is
        // kept as is, so "samsung" becomes "Samsung" and "LGE" is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private void doCode() {
        // Shows the machine code from CombinedIDUtil. Confirm reads the code again and puts it on
        // the clipboard as plain text labelled "text", then closes the dialog. Cancel only closes
        // it.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("机器码")
                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + CombinedIDUtil.getCode())
                .setConfirmText("复制机器码")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("text", CombinedIDUtil.getCode());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showLong("机器码已经复制");
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void onVIPItemClick() {
        // The VIP item opens the personal data screen; developer VIP is set only by the long-press
        // handler.
        PayUtils.gotoPersonalDataUI(getActivity());
    }


    public String getAppVersionName(Context ctx) {
        // Returns the version name of this app's own package. If the package lookup throws, it
        // returns "" and the error is dropped.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    public boolean isQQClientAvailable(Context ctx) {
        final PackageManager packageManager = ctx.getPackageManager();
        // Scans every installed package for the QQ package name and returns true on the first
        // match. A null list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void gotoQQChat(final Context ctx) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("机器码")
                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + CombinedIDUtil.getCode())
                .setConfirmText("复制机器码并打开QQ")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("text", CombinedIDUtil.getCode());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showLong("机器码已经复制，请粘贴发给客服");
                        sweetAlertDialog.dismiss();

                        if (isQQClientAvailable(ctx)) {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=${kf_qq}";
                            url = url.replace("${kf_qq}", StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, defQQ));
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            BaseUtils.popMyToast(ctx, "请安装QQ客户端，才能调戏QQ客服哦~");
                        }
                    }
                })
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }
}
