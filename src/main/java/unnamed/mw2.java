/*
 * Read-only Map base. clear, put, putAll and remove each throw UnsupportedOperationException. The
 * entry, key and value views come from subclass factories on first use and are cached in transient
 * fields. equals, hashCode and toString derive from those views, and static b(map) reuses or
 * copies a map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class mw2 implements Map, Serializable {
    public transient ow2 D;
    public transient ow2 E;
    public transient zv2 F;

    public static su7 a() {
        return new su7(4, (byte) 7);
    }

    /**
     * Returns map itself only when it is an mw2, not a SortedMap, and its g() is false. Otherwise
     * it copies the entries into an su7 builder sized to the entry count, for example 3 for a
     * 3-entry map.
     */
    public static mw2 b(Map map) {
        if (map instanceof mw2 && !(map instanceof SortedMap)) {
            mw2 immutable = (mw2) map;
            if (!immutable.g()) {
                return immutable;
            }
        }
        Set entrySet = map.entrySet();
        int capacity = entrySet instanceof Collection ? ((Collection) entrySet).size() : 4;
        su7 builder = new su7(capacity, (byte) 7);
        builder.t((Set) entrySet);
        return builder.g(true);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Presence is judged by get returning non-null.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return i_2().contains(obj);
    }

    /**
     * The default throws AssertionError, so a subclass must override e() before values() or
     * containsValue can be used.
     */
    public zv2 e() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final boolean equals(Object obj) {
        return vr3.x(obj, this);
    }

    @Override
    public final ow2 entrySet() {
        ow2 entries = D;
        if (entries == null) {
            entries = c();
            D = entries;
        }
        return entries;
    }

    /**
     * False by default; a subclass returning true makes b() copy it instead of reusing it.
     */
    public boolean g() {
        return false;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final ow2 keySet() {
        ow2 keys = E;
        if (keys == null) {
            keys = d();
            E = keys;
        }
        return keys;
    }

    @Override
    public final int hashCode() {
        // Hash comes from the cached entry set through ds9.F.
        return ds9.F(entrySet());
    }

    public zv2 i_2() {
        zv2 valuesView = F;
        if (valuesView == null) {
            valuesView = e();
            F = valuesView;
        }
        return valuesView;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = size();
        yx8.q(size, "size");
        // Reserves 8 characters per entry, capped at 2^30; 10 entries reserve 80.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) << 3, 1073741824L));
        sb.append('{');
        boolean first = true;
        for (Iterator iterator = entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The first flag keeps ", " off the front, so two entries print as {a=1, b=2}.
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Collection values() {
        return i_2();
    }

    public abstract ow2 c();

    public abstract ow2 d();

    @Override
    public abstract Object get(Object key);
}
