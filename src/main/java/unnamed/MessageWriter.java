/*
 * Base for messages that write themselves to a CodedOutput and report their size, with cachedSize
 * kept for subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageWriter {
    protected int cachedSize;

    public abstract void writeTo(CodedOutput output) throws IOException;

    public abstract int computeSize(WireSchema schema);

    public abstract int getSerializedSize();
}
