package com.obvivo.vedit;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsarex.bottomsheetmenu.BottomSheetMenu;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.normedex.sdk.ui.BaseFragmentV4;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.x1.vrd.R;
import com.obvivo.util.OpenFileUtil;
import com.ixlevel.util.PicassoVideoRequestHandler;
import com.ixlevel.view.EditVideoFunctionDialog;
import com.obvivo.view.InputDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@SuppressLint("InflateParams")
public class MyVideoFragment extends BaseFragmentV4 implements BottomSheetMenu.BottomSheetMenuListener, BaseQuickAdapter.OnItemClickListener     {

    private Picasso picassoInstance;
    private FolderAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    private int position=-1;
    @BindView(R.id.ysContainer)
    FrameLayout ysContainer;


    Unbinder unbinder;
    @BindView(R.id.ll_suc_view)
    RelativeLayout mllSucView;
    @BindView(R.id.rl_fail_view)
    RelativeLayout mrlFailView;

    String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View localView = inflater.inflate(R.layout.fragment_my_video, container, false);
        unbinder = ButterKnife.bind(this, localView);
        adapter = new FolderAdapter(R.layout.item_my_video, null);
        adapter.setOnItemClickListener(this);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(mGridLayoutManager);
        View emptyView = inflater.inflate(R.layout.empty_view_my_video, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);

        picassoInstance = new Picasso.Builder(getActivity()).addRequestHandler(new PicassoVideoRequestHandler()).build();
        return localView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshViews();
        }
    }

    private void refreshViews() {
        if (AppUtils.hasACachePermission(getActivity())) {
            MyApp.initLanSo();
            mllSucView.setVisibility(View.VISIBLE);
            mrlFailView.removeAllViews();
            mrlFailView.setVisibility(View.GONE);
           onLazyLoad();
        } else {
            mllSucView.setVisibility(View.GONE);
            mrlFailView.setVisibility(View.VISIBLE);
        }
    }

    private void onLazyLoad() {
        List<File> list = FileUtils.listFilesInDirWithFilter(LanSongFileUtil.TMP_DIR, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.getName().startsWith(".") && !StringUtils.containsIgnoreCase(FileUtils.getFileExtension(pathname), "wav");
            }
        });
        adapter.getData().clear();
        if (list != null) {
            //比较器比较修改日期
            Collections.sort(list, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    long diff = (o2.lastModified() - o1.lastModified());
                    if (diff > 0)
                        return 1;
                    else if (diff < 0)
                        return -1;
                    return 0;
                }
            });
            adapter.getData().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        picassoInstance.shutdown();
        unbinder.unbind();
    }

    /**
     * 打开底部对话框
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        new BottomSheetMenu.Builder(getContext(), this).show();

    }

    @Override
    public void onCreateBottomSheetMenu(MenuInflater menuInflater, Menu menu) {

        File file = (File) adapter.getData().get(position);
        int type = OpenFileUtil.getFileType(file);
        if (type == 1) {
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
        File file = (File) adapter.getData().get(position);

        int id = menuItem.getItemId();
        switch (id) {
            case R.id.action_edit:
                EditVideoFunctionDialog.show(getActivity(),file.getAbsolutePath());
                break;
            case R.id.action_del:
                onActionDelete(file);
                break;
            case R.id.action_rename:
                onActionRename(file);
                break;
            case R.id.action_share:
                onActionShare(file);
                break;
            case R.id.action_open:
                OpenFileUtil.openFile(file);
                break;
            case R.id.action_info: {
                onActionInfo(file);
            }
            break;
            default:
                break;
        }
    }

    private void onActionInfo(File file) {
        String path = "路径：" + file.getAbsolutePath();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("文件信息")
                .setContentText(path)
                .setCancelText("取消")
                .setConfirmText("我知道了")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(file.getAbsolutePath());
                        ToastUtils.showShort("复制成功");
                        sDialog.dismiss();


                    }
                })
                .show();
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
                    public void onClick(SweetAlertDialog sDialog) {
                        FileUtils.delete(file);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()}, null, null);
                        refreshViews();
                        sDialog.dismiss();
                    }
                })
                .show();

    }

    private void onActionRename(File file) {
        String ext = FileUtils.getFileExtension(file);
        String fname = FileUtils.getFileNameNoExtension(file);
        new InputDialog(getContext(), "重命名", "", fname, "确定", "取消", new InputDialog.OnOkListener() {
            @Override
            public void onInputBack(InputDialog inputDialog, String text) {
                if (com.blankj.utilcode.util.StringUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入文件名!");
                } else {
                    if (!FileUtils.rename(file, text + "." + ext)) {
                        ToastUtils.showShort("重命名失败");
                        return;
                    }
                    inputDialog.dismiss();
                    refreshViews();
                }
            }
        }).show();
    }

    public class FolderAdapter extends BaseItemDraggableAdapter<File, BaseViewHolder> {
        public FolderAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, File item) {
            helper.setText(R.id.tv_file_name, item.getName());
            helper.setText(R.id.tv_file_size, FileUtils.getSize(item));
            helper.setText(R.id.tv_file_time, DateUtils.getStringByFormat(new Date(item.lastModified()), "yyyy/MM/dd HH:mm"));
            switch (OpenFileUtil.getFileType(item)) {
                case 1: {
                    picassoInstance.load(PicassoVideoRequestHandler.SCHEME_VIEDEO + ":" + item.getAbsolutePath())
                            .error(R.drawable.video)
                            .resize(200, 200)
                            .centerCrop()
                            .into((ImageView) helper.getView(R.id.iv_avatar));
                }
                break;
                case 2:
                    helper.setImageResource(R.id.iv_avatar, R.drawable.icon_avatar_audio);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_avatar, R.drawable.icon_avatar_file);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * OnClick(R.id.btn_apply_right)
     *
     * @param view 点击的控件
     */
    @OnClick(R.id.btn_apply_right)
    public void onViewClicked(View view) {
        int i = view.getId();

        if (i == R.id.btn_apply_right) {
            refreshViews();
            getPermission();
        }

    }

    private void getPermission() {
        PermissionUtils permission = PermissionUtils.permission(permissions);
        permission.callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                refreshViews();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }
        });
        permission.request();
    }
}
