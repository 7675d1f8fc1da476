/*
 * Abstract subclass of UiHelpers that only passes its byte argument up to the parent constructor.
 */
package unnamed;

public abstract class ByteBackedBase extends UiHelpers {
    public ByteBackedBase(byte b) {
        super(b);
    }
}
