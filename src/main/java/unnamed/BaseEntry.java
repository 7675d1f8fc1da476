/*
 * Abstract base whose constructor passes null to the RemoteStub superclass and which exposes a
 * zero DEFAULT constant.
 */
package unnamed;

public abstract class BaseEntry extends RemoteStub implements EntryContract {
    public static final int DEFAULT = 0;

    protected BaseEntry() {
        super(null);
    }
}
