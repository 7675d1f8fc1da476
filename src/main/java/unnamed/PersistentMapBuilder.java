/*
 * Map builder whose keys are androidx.compose.runtime.d and whose values are ValueHolder. Each
 * override type-checks its argument before delegating to HashMapBuilderBase, so a key or value of
 * another type yields null, false or the given default rather than a cast failure. buildKeys
 * caches a CompositionLocalKey view and serves it for keys().
 */
package unnamed;

public final class PersistentMapBuilder extends HashMapBuilderBase {
   public CompositionLocalKey keySetView;

   public PersistentMapBuilder(PersistentMapBase base) {
      super(base);
   }

   @Override
   public final Object remove(Object key) {
      if (!(key instanceof androidx.compose.runtime.d)) {
         return null;
      }
      return (ValueHolder)super.remove((androidx.compose.runtime.d)key);
   }

   @Override
   public final boolean containsValue(Object value) {
      if (!(value instanceof ValueHolder)) {
         return false;
      }
      return super.containsValue((ValueHolder)value);
   }

   @Override
   public final Object get(Object key) {
      if (!(key instanceof androidx.compose.runtime.d)) {
         return null;
      }
      return (ValueHolder)super.get((androidx.compose.runtime.d)key);
   }

   @Override
   public final PersistentMapBase keys() {
      return this.buildKeys();
   }

   @Override
   public final boolean containsKey(Object key) {
      if (!(key instanceof androidx.compose.runtime.d)) {
         return false;
      }
      return super.containsKey((androidx.compose.runtime.d)key);
   }

   @Override
   public final CompositionLocalKey buildKeys() {
      SnapshotState current = node;
      CompositionLocalKey view = this.keySetView;
      // The cached view is reused only while it wraps the current node. Otherwise owner is reset
      // to a new DefaultPool and a fresh view is built from node and count.
      if (view == null || current != view.node) {
         owner = new DefaultPool();
         view = new CompositionLocalKey(node, count);
      }

      this.keySetView = view;
      return view;
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      if (!(key instanceof androidx.compose.runtime.d)) {
         return defaultValue;
      }
      return (ValueHolder)super.getOrDefault((androidx.compose.runtime.d)key, (ValueHolder)defaultValue);
   }
}
