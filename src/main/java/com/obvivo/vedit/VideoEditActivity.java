/*
 * Opens one video chosen by the caller, or by the media picker, and plays it in a texture view
 * inside the player layout, scaled to fit. The user trims it with a range bar and scrubs with a
 * time bar, and the edit panels that the incoming VideoEditParameterBean switches on collect
 * compress, rotate, speed, scale, audio and watermark settings. Export checks the VIP rules, packs
 * everything into an ExportParameterBean and hands it to ExportActivity. The trim window
 * timeBegin/timeEnd and the preview-to-video scale rate are shared by the seek listeners, the
 * polling runnable and the export step. When merging is enabled, picked clips skip the editor and
 * go straight to export.
 */
package com.obvivo.vedit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.android.vy.XSEUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoplayer.TextureRenderView;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.XMBPermissionUtil;
import com.x1.vrd.R;
import com.obvivo.file.util.bean.Music;
import com.obvivo.util.TimeUtil;
import com.obvivo.vedit.bean.ExportParameterBean;
import com.obvivo.vedit.bean.VideoEditParameterBean;
import com.obvivo.vedit.db.LocalCache;
import com.obvivo.view.DragView;
import com.obvivo.view.StateButton;
import com.evtatro.sdk.payment.utils.PayUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Playback starts only after the texture surface exists, so the call order is play(), then
 * onSurfaceTextureAvailable, then doVideoPlayer(); before that, mediaPlayer stays null and every
 * control that touches it does nothing.
 */
