/*
 * Provides four separate hash maps through accessors.
 */
package unnamed;

import java.util.HashMap;

public interface MapHolder {
    HashMap getCacheA();

    HashMap getCacheB();

    HashMap getCacheC();

    HashMap getCacheD();
}
