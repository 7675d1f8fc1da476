/*
 * Holds an immutable row and column pair where -1 in either coordinate means unset, with value
 * equality and a hash that mixes both coordinates.
 */
package unnamed;

public final class GridPosition {
    public static final GridPosition UNSET = new GridPosition(-1, -1);
    public final int row;
    public final int column;

    static {
        new GridPosition(0, 0);
        String str = StringsHolder.VALUE;
    }

    public GridPosition(int row, int column) {
        // Each coordinate must be -1 or non-negative, so (-2, 0) fails the check while (-1, 5)
        // passes.
        ArgumentChecks.checkArgument((row == -1 || row >= 0) && (column == -1 || column >= 0));
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof GridPosition) {
            GridPosition pos = (GridPosition) obj;
            return this.row == pos.row && this.column == pos.column;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.row;
        // Rotates row by 16 bits before the XOR with column: row 1, column 2 gives 65536 ^ 2 =
        // 65538, and UNSET hashes to -1 ^ -1 = 0.
        return this.column ^ ((i << 16) | (i >>> 16));
    }

    @Override
    public String toString() {
        int i = this.row;
        int i2 = this.column;
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 1 + String.valueOf(i2).length());
        sb.append(i);
        sb.append("");
        sb.append(i2);
        return sb.toString();
    }
}
