/*
 * Holds a value snapshot of a banner's display history: days shown, the last, folded and return
 * days, a return count and a dismissed flag. copyWith derives a changed snapshot from an existing
 * one, and save writes all six fields to SharedPreferences under fixed keys. equals, hashCode and
 * toString all cover the same six fields.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PartialBannerState {
    public static final long[] SNOOZE_DAYS = {7L, 30L};
    public final int daysShown;
    public final long lastDay;
    public final long foldedDay;
    public final int returns;
    public final long returnDay;
    public final boolean dismissed;

    /**
     * Argument order differs from field order: returns comes second, before the three day values,
     * so positional callers must follow this signature.
     */
    public PartialBannerState(int daysShown, int returns, long lastDay, long foldedDay, long returnDay, boolean dismissed) {
        this.daysShown = daysShown;
        this.lastDay = lastDay;
        this.foldedDay = foldedDay;
        this.returns = returns;
        this.returnDay = returnDay;
        this.dismissed = dismissed;
    }

    /**
     * A set mask bit keeps the old value and a clear bit takes the new argument: bit 1 daysShown,
     * 2 lastDay, 4 foldedDay, 8 returns, 16 returnDay. Bit 32 keeps dismissed, and with it clear
     * the copy is dismissed, since there is no argument for it. Mask 61 replaces only lastDay and
     * keeps the other five.
     */
    public static PartialBannerState copyWith(PartialBannerState partialBannerState, int newDaysShown, long newLastDay, long newFoldedDay, int newReturns, long newReturnDay, int mask) {
        int daysShown = (mask & 1) != 0 ? partialBannerState.daysShown : newDaysShown;
        long lastDay = (mask & 2) != 0 ? partialBannerState.lastDay : newLastDay;
        long foldedDay = (mask & 4) != 0 ? partialBannerState.foldedDay : newFoldedDay;
        int returns = (mask & 8) != 0 ? partialBannerState.returns : newReturns;
        long returnDay = (mask & 16) != 0 ? partialBannerState.returnDay : newReturnDay;
        boolean dismissed = (mask & 32) != 0 ? partialBannerState.dismissed : true;

        return new PartialBannerState(daysShown, returns, lastDay, foldedDay, returnDay, dismissed);
    }

    public final void save(SharedPreferences preferences) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("ui.chooser.access.partial_banner.days", this.daysShown);
        edit.putLong("ui.chooser.access.partial_banner.last", this.lastDay);
        edit.putLong("ui.chooser.access.partial_banner.folded", this.foldedDay);
        edit.putInt("ui.chooser.access.partial_banner.returns", this.returns);
        edit.putLong("ui.chooser.access.partial_banner.return_day", this.returnDay);
        edit.putBoolean("ui.chooser.access.partial_banner.dismissed", this.dismissed);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this method returns with no result and no I/O error.
        edit.apply();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof PartialBannerState)) {
            return false;
        }
        PartialBannerState partialBanner = (PartialBannerState) object;
        return this.daysShown == partialBanner.daysShown && this.lastDay == partialBanner.lastDay && this.foldedDay == partialBanner.foldedDay && this.returns == partialBanner.returns && this.returnDay == partialBanner.returnDay && this.dismissed == partialBanner.dismissed;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order daysShown, lastDay, foldedDay, returns, returnDay with
        // multiplier 31, then adds the dismissed hash, covering exactly the fields equals
        // compares.
        return Boolean.hashCode(this.dismissed) + KeyBuilder.combineLong(this.returnDay, HashUtils.combineInt(this.returns, KeyBuilder.combineLong(this.foldedDay, KeyBuilder.combineLong(this.lastDay, Integer.hashCode(this.daysShown) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PartialBanner(daysShown=");
        sb.append(this.daysShown);
        sb.append(", lastDay=");
        sb.append(this.lastDay);
        sb.append(", foldedDay=");
        sb.append(this.foldedDay);
        sb.append(", returns=");
        sb.append(this.returns);
        sb.append(", returnDay=");
        sb.append(this.returnDay);
        sb.append(", dismissed=");
        sb.append(this.dismissed);
        sb.append(")");
        return sb.toString();
    }
}
