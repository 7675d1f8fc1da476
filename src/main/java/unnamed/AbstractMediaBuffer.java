/*
 * Abstract base that joins RemoteStub and RemoteService and passes null to the superclass
 * constructor; DEFAULT_CODE is always 0.
 */
package unnamed;

public abstract class AbstractMediaBuffer extends RemoteStub implements RemoteService {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    protected AbstractMediaBuffer() {
        super(null);
    }
}
