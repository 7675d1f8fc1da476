/*
 * Given padding values, a composer and change flags, e reads the chooser state from pickerState,
 * filters its items, and emits a full-size box whose children are the item grid, the current
 * item's panel and an aligned overlay. Each lambda handed down is cached on the composer and
 * rebuilt only when one of its listed inputs reports a change. Whether mediaItems is null decides
 * two things: the extra bottom space (72 instead of 16 under the grid, 72 instead of 0 under the
 * overlay) and whether the panel is emitted at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Content lambda of the chooser screen.
 * Renders the media grid and, when an item is current, its panel.
 */
public final class PhotoChooserContent implements n52 {
    public final vh3 pickerState;
    /**
     * Only its nullness and identity matter here: null turns on the panel and the larger bottom
     * space, and the list itself only reaches the cached grid lambda as a key and a captured
     * value.
     */
    public final List mediaItems;
    public final tt2 modifier;
    public final k26 theme;
    public final boolean multiSelect;
    public final k46 sheetState;
    public final td0 actions;
    public final nr0 resources;
    public final String albumTitle;
    public final String albumKey;
    public final o25 photoLoader;

    public PhotoChooserContent(
            vh3 pickerState,
            List mediaItems,
            tt2 modifier,
            k26 theme,
            boolean multiSelect,
            k46 sheetState,
            td0 actions,
            nr0 resources,
            String albumTitle,
            String albumKey,
            o25 photoLoader) {
        this.pickerState = pickerState;
        this.mediaItems = mediaItems;
        this.modifier = modifier;
        this.theme = theme;
        this.multiSelect = multiSelect;
        this.sheetState = sheetState;
        this.actions = actions;
        this.resources = resources;
        this.albumTitle = albumTitle;
        this.albumKey = albumKey;
        this.photoLoader = photoLoader;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        ks3 paddingValues = (ks3) p1;
        r62 composer = (r62) p2;
        int changedFlags = (Integer) p3;
        // Bit 4 or 2 is added only when the caller left both clear: 4 when composer.f reports
        // paddingValues as changed, 2 when it does not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.f(paddingValues) ? 4 : 2;
        }
        // Skip the content when nothing it reads has changed
        if (!composer.S(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            composer.V();
            return jy5.a;
        }

        // Read once and used to resolve the left and right insets of both the grid and the
        // overlay.
        fr2 layoutDir = (fr2) composer.j(jm0.j);
        // The filter below works on this one snapshot, while the code after it calls getValue
        // again for each read.
        ChooserState pickerSnapshot = (ChooserState) pickerState.getValue();

        // Resolve which items to display
        List visibleItems;

        // Nothing is listed while restricted, unless permission was granted
        if (pickerSnapshot.isRestricted() && !pickerSnapshot.permission.granted) {
            visibleItems = tm1.A;
        } else {
            // Filter by media filter and hidden ids
            Iterable allItems = pickerSnapshot.items;
            ArrayList filtered = new ArrayList();

            Iterator it = allItems.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                MediaItem photo = (MediaItem) obj;
                MediaFilter filter = pickerSnapshot.filter;
                MediaType photoType = photo.type;
                // Throws NullPointerException for an item whose type is null, whichever filter is
                // active.
                photoType.getClass();
                if (filter == MediaFilter.ALL) {
                    if (!pickerSnapshot.hiddenIds.contains(photo.id)) {
                        filtered.add(obj);
                    }
                } else {
                    // For any filter other than ALL an item passes when (filter is PHOTOS) equals
                    // (type is PHOTO): PHOTOS keeps only PHOTO items and any other filter keeps
                    // only non-PHOTO items; hidden ids are dropped in both branches.
                    boolean photosOnly = filter == MediaFilter.PHOTOS;
                    boolean isPhotoType = photoType == MediaType.PHOTO;
                    boolean matches = photosOnly == isPhotoType;
                    if (matches && !pickerSnapshot.hiddenIds.contains(photo.id)) {
                        filtered.add(obj);
                    }
                }
            }
            visibleItems = filtered;
        }

        // Main content Box
        xc3 xc3Obj = xc3.a;
        ad3 fillMaxSize = u05.c(xc3Obj, 1.0f);
        i63 measurePolicy = q30.c(bp1.B, false);

        int boxHashCode = Long.hashCode(composer.U);
        gv3 localMap = composer.l();
        ad3 childModifier = st8.J(composer, fillMaxSize);
        composer.e0();

