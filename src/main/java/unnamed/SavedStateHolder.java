/*
 * Wraps a qm4 owner and forwards a, c, d and e to it unchanged, while keeping its own lazily built
 * ci2 and nx2. The constructor looks for a Bundle under the registry key and, if one is there,
 * builds the ci2 at once and restores it from that Bundle. It then registers an rr2 built on this
 * object under that same key. When no Bundle was found, f builds the ci2 on first use with a null
 * restore instead.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateHolder implements pm4, fn4 {
    public nx2 cachedHandle;
    public final qm4 owner;
    public ci2 registry;

    public SavedStateHolder(qm4 stateRegistry) {
        this.owner = stateRegistry;
        Object restoredValue = stateRegistry.e("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = restoredValue instanceof Bundle ? (Bundle) restoredValue : null;
        if (bundle != null) {
            if (this.registry == null) {
                // The en4 adapter gets this holder plus a dn4 tied to it, so the ci2 is bound to
                // this instance. f builds it the same way.
                en4 storeAdapter = new en4(this, new dn4(this, (byte) 0));
                this.registry = new ci2(storeAdapter);
                this.registry.S(bundle);
            }
        }
        // Registration comes after the restore above, so reading the key earlier still sees the
        // value that was stored before.
        stateRegistry.a("androidx.savedstate.SavedStateRegistry", new rr2(this, (byte) 28));
    }

    @Override
    public final om4 a(String key, w42 provider) {
        return this.owner.a(key, provider);
    }

    @Override
    public final boolean c(Object obj) {
        return this.owner.c(obj);
    }

    @Override
    public final Map d() {
        return this.owner.d();
    }

    @Override
    public final Object e(String key) {
        return this.owner.e(key);
    }

    @Override
    public final s58 f() {
        ci2 controller = this.registry;
        // Only reached when the constructor found no Bundle and no earlier call has built one.
        // S(null) then starts the ci2 empty rather than restored.
        if (controller == null) {
            en4 storeAdapter = new en4(this, new dn4(this, (byte) 0));
            controller = new ci2(storeAdapter);
            this.registry = controller;
            controller.S(null);
        }
        // The result is the ci2's C field, cast to s58. The constructor and this method create at
        // most one ci2, so repeated calls read the same controller.
        return (s58) controller.C;
    }

    @Override
    public final nx2 g() {
        nx2 lifecycleRegistry = this.cachedHandle;
        // Created on the first call with the flag false, then cached, so every later call returns
        // the same nx2.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new nx2(this, false);
            this.cachedHandle = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }
}
