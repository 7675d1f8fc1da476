/*
 * Presents a KeySet's list-valued view as a Map whose own mutators all refuse changes. The
 * constructor reuses the view cached on the KeySet, or builds one and caches it there, so maps
 * built from the same KeySet share one view. Reads go to that view after type checks: only String
 * keys and List values are looked up, and anything else yields null or false.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap implements Map, Serializable, ReadOnlyMarker {
    public final Map delegate;

    /**
     * The first construction for a given KeySet stores the new ListMapView in its cachedView
     * field. Later constructions pick it up from there.
     */
    public ReadOnlyMap(KeySet map) {
       ListMapView map2 = map.cachedView;

       if (map2 == null) {

           map2 = new ListMapView(map);

           map.cachedView = map2;
       }



       delegate = map2;
    }

    /**
     * The entry, key and value collections are returned straight from the delegate view, not
     * wrapped here.
     */
    @Override
    public final Set entrySet() {

        return delegate.entrySet();
    }

    @Override
    public final Object get(Object key) {

// A non-String key returns null at once, and so does null, because instanceof is false for null.
if (!(key instanceof String)) {
    return null;
}



        // The cast assumes every value in the view is a List.
        return (List)delegate.get((String)key);
    }

    @Override
    public final Set keySet() {

        return delegate.keySet();
    }

    @Override
    public final Collection values()
    {
        return delegate.values();
    }

    @Override
    public final boolean containsKey(Object key) {

        // Uses the same String check as get: a non-String key, including null, reports false.
        if (!(key instanceof String)) {
            return false;
        }

        String s = (String) key;

        return delegate.containsKey(s);
    }

    @Override
    public final boolean containsValue(Object value)
    {

        // Only List values can match. For example, a Set with the same elements gives false
        // without the delegate being consulted.
        if (!(value instanceof List)) {

            return false;
        }

        List list = (List) value;

        return delegate.containsValue(list);

    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * This method and every mutator below throw without looking at their arguments. So even a call
     * that would change nothing, such as putAll with an empty map, fails.
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map m) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");

    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object key, Object value) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    @Override
    public final Object merge(Object key, Object value,
                        BiFunction remappingFunction) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }
}
