/*
 * Keeps an ordered, synchronized list of zzv entries, one per yn8 request, together with a map
 * from each request's lookup key to its entry. A flag decides whether that key is request.p0 or
 * request.w. insertEntry creates an entry at a given list position. updateEntry stamps a time and
 * an error on an entry that already exists. selectAndResetFollowing makes one entry the
 * selectedEntry and clears zzb and zzc on every entry after it in the list.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzv;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseInfoCollector {
    public ao8 currentRequest = null;
    public final Map entriesByKey;
    public final List entries = Collections.synchronizedList(new ArrayList());
    public final String label;
    public zzv selectedEntry = null;
    public yn8 firstRequest = null;

    public AdapterResponseInfoCollector(String label) {
        this.label = label;
        this.entriesByKey = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Insertion and later lookups must see the same hc7.K4 value. If the flag flips between calls,
     * a key stored under p0 is looked up under w and is not found.
     */
    public static final String getLookupKey(yn8 request) {
        bc7 flag = hc7.K4;
        return ((Boolean) zzba.zzc().a(flag)).booleanValue() ? request.p0 : request.w;
    }

    public final void selectAndResetFollowing(yn8 request) {
        String lookupKey = getLookupKey(request);
        Map map = this.entriesByKey;
        int indexOf = this.entries.indexOf(map.get(lookupKey));
        // A missing key makes indexOf return -1, so the current selection is used instead; if
        // neither is found, nothing changes. Example: with entries A, B, C and the request keyed
        // to B, B is selected and only C is reset.
        if (indexOf < 0 || indexOf >= map.size()) {
            indexOf = this.entries.indexOf(this.selectedEntry);
        }
        if (indexOf >= 0 && indexOf < map.size()) {
            this.selectedEntry = (zzv) this.entries.get(indexOf);
            while (true) {
                indexOf++;
                if (indexOf >= this.entries.size()) {
                    break;
                }
                zzv entry = (zzv) this.entries.get(indexOf);
                entry.zzb = 0L;
                entry.zzc = null;
            }
        }
    }

    public final synchronized void insertEntry(yn8 request, int position) {
        Map map = this.entriesByKey;
        String lookupKey = getLookupKey(request);
        if (map.containsKey(lookupKey)) {
            return;
        }
        // Each credential value is copied as a string. A key whose getString throws JSONException
        // is left out of the bundle.
        Bundle bundle = new Bundle();
        JSONObject credentials = request.v;
        Iterator<String> keys = credentials.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                bundle.putString(key, credentials.getString(key));
            } catch (JSONException ignored) {
            }
        }
        String first = request.F;
        String second = request.G;
        String third = request.H;
        String fourth = request.I;
        zzv entry = new zzv(request.E, 0L, null, bundle, first, second, third, fourth);
        // A position beyond the list size is logged, not thrown. The entry still goes into the
        // map, so updateEntry can stamp it while list-based lookups for it return -1.
        try {
            this.entries.add(position, entry);
        } catch (IndexOutOfBoundsException e) {
            zzt.zzh().d("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
        }
        this.entriesByKey.put(lookupKey, entry);
    }

    public final void updateEntry(yn8 request, long timeMs, zze errorInfo, boolean select) {
        String lookupKey = getLookupKey(request);
        Map map = this.entriesByKey;
        if (map.containsKey(lookupKey)) {
            if (this.firstRequest == null) {
                this.firstRequest = request;
            }
            zzv entry = (zzv) map.get(lookupKey);
            entry.zzb = timeMs;
            entry.zzc = errorInfo;
            bc7 flag = hc7.W7;
            if (((Boolean) zzba.zzc().a(flag)).booleanValue() && select) {
                this.selectedEntry = entry;
            }
        }
    }
}
