/*
 * Holds two flags; clone gives a field-for-field copy, and the AssertionError cannot occur because
 * the class implements Cloneable.
 */
package unnamed;

public final class ToggleState implements Cloneable {
    public boolean selected;
    public boolean focused;

    @Override
    public final ToggleState clone() {
        try {
            return (ToggleState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
