/*
 * Exposes a singleton and a shared default composition-local key read from
 * CompositionLocalKey.DEFAULT.
 */
package unnamed;

public final class Defaults3 {
    public static final Defaults3 INSTANCE = new Defaults3();
    public static final CompositionLocalKey DEFAULT = CompositionLocalKey.DEFAULT;
}
