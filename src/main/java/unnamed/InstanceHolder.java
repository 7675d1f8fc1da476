/*
 * Provides one shared instance, created when the class is initialized.
 */
package unnamed;

public final class InstanceHolder extends cf6 {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
