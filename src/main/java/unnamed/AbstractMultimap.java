/*
 * Skeleton for a multimap whose contents are exposed as a Map from keys to Collections of values.
 * The map view is built on first use by createAsMap and kept in asMapCache. Value lookup,
 * equality, hashing and text form all go through that one view, so two multimaps are equal exactly
 * when their map views are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap {
   public transient Set keySetView;
   public transient Collection valueCollection;
   public transient Map asMapCache;

   public AbstractMultimap() {
   }

   public abstract Collection createValues();

   /**
    * Subclasses that reach asMap must override this, since the base version throws AssertionError
    * on the first asMap call.
    */
   public Map createAsMap() {
      throw new AssertionError("should never be called");
   }

   /**
    * Scans each key's collection in turn and stops at the first hit, so cost grows with the total
    * number of values; an empty map returns false.
    */
   public boolean containsValue(Object value) {
      Iterator iterator = this.asMap().values().iterator();

      do {
         if (!iterator.hasNext()) {
            return false;
         }

         Collection collection = (Collection)iterator.next();
         if (collection.contains(value)) {
            return true;
         }
      } while(true);
   }

   public Map asMap() {
      Object cached = this.asMapCache;
      Map map = (Map)cached;
      // The map is built only while nothing is cached, and every later call returns that same
      // instance.
      if (cached == null) {
         map = this.createAsMap();
         this.asMapCache = map;
      }

      return map;
   }

   @Override
   public final boolean equals(Object object) {
      boolean same = true;
      if (object != this) {
         boolean result;
         if (object instanceof AbstractMultimap) {
            AbstractMultimap other = (AbstractMultimap)object;
            if (this.asMap().equals(other.asMap())) {
               result = same;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      } else {
         return same;
      }
   }

   @Override
   public final int hashCode() {
      return this.asMap().hashCode();
   }

   @Override
   public final String toString() {
      return this.asMap().toString();
   }

   public AbstractMultimap(int ignored) {
   }
}
