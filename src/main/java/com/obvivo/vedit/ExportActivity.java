/*
 * Runs one video or audio edit, described by an ExportParameterBean, on a worker thread, then
 * shows either an error dialog or the success screen. start puts the bean in the intent. onCreate
 * reads it, creates the VideoEditor, registers this activity for progress callbacks and starts
 * exportVideo at once. The worker picks the edit by the bean's title string resource and stores
 * the output path in dstVideo, or in dstAudio for audio extraction. The UI-thread step treats both
 * being null as failure. Pressing back asks for confirmation before cancelling the editor and
 * closing.
 */
package com.obvivo.vedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.vy.XSEUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.gastudio.gabottleloading.library.GABottleLoadingView;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.x1.vrd.R;
import com.obvivo.file.util.FileUtils;
import com.obvivo.vedit.bean.ExportParameterBean;
import com.obvivo.vedit.db.LocalCache;
import com.obvivo.vedit.videoutil.VideoFunctions;

public class ExportActivity extends BaseAppCompatActivity implements onVideoEditorProgressListener{

    /**
     * Read once in onCreate. Its title resource id selects the operation, and its other getters
     * supply that operation's inputs.
     */
    private ExportParameterBean exportParameterBean;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ga_bottle_loading_view)
    GABottleLoadingView gaBottleLoadingView;
    /**
     * One editor per screen: the worker runs the edit on it, onProgress receives its callbacks,
     * and onBackPressed cancels it.
     */
    private VideoEditor mEditor = null;
    /**
     * Output paths written by the worker thread and read by the runOnUiThread block it posts
     * afterwards. Only one switch branch runs, so at most one of the two is set per run, and null
     * means no output.
     */
    private String dstVideo = null;
    private String dstAudio = null;
    /**
     * Uses startActivity rather than starting for a result; the outcome is shown by this screen or
     * by SucExportActivity.
     */
    public static void start(Activity activity, ExportParameterBean exportParameterBean) {
        Intent intent = new Intent(activity,ExportActivity.class);
        intent.putExtra(XSEUtils.decode("Nx5j5s3a5epaaFYxutXYU2ibh9sAB30GrYcoxqEcwBFBnybN9k%3D"),exportParameterBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        exportParameterBean = (ExportParameterBean) getIntent().getSerializableExtra(XSEUtils.decode("Nx5j5s3a5epaaFYxutXYU2ibh9sAB30GrYcoxqEcwBFBnybN9k%3D"));
        mEditor = new VideoEditor();
        mEditor.setOnProgessListener(this);
        // The export starts as soon as the screen is created, with no further user action.
        exportVideo();
    }

    private void exportVideo() {
        gaBottleLoadingView.performAnimation();
        // The edit calls return only when they finish, so they run off the main thread, and the
        // result goes back through runOnUiThread.
        new Thread(){

            @Override
            public void run() {
                // The operation is chosen by the same string id that names it. An id with no case
                // leaves both outputs null and leads to the failure dialog.
                switch (exportParameterBean.getTitle()){
                    case R.string.add_bgm:
                        dstVideo = VideoFunctions.addBGM(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getAudioSrc());
                        break;
                    case R.string.add_watermark:
                        dstVideo = VideoFunctions.addLogo(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getLogoImgPath(),exportParameterBean.getCutX()
                        ,exportParameterBean.getCutY(),exportParameterBean.getCutWidth(),exportParameterBean.getCutHeight());
                        break;
                    case R.string.blur_watermark:
                        dstVideo = VideoFunctions.deleteLogo(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getCutX(),exportParameterBean.getCutY()
                                ,exportParameterBean.getCutWidth(),exportParameterBean.getCutHeight());
                        break;
                    case R.string.compress:
                        dstVideo = VideoFunctions.compressVideo(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getCompressRate());
                        break;
                    case R.string.cut_duration:
                        dstVideo = VideoFunctions.videoCutByStartAndEnd(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getTimeBegin(),exportParameterBean.getTimeEnd());
                        break;
                    case R.string.cut_watermark:
                        dstVideo = VideoFunctions.cutByCrop(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getCutWidth(),exportParameterBean.getCutHeight(),exportParameterBean.getCutX()
                                ,exportParameterBean.getCutY());
                        break;
                    case R.string.extract_bgm:
                        dstAudio = VideoFunctions.exportBGM(mEditor,exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.h_flip:
                        // Direct VideoEditor calls take MyApp.FILE_NAME_TAG as their first
                        // argument and return the output path.
                        dstVideo = mEditor.executeVideoRotateHorizontally(MyApp.FILE_NAME_TAG,exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.merge:
                        dstVideo = VideoFunctions.mergeVideos(mEditor,exportParameterBean.getVideos());
                        break;
                    case R.string.reverse:
                        dstVideo = mEditor.executeVideoReverse(MyApp.FILE_NAME_TAG,exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.rotate:
                        // A rotate value of 1 turns clockwise and 2 turns counter-clockwise. Any
                        // other value runs no edit and leaves dstVideo null, which shows as a
                        // failure.
                        if(exportParameterBean.getRotate()==1)
                            dstVideo = mEditor.executeVideoRotate90Clockwise(MyApp.FILE_NAME_TAG,exportParameterBean.getMediaInfo().filePath);
                        else if(exportParameterBean.getRotate()==2) dstVideo = mEditor.executeVideoRotate90CounterClockwise(MyApp.FILE_NAME_TAG,exportParameterBean.getMediaInfo().filePath);
                        break;
                    case R.string.scale:
                        dstVideo = VideoFunctions.scale(mEditor,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getScaleWidth(),exportParameterBean.getScaleHeight());
                        break;
                    case R.string.speed:
                        dstVideo = mEditor.executeAdjustVideoSpeed(MyApp.FILE_NAME_TAG,exportParameterBean.getMediaInfo().filePath,exportParameterBean.getSpeed());
                        break;
                    case R.string.v_flip:
                        dstVideo = mEditor.executeVideoRotateVertically(MyApp.FILE_NAME_TAG,exportParameterBean.getMediaInfo().filePath);
                        break;

                }

                LogUtils.i(dstVideo);
                LogUtils.i(getString(exportParameterBean.getTitle())+"\n"+String.valueOf(exportParameterBean));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both outputs being null means the chosen edit produced nothing.
                        if (dstVideo==null&&dstAudio==null){
                            // No dialog is shown once the activity is finishing, as happens after
                            // the user cancels from onBackPressed.
                            if (isFinishing()) {
                                return;
                            }
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("导出失败")
                                    .setContentText(XSEUtils.decode("s82DDRdKR4l7sosxWwEvdkkkGD9QlL1m9sDIxdlsxndpG5OVYD%2FLQzp3PeGp2qKWgHyqHDUy8g%2BLYcHdGUbJ32D6EoGeeX2oZSaKRTW7v23A33AYXv1mhESw6JPwNey8C7rJtTC3ScXBCfXXFC6gqXQ6mmTsQ%3D%3D"))
                                    .setCancelText("知道了")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        }else {
                            FileUtils.refreshSystemMedia(getApplication(),dstVideo);
                            FileUtils.refreshSystemMedia(getApplication(),dstAudio);
                            // A free export is used up only when all three conditions hold: the
                            // edit is marked as VIP, the user is not VIP, and the pay switch in
                            // the app config is on. Otherwise the remaining count is unchanged.
                            if(exportParameterBean.isVIPFunction()&& !LocalCache.isVIP(getApplication())&& LocalCache.getAppConfigVO(getActivity()).isPaySwitch()){
                                //免费导出次数少1
                                LocalCache.setExportResidualTimesReduceOne();
                            }
                            // This check comes after the count change, so a free export is still
                            // counted if the activity closed before the result arrived.
                            if (isFinishing()) {
                                return;
                            }
                            // Passes the operation's display name and both paths; for audio
                            // extraction dstVideo is null and dstAudio holds the file.
                            SucExportActivity.start(ExportActivity.this,getString(exportParameterBean.getTitle()),dstVideo,dstAudio);
                            finish();
                        }

                    }
                });
            }
        }.start();



    }

    @Override
    public void onProgress(VideoEditor v, int percent) {
        LogUtils.i("正在处理中..."+String.valueOf(percent)+"%");
        tvProgress.setText(String.valueOf(percent)+"%");
        if(percent==100){
            gaBottleLoadingView.cancel();
            LogUtils.i(dstVideo);
        }

    }

    /**
     * 处理中返回时提示是否终止处理
     */
    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly. Only the confirm button
        // cancels the editor and finishes; the other button has no action attached, so the export
        // keeps running.
        new SweetAlertDialog(getActivity(),SweetAlertDialog.WARNING_TYPE)
                .setTitleText("中断导出")
                .setContentText("当前正在导出视频，确定中断吗？")
                .setConfirmText("中断").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // After the cancel, the worker still posts its result. The isFinishing checks then
                // stop it from opening a dialog or the success screen.
                mEditor.cancel();
                finish();
            }
        }).setCancelText("取消")
                .show();
    }
}
