/* Stand-in for the video SDK's picture source (not in the repository): a picture file and its size. */
package com.lansosdk.box;

import android.graphics.BitmapFactory;

public class ImageMedia {
    public final String path;
    public final int width;
    public final int height;

    /** Throws when the file is not a picture. */
    public ImageMedia(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture: " + path);
        }
        this.path = path;
        this.width = o.outWidth;
        this.height = o.outHeight;
    }
}
