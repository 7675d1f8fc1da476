/*
 * Orders by mode. Mode 0 treats both arguments as indices into order and compares those entries'
 * start values. Every other mode puts names found in order first; two listed or two unlisted names
 * fall back to alphabetical order, not list position.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
   public final byte mode;
   public final List order;

   public SortComparator(List order, byte mode) {
      this.mode = mode;
      this.order = order;
   }

   @Override
   public final int compare(Object a, Object b) {
      List nameOrder = order;
      switch (mode) {
         default: {
            // Listed names come first, the rest sort alphabetically
            String first = (String) a;
            String second = (String) b;
            if (nameOrder.contains(first)) {
               // With order ["b"], compare("b", "a") is -1.
               return !nameOrder.contains(second) ? -1 : first.compareTo(second);
            } else {
               return nameOrder.contains(second) ? 1 : first.compareTo(second);
            }
         }
         case 0:
            return Long.valueOf(((VideoSoundRange)nameOrder.get(((Number)a).intValue())).start).compareTo(((VideoSoundRange)nameOrder.get(((Number)b).intValue())).start);
      }
   }
}
