/*
 * Immutable toast message holding a title, subtitle, thumbnail and source; it always reports
 * ExportMode.Short and is never persistent.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ShortMedia implements ToastMessage {
    public final ExportMode duration = ExportMode.Short;

    public final String title;
    public final String subtitle;
    public final Bitmap thumbnail;
    public final String source;

    public ShortMedia(String title, String subtitle, Bitmap thumbnail, String source) {
        // Calling getClass() on title and source throws NullPointerException for null, while
        // subtitle and thumbnail are not checked.
        title.getClass();
        source.getClass();
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.source = source;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final ExportMode getDuration() {
        return duration;
    }
}
