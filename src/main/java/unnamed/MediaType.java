/*
 * Names three media kinds, each with a top-level folder and a MIME type prefix, and maps each to
 * its MediaStore external content URI; buildPath hands the folder, a slash and a subdirectory to
 * StringTemplate.concat.
 */
package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

public enum MediaType {
    VIDEO("Movies", "video"),
    SOUND("Music", "audio"),
    FRAME("Pictures", "frame");

    public final String folder;
    public final String mimePrefix;

    MediaType(String str, String str2) {
        this.folder = str;
        this.mimePrefix = str2;
    }

    public final Uri getContentUri() {
        // Ordinal 0 (VIDEO) maps to video, 1 (SOUND) to audio and 2 (FRAME) to images.
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return EXTERNAL_CONTENT_URI;
            } else if (ordinal == 2) {
                Uri EXTERNAL_CONTENT_URI2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return EXTERNAL_CONTENT_URI2;
            } else {
                Logger2.fail();
                return null;
            }
        }
        Uri EXTERNAL_CONTENT_URI3 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return EXTERNAL_CONTENT_URI3;
    }

    public final String buildPath(String subDirectory) {
        return StringTemplate.concat(this.folder, "/", subDirectory);
    }
}
