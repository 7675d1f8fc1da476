/*
 * Value object for a rotation edit whose equality, hash and text depend only on clockwiseDegrees.
 * The value is not normalised, so Turn(90) and Turn(450) are unequal.
 */
package unnamed;

public final class Turn implements EditOperation {
    public final int clockwiseDegrees;

    public Turn(int clockwiseDegrees) {
        this.clockwiseDegrees = clockwiseDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Turn)) {
            return false;
        }
        Turn turn = (Turn) obj;
        return this.clockwiseDegrees == turn.clockwiseDegrees;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.clockwiseDegrees);
    }

    @Override
    public final String toString() {
        // For 90 this joins prefix, value and suffix into Turn(clockwiseDegrees=90).
        return Strings.wrapInt(this.clockwiseDegrees, "Turn(clockwiseDegrees=", ")");
    }
}
