/*
 * Holds view models in insertion order by key. clear releases all of them, and toString shows the
 * store's keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
   public final LinkedHashMap store;

   public ViewModelStore() {
      this.store = new LinkedHashMap();
   }

   public final void clear() {
      LinkedHashMap entries = this.store;
      // The values are copied before the map is cleared, so each model's release runs after the
      // store is already empty. Any access from release therefore sees no entries.
      Map snapshot = MapUtils.copyOf(entries);
      entries.clear();
      for (BaseReducer model : (Collection<BaseReducer>) snapshot.values()) {
         model.release();
      }
   }

   public final String toString() {
      Class type = ViewModelStore.class;
      String name = ClassNames.of(type).simpleName();
      // Falls back to the literal class name when the simple name is null.
      if (name == null) {
         name = "ViewModelStore";
      }

      int hash = this.hashCode();
      ViewUtils.checkRadix(16);
      StringBuilder builder = new StringBuilder();
      builder.append(name);
      builder.append('@');
      // Output looks like "ViewModelStore@1a2b3c(keys=[a, b])".
      String hex = Integer.toString(hash, 16);
      hex.getClass();
      builder.append(hex);
      builder.append("(keys=");
      Set keys = ArrayUtils2.toSet((Iterable)this.store.keySet());
      builder.append(keys);
      builder.append(")");
      return builder.toString();
   }
}
