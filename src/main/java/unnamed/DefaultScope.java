/*
 * A NavigationEntry that adds no members of its own and is shared through one INSTANCE.
 */
package unnamed;

public final class DefaultScope extends NavigationEntry {
    public static final DefaultScope INSTANCE = new DefaultScope();
}
