package me.rosuh.filepicker.config;

import android.view.View;

import me.rosuh.filepicker.adapter.FileListAdapter;

/**
 * Stand-in for AndroidFilePicker's item listener (not served).
 */
public interface FileItemOnClickListener {
    void onItemClick(FileListAdapter adapter, View itemView, int position);

    void onItemLongClick(FileListAdapter adapter, View itemView, int position);

    void onItemChildClick(FileListAdapter adapter, View itemView, int position);
}
