package unnamed;

/**
 * Implements Frame2 and adds no members of its own.
 */
public final class NoOpRequest implements Frame2 {
}
