/*
 * Holds three Compose state cells: current and initial both start at the target, and expanded
 * starts false.
 */
package unnamed;

public final class ComposeStateHolder {
    public final StateCell current;
    public final StateCell expanded = androidx.compose.runtime.e.h(Boolean.FALSE);
    public final StateCell initial;

    public ComposeStateHolder(Object target) {
        current = androidx.compose.runtime.e.h(target);
        initial = androidx.compose.runtime.e.h(target);
    }
}
