/*
 * Lets the user preview one picked video, choose options for a single export, and hand those
 * options to ExportActivity. A VideoEditParameterBean from the intent decides which option groups
 * are shown and which checks the export runs. With no preset video path, the media picker opens
 * first, and onActivityResult either loads the chosen video or, in merge mode, sends every chosen
 * path straight to export. Playback starts from the TextureView surface callback in doVideoPlayer,
 * which fits the video into layoutPlayer, stores that scale in rate and fills both seek bars. The
 * trim bounds timeBegin and timeEnd are shared by the range bar, the progress loop in run and the
 * export bean.
 */
package com.ixlevel.doupai.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevel.doupai.R;
import com.ixlevel.file.util.bean.Music;
import com.ixlevel.util.TimeUtil;
import com.ixlevel.vedit.bean.ExportParameterBean;
import com.ixlevel.vedit.bean.VideoEditParameterBean;
import com.ixlevel.vedit.db.LocalCache;
import com.ixlevel.view.DragView;
import com.ixlevel.view.StateButton;
import com.android.vy.AbstractRewardVideo;
import com.android.vy.RewardVideo;
import com.android.vy.SplashUI;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lansosdk.LansongInit;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.TextureRenderView;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.XMBPermissionUtil;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.xmb_ae.utils.PayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 视频编辑首页
 */
