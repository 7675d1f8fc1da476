/*
 * Contract for building a Primitive from a KeyTemplate, which may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    Primitive createPrimitive(KeyTemplate keyTemplate) throws GeneralSecurityException;
}
