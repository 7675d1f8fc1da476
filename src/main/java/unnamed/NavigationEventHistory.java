/*
 * Holds a navigation history made of a back list, an optional pending entry and a current index,
 * and compares instances by their merged list and index. The merged list is built lazily on first
 * request and cached in a mutable field. equals, hashCode and toString all build that list on
 * first use and reuse it afterwards.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public final List backHistory;
    public final int currentIndex;
    public final List extraEntries;
    public MutableEntryList mergedHistory;
    public final ApkUtil pendingEntry;

    public NavigationEventHistory(ApkUtil pendingEntry, List backHistory, int currentIndex) {
        super();
        this.pendingEntry = pendingEntry;
        this.backHistory = backHistory;
        this.extraEntries = tm1.A;
        this.currentIndex = currentIndex;
    }

    public NavigationEventHistory() {
        // The default history has no pending entry, tm1.A as its back list and index -1.
        this(null, tm1.A, -1);
    }

    public final List getMergedHistory() {
        MutableEntryList history = this.mergedHistory;
        // The list is built once, in this order: back entries, then the pending entry if there is
        // one, then the extra entries. The built result fills the cache.
        if(history == null) {
            history = EntryFactory.newList();
            history.addAll(this.backHistory);
            ApkUtil pending = this.pendingEntry;
            if(pending != null) {
                history.add(pending);
            }

            history.addAll(this.extraEntries);
            history = EntryFactory.build(history);
            this.mergedHistory = history;
        }

        history.getClass();
        return history;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null || NavigationEventHistory.class != other.getClass()) {
            return false;
        }

        if(this.currentIndex != ((NavigationEventHistory)other).currentIndex) {
            return false;
        }

        if(this.getMergedHistory().equals(((NavigationEventHistory)other).getMergedHistory())) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values that equals compares, so equal histories hash alike.
        return this.getMergedHistory().hashCode() + this.currentIndex * 0x1F;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.getMergedHistory() + ")";
    }
}
