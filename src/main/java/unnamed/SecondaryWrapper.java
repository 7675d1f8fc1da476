/*
 * Adds nothing to ParentWrapper. It only passes the ParentSource on to the parent constructor.
 */
package unnamed;

public final class SecondaryWrapper extends ParentWrapper {
    public SecondaryWrapper(ParentSource source) {
        super(source);
    }
}
