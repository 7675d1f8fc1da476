/*
 * Builds the entries of a video-project list: a narrow "last edit" card, a full-width row, a row
 * with an overflow menu, and a header strip that hosts a scrolling list of them. Each composable
 * merges its arguments into a dirty bit mask, nests layouts through one repeated node-setup
 * sequence, and on exit stores a new object built from the same arguments in the d field of the
 * gz4 returned by composer.v(). Shared helpers supply the thumbnail with a cached bitmap, the
 * selection checkmark, the missing-media marker, the edited-time text and the clip summary. A
 * non-null SelectionState.checked switches every row into selection mode, which changes tap
 * handling, padding and trailing controls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.format.DateUtils;

import com.torvino.VidTrim.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract holder of static functions only; every member below is static, so the class is used
 * without an instance.
 */
public abstract class ProjectListItems {

    /**
     * Pairs each EditTab2 with the string resource shown as its title. clipSummary reads a title
     * id from this map for every tool in a project, so the summary text for a tool comes only from
     * the pair listed here.
     */
    public static final Map TAB_TITLES = on3.T(new rd4[]{
            new rd4(EditTab2.TRIM, R.string.edit_tab_trim),
            new rd4(EditTab2.SPEED, R.string.edit_tab_speed),
            new rd4(EditTab2.ROTATE, R.string.edit_sheet_rotate),
            new rd4(EditTab2.CROP, R.string.edit_tab_crop),
            new rd4(EditTab2.ADJUST, R.string.edit_tab_adjust),
            new rd4(EditTab2.EFFECTS, R.string.edit_tab_effects),
            new rd4(EditTab2.TRANSITIONS, R.string.edit_sheet_transitions),
            new rd4(EditTab2.SOUNDTRACK, R.string.soundtrack),
            new rd4(EditTab2.VOICE, R.string.edit_voice)});

