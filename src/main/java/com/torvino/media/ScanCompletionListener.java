/*
 * Callback receiving a scanned file's path and its content Uri.
 */
package com.torvino.media;

import android.net.Uri;

public interface ScanCompletionListener {
    public void onMediaScanned(String path, Uri uri);
}
