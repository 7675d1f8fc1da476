/*
 * Single shared Defaults instance; it adds no members to ConfigBase.
 */
package unnamed;

public final class Defaults extends ConfigBase {
    public static final Defaults INSTANCE = new Defaults();
}
