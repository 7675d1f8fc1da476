/*
 * Groups a log level, a set of categories and a handler into one record whose fields are fixed
 * after construction.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogRule {
    public final Level level;
    public final Set categories;
    public final LogHandler handler;

    public LogRule(Level level, Set categories, LogHandler handler) {
        this.level = level;
        this.categories = categories;
        this.handler = handler;
    }
}
