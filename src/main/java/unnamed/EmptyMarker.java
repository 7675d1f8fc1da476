/*
 * Marker interface that adds no members to LoadTask.
 */
package unnamed;

public interface EmptyMarker extends LoadTask {
}
