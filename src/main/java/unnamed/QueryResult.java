/*
 * An abstract base whose subclasses supply stepping to a next result, tests against a Holder, and
 * size, label and position data. Subclasses also fill the public items list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class QueryResult {
	public abstract QueryResult next();
	public abstract boolean hasNext();

	public abstract boolean contains(Holder result);
	public abstract boolean matches(Holder result);

	public abstract int getSize();

	public abstract String getLabel();
	public abstract int getIndex();
	public abstract int getCount();

	public abstract ArrayList getItems();

	public ArrayList items;
}
