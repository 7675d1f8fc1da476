/*
 * Bundles two captured objects and a selector byte into one no-argument callback. a() casts first
 * as the receiver and second as the argument, then runs the branch that classId picks. Most
 * branches return the shared jy5.a value, predicate branches return a Boolean, and a few return a
 * computed object or null. The branches share nothing except the two captured fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.work.impl.WorkDatabase;

import com.torvino.VidTrim.VideoChooser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Each classId selects one of the callbacks merged into this class.
public final class FrameFactory implements w42 {
    /**
     * Picks the branch in a(): values 0 to 28 have their own case, and any other value takes the
     * default branch.
     */
    public final byte classId;
    /**
     * Receiver for the chosen branch. Its expected type depends on classId, and a mismatch fails
     * with ClassCastException only when a() runs.
     */
    public final Object first;
    /**
     * Argument for the chosen branch, cast per classId in the same way as first.
     */
    public final Object second;

    public FrameFactory(Object first, Object second, byte classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        int id = this.classId;
        Object argument = this.second;
        Object receiver = this.first;
        boolean result = true;
        switch (id) {
            case 0: {
                AdActivityBase context = (AdActivityBase) receiver;
                EditorState editorState = (EditorState) argument;
                // a6.a(context) always runs first. The editor state proceeds only if the activity
                // is not destroyed and bq9.v(context).a() is true; otherwise nothing else happens.
                a6.a(context);
                if (!context.isDestroyed() && bq9.v(context).a()) {
                    editorState.proceed();
                }
                return jy5.a;
            }
            case 1:
                return ua.j((ua) receiver, (KeyEvent) argument);
            case 2: {
                yo4 scrollScope = (yo4) receiver;
                cb delegate = (cb) argument;
                oo4 horizontalRange = scrollScope.E;
                oo4 verticalRange = scrollScope.F;
                Float f = scrollScope.C;
                Float f2 = scrollScope.D;
                // Each delta is the range's current value minus the value last stored on the
                // scope, and a missing range or stored value gives 0; e.g. current 120 and stored
                // 100 give 20.
                float deltaX = (horizontalRange == null || f == null) ? 0.0f : ((Number) horizontalRange.a.a()).floatValue() - f.floatValue();
                float deltaY = (verticalRange == null || f2 == null) ? 0.0f : ((Number) verticalRange.a.a()).floatValue() - f2.floatValue();
                // The bounds refresh, invalidation and range recording run only when either axis
                // moved; with both deltas at 0 the branch only stores the current values below.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = delegate.D(scrollScope.A);
                    a7 firstEntry = (a7) delegate.t().b(delegate.J);
                    if (firstEntry != null) {
                        // An IllegalStateException while computing bounds is swallowed, so the
                        // second entry is still updated.
                        try {
                            v3 info = delegate.L;
                            if (info != null) {
                                Rect bounds = delegate.l(firstEntry);
                                info.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    a7 secondEntry = (a7) delegate.t().b(delegate.K);
                    if (secondEntry != null) {
                        try {
                            v3 info = delegate.M;
                            if (info != null) {
                                Rect bounds = delegate.l(secondEntry);
                                info.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    // delegate.D is invalidated whenever a delta was seen, even if the lookup of
                    // virtualId below finds nothing.
                    delegate.D.invalidate();
                    a7 entry = (a7) delegate.t().b(virtualId);
                    at4 node;
                    xr2 layoutNode;
                    // The ranges are recorded under virtualId, and z is called, only when the
                    // entry, its node and that node's c field are all present.
                    if (entry != null && (node = entry.a) != null && (layoutNode = node.c) != null) {
                        if (horizontalRange != null) {
                            delegate.O.i(virtualId, horizontalRange);
                        }
                        if (verticalRange != null) {
                            delegate.P.i(virtualId, verticalRange);
                        }
                        delegate.z(layoutNode);
                    }
                }
                // The current values are stored on every call, moved or not, so the next call
                // measures its delta from here.
                if (horizontalRange != null) {
                    scrollScope.C = (Float) horizontalRange.a.a();
                }
                if (verticalRange != null) {
                    scrollScope.D = (Float) verticalRange.a.a();
                }
                return jy5.a;
            }
            case 3: {
                se4 holder = (se4) receiver;
                // Evaluates the argument callback right away and keeps its result, not the
                // callback, on the holder.
                holder.A = ((w42) argument).a();
                return jy5.a;
            }
            case 4: {
                eu5 transition = (iu5) receiver;
                vh3 targetState = transition.c;
                m52 predicate = (m52) argument;
                Object current = transition.c();
                ln1 postExit = ln1.PostExit;
                // result stays true only when both the current value and the target state's value
                // are PostExit. Only then does the predicate decide, given both values; in every
                // other case the branch returns false.
                if (current != postExit || ((y35) targetState).getValue() != postExit) {
                    result = false;
                }
                if (result) {
                    return (Boolean) predicate.j(transition.c(), ((y35) targetState).getValue());
                }
                return false;
            }
            case 5: {
                rk0 holder = (rk0) receiver;
                holder.c = (w42) argument;
                return jy5.a;
            }
            case 6: {
                xx node = (xx) receiver;
                zr2 drawScope = (zr2) argument;
                // Recomputes node.V through node.Q from drawScope.A.e(), the scope's layout
                // direction and the scope itself.
                node.V = node.Q.a(drawScope.A.e(), drawScope.getLayoutDirection(), drawScope);
                return jy5.a;
            }
            case 7: {
                hy owner = (hy) receiver;
                gy mediaStateListener = (gy) argument;
                xn0 registry = owner.a;
                // The removal runs under the lock on registry.c. registry.d() runs only when this
                // call removed the listener and left the set empty, so removing an absent
                // listener, or one of several, does not trigger it.
                synchronized (registry.c) {
                    if (registry.d.remove(mediaStateListener) && registry.d.isEmpty()) {
                        registry.d();
                    }
                }
                return jy5.a;
            }
            case 8: {
                li5 value = (li5) receiver;
                vh3 state = (vh3) argument;
                // The state is written only when b differs under nj5.b or c differs under qk2.n,
                // so an equal value causes no write.
                if (!nj5.b(value.b, ((li5) state.getValue()).b) || !qk2.n(value.c, ((li5) state.getValue()).c)) {
                    state.setValue(value);
                }
                return jy5.a;
            }
            case 9: {
                gj5 chain = (gj5) receiver;
                gi current = (gi) argument;
                // A null chain returns the argument unchanged. Otherwise each transform, in order,
                // may update a wf5 that starts from chain.b, and the final value is saved back to
                // chain.b and returned; with no transforms chain.b itself is returned.
                if (chain != null) {
                    SnapshotStateList transforms = chain.c;
                    boolean empty = transforms.isEmpty();
                    current = chain.b;
                    if (!empty) {
                        wf5 value = new wf5(current);
                        b2 items = gg6.x(transforms).c;
                        int count = items.c();
                        for (int index = 0; index < count; index++) {
                            ((y42) items.get(index)).c(value);
                        }
                        current = value.b;
                    }
                    chain.b = current;
                }
                return current;
            }
            case 10: {
                nr0 channelScope = (nr0) receiver;
                yr5 cropView = (yr5) argument;
                // Starts GateTask through is7.F on the given scope and returns TRUE at once,
                // without waiting on it.
                is7.F(channelScope, null, null, new GateTask(cropView, null, (byte) 0), 3);
                return Boolean.TRUE;
            }
            case 11: {
                wy4 sheetController = (wy4) receiver;
                nr0 sheetScope = (nr0) argument;
                // The lambda starts only when sheetController.c accepts PartiallyExpanded, but
                // TRUE is returned either way.
                if (((Boolean) sheetController.c.c(xy4.PartiallyExpanded)).booleanValue()) {
                    is7.F(sheetScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 5), 3);
                }
                return Boolean.TRUE;
            }
            case 12: {
                w42 boundsProvider = (w42) receiver;
                bl3 coordinates = (bl3) argument;
                // A non-null result from the provider wins. Otherwise the value comes from ox8.d
                // at offset 0 over the coordinates' C field, or null when e1().N is false.
                if (boundsProvider != null) {
                    md4 bounds = (md4) boundsProvider.a();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                if (!coordinates.e1().N) {
                    coordinates = null;
                }
                Object rect = null;
                if (coordinates != null) {
                    rect = ox8.d(0L, z50.c0(coordinates.C));
                }
                return rect;
            }
            case 13: {
                w60 owner = (w60) receiver;
                x60 listener = (x60) argument;
                owner.Q.c(listener);
                return jy5.a;
            }
            case 14: {
                ke6 workManager = (ke6) receiver;
                UUID workId = (UUID) argument;
                WorkDatabase workDatabase = workManager.c;
                hb callable = new hb(workManager, workId, (byte) 9);
                // The hb callable goes to workDatabase.p first, and fo4.b runs only after that
                // call returns.
                workDatabase.p(new rr2(callable, (byte) 25));
                fo4.b(workManager.b, workDatabase, workManager.e);
                return jy5.a;
            }
            case 15: {
                y42 mediaChooserViewModel = (y42) receiver;
                ChooserVideo video = (ChooserVideo) argument;
                mediaChooserViewModel.c(video.path);
                return jy5.a;
            }
            case 16: {
                jy5 unit = jy5.a;
                StateHolder3 adVideoViewModel = (StateHolder3) receiver;
                VideoActionHandler action = (VideoActionHandler) argument;
                SyncSnapshot snapshot = (SyncSnapshot) adVideoViewModel.uiState.flow.getValue();
                List selectedMediaState = snapshot.selectedPaths;
                // A null selection is treated as the empty list tm1.A, so the lookups below need
                // no null checks.
                if (selectedMediaState == null) {
                    selectedMediaState = tm1.A;
                }
                ArrayList filteredMediaList = snapshot.filteredMedia();
                VideoChooser adMediaChooserActivity = action.chooser;
                int defaultZero = VideoChooser.DEFAULT_ZERO;
                // If the path tf0.N0 picks from the selection equals the path of the item it picks
                // from the filtered list, and that item is a VIDEO, the current media is cleared
                // and that path is opened, ending the branch.
                String str = (String) tf0.N0(selectedMediaState);
                if (str != null) {
                    ChooserVideo video2 = (ChooserVideo) tf0.N0(filteredMediaList);
                    MediaType type;
                    if (video2 != null) {
                        if (!qk2.n(video2.path, str)) {
                            video2 = null;
                        }
                        type = video2 != null ? video2.type : null;
                    } else {
                        type = null;
                    }
                    if (type == MediaType.VIDEO) {
                        StateHolder3.setCurrentMedia(adMediaChooserActivity.getChooserViewModel(), null);
                        StateHolder3 viewModel = adMediaChooserActivity.getChooserViewModel();
                        lm2 completion = g83.d();
                        completion.Y(unit);
                        viewModel.openMedia(str, completion);
                        return unit;
                    }
                }
                // Otherwise the path tf0.C0 yields starts a task on the chooser's lj6.q scope,
                // carrying the application context, that path and the whole selection; when C0
                // yields null nothing runs.
                String str2 = (String) tf0.C0(selectedMediaState);
                if (str2 != null) {
                    TaskDispatcher callback2 = new TaskDispatcher(adMediaChooserActivity, str2, selectedMediaState, (byte) 23);
                    Context applicationContext = adMediaChooserActivity.getApplicationContext();
                    is7.F(lj6.q(adMediaChooserActivity), null, null, new SuspendTask2(adMediaChooserActivity, applicationContext, callback2, null, (byte) 4), 3);
                }
                return unit;
            }
            case 17: {
                VideoActionHandler action2 = (VideoActionHandler) receiver;
                vh3 isSortSettingShownState = (vh3) argument;
                // The shown flag is cleared before SortSettingsScreen is given the chooser's m()
                // and the tag.
                MediaChooserUtils.setShown(isSortSettingShownState, false);
                new SortSettingsScreen().P(action2.chooser.m(), "sortSettingDialog");
                return jy5.a;
            }
            case 18: {
                tt2 reorderableState = (tt2) receiver;
                hg animatable = (hg) argument;
                ht2 currentHit = reorderableState.i();
                // True only when the animatable's value is positive and currentHit.s is greater
                // than twice the size of currentHit.p; e.g. with 3 items in p, s must be at least
                // 7.
                if (((Number) animatable.d()).floatValue() > 0.0f && currentHit.s > (currentHit.p.size() << 1)) {
                    return true;
                }
                return false;
            }
            case 19: {
                w42 firstAction = (w42) receiver;
                w42 secondAction = (w42) argument;
                // The first action always runs before the second.
                firstAction.a();
                secondAction.a();
                return jy5.a;
            }
            case 20: {
                y42 viewer = (y42) receiver;
                Label label = (Label) argument;
                viewer.c(label);
                return jy5.a;
            }
            case 21: {
                tt2 reorderableState2 = (tt2) receiver;
                q75 state = (vh3) argument;
                // False only when g.a() is false and the state holds null; a true g.a() or any
                // non-null value gives true.
                if (!reorderableState2.g.a() && ((Float) state.getValue()) == null) {
                    result = false;
                }
                return Boolean.valueOf(result);
            }
            case 22: {
                y42 viewer2 = (y42) receiver;
                OptionEntry data = (OptionEntry) argument;
                viewer2.c(data.value);
                return jy5.a;
            }
            case 23: {
                y42 viewer3 = (y42) receiver;
                ChoiceEntry data2 = (ChoiceEntry) argument;
                viewer3.c(data2.value);
                return jy5.a;
            }
            case 24: {
                bm0 holder = (bm0) receiver;
                Object source = argument;
                r62 composer = holder.A;
                // Searches the table for source. Each group's node is checked before its slots,
                // and a match is either the object itself or a pf4 whose b() returns it. The first
                // hit records (group, slot), with a null slot for a node match.
                w15 table = composer.c;
                v15 reader = table.h();
                hm3 location = null;
                try {
                    search:
                    for (int group = 0; group < table.B; group++) {
                        if (reader.l(group)) {
                            Object node = reader.n(group);
                            pf4 wrapper = node instanceof pf4 ? (pf4) node : null;
                            if (node == source || (wrapper != null ? wrapper.b() : null) == source) {
                                location = new hm3(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.b;
                        int start = y15.d(groups, group);
                        int next = group + 1;
                        // The slot count is the next group's start (entry 4 of its 5-int record),
                        // or reader.e for the last group, minus this group's start from y15.d;
                        // e.g. start 10 and next start 14 give 4 slots.
                        int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.h(group, slot);
                            pf4 wrapper = value instanceof pf4 ? (pf4) value : null;
                            if (value == source || (wrapper != null ? wrapper.b() : null) == source) {
                                location = new hm3(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // reader.c() sits in finally, so it runs even if the search throws, and the
                    // collection step below opens its own reader.
                    reader.c();
                }
                List list;
                if (location != null) {
                    int group = location.a;
                    Integer slot = location.b;
                    v15 reader2 = table.h();
                    ArrayList matches;
                    try {
                        matches = o08.N(reader2, group, slot);
                    } finally {
                        reader2.c();
                    }
                    // The matches are combined with composer.I() by tf0.K0; when nothing was found
                    // the result list is tm1.A.
                    list = tf0.K0(matches, composer.I());
                } else {
                    list = tm1.A;
                }
                return new el0(list, composer.D);
            }
            case 25: {
                y42 viewer4 = (y42) receiver;
                FitMode data3 = (FitMode) argument;
                viewer4.c(data3);
                return jy5.a;
            }
            case 26: {
                bg5 positionProvider = (bg5) receiver;
                w42 position = (w42) argument;
                // positionProvider.i works on the position's current value, and vx.i0 turns that
                // result into the long stored in ij2.
                long offset = vx.i0(positionProvider.i((er2) position.a()));
                return new ij2(offset);
            }
            case 27: {
                lg5 lifecycle = (lg5) receiver;
                rg5 eventListener = (rg5) argument;
                lifecycle.d.c(eventListener);
                return jy5.a;
            }
            case 28: {
                y42 viewer5 = (y42) receiver;
                ViewerAction activity = (ViewerAction) argument;
                viewer5.c(activity);
                return jy5.a;
            }
            default: {
                // Any classId without its own case ends up here, so an unexpected id fails with a
                // cast to VideoTrimmerActions.
                VideoTrimmerActions actions = (VideoTrimmerActions) receiver;
                CacheOptions callbacks = (CacheOptions) argument;
                actions.drive(callbacks.value);
                return jy5.a;
            }
        }
    }
}
