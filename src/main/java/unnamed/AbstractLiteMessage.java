/*
 * Abstract RemoteBinder base for LiteMessageContract types, built with a null argument and mode 0.
 */
package unnamed;

public abstract class AbstractLiteMessage extends RemoteBinder implements LiteMessageContract {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected AbstractLiteMessage() {
        super(null);
    }
}
