/*
 * Supplies one of two callbacks through transform, chosen by tag, which each constructor fixes
 * while storing its arguments in the shared Object fields. Tag 0 fills a SectionScope with list
 * sections in a fixed order: title, projects, card, filter, count headings, per-period galleries,
 * opened items and at most one trailing status item, reading the SyncSnapshot from state at each
 * step. Tag 1 receives a Renderer and stores it on the RequestCallback. When showSize is set, it
 * also refreshes the selection flags and may reposition the gesture handler. Both paths return
 * jy5.a.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.List;

public final class ItemsListContent implements ValueMapper {
    public final byte tag;
    public final Object selection;
    public final Object handler;
    public final Object scope;
    public final boolean showSize;
    public final Object items;
    public final Object subject;

    public ItemsListContent(List subject, VideoActionHandler scope, boolean showSize, List items, SelectionState handler, vh3 selection) {
        tag = 0;
        this.subject = subject;
        this.scope = scope;
        this.showSize = showSize;
        this.items = items;
        this.handler = handler;
        this.selection = selection;
    }

    public ItemsListContent(RequestCallback subject, boolean showSize, MutableStateHolder items, PendingRequest scope, FrameRequest handler, PositionMapper selection) {
        tag = 1;
        this.subject = subject;
        this.showSize = showSize;
        this.items = items;
        this.scope = scope;
        this.handler = handler;
        this.selection = selection;
    }

    @Override
    public final Object transform(Object obj) {
        jy5 unit = jy5.a;
        byte b = this.tag;
        Object obj2 = this.selection;
        Object obj3 = this.handler;
        Object obj4 = this.scope;
        Object obj5 = this.items;
        Object obj6 = this.subject;
        switch (b) {
            case 0:
                List searchResults = (List) obj6;
                VideoActionHandler handler = (VideoActionHandler) obj4;
                List pinnedVideos = (List) obj5;
                SelectionState controller = (SelectionState) obj3;
                vh3 state = (vh3) obj2;
                SectionScope lazyListScope = (SectionScope) obj;
                lazyListScope.getClass();
                // The title and, when projects exist, the projects header appear only when
                // searchResults is null.
                if (searchResults == null) {
                    MediaChooserUtils.addHeaderSection(lazyListScope, "title", ParentDataReader.BLANK);
                    if (!((SyncSnapshot) state.getValue()).projects.isEmpty()) {
                        ProjectsContent sa = new ProjectsContent(handler, state, (byte) 0);
                        MediaChooserUtils.addHeaderSection(lazyListScope, "projects", new ik0(-1904021118, true, sa));
                    }
                }
                if (searchResults == null) {
                    // A card is added for any access level other than NONE. It receives whether
                    // access is MANAGE, the snapshot's hasWarning and whether the API level is 33
                    // or above.
                    AccessLevel access = ((SyncSnapshot) state.getValue()).settings.mode;
                    boolean isLocal = ((SyncSnapshot) state.getValue()).hasWarning;
                    if (access != AccessLevel.NONE) {
                        boolean canManage = access == AccessLevel.MANAGE;
                        boolean isAndroid13Plus = Build.VERSION.SDK_INT >= 33;
                        CardContent sb = new CardContent(canManage, isLocal, isAndroid13Plus, handler, (byte) 0);
                        MediaChooserUtils.addHeaderSection(lazyListScope, "card", new ik0(-1129266124, true, sb));
                    }
                }
                // The filter header is added in every case.
                ProjectsContent sa = new ProjectsContent(handler, state, (byte) 1);
                MediaChooserUtils.addHeaderSection(lazyListScope, "filter", new ik0(-960509136, true, sa));
                // totalListSize counts videos across all sections; for example, sections of 3 and
                // 2 videos give 5. It gates the count headings and the filtered-empty status.
                int totalListSize = 0;
                Iterator it = ((SyncSnapshot) state.getValue()).sections.iterator();
                while (it.hasNext()) {
                    totalListSize += ((ChooserSection) it.next()).videos.size();
                }
                if (((SyncSnapshot) state.getValue()).settings.exportEnabled && totalListSize > 0) {
                    MediaChooserUtils.addHeadingSection(lazyListScope, "exports", totalListSize, new CountLabelLambda((byte) 15));
                }
                // The size heading is the alternative to the exports heading: it needs showSize
                // and export disabled, so at most one of the two appears. totalSize sums every
                // ChooserVideo size; for example, 100 + 250 + 50 gives 400.
                if (showSize && !((SyncSnapshot) state.getValue()).settings.exportEnabled && totalListSize > 0) {
                    Iterator it2 = ((SyncSnapshot) state.getValue()).sections.iterator();
                    long totalSize = 0;
                    while (it2.hasNext()) {
                        Iterator it3 = ((ChooserSection) it2.next()).videos.iterator();
                        long sectionSize = 0;
                        while (it3.hasNext()) {
                            sectionSize += ((ChooserVideo) it3.next()).size;
                        }
                        totalSize += sectionSize;
                    }
                    MediaChooserUtils.addHeadingSection(lazyListScope, "size", totalListSize, new SizeLabelLambda(totalSize, state, (byte) 2));
                }
                for (ChooserSection section : (List<ChooserSection>) ((SyncSnapshot) state.getValue()).sections) {
                    SectionKey period = section.period;
                    List videos = section.videos;
                    // A section without a period gets its gallery rows but no heading; a heading
                    // uses the period's string form as its key.
                    if (period != null) {
                        MediaChooserUtils.addHeadingSection(lazyListScope, period.toString(), videos.size(), new SwitchLambda(period, (byte) 8));
                    }
                    MediaChooserUtils.addRowSection(lazyListScope, "gallery", videos, controller, section.period);
                }
                // The opened heading needs pinned videos, but its row section is added even when
                // the list is empty.
                if (!pinnedVideos.isEmpty()) {
                    MediaChooserUtils.addHeadingSection(lazyListScope, "opened", pinnedVideos.size(), new CountLabelLambda((byte) 16));
                }
                MediaChooserUtils.addRowSection(lazyListScope, "opened", pinnedVideos, controller, null);
                // At most one status item follows. Selection mode takes priority, then the case
                // with no recent and no pending items, then the case where no video is listed at
                // all.
                if (((SyncSnapshot) state.getValue()).selectionMode) {
                    boolean show = ((SyncSnapshot) state.getValue()).filterActive;
                    EmptyPlacer p = new EmptyPlacer((byte) 14);
                    FilterContent composable = new FilterContent(show);
                    ik0 composableLambda = new ik0(-1536028659, true, composable);
                    lazyListScope.addItem(12, p, CompositionLocalReader.NULL_NUMBER, composableLambda);
                } else if (((SyncSnapshot) state.getValue()).recentItems.isEmpty() && ((SyncSnapshot) state.getValue()).pendingItems.isEmpty()) {
                    ProjectsContent sa2 = new ProjectsContent(handler, state, (byte) 2);
                    MediaChooserUtils.addHeaderSection(lazyListScope, "empty", new ik0(928370416, true, sa2));
                } else if (totalListSize == 0 && pinnedVideos.isEmpty()) {
                    FilteredEmptyContent sb2 = new FilteredEmptyContent(state, (byte) 2);
                    MediaChooserUtils.addHeaderSection(lazyListScope, "filtered", new ik0(-1869150769, true, sb2));
                }
                // For the same snapshot, the files header appears only when the empty section does
                // not: it needs no search results, selection mode off, and recent or pending
                // items.
                if (searchResults == null && !((SyncSnapshot) state.getValue()).selectionMode && (!((SyncSnapshot) state.getValue()).recentItems.isEmpty() || !((SyncSnapshot) state.getValue()).pendingItems.isEmpty())) {
                    SwitchLambda w = new SwitchLambda(handler, (byte) 9);
                    MediaChooserUtils.addHeaderSection(lazyListScope, "files", new ik0(369970184, true, w));
                }
                return unit;
            default:
                RequestCallback managerState = (RequestCallback) obj6;
                vh3 state2 = managerState.primaryState;
                MutableStateHolder localTesterJob = (MutableStateHolder) obj5;
                PendingRequest screenToLocal = (PendingRequest) obj4;
                FrameRequest localCoroutineScope = (FrameRequest) obj3;
                PositionMapper createLazyValueCallback = (PositionMapper) obj2;
                Renderer l = (Renderer) obj;
                // The renderer is stored on managerState and, when bounds exist, as their
                // startRenderer, before any showSize work.
                managerState.renderer = l;
                LayoutBounds state3 = managerState.getBounds();
                if (state3 != null) {
                    state3.startRenderer = l;
                }
                if (this.showSize) {
                    // In Selection mode, screenToLocal is shown only when selecting is true and
                    // the holder is expanded, and hidden otherwise. The start and end flags then
                    // come from checkSelection with true and false, and primaryState from nj5.c on
                    // the range. Cursor mode only sets primaryState from checkSelection with true.
                    if (managerState.mode() == InteractionMode.Selection) {
                        if (!((Boolean) ((y35) managerState.selecting).getValue()).booleanValue() || !((MutableStateHolderImpl) localTesterJob).isExpanded()) {
                            screenToLocal.hide();
                        } else {
                            screenToLocal.show();
                        }
                        ((y35) managerState.startState).setValue(Boolean.valueOf(CoroutineBuilder.checkSelection(screenToLocal, true)));
                        ((y35) managerState.endState).setValue(Boolean.valueOf(CoroutineBuilder.checkSelection(screenToLocal, false)));
                        ((y35) state2).setValue(Boolean.valueOf(nj5.c(localCoroutineScope.range)));
                    } else if (managerState.mode() == InteractionMode.Cursor) {
                        ((y35) state2).setValue(Boolean.valueOf(CoroutineBuilder.checkSelection(screenToLocal, true)));
                    }
                    // The text layout is updated in every mode before any positioning.
                    MediaUiUtils.updateTextLayout(managerState, localCoroutineScope, createLazyValueCallback);
                    LayoutBounds v = managerState.getBounds();
                    if (v != null) {
                        GestureHandler gestureHandler = managerState.gestureHandler;
                        // Positioning runs only when a gesture handler exists, managerState is
                        // ready, the start renderer is attached and an end renderer is present.
                        if (gestureHandler != null && managerState.isReady()) {
                            Renderer b2 = v.startRenderer;
                            if (b2 != null && b2.isAttached()) {
                                Renderer t = v.endRenderer;
                                if (t != null) {
                                    LayoutResult q = v.result;
                                    SwitchFunction w2 = new SwitchFunction(b2, (byte) 7);
                                    FrameResult startPos = EntryFactory.cursorPosition(b2);
                                    // endPos comes from positionOf on the start renderer with the
                                    // end renderer and false.
                                    FrameResult endPos = b2.positionOf(t, false);
                                    // Skipped unless the handler stored in gestureHandler's
                                    // current value equals this handler.
                                    if (Objects2.equalsOf((GestureHandler) gestureHandler.current.value.get(), gestureHandler)) {
                                        gestureHandler.positioner.position(localCoroutineScope, createLazyValueCallback, q, w2, startPos, endPos);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
