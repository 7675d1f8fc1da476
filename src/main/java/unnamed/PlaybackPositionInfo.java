/*
 * Immutable value describing a playback position: window and period identity with their indices,
 * the position and content position in milliseconds, and the ad group and ad index. equals and
 * hashCode cover all nine fields, and the three object fields are compared with Objects.equals so
 * nulls compare equal. toString prints the item, period and position, and appends the content
 * position and ad indices only when adGroupIndex is not -1.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPositionInfo {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long contentPositionMs;
    public final int mediaItemIndex;
    public final PlayableItem mediaPeriodId;
    public final int periodIndex;
    public final Object periodUid;
    public final long positionMs;
    public final Object windowUid;

    static {
        String tag = Constants.EMPTY;
    }

    /**
     * Only the two indices are checked: a negative mediaItemIndex or periodIndex fails
     * checkArgument, while the positions and ad indices are stored as given.
     */
    public PlaybackPositionInfo(Object obj, int i, PlayableItem qj, Object obj2, int i2, long j, long j2, int i3, int i4) {
        CommonStatics.checkArgument(i >= 0);
        CommonStatics.checkArgument(i2 >= 0);
        this.windowUid = obj;
        this.mediaItemIndex = i;
        this.mediaPeriodId = qj;
        this.periodUid = obj2;
        this.periodIndex = i2;
        this.positionMs = j;
        this.contentPositionMs = j2;
        this.adGroupIndex = i3;
        this.adIndexInAdGroup = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackPositionInfo.class == obj.getClass()) {
            PlaybackPositionInfo v = (PlaybackPositionInfo) obj;
            return this.mediaItemIndex == v.mediaItemIndex && this.periodIndex == v.periodIndex && this.positionMs == v.positionMs && this.contentPositionMs == v.contentPositionMs && this.adGroupIndex == v.adGroupIndex && this.adIndexInAdGroup == v.adIndexInAdGroup && Objects.equals(this.mediaPeriodId, v.mediaPeriodId) && Objects.equals(this.windowUid, v.windowUid) && Objects.equals(this.periodUid, v.periodUid);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.windowUid, Integer.valueOf(this.mediaItemIndex), this.mediaPeriodId, this.periodUid, Integer.valueOf(this.periodIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndexInAdGroup)});
    }

    @Override
    public final String toString() {
        int i2 = this.mediaItemIndex;
        int length = String.valueOf(i2).length();
        int i3 = this.periodIndex;
        int length1 = String.valueOf(i3).length();
        long position = this.positionMs;
        int length2 = String.valueOf(position).length();
        // Capacity is the digit counts plus 19 for "mediaItem=" and ", period=" and 6 for ",
        // pos="; for item 2, period 0 and position 1500 that is 1+19+1+6+4 = 31, the exact length.
        StringBuilder sb = new StringBuilder(length + 19 + length1 + 6 + length2);
        CanvasUtils.appendLabeledInts(i2, i3, "mediaItem=", ", period=", sb);
        String s = sb.append(", pos=").append(position).toString();
        int adGroup = this.adGroupIndex;
        // Ad details are only appended when the position belongs to an ad group.
        if (adGroup == -1) {
            return s;
        }
        int length3 = s.length();
        long contentPosition = this.contentPositionMs;
        int length4 = String.valueOf(contentPosition).length();
        // Adds 13 for ", contentPos=" and 10 for ", adGroup=" to the length of the first part,
        // plus the digits of the content position and the ad group.
        int capacity = String.valueOf(adGroup).length() + (length3 + 13 + length4 + 10);
        int adIndex = this.adIndexInAdGroup;
        int length5 = String.valueOf(adIndex).length();
        return HashUtils.finishLabeledInts(adGroup, adIndex, ", adGroup=", "",
                new StringBuilder(capacity + 5 + length5).append(s).append(", contentPos=").append(contentPosition));
    }
}
