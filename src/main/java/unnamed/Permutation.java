/*
 * Represents a permutation of 0..n-1 together with its inverse. extend grows it by inserting new
 * values at random positions and returns a new instance with its own Random.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    public final int[] perm;
    public final Random random;
    public final int[] inverse;

    public Permutation() {
        this(new Random());
    }

    public Permutation(Random random) {
        this(new int[0], random);
    }

    public Permutation(int[] perm, Random random) {
        this.perm = perm;
        this.random = random;
        this.inverse = new int[perm.length];
        for (int i = 0; i < perm.length; i++) {
            // inverse maps each value back to its index; every value must lie in 0..length-1 or
            // this throws.
            inverse[perm[i]] = i;
        }
    }

    // Inserts n new elements at random positions; existing values are shifted up by n.
    public Permutation extend(int n) {
        int[] newPos = new int[n];
        int[] newVal = new int[n];
        for (int i = 0; i < n; i++) {
            newPos[i] = this.random.nextInt(perm.length + 1);
            // Inside-out shuffle: newVal ends as a random ordering of 0..n-1.
            int j = this.random.nextInt(i + 1);
            newVal[i] = newVal[j];
            newVal[j] = i;
        }
        Arrays.sort(newPos);
        int[] newPerm = new int[n + perm.length];
        for (int i = 0, j = 0; i < newPerm.length; i++) {
            // i - j counts the old entries already copied. For example, perm [0,1] with n 1 and
            // newPos [1] gives [1,0,2].
            if (j < newPos.length && i - j == newPos[j]) {
                newPerm[i] = newVal[j];
                j++;
            } else {
                newPerm[i] = perm[i - j];
                if (newPerm[i] >= 0) {
                    newPerm[i] += n;
                }
            }
        }
        return new Permutation(newPerm, new Random(this.random.nextLong()));
    }
}
