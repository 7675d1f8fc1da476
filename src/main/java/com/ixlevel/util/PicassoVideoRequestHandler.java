/*
 * Lets Picasso load thumbnails for local video files. It accepts only requests whose URI scheme is
 * "video". load uses the URI path as the ACache key, returns the cached bitmap if there is one,
 * and otherwise builds a MINI_KIND video thumbnail and caches it for a day. The result is reported
 * as loaded from disk.
 */
package com.ixlevel.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import com.normedex.sdk.utils.ACache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.ixlevel.doupai.MyApp;

import java.io.IOException;

public class PicassoVideoRequestHandler extends RequestHandler {

    public static String SCHEME_VIEDEO = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        // Calling equals on the constant means a URI with no scheme (getScheme returns null) is
        // declined rather than throwing.
        return SCHEME_VIEDEO.equals(scheme);
    }

    @Nullable
    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        ACache mCache = ACache.get(MyApp.ctx);
        Bitmap mBitmap = mCache.getAsBitmap(request.uri.getPath());
        if (mBitmap == null) {
            mBitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
            // The entry expires after 86400 seconds, so the thumbnail is rebuilt at most once a
            // day per path.
            mCache.put(request.uri.getPath(), mBitmap, 86400); // 24h
        }
        return new Result(mBitmap, Picasso.LoadedFrom.DISK);
    }

}
