/*
 * Creates the process-wide SettingsHolder lazily under the SettingsHolder class lock, and hands
 * this object's Context to settings appliers. The first resolveValue call builds the holder from a
 * fixed defaults map. Later calls return that same instance, whatever Context they carry.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextSettings implements SharedInstanceProvider, Timer {
    public final Context context;

    public ContextSettings(Context context) {
        this.context = context;
    }

    @Override
    public final Object resolveValue() {
        int i = Constants.CURRENT_VERSION;
        Context context = this.context;
        DefaultSettings defaultSettings = SettingsHolder.DEFAULTS;
        // Locking on the class makes the null check and the assignment one step, so two threads
        // cannot each build a holder.
        synchronized (SettingsHolder.class) {
            SettingsHolder settingsHolder2 = SettingsHolder.INSTANCE;
            if (settingsHolder2 == null) {
                // The holder keeps the application context rather than the given one; a null
                // context gives a null application context.
                Context applicationContext = context == null ? null : context.getApplicationContext();
                HashMap hashMap = new HashMap(8);
                hashMap.put(0, 1000000L);
                Long l = -9223372036854775807L;
                hashMap.put(2, l);
                hashMap.put(3, l);
                hashMap.put(4, l);
                hashMap.put(5, l);
                hashMap.put(10, l);
                hashMap.put(9, l);
                hashMap.put(7, l);
                settingsHolder2 = new SettingsHolder(applicationContext, hashMap);
                SettingsHolder.INSTANCE = settingsHolder2;
            }
            return settingsHolder2;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((SettingsApplier) obj).apply(this.context);
    }
}
