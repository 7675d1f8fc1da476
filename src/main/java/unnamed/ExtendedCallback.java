/*
 * Marker interface that adds nothing to BaseListener except a separate type.
 */
package unnamed;

public interface ExtendedCallback extends BaseListener {
}
