/*
 * Value object for four parameters, with equals, hashCode and toString written out over all four
 * fields. activity is dereferenced directly in all three methods, so it must be non-null; the
 * other three fields may be null and are compared, hashed and printed without failing on null.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OfflineUtilsParams extends OfflineUtilsParamsBase {
    public final Activity activity;
    public final zzm adOverlay;
    public final String gwsQueryId;
    public final String uri;

    public OfflineUtilsParams(Activity activity, zzm adOverlay, String gwsQueryId, String uri) {
        this.activity = activity;
        this.adOverlay = adOverlay;
        this.gwsQueryId = gwsQueryId;
        this.uri = uri;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineUtilsParamsBase) {
            OfflineUtilsParams other = (OfflineUtilsParams) ((OfflineUtilsParamsBase) obj);
            if (this.activity.equals(other.activity)) {
                zzm overlay = this.adOverlay;
                zzm otherOverlay = other.adOverlay;
                // Two null overlays count as equal; otherwise the overlay's own equals decides.
                // The same rule is used for gwsQueryId and uri.
                if (overlay == null ? otherOverlay == null : overlay.equals(otherOverlay)) {
                    String queryId = this.gwsQueryId;
                    String otherQueryId = other.gwsQueryId;
                    if (queryId == null ? otherQueryId == null : queryId.equals(otherQueryId)) {
                        String uri = this.uri;
                        String otherUri = other.uri;
                        return uri == null ? otherUri == null : uri.equals(otherUri);
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003;
        // a null field contributes 0.
        int hashCode = (this.activity.hashCode() ^ 1000003) * 1000003;
        zzm overlay = this.adOverlay;
        int i = 0;
        int hashCode2 = overlay == null ? 0 : overlay.hashCode();
        int i2 = (hashCode ^ hashCode2) * 1000003;
        String queryId = this.gwsQueryId;
        int hashCode3 = queryId == null ? 0 : queryId.hashCode();
        int i3 = (i2 ^ hashCode3) * 1000003;
        String uri = this.uri;
        if (uri != null) {
            i = uri.hashCode();
        }
        return i3 ^ i;
    }

    @Override // java.lang.Object
    public final String toString() {
        String activityText = this.activity.toString();
        int activityLength = activityText.length();
        // String.valueOf turns a null field into the text null, so none of the three nullable
        // fields can make toString fail.
        String overlayText = String.valueOf(this.adOverlay);
        int overlayLength = overlayText.length();
        String queryId = this.gwsQueryId;
        int queryIdLength = String.valueOf(queryId).length();
        String uri = this.uri;
        // Capacity is the four field texts plus the literal lengths: 40 for the two prefixes
        // before activity and adOverlay (28 + 12), 13 for the gwsQueryId label and 6 for the uri
        // label; the extra 1 covers the closing brace.
        int capacity = activityLength + 40 + overlayLength + 13 + queryIdLength + 6 + String.valueOf(uri).length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        StringAppender.appendAll(builder, "OfflineUtilsParams{activity=", activityText, ", adOverlay=", overlayText);
        StringAppender.appendAll(builder, ", gwsQueryId=", queryId, ", uri=", uri);
        return builder.append("}").toString();
    }
}
