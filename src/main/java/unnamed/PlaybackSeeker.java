/*
 * Pops the latest entry from the deque held in a Matrix2 and seeks toward it. If playback's E is
 * already below the entry's start, it returns jv7.k0. Otherwise it reports the target to the sink
 * and, when endPos is 0, calls x() until E is at or below the start. Caught exceptions are mapped
 * to result codes.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Optional;

public final class PlaybackSeeker {
    public final r40 playback;
    public final s41 sink;
    public final Matrix2 stack;

    public PlaybackSeeker(r40 playback, s41 sink) {
        this.playback = playback;
        this.sink = sink;
        this.stack = new Matrix2((byte) 29);
    }

    public final Optional seek() {
        try {
            ArrayDeque completions = (ArrayDeque) this.stack.D;
            if (completions.isEmpty()) {
                // An empty deque becomes jv7.a0 through the hw7 handler below.
                throw new hw7();
            }
            fw7 completion = (fw7) completions.pop();
            long target = completion.a;
            long startPos = completion.b;
            long endPos = completion.c;
            r40 playback = this.playback;
            // For example, a start of 50 with E at 40 returns k0 without touching the sink.
            if (playback.E < startPos) {
                return Optional.of(jv7.k0);
            }
            this.sink.r(target);
            if (endPos == 0) {
                // Ends only if x() eventually lowers E to startPos or below.
                while (playback.E > startPos) {
                    playback.x();
                }
            }
            return Optional.empty();
        } catch (hw7 e) {
            return Optional.of(jv7.a0);
        } catch (iw7 e2) {
            return Optional.of(jv7.k0);
        } catch (cw7 | dw7 e3) {
            // cw7 and dw7 are rethrown as AssertionError.
            throw new AssertionError(yv7.a(""), e3);
        }
    }
}
