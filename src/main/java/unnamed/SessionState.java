/*
 * Mutable holder for a session's started and stopped flags, start time, label and listener; all
 * are false, zero or null until set.
 */
package unnamed;

public final class SessionState {
    public boolean started = false;
    public boolean stopped = false;
    public long startTime = 0L;
    public String label;
    public SessionListener listener = null;
}
