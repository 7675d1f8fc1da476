/*
 * Wraps a ConcurrentHashMap. Mode 1 uses the no-argument constructor, and any other mode passes an
 * initial capacity of 16.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
   public final ConcurrentHashMap map;

   public ConcurrentCache(byte mode) {
      switch(mode) {
      case 1:
         this.map = new ConcurrentHashMap<Object, Object>();
         break;
      default:
         this.map = new ConcurrentHashMap<Object, Object>(16);
      }

   }
}
