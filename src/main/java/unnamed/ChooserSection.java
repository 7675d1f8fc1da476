/*
 * Immutable value pairing a Period with a list of videos, with equality, hashing and text all
 * built from both fields.
 */
package unnamed;

import java.util.List;

public final class ChooserSection {
    public final Period period;
    public final List videos;

    public ChooserSection(Period period2, List videos2) {
        // Rejects a null video list up front by throwing NullPointerException. The period may be
        // null, and hashCode maps a null period to 0.
        videos2.getClass();
        this.period = period2;
        this.videos = videos2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChooserSection)) {
            return false;
        }
        ChooserSection that = (ChooserSection) other;
        if (!ObjectUtils.areEqual(this.period, that.period)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.videos, that.videos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Period period2 = this.period;
        return ((period2 == null ? 0 : period2.hashCode()) * 31) + this.videos.hashCode();
    }

    @Override
    public final String toString() {
        return "ChooserSection(period=" + this.period + ", videos=" + this.videos + ")";
    }
}
