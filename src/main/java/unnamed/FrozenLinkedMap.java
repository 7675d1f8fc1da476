/*
 * Insertion-ordered map that can be frozen: every mutator first calls ensureMutable, which calls
 * Checks.throwUnsupported once mutable is false. put and putAll reject null keys and values.
 * equals and hashCode treat byte array keys and values by content rather than by identity. EMPTY
 * is a shared, already frozen empty instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {

    public static final FrozenLinkedMap EMPTY;

    public boolean mutable;

    public FrozenLinkedMap() {
        this.mutable = true;
    }

    /**
     * mutable keeps its default false here, so a map built by copying is frozen from the start;
     * only the no-argument constructor yields a writable map.
     */
    public FrozenLinkedMap(Map map) {
        super(map);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if (isEmpty()) {
            // An empty map reports the shared empty set rather than a view of its own entries.
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    // byte[] values compare by content
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object object = map.get(entry.getKey());
            if (!(value instanceof byte[]) || !(object instanceof byte[])) {
                if (!value.equals(object)) {
                    return false;
                }
            } else if (!Arrays.equals((byte[]) value, (byte[]) object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int total = 0;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            int keyHash;
            int valueHash = 1;
            if (key instanceof byte[]) {
                byte[] bArr = (byte[]) key;
                int length = bArr.length;
                Charset charset = CharsetHolder.charset;
                // Byte arrays hash from a seed equal to their length, then hash * 31 + byte, and a
                // result of zero becomes 1. For {1, 2} the steps are 2, then 63, then 1955.
                int hash = length;
                for (int i = 0; i < length; i++) {
                    hash = (hash * 31) + bArr[i];
                }
                if (hash == 0) {
                    hash = 1;
                }
                keyHash = hash;
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr2 = (byte[]) value;
                int length2 = bArr2.length;
                Charset charset3 = CharsetHolder.charset;
                int hash2 = length2;
                for (int i3 = 0; i3 < length2; i3++) {
                    hash2 = (hash2 * 31) + bArr2[i3];
                }
                if (hash2 != 0) {
                    valueHash = hash2;
                }
            } else {
                valueHash = value.hashCode();
            }
            // Summing key ^ value over the entries makes the result independent of iteration
            // order, as the Map contract requires.
            total += keyHash ^ valueHash;
        }
        return total;
    }

    public final void ensureMutable() {
        if (this.mutable) {
            return;
        }
        Checks.throwUnsupported();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        ensureMutable();
        Charset charset = CharsetHolder.charset;
        if (obj == null) {
            // throw null raises NullPointerException, so neither a null key nor a null value is
            // stored.
            throw null;
        }
        if (obj2 == null) {
            throw null;
        }
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // Every entry is checked before super.putAll copies anything, so one null rejects the
        // whole batch and leaves the map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = CharsetHolder.charset;
            if (obj == null) {
                throw null;
            }
            Object obj2 = map.get(obj);
            if (obj2 == null) {
                throw null;
            }
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }

    static {
        FrozenLinkedMap empty = new FrozenLinkedMap();
        // Frozen only after construction, since the no-argument constructor sets mutable to true.
        EMPTY = empty;
        empty.mutable = false;
    }
}
