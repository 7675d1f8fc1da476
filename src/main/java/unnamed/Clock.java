/*
 * Measures nanoseconds elapsed since this class was initialized, via System.nanoTime.
 */
package unnamed;

public abstract class Clock {
    public static final long startNanos = System.nanoTime();

    static public long elapsedNanos(){
        return System.nanoTime() - startNanos;
    }
}
