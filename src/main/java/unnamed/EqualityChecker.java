/*
 * Pluggable equality test that reports whether two given objects count as equal.
 */
package unnamed;

public interface EqualityChecker {
    boolean areEqual(Object a, Object b);
}
