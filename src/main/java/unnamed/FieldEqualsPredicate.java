/*
 * Predicate that casts its argument to NamedEntry and compares the entry's name with the expected
 * string; every kind runs the same comparison.
 */
package unnamed;

import java.util.function.Predicate;

public final class FieldEqualsPredicate implements Predicate {
    public final byte kind;
    public final String expected;

    public FieldEqualsPredicate(String expected, byte kind) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final boolean test(Object x) {
        byte kind = this.kind;
        NamedEntry entry = (NamedEntry) x;
        switch (kind) {
            case 0:
                // A null entry name throws NullPointerException, while a null expected string just
                // gives false.
                return entry.name.equals(expected);
            case 1:
                return entry.name.equals(expected);
            default:
                return entry.name.equals(expected);
        }
    }
}
