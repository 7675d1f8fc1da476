/*
 * Declares accessors for a table's capacity, size, modification count, entries, limit and
 * per-index times, plus clearing and setting bounds.
 */
package unnamed;

import java.util.List;

public interface ArrayTable {
   int getCapacity();

   int getSize();

   int getModCount();

   List getEntries();

   int getLimit();

   long getTimeAt(int index);

   int getFreeCount();

   int getIndex();

   Object getKey();

   int getLoadFactor();

   void clearAll();

   void setBounds(int x, int y, int width, int height);
}
