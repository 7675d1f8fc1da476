package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.torvino.VidTrim.R;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditPanelKt {
   public static final List clipRows;
   public static final List labelList;
   public static final float iconSize;
   public static final float iconSize2;
   public static final float iconSize3;
   public static final float columnSpacing;
   public static final List speedOptions;
   public static final float smallSpacing;
   public static final Set keys;

   // Above 4x the clip plays without sound, so the label gets a warning appended.
   public static final String resolveSoundWarning(float speed, String text, Composer composer) {
      if (speed > 4.0F) {
         composer.startReplaceableGroup(830786405);
         String warning = ComposeResources.stringResourceWithArgs(R.string.edit_no_video_sound, new Object[]{text}, composer);
         composer.endReplaceableGroup(false);
         return warning;
      }
      composer.startReplaceableGroup(830788151);
      composer.endReplaceableGroup(false);
      return text;
   }

   public static final void showEditLabels(int iconId, int titleId, int subtitleId, Composer composer, int changed) {
      composer.startRestartGroup(2050602783);
      // Each parameter takes three bits of the flags word: 4 when the composer reports a new value
      // and 2 when it does not, shifted by three per parameter (icon 2/4, title 16/32, subtitle
      // 128/256).
      int dirty = changed | (composer.changed(iconId) ? 4 : 2) | (composer.changed(titleId) ? 32 : 16) | (composer.changed(subtitleId) ? 256 : 128);
      // 0x93 masks bit 0 and the "unchanged" bit of all three parameters; 146 means every input is
      // unchanged, so the body may be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ProvidableLocal themeLocal = AppThemeLocals.localTheme;
         AppColors colors = ((AppTheme) composer.consume(themeLocal)).colors;
         Modifier padded = PaddingKt.paddingSymmetric(SizeModifiers.fillMaxWidth, 0.0F, 4.0F, 1);
         Object semanticsBlock = composer.rememberedValue();
         // The semantics block is built on the first composition only and reused afterwards, so
         // the modifier keeps the same instance across recompositions.
         if (semanticsBlock == ComposerSentinels.EMPTY) {
            semanticsBlock = new SemanticsLambda((byte) 21);
            composer.updateRememberedValue(semanticsBlock);
         }
         Modifier rowModifier = SemanticsKt.semantics(padded, true, (Callback1) semanticsBlock);
         RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 7)), Alignments.centerVertically, composer, 6);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
         // A fresh node is created while inserting, otherwise the existing one is reused; the
         // setters below then update it in either case.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         FactoryLambda nodeFactory = NodeFactories.layoutNodeFactory;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
         NodeSetter setLocalMap = NodeSetters.setLocalMap;
         NodeUpdater.set(setLocalMap, composer, rowLocals);
         Integer keyHash = rowKeyHash;
         NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
         NodeUpdater.set(setCompositeKeyHash, composer, keyHash);
         NodeUpdater.applyKeyHash(composer);
         NodeSetter setModifier = NodeSetters.setModifier;
         NodeUpdater.set(setModifier, composer, rowMaterialized);
         // dirty & 0xe hands the icon id's change bits to the painter lookup, so it can skip
         // reloading an unchanged resource.
         IconKt.icon(PainterResources.painterResource(iconId, dirty & 0xe, composer), null, SizeModifiers.size(PaddingKt.paddingEach(EmptyModifier.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F, 13), 20.0F), colors.accent, composer, 440, 0);
         WeightModifier weight = new WeightModifier(1.0F, true);
         ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnModifier = ComposedModifiers.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
         NodeUpdater.set(setLocalMap, composer, columnLocals);
         NodeUpdates.updateKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
         NodeUpdater.set(setModifier, composer, columnModifier);
         TextKt.text(ComposeResources.stringResource(titleId, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeLocal)).typography.titleStyle, composer, 0,
               0, 131070);
         String subtitle = ComposeResources.stringResource(subtitleId, composer);
         TextStyle captionStyle = ((AppTheme) composer.consume(themeLocal)).typography.captionStyle;
         TextKt.text(subtitle, null, colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
         // Closes the column node, then the row node, in the reverse order they were opened;
         // changing the order unbalances the node tree.
         composer.endReplaceableGroup(true);
         composer.endReplaceableGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restarter gets the caller's original flags, not the computed ones, so a restart
         // re-evaluates which inputs changed.
         scope.block = new EditLabelsRestarter(iconId, titleId, subtitleId, changed);
      }
   }

   public static final void showDetachDialog(int clipNumber, Callback0 onConfirm, Callback0 onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(1599030884);
      // Same three-bit layout as the label row: clip number 2/4, confirm 16/32, dismiss 128/256.
      int dirty = (composer.changed(clipNumber) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         String title = ComposeResources.stringResourceWithArgs(R.string.edit_detach_title, new Object[]{clipNumber}, composer);
         // Shifting right by 3 moves the dismiss callback's change bits from the third slot
         // (128/256) into the second (16/32), which is its position in the dialog call.
         ConfirmDialog.show(title, onDismiss, null, false, ComposableLambdas.rememberLambda(-2058515635, new DetachDialogContent(title, onDismiss, onConfirm, (byte) 0), composer), composer, dirty >> 3 & 0x70 | 0x6000,
               12);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new DetachDialogUpdate(clipNumber, onConfirm, onDismiss, changed, (byte) 1);
      }
   }

   public static final void showEditMenu(EditorViewModel viewModel, VideoTrimmerActions actions, boolean enabled, View photoRoot, View sticker, Composer composer, int changed) {
      composer.startRestartGroup(-1031870424);
      int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(actions) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128) | (composer.changedInstance(photoRoot) ? 2048 : 1024)
            | (composer.changedInstance(sticker) ? 16384 : 8192);
      // 0x2493 covers bit 0 and the "unchanged" bit of all five parameters; 9362 means none of
      // them changed.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         MutableStateHolder editState = androidx.compose.runtime.e.b(viewModel.editorState, composer);
         MutableStateHolder storeState = androidx.compose.runtime.e.b(viewModel.editStore, composer);
         // Orientation 2 is landscape; square or undefined orientations count as portrait here.
         boolean landscape = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).orientation == 2;
         Object rememberedHost = composer.rememberedValue();
         EmptySentinel empty = ComposerSentinels.EMPTY;
         if (rememberedHost == empty) {
            rememberedHost = new ResourceSource();
            composer.updateRememberedValue(rememberedHost);
         }
         ResourceSource snackbarHost = (ResourceSource) rememberedHost;
         // An empty input array means the saved panel state is never reset by a key change; it is
         // only restored through its saver after recreation.
         Object[] panelInputs = new Object[0];
         Object panelInit = composer.rememberedValue();
         if (panelInit == empty) {
            panelInit = new PanelStateFactory((byte) 29);
            composer.updateRememberedValue(panelInit);
         }
         PanelState panelState = (PanelState) ComposeResources.rememberSaveableWithSaver(panelInputs, PanelState.SAVER, (Callback0) panelInit, composer, 384);
         String undoLabel = ComposeResources.stringResource(R.string.edit_undo, composer);
         String clipDeletedText = ComposeResources.stringResource(R.string.edit_clip_deleted, composer);
         // Only an insert action with at least one clip id counts; an empty id list is handled as
         // no insert, and the count becomes 0.
         EditAction deleteSource = ((EditState) editState.getValue()).lastAction;
         Long keepId = null;
         InsertClipAction insert;
         if (deleteSource instanceof InsertClipAction) {
            insert = (InsertClipAction) deleteSource;
         } else {
            insert = null;
         }
         if (insert == null || insert.clipIds.isEmpty()) {
            insert = null;
         }
         int deletedClipCount = insert != null ? insert.clipIds.size() : 0;
         // The removed clips are taken from the end of the clip list; with no insert, zero are
         // taken, and the loop below finds no layers.
         List deletedClips = CollectionUtils.takeLast(((EditState) editState.getValue()).clips, insert != null ? insert.removedCount : 0);
         int layerCount;
         if (deletedClips.isEmpty()) {
            layerCount = 0;
         } else {
            Iterator iterator = deletedClips.iterator();
            layerCount = 0;
            while (iterator.hasNext()) {
               // The check on the incremented count guards against int overflow while counting
               // layered clips.
               if (((EditClip) iterator.next()).hasLayer() && ++layerCount < 0) {
                  CollectionErrors.throwCountOverflow();
                  throw null;
               }
            }
         }
         layerCount++;
         // deletedClipCount selects the plural form, so with no insert the zero-quantity form is
         // used.
         String layersDeletedText = ComposeResources.pluralStringResource(R.plurals.edit_clip_layers_deleted, deletedClipCount, new Object[]{layerCount, insert != null ? insert.clipIds.size() : 0}, composer);
         EditAction segmentSource = ((EditState) editState.getValue()).lastAction;
         AddSegmentAction segmentAction;
         if (segmentSource instanceof AddSegmentAction) {
            segmentAction = (AddSegmentAction) segmentSource;
         } else {
            segmentAction = null;
         }
         String layerName;
         if (segmentAction == null) {
            // Each branch opens its own group key so the composer keeps their slots apart; the
            // empty branch still opens and closes a group so both paths stay balanced.
            composer.startReplaceableGroup(-1369717283);
            composer.endReplaceableGroup(false);
            layerName = null;
         } else {
            composer.startReplaceableGroup(-1369717282);
            layerName = LayerNames.describe(segmentAction.segment, composer);
            composer.endReplaceableGroup(false);
         }
         String emptyText = "";
         // A missing layer name is formatted as an empty string rather than the text "null".
         String layerRemovedText = ComposeResources.stringResourceWithArgs(R.string.layer_removed, new Object[]{layerName == null ? "" : layerName}, composer);
         String soundtrackRemovedText = ComposeResources.stringResource(R.string.edit_soundtrack_removed, composer);
         EditAction titleSource = ((EditState) editState.getValue()).lastAction;
         ItemUpdate titleUpdate;
         if (titleSource instanceof ItemUpdate) {
            titleUpdate = (ItemUpdate) titleSource;
         } else {
            titleUpdate = null;
         }
         EditClip titleClip;
         TitleInfo title;
         if (titleUpdate != null && (titleClip = titleUpdate.clip) != null) {
            title = titleClip.title;
         } else {
            title = null;
         }
         String titleName;
         if (title == null) {
            composer.startReplaceableGroup(-1369486581);
            composer.endReplaceableGroup(false);
            titleName = null;
         } else {
            composer.startReplaceableGroup(-1369486580);
            TitleKind kind = title.kind;
            // Every kind other than INTRO gets the outro label.
            titleName = ComposeResources.stringResource(kind == TitleKind.INTRO ? R.string.title_intro : R.string.title_outro, composer);
            composer.endReplaceableGroup(false);
         }
         String titleRemovedText = ComposeResources.stringResourceWithArgs(R.string.title_removed, new Object[]{titleName != null ? titleName : emptyText}, composer);
         String soundtrackPartRemovedText = ComposeResources.stringResource(R.string.edit_soundtrack_part_removed, composer);
         String voiceTakeRemovedText = ComposeResources.stringResource(R.string.edit_voice_take_removed, composer);
         String videoSoundRemovedText = ComposeResources.stringResource(R.string.edit_video_sound_removed_here, composer);
         EditAction detachSource = ((EditState) editState.getValue()).lastAction;
         CaretState detached;
         if (detachSource instanceof CaretState) {
            detached = (CaretState) detachSource;
         } else {
            detached = null;
         }
         // Detach and attach both read the size from the same last action, falling back to 0 when
         // it is not a CaretState.
         String soundDetachedText = ComposeResources.stringResourceWithArgs(R.string.edit_clip_sound_detached, new Object[]{detached != null ? detached.size : 0}, composer);
         EditAction attachSource = ((EditState) editState.getValue()).lastAction;
         CaretState attached;
         if (attachSource instanceof CaretState) {
            attached = (CaretState) attachSource;
         } else {
            attached = null;
         }
         String soundAttachedText = ComposeResources.stringResourceWithArgs(R.string.edit_clip_sound_attached, new Object[]{attached != null ? attached.size : 0}, composer);
         String adjustmentsResetText = ComposeResources.stringResource(R.string.edit_adjustments_reset, composer);
         String adjustmentsResetAllText = ComposeResources.stringResource(R.string.edit_adjustments_reset_all, composer);
         EditAction lastAction = ((EditState) editState.getValue()).lastAction;
         // The action id is passed as the effect's key, so the effect runs again for each new
         // action and gets null when there is none.
         Integer actionId = lastAction != null ? Integer.valueOf(lastAction.id) : null;
         boolean actionChanged = composer.changedInstance(lastAction) | composer.changed(clipDeletedText) | composer.changed(layersDeletedText) | composer.changed(layerRemovedText) | composer.changed(titleRemovedText)
               | composer.changed(videoSoundRemovedText) | composer.changed(soundtrackRemovedText) | composer.changed(soundtrackPartRemovedText) | composer.changed(voiceTakeRemovedText)
               | composer.changed(soundDetachedText) | composer.changed(soundAttachedText) | composer.changed(adjustmentsResetAllText) | composer.changed(adjustmentsResetText) | composer.changed(undoLabel);
         int viewModelBits = dirty & 0xe;
         // viewModelBits == 4 means the caller already flagged a new view model; otherwise the
         // composer is asked directly.
         boolean actionInvalid = actionChanged | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object actionEffect = composer.rememberedValue();
         // The effect object is rebuilt whenever the action or any of its texts change, so it
         // never shows a message in a stale language or for an old action.
         if (actionInvalid || actionEffect == empty) {
            actionEffect = new StateSyncAction(lastAction, clipDeletedText, layersDeletedText, layerRemovedText, titleRemovedText, videoSoundRemovedText, soundtrackRemovedText, soundtrackPartRemovedText,
                  voiceTakeRemovedText, soundDetachedText, soundAttachedText, adjustmentsResetAllText, adjustmentsResetText, snackbarHost, undoLabel, viewModel, null);
            composer.updateRememberedValue(actionEffect);
         }
         ClipsSync.sideEffect((Callback2) actionEffect, composer, actionId);
         RedoState undoEvent = ((EditState) editState.getValue()).undoEvent;
         String undoText;
         if (undoEvent == null) {
            composer.startReplaceableGroup(-1367402699);
            composer.endReplaceableGroup(false);
            undoText = null;
         } else {
            composer.startReplaceableGroup(-1367402698);
            int undoTextId = undoEvent.redo ? R.string.edit_redid : R.string.edit_undid;
            undoText = ComposeResources.stringResourceWithArgs(undoTextId, new Object[]{MediaCodecUtil.describeEditStep(undoEvent.step, composer)}, composer);
            composer.endReplaceableGroup(false);
         }
         // The undo event's id keys the effect, so undoing the same step twice gives two separate
         // events.
         Long undoId = undoEvent != null ? Long.valueOf(undoEvent.id) : null;
         boolean undoInvalid = composer.changedInstance(undoEvent) | composer.changed(undoText) | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object undoEffect = composer.rememberedValue();
         if (undoInvalid || undoEffect == empty) {
            undoEffect = new VideoTrimCoroutine(undoEvent, undoText, snackbarHost, viewModel, null, (byte) 10);
            composer.updateRememberedValue(undoEffect);
         }
         ClipsSync.sideEffect((Callback2) undoEffect, composer, undoId);
         String frameSavedText = ComposeResources.stringResource(R.string.edit_frame_saved, composer);
         String frameSaveFailedText = ComposeResources.stringResource(R.string.frame_save_failed, composer);
         String frameOpenText = ComposeResources.stringResource(R.string.edit_frame_open, composer);
         FrameState frame = ((EditState) editState.getValue()).frameSave;
         Long frameId;
         if (frame != null) {
            frameId = frame.id;
         } else {
            frameId = null;
         }
         boolean frameChanged = composer.changedInstance(frame) | composer.changed(frameSavedText) | composer.changed(frameSaveFailedText) | composer.changed(frameOpenText);
         int actionsBits = dirty & 0x70;
         // actionsBits == 32 means the caller flagged the actions object as changed; the frame
         // effect needs it to open the saved frame.
         boolean frameInvalid = frameChanged | actionsBits == 32 | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object frameEffect = composer.rememberedValue();
         if (frameInvalid || frameEffect == empty) {
            frameEffect = new FrameSaveAction(frame, snackbarHost, frameSavedText, frameSaveFailedText, frameOpenText, actions, viewModel, null, (byte) 0);
            composer.updateRememberedValue(frameEffect);
         }
         ClipsSync.sideEffect((Callback2) frameEffect, composer, frameId);
         Number message = ((EditState) editState.getValue()).message;
         String messageText;
         if (message == null) {
            composer.startReplaceableGroup(-1366411009);
            composer.endReplaceableGroup(false);
            messageText = null;
         } else {
            composer.startReplaceableGroup(-1366411008);
            messageText = ComposeResources.stringResource(message.intValue(), composer);
            composer.endReplaceableGroup(false);
         }
         boolean messageInvalid = composer.changed(messageText) | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object messageEffect = composer.rememberedValue();
         if (messageInvalid || messageEffect == empty) {
            messageEffect = new ProgressAction(messageText, snackbarHost, viewModel, null, (byte) 19);
            composer.updateRememberedValue(messageEffect);
         }
         // The resolved text is the key, so a message that resolves to the same string as the
         // previous one does not start the effect again.
         ClipsSync.sideEffect((Callback2) messageEffect, composer, messageText);
         MutableStateHolder cursorState = androidx.compose.runtime.e.b(viewModel.cursorFlow, composer);
         MutableStateHolder dirtyState = androidx.compose.runtime.e.b(viewModel.dirty, composer);
         Object[] cursorInputs = new Object[0];
         Object cursorInit = composer.rememberedValue();
         if (cursorInit == empty) {
            cursorInit = new FactoryLambda((byte) 0);
            composer.updateRememberedValue(cursorInit);
         }
         // Saved through state restoration with an empty input array, so it survives recreation
         // and is never reset by input changes.
         MutableStateHolder savedCursor = (MutableStateHolder) ComposeResources.rememberSaveable(cursorInputs, (Callback0) cursorInit, composer, 48);
         Object lastCursorValue = composer.rememberedValue();
         if (lastCursorValue == empty) {
            // Starts as the cursor at the first composition; the sheet effect updates it later.
            lastCursorValue = androidx.compose.runtime.e.h((CursorInfo) cursorState.getValue());
            composer.updateRememberedValue(lastCursorValue);
         }
         MutableStateHolder lastCursor = (MutableStateHolder) lastCursorValue;
         // 64 dp converted at the current density; for example, at a density of 2.0 this is 128
         // px.
         int sheetOffsetPx = ((Density) composer.consume(UiLocals.localDensity)).roundToPx(64.0F);
         CursorInfo cursor = (CursorInfo) cursorState.getValue();
         boolean cursorInvalid = composer.changed(cursorState) | composer.changed(panelState) | composer.changed(sheetOffsetPx);
         Object cursorEffect = composer.rememberedValue();
         if (cursorInvalid || cursorEffect == empty) {
            cursorEffect = new SheetOffsetEffect(panelState, sheetOffsetPx, lastCursor, cursorState, null);
            composer.updateRememberedValue(cursorEffect);
         }
         ClipsSync.sideEffect((Callback2) cursorEffect, composer, cursor);
         boolean backInvalid = composer.changed(editState) | composer.changed(savedCursor) | actionsBits == 32;
         Object backValue = composer.rememberedValue();
         if (backInvalid || backValue == empty) {
            backValue = new BackAction(actions, editState, savedCursor, (byte) 9);
            composer.updateRememberedValue(backValue);
         }
         Callback0 onBack = (Callback0) backValue;
         // Cursor, open tool and keep panel each get a back handler. toolOpen requires no cursor
         // and keepVisible requires no tool, so only the cursor handler can be enabled together
         // with the keep handler.
         boolean cursorShown = (CursorInfo) cursorState.getValue() != null;
         boolean onBackChanged = composer.changed(onBack);
         Object backCallback = composer.rememberedValue();
         // The back callback is rebuilt only when the onBack instance changes.
         if (onBackChanged || backCallback == empty) {
            backCallback = new BackCallback(onBack, (byte) 2);
            composer.updateRememberedValue(backCallback);
         }
         BackHandlers.backHandler(cursorShown, (Callback0) backCallback, composer, 0, 0);
         boolean toolOpen = ((EditState) editState.getValue()).activeTool != null && (CursorInfo) cursorState.getValue() == null;
         int closeToolChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
         Object closeTool = composer.rememberedValue();
         if (closeToolChanged != 0 || closeTool == empty) {
            closeTool = new ViewModelAction(viewModel, (byte) 20);
            composer.updateRememberedValue(closeTool);
         }
         BackHandlers.backHandler(toolOpen, (Callback0) closeTool, composer, 0, 0);
         MutableStateHolder keepState = androidx.compose.runtime.e.b(viewModel.keepState, composer);
         boolean keepVisible = ((KeepState) keepState.getValue()).visible && ((EditState) editState.getValue()).activeTool == null;
         int closeKeepChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
         Object closeKeep = composer.rememberedValue();
         if (closeKeepChanged != 0 || closeKeep == empty) {
            closeKeep = new ViewModelAction(viewModel, (byte) 21);
            composer.updateRememberedValue(closeKeep);
         }
         BackHandlers.backHandler(keepVisible, (Callback0) closeKeep, composer, 0, 0);
         Object[] keptInputs = new Object[0];
         Object keptInit = composer.rememberedValue();
         if (keptInit == empty) {
            keptInit = new FactoryLambda((byte) 1);
            composer.updateRememberedValue(keptInit);
         }
         MutableStateHolder keptSaved = (MutableStateHolder) ComposeResources.rememberSaveable(keptInputs, (Callback0) keptInit, composer, 48);
         Object keptFlagValue = composer.rememberedValue();
         if (keptFlagValue == empty) {
            // Plain remembered state starting at false; unlike keptSaved, it is not restored after
            // recreation.
            keptFlagValue = androidx.compose.runtime.e.h(Boolean.FALSE);
            composer.updateRememberedValue(keptFlagValue);
         }
         MutableStateHolder keptFlag = (MutableStateHolder) keptFlagValue;
         // The kept value is the effect key, so the effect runs again each time it changes,
         // including to null.
         Boolean kept = ((KeepState) keepState.getValue()).kept;
         boolean keptInvalid = composer.changed(keepState) | composer.changed(keptSaved);
         Object keptEffect = composer.rememberedValue();
         if (keptInvalid || keptEffect == empty) {
            keptEffect = new KeepEffect(keepState, keptSaved, keptFlag, null, (byte) 1);
            composer.updateRememberedValue(keptEffect);
         }
         ClipsSync.sideEffect((Callback2) keptEffect, composer, kept);
         Object[] keepCursorInputs = new Object[0];
         Object keepCursorInit = composer.rememberedValue();
         if (keepCursorInit == empty) {
            keepCursorInit = new FactoryLambda((byte) 2);
            composer.updateRememberedValue(keepCursorInit);
         }
         MutableStateHolder keepCursorSaved = (MutableStateHolder) ComposeResources.rememberSaveable(keepCursorInputs, (Callback0) keepCursorInit, composer, 48);
         Object keepCursorFlagValue = composer.rememberedValue();
         if (keepCursorFlagValue == empty) {
            keepCursorFlagValue = androidx.compose.runtime.e.h(Boolean.FALSE);
            composer.updateRememberedValue(keepCursorFlagValue);
         }
         MutableStateHolder keepCursorFlag = (MutableStateHolder) keepCursorFlagValue;
         CursorInfo keepCursor = ((KeepState) keepState.getValue()).cursor;
         boolean keepCursorInvalid = composer.changed(keepState) | composer.changed(keepCursorSaved);
         Object keepCursorEffect = composer.rememberedValue();
         if (keepCursorInvalid || keepCursorEffect == empty) {
            keepCursorEffect = new KeepEffect(keepState, keepCursorSaved, keepCursorFlag, null, (byte) 0);
            composer.updateRememberedValue(keepCursorEffect);
         }
         ClipsSync.sideEffect((Callback2) keepCursorEffect, composer, keepCursor);
         ReplacedKeep replaced = ((KeepState) keepState.getValue()).replaced;
         String replacedText;
         if (replaced == null) {
            composer.startReplaceableGroup(-1363609539);
            composer.endReplaceableGroup(false);
            replacedText = null;
         } else {
            composer.startReplaceableGroup(-1363609538);
            replacedText = ComposeResources.stringResourceWithArgs(R.string.keep_kept_replaced, new Object[]{replaced.name}, composer);
            composer.endReplaceableGroup(false);
            // keepId is set only on this branch; with no replacement, the effect key stays null.
            keepId = replaced.id;
         }
         // The undo label is part of the check because the replacement snackbar carries an undo
         // action.
         boolean replacedInvalid = composer.changedInstance(replaced) | composer.changed(replacedText) | composer.changed(undoLabel) | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object replacedEffect = composer.rememberedValue();
         if (replacedInvalid || replacedEffect == empty) {
            replacedEffect = new KeepReplacedEffect(replaced, replacedText, snackbarHost, undoLabel, viewModel, null, (byte) 4);
            composer.updateRememberedValue(replacedEffect);
         }
         ClipsSync.sideEffect((Callback2) replacedEffect, composer, keepId);
         Object focusValue = composer.rememberedValue();
         if (focusValue == empty) {
            focusValue = new PanelFocus();
            composer.updateRememberedValue(focusValue);
         }
         PanelFocus focus = (PanelFocus) focusValue;
         // All remembered states and callbacks are passed into the content lambda, which is
         // remembered under a fixed key, so the menu body shares them instead of creating its own.
         Surfaces.surface(false,
               ComposableLambdas.rememberLambda(-210058244,
               new EditMenuContent(focus, viewModel, actions, enabled, onBack, landscape, photoRoot, snackbarHost, sticker, panelState, storeState, editState, cursorState, dirtyState, keptFlag, keepState,
                     keepCursorFlag, savedCursor),
               composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new EditMenuRestarter(viewModel, actions, enabled, photoRoot, sticker, changed);
      }
   }
}
