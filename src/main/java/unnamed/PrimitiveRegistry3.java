/*
 * Looks up a converter by the pair of a key's runtime class and a requested class. The builder's
 * maps are copied into new HashMaps at construction, so later changes to the builder do not reach
 * this registry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry3 {
    public final HashMap keyCreators;

    public final HashMap constructorsByKey;

    public PrimitiveRegistry3(PlayerTask builder) {
        this.constructorsByKey = new HashMap((HashMap) builder.constructors);
        this.keyCreators = new HashMap((HashMap) builder.keyCreators);
    }

    public final Object getPrimitive(Key key, Class cls) throws GeneralSecurityException {

        ConstructorKey constructorKey = new ConstructorKey(key.getClass(), cls);
        // A missing pair throws GeneralSecurityException naming the pair, never returning null.
        if (this.constructorsByKey.containsKey(constructorKey)) {
            return ((TypeConverterEntry) this.constructorsByKey.get(constructorKey)).converter.convert(key);
        }
        throw new GeneralSecurityException("No PrimitiveConstructor for " + constructorKey.toString() + " available, see https://developers.google.com/tink/faq/registration_errors");
    }
}
