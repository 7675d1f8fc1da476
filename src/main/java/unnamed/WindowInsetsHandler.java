/*
 * Tracks window insets for a compose view and publishes them as snapshot state, along with
 * per-type animation states. Insets arrive through onApplyWindowInsets. While an animation is
 * being prepared they are stashed in lastInsets instead of applied. onProgress compares the stash
 * with the current insets for the animating type; when they differ, it sets that type's bit in
 * animatingTypes and records the policy and a start/end pair. onEnd clears that type's states and
 * bit, and run() can flush the stash. Every state write is followed by a change notification when
 * a global snapshot is active.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class WindowInsetsHandler extends InsetsAnimationCallback implements Runnable, InsetsListener, View.OnAttachStateChangeListener {
    public final AndroidComposeView owner;
    /**
     * Insets received while pending. onProgress and run consume them, and onProgress and onEnd set
     * them back to null.
     */
    public LayoutInfo3 lastInsets;
    /**
     * Set by onPrepare and cleared by onProgress, onEnd and run. While true, incoming insets are
     * deferred rather than applied.
     */
    public boolean pending;
    /**
     * Bit mask of inset types that are animating. While it is nonzero, onApplyWindowInsets
     * publishes nothing directly.
     */
    public int animatingTypes;
    public final MutableStateHolder currentInsets;
    /**
     * Both maps are filled lazily per type mask by getTypeState and getAnimationState.
     */
    public final IntObjectMap consumedStates;
    public final IntObjectMap animatingStates;

    /**
     * Type masks that updateInsets checks before any insets are known. Type 8 is read by
     * visibility; every other type ignores visibility.
     */
    public static final Integer[] insetTypes = {8, 64, 4, 1, 128, 16, 2, 32};

    public WindowInsetsHandler(AndroidComposeView androidComposeView) {
        super(1);
        this.owner = androidComposeView;
        this.currentInsets = androidx.compose.runtime.e.h(null);
        this.consumedStates = new IntObjectMap(8);
        this.animatingStates = new IntObjectMap(8);
    }

    @Override
    public final void onEnd(LayoutPolicy policy) {
        boolean z = false;
        this.pending = false;
        int mask = policy.kind.getMask();
        getTypeState(mask).setValue(null);
        getAnimationState(mask).setValue(null);
        // Clears only this type's bit, so other types keep animating.
        this.animatingTypes &= ~mask;
        this.lastInsets = null;
        // The active-snapshot check runs under the snapshot lock, and the notify happens after the
        // lock is released.
        synchronized (SnapshotKt.lock) {
            Watcher globalSnapshot = SnapshotKt.state.snapshot;
            if (globalSnapshot != null && globalSnapshot.isActive()) {
                z = true;
            }
        }
        if (z) {
            SnapshotKt.notifyChanges();
        }
    }

    @Override
    public final void onPrepare(LayoutPolicy policy) {
        this.pending = true;
    }

    @Override
    public final LayoutInfo3 onInsetsChanged(LayoutInfo3 windowInsets, List list) {
        int size = list.size();
        // A policy is written only for types whose bit is already set. With animatingTypes 8, a
        // policy of mask 8 is stored while one of mask 1 is ignored.
        for (int i = 0; i < size; i++) {
            LayoutPolicy policy = (LayoutPolicy) list.get(i);
            int mask = policy.kind.getMask();
            if ((this.animatingTypes & mask) != 0) {
                getTypeState(mask).setValue(policy);
            }
        }
        // The full insets are published every time and returned to the caller unchanged.
        updateInsets(windowInsets);
        return windowInsets;
    }

    @Override
    public final ProgressResult onProgress(LayoutPolicy policy, ProgressResult result) {
        LayoutInfo3 layoutInfo3 = this.lastInsets;
        boolean z = false;
        this.pending = false;
        this.lastInsets = null;
        // Zero-duration animations, or progress with nothing stashed, change nothing beyond
        // clearing pending and lastInsets.
        if (policy.kind.getDuration() != 0) {
            if (layoutInfo3 != null) {
                int mask = policy.kind.getMask();
                LayoutInfo3 currentInsets = getCurrentInsets();
                Rect2 insets = currentInsets != null ? currentInsets.insets.getInsets(mask) : null;
                Rect2 insets2 = layoutInfo3.insets.getInsets(mask);
                // An animation is recorded only when current insets exist for this type and differ
                // from the stashed target. AnchorPair takes the current value as its first element
                // and the stash as its second.
                if (!Objects2.areEqual(insets2, insets) && insets != null) {
                    this.animatingTypes |= mask;
                    getTypeState(mask).setValue(policy);
                    getAnimationState(mask).setValue(new AnchorPair(insets, insets2));
                    synchronized (SnapshotKt.lock) {
                        Watcher globalSnapshot = SnapshotKt.state.snapshot;
                        if (globalSnapshot != null && globalSnapshot.isActive()) {
                            z = true;
                        }
                    }
                    if (z) {
                        SnapshotKt.notifyChanges();
                    }
                }
            }
        }
        return result;
    }

    public final LayoutInfo3 getCurrentInsets() {
        return (LayoutInfo3) ((SnapshotMutableState) this.currentInsets).getValue();
    }

    /**
     * On the first request for a mask, creates and caches a state holding null, so later calls
     * return the same holder.
     */
    public final MutableStateHolder getTypeState(int i) {
        IntObjectMap intObjectMap = this.consumedStates;
        MutableStateHolder mutableStateHolder = (MutableStateHolder) intObjectMap.get(i);
        if (mutableStateHolder == null) {
            mutableStateHolder = androidx.compose.runtime.e.h(null);
            intObjectMap.put(i, mutableStateHolder);
        }
        return mutableStateHolder;
    }

    public final MutableStateHolder getAnimationState(int i) {
        IntObjectMap intObjectMap = this.animatingStates;
        MutableStateHolder mutableStateHolder = (MutableStateHolder) intObjectMap.get(i);
        if (mutableStateHolder == null) {
            mutableStateHolder = androidx.compose.runtime.e.h(null);
            intObjectMap.put(i, mutableStateHolder);
        }
        return mutableStateHolder;
    }

    public final void updateInsets(LayoutInfo3 windowInsets) {
        this.owner.get_uiMediaScope$androidx_compose_ui_ui();
        LayoutInfo3 currentInsets = getCurrentInsets();
        boolean z = false;
        changed: {
            // until insets are known, skip updates with no insets and no cutout
            if (currentInsets == null) {
                Rect2 rect2 = Rect2.ZERO;
                Integer[] intArr = insetTypes;
                for (Integer num : intArr) {
                    int type = num.intValue();
                    // Any type with nonzero insets breaks out of the labeled block, and the update
                    // is published.
                    if (!Objects2.areEqual(type == 8 ? windowInsets.insets.getInsets(type) : windowInsets.insets.getInsetsIgnoringVisibility(type), rect2)) {
                        break changed;
                    }
                }
                Measurement displayCutout = windowInsets.insets.getDisplayCutout();
                // The cutout prevents the early return unless its bounds are zero and it has no
                // bounding rects; below API 28 the rect list counts as empty.
                if (displayCutout == null || displayCutout.getBounds().equals(Rect2.ZERO)
                        && (Build.VERSION.SDK_INT >= 28 ? CutoutHelper.toRectList(displayCutout.boundingRects) : Collections.EMPTY_LIST).isEmpty()) {
                    return;
                }
            }
        }
        ((SnapshotMutableState) this.currentInsets).setValue(windowInsets);
        synchronized (SnapshotKt.lock) {
            Watcher globalSnapshot = SnapshotKt.state.snapshot;
            if (globalSnapshot != null && globalSnapshot.isActive()) {
                z = true;
            }
        }
        if (z) {
            SnapshotKt.notifyChanges();
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        View view2;
        // Listeners go on the parent when it is a View, and on the view itself otherwise. Detach
        // picks the same target so the same registration is cleared.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            view2 = (View) parent;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            view = view2;
        }
        WeakHashMap weakHashMap = ViewCompatHelper.registry;
        InsetsListenerRegistry.setListener(view, this);
        LayoutPolicy.attach(view, this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View view2;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            view2 = (View) parent;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            view = view2;
        }
        WeakHashMap weakHashMap = ViewCompatHelper.registry;
        InsetsListenerRegistry.setListener(view, null);
        LayoutPolicy.attach(view, null);
    }

    @Override
    public final void run() {
        // Does nothing unless pending is still set. It then resets all animation bits and
        // publishes any stashed insets.
        if (this.pending) {
            this.animatingTypes = 0;
            this.pending = false;
            LayoutInfo3 layoutInfo3 = this.lastInsets;
            if (layoutInfo3 != null) {
                updateInsets(layoutInfo3);
                this.lastInsets = null;
            }
        }
    }

    @Override
    public final LayoutInfo3 onApplyWindowInsets(View view, LayoutInfo3 windowInsets) {
        if (this.pending) {
            this.lastInsets = windowInsets;
            // A run() is posted to flush the stash only on API level 30.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (this.animatingTypes == 0) {
            // Outside pending, insets are published only when no type is animating; otherwise they
            // are just returned.
            updateInsets(windowInsets);
        }
        return windowInsets;
    }
}
