/*
 * Implements one ValueMapper whose behaviour is chosen at construction by a selector byte, with
 * two captured objects and the argument of transform as its inputs. transform switches on that
 * byte and runs one small body. The bodies cover several areas: edit-state updates for fit mode,
 * stickers and transforms; dialog title binding; font resolution with a two-level cache; checks on
 * published video streams; grid span measurement; layout placement and clipped drawing; touch
 * dispatch; and registrations that return a DisposeHandle for undoing them. Callers must pair each
 * selector with captured objects of exactly the types that case casts to, or a ClassCastException
 * escapes. Any throwable from a body, checked ones included, propagates unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.torvino.VidTrim.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances are immutable because all three fields are final, so one instance can be invoked any
 * number of times. Each call's result depends only on the captured pair, the argument and the
 * state those objects hold.
 */
public final class CoroutineBlock implements ValueMapper {
    /**
     * Values 0 to 28 select a named case in transform; any other value falls through to the
     * default case, which registers a token with a pipeline.
     */
    public final byte stateId;
    /**
     * Its type depends on stateId, and each case casts it to the type it expects, for example
     * FitMode in case 0 or a File in case 21.
     */
    public final Object firstCaptured;
    /**
     * Typed per case like firstCaptured; for case 15 it is the HitResult whose orientation decides
     * which half of each packed size is summed.
     */
    public final Object secondCaptured;

    /**
     * The mode argument is never stored. This constructor always selects case 15, which sums child
     * sizes along the hit result's axis and hands the total to the view's delegate.
     */
    public CoroutineBlock(TaggedMapper view, int mode, HitResult result) {
        this.stateId = (byte) 15;
        this.firstCaptured = view;
        this.secondCaptured = result;
    }

    /**
     * Generic form used for every selector; the caller must make the two captured values match the
     * casts that the chosen case performs.
     */
    public CoroutineBlock(Object arg0, Object arg1, byte stateId) {
        this.stateId = stateId;
        this.firstCaptured = arg0;
        this.secondCaptured = arg1;
    }

