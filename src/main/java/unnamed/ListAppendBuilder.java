/*
 * Builder that appends an Entry to its wrapped ListMessage only after ensureWritable has run.
 */
package unnamed;

public final class ListAppendBuilder extends BaseBuilder {
    public ListAppendBuilder(BaseMessage baseMessage) {
        super(baseMessage);
    }

    public final void appendValue(Entry entry) {
        ensureWritable();
        ListMessage.append((ListMessage) this.message, entry);
    }
}
