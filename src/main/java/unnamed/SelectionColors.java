/*
 * Holds a selection handle color and background color as packed longs, with equality, a hash and a
 * formatted string built from both.
 */
package unnamed;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectionColors) {
                SelectionColors other = (SelectionColors) o;
                long handle = other.handleColor;
                // Both colors are compared through FloatEquality.same rather than with ==.
                if (FloatEquality.same(this.handleColor, handle) && FloatEquality.same(backgroundColor, other.backgroundColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31*hash(handle) + hash(background), so swapping the colors normally
        // changes the hash.
        int hash = Long.hashCode(handleColor) * 31;
        return Long.hashCode(backgroundColor) + hash;
    }

    @Override
    public final String toString() {
        // Each color is rendered through Color2.format.
        return HashUtils.concat("SelectionColors(selectionHandleColor=", Color2.format(handleColor), ", selectionBackgroundColor=", Color2.format(backgroundColor), ")");
    }
}
