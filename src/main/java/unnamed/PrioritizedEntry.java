package unnamed;

public final class PrioritizedEntry implements Comparable {
    public final int priority;
    public final int sequence;
    public final String key;
    public final String label;

    public PrioritizedEntry(int i, int i2, String str, String str2) {
        str.getClass();
        str2.getClass();
        this.priority = i;
        this.sequence = i2;
        this.key = str;
        this.label = str2;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedEntry other = (PrioritizedEntry) obj;
        other.getClass();
        int i = this.priority - other.priority;
        return i == 0 ? this.sequence - other.sequence : i;
    }
}
