/*
 * Declares lookups of TableEntry items by index in a table, plus counting and iteration.
 */
package unnamed;

public interface LookupTable {
    int indexOf(int i);
    int offsetOf(int i);
    int size();
    TableEntry getFirst(int i);
    TableEntry getLast();
    EntryIterator createIterator();
    int count();
}
