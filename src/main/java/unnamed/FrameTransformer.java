/*
 * Single-method contract that turns a source MediaOperation and an Alignment2 into a
 * MediaOperation.
 */
package unnamed;

public interface FrameTransformer {
    MediaOperation transform(MediaOperation source, Alignment2 sink);
}
