/*
 * Connection tied to one component name; construction forwards the context and the name unchanged
 * to ConnectionBase.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentConnection extends ConnectionBase {
    public ComponentConnection(ConnectionContext context, ComponentName componentName) {
        super(context, componentName);
    }
}
