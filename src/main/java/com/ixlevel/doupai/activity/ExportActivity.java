/*
 * Runs one editing job chosen by the ExportParameterBean it receives, shows progress, and hands
 * the output paths to SucExportActivity. onCreate reads the bean, attaches this activity as the
 * VideoEditor's progress listener and calls exportVideo. exportVideo works on a new thread,
 * choosing the operation from the bean's title string resource id. When the worker finishes it
 * posts to the UI thread. There, either an error dialog appears because both outputs are null, or
 * the files are registered with the media store, an export allowance may be used up, and the
 * success screen opens.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlevel.doupai.R;
import com.ixlevel.file.util.FileUtils;
import com.ixlevel.vedit.bean.ExportParameterBean;
import com.ixlevel.vedit.db.LocalCache;
import com.ixlevel.vedit.videoutil.VideoFunctions;
import com.blankj.utilcode.util.LogUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.gastudio.gabottleloading.library.GABottleLoadingView;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;

public class ExportActivity extends BaseAppCompatActivity implements onVideoEditorProgressListener {

    GABottleLoadingView gaBottleLoadingView;
    TextView tvProgress;
    private VideoEditor mEditor = null;
    private ExportParameterBean exportParameterBean;

    /**
     * Written by the worker thread and read in the Runnable it posts. extract_bgm is the one case
     * that fills dstAudio; every other case fills dstVideo. Both start as null, so null in both
     * means failure or a title with no matching case.
     */
    private String dstVideo = null;
    private String dstAudio = null;


    /**
     * The bean travels under "exportParameterBean" and onCreate reads it back with
     * getSerializableExtra, so it has to be Serializable.
     */
    public static void start(Activity activity, ExportParameterBean bean) {
        Intent intent = new Intent(activity, ExportActivity.class);
        intent.putExtra("exportParameterBean", bean);
        BaseUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        ButterKnife.bind(this);

        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }

        exportParameterBean = (ExportParameterBean) getIntent().getSerializableExtra("exportParameterBean");
        mEditor = new VideoEditor();
        // The listener is set before exportVideo starts, so progress from the first operation
        // reaches onProgress.
        mEditor.setOnProgressListener(this);

        exportVideo();
    }

    private void exportVideo() {
        // The animation starts on the UI thread before the worker is launched. onProgress cancels
        // it at 100%.
        gaBottleLoadingView.performAnimation();
        new Thread() {
            @Override
            public void run() {
                // Each case is an R.string constant naming the operation. A title not listed here
                // leaves both outputs null, which leads to the failure dialog.
                switch (exportParameterBean.getTitle()) {
                    case R.string.cut_duration:
                        dstVideo = VideoFunctions.videoCutByStartAndEnd(mEditor, exportParameterBean.getMediaInfo().filePath, exportParameterBean.getTimeBegin(), exportParameterBean.getTimeEnd());
                        break;
                    case R.string.speed:
                        dstVideo = mEditor.executeAdjustVideoSpeed(exportParameterBean.getMediaInfo().filePath, exportParameterBean.getSpeed());
                        break;
                    case R.string.compress:
                        dstVideo = VideoFunctions.compressVideo(mEditor, exportParameterBean.getMediaInfo().filePath, exportParameterBean.getCompressRate());
                        break;
                    case R.string.merge:
                        dstVideo = VideoFunctions.mergeVideos(mEditor, exportParameterBean.getVideos());
                        break;
                    case R.string.rotate:
                        // A rotate value of 1 turns the video clockwise and 2 turns it
                        // counter-clockwise. Any other value leaves dstVideo null and ends in the
                        // failure dialog.
                        if (exportParameterBean.getRotate() == 1) {
                            dstVideo = mEditor.executeVideoRotate90Clockwise(exportParameterBean.getMediaInfo().filePath);
                        } else if (exportParameterBean.getRotate() == 2) {
                            dstVideo = mEditor.executeVideoRotate90CounterClockwise(exportParameterBean.getMediaInfo().filePath);
                        }
                        break;
                    case R.string.v_flip:
                        dstVideo = mEditor.executeVideoRotateVertically(exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.h_flip:
                        dstVideo = mEditor.executeVideoRotateHorizontally(exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.reverse:
                        dstVideo = mEditor.executeVideoReverse(exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.add_watermark:
                        // addLogo takes x, y, width, height in that order, while cutByCrop below
                        // takes width, height, x, y. Keep the two orders apart when editing these
                        // calls.
                        dstVideo = VideoFunctions.addLogo(mEditor, exportParameterBean.getMediaInfo().filePath, exportParameterBean.getLogoImgPath(), exportParameterBean.getCutX(),
                                exportParameterBean.getCutY(), exportParameterBean.getCutWidth(), exportParameterBean.getCutHeight());
                        break;
                    case R.string.cut_watermark:
                        dstVideo = VideoFunctions.cutByCrop(mEditor, exportParameterBean.getMediaInfo().filePath,
                                exportParameterBean.getCutWidth(), exportParameterBean.getCutHeight(),
                                exportParameterBean.getCutX(), exportParameterBean.getCutY());
                        break;
                    case R.string.blur_watermark:
                        dstVideo = VideoFunctions.deleteLogo(mEditor, exportParameterBean.getMediaInfo().filePath, exportParameterBean.getCutX(), exportParameterBean.getCutY(), exportParameterBean.getCutWidth(), exportParameterBean.getCutHeight());
                        break;
                    case R.string.add_bgm:
                        dstVideo = VideoFunctions.addBGM(mEditor, exportParameterBean.getMediaInfo().filePath, exportParameterBean.getAudioSrc());
                        break;
                    case R.string.extract_bgm:
                        dstAudio = VideoFunctions.exportBGM(mEditor, exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.scale:
                        dstVideo = VideoFunctions.scale(mEditor, exportParameterBean.getMediaInfo().filePath, exportParameterBean.getScaleWidth(), exportParameterBean.getScaleHeight());
                        break;
                }
                LogUtils.i(dstVideo);
                LogUtils.i(getString(exportParameterBean.getTitle()) + "\n" + exportParameterBean);
                // Dialogs and activity launches have to happen on the main thread, so the worker's
                // result is handled there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dstVideo == null && dstAudio == null) {
                            // Skips the dialog when the activity is already closing, for example
                            // after the user has interrupted the export with back.
                            if (isFinishing()) {
                                return;
                            }
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("导出失败")
                                    .setContentText("导出视频失败，该视频编码暂不兼容，您可以向我们反馈，我们会即时修复")
                                    .setCancelText("知道了")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                            return;
                        }
                        FileUtils.refreshSystemMedia(getApplication(), dstVideo);
                        FileUtils.refreshSystemMedia(getApplication(), dstAudio);
                        // One export is taken off only when all three hold: the function is
                        // VIP-only, the user is not VIP, and the app config's pay switch is on. It
                        // is taken only on this success path.
                        if (exportParameterBean.isVIPFunction() && !LocalCache.isVIP(getApplication())
                                && LocalCache.getAppConfigVO(getActivity()).isPaySwitch()) {
                            LocalCache.setExportResidualTimesReduceOne();
                        }
                        if (isFinishing()) {
                            return;
                        }
                        // The title is resolved to its string before being passed on. dstVideo or
                        // dstAudio may be null, depending on which operation ran.
                        SucExportActivity.start(ExportActivity.this, getString(exportParameterBean.getTitle()), dstVideo, dstAudio);
                        finish();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onProgress(VideoEditor v, int percent) {
        LogUtils.i("正在处理中..." + String.valueOf(percent) + "%");
        // Shows the percent as text, for example "42%". When percent reaches 100 the bottle
        // animation is stopped.
        tvProgress.setText(String.valueOf(percent) + "%");
        if (percent == 100) {
            gaBottleLoadingView.cancel();
            LogUtils.i(dstVideo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave right away. Only the confirm button cancels the running editor and
        // finishes; the cancel button has no listener of its own.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("中断导出")
                .setContentText("当前正在导出视频，确定中断吗？")
                .setConfirmText("中断")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        mEditor.cancel();
                        finish();
                    }
                })
                .setCancelText("取消")
                .show();
    }
}
