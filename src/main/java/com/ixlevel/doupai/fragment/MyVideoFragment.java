/*
 * Lists the files in the LanSo editor temp directory, newest first, with each row showing name,
 * size, modification time and a thumbnail or icon. Tapping a row opens a bottom sheet menu to
 * edit, open, share, delete, rename or inspect that file. refreshViews is the one path for
 * rebuilding: it runs when the view is created, when the fragment is shown again, and after a
 * delete, a rename or a permission grant, and it either loads the list or shows the failure view.
 * A tap stores the row index in position, which the menu callbacks then read to find the file.
 */
package com.ixlevel.doupai.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevel.doupai.R;
import com.ixlevel.util.OpenFileUtil;
import com.ixlevel.util.PicassoVideoRequestHandler;
import com.ixlevel.view.EditVideoFunctionDialog;
import com.ixlevel.view.InputDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsarex.bottomsheetmenu.BottomSheetMenu;
import com.lansosdk.LansongInit;
import com.lansosdk.box.LanSoEditorBox;
import com.normedex.sdk.ui.BaseFragmentV4;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.valsavia.xmb_ae.utils.PermissionUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyVideoFragment extends BaseFragmentV4 implements BottomSheetMenu.BottomSheetMenuListener, BaseQuickAdapter.OnItemClickListener {

    private FolderAdapter adapter;
    /**
     * Built with PicassoVideoRequestHandler so that video paths can be loaded as thumbnails; it is
     * created in onCreateView and shut down in onDestroyView.
     */
    private Picasso picassoInstance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_video, container, false);
        // Binding fills rv, the two state views and the button listener before initFolderAdapter
        // runs, because that method attaches its adapter to rv.
        unbinder = ButterKnife.bind(this, view);
        // mInflater must be set before initFolderAdapter, which uses it to inflate the empty view.
        mInflater = inflater;
        initFolderAdapter();
        picassoInstance = new Picasso.Builder(getActivity())
                .addRequestHandler(new PicassoVideoRequestHandler())
                .build();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show/hide keeps its view, so the list is reloaded each time the
        // fragment becomes visible again.
        if (!hidden) {
            refreshViews();
        }
    }

    /**
     * Builds an adapter with no data, a one-column vertical grid and an empty view shown when
     * there are no rows, then attaches it to rv in place of any adapter from an earlier call.
     */
    private void initFolderAdapter() {
        adapter = new FolderAdapter(R.layout.item_my_video, null);
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        View emptyView = mInflater.inflate(R.layout.empty_view_my_video, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
    }

    /* 页面刷新 */
    private void refreshViews() {
        // Every refresh attaches a fresh adapter, so onLazyLoad always fills a new, empty list.
        initFolderAdapter();
        // Without the permission the list stays hidden and the failure view, with its request
        // button, is shown instead.
        if (AppUtils.hasACachePermission(getActivity())) {
            // LanSo is initialised before onLazyLoad asks LanSoEditorBox for its temp directory.
            LansongInit.initLanSo();
            mllSucView.setVisibility(View.VISIBLE);
            mrlFailView.setVisibility(View.GONE);
            onLazyLoad();
        } else {
            mllSucView.setVisibility(View.GONE);
            mrlFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the temp directory, drops hidden and wav files, sorts the rest newest first and
     * replaces the adapter's rows with them.
     */
    private void onLazyLoad() {
        List<File> list = FileUtils.listFilesInDirWithFilter(LanSoEditorBox.getTempFileDir(), new FileFilter() {
            @Override
            public boolean accept(File f) {
                // Names starting with a dot, such as ".nomedia", are skipped.
                if (f.getName().startsWith(".")) {
                    return false;
                }
                // The extension check ignores case, so "a.WAV" is rejected as well.
                if (StringUtils.containsIgnoreCase(FileUtils.getFileExtension(f), "wav")) {
                    return false;
                }
                return true;
            }
        }, true);
        // Clearing first makes each load a replacement rather than an append, and a null or empty
        // listing leaves no rows, so the empty view appears.
        adapter.getData().clear();
        if (list != null && list.size() != 0) {
            Collections.sort(list, new Comparator<File>() {
                /*
                 * int compare(File o1, File o2) 返回一个基本类型的整型，
                 * 返回负数表示：o1 小于o2，
                 * 返回0 表示：o1和o2相等，
                 * 返回正数表示：o1大于o2。
                 */
                public int compare(File o1, File o2) {
                    // The reversed difference sorts newest first: if o1 was modified at 1000 and
                    // o2 at 2000, time is 1000 and the method returns 1, so o1 goes after o2.
                    // Returning only the sign avoids casting a long difference to int, which could
                    // overflow for far-apart times.
                    long time = o2.lastModified() - o1.lastModified();
                    if (time > 0) {
                        return 1;
                    } else if (time < 0) {
                        return -1;
                    }
                    return 0;
                }
            });
            adapter.getData().addAll(list);
        }
        // A full refresh, because the whole data list was replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * These views are assigned from the layout by the view binding and set back to null by unbind.
     */
    RecyclerView rv;
    FrameLayout ysContainer;
    RelativeLayout mllSucView;
    RelativeLayout mrlFailView;

    Unbinder unbinder;
    LayoutInflater mInflater;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the button listener, so rv and the state views must not be
        // used after this.
        unbinder.unbind();
        // Releases the private Picasso instance; a new one is built if the view is created again.
        picassoInstance.shutdown();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored because the menu callbacks receive no index and need it to find the tapped file.
        this.position = position;
        new BottomSheetMenu.Builder(getContext(), this).show();
    }

    /**
     * Stays -1 until a row is tapped, and onBottomSheetMenuItemSelected returns early while it is
     * -1.
     */
    private int position = -1;

    @Override
    public void onCreateBottomSheetMenu(MenuInflater menuInflater, Menu menu) {
        File file = adapter.getData().get(position);
        // Type 1 gets the video menu; every other type gets the generic menu.
        if (OpenFileUtil.getFileType(file) == 1) {
            menuInflater.inflate(R.menu.menu_my_video_click_video, menu);
        } else {
            menuInflater.inflate(R.menu.menu_my_video_click_other, menu);
        }
    }

    @Override
    public void onBottomSheetMenuItemSelected(MenuItem menuItem) {
        if (position == -1) {
            return;
        }
        File file = adapter.getData().get(position);
        // Item ids not listed in this switch are ignored.
        switch (menuItem.getItemId()) {
            case R.id.action_edit: {
                EditVideoFunctionDialog.show(getActivity(), file.getAbsolutePath());
                break;
            }
            case R.id.action_open: {
                OpenFileUtil.openFile(file);
                break;
            }
            case R.id.action_share: {
                onActionShare(file);
                break;
            }
            case R.id.action_del: {
                onActionDelete(file);
                break;
            }
            case R.id.action_rename: {
                onActionRename(file);
                break;
            }
            case R.id.action_info: {
                onActionInfo(file);
                break;
            }
        }
    }

    private void onActionInfo(File file) {
        // Shows the absolute path; confirming copies that path to the clipboard, while cancelling
        // closes without copying.
        String content = "路径：" + file.getAbsolutePath();

        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("文件信息")
                .setContentText(content)
                .setCancelText("取消")
                .setConfirmText("我知道了")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(file.getAbsolutePath());
                        ToastUtils.showShort("复制成功");
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    private void onActionShare(File file) {
        OpenFileUtil.shareFile(file);
    }

    private void onActionDelete(File file) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定删除")
                .setContentText("确定删除文件“" + file.getName() + "”吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // After deletion the media scanner is given the path so its index drops
                        // the file, and the list is then rebuilt from disk.
                        FileUtils.delete(file);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()}, null, null);
                        MyVideoFragment.this.refreshViews();
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    private void onActionRename(File file) {
        // The extension is kept and only the base name is edited: for "clip.mp4" the dialog shows
        // "clip", and entering "trip" renames the file to "trip.mp4".
        final String fileExt = FileUtils.getFileExtension(file);
        String fileNameNoExtension = FileUtils.getFileNameNoExtension(file);
        new InputDialog(getContext(), "重命名", "", fileNameNoExtension, "确定", "取消", new InputDialog.OnOkListener() {
            @Override
            public void onInputBack(final InputDialog dialog, final String inputText) {
                // Empty input and a failed rename both leave the dialog open for another try; only
                // a successful rename dismisses it and reloads the list.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(inputText)) {
                    ToastUtils.showShort("请输入文件名!");
                } else {
                    if (!FileUtils.rename(file, inputText + "." + fileExt)) {
                        ToastUtils.showShort("重命名失败");
                        return;
                    }
                    dialog.dismiss();
                    MyVideoFragment.this.refreshViews();
                }
            }
        }).show();
    }


    /**
     * An inner class, not a static one, so convert can use the fragment's picassoInstance when
     * binding each File row.
     */
    public class FolderAdapter extends BaseItemDraggableAdapter<File, BaseViewHolder> {

        public FolderAdapter(int layoutResId, List<File> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, File item) {
            //文件名称
            helper.setText(R.id.tv_file_name, item.getName());
            //文件大小
            helper.setText(R.id.tv_file_size, FileUtils.getSize(item));
            //日期
            helper.setText(R.id.tv_file_time, DateUtils.getStringByFormat(new Date(item.lastModified()), "yyyy/MM/dd HH:mm"));

            //头像
            switch (OpenFileUtil.getFileType(item)) {
                case 1: {
                    picassoInstance.load(PicassoVideoRequestHandler.SCHEME_VIEDEO + ":" + item.getAbsolutePath())
                            .error(R.drawable.video)
                            .resize(200, 200)
                            .centerCrop()
                            .into((ImageView) helper.getView(R.id.iv_avatar));
                    break;
                }
                case 2: {
                    helper.setImageResource(R.id.iv_avatar, R.drawable.icon_avatar_audio);
                    break;
                }
                case 3: {
                    helper.setImageResource(R.id.iv_avatar, R.drawable.icon_avatar_file);
                    break;
                }
            }
        }
    }

    /**
     * Click handler for btn_apply_right on the failure view, wired up by the view binding; once
     * the write permission is granted, the list is reloaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_right:
                PermissionUtil.requestFragmentPermission(this, PermissionUtil.writePermissionDescribe,
                        PermissionUtil.writePermission, new PermissionUtil.OnGrantedListenerRealize() {
                            @Override
                            public void onConsent() {
                                super.onConsent();
                                refreshViews();
                            }
                        });

                break;
        }
    }


    /**
     * Requests read and write external storage through PermissionUtils; the list is reloaded on
     * grant, and nothing happens on denial.
     */
    private void getPermission() {
        PermissionUtils permission = PermissionUtils.permission(permissions);
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                MyVideoFragment.this.refreshViews();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        });
        permission.request();
    }

    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


}
