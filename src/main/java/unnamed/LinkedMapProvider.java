/*
 * Exposes a linked hash map as an unmodifiable map through the provider interface.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapProvider extends UnmodifiableMapHolder implements MapProvider {

    public LinkedMapProvider(LinkedHashMap delegate) {
        super(delegate);
    }

    @Override
    public final Object get() {
        return unmodifiableMap;
    }
}
