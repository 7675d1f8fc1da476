/*
 * Immutable snapshot of a RenderState. The constructor copies its eleven values into final fields,
 * and toBuilder writes them back into a new RenderState that can be edited and passed to the
 * constructor again. Equality compares every field, with policy checked last through its own
 * equals, and hashCode hashes the same eleven fields through Objects.hash.
 */
package unnamed;

import java.util.Objects;

public final class Settings2 {
    public final int maxItems;
    public final int batchSize;
    public final int timeoutMs;
    public final boolean enabled;
    public final boolean verbose;
    public final int priority;
    public final AudioAttributesHolder policy;
    public final int threshold;
    public final int limit;
    public final boolean cacheable;
    public final boolean persistent;

    public Settings2(RenderState state) {
        // Field names differ from the RenderState names they copy: maxItems comes from left,
        // batchSize from top, timeoutMs from right, enabled from visible and verbose from enabled.
        // toBuilder must use the same pairing, or a round trip would shuffle the values.
        this.maxItems = state.left;
        this.batchSize = state.top;
        this.timeoutMs = state.right;
        this.enabled = state.visible;
        this.verbose = state.enabled;
        this.priority = state.zOrder;
        this.policy = state.style;
        this.threshold = state.paddingStart;
        this.limit = state.paddingEnd;
        this.cacheable = state.animated;
        this.persistent = state.focused;
    }

    /**
     * Mirrors the constructor's pairing field by field, so new Settings2(s.toBuilder()) equals s.
     */
    public final RenderState toBuilder() {
        RenderState state = new RenderState();
        state.left = this.maxItems;
        state.top = this.batchSize;
        state.right = this.timeoutMs;
        state.visible = this.enabled;
        state.enabled = this.verbose;
        state.zOrder = this.priority;
        state.style = this.policy;
        state.paddingStart = this.threshold;
        state.paddingEnd = this.limit;
        state.animated = this.cacheable;
        state.focused = this.persistent;
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Settings2.class != obj.getClass()) {
            return false;
        }
        Settings2 settings2 = (Settings2) obj;
        if (this.maxItems != settings2.maxItems) {
            return false;
        }
        if (this.batchSize != settings2.batchSize) {
            return false;
        }
        if (this.timeoutMs != settings2.timeoutMs) {
            return false;
        }
        if (this.enabled != settings2.enabled) {
            return false;
        }
        if (this.verbose != settings2.verbose) {
            return false;
        }
        if (this.priority != settings2.priority) {
            return false;
        }
        if (this.threshold != settings2.threshold) {
            return false;
        }
        if (this.limit != settings2.limit) {
            return false;
        }
        if (this.cacheable != settings2.cacheable) {
            return false;
        }
        if (this.persistent != settings2.persistent) {
            return false;
        }
        return this.policy.equals(settings2.policy);
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals, so equal settings hash alike; the argument order
        // changes only the hash value, not its consistency.
        return Objects.hash(new Object[]{this.maxItems, this.batchSize, this.timeoutMs, this.enabled, this.verbose, this.priority, this.policy, this.threshold, this.limit, this.persistent, this.cacheable});
    }
}
