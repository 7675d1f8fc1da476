/*
 * Fills a list scope with keyed gallery rows, in a fixed order, from the current gallery state.
 * When no items list is given, header rows for the title, projects and card are added. Next come
 * the seen-only notice, the filter row, an export or sort summary, each dated section with its
 * videos, and the opened items. Last come a loading row or an empty or filtered notice, then a
 * trash or files footer. The state holder is read again at each step rather than once, and the
 * choice of closed sections is recomputed three times; the method returns jt6.a.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Iterator;
import java.util.List;

public final class GalleryListContent implements li2{

    public final List items;
    /**
     * When true, the seen-only notice is never shown, even if the setting is on.
     */
    public final boolean suppressSeenOnly;
    /**
     * Picks the by-size notice text, is passed to the sort summary, and decides whether a trash
     * total may be shown.
     */
    public final boolean bySize;
    public final EventSink actions;
    public final List openedItems;
    public final ThumbnailCache thumbnails;
    public final StateHolder2 stateHolder;
    public final boolean expanded;
    public final TextSink sortAction;
    public final ProgressState filterState;

    public GalleryListContent(final List items,final boolean suppressSeenOnly,final boolean bySize,final EventSink actions,final List openedItems,final ThumbnailCache thumbnails,final StateHolder2 stateholder,final boolean expanded,final TextSink sortaction,final ProgressState progressstate){
        this.items = items;
        this.suppressSeenOnly = suppressSeenOnly;
        this.bySize = bySize;
        this.actions = actions;
        this.openedItems = openedItems;
        this.thumbnails = thumbnails;
        this.stateHolder = stateholder;
        this.expanded = expanded;
        this.sortAction = sortaction;
        this.filterState = progressstate;
    }

    @Override
    public final Object c(final Object obj){
        final ListScope listscope;

        final List videos;
        final StateHolder2 stateholder;

        Integer integer2;
        GalleryState megastate;
        Iterable iterable;
        Iterator states;

        listscope = (ListScope)obj;
        videos = items;
        stateholder = stateHolder;
        // A null items list marks the full gallery view, which gets the header rows; when a list
        // is given, they are skipped.
        if (videos == null) {
            PermissionChecks.addItem(listscope, "title", SqlPlaceholders.TITLE);
            // The projects row appears if there are projects or a request is pending.
            if (!((GalleryState) stateholder.getValue()).projects.isEmpty() || ((GalleryState) stateholder.getValue()).pendingRequest != null)
                PermissionChecks.addItem(listscope, "projects", new ep0(-2102976112, true, new ProjectsSection(actions, expanded, sortAction, filterState, stateholder)));
        }
        // The picking wording takes priority; when the state is neither picking nor bySize, no
        // notice text is chosen.
        if (((GalleryState) stateholder.getValue()).settings.seenOnly && !suppressSeenOnly) {
            if (((GalleryState) stateholder.getValue()).isPicking())
                integer2 = (int) R.string.access_seen_only_picking;
            else if (bySize)
                integer2 = (int) R.string.access_seen_only_by_size;
            else
                integer2 = null;
        } else {
            integer2 = null;
        }
        if (integer2 != null) {
            final SeenOnlyLabel label = new SeenOnlyLabel(integer2, actions, (byte) 9);
            PermissionChecks.addItem(listscope, "seenOnly", new ep0(-1751666705, true, label));
        } else if (videos == null) {
            final CardStyle card = ((GalleryState) stateholder.getValue()).settings.cardStyle;
            if (card != CardStyle.NONE) {
                final CardSection cardSection = new CardSection(card, actions, (byte) 1);
                PermissionChecks.addItem(listscope, "card", new ep0(-452590545, true, cardSection));
            }
        }
        if (!((GalleryState) stateholder.getValue()).filters().isEmpty()) {
            final ToggleSection toggle = new ToggleSection(actions, stateholder, (byte) 0);
            PermissionChecks.addItem(listscope, "filter", new ep0(-1400357298, true, toggle));
        }
        megastate = (GalleryState) stateholder.getValue();
        // While the current event is OPENED, the sections count as empty, so k is zero and no
        // export, sort or section rows are added.
        if (megastate.currentEvent() == PlaybackEvent.OPENED) {
            iterable = EmptyCollection.EMPTY;
        } else {
            iterable = megastate.closedSections;
        }
        // total number of videos over all sections
        int k = 0;
        states = iterable.iterator();
        while (states.hasNext()) {
            // Example: closed sections holding 3 and 5 videos give k = 8.
            k += ((ChooserSection) states.next()).videos.size();
        }
        // Export and sort summaries exclude each other: the sort row needs exporting off and a
        // sort mode other than DATE, and both need k above zero.
        if (((GalleryState) stateholder.getValue()).settings.exporting)
            if (k > 0) {
                PermissionChecks.addItems(listscope, "exports", k, new ItemFactory((byte) 14));
            }
        if (((GalleryState) stateholder.getValue()).sortOrder.mode != SortMode.DATE && !((GalleryState) stateholder.getValue()).settings.exporting) {
            if (k > 0) {
                // Adds the size field of every video across the same sections; the total is kept
                // in a long.
                long sum = 0L;
                megastate = (GalleryState) stateholder.getValue();
                if (megastate.currentEvent() == PlaybackEvent.OPENED) {
                    iterable = EmptyCollection.EMPTY;
                } else {
                    iterable = megastate.closedSections;
                }
                Iterator iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    final Iterator sump = ((ChooserSection) iterator2.next()).videos.iterator();
                    long sumSize2 = 0L;
                    while (sump.hasNext()) {
                        sumSize2 += ((VideoItem) sump.next()).size;
                    }
                    sum += sumSize2;
                }
                PermissionChecks.addItems(listscope, "sort", k, new SortSection(bySize, sum, stateholder));
            }
        }
        megastate = (GalleryState) stateholder.getValue();
        if (megastate.currentEvent() == PlaybackEvent.OPENED) {
            iterable = EmptyCollection.EMPTY;
        } else {
            iterable = megastate.closedSections;
        }
        Iterator iterator3 = iterable.iterator();
        while (iterator3.hasNext()) {
            final ChooserSection section = (ChooserSection) iterator3.next();
            final SectionPeriod period = section.period;
            final List sectionVideos = section.videos;
            // A section without a period gets no date header row, but its videos are still added.
            if (period != null) {
                PermissionChecks.addItems(listscope, period.toString(), sectionVideos.size(), new DateSection(period, (byte) 10));
            }
            PermissionChecks.addSection(listscope, "gallery", sectionVideos, thumbnails, section.period);
        }
        final List items = this.openedItems;
        if (!items.isEmpty()) {
            PermissionChecks.addItems(listscope, "opened", items.size(), new ItemFactory((byte) 15));
        }
        // The opened section is always added, even when empty; only its header row depends on
        // items being non-empty.
        PermissionChecks.addSection(listscope, "opened", items, thumbnails, null);
        if (((GalleryState) stateholder.getValue()).loading) {
            final boolean b = ((GalleryState) stateholder.getValue()).openedFlag;
            final KindDispatcher kinds = new KindDispatcher((byte) 9);
            final ChangeEvent change = new ChangeEvent((byte) 0, b);
            final ClickSection click = new ClickSection(b);
            // While loading, this single row of type 12 replaces the empty and filtered notices.
            listscope.addRow(12, kinds, change, new ep0(-1536028659, true, click));
        } else {
            boolean showEmpty = true;
            // The list counts as non-empty if there are selected entries, or a selection with
            // hidden entries; otherwise the empty row is shown.
            if (!((GalleryState) stateholder.getValue()).selected.isEmpty() || ((GalleryState) stateholder.getValue()).hasSelection() && !((GalleryState) stateholder.getValue()).hidden.isEmpty()) {
                final EmptyState emptystate = ((GalleryState) stateholder.getValue()).emptyState;
                // Example: if emptyState shows a hint, k = 0 and there are no opened items,
                // showEmpty stays true and the empty row is shown instead of the filtered one.
                if (emptystate == null || !emptystate.showHint || k != 0 || !items.isEmpty()) {
                    showEmpty = false;
                    // The filtered notice appears only when no videos are listed at all.
                    if (k == 0 && items.isEmpty()) {
                        final FilteredSection filtered = new FilteredSection(stateholder, (byte) 2);
                        PermissionChecks.addItem(listscope, "filtered", new ep0(-969185022, true, filtered));
                    }
                }
            }
            if (showEmpty) {
                final ToggleSection toggle = new ToggleSection(actions, stateholder, (byte) 1);
                PermissionChecks.addItem(listscope, "empty", new ep0(1390859265, true, toggle));
            }
        }
        // The footer uses the same non-empty test as above, and only in the full view when not
        // loading.
        if (videos == null && !((GalleryState) stateholder.getValue()).loading
                && (!((GalleryState) stateholder.getValue()).selected.isEmpty() || ((GalleryState) stateholder.getValue()).hasSelection() && !((GalleryState) stateholder.getValue()).hidden.isEmpty())) {
            TrashTotal trashTotal = ((GalleryState) stateholder.getValue()).trashTotal;
            // A trash total is kept only when bySize is set and its count is positive; otherwise,
            // or when there is no trash action, the files row is shown.
            if (trashTotal == null || !bySize || trashTotal.count <= 0)
                trashTotal = null;
            final ji2 trash = actions.getTrash();
            if (trashTotal != null && trash != null) {
                PermissionChecks.addItem(listscope, "trash", new ep0(262814894, true, new TrashSection(trashTotal, trash)));
            } else {
                PermissionChecks.addItem(listscope, "files", new ep0(-802012155, true, new FilesSection(actions)));
            }
        }
        return jt6.a;
    }
}
