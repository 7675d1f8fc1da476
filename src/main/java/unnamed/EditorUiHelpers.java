/*
 * Builds the project-list UI on a UiComposer. ProjectStrip lays out a header row and the run of
 * project items. ProjectItem assembles one row from ProjectThumbnail, MissingProjectMessage and
 * getEditedLabel. TabButton draws a single edit tab. Every composable follows the same protocol:
 * open a group, merge per-argument change bits into a mask, run the body only when shouldExecute
 * agrees or else skip to the group end, then give the restart scope a block that re-invokes it
 * with the caller's original arguments. tabLabelResIds is the shared lookup that turns edit tabs
 * into label strings.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.torvino.VidTrim.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Composables for the projects list: project rows, their thumbnails and the recent-projects strip. */
public abstract class EditorUiHelpers {

    /**
     * Maps each of the nine EditTab values to the string resource naming it. ProjectItem resolves
     * every tab of a project through this map with MapBuilder.getValue to build its tab list.
     */
    public static final Map tabLabelResIds = MapBuilder.mapOf(new Pair2[]{new Pair2(EditTab.TRIM, Integer.valueOf(R.string.edit_tab_trim)), new Pair2(EditTab.SPEED, Integer.valueOf(R.string.edit_tab_speed)), new Pair2(EditTab.ROTATE, Integer.valueOf(R.string.edit_sheet_rotate)), new Pair2(EditTab.CROP, Integer.valueOf(R.string.edit_tab_crop)), new Pair2(EditTab.ADJUST, Integer.valueOf(R.string.edit_tab_adjust)), new Pair2(EditTab.EFFECTS, Integer.valueOf(R.string.edit_tab_effects)), new Pair2(EditTab.TRANSITIONS, Integer.valueOf(R.string.edit_sheet_transitions)), new Pair2(EditTab.SOUNDTRACK, Integer.valueOf(R.string.soundtrack)), new Pair2(EditTab.VOICE, Integer.valueOf(R.string.edit_voice))});

    /**
     * Each argument owns a pair of bits in the change mask: 4/2 for tabLabelResId, 32/16 for
     * accessibilityLabel, 256/128 for isSelected and 2048/1024 for onClick. The higher value of
     * each pair is set when the composer reports a change.
     */
    public static final void TabButton(int tabLabelResId, String accessibilityLabel, boolean isSelected, TimeSupplier onClick, UiComposer composer, int changed, int defaultMask) {
        composer.startGroup(806670632);
        int changed2 = (composer.changedInt(tabLabelResId) ? 4 : 2) | changed | (composer.changed(accessibilityLabel) ? 32 : 16);
        // Bit 4 of defaultMask means the caller omitted isSelected. Its slot is then marked 384
        // (256|128) without asking the composer, and the body forces isSelected to false.
        int selectedDefault = defaultMask & 4;
        if (selectedDefault != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            // The composer is asked about isSelected only when the caller's own mask left that
            // slot empty.
            changed2 |= composer.changedBoolean(isSelected) ? 256 : 128;
        }
        int changed3 = changed2 | (composer.changedObject(onClick) ? 2048 : 1024);
        // 1170 is 2+16+128+1024, the "unchanged" bit of every slot, and 1171 adds the force bit 0.
        // For example, a changed onClick gives 2+16+128+2048 = 2194, and 2194 & 1171 = 146, which
        // differs from 1170, so the body runs. Only a mask with all four slots unchanged and no
        // force bit yields 1170.
        if (composer.shouldExecute(changed3 & 1, (changed3 & 1171) != 1170)) {
            if (selectedDefault != 0) {
                isSelected = false;
            }
            // (changed3 >> 6) & 112 moves onClick's 1024/2048 bits down to 16/32. That is the slot
            // of tab's second parameter, where onClick is passed. The label content gets the
            // resource id and the possibly defaulted selection.
            MenuViews.tab(Function2Like.compose(-1919748872, new TabLabelContent(tabLabelResId, isSelected), composer), onClick, Modifier4.modifierSize(FrameUtils.testTag(ModifierCompanion.INSTANCE, accessibilityLabel), 48.0f, 0.0f, 2), false, null, null, composer, ((changed3 >> 6) & 112) | 6, 504);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block is given the caller's changed and defaultMask, not the merged masks,
        // so a re-invocation recomputes the masks from those.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ParameterizedInvoker(tabLabelResId, accessibilityLabel, isSelected, onClick, changed, defaultMask);
        }
    }

