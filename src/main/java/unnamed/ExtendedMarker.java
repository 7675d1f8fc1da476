/*
 * Interface extending Function2Like without declaring any members of its own.
 */
package unnamed;

public interface ExtendedMarker extends Function2Like {
}
