/*
 * Holds per-track arrays for one ad group index: track types, formats, durations, languages and
 * DRM data. It also holds a Uri array derived from the formats. The constructor stores the arrays
 * passed to it directly, so later changes made by the caller show through. equals and hashCode
 * compare array contents over the same fields and leave out the derived uris.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class TrackGroupHolder {

    public final int adGroupIndex;
    public final int[] trackTypes;
    public final MediaEntry[] formats;
    public final long[] durationsUs;
    public final String[] languages;
    public final DrmData[] drmInitData;
    public final Uri[] uris;

    static {
        // Only reads the value so that its holder class is initialized.
        String platform = PlatformInfo.summary;
    }

    public TrackGroupHolder(
        int adGroupIndex1,
        int[] types,
        MediaEntry[] formats1,
        long[] durationsUs1,
        String[] languages1,
        DrmData[] drmInitData1
    ) {
        int length1 = types.length;
        int length2 = formats1.length;
        // Types, formats and DRM data must have the same length; durations and languages are not
        // checked against them.
        SqlPlaceholders.checkArgument(length1 == length2);
        int length3 = drmInitData1.length;
        SqlPlaceholders.checkArgument(length1 == length3);
        this.adGroupIndex = adGroupIndex1;
        this.trackTypes = types;
        this.formats = formats1;
        this.durationsUs = durationsUs1;
        // Sized by the formats array, so each format maps to the Uri at the same index.
        Uri[] uris1 = new Uri[length2];
        int i = 0;
        while (i < uris1.length) {
            MediaEntry format = formats1[i];
            // A null format leaves a null Uri in its slot instead of failing.
            Uri uri = format == null ? null : format.localConfig.uri;
            uris1[i] = uri;
            i++;
        }
        this.uris = uris1;
        this.languages = languages1;
        this.drmInitData = drmInitData1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to a base instance.
        if (obj == null || TrackGroupHolder.class != obj.getClass()) {
            return false;
        }

        TrackGroupHolder other = (TrackGroupHolder) obj;
        return adGroupIndex == other.adGroupIndex &&
                Arrays.equals(formats, other.formats) &&
                Arrays.equals(this.trackTypes, other.trackTypes) &&
                Arrays.equals(durationsUs, other.durationsUs) &&
                Arrays.equals(languages, other.languages) &&
                Arrays.equals(drmInitData, other.drmInitData);
    }

    @Override
    public final int hashCode() {
        // Field hashes are folded in with multiplier 31. The factors 961 (31²) and 29791 (31³)
        // give the same result as folding in extra fields that add zero, so the result still
        // tracks equals over exactly the compared fields.
        int base = adGroupIndex * 31 + -1;
        int withFormats = base * 961 + Arrays.hashCode(formats);
        int withTypes = withFormats * 31 + Arrays.hashCode(trackTypes);
        int withDurations = withTypes * 31 + Arrays.hashCode(durationsUs);
        int withLanguages = withDurations * 29791 + Arrays.hashCode(languages);

        return (withLanguages * 31 + Arrays.hashCode(drmInitData)) * 31;
    }

}
