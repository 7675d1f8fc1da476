/*
 * Abstract Binder base for RemoteInterface implementations, with a zero flag constant.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteInterface {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
