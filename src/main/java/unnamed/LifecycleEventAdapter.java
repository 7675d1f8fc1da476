/*
 * A lifecycle observer that carries one of four behaviors, chosen by the kind byte. The types of
 * target and helper depend on the kind and are cast only when an event arrives. Kind 0 forwards
 * start, resume and stop to a FullLifecycleObserver and passes every event except ON_ANY on to an
 * optional chained observer. Kind 1 resumes a RetryPolicy on ON_START and unregisters. Kind 2
 * marks a SessionState active or inactive and releases it on destroy. Any other kind, including 3
 * from the reflective constructor, invokes reflective handlers.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements LifecycleObserver {
    public final byte kind;
    public final Object target;
    public final Object helper;

    public LifecycleEventAdapter(ReflectiveTarget reflectiveTarget) {
        this.kind = (byte) 3;
        this.target = reflectiveTarget;
        ClassInfoCache c = ClassInfoCache.DEFAULT;
        Class<?> cls = reflectiveTarget.getClass();
        // Reuses the cached ClassInfo for the target's class; createInfo is called only when the
        // cache has no entry for it.
        ClassInfo info = (ClassInfo) c.cache.get(cls);
        this.helper = info == null ? c.createInfo(cls, null) : info;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        byte b = this.kind;
        Object obj = this.target;
        Object obj2 = this.helper;
        switch (b) {
            case 0:
                FullLifecycleObserver observer = (FullLifecycleObserver) obj;
                switch (lifecycleEvent) {
                    case ON_CREATE:
                    // Create, pause and destroy have no direct call on the observer, but they
                    // still reach the chained observer below.
                    case ON_PAUSE:
                    case ON_DESTROY:
                        break;
                    case ON_START:
                        observer.onStart(lifecycleOwner);
                        break;
                    case ON_RESUME:
                        observer.onResume(lifecycleOwner);
                        break;
                    case ON_STOP:
                        observer.onStop(lifecycleOwner);
                        break;
                    case ON_ANY:
                        // ON_ANY is rejected and returns early, so the chained observer never sees
                        // it.
                        BoxState.reject("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Logger2.unexpectedBranch();
                        return;
                }
                LifecycleObserver next = (LifecycleObserver) obj2;
                if (next != null) {
                    next.onStateChanged(lifecycleOwner, lifecycleEvent);
                    break;
                }
                break;
            case 1:
                // The adapter removes itself before resuming the policy, so a later ON_START from
                // the same registry no longer reaches this branch.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((LifecycleRegistry) obj).removeObserver(this);
                    ((RetryPolicy) obj2).resume();
                    break;
                }
                break;
            case 2:
                SessionState state = (SessionState) obj;
                LifecycleRegistry registry = (LifecycleRegistry) obj2;
                switch (lifecycleEvent) {
                    case ON_CREATE:
                        break;
                    case ON_START:
                        state.setActive(true);
                        break;
                    case ON_PAUSE:
                    default:
                        break;
                    case ON_STOP:
                        state.setActive(false);
                        break;
                    case ON_DESTROY:
                        // The state is released first and the adapter then unregisters, so no
                        // later events reach a released state.
                        state.release();
                        registry.removeObserver(this);
                        break;
                }
                break;
            default:
                ClassInfo info = (ClassInfo) obj2;
                ReflectiveTarget reflectiveTarget = (ReflectiveTarget) obj;
                HashMap map = info.handlers;
                // Handlers for the specific event run before those registered for ON_ANY, and both
                // sets receive the actual event.
                ClassInfo.invokeCallbacks((List) map.get(lifecycleEvent), lifecycleOwner, lifecycleEvent, reflectiveTarget);
                ClassInfo.invokeCallbacks((List) map.get(LifecycleEvent.ON_ANY), lifecycleOwner, lifecycleEvent, reflectiveTarget);
                break;
        }
    }

    /**
     * Generic constructor: the caller must pair the kind with matching types. For example, kind 1
     * needs a LifecycleRegistry target and a RetryPolicy helper, or the first ON_START throws
     * ClassCastException.
     */
    public LifecycleEventAdapter(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.helper = obj2;
    }

    /**
     * The controller argument is not stored; kind 2 reads only the state and the registry.
     */
    public LifecycleEventAdapter(SessionState state, SessionController controller, LifecycleRegistry registry) {
        this.kind = (byte) 2;
        this.target = state;
        this.helper = registry;
    }
}
