/*
 * Implements jb5 with an empty body, adding no state or behaviour.
 */
package unnamed;

public final class NoOpMarker implements jb5 {}
