/*
 * Holds the owner of a player session along with its mutable pending playback, listener and active
 * flag.
 */
package unnamed;

public final class PlayerSession {
    public final SessionOwner owner;
    public PendingPlayback pending;
    public PlayerListener listener;
    public boolean active;

    public PlayerSession(SessionOwner owner) {
        this.owner = owner;
    }
}
