/*
 * Multimap whose key-set and map views match the backing map's type. Navigable, sorted and plain
 * maps each get their own view class. NavigableMap is tested first, since it is also a SortedMap
 * and would otherwise get the less capable view.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class MultimapView extends MultimapBase {

   /**
    * Not set by the constructor; createValuesView dereferences it, so it must be assigned before
    * use.
    */
   public transient ListFactory listFactory;

   public MultimapView(Map backingMap) {
      super(backingMap);
   }

   @Override
   public final Collection createValuesView()  {
      // Each call returns a fresh list from the factory.
      return (List)listFactory.get();
   }

   @Override
   public final Map createAsMapView() {

       Map map = this.backingMap;
       Map view;
       if (map instanceof NavigableMap) {
           view = new NavigableAsMapView(this, (NavigableMap) map);
       } else if (map instanceof SortedMap) {
           view = new SortedAsMapView(this, (SortedMap) map);
       } else {
           view = new AsMapView(this, map, (byte) 0);
       }

       return view;

   }

   @Override
   public final Set createKeySetView() {
       Map map = this.backingMap;
       Set view;
       if (map instanceof NavigableMap) {
           view = new NavigableKeySetView(this, (NavigableMap) map);
       } else if (map instanceof SortedMap) {
           view = new SortedKeySetView(this, (SortedMap) map);
       } else {
           view = new KeySetView(this, map);
       }

       return view;
   }
}
