package unnamed;
import android.os.Build;
import android.view.View;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditPanelKt {
    public static final List labelList;
    public static final List clipRows;
    public static final List speedOptions;
    public static final List aspectRatioEntries;
    public static final float columnSpacing;
    public static final Set keys;

    public static final void EditSheetContent(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions, boolean allowSkip, r62 composer, int changed) {
        composer.c0(666200386);
        // Each parameter sets one of two values in its own bit slot, for example state gives 4 or
        // 2 and viewModel gives 32 or 16, on top of the caller's changed bits.
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.f(actions) ? 256 : 128) | (composer.g(allowSkip) ? 2048 : 1024);
        // 0x493 masks bit 1 and the four parameter slots. 1170 is 2|16|128|1024, the value when
        // every check above came out false, so the body is skipped only in that case.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // Both holders are the same state.layoutHolder. fastMode is read once here, while the
            // HDR note reads the holder again further down.
            id5 fastModeHolder = state.layoutHolder;
            id5 hdrModeHolder = state.layoutHolder;
            FastModeState fastMode = (FastModeState) fastModeHolder.getValue();
            boolean fit = state.fit;
            Iterable clips = state.clips;
            yi5.b(LayoutUtils2.stringResource(R.string.edit_sheet_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((ThemeHolder) composer.j(LocalTheme.local)).typography.g, composer, 0, 0, 131070);
            yh0 columnPolicy = Modifier2.columnPolicy(new ClipBorderModifier(8.0F, true, new CornerSpec((byte) 7)), PreviewBuilder.start, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 modifier = StepMath.defaultModifier(composer, ColorTokens.SURFACE);
            ComposeStatics.instance.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            FrameUtils.set(ComposeNodeFactories.measurePolicySetter, composer, columnPolicy);
            FrameUtils.set(ComposeNodeFactories.localsSetter, composer, locals);
            Integer keyHashValue = keyHash;
            FrameUtils.set(ComposeNodeFactories.keyHashSetter, composer, keyHashValue);
            FrameUtils.finishNode(composer);
            FrameUtils.set(ComposeNodeFactories.modifierSetter, composer, modifier);
            // Only included clips are counted, so the value can be lower than the number of
            // visible clips.
            ArrayList visibleClips = state.getVisibleClips();
            int activeCount;
            if (visibleClips.isEmpty()) {
                activeCount = 0;
            } else {
                int size = visibleClips.size();
                activeCount = 0;
                int index = 0;
                while (index < size) {
                    Object item = visibleClips.get(index);
                    index++;
                    // A count that wraps past Integer.MAX_VALUE turns negative and throws instead
                    // of showing a wrong total.
                    if (((EditClip) item).isIncluded() && ++activeCount < 0) {
                        Lists.throwCountOverflow();
                        throw null;
                    }
                }
            }
            LabelValueRow.infoRow(R.string.edit_sheet_clips,
                    LayoutUtils2.stringResourceWithArgs(R.string.edit_sheet_clips_value, new Object[]{activeCount, PlayerOverlay.formatTimestamp((int) state.getClipTotalDurationMs())}, composer), composer, 0);
            boolean speedForAll = state.speedForAll;
            Object speedGetterSlot = composer.P();
            l10 empty = ll0.a;
            if (speedGetterSlot == empty) {
                speedGetterSlot = new ExpressionMapper((byte) 22);
                composer.k0(speedGetterSlot);
            }
            ValueMapper speedGetter = (ValueMapper) speedGetterSlot;
            Object speedSetterSlot = composer.P();
            if (speedSetterSlot == empty) {
                speedSetterSlot = new ExpressionMapper((byte) 24);
                composer.k0(speedSetterSlot);
            }
            ValueMapper speedSetter = (ValueMapper) speedSetterSlot;
            TabAction speedTab = new TabAction((byte) 5);
            // Moves the state bits from mask 0xe up three places into the 0x70 slot, e.g. 4
            // becomes 32, for editOnClips, where state is the second parameter.
            int stateBits = dirty << 3 & 0x70;
            int groupFlags = 0x6c40 | stateBits;
            editOnClips(R.string.edit_tab_speed, state, speedForAll, speedGetter, speedSetter, speedTab, composer, groupFlags);
            // Kept so the fade handler below can tell whether state is flagged as changed (value
            // 4).
            int stateDirty = dirty & 0xe;
            // The crop row appears only when a summary exists. The per-clip rows below are added
            // separately.
            String cropSummary = CropComposablesKt.summaryText(state, composer);
            if (cropSummary == null) {
                composer.b0(61543194);
            } else {
                composer.b0(61543195);
                LabelValueRow.infoRow(R.string.edit_tab_crop, cropSummary, composer, 0);
            }
            composer.p(false);
            composer.b0(-1383485677);
            int clipIndex = 0;
            for (Object item : clips) {
                int nextIndex = clipIndex + 1;
                // The index turns negative only after Integer.MAX_VALUE clips, and it then throws
                // rather than carrying on.
                if (clipIndex < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                EditClip clip = (EditClip) item;
                // Clips that are still preparing are skipped, so their partial data never reaches
                // the summary.
                if (clip.isNotPreparing() && clip.hasEditsIgnoringCrop(fit)) {
                    composer.b0(1915527368);
                    int stable = EditClip.stable;
                    LabelValueRow.infoRow(R.string.edit_tab_crop,
                            LayoutUtils2.stringResourceWithArgs(R.string.edit_on_clip,
                            new Object[]{ArrayUtils2.joinToString(CropComposablesKt.buildSummaryLines(clip, fit, composer), ", ", null, null, null, 62), state.getClipIndex(clip)}, composer), composer, 0);
                } else {
                    composer.b0(-748052467);
                }
                composer.p(false);
                clipIndex = nextIndex;
            }
            composer.p(false);
            boolean adjustForAll = state.adjustForAll;
            Object adjustGetterSlot = composer.P();
            if (adjustGetterSlot == empty) {
                adjustGetterSlot = new ExpressionMapper((byte) 25);
                composer.k0(adjustGetterSlot);
            }
            ValueMapper adjustGetter = (ValueMapper) adjustGetterSlot;
            Object adjustSetterSlot = composer.P();
            if (adjustSetterSlot == empty) {
                adjustSetterSlot = new ExpressionMapper((byte) 26);
                composer.k0(adjustSetterSlot);
            }
            editOnClips(R.string.edit_tab_adjust, state, adjustForAll, adjustGetter, (ValueMapper) adjustSetterSlot, new TabAction((byte) 6), composer, groupFlags);
            boolean effectsForAll = state.effectsForAll;
            Object effectGetterSlot = composer.P();
            if (effectGetterSlot == empty) {
                effectGetterSlot = new ExpressionMapper((byte) 27);
                composer.k0(effectGetterSlot);
            }
            ValueMapper effectGetter = (ValueMapper) effectGetterSlot;
            Object effectSetterSlot = composer.P();
            if (effectSetterSlot == empty) {
                effectSetterSlot = new ExpressionMapper((byte) 28);
                composer.k0(effectSetterSlot);
            }
            editOnClips(R.string.edit_sheet_effect, state, effectsForAll, effectGetter, (ValueMapper) effectSetterSlot, new TabAction((byte) 7), composer, groupFlags);
            // FadeHandler captures state, so it is rebuilt when state is flagged as changed. The
            // ExpressionMapper slots take no arguments and are built only while their slot is
            // empty.
            int stateChanged = stateDirty != 4 && !composer.h(state) ? 0 : 1;
            Object fadeSlot = composer.P();
            if (stateChanged != 0 || fadeSlot == empty) {
                fadeSlot = new FadeHandler(state, (byte) 0);
                composer.k0(fadeSlot);
            }
            ValueMapper audioGetter = (ValueMapper) fadeSlot;
            Object audioSetterSlot = composer.P();
            if (audioSetterSlot == empty) {
                audioSetterSlot = new ExpressionMapper((byte) 23);
                composer.k0(audioSetterSlot);
            }
            // Audio never uses the "for all" mode, and it passes its own flag set instead of
            // groupFlags.
            editOnClips(R.string.edit_tab_audio, state, false, audioGetter, (ValueMapper) audioSetterSlot, new TabAction((byte) 4), composer, 0x61c0 | stateBits);
            ArrayList transitionOptions = TransitionPicker.options;
            composer.b0(-2100249907);
            Iterable clipStarts = state.getClipStarts();
            ArrayList edges = new ArrayList<>();
            Iterator edgeIterator = clipStarts.iterator();
            // none is assigned inside the loop so it is set even when there are no clip starts.
            // The HDR check below reuses it.
            EdgeKind none;
            while (true) {
                boolean hasNext = edgeIterator.hasNext();
                none = EdgeKind.NONE;
                if (!hasNext) {
                    break;
                }
                Object edge = edgeIterator.next();
                // Joins whose kind is NONE carry no transition and are left out of both the count
                // and the summary.
                if (((ClipEdge) edge).kind != none) {
                    edges.add(edge);
                }
            }
            String transitionsSummary;
            if (edges.isEmpty()) {
                composer.p(false);
                transitionsSummary = null;
            } else {
                ArrayList kinds = new ArrayList<>(CollectionUtils.mapList(edges, 10));
                int edgeCount = edges.size();
                int index = 0;
                while (index < edgeCount) {
                    Object item = edges.get(index);
                    index++;
                    kinds.add(((ClipEdge) item).kind);
                }
                List distinctKinds = ArrayUtils2.toList(kinds);
                // More than one entry gives the "n kinds on m joins" wording. Otherwise the first
                // kind's label is named, followed by the join count.
                if (distinctKinds.size() > 1) {
                    composer.b0(538824944);
                    transitionsSummary = LayoutUtils2.quantityStringResource(R.plurals.edit_sheet_transitions_kinds, edges.size(),
                            new Object[]{distinctKinds.size(), edges.size()}, composer);
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.b0(538922005);
                    composer.p(false);
                    transitionsSummary = LayoutUtils2.quantityStringResource(R.plurals.edit_sheet_transitions_on_joins, edges.size(),
                            new Object[]{LayoutUtils2.stringResource(TransitionPicker.getTransitionInfo((EdgeKind) distinctKinds.get(0)).labelRes, composer), edges.size()}, composer);
                    ArrayList durations = new ArrayList<>(CollectionUtils.mapList(edges, 10));
                    int durationCount = edges.size();
                    int durationIndex = 0;
                    while (durationIndex < durationCount) {
                        Object item = edges.get(durationIndex);
                        durationIndex++;
                        durations.add(Long.valueOf(((ClipEdge) item).durationMs));
                    }
                    Long commonDuration = (Long) ArrayUtils2.firstOrNull(ArrayUtils2.toList(durations));
                    if (commonDuration != null) {
                        composer.b0(294486996);
                        // The duration is appended after a middle-dot separator, e.g. "Fade on 3
                        // joins · 1.5 s".
                        transitionsSummary = transitionsSummary + " \u00b7 " + TransitionPicker.formatSeconds(commonDuration, composer);
                    } else {
                        composer.b0(294488402);
                    }
                    composer.p(false);
                    composer.p(false);
                }
            }
            if (transitionsSummary == null) {
                composer.b0(62432305);
            } else {
                composer.b0(62432306);
                LabelValueRow.infoRow(R.string.edit_sheet_transitions, transitionsSummary, composer, 0);
            }
            composer.p(false);
            composer.b0(1335968120);
            ClipEdge noEdge = ClipDefaults.noEdge;
            ArrayList photoClips = new ArrayList<>();
            for (Object item : clips) {
                EditClip clip = (EditClip) item;
                // Only photo clips that are not preparing are summarised.
                if (clip.isNotPreparing() && clip.photo) {
                    photoClips.add(item);
                }
            }
            PhotoSummary photoSummary;
            if (photoClips.isEmpty()) {
                photoSummary = null;
            } else {
                int count = photoClips.size();
                ArrayList photoDurations = new ArrayList<>(CollectionUtils.mapList(photoClips, 10));
                int durationCount = photoClips.size();
                int durationIndex = 0;
                while (durationIndex < durationCount) {
                    Object item = photoClips.get(durationIndex);
                    durationIndex++;
                    photoDurations.add(Long.valueOf(((EditClip) item).durationMs()));
                }
                Long firstDuration = (Long) ArrayUtils2.firstOrNull(ArrayUtils2.toList(photoDurations));
                int totalCount = photoClips.size();
                // totalDuration sums every photo clip. It is used only when no per-photo duration
                // text can be built.
                long totalDuration = 0L;
                int totalIndex = 0;
                while (totalIndex < totalCount) {
                    Object item = photoClips.get(totalIndex);
                    totalIndex++;
                    totalDuration = ((EditClip) item).durationMs() + totalDuration;
                }
                ArrayList styles = new ArrayList<>(CollectionUtils.mapList(photoClips, 10));
                int styleCount = photoClips.size();
                int styleIndex = 0;
                while (styleIndex < styleCount) {
                    Object item = photoClips.get(styleIndex);
                    styleIndex++;
                    styles.add(((EditClip) item).style);
                }
                ItemStyle commonStyle = (ItemStyle) ArrayUtils2.firstOrNull(ArrayUtils2.toList(styles));
                photoSummary = new PhotoSummary(count, firstDuration, totalDuration, commonStyle);
            }
            String photosSummary;
            if (photoSummary == null) {
                composer.p(false);
                photosSummary = null;
            } else {
                ItemStyle style = photoSummary.style;
                Number firstDuration = photoSummary.firstDuration;
                String durationText;
                if (firstDuration == null) {
                    composer.b0(-1635519040);
                    composer.p(false);
                    durationText = null;
                } else {
                    composer.b0(-1635519039);
                    durationText = LayoutUtils2.stringResourceWithArgs(R.string.edit_sheet_photos_each, new Object[]{formatTransitionSeconds(firstDuration.longValue(), composer)}, composer);
                    composer.p(false);
                }
                // Without a per-photo duration, the summary falls back to the total duration of
                // all photos.
                if (durationText == null) {
                    composer.b0(-329850885);
                    durationText = LayoutUtils2.stringResourceWithArgs(R.string.edit_in_all, new Object[]{formatTransitionSeconds(photoSummary.totalDuration, composer)}, composer);
                } else {
                    composer.b0(-329853768);
                }
                composer.p(false);
                int motionCase;
                // A null style gives -1, and then no motion text is added.
                if (style == null) {
                    motionCase = -1;
                } else {
                    motionCase = MotionStyleMappings.byStyle[style.ordinal()];
                }
                String motionText;
                if (motionCase != -1) {
                    // Case 1 shows the "no motion" string. Any other mapped case names the style's
                    // label.
                    if (motionCase != 1) {
                        composer.b0(-329842955);
                        motionText = LayoutUtils2.stringResourceWithArgs(R.string.edit_sheet_photos_motion, new Object[]{LayoutUtils2.stringResource(findIndex(style), composer)}, composer);
                        composer.p(false);
                    } else {
                        motionText = CanvasUtils.localizedString(composer, -329845332, R.string.edit_sheet_photos_no_motion, composer, false);
                    }
                } else {
                    composer.b0(-1635308891);
                    composer.p(false);
                    motionText = null;
                }
                // The parts are joined with a middle dot, count first, e.g. "4 · 3 s each ·
                // <motion>".
                photosSummary = ArrayUtils2.joinToString(ArrayUtils.listOf(new String[]{String.valueOf(photoSummary.count), durationText, motionText}), " \u00b7 ", null, null, null, 62);
                composer.p(false);
            }
            if (photosSummary == null) {
                composer.b0(62518454);
            } else {
                composer.b0(62518455);
                LabelValueRow.infoRow(R.string.edit_sheet_photos, photosSummary, composer, 0);
            }
            composer.p(false);
            composer.b0(-1383454149);
            for (EditClip clip : (Iterable<EditClip>) clips) {
                Asset title = clip.title;
                // A row is added only for clips that have a title. INTRO uses the intro label and
                // every other kind uses the outro label.
                if (title == null) {
                    composer.b0(-399108543);
                } else {
                    IndicatorType kind = title.kind;
                    composer.b0(-399108542);
                    List templates = TitleSheetKt.templates;
                    kind.getClass();
                    LabelValueRow.infoRow(kind == IndicatorType.INTRO ? R.string.title_intro : R.string.title_outro,
                            LayoutUtils2.stringResource(TitleSheetKt.templateTitleResId(kind, title.templateId), composer) + " \u00b7 " + TransitionPicker.formatSeconds(title.lengthMs, composer), composer, 0);
                }
                composer.p(false);
            }
            composer.p(false);
            hdrNote: {
                // Below API 29 the washed-out warning replaces the transition note entirely. It
                // shows only when detached sounds report HDR content and fast-mode entries exist.
                if (Build.VERSION.SDK_INT < 29 && FlowMerger.hasHdrContent(state.getDetachedSoundInfos()) && !((FastModeState) hdrModeHolder.getValue()).entries.isEmpty()) {
                    composer.b0(62822968);
                    LabelValueRow.infoRow(R.string.edit_sheet_clips, LayoutUtils2.stringResource(R.string.edit_sheet_hdr_washed_out, composer), composer, 0);
                    composer.p(false);
                } else {
                    ArrayList hdrClips = state.getVisibleClips();
                    // This path is reached only when the first branch did not apply. It looks for
                    // any visible clip whose info is HDR, and with none found it falls through to
                    // the empty group at the end.
                    checkClips: {
                        if (!hdrClips.isEmpty()) {
                            int size = hdrClips.size();
                            int index = 0;
                            OpenResult info;
                            // Look for the first visible clip that is HDR
                            do {
                                if (index >= size) {
                                    break checkClips;
                                }
                                Object item = hdrClips.get(index);
                                index++;
                                EditClip clip = (EditClip) item;
                                info = (OpenResult) state.clipInfos.get(clip.path);
                            } while (info == null || !info.isHdr);
                            List starts = state.getClipStarts();
                            checkEdges: {
                                if (starts == null || !starts.isEmpty()) {
                                    Iterator startIterator = starts.iterator();
                                    // Any transition whose kind is not none triggers the SDR note,
                                    // and break hdrNote stops a second note being added below.
                                    do {
                                        if (!startIterator.hasNext()) {
                                            break checkEdges;
                                        }
                                    } while (((ClipEdge) startIterator.next()).kind == none);
                                    composer.b0(62966839);
                                    LabelValueRow.infoRow(R.string.edit_sheet_clips, LayoutUtils2.stringResource(R.string.edit_sheet_transitions_sdr, composer), composer, 0);
                                    composer.p(false);
                                    break hdrNote;
                                }
                            }
                            // With no transitions, the same SDR note still appears when detached
                            // sounds carry HDR content and fast-mode entries exist.
                            if (FlowMerger.hasHdrContent(state.getDetachedSoundInfos()) && !((FastModeState) hdrModeHolder.getValue()).entries.isEmpty()) {
                                composer.b0(62966839);
                                LabelValueRow.infoRow(R.string.edit_sheet_clips, LayoutUtils2.stringResource(R.string.edit_sheet_transitions_sdr, composer), composer, 0);
                                composer.p(false);
                                break hdrNote;
                            }
                        }
                    }
                    composer.b0(63077354);
                    composer.p(false);
                }
            }
            // The audio row is shown when any soundtrack part, voice take, detached sound or
            // active sound range is present.
            if (state.soundtrackParts.isEmpty() && state.voiceTakes.isEmpty() && state.detachedSounds.isEmpty() && state.getActiveSoundRanges() == null) {
                composer.b0(63291626);
            } else {
                composer.b0(-1383433423);
                LabelValueRow.infoRow(R.string.edit_tab_audio, summarizeAudio(state, composer), composer, 0);
            }
            composer.p(false);
            composer.p(true);
            SettingsState settings = state.buildSettingsState();
            int viewModelChanged = (dirty & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1;
            Object settingsClick = composer.P();
            if (viewModelChanged != 0 || settingsClick == empty) {
                settingsClick = new ClickActionHandler(viewModel, (byte) 19);
                composer.k0(settingsClick);
            }
            LabelValueRow.sizeRow(settings, (TimeSupplier) settingsClick, composer, 0);
            // With no fast-mode entries the lead row is shown, using the mixed wording when fast
            // mode is full, partial or mixed.
            if (fastMode.entries.isEmpty()) {
                composer.b0(-265712042);
                LabelValueRow.leadRow(LayoutUtils2.stringResource(R.string.edit_sheet_fast_lead, composer),
                        LayoutUtils2.stringResource(!fastMode.allFast && !fastMode.partialFast && !fastMode.mixed ? R.string.edit_sheet_fast : R.string.edit_sheet_fast_mix,
                        composer), composer, 0);
                composer.p(false);
            } else {
                composer.b0(-265483758);
                List reasons = EditorUtils.reencodeReasons(state);
                List entries = fastMode.entries;
                reencodeNote: {
                    genericNote: {
                        // Entries whose kind ordinal is 9 or more skip this test. Any other entry
                        // outside PHOTO, SPEED, CROP and TRANSITION forces the generic re-encode
                        // note.
                        if (!entries.isEmpty()) {
                            for (FastEntry entry : (List<FastEntry>) entries) {
                                if (entry.kind.ordinal() < 9) {
                                    EditKind[] editKinds = new EditKind[4];
                                    EditKind crop = EditKind.CROP;
                                    EditKind transition = EditKind.TRANSITION;
                                    editKinds[0] = EditKind.PHOTO;
                                    editKinds[1] = EditKind.SPEED;
                                    editKinds[2] = crop;
                                    editKinds[3] = transition;
                                    if (!ArrayUtils.toSet(editKinds).contains(entry.kind)) {
                                        break genericNote;
                                    }
                                }
                            }
                        }
                        // The specific note lists the reasons. A single PHOTOS reason still takes
                        // the "many" wording.
                        if (!reasons.isEmpty()) {
                            composer.b0(-264904461);
                            LabelValueRow.noteRow(LayoutUtils2.stringResourceWithArgs(reasons.size() == 1 && reasons.get(0) != ReencodeReason.PHOTOS
                                    ? R.string.edit_sheet_reencode_one : R.string.edit_sheet_reencode_many,
                                    new Object[]{formatReasons(reasons, composer)}, composer), composer, 0);
                            composer.p(false);
                            break reencodeNote;
                        }
                    }
                    // Reached when an entry fails the kind test or no reasons are found.
                    composer.b0(-264999507);
                    LabelValueRow.noteRow(LayoutUtils2.stringResource(R.string.merge_sheet_reencode, composer), composer, 0);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The remove-mark button is offered only when the render can be skipped for this
            // allowSkip value.
            if (state.canSkipRender(allowSkip)) {
                composer.b0(268559877);
                int actionsChanged = (dirty & 0x380) != 256 ? 0 : 1;
                Object removeMark = composer.P();
                if (actionsChanged != 0 || removeMark == empty) {
                    removeMark = new ActionRef(0, actions, VideoTrimmerActions.class, "onRemoveMark", "onRemoveMark()V", 0, (byte) 17);
                    composer.k0(removeMark);
                }
                MarkControls.removeMarkButton((TimeSupplier) (CallableRef) removeMark, composer, 0);
            } else {
                composer.b0(-264544768);
            }
            composer.p(false);
            int actionsChanged = (dirty & 0x380) != 256 ? 0 : 1;
            Object saveAsNew = composer.P();
            if (actionsChanged != 0 || saveAsNew == empty) {
                ActionRef saveRef = new ActionRef(0, actions, VideoTrimmerActions.class, "onSaveAsNewVideo", "onSaveAsNewVideo()V", 0, (byte) 18);
                composer.k0(saveRef);
                saveAsNew = saveRef;
            }
            // The save button is always shown, whichever notes were added above.
            LabelValueRow.saveButton(0, (TimeSupplier) (CallableRef) saveAsNew, composer, LayoutUtils2.stringResource(R.string.merge_originals_stay, composer));
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        // The scope is given the same arguments and the original changed bits, not dirty.
        if (scope != null) {
            scope.d = new EditSheetContentLambda(state, viewModel, actions, allowSkip, changed, (byte) 3);
        }
    }

    public static final void ThemedSurface(boolean checked, ValueMapper onCheckedChange, r62 composer, int changed) {
        composer.c0(2143294670);
        // checked takes 4 or 2 and onCheckedChange takes 32 or 16, ORed onto changed.
        int dirty = (composer.g(checked) ? 4 : 2) | changed | (composer.h(onCheckedChange) ? 32 : 16);
        // 0x13 covers bit 1 and both parameter slots. 18 is 2|16, the value when both checks came
        // out false.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            oe1 themeLocal = LocalTheme.local;
            long iconColor = ((ThemeHolder) composer.j(themeLocal)).colors.s;
            oh0 colors = ((ThemeHolder) composer.j(themeLocal)).colors;
            hx5 typography = Defaults5.typography;
            long checkedIconColor = colors.d;
            oi4 colorSpace = sh0.u;
            // All-zero components give a transparent container for the normal, disabled and
            // checked states.
            long containerColor = g83.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContainerColor = g83.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            // Disabled icons use the normal icon color at 38% alpha.
            long disabledIconColor = PackedRectangle.withAlpha(0.38F, iconColor);
            long checkedContainerColor = g83.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            oh0 scheme = ((ThemeHolder) composer.j(themeLocal)).colors;
            long contentColor = ((PackedRectangle) composer.j(ContentColors.local)).value;
            SixColors defaults = scheme.d0;
            // The defaults are built once from the current content color and cached on the scheme,
            // so later calls reuse them.
            if (defaults == null) {
                defaults = new SixColors(0L, contentColor, 0L, PackedRectangle.withAlpha(0.38F, contentColor), 0L, PaintUtils.alphaOf(scheme, 25));
                scheme.d0 = defaults;
            }
            // 16L is the unspecified color: fall back to the cached defaults
            long resolvedContainer = containerColor != 16L ? containerColor : defaults.containerColor;
            long resolvedContent = iconColor != 16L ? iconColor : defaults.contentColor;
            long resolvedDisabledContainer = disabledContainerColor != 16L ? disabledContainerColor : defaults.disabledContainerColor;
            long resolvedDisabledContent = disabledIconColor != 16L ? disabledIconColor : defaults.disabledContentColor;
            long resolvedCheckedContainer = checkedContainerColor != 16L ? checkedContainerColor : defaults.checkedContainerColor;
            long resolvedCheckedContent = checkedIconColor == 16L ? defaults.checkedContentColor : checkedIconColor;
            SixColors toggleColors = new SixColors(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent, resolvedCheckedContainer, resolvedCheckedContent);
            // The checked and onCheckedChange bits are passed on in the same slots, and the toggle
            // is 48 units square.
            CoroutineBuilder.toggleButton(checked, onCheckedChange, Modifier4.size(ColorTokens.SURFACE, 48.0F), false, toggleColors, null, ComposableLambdas.rememberLambda(-1947145759, new ToggleIconContent((byte) 0, checked), composer), composer,
                    dirty & 0xe | 0xc00180 | dirty & 0x70);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new ThemedSurfaceLambda2(checked, onCheckedChange, changed, (byte) 2);
        }
    }

    public static final void EditSheetBody(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions, View view, BorderSpec mode, r62 composer, int changed) {
        composer.c0(-772115141);
        // A null mode is passed as ordinal -1 so it still fills its own slot (16384 or 8192).
        int dirty = (composer.h(state) ? 4 : 2) | changed | (composer.h(viewModel) ? 32 : 16) | (composer.f(actions) ? 256 : 128) | (composer.h(view) ? 2048 : 1024)
                | (composer.d(mode == null ? -1 : mode.ordinal()) ? 16384 : 8192);
        boolean enabled = true;
        // 9362 is 2|16|128|1024|8192, the value when all five parameter checks came out false.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean idle;
            // idle holds only when there is no fit join, playback is disabled and the timeline is
            // not empty.
            if (!state.hasFitJoin() && !state.isPlaybackEnabled() && !state.isEmptyTimeline()) {
                idle = true;
            } else {
                idle = false;
            }
            // The panel group additionally needs a range or a placeholder clip.
            if (idle && (state.hasRange() || state.createPlaceholderClip() != null)) {
                composer.b0(1026700734);
                Set viewModelKeys = EditorViewModel.featureKeys;
                // The state, viewModel and actions bits stay in their own slots (0xe, 0x70,
                // 0x380), and 0x48 is ORed in.
                EditorUtils.ancestorPanelGroup(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
            } else {
                composer.b0(1762985319);
            }
            composer.p(false);
            // dirty >> 9 & 0xe moves view's slot down to the first slot, e.g. 2048 becomes 4. The
            // third argument is true only when a placeholder clip exists.
            StatusIndicator(view, idle, state.createPlaceholderClip() == null ? false : enabled, composer, dirty >> 9 & 0xe);
            // A fit join wins over any mode. A non-null mode other than TRIM shows quick position.
            if (state.hasFitJoin()) {
                composer.b0(1026705699);
                Set viewModelKeys = EditorViewModel.featureKeys;
                TrimControls.showTrimControls(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
                composer.p(false);
            } else if (mode != null && mode != BorderSpec.TRIM) {
                composer.b0(1026708253);
                Set viewModelKeys = EditorViewModel.featureKeys;
                showQuickPosition(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
                composer.p(false);
            } else if (!state.isPlaybackEnabled() && (!state.isEmptyTimeline() || state.durationMs <= 0)) {
                composer.b0(1763341447);
                composer.p(false);
            } else {
                composer.b0(1026711906);
                Set viewModelKeys = EditorViewModel.featureKeys;
                EditorUtils.trimPanel(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambda2(state, viewModel, actions, view, mode, changed, (byte) 3);
        }
    }
}
