/*
 * Holds a long array together with a count B, and treats only the first B elements as its contents
 * for element access, equality, hashing and text, ignoring any slots beyond B. C is a shared
 * instance with no elements.
 */
package unnamed;

import java.io.Serializable;

public final class wf2 implements Serializable {

    public static final wf2 C = new wf2(new long[0], 0);

    public final long[] A;

    public final int B;

    public wf2(long[] values, int size) {
        this.A = values;
        this.B = size;
    }

    public final long a(int index) {
        vx.z(index, this.B);
        return this.A[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof wf2)) {
            return false;
        } else {
            wf2 that = (wf2) other;
            // Sizes are compared first, so two instances whose arrays differ in length but match
            // on their first B elements are equal.
            if (this.B != that.B) {
                return false;
            } else {
                int n = this.B;
                for (int i = 0; i < n; i++) {
                    if (this.a(i) != that.a(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        int n = this.B;
        for (int i = 0; i < n; i++) {
            result = result * 31 + SimpleThumbnailGenerator.t(this.A[i]);
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.B == 0) {
            return "[]";
        }
        // Five characters per element is only a starting capacity, and the builder grows past it;
        // for A = {3, 7} and B = 2 the text is [3, 7].
        StringBuilder builder = new StringBuilder(this.B * 5);
        builder.append('[').append(this.A[0]);
        int n = this.B;
        for (int i = 1; i < n; i++) {
            builder.append(", ").append(this.A[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