@Deprecated
public class VideoEditActivity extends BaseAppCompatActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.textureView)
    TextureRenderView textureView;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.layout_player)
    RelativeLayout layoutPlayer;
    @BindView(R.id.btn_play)
    StateButton btnPlay;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.et_scale_width)
    EditText etScaleWidth;
    @BindView(R.id.et_scale_height)
    EditText etScaleHeight;
    @BindView(R.id.tv_speed_tip)
    TextView tvSpeedTip;
    @BindView(R.id.drag_view)
    DragView dragView;


    @BindView(R.id.btn_pick_audio)
    StateButton btnPickAudio;
    @BindView(R.id.btn_pick_img)
    StateButton btnPickImg;
    @BindView(R.id.rb_speed_0_5)
    RadioButton rbSpeed05;
    @BindView(R.id.rb_speed_0_75)
    RadioButton rbSpeed075;
    @BindView(R.id.rb_speed_1_5)
    RadioButton rbSpeed15;
    @BindView(R.id.rb_speed_2)
    RadioButton rbSpeed2;
    @BindView(R.id.rb_compress_clear)
    RadioButton rbCompressClear;
    @BindView(R.id.rb_compress_normal)
    RadioButton rbCompressNormal;
    @BindView(R.id.rb_compress_blur)
    RadioButton rbCompressBlur;
    @BindView(R.id.rb_rotate_90)
    RadioButton rbRotate90;
    @BindView(R.id.rb_rotate_270)
    RadioButton rbRotate270;

    @BindView(R.id.rg_speed)
    RadioGroup rgSpeed;
    @BindView(R.id.rg_compress)
    RadioGroup rgCompress;
    @BindView(R.id.rg_rotate)
    RadioGroup rgRotate;

    @BindView(R.id.vg_pick_img)
    RelativeLayout vgPickImg;
    @BindView(R.id.vg_pick_audio)
    RelativeLayout vgPickAudio;
    @BindView(R.id.vg_scale)
    LinearLayout vgScale;
    @BindView(R.id.vg_tip)
    RelativeLayout vgTip;

    @BindView(R.id.tv_pick_img)
    TextView tvPickImg;
    @BindView(R.id.tv_pick_audio)
    TextView tvPickAudio;


    @BindView(R.id.seekbar_range)
    RangeSeekBar seekbarRange;
    @BindView(R.id.seekbar_time)
    RangeSeekBar seekbarTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_time_begin)
    TextView tvTimeBegin;
    @BindView(R.id.tv_time_cur)
    TextView tvTimeCur;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;

    /**
     * Read from the intent in onCreate; every visibility choice, export check and picker limit
     * below reads its flags.
     */
    private VideoEditParameterBean editParameterBean;
    /**
     * Latest selection returned by the video picker under request code 200.
     */
    private ArrayList<Media> mediaList;
    private Media videoMedia;
    private Media picMedia;
    /**
     * Path of the chosen audio track, set only by the 909 result branch; while it is empty and
     * audio picking is enabled, exportVideo stops with a toast.
     */
    private String audioSrc;

    /**
     * Probe of the current video; doVideoPlayer prepares it again for its size and filePath, and
     * exportVideo passes it into the export bean as is.
     */
    private MediaInfo mediaInfo;
    private MediaPlayer mediaPlayer = null;
    /**
     * Set when the TextureView surface becomes available and cleared when it is destroyed;
     * doVideoPlayer wraps it in videoSurface for the player.
     */
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;

    /**
     * Trim bounds in milliseconds. timeBegin starts at 0; timeEnd stays 0 until doVideoPlayer
     * fills it with the duration, and range-bar drags later overwrite either bound with the player
     * position reached after seeking.
     */
    private int timeBegin;
    private int timeEnd;
    /**
     * Video-to-preview scale, the smaller of the two fit ratios computed in doVideoPlayer;
     * exportVideo divides the drag box geometry by it to get video pixels.
     */
    double rate;

    /**
     * Built only when AdSwitchUtils.Sws.Jlsp.flag is set; onExportClicked offers the ad button
     * under that same flag before calling showAd.
     */
    private RewardVideo videoUtil;


    /**
     * Asks act for write-storage permission and, only inside the grant callback, initialises LanSo
     * and launches this activity with the bean as a serializable extra, so a denial never opens
     * the screen. onActivityResult also calls this to reopen the editor with a chosen path.
     */
    public static void start(Activity act, VideoEditParameterBean editParameterBean) {
        XMBPermissionUtil.doRequestPermissions(new XMBPermissionUtil.PermissionCallback() {
            @Override
            public void whenGrant() {
                LansongInit.initLanSo();
                Intent intent = new Intent(act, VideoEditActivity.class);
                intent.putExtra("editParameterBean", editParameterBean);
                BaseUtils.startActivity(intent);
            }
        }, act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour call exists from Lollipop on, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.editTitleBarBG));
        }
        setContentView(R.layout.activity_video_edit);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        editParameterBean = (VideoEditParameterBean) getIntent().getSerializableExtra("editParameterBean");

        // With trimming off the range bar is hidden and the time bar takes the highlight colour
        // over a grey track, so one bar shows playback progress alone.
        if (editParameterBean.isOpenCutDuration()) {
            seekbarRange.setVisibility(View.VISIBLE);
        } else {
            seekbarRange.setVisibility(View.GONE);
            seekbarTime.setProgressColor(getResources().getColor(R.color.editOringeColor));
            seekbarTime.setProgressDefaultColor(0xffd7d7d7);
        }
        if (!editParameterBean.isOpenCompress()) {
            rgCompress.setVisibility(View.GONE);
        } else {
            rgCompress.setVisibility(View.VISIBLE);
        }
        // Each group gets a checked default even while hidden, so exportVideo reads normal
        // compression (0.5), the 90-degree rotation code and 0.5x speed unless the user changes
        // them.
        rgCompress.check(R.id.rb_compress_normal);
        if (!editParameterBean.isOpenRotate()) {
            rgRotate.setVisibility(View.GONE);
        } else {
            rgRotate.setVisibility(View.VISIBLE);
        }
        rgRotate.check(R.id.rb_rotate_90);
        if (!editParameterBean.isOpenSpeed()) {
            rgSpeed.setVisibility(View.GONE);
            tvSpeedTip.setVisibility(View.GONE);
        } else {
            rgSpeed.setVisibility(View.VISIBLE);
            tvSpeedTip.setVisibility(View.VISIBLE);
        }
        rgSpeed.check(R.id.rb_speed_0_5);
        if (!editParameterBean.isOpenPickAudio()) {
            vgPickAudio.setVisibility(View.GONE);
        } else {
            vgPickAudio.setVisibility(View.VISIBLE);
        }
        if (!editParameterBean.isOpenScale()) {
            vgScale.setVisibility(View.GONE);
            tvScale.setVisibility(View.GONE);
        } else {
            vgScale.setVisibility(View.VISIBLE);
            tvScale.setVisibility(View.VISIBLE);
        }
        if (!editParameterBean.isOpenDragView()) {
            dragView.setVisibility(View.GONE);
        } else {
            dragView.setVisibility(View.VISIBLE);
        }
        if (!editParameterBean.isOpenAddPic()) {
            vgPickImg.setVisibility(View.GONE);
        } else {
            vgPickImg.setVisibility(View.VISIBLE);
        }
        // Both listeners ignore events until mediaPlayer exists, so attaching them before playback
        // is harmless.
        seekbarRange.setOnRangeChangedListener(rangeSeekBarLsn);
        seekbarTime.setOnRangeChangedListener(timeSeekBarLsn);

        // A tip id of 0 means no custom text, so tvTip keeps what the layout inflated.
        if (editParameterBean.getTip() != 0) {
            tvTip.setText(editParameterBean.getTip());
        }
        titleBar.setTitle(getString(editParameterBean.getTitle()));
        // The title bar's left button closes the editor and its right button runs the export gate.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                onExportClicked();
            }
        });
        // A preset path is probed now so the scale fields show the source resolution; play() only
        // registers the surface listener, and real playback begins once the surface exists.
        // Without a path the picker opens and the flow continues in onActivityResult.
        String videoPath = editParameterBean.getVideoPath();
        if (videoPath != null) {
            mediaInfo = new MediaInfo(videoPath);
            if (mediaInfo.prepare()) {
                if (editParameterBean.isOpenScale()) {
                    tvScale.setText(String.format("设置宽度x高度(当前分辨率%d×%d)：", mediaInfo.getWidth(), mediaInfo.getHeight()));
                    etScaleWidth.setText(mediaInfo.getWidth() + "");
                    etScaleHeight.setText(mediaInfo.getHeight() + "");
                }
            }
            play();
            LogUtils.i("默认选择视频：\n" + videoPath);
        } else {
            goPickVideo();
        }
        // A granted reward continues into onJiLiSPEnd; when no ad can be shown or it fails to pop,
        // SplashUI.startAsCP is started instead.
        if (AdSwitchUtils.Sws.Jlsp.flag) {
            videoUtil = new RewardVideo(this, false, new AbstractRewardVideo.XmbRewardVideoADListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    onJiLiSPEnd();
                }

                @Override
                public void onNotReady() {
                    LogUtils.e("onNotReady, user KP as CP");
                    SplashUI.startAsCP(VideoEditActivity.this, true);
                }

                @Override
                public void onPoppingError() {
                    LogUtils.e("onPoppingError, user KP as CP");
                    SplashUI.startAsCP(VideoEditActivity.this, true);
                }
            });
        }
    }

    /**
     * Pauses the preview, then calls exportVideo directly unless the feature is VIP-only, the app
     * config's pay switch is on and the user is not VIP. In that gated case, when
     * BaseUtils.hasGoodRate is false, the Jlsp flag decides between a dialog offering the reward
     * ad or the VIP purchase screen, and opening the purchase screen at once.
     */
    private void onExportClicked() {
        pauseMediaPlayAndRefreshUI();
        if (editParameterBean.isVIPFunction() && LocalCache.getAppConfigVO(getActivity()).isPaySwitch() && !LocalCache.isVIP(this)) {//是VIP功能，非VIP
            if (BaseUtils.hasGoodRate(this)) {

            } else if (AdSwitchUtils.Sws.Jlsp.flag) {
                new AlertDialog.Builder(this)
                        .setTitle("VIP功能")
                        .setMessage("导出功能为VIP特权功能，你可以升级为VIP解锁所有特权，或者看广告免费体验本次导出~")
                        .setNegativeButton("看广告免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoUtil.showAd();
                            }
                        })
                        .setPositiveButton("升级为VIP", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PayUtils.gotoBuyViPUI(getActivity());
                            }
                        })
                        .create()
                        .show();
            } else {
                PayUtils.gotoBuyViPUI(getActivity());
            }
        } else {
            exportVideo();
        }

    }

    /**
     * Reached after a granted reward or when request 1040 returns. If
     * LocalCache.getExportResidualTimes() is zero or below, a non-cancelable dialog offers only
     * cancel or VIP purchase; otherwise export proceeds. No counter is changed here.
     */
    private void onJiLiSPEnd() {
        if (LocalCache.getExportResidualTimes() <= 0) {
            new AlertDialog.Builder(this)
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
                    .create()
                    .show();
        } else {
            exportVideo();
        }
    }

    /**
     * Turns the checked radio buttons into numbers, validates the inputs the bean enables, packs
     * everything into an ExportParameterBean and replaces this screen with ExportActivity. Each
     * validation failure shows a toast and returns before ExportActivity.start, so the editor
     * stays open with its current state.
     */
    private void exportVideo() {
        pauseMediaPlayAndRefreshUI();
        // Fallbacks for a group with no checked button: 0.7 compression, rotate code 1 and 0.5x
        // speed.
        float compressRate = 0.7f;
        int rotate = 1;
        float speed = 0.5f;
        switch (rgCompress.getCheckedRadioButtonId()) {
            case R.id.rb_compress_clear:
                compressRate = 0.7f;
                break;
            case R.id.rb_compress_normal:
                compressRate = 0.5f;
                break;
            case R.id.rb_compress_blur:
                compressRate = 0.3f;
                break;
        }
        // Rotation goes out as a code, not degrees: 1 for the 90-degree button and 2 for the
        // 270-degree button.
        switch (rgRotate.getCheckedRadioButtonId()) {
            case R.id.rb_rotate_90:
                rotate = 1;
                break;
            case R.id.rb_rotate_270:
                rotate = 2;
                break;
        }
        switch (rgSpeed.getCheckedRadioButtonId()) {
            case R.id.rb_speed_2:
                speed = 2f;
                break;
            case R.id.rb_speed_1_5:
                speed = 1.5f;
                break;
            case R.id.rb_speed_0_75:
                speed = 0.75f;
                break;
            case R.id.rb_speed_0_5:
                speed = 0.5f;
                break;
        }
        // Audio is checked before the bean is built, so a missing track aborts with nothing handed
        // to export.
        if (editParameterBean.isOpenPickAudio() && StringUtils.isEmpty(audioSrc)) {
            ToastUtils.showShort("请先选择音频文件！");
            return;
        }
        ExportParameterBean exportParameterBean = new ExportParameterBean();
        exportParameterBean.setVIPFunction(editParameterBean.isVIPFunction());
        exportParameterBean.setTitle(editParameterBean.getTitle());
        exportParameterBean.setMediaInfo(mediaInfo);
        exportParameterBean.setTimeBegin(timeBegin);
        exportParameterBean.setTimeEnd(timeEnd);
        exportParameterBean.setCompressRate(compressRate);
        exportParameterBean.setRotate(rotate);
        exportParameterBean.setSpeed(speed);
        exportParameterBean.setAudioSrc(audioSrc);
        // The fields start at the source resolution; empty text, or text Integer.parseInt rejects
        // such as letters or a value beyond int range, stops the export with a toast.
        if (editParameterBean.isOpenScale()) {
            String sw = etScaleWidth.getText().toString();
            String sh = etScaleHeight.getText().toString();
            if (StringUtils.isEmpty(sw) || StringUtils.isEmpty(sh)) {
                ToastUtils.showShort("请先输入要导出视频的宽度和高度！");
                return;
            }
            try {
                int scaleWidth = Integer.parseInt(sw);
                int scaleHeight = Integer.parseInt(sh);
                exportParameterBean.setScaleWidth(scaleWidth);
                exportParameterBean.setScaleHeight(scaleHeight);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showShort("请先输入正确的宽度和高度！");
                return;
            }
        }

        // Crop and watermark geometry come from the first child of dragView, the box added by
        // addDragView; the watermark check runs first so a missing image never reaches this
        // geometry.
        if (editParameterBean.isOpenDragView() || editParameterBean.isOpenAddPic()) {
            if (editParameterBean.isOpenAddPic() && (picMedia == null || StringUtils.isEmpty(picMedia.path))) {
                ToastUtils.showShort("请先选择水印图片！");
                return;
            }
            View mView = dragView.getChildAt(0);
            String log = "cutWidth:" + mView.getWidth();
            log += "\n" + "cutHeight:" + mView.getHeight();
            log += "\n" + "getX:" + mView.getX();
            log += "\n" + "getY:" + mView.getY();
            LogUtils.i(log);
            // convert from on-screen preview size back to the video's own size
            exportParameterBean.setCutWidth((int) (mView.getWidth() / rate));
            exportParameterBean.setCutHeight((int) (mView.getHeight() / rate));
            exportParameterBean.setCutX((int) (mView.getX() / rate));
            exportParameterBean.setCutY((int) (mView.getY() / rate));
            if (editParameterBean.isOpenAddPic()) {
                exportParameterBean.setLogoImgPath(picMedia.path);
            }
        }
        // finish follows start so the back stack holds ExportActivity rather than this editor.
        ExportActivity.start(this, exportParameterBean);
        finish();
    }

    /**
     * Opens the media picker in video mode under request code 200, allowing up to 8 videos in
     * merge mode and 1 otherwise; the request-200 branch of onActivityResult handles the result.
     */
    private void goPickVideo() {
        Intent intent = new Intent(VideoEditActivity.this, PickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("select_mode", 102);    // 视频选择
        intent.putExtra("max_select_count", editParameterBean.isOpenMergeVideo() ? 8 : 1);   // 最大选择视频数量
        intent.putExtra("max_select_size", 188743680000L);
        startActivityForResult(intent, 200);
    }

    /**
     * Only installs the TextureView listener; playback waits for onSurfaceTextureAvailable to
     * store the texture and call doVideoPlayer. A later call replaces the previous listener.
     */
    private void play() {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.i("onSurfaceTextureAvailable");
                surfaceTexture = surface;
                doVideoPlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The wrapping Surface is released and nulled here; returning true lets the
                // TextureView release the texture itself.
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                surfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Builds a MediaPlayer for mediaInfo.filePath on the stored texture, fits the video into
     * layoutPlayer, sizes the drag layer, sets the seek-bar ranges and then starts playback. If
     * MediaInfo does not prepare, only a toast appears; on IOException the partly built player is
     * released and nulled, so the null checks elsewhere treat playback as absent.
     */
    private void doVideoPlayer() {

        if (mediaInfo.prepare()) {
            int w = mediaInfo.getWidth();
            int h = mediaInfo.getHeight();
            LogUtils.i("sWidth * sHeight：\n" + ScreenUtils.getScreenWidth() + " * " + ScreenUtils.getScreenHeight());
            LogUtils.i("vWidth * vHeight：\n" + w + " * " + h);

            int layoutWidth = layoutPlayer.getWidth();
            int layoutHeight = layoutPlayer.getHeight();
            // Aspect-preserving fit: a 1920x1080 video in a 1080x900 layout gives min(0.5625,
            // 0.8333) = 0.5625 and a 1080x608 preview, with 607.5 rounded up.
            rate = Math.min(layoutWidth * 1.0 / w, layoutHeight * 1.0 / h);
            w = (int) Math.round(w * rate);
            h = (int) Math.round(h * rate);

            LogUtils.i("layoutWidth * layoutHeight：\n" + layoutWidth + " * " + layoutHeight);
            LogUtils.i("w * h：\n" + w + " * " + h);


            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(mediaInfo.filePath);
                // videoSurface is kept in a field so the destroy callback can release it.
                videoSurface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(videoSurface);
                // prepare is synchronous, so getDuration below is already valid.
                mediaPlayer.prepare();

                // Completion only resets the button label; the trim loop in run normally pauses
                // earlier.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        btnPlay.setText("播放");
                    }
                });

                textureView.setVideoSize(w, h);
                textureView.requestLayout();

                // The drag layer matches the preview size, and its default box gets a quarter and
                // three quarters of each side: for 1080x608 that is 270, 152, 810 and 456.
                if (editParameterBean.isOpenDragView()) {
                    dragView.getLayoutParams().width = w;
                    dragView.getLayoutParams().height = h;
                    dragView.addDragView(editParameterBean.getDragViewLayout(), w / 4, h / 4, (int) (w * 0.75), (int) (h * 0.75), false, false);
                }

                int duration = mediaPlayer.getDuration();
                // Filled only while still 0, so an end chosen earlier survives a rebuilt player,
                // while a fresh screen gets the full duration.
                if (timeEnd == 0) {
                    timeEnd = mediaPlayer.getDuration();
                }
                tvTimeEnd.setText(formatTime(timeEnd));
                // Both bars run in milliseconds from 0 to the duration, the same unit as
                // timeBegin, timeEnd and getCurrentPosition.
                seekbarTime.setRange(0, duration);
                seekbarRange.setRange(0, duration);
                seekbarRange.setValue(timeBegin, timeEnd);

                LogUtils.i("时长： " + duration + "   " + mediaInfo.vDuration);
                startMediaPlayAndRefreshUI();

            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                ToastUtils.showLong("该视频无法打开，请重新选择！");
            }
        } else {
            ToastUtils.showLong("该视频无法打开，请重新选择！");
        }
    }

    /**
     * Dispatches on request code: 200 loads the chosen video or exports merged videos, 300 sets
     * the watermark image, 909 stores the chosen audio and 1040 resumes the reward path. Any other
     * request returning 19901026 closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 19901026) {
            // Any exception in this branch closes the editor, for example a null intent or an
            // empty list in single mode, where get(0) throws.
            try {
                mediaList = data.getParcelableArrayListExtra("select_result");
                // Merge mode skips editing entirely: the paths go into a bean holding only the
                // title and videos, and an empty selection closes the screen.
                if (editParameterBean.isOpenMergeVideo()) {
                    if (mediaList.size() == 0) {
                        finish();
                        return;
                    }
                    ExportParameterBean exportParameterBean = new ExportParameterBean();
                    exportParameterBean.setTitle(editParameterBean.getTitle());
                    String[] videos = new String[mediaList.size()];
                    for (int i = 0; i < mediaList.size(); i++) {
                        videos[i] = mediaList.get(i).path;
                    }
                    exportParameterBean.setVideos(videos);
                    ExportActivity.start(this, exportParameterBean);
                    finish();
                } else {
                    videoMedia = mediaList.get(0);
                    mediaInfo = new MediaInfo(videoMedia.path);
                    if (mediaInfo.prepare()) {
                        if (editParameterBean.isOpenScale()) {
                            tvScale.setText(String.format("设置宽度x高度(当前分辨率%d×%d)：", mediaInfo.getWidth(), mediaInfo.getHeight()));
                            etScaleWidth.setText(mediaInfo.getWidth() + "");
                            etScaleHeight.setText(mediaInfo.getHeight() + "");
                        }
                    }

                    // From Android P the editor finishes and relaunches itself with the chosen
                    // path, so the new instance goes through onCreate with the path set; older
                    // versions play in place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        finish();
                        editParameterBean.setVideoPath(videoMedia.path);
                        start(this, editParameterBean);
                    } else {
                        play();
                    }
                    LogUtils.i("选择视频：\n" + videoMedia.path);
                }


            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

        } else if (requestCode == 300 && resultCode == 19901026) {
            try {
                // The drag layer is shown, sized to the current TextureView and given one drag_pic
                // box only if it has none, then painted with the image; repeat picks reuse the
                // existing box.
                ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
                picMedia = list.get(0);
                LogUtils.i(picMedia.path);

                tvPickImg.setText(picMedia.name);
                dragView.setVisibility(View.VISIBLE);
                dragView.getLayoutParams().width = textureView.getWidth();
                dragView.getLayoutParams().height = textureView.getHeight();
                if (dragView.getmMoveLayoutList() == null || dragView.getmMoveLayoutList().size() == 0) {
                    dragView.addDragView(R.layout.drag_pic, textureView.getWidth() / 4, textureView.getHeight() / 4, (int) (textureView.getWidth() * 0.75), (int) (textureView.getHeight() * 0.75), false, false);
                }
                dragView.setBG(picMedia.path);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("水印图片选择失败，请重新选择！");
            }
        } else if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            // The result carries a Music object; only its path and display name are kept.
            Music music = (Music) data.getSerializableExtra("audio");
            audioSrc = music.getPath();
            tvPickAudio.setText(music.getName());
        } else {
            // Request 1040 goes to onJiLiSPEnd whatever its result code.
            if (requestCode == 1040) {
                onJiLiSPEnd();
            } else {
                if (resultCode == 19901026) {
                    finish();
                }
            }
        }

    }


    /**
     * Set at touch start so onRangeChanged knows which thumb moved; false means the end thumb.
     */
    private boolean isRangeLeftTracking = false;

    /**
     * Trim bar: a user drag pauses playback, seeks to the moved thumb's value and stores the
     * player position after the seek as timeBegin or timeEnd, so the bounds come from the player
     * rather than from the raw thumb value. From Android O, SEEK_CLOSEST seeks to the nearest
     * frame instead of a sync frame.
     */
    private OnRangeChangedListener rangeSeekBarLsn = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            if (isFromUser && mediaPlayer != null) {
                pauseMediaPlayAndRefreshUI();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(!isRangeLeftTracking ? (long) rightValue : (long) leftValue, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(!isRangeLeftTracking ? (int) rightValue : (int) leftValue);
                }
                if (isRangeLeftTracking) {
                    timeBegin = mediaPlayer.getCurrentPosition();
                    tvTimeBegin.setText(formatTime(timeBegin));
                } else {
                    timeEnd = mediaPlayer.getCurrentPosition();
                    tvTimeEnd.setText(formatTime(timeEnd));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            isRangeLeftTracking = isLeft;
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }
    };

    /**
     * Position bar: a user drag pauses playback and seeks to the larger of the two reported
     * values; the trim bounds are left unchanged.
     */
    private OnRangeChangedListener timeSeekBarLsn = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            if (isFromUser && mediaPlayer != null) {
                pauseMediaPlayAndRefreshUI();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo((long) Math.max(leftValue, rightValue), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo((int) Math.max(leftValue, rightValue));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }
    };

    /**
     * All time labels pass millisecond positions through TimeUtil.
     */
    private String formatTime(int time) {
        return TimeUtil.getTimeStrByMillis(time);
    }

    /**
     * Before starting, jumps back to timeBegin when the position lies outside [timeBegin,
     * timeEnd): with a range of 2000 to 5000, a position of 5000 first seeks to 2000. It then
     * starts the player and the 100 ms progress loop.
     */
    private void startMediaPlayAndRefreshUI() {
        if (mediaPlayer != null) {
            if (mediaPlayer.getCurrentPosition() >= timeEnd || mediaPlayer.getCurrentPosition() < timeBegin) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(timeBegin, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(timeBegin);
                }
            }
            mediaPlayer.start();
            btnPlay.setText("暂停");
            handler.post(run);
        }
    }

    private void pauseMediaPlayAndRefreshUI() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            btnPlay.setText("播放");
        }
    }

    /**
     * Created during construction on the UI thread, so run executes there and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Progress loop: moves the time bar and current-time label to the player position every 100
     * ms, and once the position reaches timeEnd it pauses instead of reposting, which is how
     * playback stops at the trim end.
     */
    Runnable run = new Runnable() {
        public void run() {
            seekbarTime.setValue(mediaPlayer.getCurrentPosition());
            tvTimeCur.setText(formatTime(mediaPlayer.getCurrentPosition()));
            if (mediaPlayer.getCurrentPosition() >= timeEnd) {
                pauseMediaPlayAndRefreshUI();
            } else {
                handler.postDelayed(run, 100);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Callbacks are removed explicitly because pausing below timeEnd leaves run reposting
            // itself every 100 ms.
            handler.removeCallbacks(run);
            pauseMediaPlayAndRefreshUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop is removed before the player is released, so run never queries a released
        // player.
        handler.removeCallbacks(run);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The play button toggles on isPlaying and does nothing while no player exists.
     */
    @OnClick({R.id.btn_pick_audio, R.id.btn_pick_img, R.id.btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pick_audio:
                pickAudio();
                break;
            case R.id.btn_pick_img:
                pickImg();
                break;
            case R.id.btn_play:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pauseMediaPlayAndRefreshUI();
                    } else {
                        startMediaPlayAndRefreshUI();
                    }
                }
                break;
        }
    }

    private void pickAudio() {
        AudioPickerActivity.start(this, "请选择背景音乐");
    }

    /**
     * Single-image pick under request code 300, handled by the watermark branch of
     * onActivityResult.
     */
    private void pickImg() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);  // 设置为图片单选
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 300);
    }
}
