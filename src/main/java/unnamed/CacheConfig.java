/*
 * Mutable builder that holds per-key header maps, per-key boolean flags and seven switches.
 * build() turns it into a CacheConfigSnapshot, and the copy constructor seeds a builder from such
 * a snapshot. Most overridden fluent setters delegate to BaseConfig and return this for chaining,
 * while setSortOrder and disableAll write the inherited fields directly.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CacheConfig extends BaseConfig {
    public final SparseArray headersByKey;
    /**
     * The one switch that can still be written after construction.
     */
    public boolean cacheResponses;
    public final boolean followRedirects;
    public final boolean verifyHost;
    public final boolean logEnabled;
    public final boolean includeCookies;
    public final boolean includeHeaders;
    public final boolean trackTiming;
    public final SparseBooleanArray flagsByKey;

    /**
     * Copies all seven switches from the snapshot, then copies the key tables so the builder and
     * the snapshot never share a map or a flag array.
     */
    public CacheConfig(CacheConfigSnapshot w) {
        super(0);
        copyBase(w);
        this.includeHeaders = w.includeHeaders;
        this.includeCookies = w.includeCookies;
        this.followRedirects = w.followRedirects;
        this.verifyHost = w.verifyHost;
        this.cacheResponses = w.cacheResponses;
        this.trackTiming = w.trackTiming;
        this.logEnabled = w.logEnabled;
        SparseArray sparseArray = w.headersByKey;
        SparseArray sparseArray2 = new SparseArray();
        // Deep-copies each per-key map so the builder does not share state with the snapshot.
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray2.put(sparseArray.keyAt(i), new HashMap<>((Map) sparseArray.valueAt(i)));
        }
        this.headersByKey = sparseArray2;
        // Cloned for the same reason the header maps are copied above.
        this.flagsByKey = w.flagsByKey.clone();
    }

    /**
     * A fresh builder starts with empty key tables and every switch on.
     */
    public CacheConfig() {
        this.headersByKey = new SparseArray();
        this.flagsByKey = new SparseBooleanArray();
        this.includeHeaders = true;
        this.includeCookies = true;
        this.followRedirects = true;
        this.verifyHost = true;
        this.cacheResponses = true;
        this.trackTiming = true;
        this.logEnabled = true;
    }

    @Override
    public final BaseConfigSnapshot build() {
        return new CacheConfigSnapshot(this);
    }

    @Override
    public final BaseConfig setMax(int i) {
        super.setMax(i);
        return this;
    }

    @Override
    public final BaseConfig setOwned(Set set) {
        super.setOwned(set);
        return this;
    }

    @Override
    public final BaseConfig setSortOrder() {
        // Writes -3 to the inherited state field instead of calling the superclass.
        this.state = -3;
        return this;
    }

    @Override
    public final BaseConfig setFilter(ConfigFilter filter) {
        super.setFilter(filter);
        return this;
    }

    @Override
    public final BaseConfig clear() {
        super.clear();
        return this;
    }

    @Override
    public final BaseConfig setTags(String[] strArr) {
        super.setTags(strArr);
        return this;
    }

    @Override
    public final BaseConfig disableAll() {
        // Clears only the inherited active flag; the switches and key tables keep their values.
        this.active = false;
        return this;
    }

    @Override
    public final BaseConfig setFlag(int i, boolean z) {
        super.setFlag(i, z);
        return this;
    }
}
