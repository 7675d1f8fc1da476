/*
 * Keeps a process-wide registry as a snapshot inside an AtomicReference. Each registration builds
 * a RegistryBuilder from the current snapshot, changes the builder, then publishes a new
 * PrimitiveRegistry3 with set. Both methods are synchronized, so two writers cannot overwrite each
 * other's update, and readers only need to read the reference.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
    public final AtomicReference<PrimitiveRegistry3> registry = new AtomicReference<>(new PrimitiveRegistry3(new RegistryBuilder((byte) 4)));

    public final synchronized void registerKeyManager(TypeConverterEntry typeConverterEntry) throws GeneralSecurityException {
        AtomicReference<PrimitiveRegistry3> atomicReference = this.registry;
        RegistryBuilder registryBuilder = new RegistryBuilder(atomicReference.get());
        registryBuilder.addKeyManager(typeConverterEntry);
        atomicReference.set(new PrimitiveRegistry3(registryBuilder));
    }

    public final synchronized void registerPrimitiveWrapper(PrimitiveWrapper primitiveWrapper) throws GeneralSecurityException {
        AtomicReference<PrimitiveRegistry3> atomicReference = this.registry;
        RegistryBuilder registryBuilder = new RegistryBuilder(atomicReference.get());
        HashMap hashMap = (HashMap) registryBuilder.wrappersByClass;
        Class primitiveClass = primitiveWrapper.getPrimitiveClass();
        // A second wrapper for an already registered class is accepted only when equals holds in
        // both directions, and then the map is left as is; otherwise the exception is thrown
        // before set runs, so the published snapshot stays the previous one.
        if (hashMap.containsKey(primitiveClass)) {
            PrimitiveWrapper primitiveWrapper2 = (PrimitiveWrapper) hashMap.get(primitiveClass);
            if (!primitiveWrapper2.equals(primitiveWrapper) || !primitiveWrapper.equals(primitiveWrapper2)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(primitiveClass.toString()));
            }
        } else {
            hashMap.put(primitiveClass, primitiveWrapper);
        }
        atomicReference.set(new PrimitiveRegistry3(registryBuilder));
    }
}
