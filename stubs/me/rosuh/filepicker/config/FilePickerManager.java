package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for AndroidFilePicker's entry (not served; the app's only caller, FilePickerUtil.gotoFilePicker,
 * is itself never called): a plain stand-in that hands the choice of one file to the system's document
 * picker and keeps the options it is given.
 */
public class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();
    private Activity activity;
    private int theme;
    private int maxSelectable = 1;
    private FileItemOnClickListener itemClickListener;
    private AbstractFileFilter filter;

    public FilePickerManager from(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FilePickerManager setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerManager setItemClickListener(FileItemOnClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public FilePickerManager enableSingleChoice() {
        maxSelectable = 1;
        return this;
    }

    public FilePickerManager maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public FilePickerManager filter(AbstractFileFilter filter) {
        this.filter = filter;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
