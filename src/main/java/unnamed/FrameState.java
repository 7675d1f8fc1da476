/*
 * Mutable holder of a finished flag, a frame buffer and a position.
 */
package unnamed;

public final class FrameState extends CompositionLocalUtil {
    public boolean finished;
    public FrameBuffer buffer;
    public long position;
}
