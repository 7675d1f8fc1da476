package com.torvino.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a content Uri into a filesystem path through the MediaStore data column.
 */
public class UriPathResolver {
    public static String getDataPath(Context context, Uri contentUri) {
        // Look up the local file path in the "_data" column; null if it can't be read.
        String path = null;
        String[] projection = {MediaStore.Video.Media.DATA};
        try {
            Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // Throws IllegalArgumentException if the provider has no such column; only
                    // SecurityException is caught here. An empty result leaves path null.
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(column);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (SecurityException ignored) {
            // No permission to query the provider.
        }
        return path;
    }
}
