/*
 * Builds a media item's details screen from composer calls, plus pure helpers that turn probe data
 * into display strings. DetailsContent lays out the title row, the preview slot and the tool and
 * action rows, then hands off to ActionsSection. ActionsSection shows a heading and InfoCard, then
 * the rename and delete/remove buttons with any reason rename is blocked. InfoCard adds
 * DownloadSection for cloud items and lays DetailItem cells out two per row. VideoPreview,
 * PlayOverlay, ShareSheet and ActionButton are used elsewhere. Every composable runs the same
 * sequence: start a restart group, build the dirty bits, emit or skip, close the group, then
 * register a restart block that holds the same arguments.
 */
package unnamed;

import android.content.Context;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class DetailsScreenKt {
    /**
     * Text style for the item title in DetailsContent, built once when the class loads. Its size
     * is 26 with a line height of 32 and the HEADING weight; every other argument is left as the
     * constructor's fixed values.
     */
    public static final TextStyle captionStyle;

    static {
        // These two values go into the TextStyle constructor below as font size and line height.
        long fontSize = Converters.sp(26);
        long lineHeight = Converters.sp(32);
        FontWeight weight = FontWeight.HEADING;
        captionStyle = new TextStyle(0L, fontSize, weight, null, 0L, null, 0, 0, lineHeight, 16646137);
    }

    /**
     * Top-level details layout. It emits an outer full-width column holding a header column (title
     * row and preview) and the optional tool and action rows, and ends with ActionsSection. The
     * modifier, showTools and showActions arguments count only when the defaults branch is
     * skipped. Otherwise they are replaced with the companion modifier, tools shown only for
     * non-photos, and actions always shown.
     */
    public static final void DetailsContent(DetailsState state, UnaryCallback onToolSelected, UnaryCallback onAction,
            RenameState renameState, Callback onRename, Modifier modifier, Callback onDownload,
            Callback onCancelDownload, boolean showTools, boolean showActions, ComposableLambda preview,
            Composer composer, int changed) {
        boolean isPhoto = state.isPhoto;
        // Calling getClass on the callbacks is a null check. A null callback throws
        // NullPointerException here, before any composition group is opened, so the group
        // structure is never left half-built.
        onToolSelected.getClass();
        onAction.getClass();
        onRename.getClass();
        composer.startRestartGroup(-419467282);
        // Each parameter has its own bit slot and writes the higher value when the composer
        // reports a change and the lower when it does not. For example, state writes 4 or 2 and
        // onToolSelected writes 32 or 16. The slots for modifier, showTools, showActions and
        // preview get fixed bits (0x30000 and 0x32000000) and are never compared.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onToolSelected) ? 32 : 16)
                | (composer.changedInstance(onAction) ? 256 : 128) | (composer.changed(renameState) ? 2048 : 1024)
                | (composer.changedInstance(onRename) ? 16384 : 8192) | 0x30000
                | (composer.changedInstance(onDownload) ? 1048576 : 524288)
                | (composer.changedInstance(onCancelDownload) ? 8388608 : 4194304) | 0x32000000;
        Modifier resolvedModifier;
        // The first argument carries the force bit from changed. The second is true unless the
        // masked dirty value equals 0x12492492, which is the sum of every slot's "unchanged" bit
        // (2+16+128+1024+8192+0x10000+0x80000+0x400000+0x2000000+0x10000000). When both allow
        // skipping, the else branch keeps the caller's modifier for the restart block.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            int flags;
            // Bit 1 in changed together with still-valid defaults means the composer is re-running
            // a skipped default pass. The caller's modifier and flags are then kept as they came.
            // Otherwise the defaults below apply.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the slot at bits 25 to 27 before flags is shifted into the child calls
                // below.
                flags = dirty & 0xf1ffffff;
                resolvedModifier = modifier;
            } else {
                // Photos get no tools row by default; the actions row is always on by default.
                showTools = !isPhoto;
                showActions = true;
                flags = dirty & 0xf1ffffff;
                resolvedModifier = companion;
            }
            composer.endDefaults();
            // The outer column fills the width, puts 16 units between children and centers them
            // horizontally. The header column uses 4 and ActionsSection uses 8.
            Modifier fillWidth = ModifierBuilder.fillMaxWidth(resolvedModifier, 1.0F);
            RoundedShape spacing = new RoundedShape(16.0F, true, new CornerRadiusSpec((byte) 10));
            HorizontalAlignment centerHorizontally = Alignment2.CENTER;
            ColumnLayout column = ColumnLayoutMeasurer.rememberColumn(spacing, centerHorizontally, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, fillWidth);
            // Every layout node here follows the same order. Start a reusable node, create it on
            // first insertion or reuse the existing one, set the measure policy, the current
            // locals and the compound key hash, call endSetup, set the materialized modifier, emit
            // the children, and close with endGroup(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            LayoutNodeState constructor = LayoutNodes.CONSTRUCTOR;
            // On the first composition the composer is inserting and builds a new node from the
            // constructor. On later passes it reuses the node already in the slot table.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            Converters.setNode(setMeasurePolicy, composer, column);
            NodeUpdater setDensity = ComposeNodeKeys.SET_DENSITY;
            Converters.setNode(setDensity, composer, locals);
            // The key hash comes from the composer's compound key at this position and is boxed so
            // it can be stored through the node updater.
            Integer keyHash = hashCode;
            NodeUpdater setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            Converters.setNode(setKeyHash, composer, keyHash);
            Converters.endSetup(composer);
            NodeUpdater setModifier = ComposeNodeKeys.SET_MODIFIER;
            Converters.setNode(setModifier, composer, materialized);
            // Inner header column with 4-unit spacing. It holds the title row and then the preview
            // slot, so the preview sits directly under the title.
            ColumnLayout headerColumn = ColumnLayoutMeasurer.rememberColumn(
                    new RoundedShape(4.0F, true, new CornerRadiusSpec((byte) 10)), centerHorizontally, composer, 6);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            Applier headerLocals = composer.currentLocals();
            Modifier headerModifier = ComposeUtils.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.setNode(setMeasurePolicy, composer, headerColumn);
            Converters.setNode(setDensity, composer, headerLocals);
            NodeHelpers.updateKeyHash(headerHash, composer, setKeyHash, composer);
            Converters.setNode(setModifier, composer, headerModifier);
            VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
            // Title row, vertically centered. The title text takes weight 1, so it fills the
            // remaining width and leaves the rename icon at the end.
            LayoutPolicy2 titleRow = LayoutBuilder.layout(Arrangement.TOP, centerVertically, composer, 48);
            int titleHash = Long.hashCode(composer.compoundKeyHash);
            Applier titleLocals = composer.currentLocals();
            Modifier titleModifier = ComposeUtils.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.setNode(setMeasurePolicy, composer, titleRow);
            Converters.setNode(setDensity, composer, titleLocals);
            NodeHelpers.updateKeyHash(titleHash, composer, setKeyHash, composer);
            Converters.setNode(setModifier, composer, titleModifier);
            String title = state.item.title;
            WeightModifier titleWeight = new WeightModifier(1.0F, true);
            // rememberedValue returns EmptyHolder.EMPTY only the first time this position runs.
            // The semantics block is created once and the same instance is reused on every
            // recomposition.
            Object titleSemantics = composer.rememberedValue();
            if (titleSemantics == EmptyHolder.EMPTY) {
                titleSemantics = new SemanticsBlock((byte) 11);
                composer.updateRememberedValue(titleSemantics);
            }
            TextView2.Text(title, ClickableModifier.noRippleClickable(titleWeight, false, (UnaryCallback) titleSemantics),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 12582912,
                    131068);
            // The rename icon appears only when renameState exists and is not RenameBlocked. A
            // blocked state still reaches ActionsSection, which shows a disabled rename button and
            // the reason.
            if (renameState != null && !(renameState instanceof RenameBlocked)) {
                // Each branch opens a replace group with its own key, so the composer can tell
                // which branch was emitted last time and replace its content when the condition
                // flips.
                composer.startReplaceGroup(335809880);
                LayerParser.IconButton(onRename, MediaEditUtils.withTestTag(companion, "details.renameIcon"), false,
                        null, null,
                        ComposableLambdas.rememberComposableLambda(-552314747, new ItemNameContent(state, (byte) 0),
                                composer),
                        composer, flags >> 12 & 0xe | 0x180030, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(336221188);
                composer.endGroup(false);
            }
            // Closes the title row; the preview is then emitted inside the header column, and the
            // next endGroup closes that column.
            composer.endGroup(true);
            preview.invoke(composer, 6);
            composer.endGroup(true);
            // showTools is either the caller's value or the default set above. Shifting flags left
            // by 3 and masking with 0x380 moves onToolSelected's bits from 16/32 to 128/256.
            if (showTools) {
                composer.startReplaceGroup(2058853523);
                ClickKt.ToolsRow(null, onToolSelected, composer, flags << 3 & 0x380 | 0x36);
            } else {
                // The empty branch still opens a group so that the shared endGroup below closes a
                // group on both paths.
                composer.startReplaceGroup(-599993526);
            }
            composer.endGroup(false);
            if (showActions) {
                composer.startReplaceGroup(2058856131);
                // onAction's bits are already at 128/256 in flags, so masking with 0x380 passes
                // them through unchanged.
                ClickKt.ActionsRow(isPhoto, null, onAction, composer, flags & 0x380 | 0x30);
            } else {
                composer.startReplaceGroup(-599928054);
            }
            composer.endGroup(false);
            // Photos get an extra small note in the muted onSurfaceVariant color below the rows.
            if (isPhoto) {
                composer.startReplaceGroup(-599880004);
                String note = StringResources.stringResource(R.string.item_photo_note, composer);
                LocalKeyType themeKey = AppLocales.THEME;
                TextStyle noteStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
                TextView2.Text(note, null, ((AppTheme) composer.consume(themeKey)).colors.onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-599733622);
                composer.endGroup(false);
            }
            // This group is always opened and closed empty, so it takes up a fixed place in the
            // group sequence on every pass.
            composer.startReplaceGroup(-599712946);
            composer.endGroup(false);
            // The two shifted copies remap DetailsContent slots onto ActionsSection's parameter
            // order. renameState's 1024/2048 becomes 128/256 and onRename's 8192/16384 becomes
            // 1024/2048 through the shift by 3. onDownload's 524288/1048576 becomes 8192/16384 and
            // onCancelDownload's 4194304/8388608 becomes 65536/131072 through the shift by 6.
            int shifted3 = flags >> 3;
            int shifted6 = flags >> 6;
            // state keeps its slot through flags & 0xe. onAction moves from 128/256 to 16/32
            // through the shift by 3 masked with 0x70.
            ActionsSection(state, onAction, renameState, onRename, onDownload, onCancelDownload, composer,
                    flags & 0xe | shifted3 & 0x70 | shifted3 & 0x380 | shifted3 & 0x1c00 | 0xe000 & shifted6
                            | shifted6 & 0x70000);
            // Closes the outer column opened at the start of the executed branch.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // endRestartGroup returns a scope only when this composable can be re-invoked on its own.
        // The block captures every argument plus the original changed value, so a later restart
        // calls DetailsContent with the same inputs.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DetailsContentRestart(state, onToolSelected, onAction, renameState, onRename,
                    resolvedModifier, onDownload, onCancelDownload, showTools, showActions, preview, changed);
        }
    }

    /**
     * Emits a centered column holding the "details" heading and InfoCard. After closing it, it
     * emits a second column holding a row with the rename button and the delete or remove button,
     * and below that the text explaining why rename is blocked. The second column is left out
     * entirely when there is no rename state and no action.
     */
    public static final void ActionsSection(DetailsState state, UnaryCallback onAction, RenameState renameState,
            Callback onRename, Callback onDownload, Callback onCancelDownload, Composer composer, int changed) {
        // Null checks on the four callbacks. Only state and renameState may reach the body
        // unchecked, and renameState is tested for null before it is used.
        onAction.getClass();
        onRename.getClass();
        onDownload.getClass();
        onCancelDownload.getClass();
        composer.startRestartGroup(854234125);
        int dirty;
        // A non-zero value in changed & 6 means the caller already knows whether state changed, so
        // no comparison is made. Otherwise bit 8 chooses between instance and equality comparison.
        // The same per-slot pattern repeats for the other parameters.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(renameState) : composer.changedInstance(renameState))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRename) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDownload) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onCancelDownload) ? 131072 : 65536;
        }
        // 74898 is 2+16+128+1024+8192+65536, the "unchanged" bit of each of the six slots. The
        // body runs unless every slot reports unchanged and the force bit is clear.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            RoundedShape spacing = new RoundedShape(8.0F, true, new CornerRadiusSpec((byte) 10));
            HorizontalAlignment centerHorizontally = Alignment2.CENTER;
            ColumnLayout column = ColumnLayoutMeasurer.rememberColumn(spacing, centerHorizontally, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ComposeUtils.materialize(composer, companion);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            LayoutNodeState constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            Converters.setNode(setMeasurePolicy, composer, column);
            NodeUpdater setDensity = ComposeNodeKeys.SET_DENSITY;
            Converters.setNode(setDensity, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            Converters.setNode(setKeyHash, composer, keyHash);
            Converters.endSetup(composer);
            NodeUpdater setModifier = ComposeNodeKeys.SET_MODIFIER;
            Converters.setNode(setModifier, composer, materialized);
            // The section heading uses the theme's titleMedium style and a remembered semantics
            // block, created once in the same way as the title's.
            String heading = StringResources.stringResource(R.string.details, composer);
            LocalKeyType themeKey = AppLocales.THEME;
            TextStyle headingStyle = ((AppTheme) composer.consume(themeKey)).typography.titleMedium;
            Object headingSemantics = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (headingSemantics == empty) {
                headingSemantics = new SemanticsBlock((byte) 14);
                composer.updateRememberedValue(headingSemantics);
            }
            TextView2.Text(heading, ClickableModifier.noRippleClickable(companion, false, (UnaryCallback) headingSemantics),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131068);
            // Shifting dirty right by 9 moves onDownload from 8192/16384 to 16/32 and
            // onCancelDownload from 65536/131072 to 128/256, matching InfoCard's second and third
            // slots. state keeps its first slot through dirty & 0xe.
            int shifted9 = dirty >> 9;
            InfoCard(state, onDownload, onCancelDownload, composer, dirty & 0xe | shifted9 & 0x70 | shifted9 & 0x380);
            // Closes the heading column here, so the actions column below is emitted as its
            // sibling and not inside it.
            composer.endGroup(true);
            ClipAction action;
            // Delete wins when both delete and remove are allowed. For example, canDelete true and
            // canRemove true yields DELETE, and both false yields null, which hides the action
            // button.
            if (state.canDelete) {
                action = ClipAction.DELETE;
            } else if (state.canRemove) {
                action = ClipAction.REMOVE;
            } else {
                action = null;
            }
            // Nothing is emitted for the action area when rename is unavailable and there is no
            // delete or remove action.
            if (renameState == null && action == null) {
                composer.startReplaceGroup(809406421);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(808278207);
                ColumnLayout actionsColumn = ColumnLayoutMeasurer.rememberColumn(
                        new RoundedShape(8.0F, true, new CornerRadiusSpec((byte) 10)), centerHorizontally, composer, 6);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                Applier columnLocals = composer.currentLocals();
                Modifier columnModifier = ComposeUtils.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Converters.setNode(setMeasurePolicy, composer, actionsColumn);
                Converters.setNode(setDensity, composer, columnLocals);
                NodeHelpers.updateKeyHash(columnHash, composer, setKeyHash, composer);
                Converters.setNode(setModifier, composer, columnModifier);
                // Horizontal row with 8-unit spacing, aligned to the top, holding the two buttons
                // side by side.
                LayoutPolicy2 buttonRow = LayoutBuilder.layout(
                        new RoundedShape(8.0F, true, new CornerRadiusSpec((byte) 10)), Alignment2.TOP, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                Applier rowLocals = composer.currentLocals();
                Modifier rowModifier = ComposeUtils.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Converters.setNode(setMeasurePolicy, composer, buttonRow);
                Converters.setNode(setDensity, composer, rowLocals);
                NodeHelpers.updateKeyHash(rowHash, composer, setKeyHash, composer);
                Converters.setNode(setModifier, composer, rowModifier);
                if (renameState != null) {
                    composer.startReplaceGroup(-1944569759);
                    // The weight is the constant 1.0, so this guard never throws here. The same
                    // guard is repeated before every weight modifier in this code.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The rename button always shows but is disabled while renameState is
                    // RenameBlocked. It has weight 1 and a minimum height of 52. Shifting dirty
                    // right by 9 moves onRename's 1024/2048 to 2/4, the button's first slot.
                    ItemWidgets.Button(onRename,
                            MediaEditUtils.withTestTag(ModifierBuilder.heightIn(
                                    new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 52.0F,
                                    0.0F, 2), "details.rename"),
                            !(renameState instanceof RenameBlocked),
                            ((AppTheme) composer.consume(themeKey)).shapes.medium, null, null, null,
                            ComposableSingletons.RENAME_BUTTON, composer, shifted9 & 0xe | 0x30000000, 496);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1944017184);
                    composer.endGroup(false);
                }
                if (action == null) {
                    composer.startReplaceGroup(-1943993532);
                } else {
                    composer.startReplaceGroup(-1943993531);
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier actionWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                            true);
                    // The handler is rebuilt when onAction's slot reads exactly 32 (changed) or
                    // when the action's ordinal differs from the last pass. Otherwise the
                    // remembered handler could call a stale callback or action.
                    boolean invalid = (dirty & 0x70) == 32 | composer.changedInt(action.ordinal());
                    Object onClick = composer.rememberedValue();
                    // A missing remembered value also forces creation, which covers the first
                    // composition.
                    if (invalid || onClick == empty) {
                        onClick = new ActionClickHandler(onAction, action, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    // Passes changed as 0, so ActionButton compares every parameter itself.
                    ActionButton(action, actionWeight, (Callback) onClick, composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                // The blocked reason is pulled out of renameState only when it is RenameBlocked;
                // every other state leads to no reason text.
                boolean isPhoto = state.isPhoto;
                boolean blocked = renameState instanceof RenameBlocked;
                RenameBlocked blockedState;
                if (blocked) {
                    blockedState = (RenameBlocked) renameState;
                } else {
                    blockedState = null;
                }
                RenameBlockReason reason;
                if (blockedState != null) {
                    reason = blockedState.reason;
                } else {
                    reason = null;
                }
                Number reasonText;
                if (reason != null) {
                    // Maps each block reason to a string resource. PHOTO_PICKER and OLD_ANDROID
                    // pick a photo-specific wording when the item is a photo; SHARED and PICKED
                    // use one wording for both.
                    switch (reason) {
                        case SHARED:
                            reasonText = R.string.rename_reason_shared;
                            break;
                        case PICKED:
                            reasonText = R.string.rename_reason_picked;
                            break;
                        case PHOTO_PICKER:
                            reasonText = isPhoto ? R.string.rename_reason_photo_picker_photo
                                    : R.string.rename_reason_photo_picker;
                            break;
                        case OLD_ANDROID:
                            reasonText = isPhoto ? R.string.rename_reason_old_android_photo
                                    : R.string.rename_reason_old_android;
                            break;
                        default:
                            WhenErrors.noBranchMatched();
                            return;
                    }
                } else {
                    reasonText = null;
                }
                // The reason text is small and in the muted color; when there is no reason, an
                // empty group keeps the structure matched.
                if (reasonText == null) {
                    composer.startReplaceGroup(-1982125433);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1982125432);
                    String reasonLabel = StringResources.stringResource(reasonText.intValue(), composer);
                    TextStyle reasonStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
                    TextView2.Text(reasonLabel, null, ((AppTheme) composer.consume(themeKey)).colors.onSurfaceVariant,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, reasonStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                }
                RenameBlocked blockedAgain;
                if (blocked) {
                    blockedAgain = (RenameBlocked) renameState;
                } else {
                    blockedAgain = null;
                }
                // Only the PHOTO_PICKER reason adds a spacer after the reason text.
                if ((blockedAgain != null ? blockedAgain.reason : null) == RenameBlockReason.PHOTO_PICKER) {
                    composer.startReplaceGroup(74615564);
                    Spacers.Spacer(0, 1, composer, null);
                } else {
                    composer.startReplaceGroup(-1981871356);
                }
                // Closes the spacer branch group, then the actions column, then the replace group
                // opened for the action area.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart block with the original arguments and changed value, so a restart
        // re-runs ActionsSection unchanged.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StateRestartBlock(state, onAction, renameState, onRename, onDownload,
                    onCancelDownload, changed, (byte) 3);
        }
    }

    /**
     * Draws a 16:9 preview box, clipped and outlined, with the content slot filling it. While not
     * playing, the box is clickable, carries an accessibility description and shows PlayOverlay.
     * While playing, the box has neither the click nor the overlay.
     */
    public static final void VideoPreview(MediaItem item, boolean playing, String containerLabel, Callback onClick,
            Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        item.getClass();
        onClick.getClass();
        composer.startRestartGroup(153825648);
        // The modifier slot gets the fixed 0x6000 and content has no comparison. Because the mask
        // below includes content's 0x10000 bit, the body is skipped only when the caller sets that
        // bit in changed.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changedBoolean(playing) ? 32 : 16)
                | (composer.changed(containerLabel) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | 0x6000;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The description names the source app when there is one, using
            // details_play_video_from. Otherwise it falls back to the generic play string below.
            String sourceApp = item.sourceApp;
            String description;
            if (sourceApp == null) {
                composer.startReplaceGroup(-110000203);
                composer.endGroup(false);
                description = null;
            } else {
                composer.startReplaceGroup(-110000202);
                description = StringResources.formattedStringResource(R.string.details_play_video_from,
                        new Object[]{sourceApp}, composer);
                composer.endGroup(false);
            }
            if (description == null) {
                // groupedStringResource reads the play string inside its own keyed group. The
                // other branch opens an empty group with a different key, so both paths produce
                // one group here.
                description = ComposerKt.groupedStringResource(composer, 1797568947, R.string.play, composer, false);
            } else {
                composer.startReplaceGroup(1797566405);
                composer.endGroup(false);
            }
            Modifier clickModifier = ModifierCompanion.INSTANCE;
            // 1.7777778 is 16 divided by 9, so the preview's height follows its width at 16:9.
            Modifier ratio = ModifierGeometryKt.aspectRatio(clickModifier, 1.7777778F);
            LocalKeyType themeKey = AppLocales.THEME;
            // Clips to the theme's medium shape first and then draws the outlineVariant border, so
            // the border follows the rounded outline.
            Modifier framed = BorderBoxKt.borderBox(
                    ClipModifiers.clip(ratio, ((AppTheme) composer.consume(themeKey)).shapes.medium),
                    ((AppTheme) composer.consume(themeKey)).colors.outlineVariant, UiHelpers.defaultSpec);
            // While playing, the click modifier stays the plain companion, so taps are not taken
            // by the preview box.
            if (playing) {
                composer.startReplaceGroup(1797576632);
                composer.endGroup(false);
                resolvedModifier = clickModifier;
            } else {
                composer.startReplaceGroup(1797578935);
                PaintSpec paintSpec = new PaintSpec(0);
                resolvedModifier = clickModifier;
                // Builds the click handler first and then layers the remembered semantics on top
                // of it.
                Modifier clickable = ClickKt.clickable(resolvedModifier, false, null, paintSpec, onClick, 11);
                boolean descriptionChanged = composer.changed(description);
                Object semantics = composer.rememberedValue();
                // The semantics object holds the description text, so it is rebuilt whenever the
                // description changes, for example when sourceApp appears.
                if (descriptionChanged || semantics == EmptyHolder.EMPTY) {
                    semantics = new TextCallback(description, (byte) 23);
                    composer.updateRememberedValue(semantics);
                }
                clickModifier = ClickableModifier.noRippleClickable(clickable, false, (UnaryCallback) semantics);
                composer.endGroup(false);
            }
            // The frame comes before the click modifier in the chain, and the whole chain is
            // tagged "details.preview".
            Modifier previewModifier = MediaEditUtils.withTestTag(framed.then(clickModifier), "details.preview");
            IntrinsicsMeasurePolicy box = BoxFactory.box(Alignment2.BOX_CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, previewModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Converters.setNode(ComposeNodeKeys.SET_MEASURE_POLICY, composer, box);
            Converters.setNode(ComposeNodeKeys.SET_DENSITY, composer, locals);
            Integer keyHash = hashCode;
            Converters.setNode(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            Converters.endSetup(composer);
            Converters.setNode(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
            // The content slot gets a modifier that matches the box's size, so whatever it draws
            // fills the clipped 16:9 area.
            content.invokeWith(BoxScope.INSTANCE.matchParentSize(resolvedModifier), composer, 48);
            if (!playing) {
                composer.startReplaceGroup(781009032);
                // The 6 marks the box-scope slot as known. Shifting dirty right by 3 moves
                // containerLabel's 128/256 to 16/32, PlayOverlay's second slot.
                PlayOverlay(containerLabel, composer, 6 | dirty >> 3 & 0x70);
            } else {
                composer.startReplaceGroup(-1558506484);
            }
            composer.endGroup(false);
            // Closes the preview box node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block stores the resolved modifier (the companion when the body ran),
            // not necessarily the caller's.
            restartScope.block = new PreviewRestart(item, playing, containerLabel, onClick, resolvedModifier, content,
                    changed);
        }
    }

    /**
     * Top bar row filling the width. It holds a back icon, a weighted spacer that pushes
     * everything after it to the end, an optional share icon and an optional overflow menu.
     * Passing null for onShare or onMoreAction leaves that control out.
     */
    public static final void ShareSheet(Callback onBack, Callback onShare, Callback onMoreAction, Modifier modifier,
            Composer composer, int changed) {
        // Only onBack is null-checked, because onShare and onMoreAction may be null and are tested
        // before use.
        onBack.getClass();
        composer.startRestartGroup(1430478834);
        // The modifier slot gets the fixed 0xc00. The skip test compares the three callback slots
        // plus the force bit against 1170 (2+16+128+1024).
        int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onShare) ? 32 : 16)
                | (composer.changedInstance(onMoreAction) ? 256 : 128) | 0xc00;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The menu's expanded flag is created once from Boolean.FALSE and kept in the slot
            // table. It survives recompositions, so the menu stays open until it is dismissed.
            Object menuState = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (menuState == empty) {
                menuState = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.updateRememberedValue(menuState);
            }
            Cancelable expanded = (Cancelable) menuState;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = ModifierBuilder.fillMaxWidth(companion, 1.0F);
            VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
            LayoutPolicy2 row = LayoutBuilder.layout(Arrangement.TOP, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, fillWidth);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            LayoutNodeState constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            Converters.setNode(setMeasurePolicy, composer, row);
            NodeUpdater setDensity = ComposeNodeKeys.SET_DENSITY;
            Converters.setNode(setDensity, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            Converters.setNode(setKeyHash, composer, keyHash);
            Converters.endSetup(composer);
            NodeUpdater setModifier = ComposeNodeKeys.SET_MODIFIER;
            Converters.setNode(setModifier, composer, materialized);
            // dirty & 0xe hands onBack's slot to IconButton unchanged.
            LayerParser.IconButton(onBack, null, false, null, null, ComposableSingletons.BACK_ICON, composer,
                    dirty & 0xe | 0x180000, 62);
            ModifierGeometryKt.spacer(composer, new WeightModifier(1.0F, true));
            if (onShare != null) {
                composer.startReplaceGroup(759399674);
                LayerParser.IconButton(onShare, MediaEditUtils.withTestTag(companion, "chooser.sheet.action:SHARE"),
                        false, null, null, ComposableSingletons.SHARE_ICON, composer, dirty >> 3 & 0xe | 0x180000, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(759639924);
                composer.endGroup(false);
            }
            if (onMoreAction != null) {
                composer.startReplaceGroup(759698576);
                // A box aligned to the top end wraps the menu button and its dropdown, so the
                // dropdown is anchored at the button.
                IntrinsicsMeasurePolicy box = BoxFactory.box(Alignment2.TOP_END, false);
                int boxHash = Long.hashCode(composer.compoundKeyHash);
                Applier boxLocals = composer.currentLocals();
                Modifier boxModifier = ComposeUtils.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Converters.setNode(setMeasurePolicy, composer, box);
                Converters.setNode(setDensity, composer, boxLocals);
                NodeHelpers.updateKeyHash(boxHash, composer, setKeyHash, composer);
                Converters.setNode(setModifier, composer, boxModifier);
                Object openMenu = composer.rememberedValue();
                if (openMenu == empty) {
                    // Remembered once and built on the same expanded state. The first setter goes
                    // to the menu icon and the second to the dropdown's dismiss callback.
                    openMenu = new StateSetter(expanded, (byte) 17);
                    composer.updateRememberedValue(openMenu);
                }
                LayerParser.IconButton((Callback) openMenu, null, false, null, null, ComposableSingletons.MENU_ICON,
                        composer, 1572870, 62);
                // The current expanded flag decides whether the dropdown is shown on this pass.
                boolean isExpanded = (Boolean) expanded.getValue();
                Object dismissMenu = composer.rememberedValue();
                if (dismissMenu == empty) {
                    dismissMenu = new StateSetter(expanded, (byte) 18);
                    composer.updateRememberedValue(dismissMenu);
                }
                // The menu content lambda gets onMoreAction and the expanded state, so it can run
                // the chosen action and close the menu.
                MediaMetadataReader.DropdownMenu(isExpanded, (Callback) dismissMenu, null, null, null, null, 0L, 0.0F,
                        ComposableLambdas.rememberComposableLambda(-1146785615,
                                new ComposableCallback(onMoreAction, expanded, (byte) 6), composer),
                        composer, 48);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(760317460);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // When the body runs, the caller's modifier is not used and the restart block receives
            // the companion.
            resolvedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenLambda(onBack, onShare, onMoreAction, resolvedModifier, changed, (byte) 4);
        }
    }

    /**
     * Shows a cloud item's download state in a padded, full-width column on the surfaceContainer
     * background. While downloading, it shows a progress line and a cancel button. Otherwise it
     * shows a note that the video must be downloaded, an error line after a failed attempt, and
     * the download button.
     */
    public static final void DownloadSection(CloudDownload download, Callback onDownload, Callback onCancel,
            Composer composer, int changed) {
        composer.startRestartGroup(-422553897);
        int dirty;
        // Same slot pattern as ActionsSection: the caller's known bits for download are kept;
        // otherwise equality or instance comparison is chosen by bit 8.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(download) : composer.changedInstance(download)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDownload) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 256 : 128;
        }
        // 146 is 2+16+128, the unchanged bits of the three slots; when the masked value matches
        // and the force bit is clear, the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The background color is read from the theme. The draw-behind painter below is
            // rebuilt whenever this long value changes between passes.
            long background = ThemeAccess.colors(composer).surfaceContainer;
            // The context is read here and passed with the download into the download button's
            // content lambda.
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = ModifierBuilder.fillMaxWidth(companion, 1.0F);
            boolean backgroundChanged = composer.changedLong(background);
            Object painter = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (backgroundChanged || painter == empty) {
                painter = new BackgroundPainter(background, (byte) 8);
                composer.updateRememberedValue(painter);
            }
            Modifier drawn = DrawModifiers.drawBehind(fillWidth, (UnaryCallback) painter);
            Object semantics = composer.rememberedValue();
            if (semantics == empty) {
                semantics = new SemanticsBlock((byte) 12);
                composer.updateRememberedValue(semantics);
            }
            // The clickable semantics are applied to the drawn background, and 12-unit padding is
            // added around the column's content.
            Modifier padded = PaddingModifiers.paddingWithDefaults(
                    ClickableModifier.noRippleClickable(drawn, false, (UnaryCallback) semantics), 0.0F, 12.0F, 1);
            ColumnLayout column = ColumnLayoutMeasurer.rememberColumn(
                    new RoundedShape(8.0F, true, new CornerRadiusSpec((byte) 10)), Alignment2.CENTER, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            LayoutNodeState constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            Converters.setNode(setMeasurePolicy, composer, column);
            NodeUpdater setDensity = ComposeNodeKeys.SET_DENSITY;
            Converters.setNode(setDensity, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            Converters.setNode(setKeyHash, composer, keyHash);
            Converters.endSetup(composer);
            NodeUpdater setModifier = ComposeNodeKeys.SET_MODIFIER;
            Converters.setNode(setModifier, composer, materialized);
            DownloadStatus status = download.status;
            String name = download.name;
            // Only the Downloading status shows progress and a cancel button; every other status
            // takes the else branch.
            if (status instanceof Downloading) {
                composer.startReplaceGroup(-1892890968);
                VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
                LayoutPolicy2 row = LayoutBuilder.layout(Arrangement.TOP, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                Applier rowLocals = composer.currentLocals();
                Modifier rowModifier = ComposeUtils.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Converters.setNode(setMeasurePolicy, composer, row);
                Converters.setNode(setDensity, composer, rowLocals);
                NodeHelpers.updateKeyHash(rowHash, composer, setKeyHash, composer);
                Converters.setNode(setModifier, composer, rowModifier);
                // The base label includes the file name. When a percent is known, the percent goes
                // through timeline_percent and is combined with the base label by
                // details_downloading_percent, for example the base label plus a percent of 42.
                String label = StringResources.formattedStringResource(R.string.prepare_downloading,
                        new Object[]{name}, composer);
                Number percent = ((Downloading) status).percent;
                String progressLabel;
                if (percent == null) {
                    composer.startReplaceGroup(593866795);
                    composer.endGroup(false);
                    progressLabel = null;
                } else {
                    composer.startReplaceGroup(593866796);
                    progressLabel = StringResources.formattedStringResource(R.string.details_downloading_percent,
                            new Object[]{label, StringResources.formattedStringResource(R.string.timeline_percent,
                                    new Object[]{percent.intValue()}, composer)},
                            composer);
                    composer.endGroup(false);
                }
                // The progress label wins when present; otherwise only the base label shows.
                // Weight 1 keeps the cancel button at the row's end.
                TextView2.Text(progressLabel != null ? progressLabel : label, new WeightModifier(1.0F, true), 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).bodyMedium,
                        composer, 0, 0, 131068);
                // Shifting dirty right by 6 moves onCancel's 128/256 to 2/4 for the button's first
                // slot. The button uses the icon-button colors.
                ItemWidgets.TextButton(onCancel, MediaEditUtils.withTestTag(companion, "details.downloadCancel"), false,
                        null, ThemeTokens.iconButtonColors(composer), null, ComposableSingletons.CANCEL_DOWNLOAD,
                        composer, dirty >> 6 & 0xe | 0x30000030, 492);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1450623203);
                TextView2.Text(StringResources.stringResource(R.string.details_needs_video, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).bodyMedium,
                        composer, 0, 0, 131070);
                // The red error line appears only when status equals DownloadFailed.INSTANCE;
                // other statuses show just the note and the button.
                if (CommonUtils.areEqual(status, DownloadFailed.INSTANCE)) {
                    composer.startReplaceGroup(1450788526);
                    String failure = StringResources.formattedStringResource(R.string.prepare_failed_cloud,
                            new Object[]{name}, composer);
                    TextStyle failureStyle = ThemeAccess.typography(composer).bodySmall;
                    TextView2.Text(failure, null, ThemeAccess.colors(composer).error, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, failureStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1450947649);
                    composer.endGroup(false);
                }
                // Download button with a minimum height of 48 and the medium shape. Shifting dirty
                // right by 3 moves onDownload's 16/32 to 2/4. Its content lambda holds the
                // download and the context.
                ItemWidgets.Button(onDownload,
                        MediaEditUtils.withTestTag(ModifierBuilder.heightIn(companion, 48.0F, 0.0F, 2),
                                "details.download"),
                        false, ThemeAccess.shapes(composer).medium, null, null, null,
                        ComposableLambdas.rememberComposableLambda(-1149717266,
                                new ComposableCallback(download, context, (byte) 5), composer),
                        composer, dirty >> 3 & 0xe | 0x30000030, 500);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TripleRestart((byte) 8, changed, download, onDownload, onCancel);
        }
    }

    /**
     * Tonal button for a delete or remove action. DELETE uses the errorContainer background with
     * error content; every other action uses surfaceVariant with onSurface. The test tag ends with
     * the enum name, for example "chooser.sheet.action:DELETE", and the button's minimum height is
     * 52.
     */
    public static final void ActionButton(ClipAction action, Modifier modifier, Callback onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(-903686676);
        // The action is compared through its ordinal with changedInt, so a different enum constant
        // counts as a change.
        int dirty = changed | (composer.changedInt(action.ordinal()) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        boolean destructive = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (action != ClipAction.DELETE) {
                destructive = false;
            }
            LocalKeyType themeKey = AppLocales.THEME;
            ShapeAppearance shape = ((AppTheme) composer.consume(themeKey)).shapes.medium;
            ButtonColors colors;
            if (destructive) {
                composer.startReplaceGroup(-874513384);
                colors = ButtonDefaults.buttonColors(((AppTheme) composer.consume(themeKey)).colors.errorContainer,
                        ((AppTheme) composer.consume(themeKey)).colors.error, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-874350913);
                colors = ButtonDefaults.buttonColors(
                        ((ColorScheme) composer.consume(ThemeTokens.LOCAL_COLOR_SCHEME)).surfaceVariant,
                        ((AppTheme) composer.consume(themeKey)).colors.onSurface, composer);
                composer.endGroup(false);
            }
            // Shifting dirty right by 6 moves onClick's 128/256 to 2/4. The content lambda gets
            // the destructive flag so it can match the colors chosen above.
            ItemWidgets.TonalButton(onClick,
                    MediaEditUtils.withTestTag(ModifierBuilder.heightIn(modifier, 52.0F, 0.0F, 2),
                            "chooser.sheet.action:" + action.name()),
                    false, shape, colors, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1608662020,
                            new ActionButtonContent((byte) 0, destructive), composer),
                    composer, dirty >> 6 & 0xe | 0x30000000, 484);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ActionRestart((byte) 12, changed, action, modifier, onClick);
        }
    }

    /**
     * One cell of the info card: a small muted label above a value in bodyLarge, on a
     * surfaceContainer background with 12-unit padding. The cell fills the full height its row
     * allows. Together with the row's minimum intrinsic height in InfoCard, this lets both cells
     * of a row stretch to the taller one.
     */
    public static final void DetailItem(int labelRes, String value, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-1471067056);
        int dirty = changed | (composer.changedInt(labelRes) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            LocalKeyType themeKey = AppLocales.THEME;
            long background = ((AppTheme) composer.consume(themeKey)).colors.surfaceContainer;
            // The caller's modifier, usually a weight from InfoCard, comes first, and the height
            // fill is added after it.
            Modifier filled = modifier.then(ModifierBuilder.FILL_MAX_HEIGHT);
            // As in DownloadSection, the background painter is rebuilt only when the color's long
            // value changes or on the first pass.
            boolean backgroundChanged = composer.changedLong(background);
            Object painter = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (backgroundChanged || painter == empty) {
                painter = new BackgroundPainter(background, (byte) 9);
                composer.updateRememberedValue(painter);
            }
            Modifier drawn = DrawModifiers.drawBehind(filled, (UnaryCallback) painter);
            Object semantics = composer.rememberedValue();
            if (semantics == empty) {
                semantics = new SemanticsBlock((byte) 13);
                composer.updateRememberedValue(semantics);
            }
            Modifier padded = PaddingModifiers.paddingWithDefaults(
                    ClickableModifier.noRippleClickable(drawn, true, (UnaryCallback) semantics), 0.0F, 12.0F, 1);
            ColumnLayout column = ColumnLayoutMeasurer.rememberColumn(
                    new RoundedShape(2.0F, true, new CornerRadiusSpec((byte) 10)), Alignment2.CENTER, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Converters.setNode(ComposeNodeKeys.SET_MEASURE_POLICY, composer, column);
            Converters.setNode(ComposeNodeKeys.SET_DENSITY, composer, locals);
            Integer keyHash = hashCode;
            Converters.setNode(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            Converters.endSetup(composer);
            Converters.setNode(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
            String label = StringResources.stringResource(labelRes, composer);
            TextStyle labelStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
            TextView2.Text(label, null, ((AppTheme) composer.consume(themeKey)).colors.onSurfaceVariant, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            // Shifting dirty right by 3 moves value's 16/32 to 2/4, the first slot of this Text
            // call.
            TextView2.Text(value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(((AppTheme) composer.consume(themeKey)).typography.bodyLarge, 0L, 0L, null, null, 0L,
                            null, 0, 0L, null, 16777151),
                    composer, dirty >> 3 & 0xe, 0, 131070);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DetailItemRestart(labelRes, value, modifier, changed);
        }
    }

    /**
     * Builds the list of label and value pairs for the item. A photo gets size and resolution. A
     * cloud video that has a pending download gets only size. A local video gets nine technical
     * rows. Container, date and folder are then appended for every kind. The pairs are laid out
     * two per row in a bordered card, with DownloadSection at the top when a download exists and
     * the selectable file name at the bottom.
     */
    public static final void InfoCard(DetailsState state, Callback onDownload, Callback onCancelDownload,
            Composer composer, int changed) {
        NodeUpdater setModifier = ComposeNodeKeys.SET_MODIFIER;
        NodeUpdater setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
        NodeUpdater setDensity = ComposeNodeKeys.SET_DENSITY;
        NodeUpdater setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
        HorizontalAlignment centerHorizontally = Alignment2.CENTER;
        composer.startRestartGroup(-1658073835);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDownload) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCancelDownload) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The "none" rotation text is read up front because a null rotation from MediaInfo is
            // shown with it.
            String noRotation = StringResources.stringResource(R.string.details_rotation_none, composer);
            Integer resolutionLabel = R.string.picture_size;
            Integer sizeLabel = R.string.details_size;
            CloudDownload download = state.download;
            MediaInfo info = state.info;
            Integer containerLabel = R.string.details_container;
            String container = info.container;
            String resolution = info.resolution;
            String size = info.size;
            ValuePair containerRow = new ValuePair(containerLabel, container);
            MediaItem item = state.item;
            // Saved items label their date with details_saved and other items with
            // details_recorded. A null date or folder is shown as "-".
            Integer dateLabel = item.saved ? R.string.details_saved : R.string.details_recorded;
            String date = item.date;
            String dateValue = date == null ? "-" : date;
            ValuePair dateRow = new ValuePair(dateLabel, dateValue);
            Integer folderLabel = R.string.details_folder;
            String folder = item.folder;
            String folderValue = folder == null ? "-" : folder;
            // These three common rows always come last, after the kind-specific rows.
            List common = UiHelpers.listOf(new ValuePair[]{containerRow, dateRow, new ValuePair(folderLabel, folderValue)});
            ArrayList rows;
            if (state.isPhoto) {
                rows = CollectionUtils.plus(UiHelpers.listOf(new ValuePair[]{new ValuePair(sizeLabel, size),
                        new ValuePair(resolutionLabel, resolution)}), common);
            } else if (download != null) {
                rows = CollectionUtils.plus(UiHelpers.listOfSingle(new ValuePair(sizeLabel, size)), common);
            } else {
                Integer lengthLabel = R.string.details_length;
                String duration = info.duration;
                ValuePair lengthRow = new ValuePair(lengthLabel, duration);
                ValuePair sizeRow = new ValuePair(sizeLabel, size);
                ValuePair resolutionRow = new ValuePair(resolutionLabel, resolution);
                Integer frameRateLabel = R.string.frame_rate;
                String frameRate = info.frameRate;
                ValuePair frameRateRow = new ValuePair(frameRateLabel, frameRate);
                Integer videoCodecLabel = R.string.video_codec;
                String videoCodec = info.videoCodec;
                ValuePair videoCodecRow = new ValuePair(videoCodecLabel, videoCodec);
                Integer audioCodecLabel = R.string.audio_codec;
                String audioCodec = info.audioCodec;
                ValuePair audioCodecRow = new ValuePair(audioCodecLabel, audioCodec);
                Integer videoBitrateLabel = R.string.video_bitrate;
                String videoBitrate = info.videoBitrate;
                ValuePair videoBitrateRow = new ValuePair(videoBitrateLabel, videoBitrate);
                Integer audioBitrateLabel = R.string.audio_bitrate;
                String audioBitrate = info.audioBitrate;
                ValuePair audioBitrateRow = new ValuePair(audioBitrateLabel, audioBitrate);
                Integer rotationLabel = R.string.rotation;
                String rotation = info.rotation;
                String rotationValue = rotation == null ? noRotation : rotation;
                // Nine video rows plus the three common rows make 12 in total, which chunk into
                // six full rows of two cells.
                ValuePair[] videoPairs = new ValuePair[9];
                ValuePair rotationRow = new ValuePair(rotationLabel, rotationValue);
                videoPairs[0] = lengthRow;
                videoPairs[1] = sizeRow;
                videoPairs[2] = resolutionRow;
                videoPairs[3] = frameRateRow;
                videoPairs[4] = videoCodecRow;
                videoPairs[5] = audioCodecRow;
                videoPairs[6] = videoBitrateRow;
                videoPairs[7] = audioBitrateRow;
                videoPairs[8] = rotationRow;
                rows = CollectionUtils.plus(UiHelpers.listOf(videoPairs), common);
            }
            // chunked pairs rows in order. For a photo, 2 + 3 = 5 rows gives chunks of 2, 2 and 1,
            // so folder sits alone in the last row. A cloud video gives 1 + 3 = 4 rows, which is
            // two full chunks.
            ArrayList chunks = CollectionUtils.chunked(rows, 2);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The card fills the width, is clipped to the medium shape, has a surfaceVariant
            // border and adds padding of 16 and 4 around its content.
            Modifier card = PaddingModifiers.padding(BorderBoxKt.borderBox(
                    ClipModifiers.clip(ModifierBuilder.fillMaxWidth(companion, 1.0F),
                            ((AppTheme) composer.consume(AppLocales.THEME)).shapes.medium),
                    ((ColorScheme) composer.consume(ThemeTokens.LOCAL_COLOR_SCHEME)).surfaceVariant,
                    UiHelpers.defaultSpec), 16.0F, 4.0F);
            ColumnLayout column = ColumnLayoutMeasurer.rememberColumn(Arrangement.COLUMN_TOP, centerHorizontally,
                    composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, card);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            LayoutNodeState constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.setNode(setMeasurePolicy, composer, column);
            Converters.setNode(setDensity, composer, locals);
            NodeHelpers.updateKeyHash(hashCode, composer, setKeyHash, composer);
            Converters.setNode(setModifier, composer, materialized);
            if (download == null) {
                composer.startReplaceGroup(755939725);
            } else {
                composer.startReplaceGroup(755939726);
                // dirty & 0x3f0 passes the onDownload and onCancelDownload slots (bits 4 to 9)
                // through unchanged. download's slot is left at zero, so DownloadSection compares
                // download itself.
                DownloadSection(download, onDownload, onCancelDownload, composer, dirty & 0x3f0);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(-391254562);
            int chunkCount = chunks.size();
            int chunkIndex = 0;
            while (chunkIndex < chunkCount) {
                Object chunk = chunks.get(chunkIndex);
                chunkIndex++;
                List rowPairs = (List) chunk;
                // Minimum intrinsic height makes each row as tall as its tallest cell.
                // DetailItem's height fill then stretches the shorter cell to match.
                Modifier rowModifier = IntrinsicModifiers.minIntrinsicHeight(companion);
                LayoutPolicy2 row = LayoutBuilder.layout(new RoundedShape(16.0F, true, new CornerRadiusSpec((byte) 10)),
                        Alignment2.TOP, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                Applier rowLocals = composer.currentLocals();
                Modifier rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Converters.setNode(setMeasurePolicy, composer, row);
                Converters.setNode(setDensity, composer, rowLocals);
                NodeHelpers.updateKeyHash(rowHash, composer, setKeyHash, composer);
                Converters.setNode(setModifier, composer, rowMaterialized);
                composer.startReplaceGroup(538716828);
                // Each pair becomes a DetailItem with weight 1, so two cells split the row evenly.
                for (ValuePair pair : (List<ValuePair>) rowPairs) {
                    int labelRes = ((Number) pair.first).intValue();
                    String value = (String) pair.second;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    DetailItem(labelRes, value, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                            composer, 0);
                }
                composer.endGroup(false);
                // A row holding one cell adds an equal-weight spacer, so the lone cell stays at
                // half width like the cells above it.
                if (rowPairs.size() == 1) {
                    composer.startReplaceGroup(538721812);
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    ModifierGeometryKt.spacer(composer,
                            new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                } else {
                    composer.startReplaceGroup(-479467063);
                }
                composer.endGroup(false);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            // The file-name block fills the width with 12-unit padding and puts a 2-unit gap
            // between the label and the name.
            Modifier nameBlock = PaddingModifiers.paddingWithDefaults(ModifierBuilder.fillMaxWidth(companion, 1.0F), 0.0F,
                    12.0F, 1);
            ColumnLayout nameColumn = ColumnLayoutMeasurer.rememberColumn(
                    new RoundedShape(2.0F, true, new CornerRadiusSpec((byte) 10)), centerHorizontally, composer, 6);
            int nameHash = Long.hashCode(composer.compoundKeyHash);
            Applier nameLocals = composer.currentLocals();
            Modifier nameMaterialized = ComposeUtils.materialize(composer, nameBlock);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.setNode(setMeasurePolicy, composer, nameColumn);
            Converters.setNode(setDensity, composer, nameLocals);
            NodeHelpers.updateKeyHash(nameHash, composer, setKeyHash, composer);
            Converters.setNode(setModifier, composer, nameMaterialized);
            String nameLabel = StringResources.stringResource(R.string.details_file_name, composer);
            LocalKeyType themeKey = AppLocales.THEME;
            TextStyle labelStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
            TextView2.Text(nameLabel, null, ((AppTheme) composer.consume(themeKey)).colors.onSurfaceVariant, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            // The name is drawn inside SelectionContainer by an ItemNameContent lambda built from
            // the state, so the user can select and copy it.
            MediaEditUtils.SelectionContainer(null,
                    ComposableLambdas.rememberComposableLambda(-604962458, new ItemNameContent(state, (byte) 1), composer),
                    composer, 48);
            // Closes the file-name column and then the card column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TripleRestart((byte) 7, changed, state, onDownload, onCancelDownload);
        }
    }

    /**
     * Overlay for a preview box that is not playing. It draws a 64-unit circle in the center with
     * a 30-unit play icon inside it. When containerLabel is anything but "-", it also draws a
     * small badge with that label at the top start.
     */
    public static final void PlayOverlay(String containerLabel, Composer composer, int changed) {
        composer.startRestartGroup(-1575402393);
        BoxScope boxScope = BoxScope.INSTANCE;
        int dirty;
        // The box scope is the shared BoxScope.INSTANCE, yet its slot is still filled through a
        // normal comparison when the caller leaves it unknown. VideoPreview passes 6, which skips
        // that comparison.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(boxScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (composer.changed(containerLabel) ? 32 : 16) : dirty;
        // 18 is 2+16, the unchanged bits of the box-scope and label slots. The body runs unless
        // both are unchanged and the force bit is clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            BoxAlignment center = Alignment2.BOX_CENTER;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The circle is aligned to the box's center before it is sized, so it stays centered
            // whatever the box's size.
            Modifier circleSize = ModifierBuilder.size(boxScope.align(companion, center), 64.0F);
            ShapeAppearance circle = RoundedShapes.CIRCLE;
            Modifier circleBackground = BorderBoxKt.borderBox(circleSize, -7417408709170561024L, circle);
            IntrinsicsMeasurePolicy box = BoxFactory.box(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Applier locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materialize(composer, circleBackground);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Converters.setNode(ComposeNodeKeys.SET_MEASURE_POLICY, composer, box);
            Converters.setNode(ComposeNodeKeys.SET_DENSITY, composer, locals);
            Integer keyHash = hashCode;
            Converters.setNode(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            Converters.endSetup(composer);
            Converters.setNode(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
            Icons.Icon(CommonUtils.painterResource(R.drawable.ic_play_arrow_custom, 0, composer), null,
                    ModifierBuilder.size(companion, 30.0F), -4294967296L, composer, 3512, 0);
            composer.endGroup(true);
            // "-" is the value formatContainer returns when it finds no container name, so no
            // badge is drawn for it.
            if (!containerLabel.equals("-")) {
                composer.startReplaceGroup(-1704688946);
                TextStyle badgeStyle = TextStyle.copy(
                        ((AppTheme) composer.consume(AppLocales.THEME)).typography.labelSmall, 0L, 0L, null, null, 0L,
                        null, 0, 0L, null, 16777151);
                // The badge is placed at the top start with 8 units of outer spacing, drawn in the
                // circle shape, and given horizontal and vertical padding of 8 and 2.
                Modifier badge = PaddingModifiers.padding(BorderBoxKt.borderBox(
                        PaddingModifiers.paddingAll(boxScope.align(companion, Alignment2.TOP_START), 8.0F),
                        -5183623293994795008L, circle), 8.0F, 2.0F);
                Object semantics = composer.rememberedValue();
                if (semantics == EmptyHolder.EMPTY) {
                    semantics = new SemanticsBlock((byte) 10);
                    composer.updateRememberedValue(semantics);
                }
                // The remembered semantics block replaces the badge's own semantics. Shifting
                // flags right by 3 moves containerLabel's 16/32 to 2/4 for Text's first slot.
                TextView2.Text(containerLabel, ClickableModifier.clearAndSetSemantics(badge, (UnaryCallback) semantics),
                        -4294967296L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, composer,
                        flags >> 3 & 0xe | 0x180, 0, 131064);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1704270725);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new OverlayRestart((byte) 0, changed, containerLabel);
        }
    }

    /**
     * Derives the container name from the MIME type's subtype, uppercased with Locale.ROOT so the
     * device locale cannot change the letters. For example, if the subtype of "video/mp4" is
     * "mp4", the result is "MP4". A null MIME type is read as "video", and an empty subtype yields
     * "-".
     */
    public static final String formatContainer(String mimeType) {
        String container = new MimeType(mimeType == null ? "video" : mimeType).subtype().toUpperCase(Locale.ROOT);
        return container.length() == 0 ? "-" : container;
    }

    /**
     * Whole-number percent of done over total, truncated and capped at 100. For example, 250 of
     * 1000 gives 25, and 1500 of 1000 gives 150, which is capped to 100. A total of zero or less
     * returns null before any division, so there is never a divide by zero.
     */
    public static final Integer progressPercent(long done, long total) {
        if (total <= 0L) {
            return null;
        }
        long percent = done * 100L / total;
        return (int) (percent <= 100L ? percent : 100L);
    }

    /**
     * Turns a bitrate string in bits per second into display text. At 1,000,000 or above it shows
     * megabits with one decimal in the default locale, for example 2,500,000 gives "2.5 Mbps", or
     * "2,5 Mbps" where a comma is the decimal separator. Below that it divides by 1000, for
     * example 128000 gives "128 kbps" and 999 gives "0 kbps". A null or non-numeric string gives
     * "-".
     */
    public static String formatBitrate(String bitrate) {
        Locale locale = Locale.getDefault();
        if (bitrate != null) {
            Long parsed = NumberParsing.toLongOrNull(10, bitrate);
            if (parsed != null) {
                long bitsPerSecond = parsed;
                if (bitsPerSecond >= 1000000L) {
                    return String.format(locale, "%.1f Mbps",
                            Arrays.copyOf(new Object[]{Double.valueOf(bitsPerSecond / 1E06)}, 1));
                }
                return bitsPerSecond / 1000L + " kbps";
            }
        }
        return "-";
    }

    /**
     * Converts a MediaProbe into the display strings of MediaInfo. The duration is cast to int
     * before formatting, the size comes from the caller's sizeFormatter, and both bitrates go
     * through formatBitrate. Every missing text value becomes "-", except rotation, which stays
     * null when it is 0 so that InfoCard shows its "none" string.
     */
    public static final MediaInfo buildMediaInfo(MediaProbe probe, String mimeType, UnaryCallback sizeFormatter) {
        String duration = TimeFormat.formatDuration((int) probe.duration);
        String size = (String) sizeFormatter.invoke(probe.fileSize);
        String resolution = probe.resolution;
        String audioCodecText = "-";
        String resolutionText;
        if (resolution != null) {
            // Replaces the ASCII x with the multiplication sign, for example "1920x1080" becomes
            // "1920×1080".
            resolutionText = resolution.replace('x', '\u00d7');
        } else {
            resolutionText = "-";
        }
        double frameRate = probe.frameRate;
        // Truncates the frame rate to two decimals: 29.97002997 gives 2997 hundredths, which is
        // 29.97 and "29.97 fps", and 30.0 gives "30.0 fps". A rate of zero or less gives "-".
        String frameRateText = frameRate > 0.0 ? (int) (frameRate * 100.0) / 100.0 + " fps" : "-";
        String videoCodec = probe.videoCodec;
        String videoCodecText;
        if (videoCodec != null) {
            // Codec names are uppercased with Locale.ROOT so the result does not depend on the
            // device language.
            Locale locale = Locale.ROOT;
            videoCodecText = videoCodec.toUpperCase(locale);
        } else {
            videoCodecText = "-";
        }
        String audioCodec = probe.audioCodec;
        if (audioCodec != null) {
            Locale locale = Locale.ROOT;
            audioCodecText = audioCodec.toUpperCase(locale);
        }
        String videoBitrate = formatBitrate(probe.videoBitrate);
        String audioBitrate = formatBitrate(probe.audioBitrate);
        int rotation = probe.rotation;
        // A non-zero rotation is shown as its degree value followed by " CW", for example 90 gives
        // "90 CW".
        String rotationText = rotation == 0 ? null : rotation + " CW";
        String container = formatContainer(mimeType);
        return new MediaInfo(duration, size, resolutionText, frameRateText, videoCodecText, audioCodecText,
                videoBitrate, audioBitrate, rotationText, container);
    }
}
