/*
 * Binder stub that forwards each unconfirmed-click callback to the wrapped
 * NativeAd.UnconfirmedClickListener unchanged.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class UnconfirmedClickStub extends BinderStub {
    public final NativeAd.UnconfirmedClickListener listener;

    public UnconfirmedClickStub(NativeAd.UnconfirmedClickListener listener) {
        // The interface descriptor string tells BinderStub which remote interface this stub
        // answers for.
        super("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
        this.listener = listener;
    }

    @Override
	public final void onUnconfirmedClickReceived(String assetName) {
        this.listener.onUnconfirmedClickReceived(assetName);
    }

    @Override
	public final void onUnconfirmedClickCancelled() {
        this.listener.onUnconfirmedClickCancelled();
    }
}
