/*
 * Shows the result of an export: the activity reads a video path and an audio path from its
 * launching intent and fills a thumbnail and two info lines, using the video when both are given.
 * The same refresh runs from onCreate and from onNewIntent, so a reused instance shows the paths
 * from the latest intent. Clicks arrive through onViewClicked, which the view binding wires up,
 * and share, open, edit or delete whichever path is set, or go back to the main screen.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlevel.doupai.MainActivity;
import com.ixlevel.doupai.R;
import com.ixlevel.util.OpenFileUtil;
import com.ixlevel.view.EditVideoFunctionDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lansosdk.videoeditor.MediaInfo;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;

import java.io.File;

public class SucExportActivity extends BaseAppCompatActivity {

    TitleBar titleBar;
    ImageView ivVideo;
    TextView tvVideoInfo1;
    TextView tvVideoInfo2;
    ImageView iconShare;
    RelativeLayout btnVideoList;
    ImageView iconEdit;
    RelativeLayout btnEdit;
    /**
     * Both paths are replaced on every refresh; the actions below use dstVideo when it is non-null
     * and fall back to dstAudio.
     */
    private String dstVideo = null;
    private String dstAudio = null;
    private MediaInfo mediaInfo;

    /**
     * Passes the three values as intent extras under the keys that refresh reads back;
     * BaseUtils.startActivity does the launch, so no result comes back to act.
     */
    public static void start(Activity act, String title, String dstVideo, String dstAudio) {
        Intent intent = new Intent(act, SucExportActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dstVideo", dstVideo);
        intent.putExtra("dstAudio", dstAudio);
        BaseUtils.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from the new intent so that its paths replace the ones shown.
        refresh(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status bar color needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.editTitleBarBG));
        }
        setContentView(R.layout.activity_suc_export);
        // Binding must come before refresh, which writes to titleBar and the info views; the
        // built-in action bar is hidden because the layout's TitleBar takes its place.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        refresh(getIntent());
    }

    private void refresh(Intent intent) {
        dstVideo = intent.getStringExtra("dstVideo");
        dstAudio = intent.getStringExtra("dstAudio");
        LogUtils.i("dstVideo:" + dstVideo);
        LogUtils.i("dstAudio:" + dstAudio);
        // The listener is set again on each refresh; only the left button does anything, and it
        // closes the screen.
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

            }
        });
        // Video wins over audio: when both extras are present, only the video branch runs.
        if (dstVideo != null) {
            mediaInfo = new MediaInfo(dstVideo);
            // If prepare returns false, nothing is written to the views.
            if (mediaInfo.prepare()) {
                // Rounds to one decimal place: a duration of 12.345 becomes 123.45, rounds to 123,
                // and divides back to 12.3, shown as 12.3秒.
                String duration = ((Math.round(mediaInfo.vDuration * 10)) / 10.0) + "秒";
                String info1 = duration + "  " + FileUtils.getSize(dstVideo);
                String info2 = "视频位置：" + dstVideo;
                tvVideoInfo1.setText(info1);
                tvVideoInfo2.setText(info2);
                // The thumbnail is null when no frame can be taken, and in that case the image
                // view is left as it is.
                Bitmap bitmap = getVideoBitmap(dstVideo);
                if (bitmap != null) {
                    ivVideo.setImageBitmap(bitmap);
                }
            }
        } else if (dstAudio != null) {
            // Audio gets no duration probe, so the first line carries only the size.
            String info1 = "  " + FileUtils.getSize(dstAudio);
            String info2 = "音频位置：" + dstAudio;
            tvVideoInfo1.setText(info1);
            tvVideoInfo2.setText(info2);
        }
    }

    /**
     * Frame extraction runs synchronously on the calling thread, which is the UI thread when
     * called from refresh.
     */
    public Bitmap getVideoBitmap(String filePath) {
        return ThumbnailUtils.createVideoThumbnail(filePath,
                MediaStore.Video.Thumbnails.MINI_KIND);
    }

    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view; the binding class attaches this method to the
        // image, the list button and the share, edit and delete buttons.
        switch (view.getId()) {

            case R.id.btn_share:
                if (dstVideo != null) {
                    OpenFileUtil.shareFile(new File(dstVideo));
                } else if (dstAudio != null) {
                    OpenFileUtil.shareFile(new File(dstAudio));
                }
                break;
            case R.id.btn_edit:
                // Editing applies only to video; an audio-only export shows a toast instead of the
                // dialog.
                if (dstVideo == null) {
                    ToastUtils.showLong("刚才导出的不是视频文件哟");
                    return;
                }
                EditVideoFunctionDialog.show(this, dstVideo);
                break;
            case R.id.iv_video:
                playAV();
                break;
            case R.id.btn_video_list:
                // Opens the main screen with select_tab 2 and then finishes this screen, so it
                // does not remain behind the main screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("select_tab", 2);
                BaseUtils.startActivity(intent);
                finish();
                break;
            case R.id.btn_video_delete:
                // Deletion waits for the positive button; the dialog has no negative button, so
                // dismissing it is the only way to cancel.
                new AlertDialog.Builder(SucExportActivity.this)
                        .setTitle("提示")
                        .setMessage("是否确定删除当前作品")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Chooses the path with an emptiness test rather than the null
                                // test used elsewhere, so an empty video path also falls back to
                                // the audio path.
                                FileUtils.delete(TextUtils.isEmpty(dstVideo) ? dstAudio : dstVideo);
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Opens the exported file with the same video-then-audio priority used for sharing.
     */
    private void playAV() {
        if (dstVideo != null) {
            OpenFileUtil.openFile(new File(dstVideo));
        } else if (dstAudio != null) {
            OpenFileUtil.openFile(new File(dstAudio));
        }
    }
}