    /**
     * Shows an alert icon and one line of text for a project, but only while a producer built from
     * context, project and resources yields a non-null string. Otherwise it emits an empty group.
     */
    public static final void MissingProjectMessage(ProjectRef project, Modifier2 modifier, UiComposer composer, int changed) {
        Modifier2 modifier2;
        // Dereferences project so that a null project throws NullPointerException before any group
        // is opened.
        project.getClass();
        long projectId = project.id;
        composer.startGroup(-1664926932);
        // 48 marks the modifier slot (32|16) as settled. The mask 19 then keeps bit 0, the
        // project's unchanged bit 2 and the modifier's 16. The result equals 18 only when the
        // project is unchanged and no run is forced.
        int changed2 = changed | (composer.changedObject(project) ? 4 : 2) | 48;
        if (composer.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
            Context context = (Context) composer.consume(ComposeErrors.localContext);
            Resources resources = (Resources) composer.consume(ComposeErrors.localResources);
            Long valueOf = projectId;
            Long valueOf2 = project.editedAt;
            // The project test first trusts the caller's mask (slot value 4) and asks the composer
            // only when that slot is not 4.
            boolean changedInstance = composer.changedObject(context) | ((changed2 & 14) == 4 || composer.changedObject(project)) | composer.changedObject(resources);
            Object rememberedValue = composer.rememberedValue();
            // A slot still holding Defaults4.DEFAULT_OPTIONS is treated as having nothing
            // remembered, so the first composition always builds the producer.
            if ((changedInstance) || rememberedValue == Defaults4.DEFAULT_OPTIONS) {
                rememberedValue = new BackgroundWorkRunner(context, project, resources, null, (byte) 6);
                composer.updateRememberedValue(rememberedValue);
            }
            // Reads state collected from the remembered producer, with projectId and editedAt
            // passed as keys. A null value means there is no message to show.
            String str = (String) FlowMerger.collectAsStateWithKeys(valueOf, valueOf2, (BinaryFunction) rememberedValue, composer).getValue();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Both branches open a replaceable group under their own key, so switching between no
            // message and a message replaces the group's content rather than reusing it.
            if (str == null) {
                composer.startReplaceableGroup(-1555556809);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1555556808);
                // The tag embeds the project id: id 42 gives "projects.missing:42".
                Modifier2 testTag = FrameUtils.testTag(modifierCompanion, "projects.missing:" + projectId);
                AlignmentKey alignmentKey = PreviewBuilder.VERTICAL_CENTER;
                ThemeSpec spacing = new ThemeSpec(4.0f, true, new ColorSpec((byte) 7));
                MeasurePolicy2 rowMeasurePolicy = ComposableRemember.remember(spacing, alignmentKey, composer, 54);
                int intValue = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalKey currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
                Modifier2 materialize = ComposableKeyEmitter.materialize(composer, testTag);
                ComposeStatics.INSTANCE.getClass();
                // Emits a layout node. A new node is created only while the composer is inserting,
                // and the existing one is reused otherwise. The policy, local scope and key hash
                // are then written, the node is finished, and the modifier is set. end(true) later
                // closes this node.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.NODE_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                FrameUtils.setComposable(ComposeNodeFactories.SET_POLICY, composer, rowMeasurePolicy);
                FrameUtils.setComposable(ComposeNodeFactories.SET_CONTEXT, composer, currentCompositionLocalScope2);
                Integer hashKey = intValue;
                FrameUtils.setComposable(ComposeNodeFactories.SET_HASH_CODE, composer, hashKey);
                FrameUtils.finishNode(composer);
                FrameUtils.setComposable(ComposeNodeFactories.SET_MODIFIER, composer, materialize);
                IconPainter painter = PainterResources.painterResource(R.drawable.ic_status_alert, 0, composer);
                Modifier2 iconModifier = Modifier4.size(modifierCompanion, 14.0f);
                LocalKey localKey = LocalTheme.THEME_KEY;
                // The icon and the text both take textColor from the theme read through
                // LocalTheme.THEME_KEY.
                IconViews.icon(painter, null, iconModifier, ((ThemeHolder) composer.consume(localKey)).colors.textColor, composer, 440, 0);
                TextStyleSpec textStyle = ((ThemeHolder) composer.consume(localKey)).typography.titleStyle;
                TextBlock.render(str, null, ((ThemeHolder) composer.consume(localKey)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, textStyle, composer, 0, 24960, 110586);
                composer.end(true);
                composer.end(false);
            }
            // After a run, the restart block gets the bare ModifierCompanion. After a skip, it
            // keeps the caller's modifier.
            modifier2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ProjectBlock(project, modifier2, changed, (byte) 1);
        }
    }

