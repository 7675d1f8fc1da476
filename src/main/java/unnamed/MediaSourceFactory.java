/*
 * Builds q74 sources for period requests. Each one gets the same input, the z73 source factory and
 * the ty instance created once in the constructor, plus the shared pd1.a default.
 */
package unnamed;

import java.util.Objects;

public final class MediaSourceFactory implements o93 {
    public final ty eventDispatcher;
    public final ci2 input;
    public final z73 sourceFactory;
    public final ka6 bufferAllocator;

    public MediaSourceFactory(ci2 input, at1 extensionProvider) {
        z73 sourceFactory = new z73(extensionProvider, (byte) 3);
        ka6 bufferAllocator = new ka6((byte) 6);
        ty defaultStyle = new ty((byte) 8);
        this.input = input;
        this.sourceFactory = sourceFactory;
        this.bufferAllocator = bufferAllocator;
        this.eventDispatcher = defaultStyle;
    }

    @Override
    public final bz d(v83 periodRequest) {
        // Each check throws NullPointerException when the request has no b, before any source is
        // built.
        Objects.requireNonNull(periodRequest.b);
        Objects.requireNonNull(periodRequest.b);
        Objects.requireNonNull(periodRequest.b);
        ty defaultStyle = this.eventDispatcher;
        ci2 input = this.input;
        z73 sourceFactory = this.sourceFactory;
        od1 defaultValue = pd1.a;
        return new q74(periodRequest, input, sourceFactory, defaultValue, defaultStyle, null);
    }
}
