/*
 * Immutable holder that pairs a tab's label and position with its TabSource; all three fields are
 * set once in the constructor.
 */
package unnamed;

public final class TabEntry2 {
    public final String label;
    public final int position;
    public final TabSource source;

    public TabEntry2(String label, int position, TabSource source) {
        this.label = label;
        this.position = position;
        this.source = source;
    }
}
