/*
 * A WeakReference subclass that only forwards its referent to the superclass.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObjectWeakReference extends WeakReference {
    public ObjectWeakReference(Object referent) {
        super(referent);
    }
}
