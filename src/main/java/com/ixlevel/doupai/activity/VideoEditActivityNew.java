/*
 * Hosts a single-video editing screen: a composition preview at the top, a horizontally scrolling
 * timeline strip of thumbnails and second marks underneath, and option panels whose visibility
 * depends on the edit type in the parameter bean. The scroll offset in pixels and the playback
 * time are kept in step in both directions: user scrolling seeks the preview, and playback
 * progress scrolls the strip. startPreview loads the clip, fills both timeline lists and sizes the
 * scroll limit and frame selector. exportVideo reads the panels and selector, turns pixel
 * positions into milliseconds and source-video pixels, and hands an ExportParameterBean to
 * ExportActivity.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevel.base.BaseActivity;
import com.ixlevel.delegate.VideoFrameDelegate;
import com.ixlevel.delegate.VideoFrameTimeDelegate;
import com.ixlevel.doupai.R;
import com.ixlevel.file.util.bean.Music;
import com.ixlevel.util.DemoUtil;
import com.ixlevel.util.TimeUtil;
import com.ixlevel.vedit.bean.ExportParameterBean;
import com.ixlevel.vedit.bean.VideoEditParameterBean;
import com.ixlevel.view.DragView;
import com.ixlevel.view.FrameSelectorView;
import com.ixlevel.view.ObservableHorizontalScrollView;
import com.ixlevel.view.StateButton;
import com.ixlevel.view.TitleLayout;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dmcbig.mediapicker.entity.Media;
import com.lansosdk.LansongInit;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOConcatVideoLayer;
import com.lansosdk.box.LSOVideoAsset;
import com.lansosdk.videoeditor.LSOConcatCompositionView;
import com.lansosdk.videoeditor.MediaInfo;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.XMBPermissionUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Lifecycle order matters: initView runs switchView before initVideoView, because the preview
 * height depends on whether mFlFunction ended up visible.
 */
public class VideoEditActivityNew extends BaseActivity {

    @BindView(R.id.titleLayout)
    TitleLayout  mTitleLayout;
    @BindView(R.id.scrollView)
    ObservableHorizontalScrollView mScrollView;
    @BindView(R.id.btn_play)
    StateButton btnPlay;
    @BindView(R.id.dv_drag_view)
    DragView     mDragView;
    @BindView(R.id.preview)
    LSOConcatCompositionView mPreview;
    @BindView(R.id.fl_rc)
    FrameLayout  mFlRc;
    @BindView(R.id.tv_time_cur)
    TextView     mTvTimeCur;
    @BindView(R.id.tv_time_end)
    TextView     mTvTimeEnd;
    @BindView(R.id.recyclerView_time)
    RecyclerView mRecyclerViewTime;
    @BindView(R.id.recyclerView_pic)
    RecyclerView mRecyclerViewPic;
    @BindView(R.id.viewCenter)
    View         mViewCenter;
    @BindView(R.id.fl_function)
    FrameLayout  mFlFunction;
    @BindView(R.id.llVCut)
    LinearLayout mLlVCut;
    @BindView(R.id.llVAddAduio)
    LinearLayout mLlVAddAduio;
    @BindView(R.id.llVCompress)
    LinearLayout mLlVCompress;
    @BindView(R.id.llVChangeSpeed)
    LinearLayout mLlVChangeSpeed;
    @BindView(R.id.llVFbl)
    LinearLayout mLlVFbl;
    @BindView(R.id.llVRotate)
    LinearLayout mLlVRotate;
    @BindView(R.id.llVAddLogo)
    LinearLayout mLlVAddLogo;
    @BindView(R.id.tv_scale)
    TextView     mTvScale;
    @BindView(R.id.et_scale_width)
    EditText     mEtScaleWidth;
    @BindView(R.id.et_scale_height)
    EditText     mEtScaleHeight;
    @BindView(R.id.rg_rotate)
    RadioGroup   mRgRotate;
    @BindView(R.id.rg_speed)
    RadioGroup   mRgSpeed;
    @BindView(R.id.rg_compress)
    RadioGroup   mRgCompress;
    @BindView(R.id.tv_pick_audio)
    TextView     mTvPickAudio;
    @BindView(R.id.tv_pick_img)
    TextView     mTvPickImg;
    @BindView(R.id.frame_selector)
    FrameSelectorView mFrameSelector;
    @BindView(R.id.tv_tip)
    TextView     mTvTip;

