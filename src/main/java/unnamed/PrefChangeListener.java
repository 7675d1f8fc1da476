/*
 * Reacts to a shared-preference change by calling zzy(false) on an ads-SDK object. It does this
 * only when the changed key appears in the set stored for that preference name.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class PrefChangeListener implements zzbx {
    public final Map keysByPref;

    public PrefChangeListener(Map keysByPref) {
        this.keysByPref = keysByPref;
    }

    @Override
    public final void zza(SharedPreferences sharedPreferences, String prefName, String setKey) {
        Map map = this.keysByPref;
        // Checking containsKey first keeps get from returning null for unknown names.
        if (map.containsKey(prefName) && ((Set) map.get(prefName)).contains(setKey)) {
            zzt.zzh().g().zzy(false);
        }
    }
}
