/*
 * Builds one of two components on each create() call. The context and version info are fetched
 * from the two providers on every call, not cached. A kind of 0 yields a context/version pair. Any
 * other kind also gets the default task executor, which is null-checked before construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ContextFactory implements ComponentProvider {

    /**
     * Any value other than 0 falls into the default branch, so 1 and -5 both build the
     * executor-backed variant.
     */
    public final byte kind;
    public final ContextProvider contextSource;
    public final VersionInfoProvider versionSource;

    public ContextFactory(ContextProvider contextSource, VersionInfoProvider versionSource, byte kind) {
        this.kind = kind;
        this.contextSource = contextSource;
        this.versionSource = versionSource;
    }

    // kind selects which component is built
    @Override
    public final Object create() {
        byte kind = this.kind;
        VersionInfoProvider versionSource = this.versionSource;
        ContextProvider contextSource = this.contextSource;
        switch (kind) {
            case 0:
                Context context = contextSource.getContext();
                VersionInfoParcel version = versionSource.getVersionInfo();
                return new ContextVersionPair(context, version);
            default:
                Context context2 = contextSource.getContext();
                VersionInfoParcel version2 = versionSource.getVersionInfo();
                TaskExecutor executorService = TaskExecutors.DEFAULT;
                // Rejects a null default executor before it is handed to the new component.
                Providers.checkNotNull(executorService);
                return new ContextVersionTask(context2, version2, executorService);
        }
    }
}
