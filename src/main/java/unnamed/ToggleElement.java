/*
 * Describes a node configuration that pairs a ListStateSource with an enabled flag. createState
 * builds a new ToggleState from these values, and applyState copies both onto an existing one.
 */
package unnamed;

public final class ToggleElement extends StateHolder3 {
    public final ListStateSource state;

    public final boolean enabled;

    public ToggleElement(ListStateSource listStateSource, boolean z) {
        this.state = listStateSource;
        this.enabled = z;
    }

    @Override
    public final Node createState() {
        ToggleState toggleState = new ToggleState();
        toggleState.state = this.state;
        toggleState.enabled = this.enabled;
        return toggleState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ToggleElement)) {
            return false;
        }
        ToggleElement toggleElement = (ToggleElement) obj;
        // Equality requires a matching state and the same enabled flag, which agrees with
        // hashCode.
        return i13.i(this.state, toggleElement.state) && this.enabled == toggleElement.enabled;
    }

    @Override
    public final int hashCode() {
        // The state hash is mixed with 1237, the value Boolean.hashCode returns for false, and the
        // enabled flag's hash is then added.
        return Boolean.hashCode(this.enabled) + ((this.state.hashCode() * 31 + 1237) * 31);
    }

    @Override
    public final void applyState(Node node) {
        ToggleState toggleState = (ToggleState) node;
        toggleState.state = this.state;
        toggleState.enabled = this.enabled;
    }
}
