/*
 * A final subtype that passes start, text and label unchanged to StyledTextBase.
 */
package unnamed;

public final class StyledTextSpec extends StyledTextBase {
    public StyledTextSpec(int start, String text, String label) {
        super(start, text, label);
    }
}
