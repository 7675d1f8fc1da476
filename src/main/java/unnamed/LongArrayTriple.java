/*
 * Holds three parallel long arrays and copies them as a group: the no-argument constructor copies
 * each array of eo6.F to length ten, and copyRange passes each pair of arrays with the same offset
 * to LongArrays.copyRange.
 */
package unnamed;

import java.util.Arrays;

public class LongArrayTriple {
    
    public final long[] first;
    public final long[] second;
    public final long[] third;
    
    public LongArrayTriple() {
        LongArrayTriple two = eo6.F;
        this.first = Arrays.copyOf(two.first, 10);
        this.second = Arrays.copyOf(two.second, 10);
        this.third = Arrays.copyOf(two.third, 10);
    }
    
    public void copyInto(long[] longs, long[] longs2) {
        // Copies exactly ten longs from the second argument into the first.
        System.arraycopy(longs2, 0, longs, 0, 10);
    }
    
    public LongArrayTriple(long[] first, long[] second, long[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    public final void copyRange(LongArrayTriple two, int offset) {
        LongArrays.copyRange(this.first, two.first, offset);
        LongArrays.copyRange(this.second, two.second, offset);
        LongArrays.copyRange(this.third, two.third, offset);
    }
}
