/*
 * Immutable set of ten colour values held as longs, with value equality over all ten fields and a
 * selector that picks one of four fields by two flags.
 */
package unnamed;

public final class ThemeColors2 {
    /**
     * Values are kept as raw longs, and equality compares them through OffsetUtils.equal rather
     * than ==.
     */
    public final long lightPrimary;
    public final long lightSecondary;
    public final long lightTertiary;
    public final long darkPrimary;
    public final long darkSecondary;
    public final long darkTertiary;
    public final long lightSurface;
    public final long lightError;
    public final long darkSurface;
    public final long darkError;

    public ThemeColors2(long lightPrimary, long lightSecondary, long lightTertiary, long darkPrimary, long darkSecondary, long darkTertiary, long lightSurface, long lightError, long darkSurface, long darkError) {
        this.lightPrimary = lightPrimary;
        this.lightSecondary = lightSecondary;
        this.lightTertiary = lightTertiary;
        this.darkPrimary = darkPrimary;
        this.darkSecondary = darkSecondary;
        this.darkTertiary = darkTertiary;
        this.lightSurface = lightSurface;
        this.lightError = lightError;
        this.darkSurface = darkSurface;
        this.darkError = darkError;
    }

    /**
     * Maps the two flags to one of four fields: true/true gives lightSecondary, true/false
     * darkPrimary, false/true lightSurface and false/false darkSurface. The tertiary and error
     * fields are never returned here.
     */
    public final long colorFor(boolean first, boolean second) {
        if (first) {
            if (second) {
                return this.lightSecondary;
            }
            return this.darkPrimary;
        }
        if (second) {
            return this.lightSurface;
        }
        return this.darkSurface;
    }

    @Override
    public final boolean equals(Object obj) {
        // After an identity shortcut, compares all ten fields with OffsetUtils.equal; null or
        // another type is unequal.
        if (this != obj) {
            return obj != null && (obj instanceof ThemeColors2) && OffsetUtils.equal(this.lightPrimary, ((ThemeColors2) obj).lightPrimary) && OffsetUtils.equal(this.lightSecondary, ((ThemeColors2) obj).lightSecondary) && OffsetUtils.equal(this.lightTertiary, ((ThemeColors2) obj).lightTertiary) && OffsetUtils.equal(this.darkPrimary, ((ThemeColors2) obj).darkPrimary) && OffsetUtils.equal(this.darkSecondary, ((ThemeColors2) obj).darkSecondary) && OffsetUtils.equal(this.darkTertiary, ((ThemeColors2) obj).darkTertiary) && OffsetUtils.equal(this.lightSurface, ((ThemeColors2) obj).lightSurface) && OffsetUtils.equal(this.lightError, ((ThemeColors2) obj).lightError) && OffsetUtils.equal(this.darkSurface, ((ThemeColors2) obj).darkSurface) && OffsetUtils.equal(this.darkError, ((ThemeColors2) obj).darkError);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through ListHashHelper.combine with factor 31,
        // starting from lightPrimary's hash times 31 and adding darkError's hash last. It uses the
        // same ten fields as equals.
        return Long.hashCode(this.darkError) + ListHashHelper.combine(this.darkSurface, ListHashHelper.combine(this.lightError, ListHashHelper.combine(this.lightSurface, ListHashHelper.combine(this.darkTertiary, ListHashHelper.combine(this.darkSecondary, ListHashHelper.combine(this.darkPrimary, ListHashHelper.combine(this.lightTertiary, ListHashHelper.combine(this.lightSecondary, Long.hashCode(this.lightPrimary) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
