/*
 * Binds and unbinds the image field of a VideoBitmapAdapter.ViewHolder: the constructor finds the
 * ImageView by id inside the item view and stores it on the holder, and unbind clears it again.
 */
package com.ixlevel.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvino.VidTrim.R;

public class VideoBitmapAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoBitmapAdapter.ViewHolder target;

    public VideoBitmapAdapter$ViewHolder_ViewBinding(VideoBitmapAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoBitmapAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoPic = null;
    }
}
