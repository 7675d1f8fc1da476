package unnamed;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Editing-sheet composables. Each public method follows one pattern. It builds flags from the
 * caller's changed value plus per-parameter bits. It decides from those flags whether to emit UI
 * or call V(). It always ends by storing a callback on scope.d that captures the original
 * arguments.
 */
public abstract class EditPanelKt {

    public static final List effectOptions;
    public static final List presets;
    public static final ColorSet colorSet;
    public static final List options;
    public static final float rowSpacing;
    public static final float sectionSpacing;
    public static final float iconSize;
    public static final float rowHeight;
    public static final float cornerRadius;
    public static final List entries;
    public static final float minHeight;
    public static final float sheetPadding;
    public static final Set removableKinds;

    /**
     * Shows the "remove original" option and a note explaining whether removal is possible right
     * now. A null state counts as still checking.
     */
    public static final void removeOriginalOption(RemoveState removeState, w42 onClick, r62 composer, int changed) {
        composer.c0(1750162724);
        // removeState adds 4 or 2, and onClick adds 32 or 16. Masking with 0x13 and comparing to
        // 18 is false only when both took the lower value and bit 0 of changed is clear.
        int flags = changed | (composer.f(removeState) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            String title = g4a.C(R.string.edit_save_remove_original, composer);
            RemoveIdle idle = RemoveIdle.INSTANCE;
            int noteRes;
            if (removeState == null) {
                noteRes = R.string.edit_remove_checking;
            } else if (removeState.equals(idle)) {
                noteRes = R.string.edit_remove_original_note;
            } else if (removeState instanceof RemoveReason) {
                // The cases follow the declaration order of the reason enum. Reordering its
                // constants changes which message is shown for each reason.
                switch (((RemoveReason) removeState).reason.ordinal()) {
                    case 0:
                        noteRes = R.string.edit_remove_photo_picker;
                        break;
                    case 1:
                        noteRes = R.string.edit_remove_provider_forbids;
                        break;
                    case 2:
                        noteRes = R.string.edit_remove_read_only;
                        break;
                    case 3:
                        noteRes = R.string.edit_remove_cloud;
                        break;
                    case 4:
                        noteRes = R.string.edit_remove_in_project;
                        break;
                    default:
                        // An ordinal outside 0 to 4 leaves this call after lw1.s() without
                        // emitting the row or setting scope.d.
                        lw1.s();
                        return;
                }
            } else {
                // Any state that is not null, idle or a RemoveReason also leaves here without the
                // row.
                lw1.s();
                return;
            }
            String note = g4a.C(noteRes, composer);
            // Title and note are joined into one string so the row's description carries both.
            String description = g4a.D(R.string.sentences_two, new Object[]{title, note}, composer);
            yh0 columnPolicy = wh0.a(new xm(6.0F, true, new sz0((byte) 7)), bp1.N, composer, 6);
            int hashCode = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 modifier = st8.J(composer, xc3.a);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, columnPolicy);
            s39.I(hb9.E, composer, locals);
            Integer hash = hashCode;
            s39.I(hb9.G, composer, hash);
            s39.B(composer);
            s39.I(hb9.D, composer, modifier);
            boolean selected = qk2.n(removeState, idle);
            oe1 themeLocal = LocalTheme.CURRENT;
            ik4 shape = ((Colors) composer.j(themeLocal)).shapes.medium;
            qu1 base = u05.a;
            ad3 rowModifier = u05.f(base, 48.0F, 0.0F, 2);
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.P();
            l10 empty = ll0.a;
            // Rebuilt whenever description changes, so the row never keeps the description of an
            // earlier state.
            if (descriptionChanged || semantics == empty) {
                semantics = new Transform(description, (byte) 25);
                composer.k0(semantics);
            }
            // flags >> 3 & 0xe moves onClick's bits (32 or 16) down to the first-parameter
            // position (4 or 2) for this call.
            uh8.b(onClick, xs4.b(rowModifier, false, (y42) semantics), selected, shape, null, null, null,
                    is7.M(-770683668, new LabelLambda(title, (byte) 0), composer),
                    composer, flags >> 3 & 0xe | 0x30000000, 496);
            yj5 noteStyle = ((Colors) composer.j(themeLocal)).typography.caption;
            long noteColor = ((Colors) composer.j(themeLocal)).palette.secondaryText;
            Object hidden = composer.P();
            if (hidden == empty) {
                hidden = new ClearSemantics((byte) 29);
                composer.k0(hidden);
            }
            yi5.b(note, xs4.a(base, (y42) hidden), noteColor, 0L, null, null, 0L, null, new pf5(3), 0L, 0, false, 0, 0,
                    noteStyle, composer, 0, 0, 130040);
            // Matches the single e0() call above for the column.
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            // Captures the caller's changed value, not flags.
            scope.d = new SwitchLambda(removeState, onClick, changed, (byte) 21);
        }
    }

    /**
     * Sheet wrapper. The title and back action depend on whether the size page is showing.
     */
    public static final void editSheet(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions videoTrimmerActions, boolean marked, r62 composer, int changed) {
        composer.c0(1936906333);
        // Per-parameter bits are 4/2, 32/16, 256/128 and 2048/1024. 0x493 is 1171. Comparing to
        // 1170 is false only when all four took the lower value and bit 0 is clear.
        int flags = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(videoTrimmerActions) ? 256 : 128) | (composer.g(marked) ? 2048 : 1024);
        if (composer.S(flags & 1, (flags & 0x493) != 1170)) {
            String title = g4a.C(editState.sizePage ? R.string.edit_size_page_title : R.string.edit_sheet_title, composer);
            int viewModelBits = flags & 0x70;
            // A value of 32 in the view-model bits is accepted without calling h(). Otherwise h()
            // decides whether the dismiss handler is rebuilt.
            boolean viewModelChanged = viewModelBits == 32 || composer.h(editorViewModel);
            Object rememberedValue = composer.P();
            l10 empty = ll0.a;
            if (viewModelChanged || rememberedValue == empty) {
                rememberedValue = new ClickActionHandler(editorViewModel, (byte) 1);
                composer.k0(rememberedValue);
            }
            w42 onDismiss = (w42) rememberedValue;
            w42 onBack;
            // Only the size page gets a back action. On the main page onBack stays null.
            if (editState.sizePage) {
                // Each branch calls b0 with its own key and is closed by one p(false), even when
                // it emits nothing.
                composer.b0(-508722911);
                boolean viewModelChanged2 = viewModelBits == 32 || composer.h(editorViewModel);
                Object rememberedValue2 = composer.P();
                if (viewModelChanged2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ClickActionHandler(editorViewModel, (byte) 2);
                    composer.k0(rememberedValue2);
                }
                onBack = (w42) rememberedValue2;
                composer.p(false);
            } else {
                composer.b0(-508681248);
                composer.p(false);
                onBack = null;
            }
            qk2.g(title, onDismiss, onBack, false,
                    is7.M(-939846394, new SheetContentLambda(editState, editorViewModel, videoTrimmerActions, marked), composer),
                    composer, 24576, 8);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new EditCallback(editState, editorViewModel, videoTrimmerActions, marked, changed, (byte) 0);
        }
    }

    /**
     * Summary of the current edit. It shows one row per non-default setting, then the size
     * estimate, an encoding note, save actions and the MP3 export row.
     */
    public static final void editSheetSummary(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions videoTrimmerActions, boolean marked, r62 composer, int changed) {
        pk0 setModifier = hb9.D;
        pk0 setCompositeKeyHash = hb9.G;
        pk0 setLocals = hb9.E;
        pk0 setMeasurePolicy = hb9.F;
        z00 alignStart = bp1.N;
        composer.c0(1566391756);
        int flags = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(videoTrimmerActions) ? 256 : 128) | (composer.g(marked) ? 2048 : 1024);
        yc4 scope;
        EditCallback restart;
        if (composer.S(flags & 1, (flags & 0x493) != 1170)) {
            boolean customClips = editState.hasCustomClips();
            float speed = editState.speed;
            int endMs = editState.endMs;
            int startMs = editState.startMs;
            // Custom clips replace the whole summary. The restart callback is registered with tag
            // 1 and the method returns before any summary row is emitted.
            if (customClips) {
                composer.b0(-442739423);
                // Passes each parameter's bits from flags through unchanged and adds the constant
                // 0x48.
                clipsSheet(editState, editorViewModel, videoTrimmerActions, marked, composer,
                        flags & 0xe | 0x48 | flags & 0x70 | flags & 0x380 | flags & 0x1c00);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new EditCallback(editState, editorViewModel, videoTrimmerActions, marked, changed, (byte) 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.b0(-442657738);
            composer.p(false);
            TrimState trimState = editState.getTrimState();
            MutableEntryList entries = trimState.entries;
            yi5.b(g4a.C(R.string.edit_sheet_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((Colors) composer.j(LocalTheme.CURRENT)).typography.title, composer, 0, 0, 131070);
            yh0 columnPolicy = wh0.a(new xm(8.0F, true, new sz0((byte) 7)), alignStart, composer, 6);
            int hashCode = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            xc3 modifierCompanion = xc3.a;
            ad3 modifier = st8.J(composer, modifierCompanion);
            gl0.c.getClass();
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, columnPolicy);
            s39.I(setLocals, composer, locals);
            ar0.t(hashCode, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, modifier);
            // The trim row appears only when trimState.trimmed is set. Start 5000 and end 65000
            // give a length of 60000 ms.
            if (trimState.trimmed) {
                composer.b0(2062935946);
                EditSheetRows.summaryRow(R.string.edit_tab_trim,
                        g4a.D(R.string.edit_sheet_trim, new Object[]{FormatUtils.formatElapsedTime(startMs),
                                FormatUtils.formatElapsedTime(endMs), FormatUtils.formatElapsedTime(endMs - startMs)}, composer),
                        composer, 0);
                composer.p(false);
            } else {
                composer.b0(2063295360);
                composer.p(false);
            }
            // This is an exact float compare. Only a speed of exactly 1.0F hides the speed row.
            if (speed == 1.0F) {
                composer.b0(2063576096);
                composer.p(false);
            } else {
                composer.b0(2063334885);
                EditSheetRows.summaryRow(R.string.edit_tab_speed,
                        withSpeedNote(speed, g4a.D(R.string.edit_sheet_speed, new Object[]{formatSpeed(speed),
                                FormatUtils.formatElapsedTime(editState.getPlaybackDurationMs())}, composer), composer),
                        composer, 0);
                composer.p(false);
            }
            String fitDescription = CropComposablesKt.fitDescription(editState, composer);
            // A null description from CropComposablesKt means no crop row. The p(false) after the
            // if/else closes either branch.
            if (fitDescription == null) {
                composer.b0(2063606320);
            } else {
                composer.b0(2063606321);
                EditSheetRows.summaryRow(R.string.edit_tab_crop, fitDescription, composer, 0);
            }
            composer.p(false);
            // The row is skipped only when straighten is exactly 0.0F.
            if (editState.getCropTransform().straighten == 0.0F) {
                composer.b0(2063769536);
            } else {
                composer.b0(-764713169);
                EditSheetRows.summaryRow(R.string.edit_straighten,
                        CropComposablesKt.formatStraighten(editState.getCropTransform().straighten, composer), composer, 0);
            }
            composer.p(false);
            String rotationText;
            if (trimState.rotated) {
                composer.b0(-764709192);
                int rotation = editState.rotation;
                // This is checked only when trimState.rotated is set. 90 maps to right and 180 to
                // upside down. Every other value, including 270, maps to left.
                rotationText = g4a.C(rotation != 90 ? rotation != 180 ? R.string.edit_summary_rotation_left
                        : R.string.edit_rotation_upside_down : R.string.edit_summary_rotation_right, composer);
                composer.p(false);
            } else {
                composer.b0(2063876795);
                composer.p(false);
                rotationText = null;
            }
            String mirroredText = g4a.C(R.string.edit_crop_mirrored, composer);
            String mirrored = !editState.mirrored ? null : mirroredText;
            String flippedText = g4a.C(R.string.edit_crop_flipped, composer);
            // Null parts are dropped. For example, rotated and flipped but not mirrored gives two
            // parts joined by " · ".
            ArrayList listOfNotNull = kn.j0(new String[]{rotationText, mirrored, !editState.flipped ? null : flippedText});
            // An empty list becomes null, so no rotate row is shown when nothing applies.
            if (listOfNotNull.isEmpty()) {
                listOfNotNull = null;
            }
            String strJoinToString;
            if (listOfNotNull != null) {
                strJoinToString = tf0.G0(listOfNotNull, " · ", null, null, null, 62);
            } else {
                strJoinToString = null;
            }
            if (strJoinToString == null) {
                composer.b0(2063885196);
            } else {
                composer.b0(2063885197);
                EditSheetRows.summaryRow(R.string.edit_sheet_rotate, strJoinToString, composer, 0);
            }
            composer.p(false);
            String strAdjustSummary = AdjustUi.adjustSummary(editState.adjustments, composer);
            if (strAdjustSummary == null) {
                composer.b0(2063978382);
            } else {
                composer.b0(2063978383);
                EditSheetRows.summaryRow(R.string.edit_tab_adjust, strAdjustSummary, composer, 0);
            }
            composer.p(false);
            // first option matching the current non-zero effect id
            EffectOption effectOption = null;
            for (Object option : EditPanelKt.effectOptions) {
                byte id = ((EffectOption) option).id;
                if (id == editState.effect && id != 0) {
                    effectOption = (EffectOption) option;
                    break;
                }
            }
            if (effectOption == null) {
                composer.b0(2064129507);
                composer.p(false);
            } else {
                composer.b0(2064129508);
                EditSheetRows.summaryRow(R.string.edit_sheet_effect, g4a.C(effectOption.labelRes, composer), composer, 0);
                composer.p(false);
            }
            if (trimState.hasAudio()) {
                composer.b0(-764695205);
                EditSheetRows.summaryRow(R.string.edit_tab_audio, summarizeAudio(editState, composer), composer, 0);
            } else {
                composer.b0(2064307200);
            }
            composer.p(false);
            // Matches the e0() call for the first column.
            composer.p(true);
            SizeEstimate sizeEstimate = editState.getSizeEstimate();
            boolean viewModelChanged = (flags & 0x70) == 32 || composer.h(editorViewModel);
            Object rememberedValue = composer.P();
            l10 empty = ll0.a;
            if (viewModelChanged || rememberedValue == empty) {
                rememberedValue = new ClickActionHandler(editorViewModel, (byte) 11);
                composer.k0(rememberedValue);
            }
            EditSheetRows.sizeRow(sizeEstimate, (w42) rememberedValue, composer, 0);
            // With no entries, nothing forces re-encoding and the fast note is shown. Any of fastA
            // to fastD switches it to the mixed wording.
            if (entries.isEmpty()) {
                composer.b0(-440961015);
                EditSheetRows.fastNote(g4a.C(R.string.edit_sheet_fast_lead, composer),
                        g4a.C(!trimState.fastA && !trimState.fastB && !trimState.fastC && !trimState.fastD
                                ? R.string.edit_sheet_fast : R.string.edit_sheet_fast_mix, composer),
                        composer, 0);
                composer.p(false);
            } else {
                composer.b0(-440690478);
                // A count of exactly 1 picks the singular text. Any other count uses the plural
                // text.
                EditSheetRows.reencodeNote(g4a.D(entries.count() == 1 ? R.string.edit_sheet_reencode_one
                        : R.string.edit_sheet_reencode_many, new Object[]{reasonsSummary(entries, composer)}, composer),
                        composer, 0);
                composer.p(false);
            }
            if (editState.showsRemoveMark(marked)) {
                composer.b0(2064001231);
                // The rebuild check here uses only the 256 bit, with no h() fallback.
                boolean actionsChanged = (flags & 0x380) == 256;
                Object rememberedValue2 = composer.P();
                if (actionsChanged || rememberedValue2 == empty) {
                    ActionReference reference = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                            "onRemoveMark", "onRemoveMark()V", 0, (byte) 22);
                    composer.k0(reference);
                    rememberedValue2 = reference;
                }
                MarkSheetContent.removeMarkRow((w42) (x52) rememberedValue2, composer, 0);
            } else {
                composer.b0(-440437642);
            }
            composer.p(false);
            int actionsBits = flags & 0x380;
            Object rememberedValue3 = composer.P();
            if (actionsBits == 256 || rememberedValue3 == empty) {
                ActionReference reference = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                        "onSaveAsNewVideo", "onSaveAsNewVideo()V", 0, (byte) 23);
                composer.k0(reference);
                rememberedValue3 = reference;
            }
            EditSheetRows.saveAsNewButton(0, (w42) (x52) rememberedValue3, composer,
                    g4a.C(R.string.edit_original_stays, composer));
            // Read on every pass, including when the remove option below ends up hidden.
            q75 sourceKind = androidx.compose.runtime.e.b(editorViewModel.sourceKind, composer);
            // Removing the original is offered only when all three hold. No re-encode entries are
            // pending, the source kind is in removableKinds, and the view model is not dirty.
            if (entries.isEmpty() && tf0.w0((Iterable) EditPanelKt.removableKinds, (SourceKind) sourceKind.getValue())
                    && !editorViewModel.dirty) {
                composer.b0(-440098099);
                RemoveState removeState = (RemoveState) androidx.compose.runtime.e.b(editorViewModel.removeState, composer).getValue();
                Object rememberedValue4 = composer.P();
                if (actionsBits == 256 || rememberedValue4 == empty) {
                    ActionReference reference = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                            "onSaveAndRemoveOriginal", "onSaveAndRemoveOriginal()V", 0, (byte) 24);
                    composer.k0(reference);
                    rememberedValue4 = reference;
                }
                removeOriginalOption(removeState, (w42) (x52) rememberedValue4, composer, 0);
                composer.p(false);
            } else {
                composer.b0(-439966442);
                composer.p(false);
            }
            yh0 columnPolicy2 = wh0.a(rw5.c, alignStart, composer, 0);
            int hashCode2 = Long.hashCode(composer.U);
            gv3 locals2 = composer.l();
            ad3 modifier2 = st8.J(composer, modifierCompanion);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, columnPolicy2);
            s39.I(setLocals, composer, locals2);
            ar0.t(hashCode2, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, modifier2);
            oe1 themeLocal = LocalTheme.CURRENT;
            zga.b(null, 0.0F, ((Colors) composer.j(themeLocal)).palette.divider, composer, 0, 3);
            // Left padding of 8, full width and a minimum height of 48 make the whole row one
            // 48-unit-high click target.
            ad3 mp3Modifier = u05.f(gg6.J(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13).d(u05.a), 48.0F, 0.0F, 2);
            oj4 role = new oj4(0);
            Object rememberedValue5 = composer.P();
            if (actionsBits == 256 || rememberedValue5 == empty) {
                rememberedValue5 = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                        "onSaveMp3", "onSaveMp3()V", 0, (byte) 25);
                composer.k0(rememberedValue5);
            }
            ad3 clickableModifier = o08.p(mp3Modifier, false, null, role, (w42) (x52) rememberedValue5, 11);
            a10 centerVertically = bp1.L;
            ok4 rowPolicy = nk4.a(rw5.a, centerVertically, composer, 48);
            int hashCode3 = Long.hashCode(composer.U);
            gv3 locals3 = composer.l();
            ad3 modifier3 = st8.J(composer, clickableModifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, rowPolicy);
            s39.I(setLocals, composer, locals3);
            ar0.t(hashCode3, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, modifier3);
            ox8.b(m47.N(R.drawable.tool_icon_extract_mp3, 0, composer), u05.j(gg6.H(modifierCompanion, 6.0F, 0.0F, 2), 32.0F),
                    null, null, 0.0F, composer, 440, 120);
            String mp3Label = g4a.C(R.string.edit_save_as_mp3, composer);
            yj5 labelStyle = ((Colors) composer.j(themeLocal)).typography.label;
            yi5.b(mp3Label, gg6.J(modifierCompanion, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 48, 0, 131068);
            // These two calls close the row, then the second column, in the reverse order of their
            // e0() calls.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        // Tag 2 marks this callback as the summary's, unlike tag 1 on the custom-clips path.
        restart = new EditCallback(editState, editorViewModel, videoTrimmerActions, marked, changed, (byte) 2);
        scope.d = restart;
    }

    /**
     * Position row with a readout of the current or dragged position against the duration.
     */
    public static final void showQuickPosition(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions videoTrimmerActions, r62 composer, int changed) {
        composer.c0(1376454784);
        int flags = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(videoTrimmerActions) ? 256 : 128);
        // 0x93 is 147, covering bit 0 and the bits of three parameters. 146 means all three took
        // their lower value (2, 16, 128).
        if (composer.S(flags & 1, (flags & 0x93) != 146)) {
            q75 stateCollectAsState = androidx.compose.runtime.e.b(editorViewModel.positionMs, composer);
            int durationMs = editState.durationMs;
            // Keeps the clamp's upper bound at least 1, so a zero or negative duration still gives
            // a range of [0, 1] whose end is not below its start.
            if (durationMs < 1) {
                durationMs = 1;
            }
            Object objRememberedValue = composer.P();
            l10 empty = ll0.a;
            if (objRememberedValue == empty) {
                // Starts as null, meaning no drag in progress.
                objRememberedValue = androidx.compose.runtime.e.h(null);
                composer.k0(objRememberedValue);
            }
            vh3 dragState = (vh3) objRememberedValue;
            Object objRememberedValue2 = composer.P();
            if (objRememberedValue2 == empty) {
                // Starts false. It is created once and never rebuilt on later passes, because only
                // the ll0.a check applies here.
                objRememberedValue2 = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.k0(objRememberedValue2);
            }
            vh3 editingState = (vh3) objRememberedValue2;
            String stringResource = g4a.C(R.string.quick_position, composer);
            Float fValueOf = (Float) dragState.getValue();
            // A non-null drag value takes priority over the collected position, so the readout
            // follows the finger during a drag.
            float position = fValueOf != null ? fValueOf.floatValue() : ((Number) stateCollectAsState.getValue()).intValue();
            // With position 125000 and duration 60000, clamped is 60000 and the text shows 60000
            // ms of 60000 ms.
            float clamped = is7.m(position, 0.0F, durationMs);
            String stringResourceWithArgs = g4a.D(R.string.quick_position_of,
                    new Object[]{FormatUtils.formatElapsedTime((int) clamped), FormatUtils.formatElapsedTime(durationMs)}, composer);
            ad3 rowModifier = gg6.J(u05.a, 16.0F, 4.0F, 16.0F, 0.0F, 8);
            a10 centerVertically = bp1.L;
            ok4 rowPolicy = nk4.a(rw5.a, centerVertically, composer, 48);
            int hashCodeLong = Long.hashCode(composer.U);
            gv3 currentLocalScope = composer.l();
            ad3 modifier = st8.J(composer, rowModifier);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, rowPolicy);
            s39.I(hb9.E, composer, currentLocalScope);
            Integer hash = hashCodeLong;
            s39.I(hb9.G, composer, hash);
            s39.B(composer);
            s39.I(hb9.D, composer, modifier);
            // The row content is forced to left-to-right layout whatever the locale direction.
            s39.a(jm0.j.a(fr2.Ltr), is7.M(-1696730660, new SwitchLambdaTwo(durationMs, stringResource, stringResourceWithArgs,
                    clamped, editState, videoTrimmerActions, editorViewModel, dragState, editingState), composer), composer, 56);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScaleLambda(editState, editorViewModel, videoTrimmerActions, changed, (byte) 5);
        }
    }
}
