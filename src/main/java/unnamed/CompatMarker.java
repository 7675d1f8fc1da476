/*
 * Marker interface that adds nothing to Marker.
 */
package unnamed;

public interface CompatMarker extends Marker {
}
