/*
 * Adapts ItemFilter to characters: apply unboxes a Character and hands it to matches, which
 * rejects everything unless a subclass overrides it.
 */
package unnamed;

public abstract class CharPredicate implements ItemFilter {
    public boolean matches(char input) {
        return false;
    }

    @Override
    public final boolean apply(Object input) {
        return this.matches(((Character) input).charValue());
    }
}
