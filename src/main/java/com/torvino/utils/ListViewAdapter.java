/*
 * Binds MediaStore video rows to list entries, showing the file's base name and a details line of
 * duration, size and extension. newView inflates an entry once and caches its views and the
 * cursor's column indices in a ListViewHolder tag. bindView reuses them for each row, copies the
 * row's id, path, name, duration and size into the Video thumbnail view, and then passes that view
 * to the VideoListener.
 */
package com.torvino.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvino.ffmpeg.AppResourceIds;

public class ListViewAdapter extends CursorAdapter {

    private VideoListener callback;

    public ListViewAdapter(Context context, VideoListener callback) {
        super(context, null, 0);
        this.callback = callback;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.list_view_entry, parent, false);
        ListViewHolder holder = new ListViewHolder();
        // Indices are cached per inflated view, so cursors swapped in later must keep the same
        // columns.
        holder.idColumn = cursor.getColumnIndex(Media._ID);
        holder.dataColumn = cursor.getColumnIndex(Media.DATA);
        holder.durationColumn = cursor.getColumnIndex(Media.DURATION);
        holder.sizeColumn = cursor.getColumnIndex(Media.SIZE);
        holder.thumbnail = (Video) view.findViewById(AppResourceIds.ViewIds.videoThumbnail);
        holder.nameView = (TextView) view.findViewById(AppResourceIds.ViewIds.videoName);
        holder.detailsView = (TextView) view.findViewById(AppResourceIds.ViewIds.videoDetails);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        ListViewHolder holder = (ListViewHolder) view.getTag();

        long id = cursor.getLong(holder.idColumn);
        String data = cursor.getString(holder.dataColumn);
        long duration = cursor.getLong(holder.durationColumn);
        long size = cursor.getLong(holder.sizeColumn);

        String name = "";
        String baseName = "";
        String ext = "";

        // With a null path the name, base name and extension all stay empty strings.
        if (data != null) {
            NamedFile namedFile = new NamedFile(data);
            name = namedFile.getName();
            baseName = namedFile.getBaseName();
            ext = namedFile.getExtension();
        }

        // The path tag lets ThumbnailLoader drop a bitmap meant for a different row. Clearing the
        // image avoids showing the recycled entry's old picture.
        holder.thumbnail.setTag(data);
        holder.thumbnail.setImageBitmap(null);
        holder.nameView.setText(baseName);
        // For a 62000 ms, 5,500,000 byte clip this reads "01:02 | 5.2 mb | " followed by the
        // extension.
        holder.detailsView.setText(FormatUtils.formatTime(duration) + " | " + FormatUtils.formatSize(size) + " | " + ext);

        holder.thumbnail.setName(name);
        holder.thumbnail.setVideoId(id);
        holder.thumbnail.setPath(data);
        holder.thumbnail.setDuration(duration);
        holder.thumbnail.setSize(size);

        callback.onVideoPicked(holder.thumbnail);
    }

    static class ListViewHolder {
        Video thumbnail;
        TextView detailsView;
        TextView nameView;
        int idColumn;
        int dataColumn;
        int durationColumn;
        int sizeColumn;
    }

}
