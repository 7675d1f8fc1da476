/*
 * Defines two shared ActionTag constants, each built from the same byte value.
 */
package unnamed;

public final class ActionTag extends AppUiMediaUtils {
    public static final ActionTag FIRST = new ActionTag((byte) 22);
    public static final ActionTag SECOND = new ActionTag((byte) 22);

    public ActionTag(byte b) {
        super(b);
    }
}
