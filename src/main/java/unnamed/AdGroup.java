/*
 * Describes one group of ads as parallel per-ad arrays (state, media item, duration, language,
 * extra) plus a count. Each ad's URI is derived once, in the constructor, from its media item's
 * spec. Callers step through the ads with nextAdIndexAfter, and the value-based equals and
 * hashCode make groups built from equal arrays compare equal.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
    public final int count;
    public final int[] states;
    public final MediaItem[] mediaItems;
    public final long[] durations;
    public final Uri[] uris;
    public final String[] languages;
    public final AdExtra[] extras;

    static {
        // Touches TimeUtil so that its static state is initialized.
        final String tag = TimeUtil.TAG;
    }

    /**
     * The arrays are stored as given, not copied. states, mediaItems and extras must have the same
     * length, which ensureCondition checks; durations and languages are not checked here.
     */
    public AdGroup(final int count, final int[] states, final MediaItem[] mediaItems, final long[] durations, final String[] languages, final AdExtra[] extras) {
        MediaUiUtils.ensureCondition(states.length == mediaItems.length);
        MediaUiUtils.ensureCondition(states.length == extras.length);
        this.count = count;
        this.states = states;
        this.mediaItems = mediaItems;
        this.durations = durations;
        this.uris = new Uri[mediaItems.length];
        int i = 0;
        while (true) {
            final Uri[] uris = this.uris;
            if (i >= uris.length) {
                break;
            }
            final MediaItem mediaItem = mediaItems[i];
            Uri uri;
            if (mediaItem == null) {
                uri = null;
            }
            else {
                final MediaSpec spec = mediaItem.spec;
                // getClass() makes a non-null item with a null spec fail here with
                // NullPointerException; a null item just gets a null URI.
                spec.getClass();
                uri = spec.uri;
            }
            uris[i] = uri;
            ++i;
        }
        this.languages = languages;
        this.extras = extras;
    }

    /**
     * Scans forward from n + 1 and returns the first index whose state is 0 or 1, or states.length
     * when none is left. For states [2, 0, 3, 1], n = 1 skips index 2 and returns 3, and n = 3
     * returns 4. Passing -1 starts the scan at index 0.
     */
    public final int nextAdIndexAfter(final int n) {
        int i = n + 1;
        while (i < this.states.length) {
            final int n2 = this.states[i];
            if (n2 == 0 || n2 == 1) {
                break;
            }
            ++i;
        }
        return i;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o != null && AdGroup.class == o.getClass()) {
            final AdGroup adGroup = (AdGroup)o;
            if (this.count != adGroup.count || !Arrays.equals(this.mediaItems, adGroup.mediaItems) || !Arrays.equals(this.states, adGroup.states) || !Arrays.equals(this.durations, adGroup.durations) || !Arrays.equals((Object[])this.languages, (Object[])adGroup.languages) || !Arrays.equals((Object[])this.extras, (Object[])adGroup.extras)) {
                return false;
            }
            return b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals, so equal groups hash equally.
        return (Arrays.hashCode((Object[])this.extras) + (Arrays.hashCode((Object[])this.languages) + (Arrays.hashCode(this.durations) + (Arrays.hashCode(this.states) + (Arrays.hashCode((Object[])this.mediaItems) + (this.count * 31 - 1) * 961) * 31) * 31) * 29791) * 31) * 31;
    }
}
