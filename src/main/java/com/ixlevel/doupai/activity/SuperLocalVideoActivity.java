/*
 * Lists the video files found on storage for one source app, chosen by a start type, and lets the
 * user play, copy out or delete one of them, or delete all of them. start checks the storage
 * permission first and launches only once it is granted. onCreate reads the extras, sets up the
 * adapter and a Picasso instance with a video thumbnail handler, and then refresh scans on a
 * background thread and hands the newest-first list back to the UI thread. The adapter's list is
 * the state the actions share: play and export index into it, and deletions remove from it and
 * redraw.
 */
package com.ixlevel.doupai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlevel.doupai.R;
import com.ixlevel.util.PicassoVideoRequestHandler;
import com.ixlevel.vedit.db.LocalCache;
import com.ixlevel.vedit.videoutil.LocalVideoFinder;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.DateUtils;
import com.squareup.picasso.Picasso;
import com.valsavia.xmb_ae.utils.PayUtils;
import com.valsavia.xmb_ae.utils.PermissionUtil;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SuperLocalVideoActivity extends BaseAppCompatActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These values select which LocalVideoFinder search refresh runs; any other value yields an
     * empty list.
     */
    public static final int START_TYPE_DOUYIN = 1;

    public static final int START_TYPE_WECHAT = 2;

    public static final int START_TYPE_QQ = 3;

    public static final int START_TYPE_TAOBAO = 4;

    RelativeLayout loadView;

    RecyclerView rv;
    TextView tvTip;

    RelativeLayout vgTip;
    private VideoAdapter adapter;
    /**
     * Built in onCreate, used by every row bind in VideoAdapter, and shut down in onDestroy.
     */
    private Picasso picassoInstance;
    private int startType;
    private String title;
    private String tips;

    public static void start(FragmentActivity act, int startType, String title, String tips) {
        // Without storage permission, the activity starts only from the consent callback.
        if (!AppUtils.hasSDCardPermission(act)) {
            PermissionUtil.requestPermission(act, PermissionUtil.writePermissionDescribe,
                    PermissionUtil.writePermission, new PermissionUtil.OnGrantedListenerRealize() {
                        @Override
                        public void onConsent() {
                            super.onConsent();
                            Intent intent = new Intent(act, SuperLocalVideoActivity.class);
                            intent.putExtra("startType", startType);
                            intent.putExtra("title", title);
                            intent.putExtra("tips", tips);
                            BaseUtils.startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(act, SuperLocalVideoActivity.class);
            intent.putExtra("startType", startType);
            intent.putExtra("title", title);
            intent.putExtra("tips", tips);
            BaseUtils.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);

        // A missing startType extra defaults to 1, the Douyin search.
        startType = getIntent().getIntExtra("startType", 1);
        title = getIntent().getStringExtra("title");
        tips = getIntent().getStringExtra("tips");
        // The adapter starts with no data; rows arrive only through refresh, and the empty view
        // shows while the list is empty.
        adapter = new VideoAdapter(R.layout.item_local_video, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // A one-column grid, so each video takes a full-width row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_local_video, null);
        adapter.setEmptyView(emptyView);
        adapter.openLoadAnimation();
        rv.setAdapter(adapter);
        // This dedicated Picasso instance carries the request handler that turns the video scheme
        // used in VideoAdapter into thumbnails; it is built on the application context.
        picassoInstance = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(new PicassoVideoRequestHandler())
                .build();
        setTitle(title);
        tvTip.setText(tips);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (picassoInstance != null) {
            picassoInstance.shutdown();
        }
        super.onDestroy();
    }

    private void refresh() {
        // The loading overlay stays up until the posted UI task hides it after the scan.
        loadView.setVisibility(View.VISIBLE);
        // The storage search runs off the UI thread, and the adapter is touched only inside
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                List<File> files = null;
                switch (startType) {
                    case START_TYPE_DOUYIN:
                        files = LocalVideoFinder.findDouYinVideo();
                        break;
                    case START_TYPE_WECHAT:
                        files = LocalVideoFinder.findWechatVideo();
                        break;
                    case START_TYPE_QQ:
                        files = LocalVideoFinder.findQQVideo();
                        break;
                    case START_TYPE_TAOBAO:
                        files = LocalVideoFinder.findTaobaoVideo();
                        break;
                }
                if (files != null) {
                    Collections.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // Compares by sign instead of casting the long difference to int: a
                            // gap of 3,000,000,000 ms would truncate to a negative int, while
                            // these tests still return 1 and put the older o1 after o2, so the
                            // order is newest first.
                            long i = o2.lastModified() - o1.lastModified();
                            if (i > 0)
                                return 1;
                            if (i < 0)
                                return -1;
                            return 0;
                        }
                    });
                }
                final List<File> result = files;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the list in place, so an unknown start type or a null search
                        // result leaves an empty list and the empty view.
                        adapter.getData().clear();
                        if (result != null) {
                            adapter.getData().addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        loadView.setVisibility(View.GONE);
                    }
                });

            }
        }.start();
    }

    private void openVideo(int position) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the receiving app read the URI passed with the intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    //设置flag为读的权限
            intent.setDataAndType(UriUtils.file2Uri(adapter.getData().get(position)), "video/*");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("没有可以打开视频的应用");
        }
    }

    private String onClickExport(int position) {
        // Non-VIP users go to the purchase screen only when the cached app config's pay switch is
        // on; with it off they export like VIP users. A null return means nothing was exported.
        if (!LocalCache.isVIP(this)) {
            boolean paySwitch = LocalCache.getAppConfigVO(getActivity()).isPaySwitch();
            if(paySwitch){
                PayUtils.gotoBuyViPUI(getActivity());
            }else{
                return exportVideo(position);
            }
            return null;
        } else {
            return exportVideo(position);
        }
    }

    private String exportVideo(int position) {
        final File file = adapter.getData().get(position);
        // The copy gets a name stamped with the current millisecond clock, so repeated exports of
        // one file do not overwrite each other.
        String videopath = "导出_" + System.currentTimeMillis() + ".mp4";
        String path = LanSongFileUtil.getCreateFileDir() + "/" + videopath;
        // On a failed copy the user is told here and null is returned, so the caller shows no
        // success dialog.
        if (!FileUtils.copy(file.getAbsolutePath(), path, null)) {
            ToastUtils.showShort("导出失败");
            return null;
        }

        com.ixlevel.file.util.FileUtils.refreshSystemMedia(getApplication(), path);
        return path;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openVideo(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks come only from the three ids registered in VideoAdapter.convert.
        switch (view.getId()) {
            case R.id.iv_play:
                openVideo(position);
                break;
            case R.id.iv_export:
                String path = onClickExport(position);
                // Null means either the purchase screen was opened or the copy failed, and the
                // failure has already shown its own message.
                if (path == null) {
                    return;
                }
                String msg = "你可以在工作室里查看导出的视频，视频路径：" + path;
                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("导出成功")
                        .setContentText(msg)
                        .setConfirmText("确定")
                        .show();
                break;
            case R.id.iv_delete:
                // The file is captured before the dialog opens, so the confirm handler removes
                // that object rather than whatever sits at the position later.
                final File file = (File) adapter.getData().get(position);
                String conentText = "文件大小：" + FileUtils.getSize(file);
                conentText += "\n创建日期：" + DateUtils.getStringByFormat(new Date(file.lastModified()), "yyyy/MM/dd HH:mm");
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定删除")
                        .setContentText(conentText)
                        .setCancelText("取消")
                        .setConfirmText("删除")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                FileUtils.delete(file);
                                // Removing by object keeps the right row even if the list shifted
                                // while the dialog was open; notifyDataSetChanged then redraws
                                // every row.
                                adapter.getData().remove(file);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * An inner, non-static class, so convert can reach the activity's Picasso instance.
     */
    public class VideoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
        public VideoAdapter(int layoutResId, @Nullable List<File> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, File item) {
            // The name column shows the modification time, not the file name.
            helper.setText(R.id.tv_file_name, DateUtils.getStringByFormat(new Date(item.lastModified()), "yyyy/MM/dd HH:mm"));
            helper.setText(R.id.tv_file_size, FileUtils.getSize(item));
            helper.addOnClickListener(R.id.iv_export);
            helper.addOnClickListener(R.id.iv_play);
            helper.addOnClickListener(R.id.iv_delete);
            // The path is prefixed with the handler's scheme so that the custom request handler
            // decodes it; a failed decode shows the generic video drawable, and images are cropped
            // to 200 by 200.
            picassoInstance.load(PicassoVideoRequestHandler.SCHEME_VIEDEO + ":" + item.getAbsolutePath())
                    .error(R.drawable.video)
                    .resize(200, 200)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }

    /**
     * Bound to the delete-all button; with an empty list it only shows a toast, otherwise it asks
     * before deleting every listed file.
     */
    public void onViewClicked() {
        if (adapter.getData().size() == 0) {
            ToastUtils.showShort("已经清空");
            return;
        }
        String temp = "是否清除这" + adapter.getData().size() + "个视频";
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("清除全部")
                .setContentText(temp)
                .setCancelText("取消")
                .setConfirmText("清除")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // Deletes each listed file from storage first and then clears the list in
                        // one step, which avoids removing entries from the list while iterating
                        // over it.
                        for (File file : adapter.getData()) {
                            FileUtils.delete(file);
                        }
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
    }
}
