/*
 * Enumerates three attachment states: attached, detached, or neither.
 */
package unnamed;

public enum AttachState
{
    ATTACHED,
    DETACHED,
    NONE,
}
