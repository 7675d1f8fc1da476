/*
 * Holds an expanded flag that starts false, plus an item pool; isExpanded reads the flag back.
 */
package unnamed;

import android.content.Context;

public final class MutableStateHolder implements StateHolder {
    public final StateValue expanded;
    public StateValue selection;
    public final DefaultPool itemStore;
    public EditorState listener;

    public MutableStateHolder(Context context) {
        Boolean initial = Boolean.FALSE;
        this.expanded = androidx.compose.runtime.e.h(initial);
        this.itemStore = new DefaultPool();
        androidx.compose.runtime.e.h(initial);
    }

    public final boolean isExpanded() {
        // The expanded state must be a MutableState2, or this cast throws.
        return (Boolean) ((MutableState2) this.expanded).getValue();
    }
}
