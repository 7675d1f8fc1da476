/*
 * Holds the application-wide components built from a context and a set of providers. Each provider
 * is null-checked and wrapped by EditorUtils.wrapSerializable. The wrapped display-info and
 * secondary providers are shared by a DisplayCache and a ComponentFactory, and the
 * ComponentFactory also gets the wrapped value source. Static fields hold a lock, an atomic
 * instance slot and a volatile instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ContextualComponents {
    public static final Object LOCK = new Object();
    public static final AtomicReference instanceRef = new AtomicReference<>();
    public static volatile ContextualComponents INSTANCE = null;
    public static final Provider defaultProvider = EditorUtils.wrapSerializable(DefaultProvider.INSTANCE);
    public final DisplayHolder displayHolder = new DisplayHolder((byte)5);
    public final Context context;
    public final Provider displayInfoProvider;
    public final Provider secondaryProvider;
    public final Provider wrappedSourceProvider;
    public final DisplayCache displayCache;
    public final Provider valueSourceProvider;
    public final ComponentFactory componentFactory;

    public ContextualComponents(final Context context, final Provider provider, final Provider provider2, final ValueSource valueSource, final Provider provider3, final ValueSource valueSource2) {
        // Only the application context is kept, so passing an activity or another short-lived
        // context does not tie that context to this object.
        final Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        provider.getClass();
        provider2.getClass();
        valueSource.getClass();
        provider3.getClass();
        valueSource2.getClass();
        final Provider wrapSerializable = EditorUtils.wrapSerializable(provider);
        final Provider wrapSerializable2 = EditorUtils.wrapSerializable(provider2);
        final Provider wrapSerializable3 = EditorUtils.wrapSerializable(new SourceWrapper(valueSource, (byte)1));
        EditorUtils.wrapSerializable(provider3);
        final Provider wrapSerializable4 = EditorUtils.wrapSerializable(valueSource2);
        this.context = applicationContext;
        this.displayInfoProvider = wrapSerializable;
        this.secondaryProvider = wrapSerializable2;
        this.wrappedSourceProvider = wrapSerializable3;
        // Must run after the context and both providers are assigned, because it reads the fields
        // rather than the locals. The same holds for componentFactory below, which also needs
        // wrappedSourceProvider.
        this.displayCache = new DisplayCache(this.context, this.displayInfoProvider, this.secondaryProvider);
        this.valueSourceProvider = wrapSerializable4;
        this.componentFactory = new ComponentFactory(this.context, this.displayInfoProvider, this.wrappedSourceProvider, this.secondaryProvider);
    }

    // Installs a default registry entry when no instance has been registered yet.
    public static void installDefaultEntry() {
        synchronized (SharedRegistry.LOCK) {
        }
        // The default entry is installed only when no instance is registered and no entry exists
        // yet, so repeated calls keep the first entry.
        if (instanceRef.get() == null && SharedRegistry.entry == null) {
            SharedRegistry.entry = new RegistryEntry((byte)6);
        }
    }

    public final DisplayInfo getCurrentDisplay() {
        // Queries the provider on each call instead of caching the display.
        return (DisplayInfo)this.displayInfoProvider.get();
    }
}
