/*
 * Comparable entry with a key and a label, ordered by priority and then by sequence. The key and
 * label take no part in the ordering.
 */
package unnamed;

public final class PrioritizedEntry implements Comparable {
    public final int priority;
    public final int sequence;
    public final String key;
    public final String label;

    public PrioritizedEntry(int priority, int sequence, String key, String label) {
        // Rejects a null key or label at construction, since getClass on null throws.
        key.getClass();
        label.getClass();
        this.priority = priority;
        this.sequence = sequence;
        this.key = key;
        this.label = label;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedEntry other = (PrioritizedEntry) obj;
        other.getClass();
        // Compares by difference. Priorities 3 and 3 with sequences 5 and 2 give 5 - 2 = 3, so
        // this entry sorts after the other one.
        int byPriority = this.priority - other.priority;
        return byPriority == 0 ? this.sequence - other.sequence : byPriority;
    }
}
