/*
 * Adds nothing to FrameSource and passes both collaborators up.
 */
package unnamed;

public final class FrameSourceImpl extends FrameSource {

    public FrameSourceImpl(SourceOwner sourceOwner, FrameSink frameSink) {
        super(sourceOwner, frameSink);
    }
}
