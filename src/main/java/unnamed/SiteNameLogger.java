/*
 * Picks a logger name for each record and passes the record to LoggerDefaults.dispatch with
 * Level.ALL, the shared skip-class set and the backend. The name comes from the record's SiteKey
 * metadata, otherwise from this logger's own name, otherwise from the class of the record's log
 * site.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class SiteNameLogger extends AbstractLogger {

    public final Set skipClasses = LoggerDefaults.SKIP_CLASSES;
    public final FieldWriter backend = LoggerDefaults.BACKEND;

    public SiteNameLogger(String str) {
        super(str);
    }

    @Override
    public final void logRecord(LogRecord logRecord) {
        String string;
        MetadataUtils metadata = logRecord.getMetadata();
        String string2 = (String) metadata.findValue(SiteKey.KEY);
        if (string2 == null) {
            string2 = (String) name;
        }
        if (string2 == null) {
            SiteInfo logSite = logRecord.logSite;
            if (logSite == null) {
                // With no log site there is no class name to fall back on, so the failure is
                // reported and the record is not dispatched.
                CoroutineErrors.failState("cannot request log site information prior to postProcess()");
                return;
            }
            string = logSite.getClassName();
            // Drop a nested-class suffix starting at '$' after the last '.'
            int nameEndIndex = string.lastIndexOf('.');
            // 36 is the character code of '$'.
            int anonStartIndex = 36;
            int anonStartIndex2 = string.indexOf(anonStartIndex, nameEndIndex);
            // For a.b.Outer$Inner the '$' lies after the last dot, which leaves a.b.Outer; a name
            // without '$' is kept whole.
            if (anonStartIndex2 >= 0) {
                string = string.substring(0, anonStartIndex2);
            }
        } else {
            string = string2;
        }

        LoggerDefaults.dispatch(logRecord, ArrayFunctions.forName(string), Level.ALL, skipClasses, backend);

    }
}
