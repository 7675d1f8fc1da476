/*
 * Holds a logging Level, a set of names and a LogHandler in final fields; the Set reference is
 * stored as passed.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set names;
    public final LogHandler handler;

    public LogConfig(Level level, Set names, LogHandler handler) {
        super();
        this.level = level;
        this.names = names;
        this.handler = handler;
    }
}
