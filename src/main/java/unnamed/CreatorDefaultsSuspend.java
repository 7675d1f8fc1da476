/*
 * One resumable task class runs six different jobs, chosen by the type byte: a key-presence check
 * on stored preferences, launching two status tasks, reading the last intro or outro choice, a
 * cache check, and removing or putting an item in a Store. m is the entry point: it casts the
 * incoming value, calls q to get a fresh instance that carries the same argument with that value
 * as payload, then runs t with jt6.a. t does the actual work for the type.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CreatorDefaultsSuspend extends w26 implements zi2 {
    public final byte type;
    public Object payload;
    public final Object argument;

    /**
     * Fixed to type 2; the Context is stored as payload up front instead of arriving through q.
     */
    public CreatorDefaultsSuspend(Context context, SlotPosition position, xv0 continuation) {
        super(2, continuation);
        this.type = 2;
        this.payload = context;
        this.argument = position;
    }

    @Override
    public final xv0 q(xv0 continuation, Object obj) {
        // Every branch except type 2 copies the argument into a new instance and stores the
        // incoming value as its payload.
        switch (type) {
            case 0: {
                CreatorDefaultsSuspend next = new CreatorDefaultsSuspend((Set) argument, continuation, (byte) 0);
                next.payload = obj;
                return next;
            }
            case 1: {
                CreatorDefaultsSuspend next = new CreatorDefaultsSuspend((StatusHolder) argument, continuation, (byte) 1);
                next.payload = obj;
                return next;
            }
            case 2:
                Context context = (Context) payload;
                // Type 2 ignores the incoming value and carries the existing Context forward,
                // because its payload was set at construction.
                return new CreatorDefaultsSuspend(context, (SlotPosition) argument, continuation);
            case 3: {
                CreatorDefaultsSuspend next = new CreatorDefaultsSuspend((PeekHost) argument, continuation, (byte) 3);
                next.payload = obj;
                return next;
            }
            case 4: {
                CreatorDefaultsSuspend next = new CreatorDefaultsSuspend((String) argument, continuation, (byte) 4);
                next.payload = obj;
                return next;
            }
            default: {
                CreatorDefaultsSuspend next = new CreatorDefaultsSuspend((NamedItem) argument, continuation, (byte) 5);
                next.payload = obj;
                return next;
            }
        }
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        // Each branch casts the first value to the receiver type its job expects and hands the
        // second value to q as the continuation.
        switch (type) {
            case 0: {
                h14 preferences = (h14) obj;
                CreatorDefaultsSuspend task = (CreatorDefaultsSuspend) q((xv0) obj2, preferences);
                jt6 unit = jt6.a;
                return task.t(unit);
            }
            case 1: {
                my0 scope = (my0) obj;
                CreatorDefaultsSuspend task = (CreatorDefaultsSuspend) q((xv0) obj2, scope);
                jt6 unit = jt6.a;
                return task.t(unit);
            }
            case 2: {
                my0 scope = (my0) obj;
                CreatorDefaultsSuspend task = (CreatorDefaultsSuspend) q((xv0) obj2, scope);
                jt6 unit = jt6.a;
                return task.t(unit);
            }
            case 3: {
                ResultCallback result = (ResultCallback) obj;
                CreatorDefaultsSuspend task = (CreatorDefaultsSuspend) q((xv0) obj2, result);
                jt6 unit = jt6.a;
                return task.t(unit);
            }
            case 4: {
                Store store = (Store) obj;
                CreatorDefaultsSuspend task = (CreatorDefaultsSuspend) q((xv0) obj2, store);
                jt6 unit = jt6.a;
                return task.t(unit);
            }
            default: {
                Store store = (Store) obj;
                CreatorDefaultsSuspend task = (CreatorDefaultsSuspend) q((xv0) obj2, store);
                jt6 unit = jt6.a;
                return task.t(unit);
            }
        }
    }

    @Override
    public final Object t(Object obj) {
        switch (type) {
            case 0: {
                h14 preferences = (h14) payload;
                // Every branch of t calls vf8.K with the resumed value before doing its work.
                vf8.K(obj);
                Iterable iterable = (Iterable) preferences.a().keySet();
                ArrayList arrayList = new ArrayList(mk0.j0(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((wn4) it.next()).a);
                }
                Set set = (Set) argument;
                // Returns true when the requested set is the wm5.a instance. Otherwise it returns
                // true only if some requested key is absent from the stored keys. For example,
                // stored {a, b} with requested {a, c} gives true, requested {a} gives false, and
                // an empty requested set gives false.
                if (set != wm5.a) {
                    Iterable iterable2 = (Iterable) set;
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it2 = iterable2.iterator();
                        do {
                            if (!it2.hasNext()) {
                                return false;
                            }
                        } while (arrayList.contains((String) it2.next()));
                        // A requested key is missing from the stored keys.
                        return true;
                    }
                    return false;
                }
                return true;
            }
            case 1: {
                my0 scope = (my0) this.payload;
                vf8.K(obj);
                StatusHolder statusHolder = (StatusHolder) argument;
                // Both status tasks are launched in the same scope; only the handle of the second
                // launch is returned.
                h41.w(scope, null, null, new StatusTask(statusHolder, null, (byte) 1), 3);
                return h41.w(scope, null, null, new StatusTask(statusHolder, null, (byte) 2), 3);
            }
            case 2: {
                vf8.K(obj);
                Context context = (Context) this.payload;
                // The getClass calls throw a NullPointerException right away if the Context or the
                // position is null.
                context.getClass();
                SlotPosition position = (SlotPosition) this.argument;
                position.getClass();
                // Reads the private "creator_defaults" preferences; INTRO reads "last_intro",
                // every other position reads "last_outro", and the result is null when nothing is
                // stored.
                String string = context.getApplicationContext().getSharedPreferences("creator_defaults", 0).getString(position == SlotPosition.INTRO ? "last_intro" : "last_outro", null);
                return string;
            }
            case 3: {
                ResultCallback result = (ResultCallback) this.payload;
                vf8.K(obj);
                boolean z = false;
                // Reports true only when the result is a NativeAdDelegate and the argument's
                // source cache holds at least one entry.
                if (result instanceof NativeAdDelegate) {
                    PeekHost manualSync = (PeekHost) this.argument;
                    if (manualSync.source.cache.size() > 0) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            }
            case 4: {
                vf8.K(obj);
                mka builder = (StoreBuilder) ((Store) this.payload).q();
                Collections.unmodifiableMap(((Store) builder.E).internalGetItems()).getClass();
                String key = (String) this.argument;
                key.getClass();
                // The builder's c() runs before the item map is changed, and d() produces the
                // Store that is returned.
                builder.c();
                ((Store) builder.E).internalGetMutableItems().remove(key);
                return (Store) builder.d();
            }
            default: {
                vf8.K(obj);
                mka builder = (StoreBuilder) ((Store) this.payload).q();
                Collections.unmodifiableMap(((Store) builder.E).internalGetItems()).getClass();
                NamedItem item = (NamedItem) this.argument;
                String key = item.getKey();
                // The item's own key is null-checked and then used as its map key, so putting an
                // item with an existing key replaces the earlier entry.
                key.getClass();
                builder.c();
                ((Store) builder.E).internalGetMutableItems().put(key, item);
                return (Store) builder.d();
            }
        }
    }

    /**
     * Used for types other than 2; payload stays null until q assigns it.
     */
    public CreatorDefaultsSuspend(Object obj, xv0 continuation, byte b) {
        super(2, continuation);
        this.type = b;
        this.argument = obj;
    }
}
