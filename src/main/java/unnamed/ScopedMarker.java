/*
 * Adds no members to BaseScope; implementing it only gives a type.
 */
package unnamed;

public interface ScopedMarker extends BaseScope {
}
