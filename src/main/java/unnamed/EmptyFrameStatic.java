/*
 * Declares a final, empty subtype of CompositionLocalUtil that adds no members of its own.
 */
package unnamed;

public final class EmptyFrameStatic extends CompositionLocalUtil {
}
