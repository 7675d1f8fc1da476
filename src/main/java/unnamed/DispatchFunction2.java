/*
 * Bundles five unrelated callbacks into one ValueCallback, chosen by the kind byte. index, key and
 * target are fixed at construction and cast back in apply. Kind 0 replaces a clip in an editing
 * state and records its track info, and kind 1 prunes stale observations for a recomposition
 * scope. Kind 2 picks a chart entry from a float position, kinds 3 and default place a measured
 * piece shifted by scroll or by the tab indicator, and kind 4 returns a packed pair of offsets.
 * Argument types must match the kind, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DispatchFunction2 implements ValueCallback {
    public final byte kind;
    public final int index;
    public final Object key;
    public final Object target;

    /**
     * Kind 4 constructor: start becomes key and end becomes target.
     */
    public DispatchFunction2(int index, CancelCheck start, CancelCheck end) {
        this.kind = 4;
        this.index = index;
        this.key = start;
        this.target = end;
    }

    @Override
    public final Object apply(Object objectReceiver) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        int index = this.index;
        Object target = this.target;
        Object key = this.key;
        switch (kind) {
            case 0: {
                String clipKey = (String) key;
                TrackInfo trackInfo = (TrackInfo) target;
                EditState state = (EditState) objectReceiver;
                Set defaultKeys = EditorViewModel.DEFAULT_KEYS;
                Clip2 clip2 = new Clip2(index, clipKey, 3000, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F, null,
                        true, MotionMode.NONE, null, null, 0.0F, null, null, 4095992);
                Iterable iterable2 = state.clips;
                // Presized from sizeOrDefault, with 10 as the fallback capacity.
                ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable2, 10));
                // Rebuilds the clip list in order. Every clip whose id equals index is swapped for
                // a merge of the new clip with the active clips and the three for-all settings;
                // all other clips are kept as they are.
                for (Clip2 clip : (Iterable<Clip2>) iterable2) {
                    if (clip.id == index) {
                        ClipTemplate template = JobScheduler.TEMPLATE;
                        clip = JobScheduler.mergeClip(clip2, state.activeClips(), state.speedForAll, state.effectsForAll, state.adjustForAll);
                    }
                    arrayList.add(clip);
                }
                Map clipInfos = state.clipInfos;
                Map map;
                // An empty map becomes an immutable single entry. Otherwise a LinkedHashMap copy
                // keeps the existing order and puts the key, replacing any earlier entry for it,
                // so state.clipInfos itself is never modified.
                if (clipInfos.isEmpty()) {
                    map = Collections.singletonMap(clipKey, trackInfo);
                } else {
                    AbstractMap copy = new LinkedHashMap<>(clipInfos);
                    copy.put(clipKey, trackInfo);
                    map = copy;
                }
                Integer selected = state.selectedClip;
                // Only the clip list, the selection and the clip info map carry real values here.
                // An existing selection is kept; if there is none, the new index becomes selected.
                return EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null,
                        false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                        null, null, null, null, null, null, null, false, false, false, null, arrayList,
                        selected != null ? selected.intValue() : index, 0.0F, false, false, false, false, false, null,
                        false, map, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false,
                        false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                        null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -2103297,
                        -1);
            }
            case 1: {
                ScopeEntry recomposeScope = (ScopeEntry) key;
                NodeKindCache scopeMap = (NodeKindCache) target;
                CompositionBase compositionContextHolder = (CompositionBase) objectReceiver;
                // Pruning runs only when the scope's token still equals index, the map is the one
                // the scope tracks, and the holder is a CompositionCore; otherwise nothing
                // changes.
                if (recomposeScope.token == index && ObjectUtils.areEqual(scopeMap, recomposeScope.trackedMap)
                        && compositionContextHolder instanceof CompositionCore) {
                    long[] metadata = scopeMap.metadata;
                    // metadata holds one control byte per slot, eight slots per long. lastGroup is
                    // the last word to scan, so a length under 2 means nothing is scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // scan the packed slot table one group of 8 slots at a time
                        while (true) {
                            long word = metadata[group];
                            // The constant equals 0x8080808080808080L. The test fails only when
                            // every byte has its top bit set and the next bit clear, and such
                            // words are skipped without per-slot checks.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // The shift yields 0 while group is below lastGroup and 1 when
                                // they are equal. For example, with lastGroup 2, groups 0 and 1
                                // scan 8 slots and group 2 scans 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A low byte under 128 marks an occupied slot. Its entry is
                                    // group times 8 plus slot; for example, group 1 slot 3 is
                                    // entry 11.
                                    if ((0xffL & word) < 128L) {
                                        int entry = (group << 3) + slot;
                                        Object instance = scopeMap.keys[entry];
                                        // An entry is stale when the token recorded for it differs
                                        // from the current token index.
                                        boolean stale = scopeMap.values[entry] != index;
                                        if (stale) {
                                            CompositionCore composition = (CompositionCore) compositionContextHolder;
                                            ScopeMultiMap observations = composition.observations;
                                            // The scope stops observing a stale instance. For a
                                            // DecoderInfo that no longer has any observers, its
                                            // derived observations are dropped too, and it is
                                            // removed from the scope's own derived dependencies.
                                            ScopeMaps.removeScope(observations, instance, recomposeScope);
                                            if (instance instanceof DecoderInfo) {
                                                DecoderInfo derived = (DecoderInfo) instance;
                                                if (!observations.containsKey(derived)) {
                                                    ScopeMaps.removeAllScopes(composition.derivedObservations, derived);
                                                }
                                                ScopeMultiMap dependencies = recomposeScope.derivedDeps;
                                                if (dependencies != null) {
                                                    dependencies.removeKey(instance);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // Removed only after the observation cleanup, which
                                            // still needs the instance read from this slot.
                                            scopeMap.removeValueAt(entry);
                                        }
                                    }
                                    // Brings the next slot's control byte into the low 8 bits.
                                    word >>= 8;
                                }
                                // slots is 7 only on the last group, so this return ends the scan
                                // after that group.
                                if (slots != 8) {
                                    return unit;
                                }
                            }
                            if (group == lastGroup) {
                                return unit;
                            }
                            group++;
                        }
                    }
                }
                return unit;
            }
            case 2: {
                ValueCallback clip = (ValueCallback) key;
                BarChartState barChartState = (BarChartState) target;
                float position = (Float) objectReceiver;
                // The position is rounded to the nearest index and clamped to 0..index, so index
                // is the highest entry that can be picked. For example, 2.6 with index 4 picks
                // entry 3, and -1.2 picks entry 0.
                clip.apply(barChartState.entries.get(MathUtils.coerceIn(Helpers.roundToInt(position), 0, index)));
                return unit;
            }
            case 3: {
                ScrollingLayoutNode lazyListBeyondBoundsState = (ScrollingLayoutNode) key;
                MeasuredPiece intrinsicLazyListItemsSnappingLayout = (MeasuredPiece) target;
                PlacementContext placeableScope = (PlacementContext) objectReceiver;
                // Negative scroll counts as 0, and the result is capped at index before being
                // negated. For example, scroll 150 with index 100 gives an offset of -100.
                int scroll = lazyListBeyondBoundsState.scrollState.valueHolder.getIntValue();
                if (scroll < 0) {
                    scroll = 0;
                }
                int y = -(scroll <= index ? scroll : index);
                int x;
                // Vertical keeps the offset on y; otherwise the offset moves to x and y becomes 0.
                if (lazyListBeyondBoundsState.isVertical) {
                    x = 0;
                } else {
                    x = y;
                    y = 0;
                }
                // The flag is set only around this one placement call and cleared right after it.
                placeableScope.inMotionFrame = true;
                PlacementContext.placeWithLayerDefault(placeableScope, intrinsicLazyListItemsSnappingLayout, x, y, null, 12);
                placeableScope.inMotionFrame = false;
                return unit;
            }
            case 4: {
                CancelCheck start = (CancelCheck) key;
                CancelCheck end = (CancelCheck) target;
                DensityContext density = (DensityContext) objectReceiver;
                float coerceEndPosition = StaticItems.clampOffset(density, start, end);
                // Half of the item spacing minus the divider width, in pixels, is subtracted from
                // the clamped position.
                float halfGap = density.toPx(StaticItems.ItemSpacing - StaticItems.dividerWidth + 0.0f) / 2.0f;
                // The rounded position goes in the high 32 bits and InnerPadding times index, in
                // pixels, goes in the low 32 bits. The 0xFFFFFFFF mask stops a negative low value
                // from overwriting the high half.
                long packed = (long) Helpers.roundToInt(coerceEndPosition - halfGap) << 32 | 0xFFFFFFFFL & (long) density.roundToPx(StaticItems.InnerPadding * (float) index + 0.0f);
                return new PackedIntPair(packed);
            }
            default: {
                TabsLayoutPolicy tabsLayoutMeasurePolicy = (TabsLayoutPolicy) key;
                MeasuredPiece intrinsicTabsLayoutMeasurePolicy = (MeasuredPiece) target;
                PlacementContext placeableScope = (PlacementContext) objectReceiver;
                int count = tabsLayoutMeasurePolicy.tabCount;
                TabIndicatorState tabIndicatorState = tabsLayoutMeasurePolicy.indicator;
                TabPlacement tabPlacementState = tabsLayoutMeasurePolicy.placement;
                // The layout result may be absent, in which case measureTabs receives null for the
                // layout.
                LayoutSnapshot snapshot = (LayoutSnapshot) tabsLayoutMeasurePolicy.layoutResultState.getValue();
                TabMeasurements measurements = TabLayouts.measureTabs(placeableScope, count, tabPlacementState, snapshot != null ? snapshot.layout : null, false, intrinsicTabsLayoutMeasurePolicy.widthPx);
                tabIndicatorState.update(LayoutAxis.Vertical, measurements, index, intrinsicTabsLayoutMeasurePolicy.heightPx);
                // Placed at x 0 and moved up by the indicator's current offset, rounded to whole
                // pixels.
                PlacementContext.placeDefault(placeableScope, intrinsicTabsLayoutMeasurePolicy, 0, Math.round(-tabIndicatorState.offset.getFloatValue()));
                return unit;
            }
        }
    }

    /**
     * Kind 0 constructor: key is the clip key and target is its TrackInfo.
     */
    public DispatchFunction2(int index, String key, TrackInfo trackInfo) {
        this.kind = 0;
        this.index = index;
        this.key = key;
        this.target = trackInfo;
    }

    /**
     * The two generic constructors differ only in parameter order; the kind passed must match the
     * types of key and target.
     */
    public DispatchFunction2(Object key, int index, Object target, byte kind) {
        this.kind = kind;
        this.key = key;
        this.index = index;
        this.target = target;
    }

    public DispatchFunction2(Object key, Object target, int index, byte kind) {
        this.kind = kind;
        this.key = key;
        this.target = target;
        this.index = index;
    }
}
