/*
 * Tracks an animated change from a current state to a target state in Compose snapshot state,
 * together with child animations and nested child transitions. setTarget or animateTo record a
 * segment (initial, target). seek then moves each unfinished child animation to a play time and
 * recurses into children whose target differs from their current state, calling finish once
 * everything has arrived. finish copies the target into the shared holder's current value,
 * restores the start-time sentinel and finishes every child. A transition with a parent reads its
 * play time from that parent, and content connects the transition to a composition.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

public abstract class Transition {

    /**
     * Shared holder whose current field is the settled state. Its expanded flag is set true by
     * seek and false by finish and animateTo.
     */
    public final ComposeStateHolder transitionState;
    public final MutableStateHolder targetState;
    public final MutableStateHolder pendingState;
    public final MutableStateHolder segment;
    /**
     * Own clock, read only when there is no parent; finish on a root resets it to 0.
     */
    public final AbstractMutableLongState playTimeNanos;
    /**
     * Long.MIN_VALUE means no seek has started yet; the first seek afterwards stores its play time
     * here.
     */
    public final AbstractMutableLongState startTimeNanos;
    /**
     * Set by setTarget when the target changes before any seek has started, and cleared by every
     * seek.
     */
    public final MutableStateHolder pendingUpdate;
    /**
     * Elements are cast to du5. The list is walked by seek, animateTo, toString and
     * getDurationNanos, and nested transitions in the next list are walked the same way.
     */
    public final SnapshotStateList animations;
    public final SnapshotStateList transitions;
    /**
     * Set true by animateTo. While it is true, content neither applies its target nor launches its
     * effect.
     */
    public final MutableStateHolder targetChanged;
    public final iu5 parent;

    public Transition(ComposeStateHolder composeStateHolder, iu5 parent) {
        this.transitionState = composeStateHolder;
        this.parent = parent;
        // The target and both ends of the segment start at the holder's current value, so a new
        // transition begins at rest.
        this.targetState = androidx.compose.runtime.e.h(getCurrentState());
        this.pendingState = androidx.compose.runtime.e.h(null);
        this.segment = androidx.compose.runtime.e.h(new ObjectPair(getCurrentState(), getCurrentState()));
        this.playTimeNanos = androidx.compose.runtime.e.f(0L);
        this.startTimeNanos = androidx.compose.runtime.e.f(Long.MIN_VALUE);
        this.pendingUpdate = androidx.compose.runtime.e.h(Boolean.FALSE);
        this.animations = new SnapshotStateList();
        this.transitions = new SnapshotStateList();
        this.targetChanged = androidx.compose.runtime.e.h(Boolean.FALSE);
        a45.a(new yt5(this, (byte)0));
    }

    /**
     * Compose-style body. changedMask bits say which arguments the caller already knows about, and
     * dirty adds bits 4/2 for target changed/unchanged and 32/16 for this.
     */
    public final void content(Object target, r62 composer, int changedMask) {
        int dirty;
        composer.c0(-1493585151);
        // Work out which inputs changed since the last composition
        if ((changedMask & 6) == 0) {
            boolean changed;
            // When bit 8 is set, the h comparison is used for target instead of f.
            if ((changedMask & 8) == 0) {
                changed = composer.f(target);
            } else {
                changed = composer.h(target);
            }
            dirty = changedMask | (changed ? 4 : 2);
        } else {
            dirty = changedMask;
        }
        if ((changedMask & 48) == 0) {
            dirty |= composer.f(this) ? 32 : 16;
        }
        // (dirty & 19) == 18 means bits 16 and 2 are set and bit 1 is clear, i.e. both inputs are
        // reported unchanged. In that case composer.S may skip the group, and V is called instead.
        if (!composer.S(dirty & 1, (dirty & 19) != 18)) {
            composer.V();
        } else if (!isTargetChanged()) {
            composer.b0(466062241);
            setTarget(target);
            // (dirty & 112) == 32 holds only when this was marked changed, which forces the
            // remembered value to be rebuilt.
            boolean selfChanged = (dirty & 112) == 32;
            Object remembered = composer.P();
            // Defaults4.DEFAULT_OPTIONS marks an empty remembered slot, so the value is created
            // once and stored with k0.
            if (selfChanged || remembered == Defaults4.DEFAULT_OPTIONS) {
                remembered = a45.a(new yt5(this, (byte)1));
                composer.k0(remembered);
            }
            // The remembered boolean decides whether the scope and the effect below are set up in
            // this composition.
            if ((Boolean)((q75)remembered).getValue()) {
                composer.b0(466470356);
                Object rememberedScope = composer.P();
                if (rememberedScope == Defaults4.DEFAULT_OPTIONS) {
                    rememberedScope = i42.n(composer);
                    composer.k0(rememberedScope);
                }
                nr0 scope = (nr0)rememberedScope;
                // The effect is rebuilt when the scope or this changes, so it never captures a
                // stale pair.
                selfChanged = composer.h(scope) | (((dirty & 112) == 32));
                Object effect = composer.P();
                if (selfChanged || effect == Defaults4.DEFAULT_OPTIONS) {
                    effect = new DispatchTask6(scope, this, (byte)4);
                    composer.k0(effect);
                }
                i42.b(scope, this, (ValueMapper) effect, composer);
                composer.p(false);
            } else {
                composer.b0(467712929);
                composer.p(false);
            }
            composer.p(false);
        } else {
            composer.b0(467722849);
            composer.p(false);
        }
        yc4 restartScope = composer.t();
        if (restartScope != null) {
            // Stores an ii built from this, target and the original changedMask, so the group can
            // be re-run with the same arguments.
            restartScope.d = new ii(this, target, changedMask, (byte)10);
        }
    }

    /**
     * Returns the maximum of each animation's J.h() value and each nested transition's duration,
     * or 0 when both lists are empty. For example, values 300 and 500 with a child returning 800
     * give 800.
     */
    public final long getDurationNanos() {
        Object item;
        SnapshotStateList animationList = this.animations;
        animationList.getClass();
        // Reads the items through the list's first snapshot record rather than the
        // SnapshotStateList accessors.
        b2 animationItems = MediaUtils.firstRecord(animationList).c;
        int size = animationItems.size();
        long duration = 0;
        int i = 0;
        while (i < size) {
            item = animationItems.get(i);
            i++;
            duration = Math.max(duration, ((du5)item).J.h());
        }
        SnapshotStateList transitionList = this.transitions;
        transitionList.getClass();
        b2 transitionItems = MediaUtils.firstRecord(transitionList).c;
        int transitionCount = transitionItems.size();
        int i3 = 0;
        while (i3 < transitionCount) {
            item = transitionItems.get(i3);
            i3++;
            duration = Math.max(duration, ((Transition)item).getDurationNanos());
        }
        return duration;
    }

    public final Object getCurrentState() {
        return ((y35)transitionState.current).getValue();
    }

    /**
     * Returns true as soon as any nested transition reports running, and false otherwise,
     * including when there are no children.
     */
    public final boolean isRunning() {
        SnapshotStateList animationList = this.animations;
        animationList.getClass();
        b2 animationItems = MediaUtils.firstRecord(animationList).c;
        int size = animationItems.size();
        for (int i = 0; i < size; i++) {
            du5 value = (du5)animationItems.get(i);
            value.getClass();
        }
        SnapshotStateList transitionList = this.transitions;
        transitionList.getClass();
        b2 transitionItems = MediaUtils.firstRecord(transitionList).c;
        int size2 = transitionItems.size();
        int i3 = 0;
        while (i3 < size2) {
            Transition child = (Transition)transitionItems.get(i3);
            i3++;
            if (child.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nested transitions share the root's clock by recursing up the parent chain; only a root
     * reads its own playTimeNanos.
     */
    public final long getPlayTimeNanos() {
        Transition parentTransition = this.parent;
        if (parentTransition != null) {
            return parentTransition.getPlayTimeNanos();
        }
        return playTimeNanos.getLongValue();
    }

    public final TransitionSegment getSegment() {
        return (TransitionSegment)((y35)segment).getValue();
    }

    public final boolean isTargetChanged() {
        return (Boolean)((y35)targetChanged).getValue();
    }

    /**
     * Advances the child animations and transitions to the given play time and ends the
     * transition once all of them have reached their targets.
     */
    public final void seek(boolean toEnd, long playTime) {
        ComposeStateHolder composeStateHolder = this.transitionState;
        MutableStateHolder composeStateHolderVar = composeStateHolder.expanded;
        AbstractMutableLongState mutableLongState = this.startTimeNanos;
        // On the first seek after construction, finish or animateTo, this play time becomes the
        // start and the holder is marked expanded.
        if (mutableLongState.getLongValue() == Long.MIN_VALUE) {
            mutableLongState.setLongValue(playTime);
            MutableStateHolder composeStateHolderVar2 = composeStateHolder.expanded;
            Boolean bool = Boolean.TRUE;
            ((y35)composeStateHolderVar2).setValue(bool);
        } else if (!(Boolean)((y35)composeStateHolderVar).getValue()) {
            Boolean bool = Boolean.TRUE;
            ((y35)composeStateHolderVar).setValue(bool);
        }
        // Any update that setTarget left pending is consumed by this seek.
        Boolean bool = Boolean.FALSE;
        ((y35)this.pendingUpdate).setValue(bool);
        SnapshotStateList animationList = this.animations;
        animationList.getClass();
        b2 animationItems = MediaUtils.firstRecord(animationList).c;
        int size = animationItems.c();
        boolean allFinished = true;
        for (int i = 0; i < size; i++) {
            du5 value = (du5)animationItems.get(i);
            MutableStateHolder finished = value.E;
            if (!(Boolean)((y35)finished).getValue()) {
                long currentPlayTimeNanos;
                // With toEnd, each animation is evaluated at the time from its c().c() instead of
                // at playTime.
                if (toEnd) {
                    currentPlayTimeNanos = value.c().c();
                } else {
                    currentPlayTimeNanos = playTime;
                }
                value.e(value.c().g(currentPlayTimeNanos));
                value.I = value.c().e(currentPlayTimeNanos);
                // An animation is marked finished once c().f reports true for that time. Later
                // seeks skip it but still count it as finished.
                if (value.c().f(currentPlayTimeNanos)) {
                    Boolean bool2 = Boolean.TRUE;
                    ((y35)finished).setValue(bool2);
                }
            }
            // allFinished stays true only if every animation is finished after this pass,
            // including those that finished in earlier seeks.
            if (!(Boolean)((y35)finished).getValue()) {
                allFinished = false;
            }
        }
        SnapshotStateList transitionList = this.transitions;
        transitionList.getClass();
        b2 transitionItems = MediaUtils.firstRecord(transitionList).c;
        int size2 = transitionItems.c();
        for (int i2 = 0; i2 < size2; i2++) {
            Transition child = (Transition)transitionItems.get(i2);
            // Children already at their target are not seeked. A child counts as done only if its
            // current state equals its target after this step, which its own finish brings about.
            if (!Objects2.n(((y35)child.targetState).getValue(), child.getCurrentState())) {
                child.seek(toEnd, playTime);
            }
            if (!Objects2.n(((y35)child.targetState).getValue(), child.getCurrentState())) {
                allFinished = false;
            }
        }
        // With no animations and no children, allFinished stays true, so the first seek finishes
        // immediately.
        if (allFinished) {
            finish();
        }
    }

    /**
     * Starts a segment from the previous target to the new one when Objects2.n says they differ;
     * an equal target changes nothing.
     */
    public final void setTarget(Object target) {
        MutableStateHolder composeStateHolderVar = this.targetState;
        Object previous = ((y35)composeStateHolderVar).getValue();
        if (!Objects2.n(previous, target)) {
            ObjectPair pair = new ObjectPair(previous, target);
            ((y35)this.segment).setValue(pair);
            ((y35)this.transitionState.current).setValue(previous);
            ((y35)composeStateHolderVar).setValue(target);
            // Before any seek has started, the change is flagged in pendingUpdate until the next
            // seek clears it.
            if (this.startTimeNanos.getLongValue() == Long.MIN_VALUE) {
                Boolean bool = Boolean.TRUE;
                ((y35)this.pendingUpdate).setValue(bool);
            }
            List list = ArrayUtils2.X0(this.animations);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((du5)list.get(i)).F.i(-2.0f);
            }
        }
    }

    @Override
    public final String toString() {
        // Each animation is followed by ", ", so a non-empty result ends with a separator, and an
        // empty list returns only the prefix.
        SnapshotStateList animationList = this.animations;
        int size = animationList.size();
        String str = "Transition animation values: ";
        for (int i = 0; i < size; i++) {
            du5 animation = (du5)animationList.get(i);
            str = new StringBuilder(str).append(animation).append(", ").toString();
        }
        return str;
    }

    /**
     * Settles the transition: the current state becomes the target, the start sentinel is restored
     * so the next seek begins fresh, and expanded is cleared.
     */
    public final void finish() {
        this.startTimeNanos.setLongValue(Long.MIN_VALUE);
        ((y35)this.transitionState.current).setValue(((y35)this.targetState).getValue());
        // Nested transitions leave playTimeNanos alone because they read time from the parent.
        if (this.parent == null) {
            this.playTimeNanos.setLongValue(0);
        }
        ((y35)this.transitionState.expanded).setValue(Boolean.FALSE);
        SnapshotStateList transitionList = this.transitions;
        transitionList.getClass();
        b2 transitionItems = MediaUtils.firstRecord(transitionList).c;
        int size = transitionItems.c();
        int i = 0;
        // Every child is finished, including children that never moved.
        while (i < size) {
            Transition child = (Transition)transitionItems.get(i);
            i++;
            child.finish();
        }
    }

    /**
     * Resets the start time and the expanded flag, then rewrites the current state, target,
     * targetChanged and segment unless targetChanged is already set with the same initial and
     * target.
     */
    public final void animateTo(Object initial, Object target) {
        this.startTimeNanos.setLongValue(Long.MIN_VALUE);
        MutableStateHolder composeStateHolderVar = this.transitionState.expanded;
        Boolean bool = Boolean.FALSE;
        ((y35)composeStateHolderVar).setValue(bool);
        // On a second identical call, targetChanged is true, the current state equals initial and
        // the target equals target, so the state is left alone.
        if (!this.isTargetChanged() || !Objects2.n(this.getCurrentState(), initial)
                || !Objects2.n(((y35)this.targetState).getValue(), target)) {
            if (!Objects2.n(this.getCurrentState(), initial)) {
                ((y35)this.transitionState.current).setValue(initial);
            }
            ((y35)this.targetState).setValue(target);
            ((y35)this.targetChanged).setValue(Boolean.TRUE);
            ObjectPair pair = new ObjectPair(initial, target);
            ((y35)this.segment).setValue(pair);
        }
        SnapshotStateList transitionList = this.transitions;
        transitionList.getClass();
        b2 transitionItems = MediaUtils.firstRecord(transitionList).c;
        int size = transitionItems.c();
        for (int i = 0; i < size; i++) {
            Transition child = (Transition)transitionItems.get(i);
            child.getClass();
            // Only children already driven by animateTo are re-run, using their own stored current
            // state and target.
            if (child.isTargetChanged()) {
                child.animateTo(child.getCurrentState(), ((y35)child.targetState).getValue());
            }
        }
        SnapshotStateList animationList = this.animations;
        animationList.getClass();
        b2 animationItems = MediaUtils.firstRecord(animationList).c;
        int size2 = animationItems.c();
        for (int i2 = 0; i2 < size2; i2++) {
            du5 animation = (du5)animationItems.get(i2);
            animation.d();
        }
    }
}
