/*
 * Packs one of three deferred jobs into a Runnable. The type byte picks the branch in run, and the
 * four Object fields are cast back to whatever that branch expects. Type 0, set by the first
 * constructor, strips the screen fields from a bundle, builds screen_view parameters and reports
 * the screen change to the tracker. Type 1 records the current screen on a callbacks object's
 * state, and any other type writes a property to a store. The second constructor takes the type as
 * an argument, so its caller must pass arguments of the types that branch casts to.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ScreenViewTask implements Runnable {
    public final byte type;
    public final Object bundleOrName;
    public final Object secondArg;
    public final Object thirdArg;
    public final long timestamp;
    public final Object owner;

    public ScreenViewTask(ScreenTracker tracker, Bundle bundle, ScreenInfo firstScreen, ScreenInfo secondScreen, long timestamp) {
        this.type = 0;
        this.bundleOrName = bundle;
        this.secondArg = firstScreen;
        this.thirdArg = secondScreen;
        this.timestamp = timestamp;
        // Checked before assignment, so a null tracker fails at construction instead of later in
        // run.
        Objects.requireNonNull(tracker);
        this.owner = tracker;
    }

    @Override
    public final void run() {
        byte kind = this.type;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object bundleOrName = this.bundleOrName;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ScreenTracker tracker = (ScreenTracker) owner;
                Bundle bundle = (Bundle) bundleOrName;
                ScreenInfo firstScreen = (ScreenInfo) secondArg;
                ScreenInfo secondScreen = (ScreenInfo) thirdArg;
                // Removed so the bundle handed to buildEventParams no longer carries them; the
                // screens reach the tracker as firstScreen and secondScreen instead.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                AnalyticsCore core = (AnalyticsCore) tracker.core;
                PropertyStore store = core.propertyStore;
                ParamScope scope;
                // With the flag set, params are built inside a scope opened on the store; with it
                // clear, ParamScope.NONE is used.
                if (core.config.isFlagEnabled(null, ConfigFlags.SCOPED_SCREEN_PARAMS)) {
                    AnalyticsCore.ensureStoreReady(store);
                    scope = store.openParamScope();
                } else {
                    scope = ParamScope.NONE;
                }
                ParamHelper helper = core.paramHelper;
                AnalyticsCore.ensureHelperReady(helper);
                Bundle params = helper.buildEventParams(null, "screen_view", bundle, null, false, scope);
                if (core.config.isFlagEnabled(null, ConfigFlags.SCOPED_SCREEN_PARAMS)) {
                    AnalyticsCore.ensureStoreReady(store);
                    scope.close();
                }
                tracker.onScreenChanged(firstScreen, secondScreen, this.timestamp, true, params);
                return;
            case 1:
                ScreenState screenState = ((ScreenCallbacks) owner).screenState;
                String screenName = (String) bundleOrName;
                String screenKey = (String) secondArg;
                // A null name means clear. The key is stored and the screen dropped only when no
                // key is held yet or the held key equals screenKey; any other held key leaves the
                // state untouched.
                if (screenName == null) {
                    screenState.scheduler()
                            .assertOnThread();
                    String previousKey = screenState.currentScreenKey;
                    if (previousKey == null || previousKey.equals(screenKey)) {
                        screenState.currentScreenKey = screenKey;
                        screenState.currentScreen = null;
                        return;
                    }
                    return;
                }
                // thirdArg goes first and the name second, stamped with this task's timestamp.
                ScreenInfo screen = new ScreenInfo((String) thirdArg, screenName, this.timestamp, false, 0L, 0L);
                screenState.scheduler()
                        .assertOnThread();
                String existingKey = screenState.currentScreenKey;
                if (existingKey != null) {
                    existingKey.equals(screenKey);
                }
                // Unlike the null case, a named screen always replaces the stored key and screen,
                // whatever key was held before.
                screenState.currentScreenKey = screenKey;
                screenState.currentScreen = screen;
                return;
            default:
                // bundleOrName and secondArg are passed as the two String arguments and thirdArg
                // as the value.
                PropertyStore propertyStore = (PropertyStore) owner;
                propertyStore.setProperty(this.timestamp, thirdArg, (String) bundleOrName, (String) secondArg);
                return;
        }
    }

    /**
     * Used for type 1 and the store branch. Unlike the first constructor, it does not null-check
     * owner.
     */
    public ScreenViewTask(Object owner, String bundleOrName, String secondArg, Object thirdArg, long timestamp, byte kind) {
        this.type = kind;
        this.bundleOrName = bundleOrName;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.timestamp = timestamp;
        this.owner = owner;
    }
}
