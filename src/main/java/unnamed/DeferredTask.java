/*
 * Packs a deferred action into two captured objects and a byte id, and runs it later through
 * invoke. Each id casts first and second to the types that case expects. It then either performs a
 * side effect and returns Unit.INSTANCE, or returns a computed value such as an item provider, an
 * input stream, a DataStore file, shared preferences or a packed handle position. The id must
 * therefore match the pair given to the constructor; nothing is checked, and a mismatch fails
 * inside invoke with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.torvino.VidTrim.SaveStatusActivity;
import com.torvino.ui.PreferencesActivity;

import java.io.FileNotFoundException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

public final class DeferredTask implements CancelCheck {
    /**
     * Chooses the case in invoke. Ids outside 0 to 28 run the default trim-hint branch.
     */
    public final byte $classId;
    /**
     * Captured arguments whose types depend on $classId. They are final and only read.
     */
    public final Object first;
    public final Object second;

    public DeferredTask(Object obj, Object obj2, byte b) {
        this.$classId = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                ValueCallback valueCallback = (ValueCallback) this.first;
                Object obj = this.second;
                valueCallback.invoke(obj);
                break;
            case 1: {
                EditorViewModel editorViewModel = (EditorViewModel) this.first;
                LayerPanelKind layerPanelKind = (LayerPanelKind) this.second;
                EditorViewModel.applyEditAction(editorViewModel, new TaggedDispatcher(layerPanelKind, (byte) 26), 3);
                break;
            }
            // Walks the list from its end and returns the index of the last entry that is not
            // greater than firstVisibleIndex, or 0 when none is. Example: for [0, 5, 9] with first
            // visible index 6, 9 is skipped, 5 matches, and nextIndex() after that previous() is
            // 1.
            case 2:
                List list = (List) this.first;
                ScrollState scrollState = (ScrollState) this.second;
                ListIterator listIterator = list.listIterator(list.size());
                while (listIterator.hasPrevious()) {
                    if (((Number) listIterator.previous()).intValue() <= scrollState.firstVisibleIndex()) {
                        int nextIndex = listIterator.nextIndex();
                        if (nextIndex >= 0) {
                            return Integer.valueOf(nextIndex);
                        }
                        return Integer.valueOf(0);
                    }
                }
                return Integer.valueOf(0);
            case 3:
                LayoutNodeState nodeChain = (LayoutNodeState) this.first;
                StateHolder configHolder = (StateHolder) this.second;
                MutableStateFlow chain = nodeChain.nodes;
                // walks the node chain, collecting semantics from every node of kind 8 and its delegates
                if ((((Node) chain.rootNode).aggregateKindSet & 8) != 0) {
                    // Reached only when the root's aggregateKindSet has bit 8, so chains with no
                    // such node are never walked. Each child is still tested for bit 8 itself.
                    for (Node layoutAwareNode = (EntryNode) chain.entryNode; layoutAwareNode != null; layoutAwareNode = layoutAwareNode.child) {
                        if ((layoutAwareNode.kindSet & 8) != 0) {
                            Node node = layoutAwareNode;
                            NodeList t = null;
                            while (node != null) {
                                // A node that clears descendants first replaces the holder's value
                                // with a fresh SemanticsConfigHolder, so its semantics go into a
                                // new config. A merging node only flags the current one.
                                if (node instanceof LayoutAwareNode) {
                                    LayoutAwareNode layoutAwareNode2 = (LayoutAwareNode) node;
                                    if (layoutAwareNode2.clearsDescendants()) {
                                        SemanticsConfigHolder config = new SemanticsConfigHolder();
                                        configHolder.value = config;
                                        config.clearing = true;
                                    }
                                    if (layoutAwareNode2.mergesDescendants()) {
                                        ((SemanticsConfigHolder) configHolder.value).merging = true;
                                    }
                                    layoutAwareNode2.applySemantics((DbStatement) configHolder.value);
                                } else if ((node.kindSet & 8) != 0 && (node instanceof AggregateNode)) {
                                    // When only one delegate of an aggregate node matches, it is
                                    // followed directly with no allocation. A second match moves
                                    // the pending node and every later match onto a 16-slot
                                    // NodeList used as a stack.
                                    Node delegate = ((AggregateNode) node).firstDelegate;
                                    int i = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            i++;
                                            if (i == 1) {
                                                node = delegate;
                                            } else {
                                                if (t == null) {
                                                    t = new NodeList(new Node[16], 0);
                                                }
                                                if (node != null) {
                                                    t.add(node);
                                                    node = null;
                                                }
                                                t.add(delegate);
                                            }
                                        }
                                        delegate = delegate.nextDelegate;
                                    }
                                    // Exactly one match means node was replaced by that delegate,
                                    // so the loop goes on with it. Otherwise the next node comes
                                    // from the stack.
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next node from the end of t. The inner loop ends once
                                // this gives null.
                                node = RangeUtils.popLast(t);
                            }
                        }
                    }
                    break;
                } else {
                    break;
                }
            // Reads the current interval content and the list's nearest range and combines them
            // into a new ListItemProvider on every call.
            case 4: {
                DerivedState mutableState = (DerivedState) this.first;
                ScrollState lazyListState = (ScrollState) this.second;
                LazyListContent lazyListIntervalContent = (LazyListContent) mutableState.getValue();
                androidx.compose.foundation.lazy.layout.c provider = new androidx.compose.foundation.lazy.layout.c((IntRange) lazyListState.scrollPosition.nearestRangeState.getValue(), lazyListIntervalContent);
                return new ListItemProvider(lazyListState, lazyListIntervalContent, provider);
            }
            // Grid counterpart of case 4. It takes the range from the span layout provider's grid
            // scroll position.
            case 5: {
                DerivedState mutableState = (DerivedState) this.first;
                SpanSizeState lazyGridSpanLayoutProvider = (SpanSizeState) this.second;
                LazyGridContent lazyGridIntervalContent = (LazyGridContent) mutableState.getValue();
                androidx.compose.foundation.lazy.layout.c provider = new androidx.compose.foundation.lazy.layout.c((IntRange) ((RangeState) lazyGridSpanLayoutProvider.gridScrollPosition.rangeState).getValue(), lazyGridIntervalContent);
                return new GridItemProvider(lazyGridSpanLayoutProvider, lazyGridIntervalContent, provider);
            }
            // Binds the container and the content node together with an empty map.
            case 6:
                ScrollableContainer scrollableContainerNode = (ScrollableContainer) this.first;
                ContentInViewNode contentInViewNode = (ContentInViewNode) this.second;
                return new ScrollBinding(scrollableContainerNode, EmptyMap.EMPTY, contentInViewNode);
            // Opens the Uri through the content resolver, and the caller owns the returned stream.
            // FileNotFoundException is rethrown unchecked through sneakyThrow, because invoke
            // declares no checked exceptions.
            case 7:
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                try {
                    return context.getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    throw sneakyThrow(e);
                }
            // Pairs the list's current index with the text field's selection, boxed as a
            // TextRangeBox.
            case 8:
                ListStateSource listStateSource = (ListStateSource) this.first;
                TextFieldState textFieldState = (TextFieldState) this.second;
                Integer h = listStateSource.state.currentIndex();
                long cursorOffset = textFieldState.snapshot().selection;
                TextRangeBox textRange = new TextRangeBox(cursorOffset);
                return new ClipPair(h, textRange);
            // Calls onCancel only when the decoder's counter is exactly zero.
            case 9:
                DecoderInfo dataSourceDecoder = (DecoderInfo) this.first;
                CancellationListener cancellationListener = (CancellationListener) this.second;
                if (((AtomicCounter) dataSourceDecoder.counter).get() == 0) {
                    cancellationListener.onCancel();
                }
                break;
            case 10:
                ValueCallback valueCallback2 = (ValueCallback) this.first;
                LicenseKind licenseKind = (LicenseKind) this.second;
                valueCallback2.invoke(licenseKind);
                break;
            // Stores the pending back event on the controller without running it.
            case 11:
                PredictiveBackController predictiveBackController = (PredictiveBackController) this.first;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.second;
                predictiveBackController.pendingEvent = suspendFunction2;
                break;
            // Names the file after the spec with a .preferences_pb suffix; for example, the name
            // "settings" gives settings.preferences_pb.
            case 12:
                Context context2 = (Context) this.first;
                PreferenceStoreSpec spec = (PreferenceStoreSpec) this.second;
                String fileName = spec.name.concat(".preferences_pb");
                return ArrayFunctions.dataStoreFile(context2, fileName);
            // Starts the activity class held in second from the preferences screen, using an
            // explicit Intent.
            case 13:
                PreferencesActivity preferencesActivity = (PreferencesActivity) this.first;
                Class cls = (Class) this.second;
                int i2 = PreferencesActivity.DEFAULT_SORT_MODE;
                preferencesActivity.startActivity(new Intent(preferencesActivity, (Class<?>) cls));
                break;
            // Closes the offer's session before setting purchaseCompleted to true.
            case 14:
                OfferInfo paywall = (OfferInfo) this.first;
                PurchaseHost host = (PurchaseHost) this.second;
                paywall.session.close();
                StateHolder2 stateHolder = host.purchaseCompleted;
                ((SnapshotState) stateHolder).setValue(Boolean.TRUE);
                break;
            // Stores any offer type, but sets noAdSelected only for NO_AD. Other types leave that
            // flag as it was.
            case 15:
                PurchaseHost purchaseHost = (PurchaseHost) this.first;
                OfferType offerType = (OfferType) this.second;
                purchaseHost.offerType = offerType;
                if (offerType == OfferType.NO_AD) {
                    ((SnapshotState) purchaseHost.noAdSelected).setValue(Boolean.TRUE);
                }
                break;
            // Reports "continue" to the callback, then disables the exporter.
            case 16:
                ValueCallback valueCallback3 = (ValueCallback) this.first;
                ProjectsViewModel projectsViewModel = (ProjectsViewModel) this.second;
                valueCallback3.invoke("continue");
                projectsViewModel.exporter.setEnabled(false);
                break;
            case 17:
                ProjectMenuState projectMenuState = (ProjectMenuState) this.first;
                ProjectSummary projectSummary = (ProjectSummary) this.second;
                projectMenuState.select(projectSummary);
                break;
            case 18: {
                EditorViewModel editorViewModel = (EditorViewModel) this.first;
                TurnDirection turnDirection = (TurnDirection) this.second;
                editorViewModel.setTurnDirection(turnDirection);
                break;
            }
            // Visits a packed table: metadata holds one byte per slot, eight per long, and values
            // is indexed as word * 8 + byte position. length is metadata.length - 2, so the loop
            // covers words 0 to length; with 3 words only words 0 and 1 are scanned.
            case 19:
                CacheEntry groupsByMillis = (CacheEntry) this.first;
                ConsumerUtil consumer = (ConsumerUtil) this.second;
                Object[] objArr = groupsByMillis.values;
                long[] jArr = groupsByMillis.metadata;
                int length = jArr.length - 2;
                // each metadata byte below 0x80 marks an occupied slot
                if (length >= 0) {
                    int i3 = 0;
                    while (true) {
                        long j = jArr[i3];
                        // Words that fail this mask test are skipped without looking at their
                        // bytes.
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            // i4 is 8 for every word before the last. When i3 equals length, ~0
                            // shifted right by 31 gives 1, so the last word scans 7 bytes.
                            int i4 = 8 - ((~(i3 - length)) >>> 31);
                            for (int i5 = 0; i5 < i4; i5++) {
                                if ((j & 255) < 128) {
                                    consumer.accept(objArr[(i3 << 3) + i5]);
                                }
                                // Moves the next slot's byte into the low 8 bits.
                                j >>= 8;
                            }
                            // Only the last word gives a count other than 8, so this ends the scan
                            // after it.
                            if (i4 != 8) {
                                break;
                            }
                        }
                        if (i3 == length) {
                            break;
                        }
                        i3++;
                    }
                }
                break;
            // Returns a MatcherSequence positioned at the first match, or null when the pattern
            // never matches str.
            case 20:
                PatternHolder patternHolder = (PatternHolder) this.first;
                String str = (String) this.second;
                Matcher matcher = patternHolder.pattern.matcher(str);
                if (matcher.find(0)) {
                    return new MatcherSequence(matcher, str);
                }
                return null;
            case 21:
                StateHolder digitHistogram = (StateHolder) this.first;
                SeriesSource series = (SeriesSource) this.second;
                digitHistogram.value = series.factory.create();
                break;
            // Clears trimLaunchPending before running the callback, so the callback already sees
            // the flag reset.
            case 22:
                SaveStatusActivity saveStatusActivity = (SaveStatusActivity) this.first;
                CancelCheck function0 = (CancelCheck) this.second;
                saveStatusActivity.trimLaunchPending = false;
                function0.invoke();
                break;
            // Sets the shown state to false, marks ProState dirty and tries startTrimming with a
            // leaveForParent action, navigating up when that returns false. It then sets
            // cancelRequested and starts a cancel operation on the work executor's serial
            // executor. The cancel is by id when workId is set, and otherwise goes through a
            // TaggedAction traced as CancelWorkByName_media-export.
            case 23: {
                ActivityCallbacks activityCallbacks = (ActivityCallbacks) this.first;
                ((StateHolder2) this.second).setValue(Boolean.FALSE);
                SaveStatusActivity a = activityCallbacks.activity;
                LinkedHashSet set = SaveStatusActivity.activeInstances;
                ProState.dirty = true;
                if (!a.startTrimming(new ActivityAction(0, a, SaveStatusActivity.class, "leaveForParent", "leaveForParent()V", 0, (byte) 9))) {
                    a.navigateUp();
                }
                a.cancelRequested = true;
                UUID uuid = a.workId;
                if (uuid != null) {
                    PublicationRecords records = PublicationRecords.getInstance(a);
                    OperationTracer tracer = records.configuration.tracer;
                    TaskExecutor taskExecutor = ((WorkTaskExecutor) records.taskExecutor).serialExecutor;
                    RectFactory.launchOperation(tracer, "CancelWorkById", taskExecutor, new TaggedRunnable(records, uuid, (byte) 15));
                    break;
                } else {
                    PublicationRecords records = PublicationRecords.getInstance(a);
                    OperationTracer tracer = records.configuration.tracer;
                    TaskExecutor taskExecutor = ((WorkTaskExecutor) records.taskExecutor).serialExecutor;
                    RectFactory.launchOperation(tracer, "CancelWorkByName_media-export", taskExecutor, new TaggedAction(records, (byte) 1));
                    break;
                }
            }
            case 24:
                StateHolder mutableState2 = (StateHolder) this.first;
                SemanticsNode semanticsNode = (SemanticsNode) this.second;
                mutableState2.value = LayerParser.resolve(semanticsNode, SemanticsKeys.DEFAULT);
                break;
            case 25:
                // Gives the dragged handle's packed position, anchored at selection.start or
                // selection.end. With no selection or no dragged handle it returns the fixed
                // packed constant. The cursor case logs an error and returns null.
                SelectionHost selectableMeasurable = (SelectionHost) this.first;
                long offset = ((OffsetValue) ((StateHolder2) this.second).getValue()).packed;
                SelectionRange selection = selectableMeasurable.getSelection();
                if (selection == null) {
                    return new PackedUtils(9205357640488583168L);
                }
                PointerIcon handle = selectableMeasurable.getDraggingHandle();
                if (handle != null) {
                    switch (wg5.$SwitchMap$unnamed$sp2[handle.ordinal()]) {
                        case 1:
                            return new PackedUtils(CancelTokens.handlePosition(selectableMeasurable, offset, selection.start));
                        case 2:
                            return new PackedUtils(CancelTokens.handlePosition(selectableMeasurable, offset, selection.end));
                        case 3:
                            Logger2.error("SelectionContainer does not support cursor");
                            return null;
                        default:
                            Failures.unreachable();
                            return null;
                    }
                }
                return new PackedUtils(9205357640488583168L);
            // Holding LOCK keeps the removal and the empty check atomic for code that also takes
            // it. When the last request is gone, it unregisters the shared callback and clears the
            // cached network, the capabilities and the registered flag.
            case 26:
                BranchingFunction control = (BranchingFunction) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                synchronized (SharedNetworkCallback.LOCK) {
                    Map map = SharedNetworkCallback.requests;
                    map.remove(control);
                    if (map.isEmpty()) {
                        AdRequestExtras.get().debug(WorkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.currentCapabilities = null;
                        SharedNetworkCallback.currentNetwork = null;
                        SharedNetworkCallback.registered = false;
                    }
                    break;
                }
            // Mode 0 is MODE_PRIVATE, so the named file is private to the app.
            case 27:
                Context context4 = (Context) this.first;
                String p1 = (String) this.second;
                return context4.getSharedPreferences(p1, 0);
            // Only when wrapContent differs from change.current does it observe the target and
            // invalidate the composition, if there is one. An equal spec does nothing.
            case 28:
                WrapContentSpec wrapContent = (WrapContentSpec) this.first;
                ChangeTarget change = (ChangeTarget) this.second;
                if (!ObjectUtils.equal(wrapContent, change.current)) {
                    ListStateSource2.observe(change.target, new TransformObserver(wrapContent, (byte) 7));
                    Composition composition = change.composition;
                    if (composition != null) {
                        composition.invalidate();
                    }
                    break;
                }
                break;
            // Counts trims in trim_zoom_hint and shows the hint only while zoomed is false and the
            // count is 1 to 3. Example: the first call stores 1 and shows it, the fourth stores 4
            // and hides it, and later calls leave 4 in place.
            default:
                Context context5 = (Context) this.first;
                StateHolder2 interaction2 = (StateHolder2) this.second;
                SharedPreferences prefs = context5.getSharedPreferences("trim_zoom_hint", 0);
                int trims = prefs.getInt("trims", 0);
                if (trims <= 3) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("trims", trims + 1);
                    edit.apply();
                }
                SharedPreferences prefs2 = context5.getSharedPreferences("trim_zoom_hint", 0);
                boolean versionCode = false;
                if (!prefs2.getBoolean("zoomed", false)) {
                    int trims2 = prefs2.getInt("trims", 0);
                    if (1 <= trims2 && trims2 < 4) {
                        versionCode = true;
                    }
                }
                interaction2.setValue(Boolean.valueOf(versionCode));
                break;
        }
        // Side-effect cases break out to here and return Unit.INSTANCE. Cases that return a value
        // exit earlier.
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
