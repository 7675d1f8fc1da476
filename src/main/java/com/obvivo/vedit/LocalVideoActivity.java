/*
 * Lists the video files returned by LocalVideoFinder.findDouYinVideo, newest first, and lets the
 * user play or export each one. refresh runs on every onResume and loads the files into list and
 * into the adapter's data in the same order, so a row position indexes list directly. Playing
 * sends an ACTION_VIEW intent; exporting goes through onClickExport, which either copies the file
 * into LanSongFileUtil.TMP_DIR or offers the VIP purchase screen. A Picasso instance built in
 * onCreate with a video request handler draws the thumbnails and is shut down in onDestroy.
 */
package com.obvivo.vedit;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.vy.XSEUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.x1.vrd.R;
import com.ixlevel.util.PicassoVideoRequestHandler;
import com.obvivo.vedit.db.LocalCache;
import com.obvivo.vedit.videoutil.LocalVideoFinder;
import com.evtatro.sdk.payment.utils.PayUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LocalVideoActivity extends BaseAppCompatActivity
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Its data is rebuilt by refresh, and its positions must match list, because click handlers
     * index list by row position.
     */
    private VideoAdapter adapter;
    @BindView(R.id.vg_tip)
    RelativeLayout vgTip;
    /**
     * Sorted in place and then copied into the adapter, so list.get(i) is the file shown at row i.
     * It stays null when the finder returns null, and then the adapter is empty.
     */
    private List<File> list;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Built with PicassoVideoRequestHandler so that thumbnail requests using that handler's scheme
     * resolve to video frames. It is used by VideoAdapter.convert.
     */
    private Picasso picassoInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        setDisplayHomeAsUpEnabled(true);
        // Binding must follow setContentView so that rv, vgTip and tvTip exist in the inflated
        // layout.
        ButterKnife.bind(this);
        adapter = new VideoAdapter(R.layout.item_local_video, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // A GridLayoutManager with a span count of 1 lays rows out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        View emptyView = LayoutInflater.from(LocalVideoActivity.this).inflate(R.layout.empty_view_local_video, null);
        // The empty view appears whenever the adapter data is empty, for example after refresh
        // when no files were found.
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);

        // Picasso instance that can render video thumbnails
        picassoInstance = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(new PicassoVideoRequestHandler())
                .build();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up files that were added or deleted while the activity
        // was in the background.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // The instance built in onCreate belongs to this activity alone, so it is released here
        // together with it.
        if (picassoInstance != null) {
            picassoInstance.shutdown();
        }
        super.onDestroy();
    }

    private void refresh() {
        String douyinTips = LocalCache.getAppConfigVO(this).getDouyin_tips();
        // The tip text is replaced only when the config value passes noNullStr; otherwise the text
        // from the layout stays.
        if (StringUtils.noNullStr(douyinTips)) {
            tvTip.setText(douyinTips);
        }
        list = LocalVideoFinder.findDouYinVideo();
        // Clearing first stops files from earlier resumes being listed again.
        adapter.getData().clear();
        if (list != null) {
            // The comparator compares o2 before o1 to get descending order. For o1 modified at
            // 1000 and o2 at 2000, Long.compare(2000, 1000) is positive, so o2, the newer file,
            // comes first.
            Collections.sort(list, new Comparator<File>() {// newest first
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            adapter.getData().addAll(list);
        }
        // Called even when list is null, so a cleared adapter redraws and shows the empty view.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        openVideo(i);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only iv_export and iv_play are registered as child click targets in convert, so those
        // are the only ids that reach this switch.
        switch (view.getId()) {
            case R.id.iv_export:// export
                String resultpath = onClickExport(i);
                // A null result means the copy failed or the upgrade dialog was shown instead, so
                // no success dialog follows.
                if (resultpath == null) return;
                // The dialog body is the text returned by XSEUtils.decode followed by the exported
                // path.
                String fmtstr = XSEUtils.decode("vXCqr9StvfRnHxd4rxBP%2BeL7LvOkFjvyEV%2B4SavMD2RmyT365LOwGh76TCLDjZ6uzmRqieWkXTb9KJ96cBs0NsExICQQQ%3D%3D");
                String content = fmtstr + resultpath;
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                // Captured by the confirm listener, which puts the exported path on the clipboard.
                final String finalResultpath = resultpath;
                sweetAlertDialog.setTitleText("\u5bfc\u51fa\u6210\u529f")
                        .setContentText(content)
                        .setCancelText("\u53d6\u6d88").setConfirmText("\u590d\u5236\u89c6\u9891\u8def\u5f84")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(finalResultpath);
                                ToastUtils.showShort("\u590d\u5236\u6210\u529f");
                            }
                        })
                        .show();
                break;
            case R.id.iv_play:// play
                openVideo(i);
                break;
            default:
                break;
        }
    }

    private void openVideo(int i) {
        try {
            Intent openVideoIntent = new Intent(Intent.ACTION_VIEW);
            // Lets the app that receives the intent read the URI built below.
            openVideoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri currUri = UriUtils.file2Uri(list.get(i));
            openVideoIntent.setDataAndType(currUri, "video/*");
            startActivity(openVideoIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("\u6ca1\u6709\u53ef\u4ee5\u6253\u5f00\u89c6\u9891\u7684\u5e94\u7528");
        }
    }

    private String onClickExport(int i) {
        // Export goes ahead for VIP users, and for non-VIP users when the pay switch is off. A
        // non-VIP user with the pay switch on gets the upgrade dialog, and null is returned. After
        // a purchase the export is not retried, so the user has to tap export again.
        boolean vip = LocalCache.isVIP(this);
        if (!vip) {
            boolean paySwitch = LocalCache.getAppConfigVO(getActivity()).isPaySwitch();
            if (!paySwitch) {// payment disabled: export for everyone
                return exportVideo(i);
            } else {// ask the user to upgrade to VIP
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
                dialog.setTitleText("\u5bfc\u51fa\u65e0\u6c34\u5370\u89c6\u9891")
                        .setContentText("\u5f00\u901aVIP\u53ef\u4ee5\u4f7f\u7528\u6240\u6709\u9ad8\u7ea7\u529f\u80fd")
                        .setCancelText("\u53d6\u6d88")
                        .setConfirmText("\u5347\u7ea7\u4e3aVIP")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Dismisses the prompt before opening the purchase screen.
                                sDialog.dismiss();
                                PayUtils.gotoBuyViPUI(getActivity());
                            }
                        })
                        .show();
            }
        } else {// VIP
            return exportVideo(i);
        }
        return null;
    }

    private String exportVideo(int i) {
        File file = list.get(i);
        // A millisecond timestamp in the name keeps successive exports from reusing a name, giving
        // a fixed prefix, then _<millis>.mp4.
        String fileName = "\u6296\u97f3\u5bfc\u51fa_" + System.currentTimeMillis() + ".mp4";
        String resultpath = LanSongFileUtil.TMP_DIR + "/" + fileName;
        // A failed copy shows a toast and returns null, so callers must check for null before
        // using the path.
        if (!FileUtils.copy(file.getAbsolutePath(), resultpath, null)) {
            ToastUtils.showShort("\u5bfc\u51fa\u5931\u8d25");
            return null;
        }
        // Runs only after a successful copy and receives the new path, not the source file.
        com.obvivo.file.util.FileUtils.refreshSystemMedia(getApplication(), resultpath);
        return resultpath;
    }

    /**
     * An inner class so that convert can reach the activity's picassoInstance.
     */
    public class VideoAdapter extends BaseItemDraggableAdapter<File, BaseViewHolder> {

        public VideoAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, File item) {
            // The tv_file_name view shows the file's modification time in yyyy/MM/dd HH:mm form,
            // not its name.
            helper.setText(R.id.tv_file_name, DateUtils.getStringByFormat(new Date(item.lastModified()), "yyyy/MM/dd HH:mm"));
            helper.setText(R.id.tv_file_size, FileUtils.getSize(item));
            // Registering these ids is what routes taps on them to onItemChildClick rather than
            // onItemClick.
            helper.addOnClickListener(R.id.iv_export);
            helper.addOnClickListener(R.id.iv_play);
            // The URI is the handler's scheme, a colon, then the absolute path, for example the
            // scheme followed by :/sdcard/a.mp4. Only a Picasso instance with
            // PicassoVideoRequestHandler added, like the one built in onCreate, is set up to serve
            // it.
            picassoInstance.load(PicassoVideoRequestHandler.SCHEME_VIEDEO + ":" + item.getAbsolutePath())
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
