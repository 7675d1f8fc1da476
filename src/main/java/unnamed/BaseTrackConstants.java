/*
 * Abstract AtomicLoader subtype that only adds a NONE constant of zero.
 */
package unnamed;

public abstract class BaseTrackConstants extends AtomicLoader {

    public static final int NONE;
    static {
        NONE = 0;
    }
}
