/*
 * Serves a fragment's view-model store together with a lifecycle registry and a saved-state
 * controller, both created lazily. getViewModelStore, getBody and getLifecycle each call
 * ensureInitialized first. The registry, controller and record store are therefore built once, on
 * the first of those calls. handleEvent and the creation extras do not trigger that setup.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class FragmentViewModelHolder implements ExtrasProvider, ContentHolder, StoreOwner
{
    public final androidx.fragment.app.b fragment;

    public final ViewModelStore viewModelStore;

    public LifecycleRegistry lifecycleRegistry = null;
    public FileRecordStore recordStore = null;

    public FragmentViewModelHolder(androidx.fragment.app.b fragment, ViewModelStore viewModelStore)
    {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    /**
     * Requires prior initialization, because lifecycleRegistry is still null until one of the
     * accessors has run.
     */
    public final void handleEvent(LifecycleEvent event)
    {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    public final MutableExtras getDefaultViewModelCreationExtras()
    {
        // Walks base contexts from the application context until an Application is found; if a
        // non-ContextWrapper is reached first, no application entry is added.
        Context context = fragment.G().getApplicationContext();
        Application application = null;
        for (;;)
        {
            if (!(context instanceof ContextWrapper))
                break;
            if (context instanceof Application)
            {
                application = (Application) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        MutableExtras ext = new MutableExtras(0);
        Map map    = ext.values;
        if (application != null)
            map.put(ViewModelKeys.applicationKey, application);
        // The holder registers itself under both owner keys, and the fragment's F bundle is added
        // only when it is non-null.
        map.put(BitmapUtils.registryOwnerKey, this);
        map.put(BitmapUtils.storeOwnerKey, this);

        Bundle args = fragment.F;
        if (args != null)
            map.put(BitmapUtils.argumentsKey, args);
        return ext;
    }

    @Override
    public final ViewModelStore getViewModelStore()
    {
        ensureInitialized();
        return viewModelStore;
    }

    public final void ensureInitialized()
    {
        // The null check makes setup run once; the controller is attached and state handles are
        // enabled only after the record store wraps it.
        if (lifecycleRegistry == null)
        {
            lifecycleRegistry = new LifecycleRegistry(this, true);
            StateRegistryController owner  = new StateRegistryController(this, new ControllerCallback(this, (byte) 0));
            recordStore = new FileRecordStore(owner);
            owner.performAttach();
            BitmapUtils.enableStateHandles(this);
        }
    }

    @Override
    public final RetryPolicy getBody()
    {
        ensureInitialized();
        return (RetryPolicy) recordStore.value;
    }

    @Override
    public final LifecycleRegistry getLifecycle()
    {
        ensureInitialized();
        return lifecycleRegistry;
    }
}
