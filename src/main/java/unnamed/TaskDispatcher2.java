/*
 * Bundles three argument objects with a case number. When execute runs, it casts them to the types
 * that case expects and performs one short action: adjusting a counter or state holder, launching
 * a coroutine block, building a follow-up intent, saving a preference, or assembling a result
 * object. Callers must pair each caseId with arguments of the matching types in the matching
 * order, or the casts fail with ClassCastException. Most cases return UnitValue.INSTANCE, while
 * some return a Boolean, an update count, a built object or null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.VideoChooser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

// Runs one of several deferred actions, selected by caseId.
public final class TaskDispatcher2 implements CancelCheck {

    /**
     * Values 0 to 28 select a dedicated branch of execute; any other value runs the default
     * branch.
     */
    public final byte caseId;
    /**
     * These slots hold a different type in every case, and execute casts them only when it runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes the case to 3, which stores the second and third arguments on the controller;
     * extraCallback is not kept.
     */
    public TaskDispatcher2(PanelController interceptor, PanelCallback contentInterceptor, PanelCallback shouldOverrideUrlLoadingInterceptor, PanelCallback extraCallback) {
        this.caseId = 3;
        this.first = interceptor;
        this.second = contentInterceptor;
        this.third = shouldOverrideUrlLoadingInterceptor;
    }

    /**
     * Each call repeats the case's action with the same three stored objects; nothing here records
     * that a task has already run.
     */
    @Override
    public final Object execute() {
        UnitValue object = UnitValue.INSTANCE;
        switch (this.caseId) {
            case 0: {
                WorkLedger ledger = (WorkLedger) this.first;
                ThreadHandle threadHandle = (ThreadHandle) this.second;
                ThreadInfo thread = (ThreadInfo) this.third;
                // The ledger is notified before the counter changes.
                ledger.onFinished();
                AtomicInteger threadRuntimeState = (RuntimeState) threadHandle.runtimeState;
                int thisType = thread.type;
                int threadRunningFlag;
                // decrement only while the type stored in bits 27-30 still matches
                do {
                    // compareAndSet retries until no other thread changed the value in between.
                    // When bits 27–30 hold another type, the same value is written back, leaving
                    // the counter untouched. Example: with type 2 and value (2 << 27) + 5, the new
                    // value is (2 << 27) + 4.
                    threadRunningFlag = threadRuntimeState.get();
                } while (!threadRuntimeState.compareAndSet(threadRunningFlag,
                        (threadRunningFlag >>> 27 & 0xf) == thisType ? threadRunningFlag - 1 : threadRunningFlag));
                return object;
            }
            case 1: {
                PendingTask _this = (PendingTask) this.first;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.second;
                StateHolder2 stateHolder2 = (StateHolder2) this.third;
                // Nothing happens unless the task is still pending; then the block is launched and
                // the holder is set to false right away, without waiting for the block.
                if (_this.isPending()) {
                    ArrayFunctions.launch(coroutineScope2, null, null, new PendingTaskBlock(_this, null, (byte) 0), 3);
                    stateHolder2.setValue(Boolean.FALSE);
                }
                return object;
            }
            case 2: {
                PanelController panel = (PanelController) this.first;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.second;
                PanelController panel2 = (PanelController) this.third;
                // The first controller's sheet state decides, but the launched block works on the
                // third argument; the case returns TRUE whether or not it launches.
                if ((Boolean) panel.sheetState.isAt(PanelValue.Expanded)) {
                    ArrayFunctions.launch(coroutineScope2, null, null, new PanelBlock(panel2, null, (byte) 4), 3);
                }
                return Boolean.TRUE;
            }
            case 3: {
                PanelController interceptor = (PanelController) this.first;
                PanelCallback contentInterceptor = (PanelCallback) this.second;
                PanelCallback shouldOverrideUrlLoadingInterceptor = (PanelCallback) this.third;
                // Both callbacks are replaced together, so later reads of the controller see this
                // pair.
                interceptor.firstCallback = contentInterceptor;
                interceptor.secondCallback = shouldOverrideUrlLoadingInterceptor;
                return object;
            }
            case 4: {
                ViewRequesterNode data = (ViewRequesterNode) this.first;
                // When no bounds are found, the case returns null instead of UnitValue.
                TextBox target = ViewRequesterNode.findBounds(data, (LayerNode) this.second, (LayoutSource) this.third);
                Object value$iv = null;
                if (target != null) {
                    ScrollResponder responder = data.responder;
                    // A last size of -1 is reported through Invariants.fail before any destination
                    // is computed.
                    if (PackedSizes.equal(responder.lastSize, -1L)) {
                        Invariants.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flips the sign bits of both packed coordinates
                    value$iv = target.translate(responder.computeDestination(target, responder.containerSize(), 0L) ^ 0x8000000080000000L);
                }
                return value$iv;
            }
            case 5: {
                Context appContext = (Context) this.first;
                TextSink textSink = (TextSink) this.second;
                EventSink showPermissionBottomSheet = (EventSink) this.third;
                PermissionChecks.getData(appContext, "get_pro");
                // The current edit's result is saved under "lastEditKeepAfterPro" before pending
                // is cleared, and the bottom-sheet event fires last.
                ConsentController consent = textSink.consent;
                ((PreferenceStore) consent.store).put("lastEditKeepAfterPro", ((CancelCheck) consent.currentEdit).execute());
                consent.setPending(false);
                showPermissionBottomSheet.fire();
                return object;
            }
            case 6: {
                ValueCallback connector = (ValueCallback) this.first;
                ValueCallback target1 = (ValueCallback) this.second;
                ValueBox source2 = (ValueBox) this.third;
                // The stored value goes through target first, and its result goes to connector:
                // connector(target(value)).
                connector.onValue(target1.onValue(source2.value));
                return object;
            }
            case 7: {
                RequestState model = (RequestState) this.first;
                ValueCallback onSuccess = (ValueCallback) this.second;
                ValueCallback onError = (ValueCallback) this.third;
                // The error cell is cleared before the new result pair is published to current.
                ResultPair pendingResult = new ResultPair(onSuccess, onError, (byte) 0);
                model.getClass();
                ((StateCell) model.error).setValue(null);
                ((StateCell) model.current).setValue(pendingResult);
                return object;
            }
            case 8: {
                ScrollResponder nodes = (ScrollResponder) this.first;
                ScrollTarget density = (ScrollTarget) this.second;
                ViewportInfo position = (ViewportInfo) this.third;
                // Requests are examined from the end of the vector, newest first. The loop stops
                // at the first one whose bounds are not visible, which leaves it and all earlier
                // requests queued.
                RequestQueue vuChain = nodes.requests;
                // resume the newest requests whose bounds are already visible
                while (true) {
                    ItemVector vector = (ItemVector) vuChain.items;
                    int nodeSize = vector.size;
                    if (nodeSize == 0) {
                        break;
                    }
                    if (nodeSize == 0) {
                        CollectionErrors.noSuchElement("MutableVector is empty.");
                        return null;
                    }
                    int last = nodeSize - 1;
                    TextBox boundsBox = (TextBox) ((BoundsRequest) vector.content[last]).bounds.execute();
                    // A request whose bounds are null is treated as visible and resumed.
                    if (boundsBox == null ? false : !ScrollResponder.isVisible(nodes, boundsBox, 0L, 0L, 3)) {
                        break;
                    }
                    ItemVector mutableVector = (ItemVector) vuChain.items;
                    ((BoundsRequest) mutableVector.removeAt(mutableVector.size - 1)).continuation.resume(object);
                }
                // The pending-focus flag is cleared only once the focused bounds exist and are
                // visible.
                if (nodes.pendingFocus) {
                    TextBox targetRect2 = (TextBox) nodes.focusedBounds.execute();
                    if (targetRect2 != null && ScrollResponder.isVisible(nodes, targetRect2, 0L, 0L, 3)) {
                        nodes.pendingFocus = false;
                    }
                }
                // The offset is recomputed on every run, even when no request was resumed.
                density.offset = nodes.computeOffset(position, 0L);
                return object;
            }
            case 9: {
                EditActivity mainActivity = (EditActivity) this.first;
                Context appContext1 = (Context) this.second;
                Uri sourceUri = (Uri) this.third;
                EditActivityCompanion companion = EditActivity.Companion;
                // Only a true one-off-grant extra relaunches the source; the activity is finished
                // in either case.
                if (mainActivity.getIntent().getBooleanExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", false)) {
                    BillingScope billingScope = mainActivity.launcher;
                    appContext1.getClass();
                    String sharedFrom = mainActivity.getIntent().getStringExtra("com.torvino.VidTrim.extra.SHARED_FROM");
                    Set knownSchemes = UriGrants.knownSchemes;
                    sourceUri.getClass();
                    Intent intentExternalEntry = new Intent("android.intent.action.VIEW").setClass(appContext1, ExternalEntry.class)
                            .setDataAndType(sourceUri, "video/*");
                    // Read access is granted only for content uris; uris with other schemes are
                    // passed on unchanged.
                    if (ObjectUtils.areEqual(sourceUri.getScheme(), "content")) {
                        intentExternalEntry.getClass();
                        UriGrants.grantRead(intentExternalEntry, appContext1, sourceUri);
                    }
                    // The shared-from extra is copied only when it is present.
                    if (sharedFrom != null) {
                        intentExternalEntry.putExtra("com.torvino.VidTrim.extra.SHARED_FROM", sharedFrom);
                    }
                    intentExternalEntry.getClass();
                    billingScope.launch(intentExternalEntry, null);
                }
                mainActivity.finish();
                return object;
            }
            case 10: {
                EditActivity mainActivity2 = (EditActivity) this.first;
                SourceInfo sourceInfo2 = (SourceInfo) this.second;
                Uri sourceUri3 = (Uri) this.third;
                EditActivityCompanion companion = EditActivity.Companion;
                // All loading work is delegated to the activity with the stored source info and
                // uri.
                mainActivity2.loadSourceInfo(sourceInfo2, sourceUri3);
                return object;
            }
            case 11: {
                ValueCallback remover = (ValueCallback) this.first;
                MutationEntry mutationEntry = (MutationEntry) this.second;
                CancelCheck listener2 = (CancelCheck) this.third;
                // The key goes to the remover before the listener runs.
                remover.onValue(mutationEntry.key);
                listener2.execute();
                return object;
            }
            case 12: {
                EditPresenter tagDiscoverer = (EditPresenter) this.first;
                Progress tabEvents = (StateHolder2) this.second;
                StateHolder2 discoveryScope = (StateHolder2) this.third;
                // When the edit state has content, the flag is raised; otherwise the presenter is
                // closed.
                if (((EditState) tabEvents.getValue()).hasContent()) {
                    discoveryScope.setValue(Boolean.TRUE);
                } else {
                    tagDiscoverer.close();
                }
                return object;
            }
            case 13: {
                ContentResolver resolver = (ContentResolver) this.first;
                Uri uri = (Uri) this.second;
                ContentValues contentValues = (ContentValues) this.third;
                // Null selection arguments apply the update to everything the uri addresses; the
                // result is the updated-row count from ContentResolver.update, boxed.
                return resolver.update(uri, contentValues, null, null);
            }
            case 14: {
                BooleanFlag one = (BooleanFlag) this.first;
                ConnectivityManager connectivityManagerSelf = (ConnectivityManager) this.second;
                ConstraintNetworkCallback callback = (ConstraintNetworkCallback) this.third;
                // The callback is unregistered only when the flag is true.
                if (one.value) {
                    AdRequestExtras.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                    connectivityManagerSelf.unregisterNetworkCallback(callback);
                }
                return object;
            }
            case 15: {
                EditState iu = (EditState) this.first;
                EditorViewModel vw = (EditorViewModel) this.second;
                AnimationChoice choice = (AnimationChoice) this.third;
                AnimatePart target = iu.animatePart;
                ClipAnimation obj = choice.animation;
                AnimatePart in = AnimatePart.IN;
                obj.getClass();
                vw.getClass();
                // Byte 1 marks the IN part and 0 any other part; both paths submit the same
                // animation.
                if (target == in) {
                    vw.submitItem(new ContentMissItem(obj, (byte) 1));
                } else {
                    vw.submitItem(new ContentMissItem(obj, (byte) 0));
                }
                return object;
            }
            case 16: {
                Clip clip = (Clip) this.first;
                EditorViewModel adapter = (EditorViewModel) this.second;
                EditPresenter timelineDiscoverer = (EditPresenter) this.third;
                // Stickers switch autoplay on; any other clip type hides the presenter instead.
                if (clip.type == ClipType.STICKER) {
                    adapter.setAutoplay(true);
                } else {
                    timelineDiscoverer.setVisible(false);
                }
                return object;
            }
            case 17: {
                Progress handler17 = (StateHolder2) this.first;
                Progress showDebugDisplay = (StateHolder2) this.second;
                CancelCheck ph17 = (CancelCheck) this.third;
                // The third callback must return a Number, and its int value becomes the bundle's
                // third field.
                return new ListenerBundle((ErrorHandler) handler17.getValue(),
                        (ValueCallback) showDebugDisplay.getValue(),
                        ((Number) ph17.execute()).intValue());
            }
            case 18: {
                ItemsState result = (ItemsState) this.first;
                ListState entryProvider = (ListState) this.second;
                NearestItemsCallback onNearestItemsChange = (NearestItemsCallback) this.third;
                // The range pairs the list's current nearest range with the item content read
                // here, and the provider receives both.
                ItemContent emitter = (ItemContent) result.getValue();
                androidx.compose.foundation.lazy.layout.c range = new androidx.compose.foundation.lazy.layout.c(
                        (ItemRange) entryProvider.scrollPosition.nearestRange.getValue(), emitter);
                return new ItemProviderImpl(entryProvider, emitter, onNearestItemsChange, range);
            }
            case 19: {
                SuspendFunction2 function2 = (SuspendFunction2) this.first;
                StateHolder b2 = (StateHolder) this.second;
                LayerKey layerKey = (LayerKey) this.third;
                LayerOwner layerOwner = (LayerOwner) b2.owner;
                LayerMap track2LayerMap = layerOwner.layers;
                // The layer map is created on first use and kept on the owner, and each key gets
                // one GainTrack that is reused on later runs.
                if (track2LayerMap == null) {
                    long[] a = LongSetDefaults.EMPTY;
                    track2LayerMap = new LayerMap();
                    layerOwner.layers = track2LayerMap;
                }
                Object found = track2LayerMap.get(layerKey);
                if (found == null) {
                    found = new GainTrack(layerOwner, layerKey);
                    track2LayerMap.put(layerKey, found);
                }
                GainTrack layer = (GainTrack) found;
                // The track is unpaused before the function runs with it.
                layer.paused = false;
                function2.invoke(layer, layerKey);
                return object;
            }
            case 20: {
                ValueCallback properties = (ValueCallback) this.first;
                LayerNode node = (LayerNode) this.second;
                BooleanFlag invalidated = (BooleanFlag) this.third;
                LayerProperties p = LayerNode.SCRATCH;
                // The callback fills the shared scratch properties, and the outline built from
                // them is stored back into the same object.
                properties.onValue(p);
                boolean sameOutline = ObjectUtils.areEqual(node.lastOutline, p.outline);
                boolean clipChanged = node.lastClip != p.clip;
                OutlineShape additional = p.outline.createOutline(p.size, p.textDirection, p.densityDelegate);
                p.layerPaint = additional;
                boolean bounds = ObjectUtils.areEqual(node.lastBounds, additional != null ? additional.getBounds() : null);
                // invalidated is true exactly when the outline's bounds differ from the last
                // stored bounds; a null outline compares null with the stored bounds.
                invalidated.value = !bounds;
                // The stored outline, clip and bounds are refreshed only when at least one of them
                // changed.
                if (!sameOutline || clipChanged || !bounds) {
                    node.lastOutline = p.outline;
                    node.lastClip = p.clip;
                    OutlineShape additional2 = p.layerPaint;
                    TextBox param3 = TextBox.EMPTY;
                    TextBox p4;
                    // A missing outline or missing bounds falls back to TextBox.EMPTY.
                    if (additional2 == null || (p4 = additional2.getBounds()) == null) {
                        p4 = param3;
                    }
                    node.lastBounds = p4;
                    OutlineShape additional3 = p.layerPaint;
                    if (additional3 != null) {
                        TextBox p5 = additional3.getBounds();
                        if (p5 != null) {
                            // The rounded bounds are the outline's bounds passed through
                            // toRoundedRect; without bounds they stay EMPTY.
                            IntBounds rounded = SheetHelpers.toRoundedRect(p5);
                            param3 = new TextBox(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    node.roundedBounds = param3;
                    // The layer is invalidated only after an earlier run attached the node, and
                    // only when clipping toggled or, with clipping on, the outline changed.
                    if (node.attached && (clipChanged || node.lastClip && !sameOutline)) {
                        node.owner.invalidateLayer();
                    }
                }
                // Setting this after the check means the very first run never invalidates.
                node.attached = true;
                return object;
            }
            case 21: {
                LicenseKind value = (LicenseKind) this.first;
                AdListener3 target = (AdListener3) this.second;
                CancelCheck ph1 = (CancelCheck) this.third;
                // A non-null value closes the dialog by clearing its state; a null value runs the
                // fallback callback instead.
                if (value != null) {
                    ((StateCell) (StateHolder2) target.dialogState).setValue(null);
                } else {
                    ph1.execute();
                }
                return object;
            }
            case 22: {
                GroupAnchor groupKey = (GroupAnchor) this.first;
                GroupCursor root = (GroupCursor) this.second;
                TraceCollector anchor = (TraceCollector) this.third;
                if (groupKey != null) {
                    // The cursor moves forward by the distance to the anchor's group; with a null
                    // anchor it stays at the current group.
                    root.skip(root.indexOf(groupKey) - root.currentGroup);
                }
                // Frames collected from the cursor come first in the result, and the last one's
                // group offset selects where the collector's frames start.
                List container3 = SlotCollector.collect(root, null, root.currentGroup, null);
                ComposeStackTraceFrame result = (ComposeStackTraceFrame) CollectionUtils.lastOrNull(container3);
                Integer offset2 = null;
                if (result != null) {
                    offset2 = result.groupOffset;
                }
                List collected3 = anchor.framesFrom(offset2);
                // the first collected frame takes the offset of the last slot frame
                if (offset2 != null && !collected3.isEmpty()) {
                    ComposeStackTraceFrame info = (ComposeStackTraceFrame) CollectionUtils.first(collected3);
                    List collected = CollectionUtils.drop(collected3, 1);
                    int key = info.groupKey;
                    SourceLocation sourceInfo = info.sourceInfo;
                    info.getClass();
                    collected3 = CollectionUtils.plus(ListBuilders.listOf(new ComposeStackTraceFrame(key, sourceInfo, offset2)), collected);
                }
                // The collector's composition data accompanies the joined frame list.
                return new StackTraceResult(CollectionUtils.plus(container3, collected3), anchor.compositionData());
            }
            case 23: {
                androidx.fragment.app.b $this$onFragmentResult = (ResultFragment) this.first;
                ThanksKind xp = (ThanksKind) this.second;
                BaseBundle bundle = (Bundle) this.third;
                // Nothing is applied unless the fragment's activity is an EditActivity.
                BaseActivity requestedActivity = $this$onFragmentResult.g();
                EditActivity editActivity$iv;
                if (requestedActivity instanceof EditActivity) {
                    editActivity$iv = (EditActivity) requestedActivity;
                } else {
                    editActivity$iv = null;
                }
                if (editActivity$iv != null) {
                    String value4 = bundle.getString("value");
                    // A missing "value" entry is read as an empty string.
                    if (value4 == null) {
                        value4 = "";
                    }
                    int ordinal = xp.ordinal();
                    // Kind 0 only closes the sheet. Kind 1 applies value as an edit action when it
                    // parses as an integer: "12" gives EditAction(12), while "abc" skips the edit.
                    // Kind 1 closes the sheet in both cases.
                    if (ordinal == 0) {
                        editActivity$iv.getEditorViewModel().closeSheet(true);
                    } else if (ordinal == 1) {
                        Integer number = NumberParser.parseIntOrNull(value4);
                        if (number != null) {
                            EditorViewModel.applyEditAction(editActivity$iv.getEditorViewModel(), new EditAction(number, (byte) 0), 3);
                        }
                        editActivity$iv.getEditorViewModel().closeSheet(true);
                    } else if (ordinal == 2) {
                        // Kind 2 updates the title input only while a title sheet is open. Kinds 3
                        // and 4 do nothing, and any other ordinal goes to
                        // Errors.noWhenBranchMatched and returns null.
                        if (((EditState) editActivity$iv.getEditorViewModel().uiState.flow.getValue()).titleSheet != null) {
                            StateFlowHolder discovery1 = editActivity$iv.getEditorViewModel().titleInput;
                            discovery1.getClass();
                            discovery1.update(null, value4);
                        }
                    } else if (ordinal != 3 && ordinal != 4) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                }
                return object;
            }
            case 24: {
                ValueCallback intention = (ValueCallback) this.first;
                ProjectsViewModel viewModel = (ProjectsViewModel) this.second;
                CancelCheck enabled = (CancelCheck) this.third;
                // These are the same steps as the consent branch above, but the event is reported
                // through the callback and the controller comes from the view model.
                intention.onValue("get_pro");
                ConsentController exporter = viewModel.exporter;
                ((PreferenceStore) exporter.store).put("lastEditKeepAfterPro", ((CancelCheck) exporter.currentEdit).execute());
                exporter.setPending(false);
                enabled.execute();
                return object;
            }
            case 25: {
                ValueCallback intention = (ValueCallback) this.first;
                CancelCheck clearIf = (CancelCheck) this.second;
                StateHolder2 projectName = (StateHolder2) this.third;
                // The project name is cleared before the follow-up callback runs.
                intention.onValue("get_pro");
                projectName.setValue(null);
                clearIf.execute();
                return object;
            }
            case 26: {
                ValueCallback intention = (ValueCallback) this.first;
                ProjectSummary project = (ProjectSummary) this.second;
                StateHolder2 openProjectId = (StateHolder2) this.third;
                // The "opened" event is reported before the open project id is set.
                intention.onValue("opened");
                openProjectId.setValue(project.id);
                return object;
            }
            case 27: {
                ListController listener = (ListController) this.first;
                ValueCallback intention = (ValueCallback) this.second;
                ClipItem2 clip = (ClipItem2) this.third;
                ((PagerController) listener).scrollTo(0);
                intention.onValue(clip.id);
                return object;
            }
            case 28: {
                PeekHost rk = (PeekHost) this.first;
                Context appContext2 = (Context) this.second;
                boolean t0 = true;
                // The result is true only when the third holder's callback returns true, no live
                // edit is active, and the stop flag in "edit_hints" is unset or false.
                if ((Boolean) ((CancelCheck) ((StateHolder2) this.third).getValue()).execute()
                        && !(Boolean) ((StateCell) rk.liveEdit).getValue()) {
                    appContext2.getClass();
                    SharedPreferences prefFileName = appContext2.getSharedPreferences("edit_hints", 0);
                    prefFileName.getInt("toolbar_peek_opens", 0);
                    prefFileName.getBoolean("toolbar_peek_tip_shown", false);
                    if (prefFileName.getBoolean("toolbar_peek_stopped", false)) {
                        t0 = false;
                    }
                } else {
                    t0 = false;
                }
                return t0;
            }
            default: {
                VideoChooser videoChooser = (VideoChooser) this.first;
                String latestPath = (String) this.second;
                Iterable clips = (List) this.third;
                int id = VideoChooser.DEFAULT_MODE;
                Navigator auto = ChooserRegistry.navigator;
                // Clips are opened only when this chooser has no entry in the pending map; the
                // chooser model is reset after opening.
                if (!((Map) ChooserRegistry.pending.state.getValue()).containsKey(videoChooser)) {
                    videoChooser.toolVideoPath = latestPath;
                    // Each path is parsed with Uri.parse in order, and the initial capacity comes
                    // from collectionSizeOrDefault with 10 as the default.
                    ArrayList destination = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(clips, 10));
                    for (String path : (Iterable<String>) clips) {
                        destination.add(Uri.parse(path));
                    }
                    Navigator.openClips(videoChooser, destination);
                    TextSink.reset(videoChooser.getChooserModel(), null);
                }
                return object;
            }
        }
    }

    /**
     * General constructor: caseId picks the branch of execute, and the three objects must match
     * that branch's types and order.
     */
    public TaskDispatcher2(Object first, Object second, Object third, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
