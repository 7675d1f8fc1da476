/*
 * Binds MediaStore video rows to grid cells, showing each clip's duration and size and filling a
 * Video thumbnail view with the row's id, path, name, duration and size. newView inflates a cell
 * once and stores its views and the cursor's column indices in a GridViewHolder tag. bindView
 * reuses that holder for each row and finally hands the thumbnail view to the VideoListener.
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

public class GridViewAdapter extends CursorAdapter {

    private VideoListener callback;

    public GridViewAdapter(Context context, VideoListener callback) {
        // Starts with no cursor, so the grid is empty until one is supplied.
        super(context, null, 0);
        this.callback = callback;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.grid_view_entry, parent, false);
        GridViewHolder holder = new GridViewHolder();
        // Column indices are looked up once per inflated view and reused when the view is
        // recycled, so later cursors must keep the same column layout.
        holder.idColumn = cursor.getColumnIndex(Media._ID);
        holder.dataColumn = cursor.getColumnIndex(Media.DATA);
        holder.durationColumn = cursor.getColumnIndex(Media.DURATION);
        holder.sizeColumn = cursor.getColumnIndex(Media.SIZE);
        holder.thumbnail = (Video) view.findViewById(AppResourceIds.ViewIds.videoThumbnail);
        holder.durationView = (TextView) view.findViewById(AppResourceIds.ViewIds.videoDuration);
        holder.sizeView = (TextView) view.findViewById(AppResourceIds.ViewIds.videoSize);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        GridViewHolder holder = (GridViewHolder) view.getTag();

        long id = cursor.getLong(holder.idColumn);
        String data = cursor.getString(holder.dataColumn);
        long duration = cursor.getLong(holder.durationColumn);
        long size = cursor.getLong(holder.sizeColumn);

        String name = "";

        // A null path leaves the name empty and the tag null.
        if (data != null) {
            NamedFile namedFile = new NamedFile(data);
            name = namedFile.getName();
        }

        // ThumbnailLoader compares a view's tag with its task path before setting a bitmap, so the
        // tag holds the path. The bitmap is cleared so a recycled cell does not keep showing the
        // previous row's image.
        holder.thumbnail.setTag(data);
        holder.thumbnail.setImageBitmap(null);
        holder.durationView.setText(FormatUtils.formatTime(duration));
        holder.sizeView.setText(FormatUtils.formatSize(size));

        holder.thumbnail.setName(name);
        holder.thumbnail.setVideoId(id);
        holder.thumbnail.setPath(data);
        holder.thumbnail.setDuration(duration);
        holder.thumbnail.setSize(size);

        callback.onVideoPicked(holder.thumbnail);
    }

    static class GridViewHolder {
        Video thumbnail;
        TextView durationView;
        TextView sizeView;
        int idColumn;
        int dataColumn;
        int durationColumn;
        int sizeColumn;
    }
}