    /**
     * Builds one project entry: an outer column holding a clickable row and a divider beneath it.
     * The row holds the 112 by 63 thumbnail, a text column weighted 1 and a box with the more
     * button and its dropdown. Nodes nest, so the end(true) calls close, in order, the text
     * column, the box, the row and then the column.
     */
    public static final void ProjectItem(ProjectRef project, ProjectActions projectActions, UiComposer composer, int changed) {
        NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
        NodeSetter setHashCode = ComposeNodeFactories.SET_HASH_CODE;
        NodeSetter setContext = ComposeNodeFactories.SET_CONTEXT;
        NodeSetter setPolicy = ComposeNodeFactories.SET_POLICY;
        // Both arguments are dereferenced up front, so a null project or projectActions throws
        // before composition starts.
        project.getClass();
        long projectId = project.id;
        projectActions.getClass();
        composer.startGroup(-931165473);
        // Slots are 4/2 for project and 32/16 for projectActions. Masking with 19 keeps bit 0 and
        // both "unchanged" bits, so the result is 18 exactly when neither argument changed and no
        // run is forced.
        int changed2 = changed | (composer.changedObject(project) ? 4 : 2) | (composer.changed(projectActions) ? 32 : 16);
        boolean hasChanges = (changed2 & 19) != 18;
        if (composer.shouldExecute(changed2 & 1, hasChanges)) {
            Object rememberedValue = composer.rememberedValue();
            VideoTrimHelper empty = Defaults4.DEFAULT_OPTIONS;
            // menuExpanded is created once, starting at false, and is kept across recompositions
            // by the remembered slot. Both menu handlers, the dropdown and its content share this
            // one state.
            if (rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue menuExpanded = (MutableValue) rememberedValue;
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignmentKey start = PreviewBuilder.HORIZONTAL_START;
            MeasurePolicyHolder columnPolicy = MeasureFactory.columnMeasurePolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey localScope = composer.currentCompositionLocalScope();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 materialize = ComposableKeyEmitter.materialize(composer, modifierCompanion);
            ComposeStatics.INSTANCE.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.NODE_CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            FrameUtils.setComposable(setPolicy, composer, columnPolicy);
            FrameUtils.setComposable(setContext, composer, localScope);
            StringTemplate.updateNode(hashCode, composer, setHashCode, composer);
            FrameUtils.setComposable(setModifier, composer, materialize);
            FillModifier fillWidth = Modifier4.DEFAULT_MODIFIER;
            ClickRole role = new ClickRole(0);
            int projectChanged = changed2 & 14;
            // The click handler is rebuilt when projectActions reports changed (slot value 32) or
            // the project changed, by mask or by the composer's own check. This way the lambda
            // captures the current actions and project.
            int inputsChanged = ((changed2 & 112) != 32 ? 0 : 1) | (projectChanged != 4 && !composer.changedObject(project) ? 0 : 1);
            Object onClick = composer.rememberedValue();
            if (inputsChanged != 0 || onClick == empty) {
                onClick = new ProjectActionLambda(projectActions, project, (byte) 2);
                composer.updateRememberedValue(onClick);
            }
            // The clickable region fills the width and carries a per-project test tag, such as
            // "projects.project:42".
            Modifier2 rowModifier = MediaUtils.paddingEach(FrameUtils.testTag(Clickables.clickable(fillWidth, false, null, role, (TimeSupplier) onClick, 11), "projects.project:" + projectId), 16.0f, 8.0f, 0.0f, 8.0f, 4);
            AlignmentKey centerVertically = PreviewBuilder.VERTICAL_CENTER;
            MeasurePolicy2 rowPolicy = ComposableRemember.remember(new ThemeSpec(16.0f, true, new ColorSpec((byte) 7)), centerVertically, composer, 54);
            int rowHashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey rowLocalScope = composer.currentCompositionLocalScope();
            Modifier2 rowMaterialized = ComposableKeyEmitter.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            FrameUtils.setComposable(setPolicy, composer, rowPolicy);
            FrameUtils.setComposable(setContext, composer, rowLocalScope);
            StringTemplate.updateNode(rowHashCode, composer, setHashCode, composer);
            FrameUtils.setComposable(setModifier, composer, rowMaterialized);
            // Forwards this row's project bits (changed2 & 14) so the thumbnail can skip when the
            // project is unchanged.
            ProjectThumbnail(project, Modifier4.sizeWidthHeight(modifierCompanion, 112.0f, 63.0f), composer, 56 | projectChanged);
            WeightModifier weight = new WeightModifier(1.0f, true);
            MeasurePolicyHolder textColumnPolicy = MeasureFactory.columnMeasurePolicy(top, start, composer, 0);
            int textHashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey textLocalScope = composer.currentCompositionLocalScope();
            Modifier2 textMaterialized = ComposableKeyEmitter.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            FrameUtils.setComposable(setPolicy, composer, textColumnPolicy);
            FrameUtils.setComposable(setContext, composer, textLocalScope);
            StringTemplate.updateNode(textHashCode, composer, setHashCode, composer);
            FrameUtils.setComposable(setModifier, composer, textMaterialized);
            String name = project.name;
            LocalKey localKey = LocalTheme.THEME_KEY;
            TextBlock.render(name, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((ThemeHolder) composer.consume(localKey)).typography.headlineStyle, composer, 0, 24960, 110590);
            long secondaryColor = ((ThemeHolder) composer.consume(localKey)).colors.secondaryTextColor;
            // The same project bits are forwarded to MissingProjectMessage, which adds its own
            // settled modifier bits.
            int missingChanged = 8 | projectChanged;
            Object[] clipArgs = new Object[1];
            int clipCount = project.clipCount;
            clipArgs[0] = clipCount;
            // clipCount both selects the plural form and is formatted in as the argument.
            String clipsLabel = StringResources.quantityStringResource(R.plurals.project_clips, clipCount, clipArgs, composer);
            composer.startReplaceableGroup(1794372064);
            // The tab labels are resolved inside their own replaceable group, because the number
            // of stringResource calls varies with how many tabs the project has.
            Iterable tabs = project.tabs;
            ArrayList tabLabels = new ArrayList<>(CollectionUtils.sizeOrDefault(tabs, 10));
            for (EditTab tab : (Iterable<EditTab>) tabs) {
                tabLabels.add(StringResources.stringResource(((Number) MapBuilder.getValue(tab, EditorUiHelpers.tabLabelResIds)).intValue(), composer));
            }
            composer.end(false);
            // The details are the clip label, the duration formatted from project.duration cast to
            // int, and the tab labels joined with ", ". Parts of length zero are dropped before
            // joining, so a project with no tabs shows only clips and duration.
            String[] parts = new String[3];
            parts[0] = clipsLabel;
            String tabsLabel = JoinUtils.joinToString(tabLabels, ", ", null, null, null, 62);
            parts[1] = DurationFormat.format((int) project.duration);
            parts[2] = tabsLabel;
            Iterable partList = ListUtils.listOf(parts);
            ArrayList nonEmptyParts = new ArrayList<>();
            for (Object part : partList) {
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            String details = JoinUtils.joinToString(nonEmptyParts, "", null, null, null, 62);
            TextBlock.render(details, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((ThemeHolder) composer.consume(localKey)).typography.titleStyle, composer, 0, 24960, 110586);
            // Placed between the details and the edited label. It emits nothing while its producer
            // yields null.
            MissingProjectMessage(project, null, composer, missingChanged);
            // Passing true means projects with an exportPath get the saved-as-video suffix.
            TextBlock.render(getEditedLabel(project, true, composer), null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((ThemeHolder) composer.consume(localKey)).typography.titleStyle, composer, 0, 24960, 110586);
            composer.end(true);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(PreviewBuilder.TOP_START, false);
            int boxHashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey boxLocalScope = composer.currentCompositionLocalScope();
            Modifier2 boxMaterialized = ComposableKeyEmitter.materialize(composer, modifierCompanion);
            ComposeStatics.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            FrameUtils.setComposable(setPolicy, composer, boxPolicy);
            FrameUtils.setComposable(setContext, composer, boxLocalScope);
            StringTemplate.updateNode(boxHashCode, composer, setHashCode, composer);
            FrameUtils.setComposable(setModifier, composer, boxMaterialized);
            // Two MenuToggle handlers over the same menuExpanded state are each created once: one
            // for the more button and one as the dropdown's dismiss callback.
            Object showMenu = composer.rememberedValue();
            if (showMenu == empty) {
                showMenu = new MenuToggle(menuExpanded, (byte) 5);
                composer.updateRememberedValue(showMenu);
            }
            // The more button is sized 48 and tagged "projects.more:" plus the project id, so each
            // row's button has a distinct tag.
            Clickables.iconButton((TimeSupplier) showMenu, FrameUtils.testTag(Modifier4.size(modifierCompanion, 48.0f), "projects.more:" + projectId), false, null, null, Function2Like.compose(170519261, new MoreIconContent(project, (byte) 7), composer), composer, 1572870, 60);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object dismissMenu = composer.rememberedValue();
            if (dismissMenu == empty) {
                dismissMenu = new MenuToggle(menuExpanded, (byte) 6);
                composer.updateRememberedValue(dismissMenu);
            }
            // The current menuExpanded value opens the dropdown. The menu content also receives
            // project, projectActions and menuExpanded itself.
            MenuViews.dropdownMenu(expanded, (TimeSupplier) dismissMenu, null, null, null, null, 0L, 0.0f, Function2Like.compose(569411108, new ProjectMenuContent(project, projectActions, menuExpanded, (byte) 5), composer), composer, 48);
            composer.end(true);
            composer.end(true);
            // The divider is emitted after the row's node closes, so it sits in the outer column
            // below the whole row.
            Dividers.horizontalDivider(null, 0.0f, ((ThemeHolder) composer.consume(localKey)).colors.dividerColor, composer, 0, 3);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // As in the other composables, the restart block re-runs with the caller's changed, not
        // with changed2.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ProjectItemBlock(project, projectActions, changed, (byte) 6);
        }
    }

    /**
     * Lays out a column tagged "projects.strip". The column holds a header row, with the
     * continue-editing label, an optional count text, a weighted spacer and the gallery button,
     * followed by the project items handed to ApkUtil.showSliderWithLabel. The count text shows
     * str when it is non-null. activeProjectId reaches only the gallery button's content.
     */
    public static final void ProjectStrip(List projects, int activeProjectId, ValueMapper onProjectSelected, TimeSupplier onOpenGallery, Modifier2 modifier, String str, UiComposer composer, int changed) {
        Modifier2 modifier2;
        // Both callbacks are dereferenced first, so a null callback throws before any group is
        // opened.
        onProjectSelected.getClass();
        onOpenGallery.getClass();
        composer.startGroup(-920619078);
        // There are six slots: projects 4/2, activeProjectId 32/16, onProjectSelected 256/128,
        // onOpenGallery 2048/1024, modifier fixed at 24576 (8192|16384) and str 131072/65536.
        // 74898 is 2+16+128+1024+8192+65536, and 74899 adds the force bit. The body is skipped
        // only when none of the five tracked arguments changed and no run is forced.
        int changed2 = changed | (composer.changed(projects) ? 4 : 2) | (composer.changedInt(activeProjectId) ? 32 : 16) | (composer.changedObject(onProjectSelected) ? 256 : 128) | (composer.changedObject(onOpenGallery) ? 2048 : 1024) | 24576 | (composer.changed(str) ? 131072 : 65536);
        if (composer.shouldExecute(changed2 & 1, (changed2 & 74899) != 74898)) {
            FillModifier fillWidth = Modifier4.DEFAULT_MODIFIER;
            Modifier2 testTag = FrameUtils.testTag(fillWidth, "projects.strip");
            MeasurePolicyHolder p6 = MeasureFactory.columnMeasurePolicy(Arrangements.TOP, PreviewBuilder.HORIZONTAL_START, composer, 0);
            int intValue = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier2 materialize = ComposableKeyEmitter.materialize(composer, testTag);
            ComposeStatics.INSTANCE.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.NODE_CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactories.SET_POLICY;
            FrameUtils.setComposable(setPolicy, composer, p6);
            NodeSetter setContext = ComposeNodeFactories.SET_CONTEXT;
            FrameUtils.setComposable(setContext, composer, currentCompositionLocalScope2);
            Integer hashKey = intValue;
            NodeSetter setHashCode = ComposeNodeFactories.SET_HASH_CODE;
            FrameUtils.setComposable(setHashCode, composer, hashKey);
            FrameUtils.finishNode(composer);
            NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            FrameUtils.setComposable(setModifier, composer, materialize);
            Modifier2 modifierPaddingSize = MediaUtils.paddingEach(fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            AlignmentKey alignmentKey = PreviewBuilder.VERTICAL_CENTER;
            MeasurePolicy2 rowMeasurePolicy = ComposableRemember.remember(Arrangements.START, alignmentKey, composer, 48);
            int changed4 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey currentCompositionLocalScope3 = composer.currentCompositionLocalScope();
            Modifier2 materialize2 = ComposableKeyEmitter.materialize(composer, modifierPaddingSize);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            FrameUtils.setComposable(setPolicy, composer, rowMeasurePolicy);
            FrameUtils.setComposable(setContext, composer, currentCompositionLocalScope3);
            StringTemplate.updateNode(changed4, composer, setHashCode, composer);
            FrameUtils.setComposable(setModifier, composer, materialize2);
            String continueLabel = StringResources.stringResource(R.string.menu_continue_editing, composer);
            Object rememberedValue = composer.rememberedValue();
            VideoTrimHelper shader = Defaults4.DEFAULT_OPTIONS;
            // The label's semantics mapper takes no inputs, so it is built on first composition
            // and reused afterwards.
            if (rememberedValue == shader) {
                rememberedValue = new ValueMapperLambda((byte) 7);
                composer.updateRememberedValue(rememberedValue);
            }
            ValueMapper labelSemantics = (ValueMapper) rememberedValue;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifierClickableModifier = ClickModifiers.clickableModifier(modifierCompanion, false, labelSemantics);
            LocalKey localKey = LocalTheme.THEME_KEY;
            TextBlock.render(continueLabel, modifierClickableModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer.consume(localKey)).typography.labelStyle, composer, 0, 0, 131068);
            // A null str still emits an empty group under a different key, keeping the group
            // structure consistent between the two cases.
            if (str != null) {
                composer.startReplaceableGroup(647437557);
                Modifier2 testTag2 = FrameUtils.testTag(MediaUtils.paddingEach(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14), "projects.count");
                TextStyleSpec textStyle2 = ((ThemeHolder) composer.consume(localKey)).typography.countStyle;
                FontWeights defaultFont = FontWeights.DEFAULT_FONT;
                // The count color is one of two fixed values, picked by whether the theme is dark.
                long countColor = ThemeUtils.isDarkTheme(composer) ? -67839008440320L : -26078216787591168L;
                // (changed2 >> 15) & 14 moves str's 65536/131072 bits down to 2/4, render's
                // first-argument slot, where str is passed. For example, an unchanged str (65536)
                // becomes 2.
                TextBlock.render(str, testTag2, countColor, 0L, defaultFont, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, ((changed2 >> 15) & 14) | 1572912, 0, 131000);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(647617698);
                composer.end(false);
            }
            // The weight-1 spacer sits between the count and the gallery button, which comes last
            // in the row.
            BoxLayouts.spacer(new WeightModifier(1.0f, true), composer, 0);
            // (changed2 >> 9) & 14 moves onOpenGallery's 1024/2048 bits to 2/4, the slot of
            // textButton's first parameter.
            TextButtons.textButton(onOpenGallery, FrameUtils.testTag(modifierCompanion, "projects.all"), false, null, ProgressSpecHelper.buttonColors(composer), null, Function2Like.compose(1919384323, new ProjectTabAction(activeProjectId, (byte) 1), composer), composer, ((changed2 >> 9) & 14) | 805306416, 492);
            composer.end(true);
            ThemeSpec p10 = new ThemeSpec(8.0f, true, new ColorSpec((byte) 7));
            PaddingSpec contentPadding = MediaUtils.contentPadding(7, 8.0f);
            // The items content is rebuilt only when projects (value 4) or onProjectSelected
            // (value 256 within 896) changed. activeProjectId is not among its inputs.
            int selectionChanged = ((changed2 & 14) != 4 ? 0 : 1) | ((changed2 & 896) == 256 ? 1 : 0);
            Object itemsContent = composer.rememberedValue();
            if (selectionChanged != 0 || itemsContent == shader) {
                itemsContent = new ProjectStripSelect(projects, onProjectSelected, (byte) 4);
                composer.updateRememberedValue(itemsContent);
            }
            ApkUtil.showSliderWithLabel(null, null, contentPadding, p10, null, null, false, null, null, (ValueMapper) itemsContent, composer, 24960, 1003);
            composer.end(true);
            modifier2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // The restart block receives the same arguments plus the modifier chosen above and the
        // caller's changed.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ProjectStripBlock(projects, activeProjectId, onProjectSelected, onOpenGallery, modifier2, str, changed);
        }
    }

    /**
     * Draws a themed box that holds the thumbnail image once it is available and, for multi-clip
     * projects, a clip-count badge. The image comes from a producer remembered per thumbnail File
     * and collected with the file's path and last-modified time as keys.
     */
    public static final void ProjectThumbnail(ProjectRef project, Modifier2 modifier, UiComposer composer, int changed) {
        project.getClass();
        int clipCount = project.clipCount;
        File file = project.thumbnailFile;
        modifier.getClass();
        composer.startGroup(112770874);
        int changed2 = changed | (composer.changedObject(project) ? 4 : 2);
        if (composer.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
            // The plurals label is resolved on every run, even when clipCount is 1 and no badge is
            // drawn.
            String quantityStringResource = StringResources.quantityStringResource(R.plurals.project_clips, clipCount, new Object[]{Integer.valueOf(clipCount)}, composer);
            String path;
            long jLastModified;
            // A null thumbnailFile gives a null path and 0 as keys. Otherwise lastModified is
            // re-read on each run, so rewriting the file at the same path changes the keys; a
            // missing file also reports 0.
            if (file != null) {
                path = file.getPath();
                jLastModified = file.lastModified();
            } else {
                jLastModified = 0L;
                path = null;
            }
            Long lastModified = jLastModified;
            boolean changedInstance = composer.changedObject(file);
            Object rememberedValue = composer.rememberedValue();
            VideoTrimHelper empty = Defaults4.DEFAULT_OPTIONS;
            // The producer is recreated only when the composer reports a different File object.
            if ((changedInstance) || rememberedValue == empty) {
                rememberedValue = new TrimmerJob2(file, null, (byte) 8);
                composer.updateRememberedValue(rememberedValue);
            }
            ThumbnailState thumbnailState = FlowMerger.collectAsStateWithKeys(path, lastModified, (BinaryFunction) rememberedValue, composer);
            LocalKey localKey = LocalTheme.THEME_KEY;
            // The box's modifier combines the caller's modifier with the theme's thumbnail shape
            // and the theme's divider color.
            Modifier2 modifierWithLayerOffset = UriMetadataUtil.withLayerOffset(LayoutUtils3.applyColor(modifier, ((ThemeHolder) composer.consume(localKey)).shapes.thumbnailShape), ((ThemeHolder) composer.consume(localKey)).colors.dividerColor, Dividers.RECTANGLE);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(PreviewBuilder.TOP_START, false);
            int intValue = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalKey currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier2 materialize = ComposableKeyEmitter.materialize(composer, modifierWithLayerOffset);
            ComposeStatics.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            FrameUtils.setComposable(ComposeNodeFactories.SET_POLICY, composer, boxPolicy);
            FrameUtils.setComposable(ComposeNodeFactories.SET_CONTEXT, composer, currentCompositionLocalScope2);
            Integer hashKey = intValue;
            FrameUtils.setComposable(ComposeNodeFactories.SET_HASH_CODE, composer, hashKey);
            FrameUtils.finishNode(composer);
            FrameUtils.setComposable(ComposeNodeFactories.SET_MODIFIER, composer, materialize);
            ThumbnailImage thumbnail = (ThumbnailImage) thumbnailState.getValue();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // A null value leaves the box without an image. Otherwise the image is drawn with
            // DEFAULT_SCALE.
            if (thumbnail == null) {
                composer.startReplaceableGroup(-2053486416);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2053486415);
                ImageViews.render(thumbnail, Modifier4.sizeExact(modifierCompanion, 1.0f), DefaultValues.DEFAULT_SCALE, composer, 25008, 232);
                composer.end(false);
            }
            // Clip count badge in the bottom-end corner for multi-clip projects.
            if (clipCount > 1) {
                composer.startReplaceableGroup(-2053254504);
                BoxAlignmentKey bottomEnd = PreviewBuilder.BOTTOM_END;
                Modifier2 badgeModifier = MediaUtils.paddingXY(UriMetadataUtil.withLayerOffset(MediaUtils.paddingAll(BoxScopeHolder.INSTANCE.align(modifierCompanion, bottomEnd), 4.0f), -5183623293994795008L, ShapeAppearanceFactory.DEFAULT), 6.0f, 1.0f);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    // The badge's semantics mapper has no inputs and is created once.
                    rememberedValue2 = new ValueMapperLambda((byte) 8);
                    composer.updateRememberedValue(rememberedValue2);
                }
                TextBlock.render(quantityStringResource, ClickModifiers.semantics(badgeModifier, (ValueMapper) rememberedValue2), -4294967296L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, ((ThemeHolder) composer.consume(localKey)).typography.subtitleStyle, composer, 384, 24576, 114680);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2052835198);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // This restart block always keeps the caller's modifier, unlike MissingProjectMessage and
        // ProjectStrip.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ProjectBlock(project, modifier, changed, (byte) 0);
        }
    }

