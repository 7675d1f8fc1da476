/*
 * Binder stub that passes the IGassClearcut interface descriptor to its base class. Every callback
 * override has an empty body, so incoming event, status, flush and byte calls have no effect.
 */
package unnamed;

public final class GassClearcutStub extends RemoteStub implements ClearcutService {
    public GassClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final void logEvent(BinderHelper binderHelper, String str) {
    }

    @Override
    public final void onFailure(int i) {
    }

    @Override
    public final void onStatus(int i) {
    }

    @Override
    public final void onFlush() {
    }

    @Override
    public final void onBytes(byte[] bytes) {
    }

    @Override
    public final void onComplete() {
    }
}
