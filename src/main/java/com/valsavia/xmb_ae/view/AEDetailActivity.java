/*
 * Shows one template: it reads the AEBean passed as the "data" extra, plays its demo video on a
 * loop over a cover view, and decides what the "make" button does from VIP state, payment state
 * and a rewarded-ad switch. Making first requests storage permissions. It then downloads the
 * template zip through Aria into a cache file, unless a non-empty copy exists, and opens
 * AEMakeUpActivity. Aria reports progress through the listener proxy into start1, running1, fail1
 * and complete1, which share mFile with doDownload. The bus is registered in onStart and released
 * in onDestroy. A finished rewarded ad sets isFinishJLSPAd, and the isPauseIng flag, set in
 * onPause and cleared in onResume, keeps playback stopped while the screen is paused.
 */
package com.valsavia.xmb_ae.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.lansosdk.LansongInit;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;
import com.valsavia.xmb_ae.base.Constant;
import com.valsavia.xmb_ae.bean.AEBean;
import com.valsavia.xmb_ae.constant.BusConfig;
import com.valsavia.xmb_ae.definterface.PermissionRequestCallBack;
import com.valsavia.xmb_ae.video.BaseVideoShowView;
import com.valsavia.xmb_ae.video.VideoController;
import com.valsavia.xmb_ae.video.cache.PreloadManager;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.File;

/**
 * description: 作品详情页面
 */
public class AEDetailActivity extends BaseActivity implements BusConfig {

    /**
     * Also the bus payload identifying this screen; onJLSPFinish acts only on events carrying this
     * exact value.
     */
    private static final String TAG = "com.valsavia.xmb_ae.view.AEDetailActivity";

    private FrameLayout mFl;
    private BaseVideoShowView mBvsv;
    private VideoView mVideoView;
    private VideoController mController;

    private AEBean mAeBean;
    private boolean isPauseIng;
    private File mFile;
    /**
     * Set only by onJLSPFinish and held only by this instance; once true, both unlock dialogs are
     * skipped and the make button can reach doDownload.
     */
    private boolean isFinishJLSPAd; //是否看完解锁过广告

    /**
     * The bean travels as a Serializable extra under "data", the key initView reads back; the
     * context is used only to build the Intent.
     */
    public static void start(Context context, AEBean aeBean) {
        Intent intent = new Intent(context, AEDetailActivity.class);
        intent.putExtra("data", aeBean);
        BaseUtils.startActivity(intent);
    }

    public AEDetailActivity() {
        super(R.layout.activity_ae_detail);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BusUtils.register(this);
    }

    @Override
    protected void initView() {
        // findView and the preview dereference mAeBean, so without it the screen closes before
        // anything is built.
        mAeBean = (AEBean) getIntent().getSerializableExtra("data");
        if (mAeBean == null) {
            ToastUtils.showShort("数据传递出错!");
            finish();
            return;
        }
        // Order matters: findView sets mFl and mBvsv, initVideoView needs both and creates
        // mVideoView, and startVideoPreview needs mVideoView.
        findView();
        initVideoView();
        startVideoPreview();
        // Registers this activity with Aria so download events reach start1 through complete1.
        Aria.download(this).register();
        BusUtils.post("TAG_AD_JLSP_NEW", TAG);
    }

