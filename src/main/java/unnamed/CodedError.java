/*
 * Subclass of BaseCodedError that hands its int and string straight to the parent constructor.
 */
package unnamed;

public final class CodedError extends BaseCodedError {
    public CodedError(int i, String str) {
        super(i, str);
    }
}
