/*
 * Wraps a measure scope so that the list measured for each item index is kept and reused, while
 * every density and layout query is passed straight through. The constructor captures the
 * component, the wrapped scope and the item provider read from the component, then creates an
 * empty cache. On a cache miss, measure(i) asks the provider for the item's key and content type.
 * It then has the component build the content, measures it with the wrapped scope and stores the
 * list under the index.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CachingMeasureScope implements m63 {
    public final LayoutComponent component;
    public final ItemProvider itemProvider;
    public final sa5 measureScope;
    public final ItemCache itemCache;

    public CachingMeasureScope(LayoutComponent layoutComponent, sa5 density) {
        this.component = layoutComponent;
        this.measureScope = density;
        // The provider is read once here and used for every later measure call on this instance.
        this.itemProvider = (ItemProvider) layoutComponent.provider.getValue();
        Tracer.begin();
        this.itemCache = new ItemCache();
    }

    /**
     * Each override in this class forwards its arguments unchanged to measureScope; only measure
     * adds behaviour of its own.
     */
    @Override
    public final Disposable A(int i, int i2, LayoutRulers layoutRulers, AlignmentSpec alignmentSpec, PlacementBlock placementBlock) {
        return this.measureScope.A(i, i2, layoutRulers, alignmentSpec, placementBlock);
    }

    @Override
    public final Disposable H(int i, int i2, Map map, ValueMapper valueMapper) {
        return this.measureScope.H(i, i2, map, valueMapper);
    }

    @Override
    public final long I(float f) {
        return this.measureScope.I(f);
    }

    @Override
    public final float N(int i) {
        return this.measureScope.N(i);
    }

    @Override
    public final float R(float f) {
        return this.measureScope.R(f);
    }

    @Override
    public final float Y() {
        return this.measureScope.Y();
    }

    @Override
    public final float a() {
        return this.measureScope.a();
    }

    // Measures the item at the given index once and reuses the cached result afterwards.
    public final List measure(int i) {
        ItemCache itemCache = this.itemCache;
        List list = (List) itemCache.get(i);
        // A null from the cache counts as not yet measured, so the item is measured and stored.
        if (list != null) {
            return list;
        }
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(i);
        Object contentType = itemProvider.getContentType(i);
        ItemContent content = this.component.getContent(i, key, contentType);
        // The key goes to the measuring call along with the content, so both come from the same
        // provider lookup.
        List measured = this.measureScope.w(content, key);
        itemCache.set(i, measured);
        return measured;
    }

    @Override
    public final boolean b0() {
        return this.measureScope.b0();
    }

    @Override
    public final Disposable g0(int i, int i2, Map map, ValueMapper valueMapper) {
        return this.measureScope.g0(i, i2, map, valueMapper);
    }

    @Override
    public final fr2 getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public final float h0(float f) {
        return this.measureScope.h0(f);
    }

    @Override
    public final int q0(float f) {
        return this.measureScope.q0(f);
    }

    @Override
    public final long r(float f) {
        return this.measureScope.r(f);
    }

    @Override
    public final long s(long j) {
        return this.measureScope.s(j);
    }

    @Override
    public final long w0(long j) {
        return this.measureScope.w0(j);
    }

    @Override
    public final float y(long j) {
        return this.measureScope.y(j);
    }

    @Override
    public final float y0(long j) {
        return this.measureScope.y0(j);
    }
}
