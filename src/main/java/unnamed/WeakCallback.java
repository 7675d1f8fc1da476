/*
 * A Runnable that reaches its target only through a weak reference, so a pending callback does not
 * keep the target alive. When it runs, kind picks the action. Kind 0 calls r() on an mu7. Kind 1
 * calls i1 with hb6.W on an e38. Any other kind calls i1 with t86.W. If the target has already
 * been collected, run does nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallback implements Runnable {
    public final byte kind;
    public final WeakReference reference;

    public WeakCallback(e38 target, byte kind) {
        this.kind = kind;
        this.reference = new WeakReference(target);
    }

    public WeakCallback(mu7 target) {
        this.kind = 0;
        this.reference = new WeakReference(target);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch reads the reference once into a local, so the target cannot be collected
        // between the null check and the call.
        switch (this.kind) {
            case 0:
                mu7 owner = (mu7) this.reference.get();
                if (owner != null) {
                    owner.r();
                    return;
                }
                return;
            case 1:
                e38 target = (e38) this.reference.get();
                if (target != null) {
                    target.i1(hb6.W);
                    return;
                }
                return;
            default:
                e38 fallbackTarget = (e38) this.reference.get();
                if (fallbackTarget != null) {
                    fallbackTarget.i1(t86.W);
                    return;
                }
                return;
        }
    }
}