    /**
     * Builds the edited-time text for a project from how long ago editedAt was, optionally
     * followed by a saved-as-video note. It reads the clock on every call, so the text reflects
     * the moment of the latest recomposition. Under one minute, including an editedAt in the
     * future, the span stays empty and the edited-now resource is used. For example, an edit 2
     * hours ago gives elapsed 7,200,000 ms: a relative span at minute resolution is formatted and,
     * being under 604,800,000 ms, lowercased. An edit 10 days ago keeps its span as formatted.
     */
    public static final String getEditedLabel(ProjectRef project, boolean includeSavedAsVideo, UiComposer composer) {
        project.getClass();
        long now = System.currentTimeMillis();
        long editedAt = project.editedAt;
        long elapsed = now - editedAt;
        String str;
        if (elapsed < 60000L) {
            str = "";
        } else {
            // 262144: abbreviated relative time span
            str = DateUtils.getRelativeTimeSpanString(editedAt, now, 60000L, 262144).toString();
            // Within the last week the span is embedded mid-sentence, so lowercase its first letter.
            if (elapsed < 604800000L && str.length() > 0) {
                char cCharAt = str.charAt(0);
                // Only the first character is lowercased, using the default locale, and the
                // remainder is appended unchanged.
                Locale locale = Locale.getDefault();
                locale.getClass();
                String lowerCase = String.valueOf(cCharAt).toLowerCase(locale);
                lowerCase.getClass();
                String strSubstring = str.substring(1);
                str = lowerCase + strSubstring;
            }
        }
        String str2;
        // An empty span selects the edited-now resource. Any other span is passed as the format
        // argument of the edited resource, inside its own group.
        if (str.length() == 0) {
            str2 = StringTemplate.stringResourceKeyed(composer, -187082780, R.string.project_edited_now, composer, false);
        } else {
            composer.startReplaceableGroup(-187081211);
            str2 = StringResources.stringResourceWithArgs(R.string.project_edited, new Object[]{str}, composer);
            composer.end(false);
        }
        // No suffix is added when the caller opts out or the project has no exportPath. Both paths
        // still open and close a group under distinct keys.
        if (!includeSavedAsVideo || project.exportPath == null) {
            composer.startReplaceableGroup(-187075777);
            composer.end(false);
            return str2;
        }
        composer.startReplaceableGroup(-187077897);
        String str4 = str2 + "" + StringResources.stringResource(R.string.project_saved_as_video, composer);
        composer.end(false);
        return str4;
    }
}
