/*
 * Shows a list of bitmaps in a RecyclerView, one ImageView row per bitmap. onCreateViewHolder
 * inflates the item layout, the ViewHolder fills its image field through the generated binding,
 * and onBindViewHolder puts the bitmap at that position into it.
 */
package com.ixlevel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvino.VidTrim.R;

import java.util.List;

public class VideoBitmapAdapter extends RecyclerView.Adapter<VideoBitmapAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Only the reference is stored, so later changes to the caller's list show once the adapter is
     * notified; both getItemCount and onBindViewHolder read this same list.
     */
    private List<Bitmap> bitmapList;


    public VideoBitmapAdapter(Context context, List<Bitmap> bitmapList) {
        this.mContext = context;
        this.bitmapList = bitmapList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ivVideoPic.setImageBitmap(bitmapList.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmapList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideoPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
