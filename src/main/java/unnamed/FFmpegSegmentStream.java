/*
 * Exposes the output of an FFmpeg run as an InputStream. The constructor registers a native output
 * stream, builds the argument list from its URL and starts the session asynchronously on a shared
 * pool. read then pulls chunks from the native handle and feeds each one into an
 * Mp4DurationCounter. The stream ends only when the pipe closes, the session has exited with
 * status 0 and the counted duration reaches segmentDuration; every other ending raises an
 * IOException. read and close synchronize on this instance, so the native stream is never closed
 * in the middle of a read.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FFmpegSegmentStream extends InputStream {
    /**
     * Shared cached pool on which the session of every instance runs.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new DaemonThreadFactory((byte)0));

    public final AtomicBoolean closed;
    public final FFmpegSessionImpl session;
    public final double segmentDuration;
    public final NativeOutputStream nativeStream;
    public final CountDownLatch readyLatch;
    public final StringBuilder logBuffer;
    public final Mp4DurationCounter sizeTracker;
    public boolean ended;

    public FFmpegSegmentStream(double segmentDuration, ValueTransform optionsBuilder) {
        this.segmentDuration = segmentDuration;
        long ffmpegOutputStream = FFmpegKitConfig.e();
        // A zero handle means registration failed, and construction does not go on.
        if (ffmpegOutputStream == 0L) {
            Logger2.fail("Failed to register FFmpegKit output stream.");
            throw null;
        }
        this.nativeStream = new NativeOutputStream(ffmpegOutputStream);
        this.readyLatch = new CountDownLatch(1);
        this.logBuffer = new StringBuilder();
        try {
            if (nativeStream.closed)
                throw new IllegalStateException("FFmpegKit output stream is closed.");
            // optionsBuilder receives the output URL and must return a Collection of FFmpeg
            // arguments.
            String[] arguments = (String[]) ((Collection) optionsBuilder.apply(nativeStream.outputUrl)).toArray(new String[0]);
            this.session = new FFmpegSessionImpl(arguments, new SessionListener(this), new SessionListener(this), null, FFmpegKitConfig.l);
            FFmpegUtils.executeAsync(session, EXECUTOR, new SessionCallback(session, (byte) 1));
        } catch (Throwable e) {
            // Releases the registered native stream if session setup throws, then rethrows the
            // same exception.
            nativeStream.close();
            throw e;
        }
        this.closed = new AtomicBoolean();
        this.sizeTracker = new Mp4DurationCounter();
    }

    public final IOException createSegmentException() {
        ExitStatus code = session.exitStatus;
        String log;
        // Copies the log under the buffer's own lock so that a concurrent append cannot be torn.
        synchronized (logBuffer) {
            log = logBuffer.toString();
        }
        String message = "FFmpeg could not make the segment (" + code + "): " + log;
        return new IOException(message);
    }

    @Override
    public void close() {
        // compareAndSet makes close idempotent: only the first call closes the native stream.
        if (!closed.compareAndSet(false, true))
            return;
        synchronized (this) {
            nativeStream.close();
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            if (len == 0)
                return 0;
            do {
                synchronized (this) {
                    if (closed.get())
                        throw new IOException("Closed");
                    if (ended)
                        return -1;
                    // Sampled before the read, so a null result after the latch has reached zero
                    // counts as a final failure instead of being retried.
                    boolean ffmpegEnded = readyLatch.getCount() == 0;
                    // Each call returns at most 64 KiB, whatever len is.
                    int maxBytes = Math.min(len, 65536);
                    if (nativeStream.closed)
                        throw new IllegalStateException("FFmpegKit output stream is closed.");
                    if (maxBytes < 0)
                        throw new IllegalArgumentException("maxBytes must not be negative");
                    byte[] output = FFmpegKitConfig.c(nativeStream.handle, maxBytes);
                    if (output == null) {
                        if (ffmpegEnded)
                            throw createSegmentException();
                        // A null result while FFmpeg is still running means no data yet. continue
                        // re-checks Thread.interrupted, which also clears the flag, and then
                        // retries.
                        continue;
                    }
                    // Empty output means the pipe was closed; only a clean, complete segment may end the stream.
                    if (output.length == 0) {
                        if (readyLatch.await(5000L, TimeUnit.MILLISECONDS)) {
                            ExitStatus code = session.exitStatus;
                            if (code != null && code.value == 0) {
                                if (!sizeTracker.invalid) {
                                    long timescale = sizeTracker.timescale;
                                    // Allows one millisecond of slack. For segmentDuration 2.0 and
                                    // timescale 90000, the target is 180000 and any duration of at
                                    // least 179910 ends the stream. A timescale of zero or less
                                    // never ends the stream cleanly.
                                    if (timescale > 0L && sizeTracker.duration >= Math.round(segmentDuration * timescale) - sizeTracker.timescale / 1000L) {
                                        this.ended = true;
                                        return -1;
                                    }
                                }
                                throw new IOException("FFmpeg ended the segment with " + sizeTracker + "" + segmentDuration + "");
                            }
                        }
                        // Reached when the five-second latch wait times out or the exit status is
                        // missing or nonzero.
                        throw createSegmentException();
                    }
                    System.arraycopy(output, 0, b, off, output.length);
                    // Every chunk returned goes to the counter in order, so its duration and
                    // invalid flag cover all bytes handed out so far.
                    sizeTracker.update(output.length, output);
                    return output.length;
                }
            } while (!Thread.interrupted());
            throw new InterruptedIOException();
        } catch (InterruptedException e) {
            // An InterruptedException from the latch wait is rethrown unchanged, without being
            // declared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read() throws IOException {
        byte[] buffer = new byte[1];
        if (read(buffer, 0, 1) == -1)
            return -1;
        return buffer[0] & 0xff;
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
