/*
 * Timeline that always reports exactly one window, built from the wrapped ResultRequest.
 */
package unnamed;

public final class SingleWindowTimeline extends ee6 {
    public final ResultRequest timeline;

    public SingleWindowTimeline(ResultRequest resultRequest) {
        this.timeline = resultRequest;
    }

    @Override // unnamed.ee6
    public final de6 m(int windowIndex, de6 window, long defaultPositionProjectionUs) {
        // Ignores windowIndex and defaultPositionProjectionUs, fills the caller's window with
        // fixed values and this.timeline, sets j, and returns that same instance.
        window.b(de6.p, this.timeline, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        window.j = true;
        return window;
    }

    @Override // unnamed.ee6
    public final int o() {
        return 1;
    }
}
