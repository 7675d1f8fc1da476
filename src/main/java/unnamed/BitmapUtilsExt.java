/*
 * Adds no members of its own; all behavior comes from z50.
 */
package unnamed;

public final class BitmapUtilsExt extends z50 {
}
