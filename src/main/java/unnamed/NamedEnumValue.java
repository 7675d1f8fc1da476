/*
 * Passes its name and byte straight to NamedValueBase and adds no members.
 */
package unnamed;

public final class NamedEnumValue extends NamedValueBase {
    public NamedEnumValue(String str, byte b) {
        super(str, b);
    }
}