    private void findView() {
        mFl = findViewById(R.id.fl);
        mBvsv = findViewById(R.id.bvsv);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        //back
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btn_make).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Case order: VIP downloads. A paid non-VIP user on a VIP template with the ad
                // switch off goes to the purchase page. With the switch on, a paid non-VIP user
                // gets the ad-or-VIP dialog and an unpaid user gets the ad-only dialog, unless
                // already unlocked. Everything else downloads; for example, an unpaid user with
                // the switch off downloads even a VIP template.
                if (OrderBeanV2.hasViP()) { //是vip,直接制作
                    doDownload();
                } else {
                    if (mAeBean.isVipTemplate() && OrderBeanV2.hasPayNoViP()
                            && !AdSwitchUtils.Sws.Jlsp.flag) {
                        PayUtils.gotoBuyViPUI(getActivity());
                    } else {
                        if (AdSwitchUtils.Sws.Jlsp.flag && OrderBeanV2.hasPayNoViP()
                                && !isFinishJLSPAd) {
                            new AlertDialog.Builder(AEDetailActivity.this)
                                    .setTitle("VIP功能")
                                    .setMessage("该模板为VIP特权功能，你可以升级为VIP解锁所有特权，或者看广告免费体验本次模板制作~")
                                    .setNegativeButton("看广告免费解锁", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //激励视频
                                            BusUtils.post("TAG_AD_JLSP_SHOW", TAG);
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
                            if (!OrderBeanV2.hasPayNoViP()
                                    && AdSwitchUtils.Sws.Jlsp.flag
                                    && !isFinishJLSPAd) { //激励视频解锁
                                new AlertDialog.Builder(AEDetailActivity.this)
                                        .setTitle("免费解锁功能")
                                        .setMessage("观看广告可以免费使用本次模板制作视频~")
                                        .setNegativeButton("看广告免费解锁", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //激励视频
                                                BusUtils.post("TAG_AD_JLSP_SHOW", TAG);
                                            }
                                        })
                                        .setPositiveButton("放弃", null)
                                        .create().show();
                            } else {
                                doDownload();
                            }
                        }
                    }

                }
            }
        });

        // Null or empty names and descriptions display as empty text.
        mBvsv.showCover(mAeBean.getTemplate_cover());
        tvTitle.setText(TextUtils.isEmpty(mAeBean.getTemplate_name()) ? "" : mAeBean.getTemplate_name());
        tvDesc.setText(!TextUtils.isEmpty(mAeBean.getTemplate_des()) ? mAeBean.getTemplate_des() : "");
    }

    /**
     * 激励视频结束
     */
    @BusUtils.Bus(tag = TAG_AD_JLSPAD_FINISH, threadMode = BusUtils.ThreadMode.MAIN)
    public void onJLSPFinish(String key) {
        LogUtils.d(">>>BUS:onJLSPFinish, from:" + key);
        // Finish events posted by other screens carry a different key and are ignored.
        if (key.equals(TAG)) {
            isFinishJLSPAd = true;
            ToastUtils.showLong("解锁成功！");
            ((Button) findViewById(R.id.btn_make)).setText("制作同款（解锁成功）");
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {

        mVideoView = new VideoView<>(this);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        //设置是否循环播放
        mVideoView.setLooping(true);
        mController = new VideoController(this);
        mVideoView.setVideoController(mController);
        // Attaches mBvsv to the controller, so the cover view is driven together with playback.
        mController.addControlComponent(mBvsv, true);

        // Index 0 places the player beneath the other children of mFl.
        mFl.addView(mVideoView, 0);
    }

    /**
     * preview
     */
    private void startVideoPreview() {
        String videoUrl = mAeBean.getTemplate_demo_video();
        // With no demo video, only the cover is shown.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The player gets whatever URL PreloadManager returns for the demo URL, not the raw URL.
        videoUrl = PreloadManager.getInstance(getActivity()).getPlayUrl(videoUrl);
        mVideoView.setUrl(videoUrl);
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Catches playback that reaches PLAYING after onPause and pauses it again.
                if (isPauseIng) {
                    if (playState == VideoView.STATE_PLAYING && mVideoView != null) {
                        mVideoView.pause();
                    }
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
        mVideoView.start();
    }

    /**
     * 下载
     */
    private void doDownload() {
        // All work happens only once both storage permissions are granted; a denial does nothing.
        doPermissionsRequest(new PermissionRequestCallBack() {
            @Override
            public void onSuccess() {
                //进入ae制作
                LansongInit.initLanSo();
                String download_url = mAeBean.getTemplate_zip();
                if (TextUtils.isEmpty(download_url)) {
                    ToastUtils.showShort("下载数据出错");
                    return;
                }
                // The name comes from the URL's hashCode; for example, a hash of -123 gives
                // "-123.zip". The same URL always maps to the same file, so a finished download is
                // reused.
                mFile = new File(Constant.getAeCacheFolder(context), download_url.hashCode() + ".zip");
                // A zero-length file counts as missing and is downloaded again.
                if (!mFile.exists() || mFile.length() == 0) {
                    Aria.download(AEDetailActivity.this)
                            .load(mAeBean.getTemplate_zip())
                            .setFilePath(mFile.getAbsolutePath(), true)
                            .create();
                } else {
                    AEMakeUpActivity.start(AEDetailActivity.this, mFile, mAeBean);
                }
            }

            @Override
            public void onDenied() {
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * aria model
     */
    protected void start1(DownloadTask task) {
        // The loading dialog opened here is updated by running1 and closed by fail1 or complete1.
        showLoading("下载中...");
    }

    protected void running1(DownloadTask task) {
        setMsg("下载中 " + task.getPercent() + "%");
    }

    protected void fail1(DownloadTask task) {
        ToastUtils.showShort("下载失败");
        dismissLoading();
        // Removes the partial file, because doDownload treats any non-empty file as a complete
        // template.
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }
    }

    protected void complete1(DownloadTask task) {
        ToastUtils.showShort("下载成功");
        dismissLoading();
        // mFile was set in doDownload before the download was created, so it names the file that
        // just finished.
        AEMakeUpActivity.start(AEDetailActivity.this, mFile, mAeBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the state listener allow playback again.
        isPauseIng = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
        // Set after pausing, so the state listener re-pauses any playback that starts while the
        // screen is in the background.
        isPauseIng = true;
    }

    @Override
    public void onBackPressed() {
        // The video view gets the first chance to consume Back; the activity handles it only if
        // the view is absent or declines.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        if (mVideoView != null) {
            // Releases the player; mVideoView is null when initView returned early.
            mVideoView.release();
        }
    }
}