        // Exactly one of k(xr2.s0) and n0 runs, chosen by composer.T, before the s39 calls apply
        // the measure policy, local map, hash and child modifier to the box.
        if (composer.T) {
            composer.k(xr2.s0);
        } else {
            composer.n0();
        }

        s39.I(hb9.F, composer, measurePolicy);
        s39.I(hb9.E, composer, localMap);
        s39.I(hb9.G, composer, (Integer) boxHashCode);
        s39.B(composer);
        s39.I(hb9.D, composer, childModifier);

        // Build grid cells spec
        ia2 gridCells;

        // gridLayout picks ga2 with a minimum size of 104 or ha2 built with 1; the same flag sets
        // the row spacing below.
        if (((ChooserState) pickerState.getValue()).gridLayout) {
            ga2 adaptiveCells = new ga2();
            float minSize = 104.0f;
            if (ta1.a(minSize, 0.0f) <= 0) {
                th2.a("Provided min size should be larger than zero.");
            }
            gridCells = adaptiveCells;
        } else {
            ha2 fixedCells = new ha2(1);
            gridCells = fixedCells;
        }

        // Arrangement specs
        xm hArrangement = new xm(4.0f, true, new sz0((byte) 7));

        // Rows are 4 apart in grid layout and flush in the other layout, while the horizontal
        // spacing is always 4.
        float vSpacing;
        if (!((ChooserState) pickerState.getValue()).gridLayout) {
            vSpacing = 0.0f;
        } else {
            vSpacing = 4.0f;
        }

        xm vArrangement = new xm(vSpacing, true, new sz0((byte) 7));

        // Content padding InsetValues
        ad3 gridModifier = u05.c(xc3Obj, 1.0f);

        float leftInset = gg6.o(paddingValues, layoutDir);
        // Left and right each get 16 on top of the caller's inset resolved for layoutDir; the top
        // inset passes through unchanged.
        float padLeft = leftInset + 16.0f + 0.0f;

        float topInset = paddingValues.d();

        float rightInset = gg6.n(paddingValues, layoutDir);
        float padRight = rightInset + 16.0f + 0.0f;

        float bottomInset = paddingValues.a();
        // The bottom extra is 72 when mediaItems is null, otherwise 16: with a caller bottom inset
        // of 24 the grid's bottom padding is 96 or 40.
        float soakHeight;
        if (mediaItems == null) {
            soakHeight = 72.0f;
        } else {
            soakHeight = 16.0f;
        }

        ms3 insetValues = new ms3(padLeft, topInset, padRight, bottomInset + soakHeight + 0.0f);

        // Grid composable
        ad3 gridTagged = s39.J(gridModifier, "chooser.grid");

        // Remembered grid content, keyed on everything it captures
        y42 onSelect;

        // The checks are joined with non-short-circuit | so all six run on every pass whatever
        // earlier ones returned, keeping the sequence of composer calls the same each time.
        boolean c1 = composer.h(mediaItems);
        boolean c2 = composer.f(pickerState);
        c1 = c1 | c2;
        c2 = c1 | composer.h(theme);
        c1 = c2 | composer.g(multiSelect);
        c2 = c1 | composer.h(sheetState);
        c1 = c2 | composer.h(visibleItems);
        boolean changed = c1;

        Object existingObj = composer.P();

        // The stored lambda is reused only when no key changed and the slot holds something other
        // than ll0.a; otherwise a new yb0 is stored with k0 and used.
        if (!changed && existingObj != ll0.a) {
            onSelect = (y42) existingObj;
        } else {
            yb0 newLambda = new yb0(mediaItems, theme, multiSelect, visibleItems, sheetState,
                    pickerState);
            composer.k0(newLambda);
            existingObj = newLambda;
            onSelect = (y42) existingObj;
        }

        dba.b(gridCells, gridTagged, modifier, insetValues, vArrangement, hArrangement, null,
                false, null, null, onSelect, composer, 1572912, 1936);

        // Current photo actions
        MediaItem currentPhoto = ((ChooserState) pickerState.getValue()).currentItem();

