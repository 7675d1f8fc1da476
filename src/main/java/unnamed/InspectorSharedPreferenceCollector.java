/*
 * Reacts to SharedPreferences changes in one of four ways, chosen by the type byte fixed at
 * construction; target and payload hold whatever that way needs. Type 0 forwards the change to
 * every zzbx listener in a zzbz registry's list. Type 1 timestamps changes to watched keys. Type 2
 * refreshes a cached value from zzac.zzb. Any other type mirrors listed keys into a JSONObject.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class InspectorSharedPreferenceCollector implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final byte type;
    public final Object payload;
    /**
     * Not final: the no-argument constructor leaves it null, so it must be set to the List of keys
     * to mirror before a non-null key change arrives.
     */
    public Object target;

    /**
     * Builds the JSON-mirroring variant (type 3) with an empty JSONObject as payload.
     */
    public InspectorSharedPreferenceCollector() {
        this.type = 3;
        this.payload = new JSONObject();
    }

    public InspectorSharedPreferenceCollector(Object target, String payload, byte type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        int i = 0;
        switch (this.type) {
            case 0: {
                zzbz registry = (zzbz) this.target;
                synchronized (registry) {
                    // Size is read once under the registry's lock, and the loop walks the list by
                    // index up to that count.
                    ArrayList listeners = registry.b;
                    int size = listeners.size();
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((zzbx) listener).zza(sharedPreferences, (String) this.payload, str);
                    }
                }
                return;
            }
            case 1: {
                SharedPreferenceWatcher watcher = (SharedPreferenceWatcher) this.target;
                synchronized (watcher) {
                    ArrayList listeners = watcher.listeners;
                    int size = listeners.size();
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        PreferenceKeyListener keyListener = (PreferenceKeyListener) listener;
                        // The payload is the preferences file name, used as the key into each
                        // listener's watchedKeys map.
                        String fileName = (String) this.payload;
                        SharedPreferenceWatcher owner = keyListener.owner;
                        Map watchedKeys = keyListener.watchedKeys;
                        // Record the change time only for keys watched in this preferences file
                        if (watchedKeys.containsKey(fileName) && ((Set) watchedKeys.get(fileName)).contains(str)) {
                            ChangeTracker tracker = owner.tracker;
                            long currentTimeMillis = System.currentTimeMillis();
                            ((ChangeRecorder) tracker.recorder).record(-1, currentTimeMillis);
                        }
                    }
                }
                return;
            }
            case 2: {
                PreferenceStateHolder holder = (PreferenceStateHolder) this.target;
                String fileName = (String) this.payload;
                Context context = holder.context;
                // Recomputed from scratch on any key change, so str is not consulted.
                holder.cachedValue.set(zzac.zzb(context, fileName));
                return;
            }
            default:
                // Null keys are skipped, as are keys absent from the target list.
                if (str != null && ((List) this.target).contains(str)) {
                    try {
                        Object value = sharedPreferences.getAll().get(str);
                        JSONObject json = (JSONObject) this.payload;
                        // getAll has no entry for a removed key, so such a key is dropped from the
                        // JSON. For example, a listed key set to 5 becomes 5 in the JSON, and
                        // after removal it disappears.
                        if (value == null) {
                            json.remove(str);
                        } else {
                            json.put(str, value);
                        }
                    } catch (JSONException e) {
                        // On failure the JSON keeps its previous value for the key.
                        zzt.zzh().e("InspectorSharedPreferenceCollector.onSharedPreferenceChanged", e);
                    }
                }
                return;
        }
    }

    public InspectorSharedPreferenceCollector(SharedPreferenceWatcher watcher, String str) {
        this.type = 1;
        // Fails fast with NullPointerException before any field is set.
        Objects.requireNonNull(watcher);
        this.target = watcher;
        this.payload = str;
    }
}
