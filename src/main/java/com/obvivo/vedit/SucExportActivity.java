/*
 * Shows the result of an export: a video or audio path arrives in intent extras, and the screen
 * shows its size, a path line and, for video, the duration and a first-frame thumbnail. It also
 * offers play, share, edit and go-to-list actions. start() packs the extras, and both onCreate and
 * onNewIntent pass the intent to refresh(), which overwrites dstVideo and dstAudio. Later clicks
 * therefore act on the latest intent. Every branch that reads the two paths checks the video path
 * first, so a non-null dstVideo wins over dstAudio.
 */
package com.obvivo.vedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vy.XSEUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lansosdk.videoeditor.MediaInfo;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.x1.vrd.R;
import com.obvivo.util.OpenFileUtil;
import com.ixlevel.view.EditVideoFunctionDialog;

import java.io.File;

public class SucExportActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video_info_1)
    TextView tvVideoInfo1;
    @BindView(R.id.tv_video_info_2)
    TextView tvVideoInfo2;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.btn_video_list)
    RelativeLayout btnVideoList;
    @BindView(R.id.icon_edit)
    ImageView iconEdit;
    @BindView(R.id.btn_share)
    RelativeLayout btnEdit;

    /**
     * Probe result for the current video, replaced on each refresh that carries a video path.
     */
    private MediaInfo mediaInfo;

    /**
     * Stays null when the intent has no "dstVideo" extra, which sends refresh, share and play down
     * their audio branches.
     */
    private String dstVideo = null;
    private String dstAudio = null;

    /**
     * The extra keys written here must match the ones refresh() reads; passing null for one path
     * is how a caller marks the export as audio-only or video-only.
     */
    public static void start(Activity context, String title, String dstVideo, String dstAudio) {
        Intent intent = new Intent(context, SucExportActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dstVideo", dstVideo);
        intent.putExtra("dstAudio", dstAudio);
        context.startActivity(intent);
    }

    /**
     * A relaunch that reaches this activity through onNewIntent does not create it again, so the
     * new extras are read here from the parameter rather than from getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.editTitleBarBG));
        }

        setContentView(R.layout.activity_suc_export);
        // Binding must follow setContentView so the views exist; refresh() below dereferences them
        // immediately.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        refresh(getIntent());
    }

    private void refresh(Intent intent) {
         dstVideo = intent.getStringExtra("dstVideo");
         dstAudio = intent.getStringExtra("dstAudio");

        LogUtils.i("dstVideo:" + dstVideo);
        LogUtils.i("dstAudio:" + dstAudio);

        // The listener is set again on every refresh; only the left (back) action does anything,
        // and it closes the screen.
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

            }
        });

        // When prepare() fails, no text or thumbnail is set, so the screen keeps whatever was
        // shown before.
        if (dstVideo != null) {
            mediaInfo = new MediaInfo(dstVideo);
            boolean isOK = mediaInfo.prepare();
            if (isOK) {
                // Rounds to one decimal: vDuration 12.345 gives 123.45, which rounds to 123,
                // divided by 10.0 gives 12.3, so the text reads "12.3秒".
                String time = "" + (Math.round(mediaInfo.vDuration * 10) / 10.0) + "秒";
                String size = time + "  " + FileUtils.getSize(dstVideo);
                String path = XSEUtils.decode("2f8WTaLEe3cGQwhEDihlITGBPUhlQ%3D%3D") + dstVideo;
                tvVideoInfo1.setText(size);
                tvVideoInfo2.setText(path);

                // The thumbnail can be null when no frame can be extracted; the existing image is
                // then left in place.
                Bitmap firstFrame = getVideoBitmap(dstVideo);
                if (firstFrame != null) {
                    ivVideo.setImageBitmap(firstFrame);
                }
            }
        }else if(dstAudio !=null){
            // The audio branch has no duration, so the first line is two spaces followed by the
            // file size.
            String time = "" + "  " + FileUtils.getSize(dstAudio);
            String size = time;
            String path = XSEUtils.decode("qbCg4r6nd%2FWopL55BsjXoZGbCc9nw%3D%3D") + dstAudio;

            tvVideoInfo1.setText(size);
            tvVideoInfo2.setText(path);
        }
    }


    /**
     * Returns a MINI_KIND thumbnail, or null when the platform cannot decode a frame from the
     * path.
     */
    public Bitmap getVideoBitmap(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    @OnClick({R.id.iv_video, R.id.btn_video_list, R.id.btn_share, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                playAV();
                break;
            // Opens MainActivity with "select_tab" 1 and finishes this screen so Back does not
            // return to it.
            case R.id.btn_video_list:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("select_tab", 1);
                ActivityUtils.startActivity(intent);
                finish();
                break;
            case R.id.btn_share:
                // When both paths are null, nothing is shared and the click is silently ignored.
                if(dstVideo !=null){
                    OpenFileUtil.shareFile(new File(dstVideo));
                }else if(dstAudio !=null){
                    OpenFileUtil.shareFile(new File(dstAudio));
                }
                break;
            case R.id.btn_edit:
                // Editing needs a video, so an audio-only result only shows a toast.
                if(dstVideo == null){
                    ToastUtils.showLong("刚才导出的不是视频文件哟");
                }else{
                    EditVideoFunctionDialog.show(this,dstVideo);
                }
                break;
        }
    }

    /**
     * Hands the file to OpenFileUtil to open; it does nothing when neither path is set.
     */
    private void playAV(){
        if(dstVideo !=null){
            OpenFileUtil.openFile(new File(dstVideo));
        }else if(dstAudio !=null){
            OpenFileUtil.openFile(new File(dstAudio));
        }
    }
}
