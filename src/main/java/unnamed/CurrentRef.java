package unnamed;

/**
 * current starts at the given Frame and may be reassigned, while original always keeps
 * the original one.
 */
public final class CurrentRef {
    public Frame current;
    public final Frame original;

    public CurrentRef(Frame frame) {
        current = frame;
        original = frame;
    }
}
