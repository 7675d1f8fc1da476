/*
 * Wraps a parent snapshot handle, or the global one when none is given. Id, invalid ids, read-only
 * state and modification records are forwarded to it, while the wrapper keeps its own merged read
 * observer and no write observer. Nested snapshots taken through it combine the caller's observer
 * with this one.
 */
package unnamed;

public final class NestedSnapshotHandle extends SnapshotHandle {
    public final SnapshotHandle delegate;
    public Transform transform;
    public final boolean attached;
    public final boolean cancelDelegate;
    public final long startNanos;

    public NestedSnapshotHandle(SnapshotHandle delegate, Transform transform, boolean attached, boolean cancelDelegate) {
        // Starts with id 0 and an empty invalid set; getId and getInvalidIds answer from the
        // delegate instead.
        super(0L, IdSet.EMPTY);
        // Reads the shared snapshot lock
        SnapshotLock lock = SnapshotKt.lock;
        this.delegate = delegate;
        this.attached = attached;
        this.cancelDelegate = cancelDelegate;
        Transform parentObserver;
        // The parent observer comes from the delegate, falling back to the global snapshot's
        // observer when there is no delegate or it has none.
        if (delegate == null || (parentObserver = delegate.getReadObserver()) == null) {
            parentObserver = SnapshotKt.global.readObserver;
        }

        this.transform = SnapshotKt.mergeObservers(transform, parentObserver, attached);
        // Records the value of Platform.currentThreadId() at construction.
        this.startNanos = Platform.currentThreadId();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // The delegate is disposed only when cancelDelegate was set; otherwise it outlives this
        // handle.
        if (this.cancelDelegate) {
            SnapshotHandle parent = this.delegate;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalidIds() {
        return this.getDelegate().getInvalidIds();
    }

    @Override
    public final Transform getReadObserver() {
        return this.transform;
    }

    @Override
    public final boolean isReadOnly() {
        return this.getDelegate().isReadOnly();
    }

    @Override
    public final long getId() {
        return this.getDelegate().getId();
    }

    @Override
    public final Transform getWriteObserver() {
        return null;
    }

    @Override
    public final void onNestedActivated() {
        UriMetadataUtil.throwUnsupported();
        throw null;
    }

    @Override
    public final void onNestedDeactivated() {
        UriMetadataUtil.throwUnsupported();
        throw null;
    }

    @Override
    public final void onObjectsInitialized() {
        this.getDelegate().onObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject state) {
        this.getDelegate().recordModified(state);
    }

    @Override
    public final SnapshotHandle takeNested(Transform observer) {
        Transform merged = SnapshotKt.mergeObservers(observer, this.transform, true);
        SnapshotHandle nested;
        // When not attached, a nested handle is taken from the delegate with no observer and
        // wrapped in a transparent handle carrying the merged observer; when attached, the merged
        // observer goes straight to the delegate.
        if (!this.attached) {
            nested = SnapshotKt.createTransparent(this.getDelegate().takeNested(null), merged, true);
        } else {
            nested = this.getDelegate().takeNested(merged);
        }

        return nested;
    }

    public final SnapshotHandle getDelegate() {
        SnapshotHandle parent = this.delegate;
        if (parent == null) {
            parent = SnapshotKt.global;
        }

        return parent;
    }
}
