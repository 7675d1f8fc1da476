/*
 * Names two project states, NEW_PROJECT and HOLD, with no fields or methods.
 */
package unnamed;

public enum ProjectState {
    NEW_PROJECT,
    HOLD,
}
