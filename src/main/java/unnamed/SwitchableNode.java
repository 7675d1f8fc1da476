/*
 * BaseNode that stands in for a swappable delegate, forwarding most queries to it and falling back
 * to o35.k when it is null. It keeps its own enter and exit effects, built by combining
 * caller-supplied mappers with the delegate's own through o35.i and o35.j. The attached flag
 * decides whether the combined enter effect is handed to the delegate or applied around the
 * delegate's result. dispose releases an owned delegate and can place the instance in the o35.c
 * store, and updateDelegate resets the delegate, both effects and both flags. Several mutating
 * operations are unsupported and throw.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchableNode extends BaseNode {
    /**
     * When false, effects are not passed into the delegate but wrapped around what it produces;
     * see createEffect and transitionTo.
     */
    public boolean attached;
    public boolean ownsDelegate;
    public BaseNode delegate = null;
    public ValueMapper enterEffect;
    public ValueMapper exitEffect;
    /**
     * Id of the creating thread; dispose puts the node in the o35.c store only when called on this
     * same thread.
     */
    public final long createdAt = ViewUtils.currentThreadId();

    public SwitchableNode(BaseNode baseNode, ValueMapper valueMapper, ValueMapper valueMapper2, boolean z, boolean z2) {
        super(0L, StableSummary.EMPTY, null, null);
        this.delegate = baseNode;
        this.attached = z;
        this.ownsDelegate = z2;
        ValueMapper enter = baseNode != null ? baseNode.getEnter() : null;
        // A missing delegate or delegate effect falls back to the o35.k effect before combining.
        this.enterEffect = o35.i(valueMapper, enter == null ? o35.k.enterEffect : enter, this.attached);
        ValueMapper exit = baseNode != null ? baseNode.getExit() : null;
        this.exitEffect = o35.j(valueMapper2, exit == null ? o35.k.exitEffect : exit);
    }

    @Override
    public final void applyParams(c85 stateObject) {
        currentDelegate().applyParams(stateObject);
    }

    @Override
    public final void attachEvent(ComposeLayout composeLayout) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final SnapshotState createEffect(ValueMapper valueMapper) {
        ValueMapper combined = o35.i(valueMapper, this.enterEffect, true);
        // Unattached: the delegate builds its effect with no mapper, and o35.e applies the
        // combined one to the result.
        if (!this.attached) {
            return o35.e(currentDelegate().createEffect(null), combined, true);
        }
        return currentDelegate().createEffect(combined);
    }

    public final BaseNode currentDelegate() {
        BaseNode baseNode = this.delegate;
        return baseNode == null ? o35.k : baseNode;
    }

    @Override
    public final void detachNode() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Only an owned delegate is disposed; a borrowed one is just dropped.
        if (this.ownsDelegate) {
            BaseNode baseNode = this.delegate;
            if (baseNode != null) {
                baseNode.dispose();
            }
        }
        this.delegate = null;
        this.enterEffect = null;
        this.exitEffect = null;
        if (this.createdAt == ViewUtils.currentThreadId()) {
            AppSetIdStore appSetIdStore = o35.c;
            long currentThreadId = ViewUtils.currentThreadId();
            // With a real thread id the node goes into that thread's table slot; otherwise it
            // fills the single pending slot, but only if that slot is empty.
            if (currentThreadId != ThreadConstants.NONE) {
                synchronized (appSetIdStore.lock) {
                    NodeTable nodeTable = (NodeTable) ((AtomicReference) appSetIdStore.cache).get();
                    int indexOf = nodeTable.indexOf(currentThreadId);
                    boolean z = true;
                    // Only store this node when the thread has no entry yet.
                    if ((indexOf >= 0 ? nodeTable.entries[indexOf] : null) == null) {
                        // If the thread already has a slot, it is written in place; otherwise z
                        // turns false and a new table holding the entry is published through the
                        // AtomicReference.
                        int indexOf2 = nodeTable.indexOf(currentThreadId);
                        if (indexOf2 >= 0) {
                            nodeTable.entries[indexOf2] = this;
                        } else {
                            z = false;
                        }
                        if (!z) {
                            ((AtomicReference) appSetIdStore.cache).set(nodeTable.withEntry(currentThreadId, this));
                        }
                    }
                }
            } else if (appSetIdStore.pending == null) {
                appSetIdStore.pending = this;
            }
        }
    }

    @Override
    public final void eviction() {
        currentDelegate().eviction();
    }

    @Override
    public final StableSummary getAvailability() {
        return currentDelegate().getAvailability();
    }

    @Override
    public final ValueMapper getActiveEffect() {
        return this.enterEffect;
    }

    @Override
    public final ValueMapper getEnter() {
        return this.enterEffect;
    }

    @Override
    public final ValueMapper getExit() {
        return this.exitEffect;
    }

    @Override
    public final int getFaceType() {
        return currentDelegate().getFaceType();
    }

    @Override
    public final SnapshotPolicy getLayoutId() {
        return currentDelegate().getLayoutId();
    }

    @Override
    public final long getSequence() {
        return currentDelegate().getSequence();
    }

    @Override
    public final ComposeLayout getState() {
        return currentDelegate().getState();
    }

    @Override
    public final boolean isTransitioning() {
        return currentDelegate().isTransitioning();
    }

    @Override
    public final void resetNode() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setFaceType(int i) {
        currentDelegate().setFaceType(i);
    }

    @Override
    public final void setSequence(long j) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setSummary(StableSummary stableSummary) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final BaseNode transitionTo(ValueMapper valueMapper, ValueMapper valueMapper2) {
        ValueMapper combineEffects = o35.i(valueMapper, this.enterEffect, true);
        ValueMapper combineExits = o35.j(valueMapper2, this.exitEffect);
        if (this.attached) {
            return currentDelegate().transitionTo(combineEffects, combineExits);
        }
        // Unattached: the delegate transitions with exit effects only, and the result is wrapped
        // in a new unattached node that owns it and carries the combined enter effect.
        return new SwitchableNode(currentDelegate().transitionTo(null, combineExits), combineEffects, combineExits, false, true);
    }

    public final void updateDelegate(BaseNode baseNode, ValueMapper valueMapper, boolean z, boolean z2) {
        this.delegate = baseNode;
        ValueMapper enter = baseNode != null ? baseNode.getEnter() : null;
        // Unlike the constructor, the exit effect here comes straight from the delegate or the
        // fallback, with no extra mapper combined in.
        this.enterEffect = o35.i(valueMapper, enter == null ? o35.k.enterEffect : enter, z);
        ValueMapper exit = baseNode != null ? baseNode.getExit() : null;
        this.exitEffect = exit == null ? o35.k.exitEffect : exit;
        this.attached = z;
        this.ownsDelegate = z2;
        // Clearing disposed lets a node that dispose has already emptied take a new delegate.
        this.disposed = false;
    }
}