    // Runs the lambda body selected by stateId on the two captured values.
    @SuppressWarnings("unchecked")
    @Override
    public final Object transform(Object a) {
        // Every case sits in one try so that checked exceptions, such as the FileNotFoundException
        // from opening the source file in case 4, leave through sneakyThrow without a throws
        // clause.
        try {
            byte b = this.stateId;
            // loopEnd, loopStart, observer and result are shared scratch variables. Cases 11 and
            // 14 use 2 as the step count when the stepper reports -1, and several counting loops
            // start from loopStart's initial 0.
            int loopEnd = 2;
            int loopStart = 0;
            Iterable iter = null;
            ValueMapper observer = null;
            Object result = null;
            switch (b) {
                // Applies the chosen fit mode to the edit state and returns either a new state
                // built with copyWith$default or the same state unchanged.
                case 0: {
                    FitMode mode = FitMode.FREE;
                    FitMode fit = (FitMode) this.firstCaptured;
                    EditorViewModel vm = (EditorViewModel) this.secondCaptured;
                    EditState state = (EditState) a;
                    Set keptFields = EditorViewModel.KEPT_KEYS;
                    state.getClass();
                    boolean locked = state.lockAspect;
                    // With custom clips present, only a non-FREE fit changes anything. Every clip
                    // is rebuilt through copy$default into a new list, and that list and the fit
                    // mode go into the copied state.
                    if (state.hasCustomClips()) {
                        if (fit != mode) {
                            // The aspect lock survives only if it was already on and the new fit
                            // defines a ratio. For example, locked true with a fit whose
                            // aspectRatio() is null gives false.
                            boolean aspectLock = locked && fit.aspectRatio() != null;
                            Iterable srcClips = state.clips;
                            // The capacity hint only sizes the list up front; the loop below still
                            // adds one entry per source clip.
                            ArrayList newClips = new ArrayList<>(CollectionUtils.capacityFor(srcClips, 10));
                            for (EditClip clip : (Iterable<EditClip>) srcClips) {
                                newClips.add(EditClip.copy$default(clip, 0, null, 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false,
                                        0.0F, null, null, null, null, 0.0F, null, null, 4177919));
                            }
                            return EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null,
                                    null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0,
                                    0L, null, null, null, null, null, null, null, false, false, false, null, newClips,
                                    null, 0.0F, false, false, false, false, null, false, null, null, 0L, false,
                                    null, null, null, 0, fit, null, false, false, 0.0F, aspectLock, 0, null, 0, null, 0,
                                    false, false, false, false, false, false, null, null, null, null, null, false,
                                    false, null, null, null, null, 0, false, -1, -1107296513, 8388606);
                        }
                    } else if (state.videoWidth != 0) {
                        // Switching to FREE while a crop rectangle already exists keeps that
                        // rectangle and records only the new fit.
                        if (fit == mode && state.cropRect != null) {
                            return EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null,
                                    null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0,
                                    0L, null, null, null, null, null, null, null, false, false, false, null, null,
                                    null, 0.0F, false, false, false, false, null, false, null, null, 0L, false,
                                    null, null, null, 0, fit, null, false, false, 0.0F, false, 0, null, 0, null, 0,
                                    false, false, false, false, false, false, null, null, null, null, null, false,
                                    false, null, null, null, null, 0, false, -1, -1107296257, 8388607);
                        }
                        vm.getClass();
                        // Any other fit on a video with a known width gets a crop rectangle
                        // freshly computed by computeCropRect for that fit, together with the lock
                        // flag recomputed as above.
                        return EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null,
                                null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0,
                                0L, null, null, null, null, null, null, null, false, false, false, null, null,
                                null, 0.0F, false, false, false, false, null, false, null, null, 0L, false,
                                null, null, null, 0, fit, EditorViewModel.computeCropRect(state, fit), false, false, 0.0F,
                                locked && fit.aspectRatio() != null, 0, null, 0, null, 0, false, false, false, false, false,
                                false, null, null, null, null, null, false, false, null, null, null, null, 0,
                                false, -1, -1174405121, 8388607);
                    }
                    // Reached when there are custom clips and the fit is FREE, or when there are
                    // no custom clips and videoWidth is zero; in both cases the state is returned
                    // as is.
                    return state;
                }
                // Pushes the edited title into both the observable value and the dialog's own
                // field, so the UI and the dialog read the same text.
                case 1: {
                    ExportMp3ConfirmationDialog dialog = (ExportMp3ConfirmationDialog) this.firstCaptured;
                    MutableValue titleState = (MutableValue) this.secondCaptured;
                    String title = (String) a;
                    // A null title throws here, before either holder is modified, so the two never
                    // disagree.
                    title.getClass();
                    titleState.setValue(title);
                    dialog.title = title;
                    return UnitResult.INSTANCE;
                }
                // Forwards the captured failure cause to the collector; the argument is ignored.
                case 2: {
                    ((StateCollector) this.firstCaptured).record((FailureCause) this.secondCaptured);
                    return UnitResult.INSTANCE;
                }
                // Resolves a typeface for a selection key. A list source picks the candidate
                // nearest the requested position and loads it through a cache, and any other
                // source asks the font provider directly. The result is a FontResult, a
                // PendingResult wrapping a launched load job, or null after reporting failure.
                case 3: {
                    Selector sel = (Selector) this.firstCaptured;
                    SelectionKey key = (SelectionKey) this.secondCaptured;
                    ValueMapper compute = (ValueMapper) a;
                    Dispatcher disp = sel.dispatcher;
                    AppContext appCtx = sel.appContext;
                    ObfuscatedDispatcher fallbackDisp = sel.fallback;
                    KeySource src = key.source;
                    // Only list-backed sources go through candidate matching. For every other
                    // source result stays null, and the provider branch further down handles it.
                    if (src instanceof ListKeySource) {
                        List candidates = ((ListKeySource) src).entries;
                        DataHolder target = key.point;
                        int mode = key.mode;
                        ArrayList exact = new ArrayList<>(candidates.size());
                        int candidateCount = candidates.size();
                        for (int index = 0; index < candidateCount; index++) {
                            Object next = candidates.get(index);
                            // A candidate counts as exact only when its position equals the target
                            // and the key's mode is 0. For any other mode this list stays empty
                            // and the nearest-position search below runs.
                            if (ObjectEquality.equal(((FontCandidate) next).position, target) && mode == 0) {
                                exact.add(next);
                            }
                        }
                        if (exact.isEmpty()) {
                            ArrayList modeMatches = new ArrayList<>(candidates.size());
                            int modeCount = candidates.size();
                            for (int index = 0; index < modeCount; index++) {
                                Object next = candidates.get(index);
                                ((FontCandidate) next).getClass();
                                if (mode == 0) {
                                    modeMatches.add(next);
                                }
                            }
                            // The narrowed list replaces the candidates only when it is non-empty,
                            // so the search never runs over zero candidates just because of the
                            // mode filter.
                            if (!modeMatches.isEmpty()) {
                                candidates = modeMatches;
                            }
                            // The target is compared against DataHolder.MIN and DataHolder.MAX to
                            // pick one of three search strategies: below MIN, above MAX, or in
                            // between.
                            int belowLow = target.compareTo(DataHolder.MIN);
                            int tv = target.position;
                            // Below MIN, the closest position under the target wins, and the
                            // closest one above is used only if nothing lies under it. Candidates
                            // 300 and 400 with target 350 give 300. With target 200 no candidate
                            // lies below, so 300, the nearest above, is chosen.
                            if (belowLow < 0) {
                                int searchCount = candidates.size();
                                DataHolder bestBelow = null;
                                DataHolder bestAbove = null;
                                for (int index = 0; index < searchCount; index++) {
                                    DataHolder pos = ((FontCandidate) candidates.get(index)).position;
                                    int pv = pos.position;
                                    if (ObjectEquality.compare(pv, tv) < 0) {
                                        if (bestBelow == null || ObjectEquality.compare(pv, bestBelow.position) > 0) {
                                            bestBelow = pos;
                                        }
                                    } else {
                                        // An exact position hit sets both bests to it and stops
                                        // scanning, since nothing can be closer.
                                        if (ObjectEquality.compare(pv, tv) <= 0) {
                                            bestBelow = pos;
                                            bestAbove = bestBelow;
                                            break;
                                        }
                                        if (bestAbove == null || ObjectEquality.compare(pv, bestAbove.position) < 0) {
                                            bestAbove = pos;
                                        }
                                    }
                                }
                                if (bestBelow == null) {
                                    bestBelow = bestAbove;
                                }
                                // All candidates sharing the chosen position are kept, so several
                                // entries at the same position survive together and the first one
                                // is used later.
                                exact = new ArrayList<>(candidates.size());
                                int filterCount = candidates.size();
                                for (int index = 0; index < filterCount; index++) {
                                    Object next = candidates.get(index);
                                    if (ObjectEquality.equal(((FontCandidate) next).position, bestBelow)) {
                                        exact.add(next);
                                    }
                                }
                            } else {
                                DataHolder high = DataHolder.MAX;
                                // Above MAX the preference flips: the closest position above the
                                // target wins when one exists, otherwise the closest below.
                                // Candidates 600 and 700 with target 800 leave nothing above, so
                                // 700 is chosen.
                                if (target.compareTo(high) > 0) {
                                    int searchCount = candidates.size();
                                    DataHolder bestBelow = null;
                                    DataHolder bestAbove = null;
                                    for (int index = 0; index < searchCount; index++) {
                                        DataHolder pos = ((FontCandidate) candidates.get(index)).position;
                                        int pv = pos.position;
                                        if (ObjectEquality.compare(pv, tv) < 0) {
                                            if (bestBelow == null || ObjectEquality.compare(pv, bestBelow.position) > 0) {
                                                bestBelow = pos;
                                            }
                                        } else {
                                            if (ObjectEquality.compare(pv, tv) <= 0) {
                                                bestBelow = pos;
                                                bestAbove = bestBelow;
                                                break;
                                            }
                                            if (bestAbove == null || ObjectEquality.compare(pv, bestAbove.position) < 0) {
                                                bestAbove = pos;
                                            }
                                        }
                                    }
                                    if (bestAbove != null) {
                                        bestBelow = bestAbove;
                                    }
                                    exact = new ArrayList<>(candidates.size());
                                    int filterCount = candidates.size();
                                    for (int index = 0; index < filterCount; index++) {
                                        Object next = candidates.get(index);
                                        if (ObjectEquality.equal(((FontCandidate) next).position, bestBelow)) {
                                            exact.add(next);
                                        }
                                    }
                                } else {
                                    // Between the limits, only candidates at or under MAX are
                                    // searched, and the closest position above the target is
                                    // preferred. For example, candidates 400 and 500 with target
                                    // 450 pick 500; if none is above, the closest below is used.
                                    int searchCount = candidates.size();
                                    DataHolder bestBelow = null;
                                    DataHolder bestAbove = null;
                                    for (int index = 0; index < searchCount; index++) {
                                        DataHolder pos = ((FontCandidate) candidates.get(index)).position;
                                        if (ObjectEquality.compare(pos.position, high.position) <= 0) {
                                            int pv = pos.position;
                                            if (ObjectEquality.compare(pv, tv) < 0) {
                                                if (bestBelow == null || ObjectEquality.compare(pv, bestBelow.position) > 0) {
                                                    bestBelow = pos;
                                                }
                                            } else {
                                                if (ObjectEquality.compare(pv, tv) <= 0) {
                                                    bestBelow = pos;
                                                    bestAbove = bestBelow;
                                                    break;
                                                }
                                                if (bestAbove == null || ObjectEquality.compare(pv, bestAbove.position) < 0) {
                                                    bestAbove = pos;
                                                }
                                            }
                                        }
                                    }
                                    if (bestAbove != null) {
                                        bestBelow = bestAbove;
                                    }
                                    exact = new ArrayList<>(candidates.size());
                                    int filterCount = candidates.size();
                                    for (int index = 0; index < filterCount; index++) {
                                        Object next = candidates.get(index);
                                        if (ObjectEquality.equal(((FontCandidate) next).position, bestBelow)) {
                                            exact.add(next);
                                        }
                                    }
                                    // If no candidate at or under MAX matched, the same search
                                    // runs again over candidates at or above MAX, with the same
                                    // preference for the nearest position above the target.
                                    if (exact.isEmpty()) {
                                        DataHolder lowerLimit = DataHolder.MAX;
                                        int nearestCount = candidates.size();
                                        DataHolder bestBelow2 = null;
                                        DataHolder bestAbove2 = null;
                                        for (int index = 0; index < nearestCount; index++) {
                                            DataHolder pos = ((FontCandidate) candidates.get(index)).position;
                                            if (lowerLimit == null || ObjectEquality.compare(pos.position, lowerLimit.position) >= 0) {
                                                int pv = pos.position;
                                                if (ObjectEquality.compare(pv, tv) < 0) {
                                                    if (bestBelow2 == null || ObjectEquality.compare(pv, bestBelow2.position) > 0) {
                                                        bestBelow2 = pos;
                                                    }
                                                } else {
                                                    if (ObjectEquality.compare(pv, tv) <= 0) {
                                                        bestBelow2 = pos;
                                                        bestAbove2 = bestBelow2;
                                                        break;
                                                    }
                                                    if (bestAbove2 == null || ObjectEquality.compare(pv, bestAbove2.position) < 0) {
                                                        bestAbove2 = pos;
                                                    }
                                                }
                                            }
                                        }
                                        if (bestAbove2 != null) {
                                            bestBelow2 = bestAbove2;
                                        }
                                        exact = new ArrayList<>(candidates.size());
                                        int nearestFilterCount = candidates.size();
                                        for (int index = 0; index < nearestFilterCount; index++) {
                                            Object next = candidates.get(index);
                                            if (ObjectEquality.equal(((FontCandidate) next).position, bestBelow2)) {
                                                exact.add(next);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        CodecFactory bc = disp.typefaceCache;
                        ValuePair pair;
                        // With a chosen candidate, the cache is consulted first. Only on a miss is
                        // the label rendered with the bundled bold font, and that new outcome is
                        // cached afterwards.
                        if (exact.size() > 0) {
                            FontCandidate chosen = (FontCandidate) exact.get(0);
                            chosen.getClass();
                            LockObject lock = (LockObject) bc.pool;
                            Object loadedTypeface;
                            lookup: {
                                // The bounded cache is checked first and then the permanent one.
                                // Any entry found, even one holding null, counts as a hit and
                                // skips loading entirely.
                                synchronized (lock) {
                                    CacheKey ck = new CacheKey(chosen);
                                    CacheEntry cached = (CacheEntry) ((BoundedCache) bc.cache).get(ck);
                                    if (cached == null) {
                                        cached = (CacheEntry) ((PermanentCache) bc.keySet).get(ck);
                                    }
                                    if (cached != null) {
                                        loadedTypeface = cached.value;
                                        break lookup;
                                    }
                                }
                                // Rendering happens outside the synchronized block, so the pool
                                // lock is held only for the lookup and the store.
                                try {
                                    Context ctx = appCtx.context;
                                    if (chosen instanceof FontCandidate) {
                                        Typeface tf = FontLoader.load(ctx, R.font.nunito_bold);
                                        tf.getClass();
                                        loadedTypeface = DelayUtils.renderText(tf, chosen.label, ctx);
                                    } else {
                                        loadedTypeface = null;
                                    }
                                } catch (Exception e) {
                                    loadedTypeface = fallbackDisp.transform(key);
                                }
                                bc.getClass();
                                CacheKey ck = new CacheKey(chosen);
                                synchronized ((LockObject) bc.pool) {
                                    // Null outcomes go to the permanent cache and non-null
                                    // typefaces to the bounded cache. A later lookup therefore
                                    // finds either kind and does not retry.
                                    if (loadedTypeface == null) {
                                        ((PermanentCache) bc.keySet).put(ck, new CacheEntry(null));
                                    } else {
                                        ((BoundedCache) bc.cache).put(ck, new CacheEntry(loadedTypeface));
                                    }
                                }
                            }
                            // A null cached or loaded value falls back to the fallback dispatcher
                            // before styling, so createTypefaceForStyle always receives the
                            // fallback's value or the loaded one.
                            Object baseTypeface = loadedTypeface == null ? fallbackDisp.transform(key) : loadedTypeface;
                            Object styledTypeface = ActionUtils.createTypefaceForStyle(key.style, baseTypeface, chosen, key.point, key.mode);
                            pair = new ValuePair(null, styledTypeface);
                        } else {
                            Object styledTypeface2 = fallbackDisp.transform(key);
                            pair = new ValuePair(null, styledTypeface2);
                        }
                        List loadCandidates = (List) pair.first;
                        Object localFallback = pair.second;
                        // A null candidate list produces an immediate FontResult. A list instead
                        // starts a FontLoadJob on the dispatcher's scope with undispatched start,
                        // and the caller gets a PendingResult wrapping that job.
                        if (loadCandidates == null) {
                            result = new FontResult(localFallback, true);
                        } else {
                            FontLoadJob job = new FontLoadJob(loadCandidates, localFallback, key, disp.typefaceCache, compute, appCtx);
                            ClampMath.launch$default(disp.scope, null, StartMode.UNDISPATCHED, new ExceptionHandlerBlock(job, null, (byte) 11), 1);
                            result = new PendingResult(job);
                        }
                    }
                    // For non-list sources, a null source or a ResourceKey is looked up in the
                    // provider's catalog and a FontFile is loaded from the file. Any other source
                    // type yields no font.
                    if (result == null) {
                        ClampUtils fp = (ClampUtils) sel.fontHolder.provider;
                        KeySource src2 = key.source;
                        int modeVal = key.mode;
                        DataHolder value = key.point;
                        FontResult loaded;
                        resolve: {
                            Typeface typeface;
                            if (src2 != null && !(src2 instanceof ResourceKey)) {
                                if (!(src2 instanceof FontFile)) {
                                    loaded = null;
                                    break resolve;
                                }
                                typeface = fp.fromFont((FontFile) src2, value, modeVal);
                            } else {
                                typeface = fp.fromCatalog(value, modeVal);
                            }
                            loaded = new FontResult(typeface, true);
                        }
                        if (loaded != null) {
                            result = loaded;
                        } else {
                            // An unsupported source type is reported with this message, and the
                            // case then returns null.
                            FailureReporter.fail("Could not load font");
                            result = null;
                        }
                    }
                    return result;
                }
                // Checks a published video stream. When the publisher is enabled, the stream must
                // equal the source file byte for byte; otherwise it must contain at least one
                // byte. Note that the read below consumes that first byte from the caller's
                // stream.
                case 4: {
                    GalleryPublisher pub = (GalleryPublisher) this.firstCaptured;
                    File original = (File) this.secondCaptured;
                    InputStream stream = (InputStream) a;
                    stream.getClass();
                    if (pub.enabled) {
                        FileInputStream expectedStream = new FileInputStream(original);
                        boolean matches;
                        // If the comparison throws, the file stream is closed with the original
                        // error attached as suppressed, and that error is rethrown.
                        try {
                            matches = ComponentFactory.contentEquals(expectedStream, stream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                StreamCloser.closeWithSuppressed(expectedStream, th);
                            }
                        }
                        // On the normal path the file stream is closed before the result is
                        // checked, so a mismatch never leaks the handle.
                        expectedStream.close();
                        if (!matches) {
                            // throwUncheckedIo reports the mismatch; the following return yields
                            // null only if that call returns normally.
                            IoFailures.throwUncheckedIo("Published video differs from its source");
                            return result;
                        }
                    } else if (stream.read() < 0) {
                        IoFailures.throwUncheckedIo("Published video is empty");
                        return result;
                    }
                    result = UnitResult.INSTANCE;
                    return result;
                }
                // Cancels the captured task on the holder's handler; the argument is ignored.
                case 5: {
                    HandlerHolder handlerHolder = (HandlerHolder) this.firstCaptured;
                    handlerHolder.handler.removeCallbacks((DispatchTask) this.secondCaptured);
                    return UnitResult.INSTANCE;
                }
                // Removes the listener and sets the flag to true. It returns a DisposeHandle with
                // selector 2 over the same pair, so disposing runs the matching reverse step.
                case 6: {
                    Indicator indicator = (Indicator) this.firstCaptured;
                    IndicatorListener listener = (IndicatorListener) this.secondCaptured;
                    indicator.registry.remove(listener);
                    MutableValue flag = indicator.flag;
                    Boolean shown = Boolean.TRUE;
                    ((SnapshotValue) flag).setValue(shown);
                    return new DisposeHandle(indicator, listener, (byte) 2);
                }
                // Records a sticker as recently used in the "stickers" preferences under "recent",
                // stored as comma-separated ids, and then inserts it into the editor as a sticker
                // clip.
                case 7: {
                    Context ctx = (Context) this.firstCaptured;
                    EditorViewModel vm = (EditorViewModel) this.secondCaptured;
                    StickerItem sticker = (StickerItem) a;
                    sticker.getClass();
                    String id = sticker.id;
                    ctx.getClass();
                    String str = ctx.getSharedPreferences("stickers", 0).getString("recent", null);
                    // Stored ids that findSticker cannot resolve are dropped, so stale ids
                    // disappear the next time the list is rewritten.
                    if (str != null) {
                        Iterable recentIds = StringUtils.split(str, new char[]{','});
                        ArrayList found = new ArrayList<>();
                        iter = found;
                        result = iter;
                        for (String recentId : (Iterable<String>) recentIds) {
                            StickerItem item = StickerCatalog.findSticker(recentId);
                            if (item != null) {
                                found.add(item);
                            }
                        }
                    }
                    // With no stored string, the empty item list is used, and the recent list then
                    // consists only of entries derived from the new id.
                    if (result == null) {
                        iter = EmptyItems.INSTANCE;
                        result = iter;
                    }
                    ArrayList newItIds = new ArrayList<>(CollectionUtils.capacityFor(iter, 10));
                    for (StickerItem item : (Iterable<StickerItem>) iter) {
                        newItIds.add(item.id);
                    }
                    List expandedItIds = EntryFactory.entriesFor(id);
                    ArrayList filteredIds = new ArrayList<>();
                    int idCount = newItIds.size();
                    int index = 0;
                    while (index < idCount) {
                        Object next = newItIds.get(index);
                        index++;
                        // Removing every earlier occurrence of the id prevents duplicates once the
                        // new entries are put in front.
                        if (!ObjectEquality.equal((String) next, id)) {
                            filteredIds.add(next);
                        }
                    }
                    // The new entries come first, followed by the filtered old ids, and only the
                    // first 8 are kept. For example, if entriesFor("b") gave [b], stored "a,b,c"
                    // would become "b,a,c".
                    List recent = ArrayUtils2.take(ArrayUtils2.plus(expandedItIds, filteredIds), 8);
                    SharedPreferences prefs2 = ctx.getSharedPreferences("stickers", 0);
                    prefs2.getClass();
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.getClass();
                    editor.putString("recent", ArrayUtils2.joinToString$default(recent, ",", null, null, null, 62));
                    // apply commits the edit asynchronously, so the clip insertion below does not
                    // wait for the disk write.
                    editor.apply();
                    vm.insertTextClip(ClipKind.STICKER, id);
                    return UnitResult.INSTANCE;
                }
                // Applies the captured numeric value with the given fit mode as a transform
                // operation. A null number does nothing, although the mode is still null-checked
                // first.
                case 8: {
                    Number number = (Float) this.firstCaptured;
                    EditorViewModel vm = (EditorViewModel) this.secondCaptured;
                    FitMode mode = (FitMode) a;
                    mode.getClass();
                    if (number != null) {
                        float value = number.floatValue();
                        vm.getClass();
                        TransformFunction fn = new TransformFunction(mode, value, (byte) 2);
                        vm.apply(new TransformOperation(fn, value, (byte) 1));
                    }
                    return UnitResult.INSTANCE;
                }
                // Stores the render request under the layer id, replacing any request already held
                // for that layer.
                case 9:
                    ((ObservableMap) this.firstCaptured).put(((Layer) this.secondCaptured).id, (RenderRequest) a);
                    return UnitResult.INSTANCE;
                // Passes the captured sticker to the captured mapper; the argument is ignored.
                case 10:
                    ((ValueMapper) this.firstCaptured).transform((StickerItem) this.secondCaptured);
                    return UnitResult.INSTANCE;
                // Reads the drag start position inside snapshot handling, then calls step once for
                // each index from that start. For example, start 5 with count 3 steps 5, 6 and 7;
                // a count of -1 means 2 steps.
                case 11: {
                    DragState drag = (DragState) this.secondCaptured;
                    Stepper loop = (Stepper) a;
                    SnapshotHandle prev = DragManager.currentSnapshot();
                    if (prev != null) {
                        observer = prev.enter();
                        result = observer;
                    }
                    SnapshotHandle handle = DragManager.reuseSnapshot(prev);
                    int start;
                    try {
                        // The finally block restores the previous snapshot even when readStart
                        // throws, so the enter done above is always undone.
                        start = drag.readStart();
                    } finally {
                        DragManager.restoreSnapshot(prev, handle, observer);
                    }
                    int hi = loop.count;
                    if (hi != -1) {
                        loopEnd = hi;
                    }
                    for (; loopStart < loopEnd; loopStart++) {
                        loop.step(start + loopStart);
                    }
                    return UnitResult.INSTANCE;
                }
                // Maps a group index to one pair of line index and measured size per item in that
                // group. Each item's offset is the sum of the spans before it.
                case 12: {
                    SpanLayoutGroups lazyGroups = (SpanLayoutGroups) this.firstCaptured;
                    SpanMeasurer measureCtx = (SpanMeasurer) this.secondCaptured;
                    SpanLayout group = lazyGroups.layoutFor((Integer) a);
                    int nextLineIndex = group.startIndex;
                    List orthoSlots = (List) group.items;
                    ArrayList positions = new ArrayList<>(orthoSlots.size());
                    int slotCount = orthoSlots.size();
                    int nextOrthoPos = 0;
                    for (; loopStart < slotCount; loopStart++) {
                        // The span is the lower 32 bits of the packed value. For example, spans 1
                        // and 2 with startIndex 4 give (4, sizeOf(0,1)) and (5, sizeOf(1,2)).
                        int span = (int) ((PackedGridItemSpan) orthoSlots.get(loopStart)).packedValue;
                        Integer line = nextLineIndex;
                        long size = measureCtx.sizeOf(nextOrthoPos, span);
                        SpanMath packed = new SpanMath(size);
                        positions.add(new ValuePair(line, packed));
                        nextLineIndex++;
                        nextOrthoPos += span;
                    }
                    return positions;
                }
                // Builds the grid item for a slot, measuring it from offset 0 across the slot's
                // own span.
                case 13: {
                    SpanMeasurer spanCalculator = (SpanMeasurer) this.firstCaptured;
                    SpanSource gridAdapter = (SpanSource) this.secondCaptured;
                    int slot = (Integer) a;
                    SpanLayoutGroups itemsInfo = (SpanLayoutGroups) spanCalculator.groups;
                    int total = itemsInfo.count;
                    int span = itemsInfo.spanAt(slot);
                    return gridAdapter.createItem(slot, spanCalculator.sizeOf(0, span), 0, span, gridAdapter.scope);
                }
                // Same steps as case 11, but the start position is read from the captured stepper
                // instead of a drag state.
                case 14: {
                    Stepper2 stepper = (Stepper2) this.secondCaptured;
                    Stepper loop = (Stepper) a;
                    SnapshotHandle prev = DragManager.currentSnapshot();
                    if (prev != null) {
                        observer = prev.enter();
                        result = observer;
                    }
                    SnapshotHandle handle = DragManager.reuseSnapshot(prev);
                    int start;
                    try {
                        start = stepper.readStart();
                    } finally {
                        DragManager.restoreSnapshot(prev, handle, observer);
                    }
                    int hi = loop.count;
                    if (hi != -1) {
                        loopEnd = hi;
                    }
                    for (; loopStart < loopEnd; loopStart++) {
                        loop.step(start + loopStart);
                    }
                    return UnitResult.INSTANCE;
                }
                // Sums the children's packed sizes along one axis and passes the total to the
                // view's delegate; with a null view nothing happens.
                case 15: {
                    UnitResult unit = UnitResult.INSTANCE;
                    TaggedMapper rv = (TaggedMapper) this.firstCaptured;
                    HitResult result2 = (HitResult) this.secondCaptured;
                    LayoutInfo layoutSize = (LayoutInfo) a;
                    if (rv == null) {
                        return unit;
                    } else {
                        PackedSizes sizes = layoutSize.sizes;
                        // Without sizes the count is 0, so the delegate still runs and receives a
                        // total of 0.
                        int count = sizes != null ? sizes.size() : 0;
                        int sum = 0;
                        for (; loopStart < count; loopStart++) {
                            // Non-vertical orientation adds the upper 32 bits of each packed
                            // value, and vertical adds the lower 32. A packed value with 10 in the
                            // upper half and 20 in the lower half adds 10 or 20 respectively.
                            if (result2.orientation != LayoutAxis.Vertical) {
                                PackedSizes sizes2 = layoutSize.sizes;
                                sum += (int) ((sizes2 != null ? sizes2.packedAt(loopStart) : 0L) >> 32);
                            } else {
                                PackedSizes sizes3 = layoutSize.sizes;
                                sum += (int) ((sizes3 != null ? sizes3.packedAt(loopStart) : 0L) & 0xffffffffL);
                            }
                        }
                        rv.delegate.transform(sum);
                        return unit;
                    }
                }
                // Registers the captured key in the store and returns a DisposeHandle with
                // selector 3 over the same pair, used to undo the registration.
                case 16: {
                    MapHolder lm = (MapHolder) this.firstCaptured;
                    Object key = this.secondCaptured;
                    lm.store.put(key);
                    return new DisposeHandle(lm, key, (byte) 3);
                }
                // Creates a MapHolder from the captured owner and source, with the argument map
                // between them.
                case 17:
                    return new MapHolder((Owner) this.firstCaptured, (Map) a, (Source2) this.secondCaptured);
                // Places each item matched against the filter's key. The offset comes from the
                // paired time supplier's current packed point, or is 0 when the item has no
                // supplier.
                case 18: {
                    List renderable = (List) this.firstCaptured;
                    Filter filter = (Filter) this.secondCaptured;
                    LayoutPlacer scope = (LayoutPlacer) a;
                    ArrayList matches = ObjectEquality.matchPairs(renderable, filter.key);
                    if (matches != null) {
                        int i = 0;
                        for (int size = matches.size(); i < size; i++) {
                            ValuePair pair = (ValuePair) matches.get(i);
                            DrawItem item = (DrawItem) pair.first;
                            TimeSupplier anim = (TimeSupplier) pair.second;
                            LayoutPlacer.placeAtOffset(scope, item, anim != null ? ((PackedPoint) anim.getNowMillis()).bits : 0L);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
                // Returns a two-element list: the measured curve at the given index first, then
                // the captured curve.
                case 19: {
                    FixedSpeedCurve[] curves = new FixedSpeedCurve[2];
                    TextMeasure measure = (TextMeasure) this.firstCaptured;
                    FixedSpeedCurve curve = (FixedSpeedCurve) this.secondCaptured;
                    int index = (Integer) a;
                    curves[0] = ((ResultHolder) measure.resultHolder).at(index);
                    curves[1] = curve;
                    return ListBuilders.of(curves);
                }
                // Queues the argument and the captured curves as a pending entry on the cache.
                case 20: {
                    Cache snapshot = (Cache) this.firstCaptured;
                    ModifierChainCurves col = (ModifierChainCurves) this.secondCaptured;
                    snapshot.pending.add(new PendingEntry(a, col));
                    return UnitResult.INSTANCE;
                }
                // Acts only when the given name equals the modified file's name. If acquiring the
                // scheduler's state returns a suspend marker, the export job is run on the default
                // dispatcher through withContext, which blocks until it completes.
                case 21: {
                    File modified = (File) this.firstCaptured;
                    SyncScope scheduler = (SyncScope) this.secondCaptured;
                    String name = (String) a;
                    UnitResult unit = UnitResult.INSTANCE;
                    if (ObjectEquality.equal(name, modified.getName())) {
                        Object stateResult = scheduler.state.acquire(unit);
                        if (!(stateResult instanceof SuspendMarker)) {
                            UnitResult releaseResult = (UnitResult) stateResult;
                        } else {
                            ExportJob job = new ExportJob(scheduler, null, (byte) 9);
                            Object raw = ((Holder3) DividerComposable.withContext(Dispatchers2.DEFAULT, job)).value;
                        }
                    }
                    return unit;
                }
                // The captured action is cancelled before the signal is emitted, so the emission
                // never overlaps with that action.
                case 22: {
                    Cancellable lock = (EditAction) this.firstCaptured;
                    SyncScope chain = (SyncScope) this.secondCaptured;
                    Signal collector = (Signal) a;
                    lock.cancel(null);
                    chain.emit(collector);
                    return UnitResult.INSTANCE;
                }
                // Converts the spec's x and y from density units to pixels. It places in layout
                // direction when the flag is set, and otherwise at z-index 0 without mirroring.
                case 23: {
                    PlacementSpec cond = (PlacementSpec) this.firstCaptured;
                    DrawItem key = (DrawItem) this.secondCaptured;
                    LayoutPlacer offset = (LayoutPlacer) a;
                    boolean z = cond.inLayoutDirection;
                    float f = cond.x;
                    if (z) {
                        LayoutPlacer.placeInLayoutDirection(offset, key, offset.toPx(f), offset.toPx(cond.y));
                        return UnitResult.INSTANCE;
                    } else {
                        offset.placeWithZIndex(key, offset.toPx(f), offset.toPx(cond.y), 0.0f);
                        return UnitResult.INSTANCE;
                    }
                }
                // The offset provider returns x in the upper 32 bits and y in the lower 32. Both
                // are placed with the default layer, mirrored for right-to-left only when
                // inLayoutDirection is set.
                case 24: {
                    LayerSpec modifier = (LayerSpec) this.firstCaptured;
                    DrawItem drawData = (DrawItem) this.secondCaptured;
                    LayoutPlacer drawPiece = (LayoutPlacer) a;
                    long packedInt = ((PackedPoint) modifier.offsetProvider.transform(drawPiece)).bits;
                    if (modifier.inLayoutDirection) {
                        LayoutPlacer.placeInLayoutDirectionWithLayer$default(drawPiece, drawData, (int) (packedInt >> 32), (int) (packedInt & 0xffffffffL), null, 12);
                        return UnitResult.INSTANCE;
                    } else {
                        LayoutPlacer.placeWithLayer$default(drawPiece, drawData, (int) (packedInt >> 32), (int) (packedInt & 0xffffffffL), null, 12);
                        return UnitResult.INSTANCE;
                    }
                }
                // Drops the pending request for this key once it completes. The request object
                // itself is passed along with the key, tying the removal to that request.
                case 25: {
                    String key = (String) this.firstCaptured;
                    PendingRequest future = (PendingRequest) this.secondCaptured;
                    VideoPermissionHelper.pending.remove(key, future);
                    return UnitResult.INSTANCE;
                }
                // Draws the content clipped to a horizontal band around the measured element,
                // widened by 4 density units on each side. When the element has no positive width,
                // the content is drawn without any clip.
                case 26: {
                    SizeSource sizeProvider = (SizeSource) this.firstCaptured;
                    ModifierChain effect = (ModifierChain) this.secondCaptured;
                    ContentScope content = (ContentScope) a;
                    long selfSize = ((PackedSize) sizeProvider.get()).bits;
                    float totalWidth = Float.intBitsToFloat((int) (selfSize >> 32));
                    if (totalWidth > 0.0f) {
                        float inset = content.toPx(4.0f);
                        SizeHolder parentHolder = content.sizeHolder;
                        float startPad = content.toPx(effect.startOf(content.getLayoutDirection()));
                        float endPad = content.toPx(effect.endOf(content.getLayoutDirection()));
                        int centerX = EntryFactory.ceilPx(totalWidth);
                        float innerWidth = Float.intBitsToFloat((int) (parentHolder.size() >> 32)) - startPad - endPad;
                        int blurredArea = EntryFactory.ceilPx(innerWidth);
                        // The factor is 0 for left-to-right and 2 otherwise. For example, in
                        // right-to-left with a parent 300 wide, padding 10 on each side and an
                        // element 100 wide, the inner width is 280 and the offset is
                        // round(2*(280-100)/2)+10 = 190. Left-to-right gives just the start
                        // padding.
                        float offset = Math.round((1.0f + (content.getLayoutDirection() != BodyFormat.Ltr ? 1.0f : -1.0f)) * ((blurredArea - centerX) / 2.0f)) + startPad;
                        float centerOffset = totalWidth / 2.0f;
                        float centerPoint = offset + centerOffset;
                        float leftEdge = centerPoint - centerOffset - inset;
                        // The band is clamped to the parent's width. Continuing that example, left
                        // is 190 minus the inset and right is 290 plus the inset, capped at 300.
                        float left = leftEdge < 0.0f ? 0.0f : leftEdge;
                        float rightEdge = centerPoint + centerOffset + inset;
                        float parentWidth = Float.intBitsToFloat((int) (parentHolder.size() >> 32));
                        float right = rightEdge > parentWidth ? parentWidth : rightEdge;
                        float heightF = Float.intBitsToFloat((int) (selfSize & 0xffffffffL));
                        // Vertically the clip spans half the element's height on each side of the
                        // origin.
                        float top = -heightF / 2.0f;
                        float bottom = heightF / 2.0f;
                        CanvasState canvas = parentHolder.path;
                        // The saved count is restored in the finally block below, so the clip is
                        // removed even if drawContent throws.
                        long oldCount = canvas.save();
                        canvas.paint().reset();
                        try {
                            ((Path2) canvas.path).addRect(left, top, right, bottom, 0);
                            content.drawContent();
                        } finally {
                            DrawStateUtils.restore(canvas, oldCount);
                        }
                    } else {
                        content.drawContent();
                    }
                    return UnitResult.INSTANCE;
                }
                // Same placement as case 23, with the spec values converted to pixels the same
                // way.
                case 27: {
                    OffsetSpec spec = (OffsetSpec) this.firstCaptured;
                    DrawItem drawItem = (DrawItem) this.secondCaptured;
                    LayoutPlacer placer = (LayoutPlacer) a;
                    boolean inLayoutDirection = spec.inLayoutDirection;
                    float x = spec.x;
                    if (inLayoutDirection) {
                        LayoutPlacer.placeInLayoutDirection(placer, drawItem, placer.toPx(x), placer.toPx(spec.y));
                        return UnitResult.INSTANCE;
                    } else {
                        placer.placeWithZIndex(drawItem, placer.toPx(x), placer.toPx(spec.y), 0.0f);
                        return UnitResult.INSTANCE;
                    }
                }
                // On a down event (masked action 0), the handler's boolean answer decides whether
                // the holder dispatches the rest of the gesture. Later events are forwarded, and
                // their answers are ignored.
                case 28: {
                    TouchHolder holder = (TouchHolder) this.firstCaptured;
                    TouchSource source = (TouchSource) this.secondCaptured;
                    MotionEvent event = (MotionEvent) a;
                    if (event.getActionMasked() == 0) {
                        holder.state = ((Boolean) ((TouchHandler) source.getHandler()).handle(event)).booleanValue() ? TouchDispatchState.Dispatching : TouchDispatchState.NotDispatching;
                        return UnitResult.INSTANCE;
                    } else {
                        ((TouchHandler) source.getHandler()).handle(event);
                        return UnitResult.INSTANCE;
                    }
                }
                // Any unlisted selector registers the token with the pipeline and returns a
                // DisposeHandle with selector 4, used to undo the registration.
                default: {
                    Pipeline pipeline = (Pipeline) this.firstCaptured;
                    Token token = (Token) this.secondCaptured;
                    pipeline.register(token);
                    return new DisposeHandle(pipeline, token, (byte) 4);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler that this
            // branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, this cast is never checked, so the original throwable is
        // thrown as is, whatever its type.
        throw (T) thrown;
    }
}
