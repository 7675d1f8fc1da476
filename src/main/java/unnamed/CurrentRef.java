package unnamed;

/**
 * current starts at the given Frame and may be reassigned, while $this_wrapWithCache always keeps
 * the original one.
 */
public final class CurrentRef {
    public Frame current;
    public final Frame $this_wrapWithCache;

    public CurrentRef(Frame $receiver) {
        current = $receiver;
        $this_wrapWithCache = $receiver;
    }
}
