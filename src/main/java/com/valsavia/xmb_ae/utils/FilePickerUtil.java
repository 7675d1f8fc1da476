/*
 * Launches file and media pickers from an Activity, each started for a result tagged with the
 * caller's request code. The three-argument gotoFilePicker supplies the rail picker theme and
 * passes on to the themed overload. That overload builds a FilePickerManager request that allows
 * one choice of at most one item, checks a row when it is tapped, and shows only directories and
 * files of the requested type. gotoMediaFilePicker instead starts PickerActivity with the
 * selection mode and maximum count as intent extras. In both cases the pick comes back to the
 * calling activity under requestCode.
 */
package com.valsavia.xmb_ae.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.dmcbig.mediapicker.PickerActivity;
import com.valsavia.xmb_ae.R;

import java.util.ArrayList;

import me.rosuh.filepicker.adapter.FileListAdapter;
import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.AbstractFileFilter;
import me.rosuh.filepicker.config.FileItemOnClickListener;
import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.filetype.FileType;

/**
 * @description 文件选择工具类
 */
public class FilePickerUtil {

    /**
     * 文件选择器
     * @param activity
     * @param fileType
     * @param requestCode
     */
    public static void gotoFilePicker(Activity activity, Class<? extends FileType> fileType, int requestCode) {
        // The rail picker style is the default; call the other overload to use a different theme.
        gotoFilePicker(activity, R.style.FilePickerThemeRail, fileType, requestCode);
    }

    /**
     * 文件选择器
     *
     * @param activity
     * @param resId
     * @param fileType
     * @param requestCode
     */
    public static void gotoFilePicker(Activity activity, int resId, Class<? extends FileType> fileType, int requestCode) {
        FilePickerManager.INSTANCE
                .from(activity)
                .setTheme(resId)
                .setItemClickListener(new FileItemOnClickListener()
                {
                    @Override
                    public void onItemClick(FileListAdapter adapter, View itemView, int position)
                    {
                        // A tap marks this row as the checked item, which matches
                        // enableSingleChoice and maxSelectable(1) below.
                        adapter.singleCheck(position);
                    }

                    @Override
                    public void onItemLongClick(FileListAdapter adapter, View itemView, int position) {

                    }

                    @Override
                    public void onItemChildClick(FileListAdapter adapter, View itemView, int position)
                    {

                    }
                })
                .enableSingleChoice()
                .maxSelectable(1)
                .filter(new AbstractFileFilter() {
                    @Override
                    public ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> listData) {
                        // keep directories and files of the requested type
                        ArrayList<FileItemBeanImpl> filterList = new ArrayList<>();
                        for (FileItemBeanImpl bean : listData) {
                            // Directories stay so the user can still browse folders. isInstance
                            // returns false for a null type, so files with no recognised type are
                            // dropped. For example, an image type class keeps folders and image
                            // files only.
                            if (bean.isDir() || fileType.isInstance(bean.getFileType())) {
                                filterList.add(bean);
                            }
                        }
                        return filterList;
                    }
                })
                .forResult(requestCode);
    }

    public static void gotoMediaFilePicker(Activity activity, int selectMode, int maxSelectCount, int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra("select_mode", selectMode);
        intent.putExtra("max_select_count", maxSelectCount);
        // The result comes back to this activity with requestCode.
        ActivityUtils.startActivityForResult(activity, intent, requestCode);
    }

}
