/*
 * Carries a width, height and extras for an Animation2, and on dispatch passes the owner's current
 * snapshot to callback. The field named dispatch is the value getWidth returns, and getListener
 * always returns null rather than callback.
 */
package unnamed;

import java.util.Map;

public final class FrameData implements Animation2 {
    public final int dispatch;
    public final int height;
    public final Map extras;
    public final ValueHandler callback;
    public final FrameOwner owner;

    public FrameData(int dispatch, int height, Map extras, ValueHandler callback, FrameOwner owner) {
        this.dispatch = dispatch;
        this.height = height;
        this.extras = extras;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void dispatch() {
        // Reads the snapshot when dispatch runs, not when the object is constructed.
        final var snapshot = owner.snapshot;
        callback.accept(snapshot);
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }

    @Override
    public final ValueHandler getListener() {
        return null;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.dispatch;
    }
}