    private VideoEditParameterBean        mVideoEditParaBean;//配置参数
    private List<LSOAsset>                mVideoPathsList;   //视频列表
    private VideoFrameDelegate mVideoFrameDelegate;
    private VideoFrameTimeDelegate mVideoFrameTimeDelegate;
    /**
     * Pixel width of one timeline cell, and every time-to-pixel conversion here treats one cell as
     * one second of video. initView sets it to an eighth of the screen width, e.g. 1080 / 8 = 135
     * px.
     */
    private int                            mItemWidth;
    /**
     * Thumbnail cell height, a quarter taller than the width and truncated, e.g. 135 * 1.25 =
     * 168.75 becomes 168.
     */
    private int                            mItemHeight;
    private int                            mWidth;         //(视频宽度)
    private int                            mHeight;        //(视频高度)
    /**
     * Scroll offset in pixels. It is updated by user scrolling and by playback progress, and read
     * by the set-start and set-end buttons.
     */
    private int                            mCurrentMoveDistance;   //(移动控件 当前距离)
    /**
     * Largest allowed scroll offset, the clip duration in seconds times mItemWidth. It stays 0
     * until the clip has loaded in startPreview.
     */
    private int                            mMaxMoveDistance;   //(移动控件 Max 距离)

    public VideoEditActivityNew() {
        super(R.layout.activity_video_edit_new);
        // Created empty here and refilled with exactly one asset on each startPreview call.
        mVideoPathsList = new ArrayList<>();
        isChangeStatusBarColor = true;
    }

