/*
 * Holds one lock object and three concurrent maps as public shared state; the class has no methods
 * of its own.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedCache {
    public final Object lock = new Object();
    public final ConcurrentHashMap firstMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap secondMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap thirdMap = new ConcurrentHashMap<>();
}
