/*
 * Makes every Sentinel equal to every other Sentinel with one constant hash, and reads
 * TextDefaults.DEFAULT at class load and on each construction.
 */
package unnamed;

public class Sentinel {
    static {
        // Creating an instance here runs the constructor once during class initialization.
        new Sentinel();
        String value = TextDefaults.DEFAULT;
    }

    public Sentinel() {
        String value = TextDefaults.DEFAULT;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Sentinel))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -0x80000000;
    }
}
