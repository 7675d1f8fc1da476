/*
 * Listener for the ads SDK's result callback. When a result arrives, it builds an export result
 * from the stored request and the items in its settings, then delivers it to the callback with a
 * null second argument.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class ExportResultListener implements ResultListener {
    public final ExportCallback callback;
    public final ExportBuilder builder;
    public final ExportRequest request;
    public final ExportSettings settings;

    public ExportResultListener(ExportRequest request, ExportCallback callback, ExportBuilder builder) {
        this.request = request;
        this.callback = callback;
        this.builder = builder;
        // The cast assumes request.config.settings is always an ExportSettings. It is read once,
        // when the listener is constructed.
        this.settings = (ExportSettings) request.config.settings;
    }

    @Override
    public final void onResult(zze error) {
        // The error argument is ignored, and the result is built with false, empty strings and
        // nulls around the request's items.
        this.callback.deliver(this.builder.build(this.request, null, false, "", "", this.settings.items, null, null), null);
    }
}
