/*
 * Marker type that extends BaseListener without adding any methods.
 */
package unnamed;

public interface ListenerCallback extends BaseListener {
}
