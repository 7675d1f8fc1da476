/*
 * Adds nothing to BaseWrapper. It only passes the ContextSource on to the parent constructor.
 */
package unnamed;

public final class ContextBackedWrapper extends BaseWrapper {
    public ContextBackedWrapper(ContextSource source) {
        super(source);
    }
}
