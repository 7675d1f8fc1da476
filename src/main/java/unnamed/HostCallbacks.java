/*
 * One object serves several platform callbacks for a shared HostState. run attaches or detaches
 * the accessibility listeners according to listenerCount, and seeds the cached accessibility
 * flags. The accessibility callbacks then keep those flags current and clear cachedValue when
 * accessibility is on. Layout and window-focus callbacks push values into observable state
 * holders. Configuration changes go to the host, and both memory callbacks empty the host's
 * resource cache, cache holder and observer set.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

public final class HostCallbacks implements Runnable, ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener, AccessibilityManager.AccessibilityStateChangeListener,
        AccessibilityManager.TouchExplorationStateChangeListener {

    @Override
    public void run() {
        HostState state = this.host;
        AccessibilityManager manager = state.accessibility.manager;
        int count = state.listenerCount;
        boolean touchExploring = false;
        // With at least one listener, the flags are read from the manager before attaching, so
        // they are valid without waiting for a change callback.
        if (count > 0) {
            state.listening = true;
            state.accessibilityEnabled = manager.isEnabled();
            // Touch exploration counts as on only while accessibility as a whole is enabled.
            if (state.accessibilityEnabled && manager.isTouchExplorationEnabled()) {
                touchExploring = true;
            }
            state.touchExplorationEnabled = touchExploring;
            if (state.accessibilityEnabled) {
                // Clearing cachedValue drops any value held from before accessibility was enabled.
                state.cachedValue = null;
            }
            manager.addAccessibilityStateChangeListener(this);
            manager.addTouchExplorationStateChangeListener(this);
        } else {
            // A count of zero or less detaches both listeners and records that listening has
            // stopped.
            state.listening = false;
            manager.removeAccessibilityStateChangeListener(this);
            manager.removeTouchExplorationStateChangeListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        HostState state = this.host;
        // pendingUpdate limits publishing to one value per request; layout passes without a
        // pending request do nothing.
        if (state.pendingUpdate) {
            state.pendingUpdate = false;
            StateHolders holders = state.stateHolders;
            ValueProvider provider = state.valueProvider;
            ObservableState layoutState = holders.layoutState;
            // With no layoutState holder, the provider is not queried at all.
            if (layoutState != null) {
                Object value = provider.get();
                ((MutableObservableState) layoutState).setValue(value);
            }
        }
    }

    @Override
    public void onAccessibilityStateChanged(final boolean enabled) {
        HostState state = this.host;
        state.accessibilityEnabled = enabled;
        if (enabled) {
            state.cachedValue = null;
        }

    }

    @Override
    public void onTouchExplorationStateChanged(final boolean enabled) {
        HostState state = this.host;
        state.touchExplorationEnabled = enabled;
        // Mirrors run: touch exploration clears the cache only when accessibility is also enabled.
        if (enabled && state.accessibilityEnabled) {
            state.cachedValue = null;
        }

    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        ObservableState focusState = this.host.stateHolders.windowFocusState;
        // hasFocus is boxed so it can be stored as a generic observable value.
        Boolean focused = hasFocus;
        ((MutableObservableState) focusState).setValue(focused);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        this.host.applyConfiguration(newConfig);
    }

    @Override
    public void onLowMemory() {
        // The resource cache is cleared without a lock, while the cache holder and the observer
        // set are cleared under their own monitors.
        HostState state = this.host;
        state.resourceCache.entries.clear();
        CacheHolder holder = state.cacheHolder;
        synchronized (holder) {
            holder.cache.clear();
        }

        ObserverSet observers = state.observers;
        // When observers is null, only the two caches are cleared.
        if (observers != null) {
            synchronized (observers.lock) {
                observers.entries.clear();
            }
        }
    }

    @Override
    public void onTrimMemory(final int level) {
        // level is ignored, so every trim request clears the same caches as onLowMemory.
        HostState state = this.host;
        state.resourceCache.entries.clear();
        CacheHolder holder = state.cacheHolder;
        synchronized (holder) {
            holder.cache.clear();
        }

        ObserverSet observers = state.observers;
        if (observers != null) {
            synchronized (observers.lock) {
                observers.entries.clear();
            }
        }
    }

    public HostCallbacks(final HostState host) {
        this.host = host;
    }

    public final HostState host;
}
