/*
 * Collects key-value pairs through MapBuilderBase and builds an ImmutableBiMap from the stored
 * entries array and count. The put methods return this so calls can chain, and inverse is refused.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class BiMapBuilder extends MapBuilderBase {
  @Override
  public final ImmutableBiMap build() {
    int i = this.size;
    // An empty builder always yields the shared EMPTY instance.
    if (i == 0) {
      return ImmutableBiMap.EMPTY;
    }
    return new ImmutableBiMap((Object[]) this.entries, i);
  }

  /**
   * The arguments are swapped: the String becomes the key and the Integer the value.
   */
  public final void putReversed(Integer num, String str) {
    super.put(str, num);
  }

  @Override
  public final ImmutableMap inverse() {
    throw new UnsupportedOperationException("Not supported for bimaps");
  }

  @Override
  public final MapBuilderBase put(Object obj, Object obj2) {
    super.put(obj, obj2);
    return this;
  }

  @Override
  public final MapBuilderBase putAll(Map map) {
    // Works for any Map by copying its entry set.
    putAllEntries(map.entrySet());
    return this;
  }

  @Override
  public final MapBuilderBase putAllEntries(Set set) {
    super.putAllEntries(set);
    return this;
  }

  public BiMapBuilder(int i, byte b) {
    super(i, b);
  }
}
