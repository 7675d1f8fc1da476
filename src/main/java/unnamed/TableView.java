/*
 * Delegates counting, index mapping and offsets to the wrapped IndexedView, and resolves entries
 * by indexing the EntryTable's entries array with the indices that view yields.
 */
package unnamed;

/**
 * The TableView class gives access to the entries of a given EntryTable
 * through the indices of an IndexedView
 */
public final class TableView implements IndexedView {
	public final IndexedView view;
	public final EntryTable table;
	
	public TableView(IndexedView view, EntryTable table) { this.view = view; this.table = table; }

	// Equality and hashing
	public final boolean equalsView(Object o) {
		if (this == o) return true;
		// equalsView compares only the wrapped views, so TableViews over different tables still
		// match here; equals adds the table comparison.
		if (!(o instanceof TableView)) return false;
		TableView view = (TableView)o;
		
		return this.view.equals(view.view);
	}
	@Override
	public final boolean equals(Object o) { return equalsView(o) && o instanceof TableView && table.equals(((TableView)o).table); }
	@Override
	public final int hashCode() { return 0x1F * view.hashCode() + table.hashCode(); }
	
	// Implemented methods
	@Override
	public final EntryTable getTable() { return table; }
	
	@Override
	public final int getOffset(int i) { return view.getOffset(i); }
	@Override
	public final Format2 getEntry(int i) { i = view.getIndex(i); return table.entries[i]; }
	@Override
	public final Format2 getCurrentEntry() { return table.entries[view.getPosition()]; }
	
	// Mapped methods
	@Override
	public final int getCount() { return view.getCount(); }
	@Override
	public final int getIndex(int i) { return this.view.getIndex(i); }
	@Override
	public final int getPosition() { return this.view.getPosition(); }
}