    /**
     * Asks for the storage write permission and, only when granted, initialises the editing SDK
     * and opens this screen with the bean under the "data" extra, which initView reads back.
     */
    public static void start(final Activity act, final VideoEditParameterBean videoEditParaBean) {
        XMBPermissionUtil.doRequestPermissions(new XMBPermissionUtil.PermissionCallback() {
            @Override
            public void whenGrant() {
                LansongInit.initLanSo();
                Intent intent = new Intent(act, VideoEditActivityNew.class);
                intent.putExtra("data", videoEditParaBean);
                BaseUtils.startActivity(intent);
            }
        }, act, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    protected void initView() {
        // With no video path, initView delegates to GoPickVideo and returns before any view setup.
        // In that case the scroll listener, timeline and preview are never configured.
        mVideoEditParaBean = (VideoEditParameterBean) getIntent().getSerializableExtra("data");
        if (TextUtils.isEmpty(mVideoEditParaBean.getVideoPath())) {
            GoPickVideo(mVideoEditParaBean);
            return;
        }
        // Eight cells fit across the screen, so eight seconds of video span one screen width.
        mItemWidth = ScreenUtils.getScreenWidth() / 8;
        mItemHeight = Double.valueOf(mItemWidth * 1.25f).intValue();
        mTitleLayout.setTitle(getString(mVideoEditParaBean.getTitle()));
        mTitleLayout.setRightClick(v -> doExport(mVideoEditParaBean));
        // A tip value of 0 means none was set, so the default hint string is shown.
        mTvTip.setText(mVideoEditParaBean.getTip() == 0 ? R.string.vip_hint : mVideoEditParaBean.getTip());
        mScrollView.setOnScrollListener(new OnViewScrollListener());
        initAdv();
        switchView();
        initRecyclerView();
        initVideoView();
    }

    private void switchView() {
        // Each type case only turns panels on. For 25, 30 and 33 it also preselects a radio
        // button, so exportVideo reads a defined choice. Types not listed leave the layout's
        // default visibility.
        switch (mVideoEditParaBean.getType()) {
            case 21:
            case 22:
                mFlFunction.setVisibility(View.GONE);
                mDragView.setVisibility(View.VISIBLE);
                break;
            case 23:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVCut.setVisibility(View.VISIBLE);
                break;
            case 24:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVAddAduio.setVisibility(View.VISIBLE);
                break;
            case 25:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVCompress.setVisibility(View.VISIBLE);
                mRgCompress.check(R.id.rb_compress_normal);
                break;
            case 26:
            case 27:
            case 31:
            case 32:
            case 34:
                mFlFunction.setVisibility(View.GONE);
                break;
            case 28:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVFbl.setVisibility(View.VISIBLE);
                // Prefills the resolution fields from the current video so the scale panel starts
                // at the source size.
                showFBL(mVideoEditParaBean.getVideoPath());
                break;
            case 29:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVAddLogo.setVisibility(View.VISIBLE);
                break;
            case 30:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVChangeSpeed.setVisibility(View.VISIBLE);
                mRgSpeed.check(R.id.rb_speed_0_5);
                break;
            case 33:
                mFlFunction.setVisibility(View.VISIBLE);
                mLlVRotate.setVisibility(View.VISIBLE);
                mRgRotate.check(R.id.rb_rotate_90);
                break;
        }
    }

    /**
     * Turns user scrolling into seeks. Programmatic scrolls from the progress listener arrive with
     * byUser false and are ignored, so playback-driven scrolling does not seek the player back.
     */
    private class OnViewScrollListener implements ObservableHorizontalScrollView.OnScrollListener {
        @Override
        public void onScrollChanged(ObservableHorizontalScrollView view, int l, int t, int oldl, int oldt, final boolean byUser) {
            if (!byUser) {
                return;
            }
            runOnUiThread(() -> {
                // Past the end of the clip the view is snapped back to mMaxMoveDistance and no
                // seek is made.
                if (l > mMaxMoveDistance) {
                    mScrollView.scrollTo(mMaxMoveDistance, 0);
                    return;
                }
                if (mPreview != null && mPreview.isPlaying()) {
                    pausePlayback();
                }
                mCurrentMoveDistance = Math.max(l, 0);
                // The pixel offset becomes microseconds: 270 px with 135 px per cell is 2 s, so
                // 2,000,000 µs.
                long time = Double.valueOf((mCurrentMoveDistance / (double) mItemWidth * 1000d) * 1000d).longValue();
                if (mPreview != null) {
                    mPreview.seekToTimeUs(time);
                }
                if (mTvTimeCur != null) {
                    mTvTimeCur.setText(TimeUtil.generateTime(time));
                }

            });
        }
    }

    /**
     * Sizes the preview to fit the source video inside the space left above the timeline, then
     * starts loading once the SDK has applied that composition size.
     */
    private void initVideoView() {
        mWidth = ScreenUtils.getScreenWidth();
        // Available height is the screen height minus 50 dp and the status bar.
        int h = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(50) - BarUtils.getStatusBarHeight();
        if (mFlFunction.getVisibility() == View.VISIBLE) {
            // The preview takes 8 of 12.5 parts of that height when the function panel shows, or 8
            // of 11.5 otherwise. For h = 1800 that is 1152 or 1252 px. h * 8 is integer arithmetic
            // before the double division.
            mHeight = Double.valueOf(h * 8 / 12.5).intValue();
        } else {
            mHeight = Double.valueOf(h * 8 / 11.5).intValue();
        }
        //3 视频尺寸, 缩放后的视频尺寸, 要小于或等于屏幕宽度。[为了适配所有宽高的视频, 设置的divice width, 和divice height ]
        MediaInfo mediaInfo = new MediaInfo(mVideoEditParaBean.getVideoPath());
        if (mediaInfo.prepare()) {
            int vW = mediaInfo.getWidth();
            int vH = mediaInfo.getHeight();
            // Uses the smaller of the two ratios so the video fits both ways. For a 1080x1152 box
            // and a 1920x1080 video: min(0.5625, 1.067) = 0.5625, giving 1080x608 after rounding
            // 607.5. If prepare fails, the box size is used unscaled.
            double min = Math.min(mWidth * 1.0 / vW, mHeight * 1.0 / vH);
            mWidth = (int) Math.round(vW * min);
            mHeight = (int) Math.round(vH * min);
        }
        // startPreview runs only in this callback, after the composition size is set.
        mPreview.setCompositionSizeAsync(mWidth, mHeight, () -> startPreview());
        mPreview.setOnLanSongSDKErrorListener(what -> DemoUtil.showDialog(this, "视频合成预览失败,请查看打印信息."));
        mPreview.setOnLanSongSDKPlayProgressListener((currentTimeUs, percent) -> {
            if (mScrollView == null) {
                return;
            }
            // Inverse of the scroll listener's conversion: 1,500,000 µs at 135 px per second
            // scrolls to 202 px.
            mCurrentMoveDistance = Double.valueOf((currentTimeUs / 1000.0d / 1000.0d) * mItemWidth).intValue();
            mScrollView.smoothScrollTo(mCurrentMoveDistance, 0);
            // Near the end of playback the button label returns to the play text, so the next
            // press in onViewClicked starts playback again.
            if (percent > 99) {
                btnPlay.setText("播放");
            }
            if (mTvTimeCur != null) {
                mTvTimeCur.setText(TimeUtil.generateTime(currentTimeUs));
            }
        });
    }

    /**
     * Lays out the two strips so that time 0 sits at the screen centre, where mViewCenter marks
     * the current position.
     */
    private void initRecyclerView() {
        mVideoFrameDelegate = new VideoFrameDelegate(this, mItemWidth, mItemHeight);
        mVideoFrameTimeDelegate = new VideoFrameTimeDelegate(this, mRecyclerViewTime, mItemWidth);
        //刻度
        RelativeLayout.LayoutParams timeLayparams = (RelativeLayout.LayoutParams) mRecyclerViewTime.getLayoutParams();
        // A left margin of half the screen puts the first second mark under the centre line.
        timeLayparams.setMargins(ScreenUtils.getScreenWidth() / 2, 0, 0, 0);
        mRecyclerViewTime.setLayoutParams(timeLayparams);
        //图片集合
        RelativeLayout.LayoutParams flLayparams = (RelativeLayout.LayoutParams) mFlRc.getLayoutParams();
        // When cut duration is on, the thumbnail frame starts leftWidth earlier and the list is
        // pushed right by the same amount. This leaves room for the selector's left edge while
        // thumbnails still start at the centre.
        if (mVideoEditParaBean.isOpenCutDuration()) { //设置裁剪框的左侧宽度
            int leftWidth = Float.valueOf(getResources().getDimension(R.dimen.cutter_left_width)).intValue();
            flLayparams.setMargins(ScreenUtils.getScreenWidth() / 2 - leftWidth, 0, ScreenUtils.getScreenWidth() / 2, 0);
            FrameLayout.LayoutParams rvLayParams = (FrameLayout.LayoutParams) mRecyclerViewPic.getLayoutParams();
            rvLayParams.setMargins(leftWidth, 0, 0, 0);
            mRecyclerViewPic.setLayoutParams(rvLayParams);
        } else {
            // The right margin of half the screen lets the last frame scroll up to the centre
            // line.
            flLayparams.setMargins(ScreenUtils.getScreenWidth() / 2, 0, ScreenUtils.getScreenWidth() / 2, 0);
        }
        mFlRc.setLayoutParams(flLayparams);
    }

    @OnClick({R.id.btn_pick_audio, R.id.btn_pick_img, R.id.btn_play, R.id.iv_close_hint, R.id.tv_set_start, R.id.tv_set_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                // Play and pause share one button, and the current label decides the action, so
                // the label must stay in sync with the player state.
                if (TextUtils.equals(btnPlay.getText().toString(), "播放")) {
                    startPlayback();
                } else {
                    pausePlayback();
                }
                break;
            case R.id.tv_set_start:
                if (mFrameSelector != null) {
                    // Selector edges are set in timeline pixels, the same unit exportVideo later
                    // divides by mItemWidth.
                    mFrameSelector.setStartPosition(mCurrentMoveDistance);
                }
                break;
            case R.id.tv_set_end:
                if (mFrameSelector != null) {
                    mFrameSelector.setEndPosition(mCurrentMoveDistance);
                }
                break;
            case R.id.btn_pick_audio:
                pickAudio();
                break;
            case R.id.btn_pick_img:
                pickImg();
                break;
            case R.id.iv_close_hint:
                findViewById(R.id.ll_hint).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 19901026 and request 200 carry the picked videos. An empty pick ends this
        // screen, a merge hands every path to doVideoJoint, and otherwise the screen reopens
        // itself through start with the chosen path so initView runs the full setup.
        if (requestCode == 200 && resultCode == 19901026) {                          //视频选择
            if (data == null) {
                return;
            }
            try {
                ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
                if (result == null || result.size() == 0) {
                    finish();
                } else {
                    String path = result.get(0).path;
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showShort("选择出错");
                        return;
                    }
                    // In merge mode all selected items are used. In every other mode only the
                    // first item's path is taken.
                    if (mVideoEditParaBean.isOpenMergeVideo()) {                      //多视频选择
                        doVideoJoint(result);
                        return;
                    }
                    if (mVideoEditParaBean.isOpenScale()) {                                //缩放
                        showFBL(path);
                    }
                    mVideoEditParaBean.setVideoPath(path);
                    finish();
                    start(this, mVideoEditParaBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else if (requestCode == 300 && resultCode == 19901026) {                   //图片选择
            if (data == null) {
                return;
            }
            try {
                ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
                // Only the first picked image is used. An empty list throws here and is caught
                // below.
                Media pic = result.get(0);
                if (pic == null) {
                    return;
                }
                mTvPickImg.setText(pic.name);
                mVideoEditParaBean.setLogoPicPath(pic.path);

                mDragView.setVisibility(View.VISIBLE);
                // The drag box is added only once. Later picks only replace its background image.
                if (mDragView.getmMoveLayoutList() == null || mDragView.getmMoveLayoutList().size() == 0) {
                    // The box spans the middle of the preview, from a quarter to three quarters of
                    // its width and height.
                    mDragView.addDragView(R.layout.drag_pic, mWidth / 4, mHeight / 4, (int) (mWidth * 0.75), (int) (mHeight * 0.75), false, false);
                }
                mDragView.setBG(pic.path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 909 && resultCode == Activity.RESULT_OK) {         //音频设置
            if (data == null) {
                return;
            }
            Music audioInfo = (Music) data.getSerializableExtra("audio");
            if (audioInfo == null) {
                return;
            }
            mTvPickAudio.setText(audioInfo.getName());
            mVideoEditParaBean.setAudioPath(audioInfo.getPath());
        } else if (requestCode == 1040) {                                            //广告
            onJiLiSPEnd();
        } else if (resultCode == 19901026) {
            finish();
        }
    }

    private void startPreview() {//加载视频到预览VIEW.
        try {
            // Returns at once if the preview is already running, so repeated size callbacks do not
            // add the clip twice.
            if (mPreview.isRunning()) {
                return;
            }
            if (TextUtils.isEmpty(mVideoEditParaBean.getVideoPath())) {
                return;
            }
            mVideoPathsList.clear();
            mVideoPathsList.add(new LSOVideoAsset(mVideoEditParaBean.getVideoPath()));
            if (mVideoPathsList.size() == 0) {
                return;
            }
            showLoading("加载中...");
            new Thread(() -> {
                // The callback receives the added layers, and only the first is read because the
                // list holds one asset.
                mPreview.addConcatLayerListAsync(mVideoPathsList, list -> {
                    LSOConcatVideoLayer info = (LSOConcatVideoLayer) list.get(0);
                    if (info == null) {
                        return;
                    }
                    List<Bitmap> picList = info.getDisplayThumbnailList();
                    if (picList == null || picList.size() == 0) {
                        return;
                    }
                    long durationUs = info.getDisplayDurationUs();

                    double costTime = Double.valueOf(durationUs / 1000.0 / 1000.0);
                    // Scroll limit from duration: 7.4 s at 135 px per second gives 999 px.
                    mMaxMoveDistance = Double.valueOf(mItemWidth * costTime).intValue();
                    int costSeconds = Double.valueOf(costTime).intValue();
                    // One second mark per whole second, including 0. For 7.4 s that is 8 marks, 0
                    // to 7.
                    for (int i = 0; i <= costSeconds; i++) {
                        mVideoFrameTimeDelegate.additem(i);
                    }

                    mVideoFrameDelegate.addData(picList);
                    // A fractional last second would leave the strip a cell short. If there are no
                    // more thumbnails than whole seconds, the last thumbnail is repeated to cover
                    // it.
                    if (costTime > costSeconds) {
                        if (picList.size() <= costSeconds) {
                            mVideoFrameDelegate.additem(picList.get(picList.size() - 1));
                        }
                    }

                    mViewCenter.setVisibility(View.VISIBLE);
                    // The drag box is sized to the fitted preview, so its pixel position can later
                    // be scaled back to source pixels in exportVideo.
                    if (mVideoEditParaBean.isOpenDragView() || mVideoEditParaBean.isOpenAddPic()) {//拖动布局
                        mDragView.getLayoutParams().width = mWidth;
                        mDragView.getLayoutParams().height = mHeight;
                        mDragView.addDragView(mVideoEditParaBean.getDragViewLayout(), mWidth / 4, mHeight / 4, (int) (mWidth * 0.75), (int) (mHeight * 0.75), false, false);
                    }

                    if (mVideoEditParaBean.isOpenCutDuration()) {
                        ViewGroup.LayoutParams layoutParams = mFrameSelector.getLayoutParams();
                        layoutParams.height = mItemHeight;
                        mFrameSelector.setLayoutParams(layoutParams);
                        // The selector body spans the whole clip in pixels, starting at 0.
                        mFrameSelector.setBodyWidth(mMaxMoveDistance);
                        mFrameSelector.setStartPosition(0);
                        // The current offset is set to the clip end, so pressing set-end before
                        // scrolling selects the full length.
                        mCurrentMoveDistance = mMaxMoveDistance;
                        mFrameSelector.setVisibility(View.VISIBLE);
                    }

                    if (mTvTimeEnd != null) {
                        mTvTimeEnd.setText(TimeUtil.generateTime(durationUs));
                    }

                    // Starts and pauses at once, then restarts after 300 ms through a Handler.
                    // Playback ends in the playing state with the pause label shown.
                    startPlayback();
                    pausePlayback();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startPlayback();
                        }
                    }, 300);
                });
            }).start();
        } catch (Exception e) {
            dismissLoading();
            ToastUtils.showShort("添加视频出错");
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Skips the editor entirely: every picked path goes into a new export bean with this screen's
     * title, and ExportActivity is started before this screen finishes.
     */
    private void doVideoJoint(ArrayList<Media> result) {
        if (result.size() == 0) {
            finish();
            return;
        }
        ExportParameterBean exportBean = new ExportParameterBean();
        exportBean.setTitle(mVideoEditParaBean.getTitle());
        String[] paths = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            paths[i] = result.get(i).path;
        }
        exportBean.setVideos(paths);
        ExportActivity.start(this, exportBean);
        finish();
    }

    /**
     * Fills the scale label and both size fields with the source resolution. It does nothing if
     * the path is empty or the media cannot be prepared.
     */
    private void showFBL(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaInfo mediaInfo = new MediaInfo(path);
        if (mediaInfo.prepare()) {
            mTvScale.setText(String.format("设置宽度x高度\n(当前分辨率%d×%d)：", mediaInfo.getWidth(), mediaInfo.getHeight()));
            mEtScaleWidth.setText(String.valueOf(mediaInfo.getWidth()));
            mEtScaleHeight.setText(String.valueOf(mediaInfo.getHeight()));
        }
    }

    /**
     * Besides starting the player, turns off drag scrolling of the timeline while playing. The
     * button label becomes the pause text so onViewClicked knows to pause next time.
     */
    @Override
    protected void startPlayback() {
        try {
            if (mPreview != null) {
                mPreview.startPreview();
            }
            if (btnPlay != null) {
                btnPlay.setText("暂停");
            }
            if (mScrollView != null) {
                mScrollView.setDragScroll(false); //禁止滑动
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void pausePlayback() {
        try {
            if (mPreview != null) {
                mPreview.pause();
            }
            if (btnPlay != null) {
                btnPlay.setText("播放");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void exportVideo() {
        pausePlayback();
        float compressRate = 0.7f, speed = 0.5f;
        int rotate = 1;
        switch (mRgCompress.getCheckedRadioButtonId()) {
            case R.id.rb_compress_normal:
                // Normal compression maps to 0.5 and blur to 0.3. Any other checked button keeps
                // 0.7.
                compressRate = 0.5f;
                break;
            case R.id.rb_compress_blur:
                compressRate = 0.3f;
                break;
        }
        switch (mRgRotate.getCheckedRadioButtonId()) {
            // Only the 270 button changes rotate to 2. Every other choice, the 90 button included,
            // exports as 1.
            case R.id.rb_rotate_270:
                rotate = 2;
                break;
        }
        switch (mRgSpeed.getCheckedRadioButtonId()) {
            case R.id.rb_speed_0_75:
                speed = 0.75f;
                break;
            case R.id.rb_speed_1_5:
                speed = 1.5f;
                break;
            case R.id.rb_speed_2:
                speed = 2.0f;
                break;
        }
        // This check runs before anything else is built, so a missing audio file stops the export
        // early.
        if (mVideoEditParaBean.isOpenPickAudio() && StringUtils.isEmpty(mVideoEditParaBean.getAudioPath())) {
            ToastUtils.showShort("请先选择音频文件！");
            return;
        }
        MediaInfo mediaInfo = new MediaInfo(mVideoEditParaBean.getVideoPath());
        ExportParameterBean exportBean = new ExportParameterBean();
        exportBean.setVIPFunction(mVideoEditParaBean.isVIPFunction());
        exportBean.setTitle(mVideoEditParaBean.getTitle());
        exportBean.setMediaInfo(mediaInfo);
        // Selector pixels become milliseconds: a body from 135 px to 540 px at 135 px per second
        // exports 1000 ms to 4000 ms.
        int startTime = Double.valueOf((mFrameSelector.getBodyLeft() / (double) mItemWidth) * 1000d).intValue();
        int endTime = Double.valueOf((mFrameSelector.getBodyRight() / (double) mItemWidth) * 1000d).intValue();
        exportBean.setTimeBegin(startTime);
        exportBean.setTimeEnd(endTime);
        exportBean.setCompressRate(compressRate);
        exportBean.setRotate(rotate);
        exportBean.setSpeed(speed);
        exportBean.setAudioSrc(mVideoEditParaBean.getAudioPath());
        if (mVideoEditParaBean.isOpenScale()) {
            // The fields must parse as integers. Empty text and non-numeric input are rejected
            // with separate toasts.
            String strWidth = mEtScaleWidth.getText().toString();
            String strHeight = mEtScaleHeight.getText().toString();
            if (StringUtils.isEmpty(strWidth) || StringUtils.isEmpty(strHeight)) {
                ToastUtils.showShort("请先输入要导出视频的宽度和高度！");
                return;
            }
            try {
                int width = Integer.parseInt(strWidth);
                int height = Integer.parseInt(strHeight);
                exportBean.setScaleWidth(width);
                exportBean.setScaleHeight(height);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showShort("请先输入正确的宽度和高度！");
                return;
            }
        }
        if ((mVideoEditParaBean.isOpenDragView() || mVideoEditParaBean.isOpenAddPic())) {
            if (mVideoEditParaBean.isOpenAddPic()) {
                if (StringUtils.isEmpty(mVideoEditParaBean.getLogoPicPath())) {
                    ToastUtils.showShort("请先选择水印图片！");
                    return;
                }
                exportBean.setLogoImgPath(mVideoEditParaBean.getLogoPicPath());
            }
            // Only the first child of the drag view is measured as the cut or logo region.
            View childAt = mDragView.getChildAt(0);
            if (childAt == null) {
                ToastUtils.showShort("裁剪信息获取出错！");
                return;
            }
            if (!mediaInfo.prepare()) {
                ToastUtils.showShort("裁剪信息获取出错！");
                return;
            }
            // The same fit ratio as in initVideoView, taken from the laid-out preview. Dividing by
            // it maps preview pixels to source pixels. With a 1080x608 preview of a 1920x1080
            // video the ratio is 0.5625, so a 270 px box at x 135 becomes 480 px at x 240.
            double min = Math.min(mPreview.getWidth() * 1d / mediaInfo.getWidth(), mPreview.getHeight() * 1d / mediaInfo.getHeight());
            int logoWidth = (int) (childAt.getWidth() / min);
            int logoHeight = (int) (childAt.getHeight() / min);
            int logoX = (int) (childAt.getX() / min);
            int logoY = (int) (childAt.getY() / min);

            exportBean.setCutWidth(logoWidth);
            exportBean.setCutHeight(logoHeight);
            exportBean.setCutX(logoX);
            exportBean.setCutY(logoY);

        }
        // The export screen takes over, and this editor finishes without keeping its state.
        ExportActivity.start(this, exportBean);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pauses the preview so playback does not continue after the screen is gone.
        super.onDestroy();
        pausePlayback();
    }

}
