/*
 * Base screen that inflates the layout passed to its constructor, binds its views, and offers
 * shared helpers for a loading dialog, media pickers and a gated export flow. doExport either
 * exports at once or asks the user first. When a reward ad is watched, closing it leads to
 * onJiLiSPEnd, which checks the remaining export count before it calls exportVideo. Subclasses
 * supply initView and override exportVideo, startPlayback and pausePlayback. initAdv is not called
 * here, so the ad path has a player only after a subclass calls it.
 */
package com.ixlevel.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ixlevel.doupai.activity.AudioPickerActivity;
import com.ixlevel.vedit.bean.VideoEditParameterBean;
import com.ixlevel.vedit.db.LocalCache;
import com.android.vy.AbstractRewardVideo;
import com.android.vy.RewardVideo;
import com.android.vy.SplashUI;
import com.blankj.utilcode.util.LogUtils;
import com.dmcbig.mediapicker.PickerActivity;
import com.torvino.VidTrim.R;
import com.hb.dialog.dialog.LoadingDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.xmb_ae.utils.PayUtils;

import java.util.Map;
import java.util.Objects;

public abstract class BaseActivity extends BaseAppCompatActivity {

    private int reslayout;
    /**
     * Null unless initAdv ran while AdSwitchUtils.Sws.Jlsp.flag was set; the ad button in doExport
     * checks for null before showing the ad.
     */
    protected RewardVideo videoUtil;

    protected void initAdv() {
        if (AdSwitchUtils.Sws.Jlsp.flag) {
            videoUtil = new RewardVideo(this, true, new AbstractRewardVideo.XmbRewardVideoADListener() {
                @Override
                public void onADClose() {
                    // Closing the ad hands control to onJiLiSPEnd, which either exports or shows
                    // the upgrade dialog.
                    BaseActivity.this.onJiLiSPEnd();
                }

                @Override
                public void onReward(Map<String, Object> extra) {

                }

                @Override
                public void onNotReady() {
                    LogUtils.e("onNotReady, user KP as CP");
                    // When the ad cannot be shown, SplashUI.startAsCP is started instead, and this
                    // listener leads to no export.
                    SplashUI.startAsCP(BaseActivity.this, true);
                }

                @Override
                public void onPoppingError() {
                    LogUtils.e("onPoppingError, user KP as CP");
                    SplashUI.startAsCP(BaseActivity.this, true);
                }
            });
        }
    }

    public BaseActivity(int reslayout) {
        this.reslayout = reslayout;
    }

    /**
     * Read inside onCreate, so a subclass must set it before onCreate runs, for example in its
     * constructor or a field initializer.
     */
    protected boolean isChangeStatusBarColor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isChangeStatusBarColor) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.editTitleBarBG));
            }
        }


        // The order matters: the layout must be inflated before ButterKnife.bind can find the
        // views, and initView runs after binding so it can use the bound fields.
        setContentView(reslayout);

        ButterKnife.bind(this);

        initView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActionBar supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar).hide();
        }
    }

    protected abstract void initView();

    private LoadingDialog mLoadingDialog;

    protected void showLoading() {
        showLoading("");
    }

    /**
     * One dialog is created lazily and then reused. An empty or null content skips setMessage, so
     * showLoading("Saving") followed by showLoading() does not give the dialog a new message.
     */
    protected void showLoading(String content) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        if (!TextUtils.isEmpty(content)){
            mLoadingDialog.setMessage(content);
        }
        mLoadingDialog.show();
    }

    /**
     * Changes the text only while the dialog is showing; otherwise the call has no effect.
     */
    public void showLoadingTxt(String txt) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(txt);
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Allows up to 8 videos when merging is on in videoInfo and 1 otherwise; the pick returns to
     * onActivityResult with request code 200.
     */
    protected void GoPickVideo(VideoEditParameterBean videoInfo) {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", videoInfo.isOpenMergeVideo() ? 8 : 1);
        intent.putExtra("max_select_size", 188743680000L);
        startActivityForResult(intent, 200);
    }

    protected void pickAudio() {
        AudioPickerActivity.start(this, "请选择背景音乐");
    }

    protected void pickImg() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 300);
    }

    protected void startPlayback() {
    }

    /**
     * Does nothing in this class; doExport calls it first so that an overriding subclass can stop
     * playback before any dialog or export.
     */
    protected void pausePlayback() {

    }

    /**
     * Runs when the reward ad closes. With no export times left (a count of zero or below) it
     * shows an upgrade dialog that can't be cancelled; otherwise it calls exportVideo.
     */
    protected void onJiLiSPEnd() {
        if (LocalCache.getExportResidualTimes() <= 0) {
            new AlertDialog.Builder(BaseActivity.this)
                    .setTitle("VIP功能")
                    .setMessage("非常遗憾，你的免费体验导出次数已经用完啦，觉得软件不错的话就开通VIP解锁特权吧。成为VIP会员，可以无限次数使用软件内所有功能~")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("升级为VIP", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PayUtils.gotoBuyViPUI(getActivity());
                        }
                    })
                    .setCancelable(false)
                    .create().show();
            return;
        } else {
            exportVideo();
        }
    }

    protected void exportVideo() {

    }

    /**
     * 导出
     */
    protected void doExport(VideoEditParameterBean videoInfo) {
        // The export goes ahead directly unless all three conditions hold: the function is marked
        // VIP, the app config's pay switch is on, and the user is not VIP. For example, a VIP
        // user, or a config with the pay switch off, goes straight to exportVideo.
        pausePlayback();
        if (videoInfo.isVIPFunction() && LocalCache.getAppConfigVO(getActivity()).isPaySwitch() && (!LocalCache.isVIP(BaseActivity.this))) {
            // If hasGoodRate returns true, the method returns with neither an export nor a dialog.
            if (BaseUtils.hasGoodRate(BaseActivity.this)) {
                return;
            }

            // With the flag set, the user chooses between watching an ad, which exports later
            // through onJiLiSPEnd, and buying VIP; without the flag the purchase screen opens
            // directly.
            if (AdSwitchUtils.Sws.Jlsp.flag) {
                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle("VIP功能")
                        .setMessage("导出功能为VIP特权功能，你可以升级为VIP解锁所有特权，或者看广告免费体验本次导出~")
                        .setNegativeButton("看广告免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (videoUtil != null) {
                                    videoUtil.showAd();
                                }
                            }
                        })
                        .setPositiveButton("升级为VIP", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PayUtils.gotoBuyViPUI(getActivity());
                            }
                        })
                        .create().show();
            } else {
                PayUtils.gotoBuyViPUI(getActivity());
            }
            return;
        } else {
            exportVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing and dropping the dialog here keeps it from outliving the activity's window.
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
