/*
 * Shows the result of an export, given as a file path in the "data" extra of the launching intent.
 * initView rejects an empty path or a missing file with a toast and closes the screen. It then
 * wires the back, delete, share, open and copy actions, which act on the stored path. It asks the
 * media store to rescan the file and probes the file with MediaInfo. The duration, size, location
 * and cover thumbnail are filled in only when that probe succeeds; otherwise the screen closes
 * with an unsupported-format toast.
 */
package com.valsavia.xmb_ae.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lansosdk.videoeditor.MediaInfo;
import com.normedex.sdk.nb.utils.NbFileUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;
import com.valsavia.xmb_ae.utils.OpenFileUtil;

import java.io.File;

public class AeExportResultActivity extends BaseActivity {

    public AeExportResultActivity() {
        super(R.layout.activity_ae_export_result);
    }

    /**
     * Puts the exported file path under the "data" key that initView reads back. The passed
     * activity is only used to build the intent, and the launch itself goes through BaseUtils.
     */
    public static void start(Activity context, String data) {
        Intent in = new Intent(context, AeExportResultActivity.class);
        in.putExtra("data", data);
        BaseUtils.startActivity(in);
    }

    /**
     * Path of the exported video, set in initView and read by the delete, share, open and copy
     * handlers.
     */
    private String mVideoPath;

    @Override
    protected void initView() {
        mVideoPath = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(mVideoPath)) {
            ToastUtils.showShort("导出失败");
            finish();
            return;
        }
        // Even a non-empty path is refused if no file exists there, so the handlers below can
        // assume the file existed when the screen opened.
        if (!FileUtils.isFileExists(mVideoPath)) {
            ToastUtils.showShort("导出失败");
            finish();
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only from the dialog's positive button. There is no negative
                // button, so dismissing the dialog leaves the file in place.
                new AlertDialog.Builder(AeExportResultActivity.this)
                        .setTitle("提示")
                        .setMessage("是否确定删除当前作品")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileUtils.delete(mVideoPath);
                                finish();
                            }
                        })
                        .show();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mVideoPath)) {
                    OpenFileUtil.shareFile(new File(mVideoPath));
                }
            }
        });
        ImageView mIvCover = findViewById(R.id.iv_cover);
        findViewById(R.id.iv_cover_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mVideoPath)) {
                    OpenFileUtil.openFile(new File(mVideoPath));
                }
            }
        });
        TextView tvVideoInfo1 = findViewById(R.id.tv_video_info_1);
        TextView tvVideoInfo2 = findViewById(R.id.tv_video_info_2);
        TextView tvVideoInfo3 = findViewById(R.id.tv_video_info_3);
        // Long-pressing the location line copies the raw path, not the styled label text, to the
        // clipboard.
        tvVideoInfo3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (c != null) {
                    c.setText(mVideoPath);
                }
                ToastUtils.showShort("复制成功!");
                return false;
            }
        });
        if (!TextUtils.isEmpty(mVideoPath)) {
            // Tells the system media store about the new file so that media apps can list it.
            NbFileUtils.refreshSystemMedia(getApplication(), mVideoPath);
            MediaInfo mediaInfo = new MediaInfo(mVideoPath);
            // prepare() reports whether the file could be parsed. A false result is treated as an
            // unsupported format and ends the screen without filling any info views.
            boolean ok = mediaInfo.prepare();
            if (ok) {
                // Rounds the duration to one decimal place: 12.34 s becomes 123.4, rounds to 123,
                // then divides back to 12.3.
                SpannableString ss = new SpannableString("视频时长：" + (Math.round(mediaInfo.vDuration * 10f) / 10d) + "秒");
                // Offset 5 is the length of the five-character label prefix, so the color and the
                // 1.1x size apply only to the value that follows. The size and location lines
                // below use the same offset.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#70AFCE")), 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(1.1f), 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVideoInfo1.setText(ss);

                SpannableString ss2 = new SpannableString("视频大小：" + FileUtils.getSize(mVideoPath));
                ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#70AFCE")), 5, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss2.setSpan(new RelativeSizeSpan(1.1f), 5, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVideoInfo2.setText(ss2);

                SpannableString ss3 = new SpannableString("视频位置：" + mVideoPath);
                ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#70AFCE")), 5, ss3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss3.setSpan(new RelativeSizeSpan(1.1f), 5, ss3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvVideoInfo3.setText(ss3);

                // MINI_KIND asks for a small thumbnail. A null bitmap leaves the cover image as
                // the layout set it.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                if (bitmap != null) {
                    mIvCover.setImageBitmap(bitmap);
                }
            } else {
                ToastUtils.showShort("抱歉,暂时不支持当前视频格式");
                finish();
            }
        }
    }
}
