/*
 * Creates a ClipUiHelpers session from an id, a SessionConfig and a DensityConverter.
 */
package unnamed;

public interface SessionFactory {
    ClipUiHelpers createSession(long sessionId, SessionConfig config, DensityConverter density);
}
