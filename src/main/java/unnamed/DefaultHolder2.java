/*
 * Exposes one shared default LocalKey instance, created once when the class loads.
 */
package unnamed;

public abstract class DefaultHolder2 {
    public static final LocalKey DEFAULT = new LocalKey(new PermissionRequester((byte) 0), (byte) 0);
}
