/*
 * Binder interface whose descriptor string is built by turning each dollar sign into a dot.
 */
package unnamed;

import android.os.IInterface;

public interface InvalidationServiceInterface extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
