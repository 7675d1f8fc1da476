/*
 * Captures the settings of an OptionsBuilder in a separate instance: the copy constructor takes
 * the allow flags and copies the keyed maps and the flag array, so later edits to the builder do
 * not reach this object. The setter overrides call the base method and return this, keeping a
 * fluent chain on this instance. build wraps the captured state in a new OptionsBuilder. The
 * no-argument constructor starts from empty collections with every allow flag true.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyOptions extends OptionsBuilderBase {
  public final SparseArray mapsByKey;
  public final SparseBooleanArray flagsByKey;
  public final boolean allowSkip;
  public final boolean allowRetry;
  public final boolean allowCancel;
  public final boolean allowMerge;
  public boolean allowBlank;
  public final boolean allowRestore;
  public final boolean allowReuse;

  public ReadOnlyOptions(OptionsBuilder builder) {
    super(0);
    this.copyFrom(builder);
    this.allowSkip = builder.allowSkip;
    this.allowRetry = builder.allowRetry;
    this.allowCancel = builder.allowCancel;
    this.allowMerge = builder.allowMerge;
    this.allowBlank = builder.allowBlank;
    this.allowRestore = builder.allowRestore;
    this.allowReuse = builder.allowReuse;
    SparseArray source = builder.mapsByKey;

    // The sparse array and each inner HashMap are new, so adding or removing keys in the builder
    // later leaves this copy unchanged, though the map values themselves are shared.
    SparseArray dest = new SparseArray();
    for (int i = 0; i < source.size(); ++i) {
      dest.put(source.keyAt(i), new HashMap((Map) source.valueAt(i)));
    }

    this.mapsByKey = dest;
    // clone gives an independent copy of the keyed boolean flags.
    this.flagsByKey = builder.flagsByKey.clone();
  }

  @Override
  public final OptionsBase build() {
    return new OptionsBuilder(this);
  }

  @Override
  public final OptionsBuilderBase setOption(int key, boolean value) {
    super.setOption(key, value);
    return this;
  }

  @Override
  public final OptionsBuilderBase setLimit(int value) {
    super.setLimit(value);
    return this;
  }

  @Override
  public final OptionsBuilderBase setDefaults() {
    super.setDefaults();
    return this;
  }

  @Override
  public final OptionsBuilderBase setFilters(Set filters) {
    super.setFilters(filters);
    return this;
  }

  @Override
  public final OptionsBuilderBase setKeys(String[] keys) {
    super.setKeys(keys);
    return this;
  }

  @Override
  public final OptionsBuilderBase setListener(ResultListener listener) {
    super.setListener(listener);
    return this;
  }

  @Override
  public final OptionsBuilderBase resetPriority() {
    // Sets priority to -3 directly, without calling the base method.
    this.priority = -3;
    return this;
  }

  @Override
  public final OptionsBuilderBase disableFlag() {
    this.enabled = false;
    return this;
  }

  public ReadOnlyOptions() {
    this.mapsByKey = new SparseArray();
    this.flagsByKey = new SparseBooleanArray();
    this.allowSkip = true;
    this.allowRetry = true;
    this.allowCancel = true;
    this.allowMerge = true;
    this.allowBlank = true;
    this.allowRestore = true;
    this.allowReuse = true;
  }
}
