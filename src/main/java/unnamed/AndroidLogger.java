/*
 * Sends each log event to a shared sink under a tag chosen per event. The event's own tag wins;
 * failing that, the logger's value A is used. Failing both, the tag is the calling class name from
 * the log site. The tag set and sink are taken from LogSupport defaults when the logger is built.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class AndroidLogger extends wn6 {
    public final Set tags;
    public final LogSink sink;

    public AndroidLogger(String loggerName) {
        super(loggerName);

        this.tags = LogSupport.DEFAULT_TAGS;
        this.sink = LogSupport.DEFAULT_SINK;
        Level level = Level.ALL;
    }

    @Override
    public final void k0(LogEvent logEvent) {
        String resolvedTag = (String) logEvent.context().get(LogKeys.TAG);

        String previousTag;
        if (resolvedTag != null) {
            previousTag = resolvedTag;
        } else {
            previousTag = (String) this.A;
        }

        String key = previousTag;

        if (previousTag == null) {
            LogSite site = logEvent.site;

            // Without a site no class name can be derived, so the event is dropped after a warning
            // instead of being logged untagged.
            if (site == null) {
                Logger2.warn("cannot request log site information prior to postProcess()");
                return;
            }

            // Strip any nested class suffix after the last package separator
            String className = site.getClassName();
            // Characters 36 and 46 are '$' and '.', so a.b.Outer$Inner becomes a.b.Outer. A name
            // with no '$' after its last dot stays whole.
            int index = className.indexOf(36, className.lastIndexOf(46));
            if (index >= 0) {
                className = className.substring(0, index);
            }

            previousTag = className;
            key = previousTag;
        }

        Level level = Level.ALL;

        // The chosen name goes through TagFormatter before LogSupport picks the level and writes
        // to the sink.
        LogSupport.chooseLevelAndLog(logEvent, TagFormatter.format(key), level, this.tags, this.sink);
    }
}