    /**
     * Narrow card for the project edited last: a 128-wide column holding a clickable inner column
     * with a 128x80 thumbnail, the project name, an optional saved-as-video line, and a row with a
     * "not kept" warning and a keep action. The tap on the inner column calls onTap with the
     * project through a b53 handler, while the keep text calls onKeepEditing. When selection is
     * non-null, the card and the shimmer use a dg action built from the selection and the project
     * id.
     */
    public static final void ProjectListItem(ProjectItem project, li2 onTap, ji2 onKeepEditing, ProjectSelection selection,
            kk2 composer, int changed) {
        composer.h0(-675141982);
        // Each argument takes a two-value slot ORed onto changed: project 4/2, onTap 32/16,
        // onKeepEditing 256/128, selection 2048/1024. Later tests such as (dirty & 0x70) == 32 and
        // projectBits == 4 depend on these positions, so reordering or adding parameters means
        // shifting every mask below.
        int dirty = changed | (composer.i(project) ? 4 : 2) | (composer.i(onTap) ? 32 : 16)
                | (composer.i(onKeepEditing) ? 256 : 128) | (composer.g(selection) ? 2048 : 1024);
        // The mask 0x493 (1171) keeps bit 0 and the lower value of each slot: 1 + 2 + 16 + 128 +
        // 1024. The comparison equals 1170 only when all four slots hold their lower value and bit
        // 0 is clear. For example, if onTap's slot is 32 instead of 16, the result is 1154, and
        // the second argument to X becomes true.
        if (composer.X(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] labelArgs = {project.name};
            long id = project.id;
            String lastEditLabel = av8.F(R.string.last_edit_label, labelArgs, composer);
            ji2 selectAction;
            // Without a selection the shared ProjectCardDefaults.DEFAULT_ACTION is used. The same
            // selectAction feeds both the ShimmerBrush and the thumbnail card, so both follow one
            // action.
            if (selection != null) {
                selectAction = new dg(selection, id, (byte) 1);
            } else {
                selectAction = ProjectCardDefaults.DEFAULT_ACTION;
            }
            pw3 base = pw3.D;
            sw3 widthModifier = tp5.q(base, 128.0F);
            // The outer column is 128 wide and marked "projects.lastEdit". Its ShimmerBrush uses
            // 0.22F and 8.0F, whereas the grid and menu rows use 0.18F and 0.0F.
            sw3 cardModifier = dd7.K(tq3.l(widthModifier, new ShimmerBrush(selectAction, 0.22F, 8.0F)), "projects.lastEdit");
            wo columnArrangement = new wo(2.0F, true, new w61((byte) 10));
            a40 startAlignment = x5a.Q;
            qm0 columnPolicy = om0.a(columnArrangement, startAlignment, composer, 6);
            // Node-setup sequence repeated for every nested layout. It takes a key hash from
            // composer.U, reads locals, and builds the materialized modifier; after j0, composer.T
            // chooses between l(nodeFactory) and s0. Measure policy, locals, key hash and modifier
            // are then applied in that order. Each such block is matched later by one
            // composer.r(true), so the open and close counts must stay balanced when adding
            // layouts.
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            sw3 materialized = t61.E(composer, cardModifier);
            composer.j0();
            boolean inserting = composer.T;
            j23 nodeFactory = k93.v0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            kp0 setMeasurePolicy = hq2.K;
            r5b.R(setMeasurePolicy, composer, columnPolicy);
            kp0 setLocals = hq2.J;
            r5b.R(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            kp0 setKeyHash = hq2.L;
            r5b.R(setKeyHash, composer, keyHashBoxed);
            r5b.O(composer);
            kp0 setModifier = hq2.I;
            r5b.R(setModifier, composer, materialized);
            // The inner column carries the per-project mark "projects.project:" + id and the
            // selection state for that id. It is shaped by u97.t(composer).b, so the click and
            // semantics below apply to the whole card body, not the outer column.
            sw3 projectModifier = um8.e(ProjectCardDefaults.withSelection(dd7.K(base, "projects.project:" + id), selection, id),
                    u97.t(composer).b);
            u65 role = new u65(0);
            int projectBits = dirty & 0xe;
            // The handler is rebuilt when onTap's slot reads 32 or when the project slot reads 4
            // (or composer.i(project) is true). For example, with dirty & 0x70 == 16 and
            // projectBits == 2, the result depends only on composer.i(project).
            int tapChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (projectBits != 4 && !composer.i(project) ? 0 : 1);
            Object tapHandler = composer.S();
            gq7 empty = iq0.a;
            // Otherwise the b53 object returned by composer.S() is reused. It is also rebuilt on
            // the first pass, when S returns the iq0.a marker.
            if (tapChanged != 0 || tapHandler == empty) {
                tapHandler = new b53(onTap, project, (byte) 1);
                composer.p0(tapHandler);
            }
            sw3 clickableModifier = oy7.v(projectModifier, false, null, role, (ji2) tapHandler, 11);
            boolean labelChanged = composer.g(lastEditLabel);
            Object semantics = composer.S();
            // The semantics object depends only on lastEditLabel. A rename of the project changes
            // the label, and composer.g then reports the change.
            if (labelChanged || semantics == empty) {
                semantics = new xs1(lastEditLabel, (byte) 26);
                composer.p0(semantics);
            }
            sw3 describedModifier = mh5.a(clickableModifier, (li2) semantics);
            qm0 innerColumnPolicy = om0.a(new wo(2.0F, true, new w61((byte) 10)), startAlignment, composer, 6);
            int innerKeyHash = Long.hashCode(composer.U);
            og4 innerLocals = composer.m();
            sw3 innerMaterialized = t61.E(composer, describedModifier);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, innerColumnPolicy);
            r5b.R(setLocals, composer, innerLocals);
            tv0.v(innerKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, innerMaterialized);
            sw3 thumbnailFrame = ProjectCardDefaults.card(tp5.n(base, 128.0F, 80.0F), true, selectAction, composer);
            c40 boxAlignment = x5a.E;
            cp3 boxPolicy = p60.c(boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.U);
            og4 boxLocals = composer.m();
            sw3 boxMaterialized = t61.E(composer, thumbnailFrame);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, boxPolicy);
            r5b.R(setLocals, composer, boxLocals);
            tv0.v(boxKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, boxMaterialized);
            // 0x38 sets 0x30 (modifier slot already settled) and 8, and projectBits supplies the
            // 4/2 project slot. Worked example: projectBits 4 gives changed 0x3C; ProjectThumbnail
            // sees (changed & 6) == 4 and keeps it, then skips its own modifier check because
            // (changed & 0x30) == 0x30.
            ProjectThumbnail(project, tp5.c(base, 1.0F), composer, 0x38 | projectBits);
            // With changed 0, LastEditTag fills its own modifier slot through composer.g.
            LastEditTag(c70.a.a(base, boxAlignment), composer, 0);
            composer.r(true);
            ib6.b(project.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, u97.u(composer).m, composer, 0,
                    24960, 110590);
            // Both branches pair a g0 call carrying its own key with r(false). Keep that pairing
            // when editing either branch; the saved line appears only when savedAsVideo is
            // non-null.
            if (project.savedAsVideo != null) {
                composer.g0(1132718929);
                String savedLabel = av8.E(R.string.project_saved_as_video, composer);
                hc6 savedStyle = u97.u(composer).l;
                ib6.b(savedLabel, null, u97.s(composer).s, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, savedStyle,
                        composer, 0, 24960, 110586);
                composer.r(false);
            } else {
                composer.g0(1133035532);
                composer.r(false);
            }
            // Closes the clickable inner column. The status row below sits in the outer column,
            // outside the tap target.
            composer.r(true);
            b40 centerVertically = x5a.O;
            y75 rowPolicy = x75.a(g55.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.U);
            og4 rowLocals = composer.m();
            sw3 rowMaterialized = t61.E(composer, base);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, rowPolicy);
            r5b.R(setLocals, composer, rowLocals);
            tv0.v(rowKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, rowMaterialized);
            hc6 labelStyle = u97.u(composer).l;
            String notKeptLabel = av8.E(R.string.edit_project_not_kept_short, composer);
            df2 fontWeight = df2.J;
            long warningColor = pn2.d(composer);
            Object notKeptSemantics = composer.S();
            // The bs4 semantics objects (tags 19 and 20) have no inputs to compare, so each is
            // built once, when composer.S() returns the empty marker, and kept afterwards.
            if (notKeptSemantics == empty) {
                notKeptSemantics = new bs4((byte) 19);
                composer.p0(notKeptSemantics);
            }
            ib6.b(notKeptLabel, mh5.a(base, (li2) notKeptSemantics), warningColor, 0L, fontWeight, null, 0L, null, null,
                    0L, 0, false, 1, 0, labelStyle, composer, 1572864, 24576, 114616);
            long secondaryColor = u97.s(composer).s;
            Object separatorSemantics = composer.S();
            if (separatorSemantics == empty) {
                separatorSemantics = new bs4((byte) 20);
                composer.p0(separatorSemantics);
            }
            // The separator is the literal " · " and is not localized. It takes the secondary
            // color u97.s(composer).s.
            ib6.b(" \u00b7 ", mh5.a(base, (li2) separatorSemantics), secondaryColor, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 6, 0, 131064);
            Object keepSemantics = composer.S();
            if (keepSemantics == empty) {
                keepSemantics = new mp0((byte) 21);
                composer.p0(keepSemantics);
            }
            // The keep box passes onKeepEditing straight into oy7.v without a remembered wrapper.
            // It adds 4 of horizontal padding through az4.z and is marked "projects.lastEditKeep",
            // the same string used by the grid row's keep button.
            sw3 keepModifier = dd7.K(az4.z(oy7.v(ds9.I(base, (aj2) keepSemantics), false, null, new u65(0),
                    onKeepEditing, 11), 4.0F, 0.0F, 2), "projects.lastEditKeep");
            cp3 keepPolicy = p60.c(x5a.I, false);
            int keepKeyHash = Long.hashCode(composer.U);
            og4 keepLocals = composer.m();
            sw3 keepMaterialized = t61.E(composer, keepModifier);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, keepPolicy);
            r5b.R(setLocals, composer, keepLocals);
            tv0.v(keepKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, keepMaterialized);
            ib6.b(av8.E(R.string.edit_project_keep, composer), null, u97.s(composer).d, 0L, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 1, 0, labelStyle, composer, 1572864, 24576, 114618);
            composer.r(true);
            composer.r(true);
            composer.r(true);
        } else {
            // Skipped path: nothing is emitted. The scope below is still given a fresh e20, so a
            // later pass gets the current arguments.
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            // The stored e20 receives the caller's changed value, not dirty. Tag 15 separates it
            // from MenuItem's e20 with tag 14.
            scope.d = new e20(project, onTap, onKeepEditing, selection, changed, (byte) 15);
        }
    }

    /**
     * Full-width row: a 112x63 thumbnail with last-edit tag and checkmark, then a column with
     * name, clip summary, missing-media marker and a status line. In normal mode a keep button
     * follows, calling onKeepEditing. Taps go through actionBackground, which toggles selection in
     * selection mode and otherwise calls onTap with the project.
     */
    public static final void ProjectGridItem(ProjectItem project, SelectionState selectionState, li2 onTap,
            ji2 onKeepEditing, ProjectSelection selection, kk2 composer, int changed) {
        long id = project.id;
        // checked is null outside selection mode. The code below uses it for the end padding, the
        // checkmark and whether the keep button is shown.
        Boolean checked = (Boolean) selectionState.checked;
        composer.h0(1468207204);
        // Slots: project 4/2, selectionState 32/16, onTap 256/128, onKeepEditing 2048/1024,
        // selection 16384/8192. Here the selectionState slot already sits at 0x70, so dirty & 0x70
        // is handed to actionBackground without shifting.
        int dirty = changed | (composer.i(project) ? 4 : 2) | (composer.g(selectionState) ? 32 : 16)
                | (composer.i(onTap) ? 256 : 128) | (composer.i(onKeepEditing) ? 2048 : 1024)
                | (composer.g(selection) ? 16384 : 8192);
        // 0x2493 (9363) is 1 + 2 + 16 + 128 + 1024 + 8192. The comparison with 9362 holds only
        // when all five slots hold their lower value and bit 0 is clear.
        if (composer.X(dirty & 1, (dirty & 0x2493) != 9362)) {
            ji2 selectAction;
            if (selection != null) {
                selectAction = new dg(selection, id, (byte) 1);
            } else {
                selectAction = ProjectCardDefaults.DEFAULT_ACTION;
            }
            pw3 base = pw3.D;
            sw3 fullWidth = tp5.e(base, 1.0F);
            sw3 rowModifier = dd7.K(tq3.l(fullWidth, new ShimmerBrush(selectAction, 0.18F, 0.0F)), "projects.lastEdit");
            int projectBits = dirty & 0xe;
            // onTap is the third argument here, so its slot is tested with 0x380 == 256. In
            // ProjectListItem it is the second argument and is tested with 0x70 == 32.
            int tapChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (projectBits != 4 && !composer.i(project) ? 0 : 1);
            Object tapHandler = composer.S();
            if (tapChanged != 0 || tapHandler == iq0.a) {
                tapHandler = new b53(onTap, project, (byte) 2);
                composer.p0(tapHandler);
            }
            // Extra end padding leaves room for the selection checkmark
            sw3 paddedRow = az4.A(actionBackground(rowModifier, selectionState, (ji2) tapHandler, composer, dirty & 0x70),
                    16.0F, 8.0F, checked != null ? 16.0F : 0.0F, 8.0F);
            b40 centerVertically = x5a.O;
            // The row spaces its children 16 apart and centers them vertically around the
            // thumbnail box.
            y75 rowPolicy = x75.a(new wo(16.0F, true, new w61((byte) 10)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            sw3 materialized = t61.E(composer, paddedRow);
            composer.j0();
            boolean inserting = composer.T;
            j23 nodeFactory = k93.v0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            kp0 setMeasurePolicy = hq2.K;
            r5b.R(setMeasurePolicy, composer, rowPolicy);
            kp0 setLocals = hq2.J;
            r5b.R(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            kp0 setKeyHash = hq2.L;
            r5b.R(setKeyHash, composer, keyHashBoxed);
            r5b.O(composer);
            kp0 setModifier = hq2.I;
            r5b.R(setModifier, composer, materialized);
            // Here the selection marking and the "projects.project:" + id string wrap only the
            // thumbnail card. In ProjectListItem they wrap the whole inner column, and in MenuItem
            // the whole row.
            sw3 thumbnailFrame = ProjectCardDefaults.withSelection(dd7.K(ProjectCardDefaults.card(tp5.n(base, 112.0F, 63.0F),
                    true, selectAction, composer), "projects.project:" + id), selection, id);
            c40 boxAlignment = x5a.E;
            cp3 boxPolicy = p60.c(boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.U);
            og4 boxLocals = composer.m();
            sw3 boxMaterialized = t61.E(composer, thumbnailFrame);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, boxPolicy);
            r5b.R(setLocals, composer, boxLocals);
            tv0.v(boxKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, boxMaterialized);
            ProjectThumbnail(project, tp5.c(base, 1.0F), composer, 0x38 | projectBits);
            LastEditTag(c70.a.a(base, boxAlignment), composer, 0);
            // Passing changed 6 sets bits 2 and 4 only. RangeCheckmark fills its own checked slot
            // (32/16) with composer.g, and draws nothing when checked is null.
            RangeCheckmark(checked, composer, 6);
            composer.r(true);
            aa3 weight = new aa3(1.0F, true);
            qm0 columnPolicy = om0.a(g55.c, x5a.Q, composer, 0);
            int columnKeyHash = Long.hashCode(composer.U);
            og4 columnLocals = composer.m();
            // The text column's modifier is aa3(1.0F, true), applied directly and not chained from
            // base.
            sw3 columnMaterialized = t61.E(composer, weight);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, columnPolicy);
            r5b.R(setLocals, composer, columnLocals);
            tv0.v(columnKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, columnMaterialized);
            String name = project.name;
            im1 localTheme = no3.a;
            // The name uses theme text style b.i read from the no3.a local. The summary line below
            // uses b.l with color a.s.
            ib6.b(name, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    ((lo3) composer.k(localTheme)).b.i, composer, 0, 24960, 110590);
            long secondaryColor = ((lo3) composer.k(localTheme)).a.s;
            ib6.b(clipSummary(project, composer), null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    ((lo3) composer.k(localTheme)).b.l, composer, 0, 24960, 110586);
            // 8 | projectBits marks the project slot as known. MissingMarker itself forces its
            // modifier slot with | 0x30, so the null modifier is never compared.
            MissingMarker(project, null, composer, 8 | projectBits);
            y75 statusRowPolicy = x75.a(g55.a, x5a.N, composer, 0);
            int statusKeyHash = Long.hashCode(composer.U);
            og4 statusLocals = composer.m();
            sw3 statusMaterialized = t61.E(composer, base);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, statusRowPolicy);
            r5b.R(setLocals, composer, statusLocals);
            tv0.v(statusKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, statusMaterialized);
            hc6 labelStyle = ((lo3) composer.k(localTheme)).b.l;
            String notKeptLabel = av8.E(R.string.edit_project_not_kept_short, composer);
            df2 fontWeight = df2.J;
            ib6.b(notKeptLabel, null, pn2.d(composer), 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0,
                    labelStyle, composer, 1572864, 24576, 114618);
            // The saved-as-video note is appended to the status row with a " · " prefix through
            // qc4.p. In ProjectListItem it is a separate line instead.
            if (project.savedAsVideo != null) {
                composer.g0(102094513);
                ib6.b(qc4.p(" \u00b7 ", av8.E(R.string.project_saved_as_video, composer)), null, secondaryColor, 0L,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960, 110586);
                composer.r(false);
            } else {
                composer.g0(102245948);
                composer.r(false);
            }
            composer.r(true);
            composer.r(true);
            // The keep button is hidden in selection mode. dirty >> 9 & 0xe moves onKeepEditing's
            // slot 2048/1024 down to 4/2, the first slot of h13.A.
            if (checked == null) {
                composer.g0(620971125);
                h13.A(onKeepEditing, dd7.K(tp5.h(base, 48.0F, 0.0F, 2), "projects.lastEditKeep"), false, null,
                        pn2.f(composer), null, g75.D, composer, dirty >> 9 & 0xe | 0x30000030, 492);
                composer.r(false);
            } else {
                composer.g0(621229634);
                composer.r(false);
            }
            composer.r(true);
        } else {
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            // fl0 captures all five arguments along with the caller's changed, not dirty.
            scope.d = new fl0(project, selectionState, onTap, onKeepEditing, selection, changed);
        }
    }

    /**
     * Small tag drawn over thumbnails. Its text is the last_edit_tag string in a style derived
     * from theme style b.o, on a padded background with shape t75.a. The auto-sizing range is set
     * through rv.
     */
    public static final void LastEditTag(sw3 modifier, kk2 composer, int changed) {
        composer.h0(1252897814);
        int dirty = (composer.g(modifier) ? 4 : 2) | changed;
        // Only one argument slot exists here: 4/2 for modifier. The mask 3 compared with 2
        // therefore checks that slot plus bit 0.
        if (composer.X(dirty & 1, (dirty & 3) != 2)) {
            hc6 tagStyle = hc6.a(((lo3) composer.k(no3.a)).b.o, -4294967296L, 0L, null, null, 0L, null, 0, 0L, null,
                    16777214);
            String tag = av8.E(R.string.last_edit_tag, composer);
            // Padding 5 from az4.x is applied outside the background and padding 6 by 1 from az4.y
            // inside it. The tag thus sits inset from the thumbnail edge.
            sw3 tagModifier = az4.y(r77.i(az4.x(modifier, 5.0F), -5183623293994795008L, t75.a), 6.0F, 1.0F);
            // Text shrinks from the style's size down to 8 in steps of 0.5 to fit
            long minFontSize = r5b.D(8);
            long maxFontSize = tagStyle.a.c;
            long stepSize = r5b.C(0.5);
            // The maximum size comes from the derived style's own font size, so changing theme
            // style b.o also changes the upper bound.
            ds9.b(tag, tagModifier, tagStyle, 0, false, 1, 0, new rv(minFontSize, maxFontSize, stepSize), composer,
                    1769472, 408);
        } else {
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new gf0(modifier, changed, (byte) 1);
        }
    }

    /**
     * Icon button: the icon content is built from cf3(icon, mirror), the tap goes to onTap, and
     * the description string marks the button modifier. mirror is the only parameter with a
     * default, flagged by bit 4 of defaults.
     */
    public static final void ActionLabel(int icon, String description, boolean mirror, ji2 onTap, kk2 composer,
            int changed, int defaults) {
        composer.h0(806670632);
        int dirty = (composer.e(icon) ? 4 : 2) | changed | (composer.g(description) ? 32 : 16);
        int mirrorDefaulted = defaults & 4;
        if (mirrorDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(mirror) ? 256 : 128;
        }
        int dirtyAll = dirty | (composer.i(onTap) ? 2048 : 1024);
        if (composer.X(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (mirrorDefaulted != 0) {
                mirror = false;
            }
            // dirtyAll >> 6 & 0x70 moves onTap's slot 2048/1024 to 32/16, the second slot of zn.e,
            // where onTap is the second argument. The | 6 fixes the first slot.
            zn.e(h00.j0(-1919748872, new cf3(icon, mirror), composer), onTap,
                    tp5.h(dd7.K(pw3.D, description), 48.0F, 0.0F, 2), false, null, null, composer,
                    dirtyAll >> 6 & 0x70 | 6, 504);
        } else {
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new aw4(icon, description, mirror, onTap, changed, defaults);
        }
    }

    /**
     * Shows an alert icon and a message when the producer built from repository, context, project
     * and resources yields a non-null string. Otherwise it emits only an empty group.
     */
    public static final void MissingMarker(ProjectItem project, sw3 modifier, kk2 composer, int changed) {
        long id = project.id;
        composer.h0(-1664926932);
        // If the caller left the project slot empty ((changed & 6) == 0), bit 8 chooses composer.i
        // over composer.g to fill it. Example: changed 8 with composer.i true gives 12, then |
        // 0x30 gives 0x3C. The modifier slot is always forced.
        int dirty = ((changed & 6) == 0
                ? changed | (((changed & 8) == 0 ? composer.g(project) : composer.i(project)) ? 4 : 2)
                : changed) | 0x30;
        sw3 usedModifier;
        if (composer.X(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.k(yb.b);
            Resources resources = (Resources) composer.k(yb.c);
            MediaRepository repository = ((ConfigProvider) composer.k(SharedLocals.config)).getRepository();
            Long idKey = id;
            Long editedKey = project.edited;
            // The producer is rebuilt when the repository, context or resources change, or when
            // the project slot reads 4. If bit 8 is set, composer.i(project) can also trigger it.
            boolean invalid = composer.i(repository) | composer.i(context)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.i(project)) | composer.i(resources);
            Object producer = composer.S();
            if (invalid || producer == iq0.a) {
                producer = new qd(repository, context, project, resources, null, (byte) 7);
                composer.p0(producer);
            }
            // The result comes from the state built by t61.Q, keyed on id, edited time and
            // repository, with null as its first value. The text stays hidden until the producer
            // supplies a string, and a new edited time is one of the keys.
            String message = (String) t61.Q(null, idKey, editedKey, repository, (zi2) producer, composer).getValue();
            pw3 base = pw3.D;
            if (message == null) {
                composer.g0(-1555348489);
                composer.r(false);
            } else {
                composer.g0(-1555348488);
                sw3 markerModifier = dd7.K(base, "projects.missing:" + id);
                b40 centerVertically = x5a.O;
                y75 rowPolicy = x75.a(new wo(4.0F, true, new w61((byte) 10)), centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.U);
                og4 locals = composer.m();
                sw3 materialized = t61.E(composer, markerModifier);
                composer.j0();
                if (composer.T) {
                    composer.l(k93.v0);
                } else {
                    composer.s0();
                }
                r5b.R(hq2.K, composer, rowPolicy);
                r5b.R(hq2.J, composer, locals);
                Integer keyHashBoxed = keyHash;
                r5b.R(hq2.L, composer, keyHashBoxed);
                r5b.O(composer);
                r5b.R(hq2.I, composer, materialized);
                // A 14-size alert icon and the message share theme color a.w. The message is
                // limited through ib6.b's arguments in the same way as the summary lines.
                od4 alertIcon = i13.B(R.drawable.ic_status_alert, 0, composer);
                sw3 iconSize = tp5.l(base, 14.0F);
                im1 localTheme = no3.a;
                eu2.a(alertIcon, null, iconSize, ((lo3) composer.k(localTheme)).a.w, composer, 440, 0);
                hc6 labelStyle = ((lo3) composer.k(localTheme)).b.l;
                ib6.b(message, null, ((lo3) composer.k(localTheme)).a.w, 0L, null, null, 0L, null, null, 0L, 2, false, 2,
                        0, labelStyle, composer, 0, 24960, 110586);
                composer.r(true);
                composer.r(false);
            }
            usedModifier = base;
        } else {
            composer.a0();
            usedModifier = modifier;
        }
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new vv4(project, usedModifier, changed, (byte) 1);
        }
    }

    /**
     * Row with a thumbnail, name, clip summary, missing marker and edited label. In normal mode a
     * "more" button opens a menu built from uf0. A tap on the row goes through a z73 handler built
     * from menu and project, and a divider-style r5b.g call follows inside the outer column.
     */
    public static final void MenuItem(ProjectItem project, ProjectMenuState menu, SelectionState selectionState,
            ProjectSelection selection, kk2 composer, int changed) {
        long id = project.id;
        Boolean checked = (Boolean) selectionState.checked;
        composer.h0(1335683070);
        int dirty = changed | (composer.i(project) ? 4 : 2) | (composer.g(menu) ? 32 : 16)
                | (composer.g(selectionState) ? 256 : 128) | (composer.g(selection) ? 2048 : 1024);
        if (composer.X(dirty & 1, (dirty & 0x493) != 1170)) {
            // menuExpanded is created once from Boolean.FALSE, when composer.S() returns the
            // marker. Both jc3 handlers and the uf0 menu content share this same object, so it
            // persists across passes.
            Object menuState = composer.S();
            gq7 empty = iq0.a;
            if (menuState == empty) {
                menuState = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.p0(menuState);
            }
            r14 menuExpanded = (r14) menuState;
            ji2 selectAction;
            if (selection != null) {
                selectAction = new dg(selection, id, (byte) 1);
            } else {
                selectAction = ProjectCardDefaults.DEFAULT_ACTION;
            }
            uo columnArrangement = g55.c;
            a40 startAlignment = x5a.Q;
            qm0 columnPolicy = om0.a(columnArrangement, startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            pw3 base = pw3.D;
            sw3 materialized = t61.E(composer, base);
            composer.j0();
            boolean inserting = composer.T;
            j23 nodeFactory = k93.v0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            kp0 setMeasurePolicy = hq2.K;
            r5b.R(setMeasurePolicy, composer, columnPolicy);
            kp0 setLocals = hq2.J;
            r5b.R(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            kp0 setKeyHash = hq2.L;
            r5b.R(setKeyHash, composer, keyHashBoxed);
            r5b.O(composer);
            kp0 setModifier = hq2.I;
            r5b.R(setModifier, composer, materialized);
            sw3 fullWidth = tp5.e(base, 1.0F);
            sw3 shimmerModifier = tq3.l(fullWidth, new ShimmerBrush(selectAction, 0.18F, 0.0F));
            int projectBits = dirty & 0xe;
            // menu is second here, so its slot is tested with 0x70 == 32. The handler is rebuilt
            // when either the menu or the project changes.
            int tapChanged = ((dirty & 0x70) != 32 ? 0 : 1) | (projectBits != 4 && !composer.i(project) ? 0 : 1);
            Object tapHandler = composer.S();
            if (tapChanged != 0 || tapHandler == empty) {
                tapHandler = new z73(menu, project, (byte) 17);
                composer.p0(tapHandler);
            }
            // selectionState sits in slot 256/128, and dirty >> 3 & 0x70 moves it to
            // actionBackground's 32/16 slot. Example: 256 >> 3 = 32. The end padding is 16 only in
            // selection mode, leaving room for the checkmark.
            sw3 paddedRow = az4.A(ProjectCardDefaults.withSelection(dd7.K(actionBackground(shimmerModifier, selectionState,
                    (ji2) tapHandler, composer, dirty >> 3 & 0x70), "projects.project:" + id), selection, id),
                    16.0F, 8.0F, checked != null ? 16.0F : 0.0F, 8.0F);
            b40 centerVertically = x5a.O;
            y75 rowPolicy = x75.a(new wo(16.0F, true, new w61((byte) 10)), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.U);
            og4 rowLocals = composer.m();
            sw3 rowMaterialized = t61.E(composer, paddedRow);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, rowPolicy);
            r5b.R(setLocals, composer, rowLocals);
            tv0.v(rowKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, rowMaterialized);
            // The card's second argument is false here, while the list card and grid row pass
            // true. No LastEditTag is drawn in this box.
            sw3 thumbnailFrame = ProjectCardDefaults.card(tp5.n(base, 112.0F, 63.0F), false, selectAction, composer);
            c40 boxAlignment = x5a.E;
            cp3 boxPolicy = p60.c(boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.U);
            og4 boxLocals = composer.m();
            sw3 boxMaterialized = t61.E(composer, thumbnailFrame);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, boxPolicy);
            r5b.R(setLocals, composer, boxLocals);
            tv0.v(boxKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, boxMaterialized);
            ProjectThumbnail(project, tp5.c(base, 1.0F), composer, 0x38 | projectBits);
            RangeCheckmark(checked, composer, 6);
            composer.r(true);
            aa3 weight = new aa3(1.0F, true);
            qm0 textColumnPolicy = om0.a(columnArrangement, startAlignment, composer, 0);
            int textKeyHash = Long.hashCode(composer.U);
            og4 textLocals = composer.m();
            sw3 textMaterialized = t61.E(composer, weight);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, textColumnPolicy);
            r5b.R(setLocals, composer, textLocals);
            tv0.v(textKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, textMaterialized);
            String name = project.name;
            im1 localTheme = no3.a;
            ib6.b(name, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    ((lo3) composer.k(localTheme)).b.i, composer, 0, 24960, 110590);
            long secondaryColor = ((lo3) composer.k(localTheme)).a.s;
            ib6.b(clipSummary(project, composer), null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                    ((lo3) composer.k(localTheme)).b.l, composer, 0, 24960, 110586);
            MissingMarker(project, null, composer, 8 | projectBits);
            // includeSavedHint is true, so a saved project's edited line ends with " · " and the
            // saved-as-video string.
            ib6.b(editedLabel(project, true, composer), null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, ((lo3) composer.k(localTheme)).b.l, composer, 0, 24960, 110586);
            composer.r(true);
            // The menu box exists only when checked is null. In selection mode the trailing slot
            // is an empty group.
            if (checked == null) {
                composer.g0(1610026431);
                cp3 menuBoxPolicy = p60.c(boxAlignment, false);
                int menuKeyHash = Long.hashCode(composer.U);
                og4 menuLocals = composer.m();
                sw3 menuMaterialized = t61.E(composer, base);
                composer.j0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.s0();
                }
                r5b.R(setMeasurePolicy, composer, menuBoxPolicy);
                r5b.R(setLocals, composer, menuLocals);
                tv0.v(menuKeyHash, composer, setKeyHash, composer);
                r5b.R(setModifier, composer, menuMaterialized);
                // The two jc3 objects differ only in their tag, 5 or 6. Both wrap menuExpanded,
                // and each is built once because no inputs are compared.
                Object openMenu = composer.S();
                if (openMenu == empty) {
                    openMenu = new jc3(menuExpanded, (byte) 5);
                    composer.p0(openMenu);
                }
                // The button is 48 square from tp5.l and marked "projects.more:" + id. Its content
                // comes from n84 with the project.
                uh2.g((ji2) openMenu, dd7.K(tp5.l(base, 48.0F), "projects.more:" + id), false, null, null,
                        h00.j0(365558917, new n84(project, (byte) 12), composer), composer, 1572870, 60);
                boolean expanded = (Boolean) menuExpanded.getValue();
                Object dismissMenu = composer.S();
                if (dismissMenu == empty) {
                    dismissMenu = new jc3(menuExpanded, (byte) 6);
                    composer.p0(dismissMenu);
                }
                // The menu reads the current value of menuExpanded on each pass. Its items come
                // from uf0, which holds project, menu and menuExpanded, so item actions can reach
                // both the menu callbacks and the flag.
                zn.d(expanded, (ji2) dismissMenu, null, null, null, null, 0L, 0.0F,
                        h00.j0(1224703262, new uf0(project, menu, menuExpanded, (byte) 3), composer), composer, 48);
                composer.r(true);
                composer.r(false);
            } else {
                composer.g0(-1627409154);
                composer.r(false);
            }
            composer.r(true);
            // Drawn after the row closes but before the outer column closes, so it spans the
            // column below each item, using theme color a.B.
            r5b.g(null, 0.0F, ((lo3) composer.k(localTheme)).a.B, composer, 0, 3);
            composer.r(true);
        } else {
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new e20(project, menu, selectionState, selection, changed, (byte) 14);
        }
    }

    public static final void setFlag(r14 state, boolean value) {
        // Writes the boxed boolean into the r14 state passed in. Nothing else reads or changes it
        // here.
        state.setValue(value);
    }

    /**
     * Header with a title, an optional status count and a keep-all button, above a horizontally
     * arranged list. That list is fed by nd with lastEdit, recents, onOpen, onKeepEdited and
     * selection. Two effects follow: one driven by the selected count and one by the key of the
     * item to bring into view, using listState and a saved key.
     */
    public static final void ProjectStrip(List recents, int totalCount, li2 onOpen, ji2 onKeepAll, sw3 modifier,
            String status, boolean summaryEmphasised, ProjectItem lastEdit, ji2 onKeepEdited, ProjectSelection selection,
            kk2 composer, int changed) {
        composer.h0(1508863672);
        // Slots of three bits each: recents 4/2, totalCount 32/16, onOpen 256/128, onKeepAll
        // 2048/1024, and modifier forced to 0x6000. Then come status 131072/65536,
        // summaryEmphasised 1048576/524288, lastEdit 8388608/4194304, onKeepEdited
        // 67108864/33554432 and selection 536870912/268435456.
        int dirty = changed | (composer.g(recents) ? 4 : 2) | (composer.e(totalCount) ? 32 : 16)
                | (composer.i(onOpen) ? 256 : 128) | (composer.i(onKeepAll) ? 2048 : 1024) | 0x6000
                | (composer.g(status) ? 131072 : 65536) | (composer.h(summaryEmphasised) ? 1048576 : 524288)
                | (composer.i(lastEdit) ? 8388608 : 4194304) | (composer.i(onKeepEdited) ? 67108864 : 33554432)
                | (composer.g(selection) ? 536870912 : 268435456);
        sw3 usedModifier;
        // 0x12492493 keeps bit 0 and the lower bit of each of the ten slots, and 306783378 is that
        // mask without bit 0. The body is skipped only when X allows it and every slot holds its
        // lower value.
        if (composer.X(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            pw3 base = pw3.D;
            sw3 stripModifier = dd7.K(tp5.e(base, 1.0F), "projects.strip");
            qm0 columnPolicy = om0.a(g55.c, x5a.Q, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            sw3 materialized = t61.E(composer, stripModifier);
            composer.j0();
            boolean inserting = composer.T;
            j23 nodeFactory = k93.v0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            kp0 setMeasurePolicy = hq2.K;
            r5b.R(setMeasurePolicy, composer, columnPolicy);
            kp0 setLocals = hq2.J;
            r5b.R(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            kp0 setKeyHash = hq2.L;
            r5b.R(setKeyHash, composer, keyHashBoxed);
            r5b.O(composer);
            kp0 setModifier = hq2.I;
            r5b.R(setModifier, composer, materialized);
            sw3 headerModifier = tp5.h(az4.B(tp5.e(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), 48.0F, 0.0F, 2);
            b40 centerVertically = x5a.O;
            y75 headerPolicy = x75.a(g55.a, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.U);
            og4 headerLocals = composer.m();
            sw3 headerMaterialized = t61.E(composer, headerModifier);
            composer.j0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.s0();
            }
            r5b.R(setMeasurePolicy, composer, headerPolicy);
            r5b.R(setLocals, composer, headerLocals);
            tv0.v(headerKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, headerMaterialized);
            String title = av8.E(R.string.menu_continue_editing, composer);
            Object titleSemantics = composer.S();
            gq7 empty = iq0.a;
            if (titleSemantics == empty) {
                titleSemantics = new bs4((byte) 17);
                composer.p0(titleSemantics);
            }
            sw3 titleModifier = mh5.b(base, false, (li2) titleSemantics);
            im1 localTheme = no3.a;
            hc6 titleStyle = ((lo3) composer.k(localTheme)).b.h;
            ib6.b(title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    131068);
            // The count text exists only for a non-null status. When summaryEmphasised is set, it
            // takes the warning color from pn2.d and weight df2.J; otherwise it uses secondary
            // color a.s and the default weight.
            if (status != null) {
                composer.g0(491318069);
                sw3 countModifier = dd7.K(az4.B(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), "projects.count");
                hc6 countStyle = ((lo3) composer.k(localTheme)).b.n;
                df2 fontWeight;
                long countColor;
                if (summaryEmphasised) {
                    fontWeight = df2.J;
                    composer.g0(-953972935);
                    countColor = pn2.d(composer);
                    composer.r(false);
                } else {
                    composer.g0(-953971678);
                    countColor = ((lo3) composer.k(localTheme)).a.s;
                    composer.r(false);
                    fontWeight = null;
                }
                ib6.b(status, countModifier, countColor, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        countStyle, composer, dirty >> 15 & 0xe | 0x30, 0, 131000);
                composer.r(false);
            } else {
                composer.g0(491696176);
                composer.r(false);
            }
            p60.a(new aa3(1.0F, true), composer, 0);
            // The keep-all button appears only when totalCount is positive; a count of zero or
            // below hides it. dirty >> 9 & 0xe moves onKeepAll's slot 2048/1024 to 4/2, and at1
            // shows the count in the label.
            if (totalCount > 0) {
                composer.g0(491842279);
                h13.A(onKeepAll, dd7.K(base, "projects.all"), false, null, pn2.f(composer), null,
                        h00.j0(1628925985, new at1(totalCount, (byte) 1), composer), composer,
                        dirty >> 9 & 0xe | 0x30000030, 492);
                composer.r(false);
            } else {
                composer.g0(492066192);
                composer.r(false);
            }
            composer.r(true);
            // The list state is created through ud3.a with 0 and 3. It is handed to both effects
            // and to sr6.g, so all three see the same scroll position.
            td3 listState = ud3.a(0, 3, composer);
            // Key of the item the list should bring into view
            String scrollKey;
            // Worked example: with lastEdit present the key is "last". Without it, a recents item
            // with id 42 from lk0.w0 gives "42", and an empty result gives null.
            if (lastEdit != null) {
                scrollKey = "last";
            } else {
                ProjectItem candidate = (ProjectItem) lk0.w0(recents);
                if (candidate != null) {
                    scrollKey = String.valueOf(candidate.id);
                } else {
                    scrollKey = null;
                }
            }
            Object[] noInputs = new Object[0];
            boolean keyChanged = composer.g(scrollKey);
            Object keyInit = composer.S();
            if (keyChanged || keyInit == empty) {
                keyInit = new wv4(scrollKey, (byte) 0);
                composer.p0(keyInit);
            }
            // savedKey comes from xh7.L with no inputs and a wv4 initializer built from the
            // current scrollKey. The initializer object is replaced whenever scrollKey changes.
            r14 savedKey = (r14) xh7.L(noInputs, (ji2) keyInit, composer, 0);
            // selectedCount is null without a selection. The nv4 effect is keyed on this count, so
            // it runs again when the number of selected ids changes, not when which ids are
            // selected changes.
            Integer selectedCount = selection != null ? Integer.valueOf(selection.selectedIds.h()) : null;
            int selectionBits = dirty & 0x70000000;
            boolean selectionEffectChanged = selectionBits == 536870912 | composer.g(listState);
            Object selectionEffect = composer.S();
            if (selectionEffectChanged || selectionEffect == empty) {
                selectionEffect = new nv4(selection, listState, null, (byte) 1);
                composer.p0(selectionEffect);
            }
            vz0.i((zi2) selectionEffect, composer, selectedCount);
            // The nn1 effect gets scrollKey, listState and savedKey. It is keyed on scrollKey, so
            // a new lastEdit or a different first recent project starts it again.
            boolean keyEffectChanged = composer.g(scrollKey) | composer.g(savedKey) | composer.g(listState);
            Object keyEffect = composer.S();
            if (keyEffectChanged || keyEffect == empty) {
                keyEffect = new nn1(scrollKey, listState, savedKey, null, (byte) 14);
                composer.p0(keyEffect);
            }
            vz0.i((zi2) keyEffect, composer, scrollKey);
            wo itemArrangement = new wo(8.0F, true, new w61((byte) 10));
            rc4 contentPadding = az4.c(7, 8.0F);
            // Rebuilds the item content when any captured argument's slot reports a change:
            // lastEdit (0x1c00000 == 8388608, or composer.i), onOpen (0x380 == 256), onKeepEdited
            // (0xe000000 == 67108864), selection and recents. totalCount, onKeepAll and status are
            // not captured by nd and are absent.
            int itemsChanged = ((dirty & 0x1c00000) != 8388608 && !composer.i(lastEdit) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | (selectionBits == 536870912 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object itemsContent = composer.S();
            if (itemsChanged != 0 || itemsContent == empty) {
                nd content = new nd(lastEdit, recents, onOpen, onKeepEdited, selection, (byte) 5);
                composer.p0(content);
                itemsContent = content;
            }
            // The list items are spaced 8 apart, with content padding from az4.c(7, 8.0F). All
            // item rendering lives in the nd object passed as the last content argument.
            sr6.g(null, listState, contentPadding, itemArrangement, null, null, false, null, null, (li2) itemsContent,
                    composer, 24960, 1001);
            composer.r(true);
            usedModifier = base;
        } else {
            composer.a0();
            usedModifier = modifier;
        }
        gz4 scope = composer.v();
        if (scope != null) {
            // After a full pass usedModifier is base, and after a skip it is the caller's
            // modifier. The xv4 receives it together with the original changed.
            scope.d = new xv4(recents, totalCount, onOpen, onKeepAll, usedModifier, status, summaryEmphasised, lastEdit,
                    onKeepEdited, selection, changed);
        }
    }

    /**
     * Thumbnail box with a clip-count badge. The bitmap state starts from ThumbnailCache.load, for
     * an immediate picture, and is then driven by an fa2 loader keyed on the file path and
     * modification time. Only the badge depends on clipCount being above one.
     */
    public static final void ProjectThumbnail(ProjectItem project, sw3 modifier, kk2 composer, int changed) {
        File thumbnail = project.thumbnail;
        int clipCount = project.clipCount;
        composer.h0(112770874);
        int dirty;
        // Same slot filling as MissingMarker: bit 8 picks composer.i over composer.g when the
        // project slot is empty. The modifier slot is filled only when the caller left bits 0x30
        // clear.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.g(project) : composer.i(project)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if (composer.X(dirty & 1, (dirty & 0x13) != 18)) {
            String clipsLabel = av8.y(R.plurals.project_clips, clipCount, new Object[]{clipCount}, composer);
            // The holder is recreated only when the project id changes. A new thumbnail file for
            // the same id keeps the holder, and only the loader below refreshes its value.
            boolean idChanged = composer.f(project.id);
            Object bitmapHolder = composer.S();
            gq7 empty = iq0.a;
            if (idChanged || bitmapHolder == empty) {
                // Start from the cached bitmap, if any, so the thumbnail shows without waiting for a load
                ld cached;
                if (thumbnail != null) {
                    Bitmap bitmap = ThumbnailCache.load(thumbnail, thumbnail != null ? thumbnail.lastModified() : 0L);
                    if (bitmap != null) {
                        cached = new ld(bitmap);
                    } else {
                        cached = null;
                    }
                } else {
                    cached = null;
                }
                bitmapHolder = androidx.compose.runtime.e.h(cached);
                composer.p0(bitmapHolder);
            }
            dx5 bitmapState = (r14) bitmapHolder;
            String path = thumbnail != null ? thumbnail.getPath() : null;
            Long lastModified = thumbnail != null ? thumbnail.lastModified() : 0L;
            // The loader is rebuilt when the state or thumbnail reference changes, and vz0.k is
            // keyed by path and lastModified. Example: if the file is rewritten, a newer
            // lastModified starts fa2 again; a null thumbnail gives keys null and 0.
            boolean loaderChanged = composer.g(bitmapState) | composer.i(thumbnail);
            Object loader = composer.S();
            if (loaderChanged || loader == empty) {
                loader = new fa2(thumbnail, bitmapState, null, (byte) 15);
                composer.p0(loader);
            }
            vz0.k(path, lastModified, (zi2) loader, composer);
            im1 localTheme = no3.a;
            // The frame clips the modifier to theme shape c.b and fills it with a.B. An empty
            // thumbnail still shows that background.
            sw3 frameModifier = r77.i(um8.e(modifier, ((lo3) composer.k(localTheme)).c.b),
                    ((lo3) composer.k(localTheme)).a.B, io9.j);
            cp3 boxPolicy = p60.c(x5a.E, false);
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            sw3 materialized = t61.E(composer, frameModifier);
            composer.j0();
            if (composer.T) {
                composer.l(k93.v0);
            } else {
                composer.s0();
            }
            r5b.R(hq2.K, composer, boxPolicy);
            r5b.R(hq2.J, composer, locals);
            Integer keyHashBoxed = keyHash;
            r5b.R(hq2.L, composer, keyHashBoxed);
            r5b.O(composer);
            r5b.R(hq2.I, composer, materialized);
            ld image = (ld) bitmapState.getValue();
            pw3 base = pw3.D;
            if (image == null) {
                composer.g0(-2053486416);
            } else {
                composer.g0(-2053486415);
                i13.b(image, tp5.c(base, 1.0F), iv0.a, composer, 25008, 232);
            }
            composer.r(false);
            if (clipCount > 1) {
                composer.g0(-2053254504);
                c40 badgeAlignment = x5a.M;
                sw3 badgeModifier = az4.y(r77.i(az4.x(c70.a.a(base, badgeAlignment), 4.0F), -5183623293994795008L,
                        t75.a), 6.0F, 1.0F);
                Object badgeSemantics = composer.S();
                if (badgeSemantics == empty) {
                    badgeSemantics = new bs4((byte) 21);
                    composer.p0(badgeSemantics);
                }
                ib6.b(clipsLabel, mh5.a(badgeModifier, (li2) badgeSemantics), -4294967296L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 1, 0, ((lo3) composer.k(localTheme)).b.o, composer, 384, 24576, 114680);
                composer.r(false);
            } else {
                composer.g0(-2052835198);
                composer.r(false);
            }
            composer.r(true);
        } else {
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new vv4(project, modifier, changed, (byte) 0);
        }
    }

    /**
     * Selection circle, 20 in size with 6 padding, aligned by x5a.K inside the thumbnail box. The
     * fill and the 1.5 border both take the accent color a.a when checked, and a check icon is
     * drawn on top; unchecked uses fixed colors and no icon.
     */
    public static final void RangeCheckmark(Boolean checked, kk2 composer, int changed) {
        composer.h0(1702396086);
        int dirty = (composer.g(checked) ? 32 : 16) | changed;
        gz4 scope;
        yv4 updateBlock;
        if (composer.X(dirty & 1, (dirty & 0x13) != 18)) {
            // null means the list is not in selection mode
            if (checked == null) {
                scope = composer.v();
                if (scope != null) {
                    updateBlock = new yv4(checked, changed, (byte) 0);
                    scope.d = updateBlock;
                    return;
                }
                return;
            }
            long accent = ((lo3) composer.k(no3.a)).a.a;
            c40 markAlignment = x5a.K;
            c70 boxScope = c70.a;
            pw3 base = pw3.D;
            sw3 markSize = tp5.l(az4.x(boxScope.a(base, markAlignment), 6.0F), 20.0F);
            s75 shape = t75.a;
            sw3 markModifier = vbb.i(r77.i(um8.e(markSize, shape), checked.booleanValue() ? accent : 7354398068604665856L,
                    io9.j), 1.5F, !checked.booleanValue() ? -4294967296L : accent, shape);
            cp3 boxPolicy = p60.c(x5a.I, false);
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            sw3 materialized = t61.E(composer, markModifier);
            composer.j0();
            if (composer.T) {
                composer.l(k93.v0);
            } else {
                composer.s0();
            }
            r5b.R(hq2.K, composer, boxPolicy);
            r5b.R(hq2.J, composer, locals);
            Integer keyHashBoxed = keyHash;
            r5b.R(hq2.L, composer, keyHashBoxed);
            r5b.O(composer);
            r5b.R(hq2.I, composer, materialized);
            if (checked) {
                composer.g0(142091728);
                // The 14-size check icon is drawn only for a true value. A false value opens a
                // group with its own key and draws the empty circle alone.
                eu2.a(i13.B(R.drawable.ic_check, 0, composer), null, tp5.l(base, 14.0F), -4294967296L, composer, 3512, 0);
            } else {
                composer.g0(109968530);
            }
            composer.r(false);
            composer.r(true);
        } else {
            composer.a0();
        }
        scope = composer.v();
        if (scope == null) {
            return;
        }
        updateBlock = new yv4(checked, changed, (byte) 1);
        scope.d = updateBlock;
    }

    /**
     * Relative edited-time text, measured from System.currentTimeMillis() at call time. Spans
     * under a minute, including a future edited time where age is negative, use
     * project_edited_now. Other spans go through DateUtils with a one-minute minimum resolution
     * and are formatted into project_edited. A saved-as-video hint can be appended.
     */
    public static final String editedLabel(ProjectItem project, boolean includeSavedHint, kk2 composer) {
        long now = System.currentTimeMillis();
        long edited = project.edited;
        long age = now - edited;
        String relative;
        // Example: edited 30000 ms ago gives relative "", which leads to project_edited_now.
        // Edited 200000 ms ago takes the DateUtils branch.
        if (age < 60000L) {
            relative = "";
        } else {
            relative = DateUtils.getRelativeTimeSpanString(edited, now, 60000L, 262144).toString();
            // Within the last week the span reads as part of a sentence, so its first letter is lower-cased
            if (age < 604800000L && relative.length() > 0) {
                // 604800000 ms is 7 × 86400000, seven days. Example: a span three days old gets
                // its first character lower-cased with the default locale, while a span ten days
                // old stays unchanged.
                char first = relative.charAt(0);
                Locale locale = Locale.getDefault();
                String firstLetter = String.valueOf(first).toLowerCase(locale);
                relative = firstLetter + relative.substring(1);
            }
        }
        String label;
        // The empty-span branch gets its string from yx0.m with its own key. The other branch
        // formats project_edited inside a g0 and r(false) pair.
        if (relative.length() == 0) {
            label = yx0.m(composer, -187082780, R.string.project_edited_now, composer, false);
        } else {
            composer.g0(-187081211);
            label = av8.F(R.string.project_edited, new Object[]{relative}, composer);
            composer.r(false);
        }
        // Each return path closes its own group before returning, so the group calls stay balanced
        // whether the hint is added or not.
        if (includeSavedHint && project.savedAsVideo != null) {
            composer.g0(-187077897);
            String withHint = label + " \u00b7 " + av8.E(R.string.project_saved_as_video, composer);
            composer.r(false);
            return withHint;
        }
        composer.g0(-187075777);
        composer.r(false);
        return label;
    }

    /**
     * Joins up to three parts with " · ": the plural clip label, the duration from ql4.e, and the
     * tool titles joined by ", ". Empty parts are dropped, so no separator is left dangling.
     */
    public static final String clipSummary(ProjectItem project, kk2 composer) {
        Object[] countArgs = new Object[1];
        int clipCount = project.clipCount;
        countArgs[0] = clipCount;
        String clipsLabel = av8.y(R.plurals.project_clips, clipCount, countArgs, composer);
        composer.g0(1794372064);
        Iterable tools = project.tools;
        // mk0.j0(tools, 10) sizes the list before the loop. Every tool's title id from TAB_TITLES
        // is resolved to a string inside one g0 and r(false) group.
        ArrayList toolNames = new ArrayList<>(mk0.j0(tools, 10));
        for (EditTab2 tool : (Iterable<EditTab2>) tools) {
            toolNames.add(av8.E(((Number) on3.Q(tool, TAB_TITLES)).intValue(), composer));
        }
        composer.r(false);
        String[] parts = new String[3];
        parts[0] = clipsLabel;
        String toolsLabel = lk0.A0(toolNames, ", ", null, null, null, 62);
        parts[1] = ql4.e((int) project.durationMs);
        parts[2] = toolsLabel;
        // Worked example: parts ["A", "B", ""] become nonEmpty ["A", "B"], which joins to "A · B".
        // An empty tool list therefore removes the third part without leaving a trailing
        // separator.
        Iterable candidates = io9.P(parts);
        ArrayList nonEmpty = new ArrayList<>();
        for (Object part : candidates) {
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        return lk0.A0(nonEmpty, " \u00b7 ", null, null, null, 62);
    }

    /**
     * Modifier for a row's background and taps. A checked item gets the accent a.a at 0.12 as its
     * background, while other items get 0L. In selection mode a tap toggles through pa3 with the
     * selectionState; otherwise oy7.x calls onClick using the state's interactionSource.
     */
    public static final sw3 actionBackground(sw3 modifier, SelectionState selectionState, ji2 onClick, kk2 composer,
            int changed) {
        Boolean checked = (Boolean) selectionState.checked;
        long background;
        if (i13.i(checked, Boolean.TRUE)) {
            composer.g0(-454316025);
            background = sk0.b(0.12F, ((lo3) composer.k(no3.a)).a.a);
            composer.r(false);
        } else {
            composer.g0(-454315041);
            composer.r(false);
            background = 0L;
        }
        sw3 backgroundModifier = r77.i(modifier, background, io9.j);
        pw3 base = pw3.D;
        sw3 interaction;
        if (checked != null) {
            // In selection mode a tap toggles the item instead of running the action
            composer.g0(-1198774419);
            boolean isChecked = checked;
            u65 role = new u65(1);
            // Worked examples of the selectionState slot: (changed & 0x70) == 32 forces a rebuild.
            // A value of 16 never rebuilds, because 16 ^ 48 = 32 ≤ 32. A value of 0 gives 48, so
            // composer.g(selectionState) decides.
            int stateChanged = ((changed & 0x70 ^ 0x30) <= 32 || !composer.g(selectionState)) && (changed & 0x30) != 32 ? 0
                    : 1;
            Object onToggle = composer.S();
            if (stateChanged != 0 || onToggle == iq0.a) {
                onToggle = new pa3(selectionState, (byte) 19);
                composer.p0(onToggle);
            }
            // isChecked comes from the same checked value that chose the background, and u65(1) is
            // the role passed. The toggle object is kept between passes unless the slot test above
            // asks for a rebuild.
            interaction = yx8.e0(base, isChecked, false, role, (li2) onToggle, 10);
            composer.r(false);
        } else {
            composer.g0(-1198640530);
            composer.r(false);
            interaction = oy7.x(base, new u65(0), null, (lv4) selectionState.interactionSource, onClick, 235);
        }
        // The background modifier comes first and the tap handling is chained after it with C, so
        // the tint covers the whole padded row.
        return backgroundModifier.C(interaction);
    }
}
