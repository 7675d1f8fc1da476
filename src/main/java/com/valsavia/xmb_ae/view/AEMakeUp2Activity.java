/*
 * Loads an AE template zip into an editing screen where the user replaces the template's image and
 * video slots, adds background music, previews the result and exports it. initView reads the zip
 * path and wires the views, then analyzeZip unpacks the zip and prepares an LSOAexModule
 * asynchronously; once prepared, the slot list is filled and a preview is tried when the player
 * size is ready. Picker results return through onActivityResult into updateUI or addBGM, which set
 * isAddSomething; that flag gates both preview and export. Export needs a running player, so
 * doExport first starts a preview in export mode and its compress-completed callback calls
 * doExport again.
 */
package com.valsavia.xmb_ae.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.lansosdk.aex.LSOAexImage;
import com.lansosdk.box.LSOAexModule;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.OnAexJsonPrepareListener;
import com.lansosdk.box.OnLanSongSDKCompressListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKPlayCompletedListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;
import com.lansosdk.videoeditor.LSOAexPlayerView;
import com.normedex.sdk.nb.utils.NbFileUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;
import com.valsavia.xmb_ae.bean.AEBean;
import com.valsavia.xmb_ae.bean.VoiceBean;
import com.valsavia.xmb_ae.bean.ae_new.AeZipDemo;
import com.valsavia.xmb_ae.definterface.AeExportPopupListener;
import com.valsavia.xmb_ae.definterface.PermissionRequestCallBack;
import com.valsavia.xmb_ae.definterface.SimpleOnSeekBarChangeListener;
import com.valsavia.xmb_ae.delegate.ReplaceDelegateNew;
import com.valsavia.xmb_ae.popup.ExportPopupWindow;
import com.valsavia.xmb_ae.utils.DateUtils;
import com.valsavia.xmb_ae.utils.FilePickerUtil;
import com.valsavia.xmb_ae.utils.IParseCallbackNew;
import com.valsavia.xmb_ae.utils.ParseUtilNew;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AEMakeUp2Activity extends BaseActivity {
    /**
     * Puts the zip's absolute path under "zip" and the template bean under "data"; initView and
     * findViewAndInit read these same keys, so both sides must change together. zipFile must be
     * non-null because getAbsolutePath is called on it.
     */
    public static void start(Activity activity, File zipFile, AEBean aeBean) {
        Intent intent = new Intent(activity, AEMakeUp2Activity.class);
        intent.putExtra("zip", zipFile.getAbsolutePath());
        intent.putExtra("data", aeBean);
        BaseUtils.startActivity(intent);
    }

    private String mZipPath;
    /**
     * Built from the unpacked zip inside the parse callback; it stays null until then, and
     * doPreview, doExport and addBGM return early while it is null.
     */
    private LSOAexModule mLsoAexModule;
    private LSOAexPlayerView mLsoAexPlayerView;
    /**
     * The current background music layer; addBGM replaces it on each pick, and the volume seek bar
     * adjusts it.
     */
    private LSOAudioLayer mLsoAudioLayer;
    /**
     * Becomes true once a slot is filled or music is added; doPreview and doExport show a toast
     * and stop while it is false, so the automatic preview after preparation does not play until
     * something has been added.
     */
    private boolean isAddSomething;

    /**
     * onActivityResult recognises the text code by request code, while media picker results are
     * matched by the picker's own result code; their request code is only forwarded to updateUI,
     * where any non-text code takes the media branch.
     */
    private static final int REQUEST_CODE_ADD_TEXT = 120;
    private static final int REQUEST_CODE_ADD_IMG = 121;
    private static final int REQUEST_CODE_ADD_VIDEO = 122;
    private static final int REQUEST_CODE_ADD_IMG_VIDEO = 123;

    /**
     * Request code for MusicChooseActivity; its result is routed to addBGM.
     */
    private static final int REQUEST_CODE_ADD_BG_MUSIC = 889;


    private LinearLayout mLLPb;
    private ImageView mIvPb;
    private ProgressBar mPb;
    private TextView mTvStartTime, mTvEndTime;
    private TextView mTvSuCai;
    private ReplaceDelegateNew mReplaceDelegate;
    private TextView mTvVolume;
    private TextView mTvMusic;
    /**
     * Volume multiplier, where seek bar progress 50 maps to 1.0; addBGM applies it to each new
     * music layer.
     */
    private float mCurrentVolume = 1.0f;
    /**
     * Index of the slot last tapped in the replace list; updateUI reads it after the picker
     * returns to choose between single and batch replacement.
     */
    private int mCurrentPosition;
    /**
     * Created on the first export and reused on later ones.
     */
    private ExportPopupWindow mExportPopupWindow;

    public AEMakeUp2Activity() {
        super(R.layout.activity_ae_makeup2);
    }

    @Override
    protected void initView() {

        mZipPath = getIntent().getStringExtra("zip");
        findViewAndInit();
        analyzeZip();
    }

    private void findViewAndInit() {
        View ivTitleBack = findViewById(R.id.iv_back);

        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView mTvTitle = findViewById(R.id.tv_title);
        // A missing bean or an empty template name leaves the title blank.
        AEBean aeBean = (AEBean) getIntent().getSerializableExtra("data");
        mTvTitle.setText(aeBean == null || TextUtils.isEmpty(aeBean.getTemplate_name()) ? "" : aeBean.getTemplate_name());

        View vExport = findViewById(R.id.tv_export);
        vExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExport();
            }
        });
        //+++++++++播放控件+++++++++++++++

        mLsoAexPlayerView = (LSOAexPlayerView) findViewById(R.id.lso);
        //+++++++++隐藏进度条+++++++++++++++
        View vXS = findViewById(R.id.fl);
        // Tapping the player frame shows or hides the progress row; mLLPb is assigned a few lines
        // below, which is fine because the listener runs only on a click after initView has
        // finished.
        vXS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLLPb.getVisibility() == View.GONE) {
                    mLLPb.setVisibility(View.VISIBLE);
                } else {
                    mLLPb.setVisibility(View.GONE);
                }
            }
        });

        mLLPb = findViewById(R.id.ll_pb);
        mIvPb = findViewById(R.id.iv_pb);
        mIvPb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current playing state, so a playing player is paused and a paused one
                // resumed.
                switchPlayState(mLsoAexPlayerView.isPlaying());
            }
        });
        mPb = findViewById(R.id.pb);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        //+++++++++素材+++++++++++++++
        mTvSuCai = findViewById(R.id.tv_sucai);

        //+++++++++音频+++++++++++++++
        mTvVolume = findViewById(R.id.tv_volume);
        SeekBar mSeekBar = findViewById(R.id.seekbar);
        // Starts at 50 so the bar matches the initial mCurrentVolume of 1.0.
        mSeekBar.setProgress(50);
        mSeekBar.setOnSeekBarChangeListener(new SimpleOnSeekBarChangeListener() {
            @Override
            protected void onProChanged(int progress) {
                mTvVolume.setText(String.valueOf(progress));
                if (mLsoAexPlayerView != null && mLsoAexPlayerView.isRunning()) {
                    // Progress is divided by 50 and rounded half up to one decimal: 75 gives 1.5,
                    // 33 gives 0.66 and then 0.7, and 0 mutes. The label always updates, but
                    // mCurrentVolume only changes while the player is running.
                    double a = Integer.valueOf(progress).doubleValue() / 50;
                    BigDecimal bg = new BigDecimal(a);
                    mCurrentVolume = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    if (mLsoAudioLayer != null) {
                        mLsoAudioLayer.setAudioVolume(mCurrentVolume);
                    }
                }
            }
        });
        mTvMusic = findViewById(R.id.tv_music);
        View vChoose = findViewById(R.id.btn_choose);
        vChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage read and write permissions are requested before the music chooser opens;
                // a denial only shows a toast.
                doPermissionsRequest(new PermissionRequestCallBack() {
                    @Override
                    public void onSuccess() {
                        MusicChooseActivity.start(AEMakeUp2Activity.this, REQUEST_CODE_ADD_BG_MUSIC);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("\u8bf7\u7ed9\u4e0e\u6743\u9650");
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });
        View vReset = findViewById(R.id.btn_reset);
        vReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the music label and removes the current layer from the player
                // asynchronously; isAddSomething keeps its value.
                mTvMusic.setText("\u9ed8\u8ba4");
                if (mLsoAexPlayerView != null && mLsoAudioLayer != null) {
                    mLsoAexPlayerView.removeAudioLayerAsync(mLsoAudioLayer);
                }

            }
        });

        //+++++++++预览+++++++++++++++
        View vPreview = findViewById(R.id.btn_preview);
        vPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPreview(false);
            }
        });
    }

    private void analyzeZip() {
        // An empty path shows a toast and stops before any loading dialog is shown; a path that is
        // not a file returns silently.
        if (StringUtils.isNullStr(mZipPath)) {
            ToastUtils.showLong("\u6587\u4ef6\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (!NbFileUtils.isFile(mZipPath)) return;


        // Every outcome below dismisses this dialog: a null parse result, the prepare callback and
        // the exception handler.
        showLoading("\u52a0\u8f7d\u4e2d...");
        // The callback receives an AeZipDemo that carries the template json, the background video
        // and the mv colour and mask videos, or null when parsing failed.
        ParseUtilNew.copyAndUnZipParseNew(mZipPath, new IParseCallbackNew() {
            @Override
            public void onFinish(AeZipDemo zipDemo) {
                if (zipDemo == null) {
                    dismissLoading();
                    ToastUtils.showShort("\u89e3\u6790\u5931\u8d25");
                    finish();
                    return;
                }
                try {
                    // The module is created from the json, and the background and mv videos are
                    // set on it before prepareAsync starts.
                    mLsoAexModule = new LSOAexModule(zipDemo.getJson());
                    mLsoAexModule.setBackGroundVideo(zipDemo.getBg());
                    mLsoAexModule.setMvVideo(zipDemo.getMvColor(), zipDemo.getMvMask());
                    mLsoAexModule.prepareAsync(context, new OnAexJsonPrepareListener() {
                        @Override
                        public void onPrepared(boolean result, String info) {
                            dismissLoading();
                            if (result) {
                                // The slot list is filled first, then the player view is sized to
                                // the module's width and height, and a preview is tried only once
                                // that size is ready.
                                updateViewAfterAnalyzeZip();
                                mLsoAexPlayerView.setAexPlayerViewSizeAsync(mLsoAexModule.getWith(), mLsoAexModule.getHeight(),
                                        new LSOAexPlayerView.OnSizeReadyListener() {
                                            @Override
                                            public void onSizeReady() {
                                                doPreview(false);
                                            }
                                        });
                            } else {
                                // A failed prepare closes the screen.
                                finish();
                                ToastUtils.showShort("json\u6587\u4ef6\u6216\u66ff\u6362\u9519\u8bef,\u8bf7\u67e5\u770b\u6253\u5370\u4fe1\u606f.");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building or preparing the module closes the screen after
                    // a toast.
                    dismissLoading();
                    e.printStackTrace();
                    ToastUtils.showShort("\u89e3\u6790\u51fa\u9519");
                    finish();

                }
            }
        });
    }

    private void updateViewAfterAnalyzeZip() {
        // With an empty image list this returns before the delegate is created, so
        // mReplaceDelegate stays null and updateUI then ignores every later pick.
        List aexImageList = mLsoAexModule.getAexImageList();
        if (aexImageList == null || aexImageList.size() == 0)
            return;
        // The counter starts at zero filled slots out of the total.
        mTvSuCai.setText("0/" + aexImageList.size() + "\u4e2a");
        mTvEndTime.setText(DateUtils.formatTime_millisecond(mLsoAexModule.getDurationUs()));
        mReplaceDelegate = new ReplaceDelegateNew(this);
        mReplaceDelegate.setOnItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for onActivityResult, because the picker result arrives without the slot
                // index.
                mCurrentPosition = position;
                List<LSOAexImage> data = adapter.getData();
                LSOAexImage lsoAexImage = data.get(position);

                // An unfilled slot allows picking as many files as there are slots after the
                // leading run of filled ones, while a filled slot allows one. For example, with
                // five slots and the first two filled, tapping any empty slot allows three.
                int max = TextUtils.isEmpty(lsoAexImage.getUpdatePath()) ? getStateArray(data)[1] : 1;
                // Video slots and image slots open the media picker with different mode values,
                // 102 and 100, and different request codes.
                if (lsoAexImage.isVideo()) {
                    FilePickerUtil.gotoMediaFilePicker(getActivity(), 102, max, REQUEST_CODE_ADD_VIDEO);
                } else {
                    FilePickerUtil.gotoMediaFilePicker(getActivity(), 100, max, REQUEST_CODE_ADD_IMG);
                }
            }
        });

        //设置数据
        mReplaceDelegate.addData(mLsoAexModule.getAexImageList());


    }

    private void switchPlayState(boolean isPlay) {
        // When the player is not running, the icon is reset and doPreview is asked to start it
        // instead of pausing or resuming.
        if (mLsoAexPlayerView == null) return;
        if (!mLsoAexPlayerView.isRunning()) {
            mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_play_ae));
            doPreview(false);
            return;
        }
        // true pauses and false resumes; the icon then shows the action the next tap will perform.
        if (isPlay) {
            //播放中,就要暂停
            this.mLsoAexPlayerView.pause();
            mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_play_ae));
        } else {
            this.mLsoAexPlayerView.resume();
            mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_pause_ae));
        }
    }

    /**
     * Runs the gate checks, shows loading and refuses if the player is already running. Otherwise
     * it adds the module, registers the play, error and compress listeners and starts the preview.
     * isExport is passed to startPreview and is checked again on compress completion, so an export
     * request continues into doExport.
     */
    private void doPreview(boolean isExport) {
        if (!isAddSomething) {
            ToastUtils.showShort("\u8bf7\u6dfb\u52a0\u7d20\u6750");
            return;
        }

        if (mLsoAexModule == null) return;

        if (mLsoAexPlayerView == null) {
            return;
        }
        showLoading("\u52a0\u8f7d\u4e2d...");

        if (mLsoAexPlayerView.isRunning()) {
            dismissLoading();
            ToastUtils.showShort("\u5df2\u7ecf\u6709\u4e00\u4e2a\u5728\u8fd0\u884c\u4e86");
            return;
        }

        try {
            //添加绘制模块到播放view.
            this.mLsoAexPlayerView.addAeModule(mLsoAexModule);

            this.mLsoAexPlayerView.setOnLanSongSDKPlayProgressListener(new OnLanSongSDKPlayProgressListener() {
                @Override
                public void onLanSongSDKPlayProgress(long ptsUs, int timerPrecent) {
                    mTvStartTime.setText(DateUtils.formatTime_millisecond(ptsUs));
                    // The percent from the player drives the progress bar directly.
                    mPb.setProgress(timerPrecent);
                }
            });
            this.mLsoAexPlayerView.setOnLanSongSDKPlayCompletedListener(new OnLanSongSDKPlayCompletedListener() {
                @Override
                public void onLanSongSDKPlayCompleted() {
                    // At the end the time label shows the full duration, the player seeks back to
                    // zero and is paused through switchPlayState(true), so it stays running and
                    // ready to resume.
                    mTvStartTime.setText(DateUtils.formatTime_millisecond(mLsoAexModule.getDurationUs()));
                    mLsoAexPlayerView.seekToTimeUs(0);
                    switchPlayState(true);
                }
            });

            mLsoAexPlayerView.setOnLanSongSDKErrorListener(new OnLanSongSDKErrorListener() {
                @Override
                public void onLanSongSDKError(int i) {
                    dismissLoading();
                    // A player error releases the view and dismisses loading.
                    mLsoAexPlayerView.release();
                    ToastUtils.showShort("\u6267\u884c\u51fa\u9519");
                }
            });
            mLsoAexPlayerView.setOnLanSongSDKCompressListener(new OnLanSongSDKCompressListener() {
                @Override
                public void onCompressProgress(int percent, int current, int total) {
                    // Compress progress updates the loading text with the percent and the current
                    // and total counts.
                    setMsg("\u6e32\u67d3\u4e2d" + percent + "% " + current + "/" + total);
                }

                @Override
                public void onCompressCompleted() {
                    dismissLoading();
                    // When the preview was started by doExport, export resumes here, and this time
                    // the player is running.
                    if (isExport) {
                        doExport();
                    }
                }
            });
            // The preview starts only when the view reports a valid layout; otherwise loading is
            // dismissed with a toast.
            if (this.mLsoAexPlayerView.isLayoutValid()) {
                this.mLsoAexPlayerView.startPreview(isExport);
            } else {
                dismissLoading();
                ToastUtils.showShort("\u9884\u89c8\u5931\u8d25");
            }
        } catch (Exception throwable) {
            dismissLoading();
            throwable.printStackTrace();
            ToastUtils.showShort("\u5f00\u542f\u9884\u89c8\u5931\u8d25,\u8bf7\u67e5\u770b\u6253\u5370\u4fe1\u606f");
        }
    }

    /**
     * Uses the same gates as doPreview. When the player is not running, this starts a preview in
     * export mode and returns, and the compress callback calls back in. On that second pass the
     * export listeners are set and the size popup is shown, and choosing a size starts the export.
     */
    private void doExport() {
        if (!isAddSomething) {
            ToastUtils.showShort("\u8bf7\u6dfb\u52a0\u7d20\u6750");
            return;
        }

        if (mLsoAexModule == null) return;

        if (mLsoAexPlayerView == null) {
            return;
        }
        if (!mLsoAexPlayerView.isRunning()) {
            doPreview(true);
            return;
        }

        // Only a toast reporting whether the player is playing; the export does not depend on it.
        if (mLsoAexPlayerView.isPlaying()) {
            ToastUtils.showShort("\u6b63\u5728\u64ad\u653e");
        } else {
            ToastUtils.showShort("\u672a\u5728\u64ad\u653e");
        }

        // Replaces the error listener that doPreview registered, with the same release-and-toast
        // behaviour.
        mLsoAexPlayerView.setOnLanSongSDKErrorListener(new OnLanSongSDKErrorListener() {
            @Override
            public void onLanSongSDKError(int i) {
                dismissLoading();
                mLsoAexPlayerView.release();
                ToastUtils.showShort("\u6267\u884c\u51fa\u9519");
            }
        });
        mLsoAexPlayerView.setOnLanSongSDKExportProgressListener(new OnLanSongSDKExportProgressListener() {
            @Override
            public void onLanSongSDKExportProgress(long ptsUs, int timerPrecent) {
                setMsg("\u5bfc\u51fa\u4e2d" + timerPrecent + "%");
            }
        });
        mLsoAexPlayerView.setOnLanSongSDKExportCompletedListener(new OnLanSongSDKExportCompletedListener() {
            @Override
            public void onLanSongSDKExportCompleted(String savepath) {
                dismissLoading();
                mIvPb.setImageDrawable(ContextCompat.getDrawable(AEMakeUp2Activity.this, R.drawable.icon_play_ae));

                // The returned path is checked on disk; if the file exists, the result screen
                // opens and this screen closes.
                if (FileUtils.isFileExists(savepath)) {
                    AeExportResultActivity.start(AEMakeUp2Activity.this, savepath);
                    finish();
                } else {
                    ToastUtils.showShort("\u5bfc\u51fa\u5931\u8d25" + ",\u76ee\u6807\u6587\u4ef6\u4e0d\u5b58\u5728,\u8bf7\u91cd\u8bd5 ");
                }
            }
        });

        // The popup is inflated once; its callback shows loading and starts the export at the
        // width and height the user picked.
        if (mExportPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_export, null);
            mExportPopupWindow = new ExportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this, new AeExportPopupListener() {
                @Override
                public void onChoose(int width, int height) {
                    showLoading("\u5bfc\u51fa\u4e2d...");
                    mLsoAexPlayerView.startExport(width, height);
                }
            });
        }
        // Cancelling is enabled, then the popup is shown at the bottom of the window's decor view.
        mExportPopupWindow.cancelEnable(true);
        mExportPopupWindow.setBottomPopup(AEMakeUp2Activity.this.getWindow().getDecorView());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored whatever the codes, including a cancelled picker.
        if (data == null) return;
        // Text results carry a file path under "data" and replace only the tapped slot.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_TEXT) {
            //添加文件
            String filePath = data.getStringExtra("data");
            updateUI(requestCode, null, filePath);
            isAddSomething = true;
        } else if (resultCode == 19901026) {
            // result code returned by the media picker
            ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
            // An empty media selection returns without touching the slots or isAddSomething.
            if (select == null || select.size() == 0) {
                return;
            }
            // Every media picker result is handled here whatever its request code, which updateUI
            // uses only to tell it apart from the text code.
            updateUI(requestCode, select, null);
            isAddSomething = true;
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_BG_MUSIC) {
            //添加声音
            VoiceBean voiceBean = (VoiceBean) data.getSerializableExtra("data");
            // A missing VoiceBean is ignored, and isAddSomething is set only when addBGM actually
            // created a layer.
            if (voiceBean == null) return;
            addBGM(voiceBean.getUrl(), voiceBean.getName());
            if (mLsoAudioLayer != null) {
                isAddSomething = true;
            }
        }
    }


    /**
     * Applies a picked text file or media selection to the slots at mCurrentPosition and refreshes
     * the counter. Every early return dismisses the loading dialog it opened.
     */
    private void updateUI(int requestCode, ArrayList<Media> select, String filePath) {
        showLoading("\u52a0\u8f7d\u4e2d...");

        // Null when the template had no slots or parsing has not finished.
        if (mReplaceDelegate == null) {
            dismissLoading();
            return;
        }

        List data = mReplaceDelegate.getData();

        if (data == null || data.size() == 0) {
            ToastUtils.showShort("\u52a0\u8f7d\u51fa\u9519");
            dismissLoading();
            return;
        }
        if (REQUEST_CODE_ADD_TEXT == requestCode) {
            // Guards against a position outside the current list.
            if (data.size() <= mCurrentPosition) {
                ToastUtils.showShort("\u52a0\u8f7d\u51fa\u9519");
                dismissLoading();
                return;
            }
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.showShort("\u6587\u4ef6\u9009\u62e9\u5931\u8d25");
                dismissLoading();
                return;
            }

            LSOAexImage lsoAexImage = (LSOAexImage) data.get(mCurrentPosition);
            // updatePath returns false when the file cannot be used; the slot is then left
            // unchanged.
            boolean result = lsoAexImage.updatePath(filePath, null);
            if (!result) {
                ToastUtils.showShort("\u6587\u4ef6\u89e3\u6790\u5931\u8d25,\u8bf7\u53e6\u9009\u5176\u4ed6\u6587\u4ef6");
                dismissLoading();
                return;
            }
            mReplaceDelegate.getAdapter().notifyItemChanged(mCurrentPosition);
        } else {
            if (data.size() <= mCurrentPosition) {
                ToastUtils.showShort("\u52a0\u8f7d\u51fa\u9519");
                dismissLoading();
                return;
            }
            LSOAexImage lsoAexImage = (LSOAexImage) data.get(mCurrentPosition);
            //竖替
            if (TextUtils.isEmpty(lsoAexImage.getUpdatePath())) {
                //未更新过,需要多选
                int[] stateArray = getStateArray(data);
                int selectIndex = -1;
                // Batch fill starts at the first slot after the leading filled run, not at the
                // tapped slot. With five slots, two filled and four picks, the loop covers indexes
                // 2 to 4, pick 0 goes to slot 2, pick 2 to slot 4, and the fourth pick is dropped.
                // Picks with an empty path are skipped, and updatePath failures are not reported
                // here.
                for (int i = stateArray[2]; i < Math.min(select.size() + stateArray[2], data.size()); i++) {
                    selectIndex++;
                    if (select.size() > selectIndex) {
                        String selectPath = select.get(selectIndex).path;
                        if (!TextUtils.isEmpty(selectPath)) {
                            ((LSOAexImage) data.get(i)).updatePath(selectPath, null);
                        }
                    }
                }
                // Several rows may change, so the whole list is refreshed.
                mReplaceDelegate.getAdapter().notifyDataSetChanged();
            } else {
                //更新过,就只需要处理一个
                Media media = select.get(0);
                // A slot that is already filled takes only the first picked item, matching the max
                // of one set at tap time.
                if (TextUtils.isEmpty(media.path)) {
                    ToastUtils.showShort("\u6587\u4ef6\u9009\u62e9\u5931\u8d25");
                    dismissLoading();
                    return;
                }

                boolean result = lsoAexImage.updatePath(media.path, null);
                if (!result) {
                    ToastUtils.showShort("\u6587\u4ef6\u89e3\u6790\u5931\u8d25,\u8bf7\u53e6\u9009\u5176\u4ed6\u6587\u4ef6");
                    dismissLoading();
                    return;
                }
                mReplaceDelegate.getAdapter().notifyItemChanged(mCurrentPosition);
            }
        }
        // The counter uses the leading run of filled slots, so slots 0, 1 and 3 filled out of four
        // shows 2/4.
        mTvSuCai.setText(getStateArray(data)[0] + "/" + data.size() + "\u4e2a");
        dismissLoading();
    }

    /**
     * Returns the length of the leading run of filled slots, the number of slots after that run
     * and the index to fill next, capped at the last index. Counting stops at the first slot with
     * an empty update path: four filled slots give {4, 0, 3}, none give {0, 4, 0}, and an empty
     * list would give {0, 0, -1}, which the callers avoid by checking the size first.
     */
    private int[] getStateArray(List<LSOAexImage> data) {
        int[] nums = {0, 0, 0};
        int count = 0;
        for (LSOAexImage aexImage : data) {
            if (!TextUtils.isEmpty(aexImage.getUpdatePath())) {
                count++;
            } else {
                break;
            }
        }
        nums[0] = count;
        nums[1] = data.size() - count;
        nums[2] = Math.min(count, data.size() - 1);
        return nums;
    }


    /**
     * 添加声音
     *
     * @param filePath
     */
    private void addBGM(String filePath, String fileName) {
        // The label shows the failure text first and is overwritten only when a layer is added
        // successfully.
        mTvMusic.setText("\u6dfb\u52a0\u5931\u8d25");
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (mLsoAexModule == null) return;
        // Any earlier music layer is removed before the new one is added, so only one music layer
        // is kept.
        if (mLsoAudioLayer != null) {
            mLsoAexPlayerView.removeAudioLayerAsync(mLsoAudioLayer);
            mLsoAudioLayer = null;
        }
        // The layer is added to the player view with the second argument 0; a null return leaves
        // the failure label in place.
        mLsoAudioLayer = mLsoAexPlayerView.addAudioLayer(filePath, 0);
        if (mLsoAudioLayer != null) {
            Log.e("sana", "mLsoAudioLayer!=null");
        } else {
            Log.e("sana", "mLsoAudioLayer==null");
            return;
        }
        // The new layer takes the volume chosen on the seek bar, which may have been set before
        // this layer existed.
        mLsoAudioLayer.setAudioVolume(mCurrentVolume);
        mTvMusic.setText(TextUtils.isEmpty(fileName) ? "" : fileName);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed, after any export has finished or been
        // abandoned.
        if (mLsoAexPlayerView != null) {
            mLsoAexPlayerView.release();
        }
    }
}
