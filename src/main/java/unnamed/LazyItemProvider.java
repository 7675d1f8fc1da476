/*
 * Adapts an interval-based item provider to a lazy layout item source. Counts, content types and
 * equality come from that provider, while keys come from a precomputed lookup first. Item emits
 * each entry inside a Compose restart group, rendering it with the swipe state's item state.
 */
package unnamed;

public final class LazyItemProvider implements LazyLayoutItemSource {
    public final androidx.compose.foundation.lazy.layout.c intervalLookup;
    public final IntervalContent intervalContent;
    public final IntervalItemProvider itemProvider;
    public final SwipeState source;

    public LazyItemProvider(SwipeState activeHandle,
                            IntervalItemProvider stateModel,
                            IntervalContent intervalContent,
                            androidx.compose.foundation.lazy.layout.c lookup) {
        this.source = activeHandle;
        this.itemProvider = stateModel;
        this.intervalContent = intervalContent;
        this.intervalLookup = lookup;
    }

    @Override // unnamed.LazyLayoutItemSource
    public final int getItemCount() {
        return this.itemProvider.getIntervals().size;
    }

    @Override // unnamed.LazyLayoutItemSource
    public final Object getKey(int index) {
        androidx.compose.foundation.lazy.layout.c lookup = this.intervalLookup;
        // The lookup's key array starts at position lookup.c. For example, with c = 10 and index
        // 12, the key is read from keys[2].
        Object[] keys = lookup.b;
        int i = index - lookup.c;
        // An index outside the cached window, or a null slot inside it, falls back to asking the
        // provider for the key.
        Object key = (i >= 0 && i < keys.length) ? keys[i] : null;
        if (key == null) {
            key = this.itemProvider.getKey(index);
        }
        return key;
    }

    @Override // unnamed.LazyLayoutItemSource
    public final Object getContentType(int index) {
        return this.itemProvider.getContentType(index);
    }

    @Override // unnamed.LazyLayoutItemSource
    public final void Item(int index, Object key, Composer composer, int changed) {
        composer.startRestartGroup(-462424778);
        // Each parameter contributes one bit pair: 4, 32 or 256 when the composer reports it
        // changed, and 2, 16 or 128 otherwise. Caller bits in changed are OR-ed in on top.
        int i = (composer.changedInt(index) ? 4 : 2)
                | changed
                | (composer.changedValue(key) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        // Masking with 147 keeps bits 1, 2, 16 and 128. The result equals 146 only when bits 2, 16
        // and 128 are set and bit 1 is clear. Only in that case may the body be skipped, depending
        // on shouldExecute.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            CloseUtils.renderItem(key, index, this.source.itemState, ClampMath.composableLambda(-824725566, new ItemContentLambda(this, index, (byte) 6), composer), composer, ((i >> 3) & 14) | 3072 | ((i << 3) & 112) | 512);
        } else {
            composer.skipToGroupEnd();
        }

        // When a restart scope exists, it is given a block that re-invokes Item with the same
        // index, key and changed flags, so this item can recompose on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda((byte) 8, index, changed, this, key);
        }
    }

    @Override // unnamed.LazyLayoutItemSource
    public final int getItemIndex(Object key) {
        return this.intervalLookup.a(key);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItemProvider)) {
            return false;
        }
        LazyItemProvider itemContentFactory = (LazyItemProvider) other;
        // Two instances are equal whenever their item providers are equal, regardless of the
        // lookup, content or swipe state. hashCode matches this rule.
        return Objects2.areEqual(this.itemProvider, itemContentFactory.itemProvider);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.itemProvider.hashCode();
    }
}
