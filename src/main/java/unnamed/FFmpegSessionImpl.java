/*
 * An FFmpeg session built on p2. It keeps the session task, a log callback and a list of logs, and
 * renders its fields as a readable string.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FFmpegSessionImpl extends p2 {
    public final ArrayList logs;
    public final g6 logCallback;

    public final p52 slinky;
    public final Object lock;

    public FFmpegSessionImpl(String[] arguments, p52 ffmpegSessionTask,
                             ye5 executeCallback, g6 logCallback, mk3 logRedirectionStrategy) {
        // Arguments, execute callback and redirection strategy go to p2, while the logs list and
        // lock object are created new for each session.
        super(arguments, executeCallback, logRedirectionStrategy);
        this.slinky = ffmpegSessionTask;
        this.logCallback = logCallback;
        logs = new ArrayList();
        lock = new Object();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FFmpegSession{sessionId=").append(d).append(", createTime=")
                .append(e).append(", startTime=").append(f).append(", endTime=").append(g).append(", arguments=");
        // Touches FFmpegKitConfig so that its static initializer has run.
        AtomicInteger sessionCounter = FFmpegKitConfig.a;
        // Formats c through ArgumentFormatter and reads the logs through d(). It then hands l and
        // the closing quote and brace to TextUtil.appendTail to finish the string.
        return TextUtil.appendTail(builder.append(ArgumentFormatter.format(c)).append(", logs=").append(d()).append(", state=").append(j)
                .append(", returnCode=").append(k).append(", failStackTrace='"), l, "'}");
    }
}
