/*
 * Identity element for sw3 chains: andThen returns the other modifier, matches accepts any
 * predicate, and transform returns the initial value unchanged.
 */
package unnamed;

public final class ModifierCompanion implements sw3 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    @Override
    public final sw3 andThen(sw3 modifier) {
        return modifier;
    }

    @Override
    public final boolean matches(Callback predicate) {
        return true;
    }

    @Override
    public final Object transform(CoroutineScope3 operation, Object obj) {
        return obj;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
