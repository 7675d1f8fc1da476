/*
 * Gives access to a crash-reporting core that is registered as a component of the app container.
 */
package unnamed;

public final class CrashlyticsHolder {

    public final CrashCore core;

    public CrashlyticsHolder(CrashCore core) {
        this.core = core;
    }

    public static CrashlyticsHolder getInstance() {
        AppContainer app = AppContainer.getInstance();
        // The container's state is checked before its component map is read.
        app.checkState();
        CrashlyticsHolder holder = (CrashlyticsHolder) app.components.get(CrashlyticsHolder.class);
        if (holder != null) {
            return holder;
        }
        // When no component is registered, the problem is reported and null is returned, so
        // callers must handle a null holder.
        ErrorReporter.report("FirebaseCrashlytics component is not present.");
        return null;
    }

}
