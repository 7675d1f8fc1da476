/*
 * Accessibility action value pairing an optional label with an optional action, compared field by
 * field and printed as AccessibilityAction.
 */
package unnamed;

public final class e3 {
    public final String label;
    public final ActionFunction action;

    public e3(String label, ActionFunction action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e3)) {
            return false;
        }
        e3 other = (e3) obj;
        return i13.i(this.label, other.label) && i13.i(this.action, other.action);
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        // Nulls hash to 0, so a null label with an action hashes to just the action's hash, and
        // label "a" with a null action gives 97 * 31 = 3007.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        ActionFunction action = this.action;
        return hashCode + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