        // The panel appears only for a non-null current item while mediaItems is null; the other
        // two cases each open and close an empty group with the same key, so every pass emits one
        // group here.
        if (currentPhoto != null) {
            final MediaItem selectedPhoto = currentPhoto;
            final String photoId = selectedPhoto.id;

            if (mediaItems == null) {
                composer.b0(-1598795655);

                // Remembered flag: true when the current item is not among the marked items
                c1 = composer.f(((ChooserState) pickerState.getValue()).markedItems);
                c2 = composer.f(photoId);
                c1 = c1 | c2;
                changed = c1;
                existingObj = composer.P();

                if (!changed && existingObj != ll0.a) {
                    c2 = ((Boolean) existingObj).booleanValue();
                } else {
                    boolean absent;
                    List markedList = ((ChooserState) pickerState.getValue()).markedItems;
                    // An empty marked list yields true without a scan; otherwise the scan stops at
                    // the first marked id that qk2.n matches to photoId, so with marked ids a and
                    // b and current id b the flag is false.
                    if (markedList.isEmpty()) {
                        absent = true;
                    } else {
                        Iterator<?> markedIt = markedList.iterator();
                        boolean matchFound = false;
                        while (markedIt.hasNext()) {
                            Object s = markedIt.next();
                            MediaItem marked = (MediaItem) s;
                            if (qk2.n(marked.id, photoId)) {
                                matchFound = true;
                                break;
                            }
                        }
                        absent = !matchFound;
                    }

                    existingObj = absent;
                    composer.k0(existingObj);
                    c2 = ((Boolean) existingObj).booleanValue();
                }

                // Because this flag is cached, the marked list is rescanned only when markedItems
                // or photoId reports a change.
                boolean notMarked = c2;

                // onCheckChange depends only on actions, so moving to another current item keeps
                // the same zb0.
                changed = composer.h(actions);
                existingObj = composer.P();

                w42 onCheckChange;

                if (changed || existingObj == ll0.a) {
                    zb0 checkboxLambda = new zb0(actions, (byte) 0);
                    composer.k0(checkboxLambda);
                    existingObj = checkboxLambda;
                    onCheckChange = (w42) existingObj;
                } else {
                    onCheckChange = (w42) existingObj;
                }

                // onDelete is rebuilt when actions, theme or the current item changes.
                c1 = composer.h(actions);
                c2 = composer.h(theme);
                c1 = c1 | c2;
                c2 = composer.h(selectedPhoto);
                c1 = c1 | c2;
                changed = c1;
                existingObj = composer.P();

                y42 onDelete;

                if (changed || existingObj == ll0.a) {
                    mf deleteLambda = new mf(actions, theme, selectedPhoto, (byte) 5);
                    composer.k0(deleteLambda);
                    existingObj = deleteLambda;
                    onDelete = (y42) existingObj;
                } else {
                    onDelete = (y42) existingObj;
                }

                // onExport adds resources, albumTitle and albumKey to those keys, so a change to
                // any of them rebuilds the ac0.
                c1 = composer.h(actions);
                c2 = composer.h(selectedPhoto);
                c1 = c1 | c2;
                c2 = composer.h(resources);
                c1 = c1 | c2;
                c2 = composer.f(albumTitle);
                c1 = c1 | c2;
                c2 = composer.f(albumKey);
                c1 = c1 | c2;
                c2 = composer.h(theme);
                c1 = c1 | c2;
                changed = c1;
                existingObj = composer.P();

                y42 onExport;

                if (changed || existingObj == ll0.a) {
                    ac0 exportLambda = new ac0(actions, selectedPhoto, resources, theme,
                            photoLoader, albumTitle, albumKey);
                    composer.k0(exportLambda);
                    existingObj = exportLambda;
                    onExport = (y42) existingObj;
                } else {
                    onExport = (y42) existingObj;
                }

                pk2.c(selectedPhoto, sheetState, notMarked, onCheckChange, onDelete, onExport,
                        false, composer, 0, 64);

                composer.p(false); // end group
            } else {
                composer.b0(-1596893836);
                composer.p(false);
            }
        } else {
            composer.b0(-1596893836);
            composer.p(false);
        }

        // Overlay aligned inside the box; extra bottom padding only without media items
        b10 alignment = bp1.D;
        ad3 outerModifier = d40.a.a(xc3Obj, alignment);
        // The overlay's padding is 0 at the left, the caller's top and right insets, and the
        // bottom inset plus 72 when mediaItems is null; with a bottom inset of 24 that is 96 or
        // 24.
        tw7.r(modifier,
                gg6.J(outerModifier, 0.0f, paddingValues.d(), gg6.n(paddingValues, layoutDir),
                        paddingValues.a() + (mediaItems == null ? 72.0f : 0.0f) + 0.0f, 1),
                composer, 0);

        // Closes the box begun at e0, after the grid, panel and overlay, so all three are emitted
        // as its children.
        composer.p(true);
        return jy5.a;
    }
}