public class VideoEditActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.surface)
    TextureRenderView textureView;
    @BindView(R.id.dragView)
    DragView dragView;

    @BindView(R.id.btn_play)
    StateButton btnPlay;
    @BindView(R.id.seekbar_range)
    RangeSeekBar seekbarRange;
    @BindView(R.id.seekbar_time)
    RangeSeekBar seekbarTime;

    @BindView(R.id.tv_time_begin)
    TextView tvTimeBegin;
    @BindView(R.id.tv_time_cur)
    TextView tvTimeCur;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rg_compress)
    RadioGroup rgCompress;
    @BindView(R.id.rg_rotate)
    RadioGroup rgRotate;
    @BindView(R.id.rg_speed)
    RadioGroup rgSpeed;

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

    @BindView(R.id.rb_speed_0_5)
    RadioButton rbSpeed05;
    @BindView(R.id.rb_speed_0_75)
    RadioButton rbSpeed075;
    @BindView(R.id.rb_speed_1_5)
    RadioButton rbSpeed15;
    @BindView(R.id.rb_speed_2)
    RadioButton rbSpeed2;


    @BindView(R.id.vg_pick_audio)
    RelativeLayout vgPickAudio;
    @BindView(R.id.vg_pick_img)
    RelativeLayout vgPickImg;
    @BindView(R.id.vg_scale)
    LinearLayout vgScale;
    @BindView(R.id.vg_tip)
    RelativeLayout vgTip;

    @BindView(R.id.tv_pick_audio)
    TextView tvPickAudio;
    @BindView(R.id.tv_pick_img)
    TextView tvPickImg;

    @BindView(R.id.et_scale_width)
    EditText etScaleWidth;
    @BindView(R.id.et_scale_height)
    EditText etScaleHeight;

    @BindView(R.id.tv_speed_tip)
    TextView tvSpeedTip;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.btn_pick_audio)
    StateButton btnPickAudio;
    @BindView(R.id.btn_pick_img)
    StateButton btnPickImg;

    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.layout_player)
    RelativeLayout layoutPlayer;

    /**
     * Created in doVideoPlayer and released in onDestroy; null means no video is loaded, and every
     * player call in this class checks for that first.
     */
    private MediaPlayer mediaPlayer = null;
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;

    /**
     * Raw picker result for the video request, kept so that either the merge branch or the
     * single-video branch can read it.
     */
    private ArrayList<Media> mediaList;
    private Media videoMedia;
    private Media picMedia;
    private MediaInfo mediaInfo;
    private String audioSrc;

    private VideoEditParameterBean editParameterBean;
    /**
     * Trim window in milliseconds, both updated from the player position after a seek; timeEnd of
     * 0 means "not set yet" and is replaced by the clip duration once the player is prepared.
     */
    private int timeBegin = 0;
    private int timeEnd = 0;
    /**
     * Set when a drag starts, so that onRangeChanged knows whether to seek to the left or the
     * right thumb value.
     */
    private boolean isRangeLeftTracking = false;

    /**
     * Trim bar listener: only user drags act, and each one pauses playback, seeks to the dragged
     * thumb and records the new start or end.
     */
    private OnRangeChangedListener rangeSeekBarLsn = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            if (isFromUser && mediaPlayer != null) {
                pauseMediaPlayAndRefreshUI();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo((long) (isRangeLeftTracking ? leftValue : rightValue), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo((int) (isRangeLeftTracking ? leftValue : rightValue));
                }
                // The bound is read back from the player rather than from the thumb value, so it
                // holds the position actually reached; before Android O the plain seekTo(int) is
                // not frame-exact and may land on a nearby sync frame.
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
            // Remembers which thumb is moving before any onRangeChanged arrives for this drag.
            isRangeLeftTracking = isLeft;
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }
    };
    /**
     * Scrub bar listener: it pauses playback and jumps to the dragged position without changing
     * the trim window.
     */
    private OnRangeChangedListener timeSeekBarLsn = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            if (isFromUser && mediaPlayer != null) {
                pauseMediaPlayAndRefreshUI();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Math.max picks whichever of the two values holds the thumb position, so the
                    // seek works however the bar reports a single-thumb drag.
                    mediaPlayer.seekTo((long) (Math.max(leftValue, rightValue)), MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo((int) (Math.max(leftValue, rightValue)));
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
     * Entry point: the activity opens only after the storage permission is granted, and LanSo is
     * set up first so that MediaInfo and export can run; the bean goes in as a Serializable extra.
     */
    public static void start(Activity act, VideoEditParameterBean editParameterBean) {
        XMBPermissionUtil.doRequestPermissions(new XMBPermissionUtil.PermissionCallback() {
            @Override
            public void whenGrant() {
                MyApp.initLanSo();
                Intent intent = new Intent(act, VideoEditActivity.class);
                intent.putExtra("editParameterBean", editParameterBean);
                act.startActivity(intent);
            }
        }, act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.editTitleBarBG));
        }

        setContentView(R.layout.activity_video_edit);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        // The extra is read without a null check, so every launch must go through start() or a
        // caller that passes the same key.
        editParameterBean = (VideoEditParameterBean) getIntent().getSerializableExtra("editParameterBean");
        if (!editParameterBean.isOpenCutDuration()) {
            seekbarRange.setVisibility(View.GONE);
            seekbarTime.setProgressColor(getResources().getColor(R.color.editOringeColor));
            seekbarTime.setProgressDefaultColor(0xFFD7D7D7);
        } else {
            seekbarRange.setVisibility(View.VISIBLE);
        }
        if (!editParameterBean.isOpenCompress()) {
            rgCompress.setVisibility(View.GONE);
        } else {
            rgCompress.setVisibility(View.VISIBLE);
        }
        // Default choices are checked even when their group is hidden, so exportVideo always finds
        // one of its switch cases: compress normal (rate 0.5), rotate 90 (code 1), speed 0.5.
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
        seekbarRange.setOnRangeChangedListener(rangeSeekBarLsn);
        seekbarTime.setOnRangeChangedListener(timeSeekBarLsn);
        // A tip resource id of 0 means the layout's default tip text stays in place.
        if (editParameterBean.getTip() != 0) {
            tvTip.setText(editParameterBean.getTip());
        }
        titleBar.setTitle(getString(editParameterBean.getTitle()));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //Finish video editing
                onExportClicked();
            }
        });

        // With a preset path the scale fields are filled from the file's real resolution and
        // playback waits for the surface; without one the picker opens and onActivityResult
        // continues the flow.
        String videoPath = editParameterBean.getVideoPath();
        if (videoPath != null) {
            mediaInfo = new MediaInfo(videoPath);
            if (mediaInfo.prepare()) {
                if (editParameterBean.isOpenScale()) {
                    tvScale.setText(String.format("设置宽度x高度(当前分辨率%d×%d)：", mediaInfo.getWidth(), mediaInfo.getHeight()));
                    etScaleWidth.setText("" + mediaInfo.getWidth());
                    etScaleHeight.setText("" + mediaInfo.getHeight());
                }
            }
            play();

            LogUtils.i("默认选择视频：\n" + videoPath);
        } else {
            goPickVideo();
        }
    }

    /**
     * 当点击导出结束视频编辑
     */
    private void onExportClicked() {
        // Only VIP-marked features used by non-VIP users take the gated path; everyone else
        // exports at once.
        if (editParameterBean.isVIPFunction() && !LocalCache.isVIP(this)) {
            // When hasGoodRate returns true, this click does nothing further.
            if (BaseUtils.hasGoodRate(this)) return;
            // With the payment switch off in the cached app config, the gate is skipped and export
            // runs for free.
            if (!LocalCache.getAppConfigVO(getActivity()).isPaySwitch()) {
                exportVideo();
                return;
            }
            // Remaining trial exports; the count is appended to the dialog text and decides the
            // confirm action (at 0 or less it opens the VIP purchase screen, otherwise it runs one
            // trial export).
            int eTimes = LocalCache.getExportResidualTimes();
            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("VIP功能")
                    .setContentText(XSEUtils.decode("1lTBnWbKxmQZ%2FjZhhF6krf6IwYD0g7UVPtvmN5xzh35lW0AF3E456t14o8TmOY0phY6cWq4") + eTimes)
                    .setCancelText("取消")
                    .setConfirmText(eTimes <= 0 ? "升级为VIP" : "试用导出")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            if (eTimes <= 0) {
                                PayUtils.gotoBuyViPUI(getActivity());
                            } else exportVideo();
                        }
                    })
                    .show();
        } else {
            exportVideo();
        }
    }


    private void exportVideo() {
        // Playback is paused first, so the preview does not keep running behind ExportActivity.
        pauseMediaPlayAndRefreshUI();

        // Compress choice mapped to a rate: clear 0.7, normal 0.5, blur 0.3; the initial value
        // covers the case where no button is checked.
        float compressRate = 0.7f;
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
        // Rotate choice is passed on as a code, not as degrees: rb_rotate_90 gives 1 and
        // rb_rotate_270 gives 2.
        int rotateDegree = 1;
        switch (rgRotate.getCheckedRadioButtonId()) {
            case R.id.rb_rotate_90:
                rotateDegree = 1;
                break;
            case R.id.rb_rotate_270:
                rotateDegree = 2;
                break;
        }
        // Playback speed factor for export; for example rb_speed_1_5 yields 1.5, and 0.5 is used
        // if nothing is checked.
        float speed = 0.5f;
        switch (rgSpeed.getCheckedRadioButtonId()) {
            case R.id.rb_speed_0_5:
                speed = 0.5f;
                break;
            case R.id.rb_speed_0_75:
                speed = 0.75f;
                break;
            case R.id.rb_speed_1_5:
                speed = 1.5f;
                break;
            case R.id.rb_speed_2:
                speed = 2f;
                break;
        }

        // Each failed check below shows a toast and returns before finish(), so the user stays on
        // this screen with their settings intact.
        if (editParameterBean.isOpenPickAudio() && StringUtils.isEmpty(audioSrc)) {
            ToastUtils.showShort("请先选择音频文件！");
            return;
        }

        ExportParameterBean exportBean = new ExportParameterBean();
        exportBean.setVIPFunction(editParameterBean.isVIPFunction());
        exportBean.setTitle(editParameterBean.getTitle());
        exportBean.setMediaInfo(mediaInfo);
        exportBean.setTimeBegin(timeBegin);
        exportBean.setTimeEnd(timeEnd);
        exportBean.setCompressRate(compressRate);
        exportBean.setRotate(rotateDegree);
        exportBean.setSpeed(speed);
        exportBean.setAudioSrc(audioSrc);
        // Scale values are taken only when the scale panel is on; empty or non-numeric input (for
        // example "12a") stops export with a toast.
        if (editParameterBean.isOpenScale()) {
            String widthStr = etScaleWidth.getText().toString();
            String heightStr = etScaleHeight.getText().toString();
            if (StringUtils.isEmpty(widthStr) || StringUtils.isEmpty(heightStr)) {
                ToastUtils.showShort("请先输入要导出视频的宽度和高度！");
                return;
            }
            try {
                int w = Integer.parseInt(widthStr);
                int h = Integer.parseInt(heightStr);
                exportBean.setScaleWidth(w);
                exportBean.setScaleHeight(h);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showShort("请先输入正确的宽度和高度！");
                return;
            }
        }
        // Both the drag box and the watermark need the box's geometry, and a watermark
        // additionally needs a picked image with a path.
        if (editParameterBean.isOpenDragView() || editParameterBean.isOpenAddPic()) {
            if (editParameterBean.isOpenAddPic() && (picMedia == null || StringUtils.isEmpty(picMedia.path))) {
                ToastUtils.showShort("请先选择水印图片！");
                return;
            }

            // Only the first child of dragView is measured, so a single box defines the crop or
            // watermark area.
            View viewTemp = dragView.getChildAt(0);//现在只能读取一个布局
            String text = "cutWidth:" + viewTemp.getWidth();
            text += "\ncutHeight:" + viewTemp.getHeight();
            text += "\ngetX:" + viewTemp.getX();
            text += "\ngetY:" + viewTemp.getY();
            LogUtils.i(text);

            // 预览坐标按播放缩放比例换算回视频坐标
            exportBean.setCutWidth((int) (viewTemp.getWidth() / rate));
            exportBean.setCutHeight((int) (viewTemp.getHeight() / rate));
            exportBean.setCutX((int) (viewTemp.getX() / rate));
            exportBean.setCutY((int) (viewTemp.getY() / rate));
            if (editParameterBean.isOpenAddPic()) {
                exportBean.setLogoImgPath(picMedia.path);
            }
        }

        // The editor finishes once ExportActivity is launched, so back navigation from export does
        // not return here.
        ExportActivity.start(this, exportBean);
        finish();
    }

    /**
     * 选择视频
     */
    private void goPickVideo() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("select_mode", 102);
        // Merge mode allows up to 8 clips, otherwise one; request code 200 routes the result to
        // the video branch of onActivityResult.
        int maxCount = editParameterBean.isOpenMergeVideo() ? 8 : 1;
        intent.putExtra("max_select_count", maxCount);  //1表示单选
        startActivityForResult(intent, 200);
    }

    /**
     * Only installs the surface listener; the player is built when the surface becomes available.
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
                // The Surface wrapping the texture is released here, because the texture it draws
                // into is being destroyed.
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                surfaceTexture = null;
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Preview-to-video scale factor, set in doVideoPlayer and used by exportVideo to convert drag
     * box geometry back to video pixels.
     */
    double rate;

    private void doVideoPlayer() {
        if (mediaInfo.prepare()) {
            int sWidth = ScreenUtils.getScreenWidth();
            int sHeight = ScreenUtils.getScreenHeight();
            int vWidth = mediaInfo.getWidth();
            int vHeight = mediaInfo.getHeight();
            LogUtils.i("sWidth * sHeight：\n" + sWidth + " * " + sHeight);
            LogUtils.i("vWidth * vHeight：\n" + vWidth + " * " + vHeight);

            int layoutWidth = layoutPlayer.getWidth();
            int layoutHeight = layoutPlayer.getHeight();
            // Fit-inside scale: the smaller ratio keeps the whole frame visible; for a 1080×800
            // layout and a 1920×1080 video, min(0.5625, 0.7407) = 0.5625, giving a 1080×608
            // preview (607.5 rounded).
            rate = Math.min(layoutWidth * 1.0 / vWidth, layoutHeight * 1.0 / vHeight);
            int w = (int) Math.round(vWidth * rate);
            int h = (int) Math.round(vHeight * rate);
            LogUtils.i("layoutWidth * layoutHeight：\n" + layoutWidth + " * " + layoutHeight);
            LogUtils.i("w * h：\n" + w + " * " + h);

            try {
                mediaPlayer = new MediaPlayer();
                // The order matters: data source and surface are set before prepare(), and
                // prepare() runs synchronously, so duration is valid right after it.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(mediaInfo.filePath);
                videoSurface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(videoSurface);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        btnPlay.setText("播放");
                    }
                });
                textureView.setVideoSize(w, h);
                textureView.requestLayout();

                // The drag layer is resized to the preview, so its coordinates share the same
                // origin and scale that rate converts; the box is placed from a quarter to three
                // quarters of the preview size.
                if (editParameterBean.isOpenDragView()) {
                    dragView.getLayoutParams().width = w;
                    dragView.getLayoutParams().height = h;
                    dragView.addDragView(editParameterBean.getDragViewLayout(), w / 4, h / 4, (int) (w * 0.75), (int) (h * 0.75), false, false);
                }

                //获取视频时长
                int duration = mediaPlayer.getDuration();
                // A trim end kept from earlier is preserved; only the unset value 0 falls back to
                // the full duration.
                if (timeEnd == 0) {
                    timeEnd = mediaPlayer.getDuration();
                }
                tvTimeEnd.setText(formatTime(timeEnd));

                // Both bars span the whole clip in milliseconds, and the trim bar thumbs are then
                // placed at the current window.
                seekbarTime.setRange(0, duration);
                seekbarRange.setRange(0, duration);
                seekbarRange.setValue(timeBegin, timeEnd);

                LogUtils.i("时长： " + duration + "   " + mediaInfo.vDuration);

                // Playback starts automatically once the video is ready.
                startMediaPlayAndRefreshUI();
            } catch (IOException e) {
                e.printStackTrace();
                // On a failed open the half-built player is released and nulled, so the other
                // controls treat the screen as empty.
                mediaPlayer.release();
                mediaPlayer = null;
                ToastUtils.showLong("该视频无法打开，请重新选择！");
            }
        } else {
            ToastUtils.showLong("该视频无法打开，请重新选择！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers report success with result code 19901026; request 200 is the video pick, 300 the
        // watermark image and 909 the audio pick.
        if (requestCode == 200 && resultCode == 19901026) {
            try {
                mediaList = data.getParcelableArrayListExtra("select_result");

                // In merge mode the picked paths go straight to ExportActivity in pick order; an
                // empty pick closes the editor.
                if (editParameterBean.isOpenMergeVideo()) {
                    if (mediaList.size() == 0) {
                        finish();
                        return;
                    }
                    ExportParameterBean bean = new ExportParameterBean();
                    bean.setTitle(editParameterBean.getTitle());
                    String[] videos = new String[mediaList.size()];
                    for (int i = 0; i < mediaList.size(); i++) {
                        videos[i] = mediaList.get(i).path;
                    }
                    bean.setVideos(videos);
                    ExportActivity.start(this, bean);
                    finish();
                    return;
                }

                // Single mode uses only the first pick and refreshes the scale fields from its
                // resolution, as onCreate does.
                videoMedia = mediaList.get(0);
                mediaInfo = new MediaInfo(videoMedia.path);
                if (mediaInfo.prepare()) {
                    if (editParameterBean.isOpenScale()) {
                        tvScale.setText(String.format("设置宽度x高度(当前分辨率%d×%d)：", mediaInfo.getWidth(), mediaInfo.getHeight()));
                        etScaleWidth.setText("" + mediaInfo.getWidth());
                        etScaleHeight.setText("" + mediaInfo.getHeight());
                    }
                }
                // Android P及以上带着所选视频重新启动本页
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    finish();
                    editParameterBean.setVideoPath(videoMedia.path);
                    start(this, editParameterBean);
                } else {
                    play();
                }
                LogUtils.i("选择视频：\n" + videoMedia.path);
            } catch (Exception e) {
                // Any failure while reading the pick, such as an empty list, closes the editor.
                e.printStackTrace();
                finish();
            }
        } else if (requestCode == 300 && resultCode == 19901026) {
            try {
                // For the watermark, the drag layer is sized to the current preview and given one
                // drag_pic box, but only if it has none yet, so picking again just swaps the
                // background image.
                ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                picMedia = mediaList.get(0);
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
                ToastUtils.showShort("水印图片设置失败，请重新选择！");
            }
        } else if (requestCode == 909 && resultCode == RESULT_OK) {
            // The audio picker returns a Music object; its path becomes audioSrc, which
            // exportVideo needs when the audio panel is on.
            Music music = (Music) data.getSerializableExtra("audio");
            audioSrc = music.getPath();
            tvPickAudio.setText(music.getName());
        } else if (resultCode == 19901026) {
            finish();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so run
     * updates the views on that thread.
     */
    Handler handler = new Handler();

    private String formatTime(int millis) {
        return TimeUtil.getTimeStrByMillis(millis);
    }

    /**
     * If the position lies outside [timeBegin, timeEnd), playback restarts from timeBegin; for
     * example, pressing play at 5000 with timeEnd 5000 jumps back to the start of the window.
     */
    private void startMediaPlayAndRefreshUI() {
        if (mediaPlayer != null) {
            if (mediaPlayer.getCurrentPosition() >= timeEnd || mediaPlayer.getCurrentPosition() < timeBegin) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(timeBegin, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(timeBegin);
                }
            }
            mediaPlayer.start();
            btnPlay.setText("暂停");
            // Starts the 100 ms progress loop in run.
            handler.post(run);
        }
    }

    /**
     * Pausing does not remove run; the loop stops by itself once the position reaches timeEnd, and
     * onPause and onDestroy remove it.
     */
    private void pauseMediaPlayAndRefreshUI() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            btnPlay.setText("播放");
        }
    }

    /**
     * Progress loop: each tick moves the scrub bar and current-time label, then either reposts
     * itself or, once the trim end is reached, pauses; with timeEnd 8000, a tick at 8020 pauses
     * and does not repost.
     */
    Runnable run = new Runnable() {
        @Override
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
            // The pending tick is removed so the loop stops while the screen is in the background;
            // playback is resumed only by the play button.
            handler.removeCallbacks(run);
            pauseMediaPlayAndRefreshUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before release, because run reads mediaPlayer without a null
        // check.
        handler.removeCallbacks(run);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick({R.id.btn_play, R.id.btn_pick_audio, R.id.btn_pick_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                // Play toggles on the player's own isPlaying state, so the button label is only a
                // display.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pauseMediaPlayAndRefreshUI();
                    } else {
                        startMediaPlayAndRefreshUI();
                    }
                }
                break;
            case R.id.btn_pick_audio:
                pickAudio();
                break;
            case R.id.btn_pick_img:
                pickImg();
                break;
        }
    }

    //选择音频
    private void pickAudio() {
        // The decoded token is passed to AudioPickerActivity, and that pick comes back through
        // request code 909.
        String token = XSEUtils.decode("IDeijQ9tf%2BHhwjKwCy5uzWgsF3ShGB%2B37gm75vlF6DoPp7Zgs0%3D");
        AudioPickerActivity.start(this, token);
    }

    //选择图片
    private void pickImg() {
        // Single image pick under request code 300, handled by the watermark branch of
        // onActivityResult.
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        int maxCount = 1;
        intent.putExtra("max_select_count", maxCount);
        startActivityForResult(intent, 300);
    }
}
