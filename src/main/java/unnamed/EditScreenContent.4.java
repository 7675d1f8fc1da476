/*
 * Builds the video editor's bottom area with Jetpack Compose: a status row that tells whether
 * export will be a fast copy or a re-encode, and a row of tool buttons. Each function opens a
 * restart group and compares its arguments with the composer to fill a dirty mask. It then either
 * emits its layout nodes or skips to the group end when nothing relevant changed, and on exit it
 * registers a recompose block that calls it again with the same arguments. Status text is picked
 * by a fixed priority over EditState and the view model's mode. The toolbar gets its items from
 * buildEditMenuItems and passes each to showTrackItem, in an evenly weighted row or in a scrolling
 * lazy row.
 */
package unnamed;
import com.torvino.VidTrim.R;
import java.util.Iterator;
import java.util.List;

/**
 * Groups the status row and tool row functions and their shared dimension constants as static
 * members.
 */
public abstract class EditScreenContent {

    /**
     * Base height of a tall tool item before it is scaled by the font scale in showTrackItem.
     */
    public static final float PaddingSmall;

    // Status row under the editor: tells whether the export is a fast copy or a re-encode and why,
    // or reports recording, clips being added and quick-convert sizes.
    public static final void showEditStatus(final EditState state, final EditorViewModel viewModel, UiComposer composer, final int changed) {
        // Read lazily and only in the segmented paths, so the selection summary is computed only
        // when a segmented edit needs it.
        LazyValue selectionHolder = state.selectionSummary;
        composer.startRestartGroup(1247571488);
        int dirty;
        // Each parameter has a slot in the mask: 4 means the composer saw a change and 2 means it
        // did not. The slot is filled here only when the caller left it unknown (bits 2 and 4
        // clear), and bit 8 selects instance comparison instead of equality.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        // Runs the body unless both parameter slots report unchanged (dirty & 19 equals 18);
        // otherwise skipToGroupEnd keeps what was emitted last time.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ClipSummary clipSummary = state.computeLayout();
            boolean fastCopy;
            // A segmented edit counts as a fast copy only when the selection summary lists no join
            // issues; any other edit needs its layout to have no re-encode reasons.
            if (state.isSegmented()) {
                fastCopy = ((SelectionSummary) selectionHolder.getValue()).issues.isEmpty();
            } else {
                fastCopy = state.computeLayout().reencodeReasons.isEmpty();
            }
            int addingCount = state.countVisibleClips();
            // Keeps only the state slot bits so they can be passed on to getStatusText and
            // showRecordingTime.
            int stateFlags = dirty & 14;
            String leadText = getStatusText(state, composer, 8 | stateFlags);
            // Reads the view model's pending events as observed state, so the row recomposes when
            // the mode switches to or from quick convert.
            boolean quickConvert = androidx.compose.runtime.e.b(viewModel.pendingEvents, composer).getValue() == ClipMode.QUICK_CONVERT;
            EditTab tool = state.tool;
            EditTab joinTab = EditTab.JOIN;
            Object titleIssue = null;
            String statusText = null;
            // In the join tool the text starts as the label for the current join; the chain below
            // keeps it only if recording, adding and quick convert don't apply first.
            if (tool == joinTab) {
                composer.startReplaceGroup(2050529768);
                // The number that comes back is used directly as a string resource id. When null,
                // statusText stays null and the later branches decide.
                Number clipIndex = ClipIndexLookup.find(state, state.currentJoin);
                if (clipIndex == null) {
                    composer.startReplaceGroup(2050529767);
                    composer.endReplaceGroup(false);
                } else {
                    int labelRes = clipIndex.intValue();
                    composer.startReplaceGroup(2050529768);
                    statusText = ResourceStrings.text(labelRes, composer);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(2050560829);
                composer.endReplaceGroup(false);
            }
            // Priority of the message: recording, then clips being added, then quick convert, then
            // the join label, then the lead text, then join issues, then re-encode reasons, and
            // last the fast mix, rotate or trim text.
            Long recordingStart = state.recordingFromMs;
            if (recordingStart != null) {
                statusText = EnumIterables.groupedString(composer, 620340270, R.string.edit_status_recording, composer, false);
            } else if (addingCount > 0) {
                composer.startReplaceGroup(620342578);
                // The count is both the plural selector and the format argument. For example, 3
                // visible clips picks the plural form for 3 and fills in 3.
                statusText = ResourceStrings.plural(R.plurals.edit_adding, addingCount, new Object[]{addingCount}, composer);
                composer.endReplaceGroup(false);
            } else if (quickConvert) {
                composer.startReplaceGroup(620343924);
                Integer sizePreset = state.height;
                long originalBytes = state.originalBytes;
                composer.startReplaceGroup(-256232551);
                // The "already small" message only appears when no target was chosen, the size is
                // settled and both the default estimate and the original byte count are positive.
                if (!state.hasTargetChosen() && state.isSizeSettled() && state.defaultEstimatedBytes() > 0L && originalBytes > 0L) {
                    composer.startReplaceGroup(-1266888459);
                    String estimatedText = StringResources.formatBytes(state.defaultEstimatedBytes(), composer);
                    statusText = ResourceStrings.format(R.string.quick_convert_already_small, new Object[]{estimatedText, StringResources.formatBytes(originalBytes, composer)}, composer);
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-1266746231);
                    composer.endReplaceGroup(false);
                    if (state.hasTargetChosen()) {
                        composer.startReplaceGroup(-1266664887);
                        composer.endReplaceGroup(false);
                        long estimatedBytes = state.estimatedBytes2(sizePreset);
                        if (estimatedBytes > 0L && originalBytes > 0L) {
                            composer.startReplaceGroup(-1266510135);
                            composer.endReplaceGroup(false);
                            String sizeText = ResourceStrings.text(sizePreset != null ? StringResources.sizeLabel(sizePreset.intValue()) : R.string.edit_size_original, composer);
                            // The duration in milliseconds is cut to an int before formatting.
                            String durationText = TimeFormat.format((int) state.getTimelineDurationMs());
                            // Null parts are dropped before the join. When the layout's duration
                            // did not change, only the size label and the estimate remain,
                            // separated by a middle dot.
                            statusText = ListAccess.joinToString(ArrayLists.filterNotNull(new String[]{sizeText, !state.computeLayout().durationChanged ? null : durationText, ResourceStrings.format(R.string.quick_convert_about, new Object[]{StringResources.formatBytes(estimatedBytes, composer), StringResources.formatBytes(originalBytes, composer)}, composer)}), " \u00b7 ", null, null, null, 62);
                        } else {
                            // A zero or negative estimate or original size gives the "unknown"
                            // message and no numbers.
                            statusText = EnumIterables.groupedString(composer, -1266567795, R.string.quick_convert_status_unknown, composer, false);
                        }
                        composer.endReplaceGroup(false);
                    } else {
                        // A quick convert with no target chosen asks the user to pick audio.
                        statusText = EnumIterables.groupedString(composer, -1266718703, R.string.quick_convert_pick_audio, composer, false);
                        composer.endReplaceGroup(false);
                    }
                }
                composer.endReplaceGroup(false);
            } else if (statusText != null) {
                composer.startReplaceGroup(620345674);
                composer.endReplaceGroup(false);
            } else if (leadText != null) {
                composer.startReplaceGroup(620347014);
                // The lead text wraps in the fast or re-encode template, depending on fastCopy.
                statusText = ResourceStrings.format(fastCopy ? R.string.edit_status_lead_fast : R.string.edit_status_lead_reencode, new Object[]{leadText}, composer);
                composer.endReplaceGroup(false);
            } else if (state.isSegmented()) {
                composer.startReplaceGroup(620351125);
                SelectionSummary selectionSummary = (SelectionSummary) selectionHolder.getValue();
                List issues = selectionSummary.issues;
                // A title issue is reported first; otherwise the first issue in the list.
                Iterator issueIterator = issues.iterator();
                while (issueIterator.hasNext()) {
                    Object next = issueIterator.next();
                    if (((JoinIssue) next).type == JoinIssueType.TITLE) {
                        titleIssue = next;
                        break;
                    }
                }
                JoinIssue joinIssue = (JoinIssue) titleIssue;
                // An empty issue list leaves trouble null, and the row then reports a fast join or
                // a fast mix.
                final JoinIssue trouble = joinIssue == null ? (JoinIssue) ListAccess.firstOrNull(issues) : joinIssue;
                composer.startReplaceGroup(-697809106);
                if (trouble == null) {
                    composer.startReplaceGroup(-697809575);
                    // Any of the three audio mixing flags turns a fast join into the fast mix
                    // message.
                    statusText = ResourceStrings.text(selectionSummary.mixesAudio || selectionSummary.mixesMusic || selectionSummary.mixesVolume ? R.string.edit_status_fast_mix : R.string.edit_status_fast_join, composer);
                    composer.endReplaceGroup(false);
                } else {
                    // The clip-specific branches below index activeClips with clipIndex, so those
                    // issue types need a non-null index. indexOfClip turns the clip into the
                    // number shown to the user.
                    final JoinIssueType type = trouble.type;
                    final Integer index = trouble.clipIndex;
                    if (type == JoinIssueType.FORMATS_DIFFER) {
                        statusText = EnumIterables.groupedString(composer, -697804380, R.string.edit_status_join_formats, composer, false);
                    } else if (type == JoinIssueType.SIZES_DIFFER) {
                        statusText = EnumIterables.groupedString(composer, -697800894, R.string.edit_status_join_sizes, composer, false);
                    } else if (type == JoinIssueType.FRAME_RATES_DIFFER) {
                        statusText = EnumIterables.groupedString(composer, -697797278, R.string.edit_status_join_rates, composer, false);
                    } else if (type == JoinIssueType.CUT_START) {
                        composer.startReplaceGroup(-697793904);
                        statusText = ResourceStrings.format(R.string.edit_status_join_cut, new Object[]{state.indexOfClip((ClipItem) state.activeClips().get(index.intValue()))}, composer);
                        composer.endReplaceGroup(false);
                    } else if (type == JoinIssueType.TRANSITION) {
                        composer.startReplaceGroup(-697789072);
                        // A transition is reported through the generic re-encode template with a
                        // one-reason list.
                        statusText = ResourceStrings.format(R.string.edit_status_reencode, new Object[]{reasonsText(Version2.listOf(EditReason.TRANSITION), composer)}, composer);
                        composer.endReplaceGroup(false);
                    } else if (type == JoinIssueType.CROP) {
                        composer.startReplaceGroup(-697783999);
                        String croppedText = ResourceStrings.format(R.string.edit_clip_cropped, new Object[]{state.indexOfClip((ClipItem) state.activeClips().get(index.intValue()))}, composer);
                        statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{croppedText}, composer);
                        composer.endReplaceGroup(false);
                    } else if (type == JoinIssueType.TITLE) {
                        composer.startReplaceGroup(-697777804);
                        String titleText = ClipStepLabel.text((ClipItem) state.activeClips().get(index.intValue()), composer);
                        statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{titleText}, composer);
                        composer.endReplaceGroup(false);
                    } else {
                        boolean hasShapeLabel;
                        // A shape issue is reported only when EditShapes gives a label. Without
                        // one it falls through to the speed/rotation test and then to the
                        // collected reasons.
                        if (type == JoinIssueType.SHAPE) {
                            composer.startReplaceGroup(-697773072);
                            hasShapeLabel = EditShapes.shapeLabel(state, composer) != null;
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-156127515);
                            composer.endReplaceGroup(false);
                            hasShapeLabel = false;
                        }
                        if (hasShapeLabel) {
                            composer.startReplaceGroup(-697771970);
                            Object shapeLabel = EditShapes.shapeLabel(state, composer);
                            statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{shapeLabel}, composer);
                            composer.endReplaceGroup(false);
                        } else if (type == JoinIssueType.SPEED || type == JoinIssueType.ROTATION) {
                            composer.startReplaceGroup(-697765962);
                            final ClipItem clipItem = (ClipItem) state.activeClips().get(index.intValue());
                            final int indexOfClip = state.indexOfClip(clipItem);
                            String clipText;
                            if (type == JoinIssueType.SPEED) {
                                composer.startReplaceGroup(2007842043);
                                // The clip's number and its speed label both go into the clip
                                // speed text, which is then wrapped in the re-encode lead
                                // template.
                                String speedText = formatSpeedLabel(clipItem.speed);
                                clipText = ResourceStrings.format(R.string.edit_clip_speed, new Object[]{Integer.valueOf(indexOfClip), speedText}, composer);
                                composer.endReplaceGroup(false);
                            } else {
                                composer.startReplaceGroup(2007941243);
                                int rotation = clipItem.rotation;
                                // 90 reads as turned right, 270 as turned left, and any other
                                // value, such as 180, as upside down.
                                clipText = ResourceStrings.format((rotation == 90) ? R.string.edit_clip_turned_right : (rotation == 270) ? R.string.edit_clip_turned_left : R.string.edit_clip_upside_down, new Object[]{Integer.valueOf(indexOfClip)}, composer);
                                composer.endReplaceGroup(false);
                            }
                            statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{clipText}, composer);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-697762271);
                            // Fallback for issue types not handled above: lists every re-encode
                            // reason collected from the whole state.
                            statusText = ResourceStrings.format(R.string.edit_status_reencode, new Object[]{reasonsText(ReencodeReasons.collect(state), composer)}, composer);
                            composer.endReplaceGroup(false);
                        }
                    }
                }
                composer.endReplaceGroup(false);
                composer.endReplaceGroup(false);
            } else if (!fastCopy) {
                composer.startReplaceGroup(620352552);
                statusText = ResourceStrings.format(R.string.edit_status_reencode, new Object[]{reasonsText(clipSummary.reencodeReasons, composer)}, composer);
                composer.endReplaceGroup(false);
            } else if (clipSummary.mixesAudio || clipSummary.mixesMusic || clipSummary.mixesVolume) {
                statusText = EnumIterables.groupedString(composer, 620357293, R.string.edit_status_fast_mix, composer, false);
            } else {
                // A plain fast copy is described as a rotate when the layout is rotated, and as a
                // trim otherwise.
                if (clipSummary.rotated) {
                    statusText = EnumIterables.groupedString(composer, 620359728, R.string.edit_status_fast_rotate, composer, false);
                } else {
                    statusText = EnumIterables.groupedString(composer, 620361934, R.string.edit_status_fast_trim, composer, false);
                }
            }
            // The bolt icon and fast tint need a fast copy with no conversion and no quick
            // convert. For example, a fast copy in quick convert mode still shows the schedule
            // icon.
            boolean fastIcon = (!fastCopy || state.shouldConvert() || quickConvert) ? false : true;
            long tint;
            // Tint priority matches the text: recording first, then fast, then the normal status
            // color.
            if (recordingStart != null) {
                composer.startReplaceGroup(620371205);
                tint = ThemeExtensions.colors(composer).recordingTint;
            } else if (fastIcon) {
                composer.startReplaceGroup(620372710);
                ThemeColors colors = ThemeExtensions.colors(composer);
                tint = colors.fastTint;
            } else {
                composer.startReplaceGroup(620373936);
                tint = ThemeExtensions.colors(composer).statusTint;
            }
            composer.endReplaceGroup(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Full width, with 16 horizontal and 6 vertical padding.
            UiModifier paddedRow = StrokeFactory.padding(ModifierBuilder.fillWidth(companion, 1.0f), 16.0f, 6.0f, 16.0f, 6.0f);
            // The sentinel means this slot was never filled, so the semantics lambda is created
            // once and reused on later recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerSentinels.EMPTY) {
                StaticLambda semantics = new StaticLambda((byte) 28);
                composer.updateRememberedValue(semantics);
                rememberedValue = semantics;
            }
            UiModifier rowModifier = ClickableModifier.withProperties(paddedRow, false, (UnaryCallback) rememberedValue);
            VerticalAlignment alignment = Alignment2.centerVertically;
            MeasureRule rowMeasurePolicy = LayoutBuilder.rowPolicy(Arrangements.start, alignment, composer, 48);
            // Emits the row node: a new node is created while inserting and the existing one is
            // reused otherwise. Measure policy, locals, key hash and modifier are then set on it.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap localsMap = composer.currentLocalsMap();
            UiModifier materialized = ComposeUtils.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.Constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, rowMeasurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, localsMap);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.updateKey(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            if (recordingStart != null) {
                composer.startReplaceGroup(1426412480);
                // While recording, a 10-unit round dot in the recording tint, with 3 padding,
                // takes the place of the icon.
                UiModifier dot = ModifierDecor.background(ModifierBuilder.size(StrokeFactory.paddingAll(companion, 3.0f), 10.0f), tint, ShapeSet.round);
                Painters.box(dot, composer, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1426529815);
                UiModifier iconSize = ModifierBuilder.size(companion, 16.0f);
                IconView.icon(CommonUtils.painter(fastIcon ? R.drawable.ic_bolt : R.drawable.ic_schedule, 0, composer), null, iconSize, tint, composer, 440, 0);
                composer.endReplaceGroup(false);
            }
            UiModifier padding = StrokeFactory.paddingDefault(companion, 6.0f, 0.0f, 0.0f, 0.0f, 14);
            TypeStyle statusStyle = ThemeExtensions.typography(composer).caption;
            // The text uses the same tint as the icon or dot, so both change color together.
            TextView2.text(statusText, padding, tint, 0L, FontStyleKind.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer, 1572912, 0, 131000);
            if (recordingStart != null) {
                composer.startReplaceGroup(323127641);
                // Shifting dirty left by 3 moves the view model slot (bits 16 to 63) to 128 to
                // 511, the slot of showRecordingTime's third parameter, which is where viewModel
                // is passed.
                showRecordingTime(state, recordingStart, viewModel, tint, composer, stateFlags | 520 | (dirty << 3 & 896));
            } else {
                composer.startReplaceGroup(1427073214);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing read here can trigger a recompose. Otherwise the block
        // calls this function again with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new EditStatusRecompose(state, viewModel, changed, (byte) 2);
    }

    public static final List effects;
    public static final CurveRange toolbarStyle;
    public static final List ClipMenuItems;
    public static final float ButtonSpacing;
    public static final float CORNER_RADIUS;
    public static final float cornerRadius;

    // One tool button of the bottom row; a tall item grows with the font scale.
    public static final void showTrackItem(final ToolItem item, final UiModifier modifier, UiComposer composer, final int changed) {
        composer.startRestartGroup(1895589354);
        // The item is always compared by instance, so a new ToolItem with equal fields still
        // counts as changed.
        int dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // A null selected flag counts as not selected.
            boolean selected = CommonUtils.areEqual(item.selected, Boolean.TRUE);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier itemHeight;
            if (item.tall) {
                composer.startReplaceGroup(595243992);
                DensityConverter density = (DensityConverter) composer.consume(Locals.density);
                float theScale = density.fontScale();
                // The font scale is clamped to at least 1, so tall items grow with larger text but
                // never shrink. For example, 1.3 gives PaddingSmall × 1.3, and 0.85 gives
                // PaddingSmall.
                float theScale2 = theScale < 1.0f ? 1.0f : theScale;
                itemHeight = ModifierBuilder.height(companion, (PaddingSmall * theScale2) + 0.0f);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(595246610);
                composer.endReplaceGroup(false);
                // Items that are not tall use no height modifier and size to their content.
                itemHeight = companion;
            }
            IntrinsicsMeasurePolicy boxMeasurePolicy = Painters.boxPolicy(Alignment2.center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap localsMap = composer.currentLocalsMap();
            UiModifier materialized = ComposeUtils.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.Constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, boxMeasurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, localsMap);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.updateKey(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            // Wraps the button in a tooltip. Both lambdas are remembered under fixed keys and get
            // the item, and the content lambda also gets the selected flag and the computed
            // height.
            InsertBulletHelper.show(TooltipPositions.provider(composer), ComposableLambda.rememberLambda(777300837, new ToolItemLambda(item, (byte) 5), composer), InsertBulletHelper.defaultState(composer), ModifierBuilder.fillWidth(companion, 1.0f), false, ComposableLambda.rememberLambda(1524432973, new ToolItemContentLambda(item, selected, itemHeight, (byte) 4), composer), composer, 100666416, 240);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Recomposes with the same item, modifier and flags when read state changes.
        scope.block = new ToolItemRecompose(item, modifier, changed);
    }

    // Bottom tool row: an optional back or all-tools control, then the tool buttons, which share
    // the width when there are few plain ones and scroll otherwise.
    public static final void showToolbar(final EditorLayout editorLayout, final EditState state, final EditorViewModel viewModel, final EditCallbacks callbacks, boolean topLevel, boolean showHeader, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1568134775);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(editorLayout) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(callbacks) : composer.changedInstance(callbacks)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(topLevel) ? 16384 : 8192;
        }
        // Bit 32 of defaults means the caller left out showHeader. Its slot is then marked static,
        // and the body below uses the default value true.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changedBoolean(showHeader) ? 131072 : 65536;
        }
        // The body is skipped only when every parameter slot reports unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            if ((defaults & 32) != 0) {
                showHeader = true;
            }
            int viewModelFlags = dirty & 896;
            // The flags given to buildEditMenuItems reuse this function's slots for its first four
            // parameters, plus fixed bits 64 and 512.
            List itemList = buildEditMenuItems(editorLayout, state, viewModel, callbacks, composer, (dirty & 14 | 64 | dirty & 112) | 512 | viewModelFlags | dirty & 7168);
            int labelRes = labelResId(editorLayout);
            float f = Float.MAX_VALUE;
            MeasureRule toolRowMeasure = LayoutBuilder.rowPolicy(Arrangements.start, Alignment2.centerVertically, composer, 48);
            int toolRowHash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap toolRowLocals = composer.currentLocalsMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier toolRowMods = ComposeUtils.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.Constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, toolRowMeasure);
            ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, toolRowLocals);
            CompositeKeys.update(toolRowHash, composer, ComposeNodeKeys.SetCompositeKeyHash, composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, toolRowMods);
            // With the header on, the top level shows the all-tools button; inside a tool it shows
            // a back item titled with that tool's label.
            if (showHeader) {
                composer.startReplaceGroup(517876507);
                if (topLevel) {
                    composer.startReplaceGroup(1402179292);
                    showAllToolsButton(viewModel, composer, 8 | (dirty >> 6 & 14));
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1402180315);
                    String title = ResourceStrings.text(labelRes, composer);
                    String backLabel = ResourceStrings.text(R.string.edit_back_to_tools, composer);
                    // The back action is rebuilt when the view model slot reports a change (256)
                    // or, under instance comparison, when the instance differs. This keeps it
                    // bound to the current view model's back().
                    boolean viewModelChanged = viewModelFlags == 256 || (dirty & 512) != 0 && composer.changedInstance(viewModel);
                    Object backAction = composer.rememberedValue();
                    if (viewModelChanged || backAction == ComposerSentinels.EMPTY) {
                        backAction = new EditActionRef(0, viewModel, EditorViewModel.class, "back", "back()V", 0, (byte) 25);
                        composer.updateRememberedValue(backAction);
                    }
                    showToolItem(title, backLabel, R.drawable.ic_arrow_back, (ActionCallback) backAction, composer, 0);
                    composer.endReplaceGroup(false);
                }
            } else {
                composer.startReplaceGroup(518032189);
            }
            composer.endReplaceGroup(false);
            // For example, four items that are neither tall nor badged share the row; six items,
            // or any tall or badged item, use the scrolling row.
            int size = itemList.size();
            // Three to five plain items share the row evenly; anything else scrolls.
            boolean fits = 3 <= size && size < 6;
            if (fits) {
                Iterator itemIterator = itemList.iterator();
                while (itemIterator.hasNext()) {
                    ToolItem item = (ToolItem) itemIterator.next();
                    if (item.tall || item.badge != null) {
                        fits = false;
                        break;
                    }
                }
            }
            if (fits) {
                composer.startReplaceGroup(518229008);
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                WeightModifier weighted = new WeightModifier(f = !(1.0f > Float.MAX_VALUE) ? 1.0f : f, true);
                MeasureRule toolRowMeasure2 = LayoutBuilder.rowPolicy(Arrangements.start, Alignment2.top, composer, 0);
                int toolRowHash2 = Long.hashCode(composer.compositeKeyHash);
                LocalsMap toolRowLocals2 = composer.currentLocalsMap();
                UiModifier toolRowMods2 = ComposeUtils.materialize(composer, weighted);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodeState.Constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, toolRowMeasure2);
                ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, toolRowLocals2);
                CompositeKeys.update(toolRowHash2, composer, ComposeNodeKeys.SetCompositeKeyHash, composer);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, toolRowMods2);
                composer.startReplaceGroup(1018764961);
                Iterator itemIterator2 = itemList.iterator();
                while (itemIterator2.hasNext()) {
                    // Every item gets weight 1, so with four items each takes a quarter of the
                    // width.
                    showTrackItem((ToolItem) itemIterator2.next(), new WeightModifier(1.0f, true), composer, 0);
                }
                composer.endReplaceGroup(false);
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(518416527);
                // Index of the selected, enabled and visible item to scroll to, or -1.
                Iterator it = itemList.iterator();
                // For example, items [a, b (selected), c] give 1; when no item is selected,
                // enabled and visible, the loop ends with -1.
                int selectedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    ToolItem toolItem = (ToolItem) it.next();
                    if (CommonUtils.areEqual(toolItem.selected, Boolean.TRUE) && !toolItem.disabled && !toolItem.hidden) {
                        break;
                    }
                    selectedIndex++;
                }
                ToolListState toolList = ListStates.remember(0, 3, composer);
                // A new ScrollEffect is remembered whenever the selected index or the list state
                // changes, so it always works with the current pair.
                boolean scrollChanged = composer.changedInt(selectedIndex) | composer.changed(toolList);
                Object scrollEffect = composer.rememberedValue();
                if (scrollChanged || scrollEffect == ComposerSentinels.EMPTY) {
                    scrollEffect = new ScrollEffect(selectedIndex, toolList, null);
                    composer.updateRememberedValue(scrollEffect);
                }
                Effects.launched((SuspendBlock) scrollEffect, composer, UnitKey.VALUE);
                // The surface color and the layout direction are given to the fade drawer, which
                // draws over the list content through drawWithContent.
                long fadeColor = ((AppTheme) composer.consume(LocalAppTheme.local)).palette.surface;
                boolean rightToLeft;
                if (composer.consume(Locals.layoutDirection) == TextDirection.Rtl) {
                    rightToLeft = true;
                } else {
                    rightToLeft = false;
                }
                ContentPadding trackContent = StrokeFactory.contentPadding(2, 4.0f);
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // The indicator modifier is added only when some item is selected.
                UiModifier tracks = new WeightModifier(f = !(1.0f > Float.MAX_VALUE) ? 1.0f : f, true).then(selectedIndex >= 0 ? ModifierDecor.withIndicator(modifierCompanion) : modifierCompanion);
                boolean fadeChanged = composer.changedLong(fadeColor) | composer.changed(toolList) | composer.changedBoolean(rightToLeft);
                Object fadeDrawer = composer.rememberedValue();
                if (fadeChanged || fadeDrawer == ComposerSentinels.EMPTY) {
                    fadeDrawer = new ScrollSnapEffect(toolList, rightToLeft, fadeColor);
                    composer.updateRememberedValue(fadeDrawer);
                }
                UiModifier trackAnchor = GraphicsModifier.drawWithContent(tracks, (UnaryCallback) fadeDrawer);
                // The item content dispatcher is rebuilt only when a different list instance
                // arrives.
                boolean listChanged = composer.changedInstance(itemList);
                Object itemContent = composer.rememberedValue();
                if (listChanged || itemContent == ComposerSentinels.EMPTY) {
                    itemContent = new ListDispatcher(itemList, (byte) 0);
                    composer.updateRememberedValue(itemContent);
                }
                LazyRows.row(trackAnchor, toolList, trackContent, null, null, null, false, null, null, (UnaryCallback) itemContent, composer, 384, 1016);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Recomposes with all arguments and both masks, so an omitted showHeader keeps its default
        // on the next run.
        scope.block = new TrimEditorRecompose(editorLayout, state, viewModel, callbacks, topLevel, showHeader, changed, defaults);
    }
}
