/*
 * Builds the editor screen's composable content. ShowEditControls reads the view model's state
 * holders and turns the latest edit action, undo event, frame save, message and keep state into
 * localized texts. It hands each group of texts to a remembered suspend effect, keyed by an id or
 * value taken from that state. It also registers four back handlers whose enabled flags come from
 * the clip mode, the open panel, the screen size and the keep state. Every helper object is cached
 * through the composer's remembered slots, which are read in call order, so the sequence of
 * remember steps and replace groups must stay the same on every pass. The gathered state then goes
 * to EditScreenBody inside the app theme, and the restart scope gets a block that calls the method
 * again with the same arguments.
 */
package unnamed;

import android.content.ComponentName;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.R;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Has no instance state; the screen is built by the static ShowEditControls alone.
 */
public abstract class EditScreenContent {
    public static final List PreviewItems;
    public static final List ClipMenuItems;
    public static final float ButtonSpacing;
    public static final float IconSize;
    public static final float TextSize;
    public static final float PaddingSmall;
    public static final float CORNER_RADIUS;
    public static final List effects;
    public static final float cornerRadius;
    public static final float MarginEnd;

    /**
     * Must be called inside a composition with that pass's composer; changedFlags carries the
     * caller's knowledge of which arguments changed and is merged with the composer's own
     * comparisons below.
     */
    public static final void ShowEditControls(EditorViewModel editorViewModel, EditCallbacks editCallbacks, boolean embedded, View view, View view2,
                                              FrameLayout frameLayout, ComposeContext composer, int changedFlags) {
        // The restart group opened here is closed by endRestartGroup at the end on both the run
        // path and the skip path, so nothing in between may return early.
        composer.startRestartGroup(394192361);
        // Parameter change bits, one group of bits per parameter
        int dirty = changedFlags | (composer.changedInstance(editorViewModel) ? 4 : 2) | (composer.changed(editCallbacks) ? 32 : 16)
                | (composer.changedBoolean(embedded) ? 256 : 128) | (composer.changedInstance(view) ? 2048 : 1024)
                | (composer.changedInstance(view2) ? 16384 : 8192) | (composer.changedInstance(frameLayout) ? 131072 : 65536);
        // Each parameter adds either a changed bit or an unchanged bit: 4 or 2, 32 or 16, 256 or
        // 128, 2048 or 1024, 16384 or 8192, 131072 or 65536. The unchanged bits sum to 74898, so
        // the masked value equals 74898 only when all six parameters compared unchanged and bit 1
        // is clear; only then is the second argument false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            StateHolder2 editState = androidx.compose.runtime.e.b(editorViewModel.editState, composer);
            StateHolder2 mediaState = androidx.compose.runtime.e.b(editorViewModel.mediaState, composer);
            // Configuration orientation 2 is the landscape constant, so square or undefined
            // orientation counts as not landscape.
            boolean isLandscape = ((Configuration) composer.consume(ContextLocals.configuration)).orientation == 2;
            ScreenSize screenSize = ComposeModifiers.currentScreenSize(composer);
            Object sharedValue = composer.rememberedValue();
            EmptyMarker2 empty = EmptyHolder.EMPTY;
            // Cached objects are compared with the shared EMPTY marker to tell a first pass from a
            // later one; a slot that holds null is not EMPTY and is kept.
            if (sharedValue == empty) {
                sharedValue = new SharedUiState();
                composer.updateRememberedValue(sharedValue);
            }
            SharedUiState sharedUiState = (SharedUiState) sharedValue;
            boolean view2Changed = composer.changed(view2);
            Object contentValue = composer.rememberedValue();
            // The click content captures view2 and is rebuilt only when view2 changes; the view
            // model and callbacks it captures keep the values from the pass that built it.
            if (view2Changed || contentValue == empty) {
                ClickSource clickSource = new ClickSource(editorViewModel, editCallbacks, view2, sharedUiState);
                KeyedLambda innerLambda = new KeyedLambda(1340536331, true, clickSource);
                Wrapper wrapper = new Wrapper(innerLambda, (byte) 3);
                KeyedLambda middleLambda = new KeyedLambda(-846116651, true, wrapper);
                MapKey mapKey = new MapKey(middleLambda);
                LambdaAdapter adapter = new LambdaAdapter(mapKey, (byte) 0);
                contentValue = new KeyedLambda(1477386365, true, adapter);
                composer.updateRememberedValue(contentValue);
            }
            ComposeLambda composeLambda = (ComposeLambda) contentValue;
            Object gateValue = composer.rememberedValue();
            if (gateValue == empty) {
                gateValue = new RequestGate();
                composer.updateRememberedValue(gateValue);
            }
            RequestGate requestGate = (RequestGate) gateValue;
            Object[] listStateInputs = new Object[0];
            Object listStateFactoryValue = composer.rememberedValue();
            if (listStateFactoryValue == empty) {
                listStateFactoryValue = new SpringParams((byte) 28);
                composer.updateRememberedValue(listStateFactoryValue);
            }
            CancelCheck listStateFactory = (CancelCheck) listStateFactoryValue;
            // The list state is created by listStateFactory on first use and is otherwise restored
            // through SAVER, so it outlives recreation of the screen.
            ListStateSource listState = (ListStateSource) SaveableStates.rememberSaveableWithSaver(listStateInputs, ListStateSource.SAVER,
                    listStateFactory, composer, 384);
            boolean listStateChanged = composer.changed(listState);
            Object peekValue = composer.rememberedValue();
            // A new PeekHost is made whenever the list state instance changes; peekListState is
            // read back from the host so later effects use the same list state the host holds.
            if (listStateChanged || peekValue == empty) {
                peekValue = new PeekHost(listState);
                composer.updateRememberedValue(peekValue);
            }
            PeekHost peekHost = (PeekHost) peekValue;
            ListStateSource peekListState = peekHost.listState;
            String undoLabel = UiResources.stringResource(R.string.edit_undo, composer);
            String clipDeletedMessage = UiResources.stringResource(R.string.edit_clip_deleted, composer);

            // The deleted-clip message applies only when the last action is an EmptyState with at
            // least one deleted layer; any other action leaves deletedClip null, the layer count 0
            // and the clip position 1.
            ClipItem deleteAction = ((EditState) editState.getValue()).lastAction;
            EmptyState deletedClip;
            if (deleteAction instanceof EmptyState) {
                deletedClip = (EmptyState) deleteAction;
            } else {
                deletedClip = null;
            }
            if (deletedClip == null || deletedClip.deletedLayers.isEmpty()) {
                deletedClip = null;
            }
            int deletedLayerCount = deletedClip != null ? deletedClip.deletedLayers.size() : 0;
            List clips = ((EditState) editState.getValue()).clips;
            // clipPosition is the 1-based number of the deleted clip, counted over primary clips
            // only. For clips primary, secondary, primary, primary and clipIndex 3, the first
            // three clips hold two primaries, so the loop gives 2 and the increment below gives 3.
            List precedingClips = ListAccess.take(clips, deletedClip != null ? deletedClip.clipIndex : 0);
            int clipPosition;
            if (precedingClips.isEmpty()) {
                clipPosition = 0;
            } else {
                Iterator iterator = precedingClips.iterator();
                clipPosition = 0;
                while (iterator.hasNext()) {
                    // A count that would pass Integer.MAX_VALUE is reported through
                    // throwCountOverflow instead of wrapping to a negative position.
                    if (((ClipState2) iterator.next()).isPrimary() && ++clipPosition < 0) {
                        UiHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }
            clipPosition++;
            // deletedLayerCount picks the plural form, and the format arguments are the clip
            // position and the layer count, for example 3 and 2 for two layers removed from the
            // third primary clip.
            String layersDeletedMessage = UiResources.pluralStringResource(R.plurals.edit_clip_layers_deleted, deletedLayerCount,
                    new Object[]{clipPosition, deletedClip != null ? deletedClip.deletedLayers.size() : 0}, composer);

            ClipItem layerAction = ((EditState) editState.getValue()).lastAction;
            LoadingState removedLayer;
            if (layerAction instanceof LoadingState) {
                removedLayer = (LoadingState) layerAction;
            } else {
                removedLayer = null;
            }
            String layerLabel;
            // Each branch opens a replace group with its own key, so the slots used by
            // LayerLabels.label do not shift the cached values that follow when the last action
            // switches between a layer removal and anything else.
            if (removedLayer == null) {
                composer.startReplaceGroup(945823772);
                composer.endReplaceGroup(false);
                layerLabel = null;
            } else {
                composer.startReplaceGroup(945823773);
                layerLabel = LayerLabels.label(removedLayer.layer, composer);
                composer.endReplaceGroup(false);
            }
            // Without a removed layer the argument is an empty string, so the message is formatted
            // on every pass whether or not it is shown.
            String layerRemovedMessage = UiResources.formattedStringResource(R.string.layer_removed,
                    new Object[]{layerLabel == null ? "" : layerLabel}, composer);
            String soundtrackRemovedMessage = UiResources.stringResource(R.string.edit_soundtrack_removed, composer);

            ClipItem titleAction = ((EditState) editState.getValue()).lastAction;
            ConvertState removedTitle;
            if (titleAction instanceof ConvertState) {
                removedTitle = (ConvertState) titleAction;
            } else {
                removedTitle = null;
            }
            ClipState2 titleClip;
            DrawScopeHost title;
            // A ConvertState without a clip, or whose clip has no title, leaves the label null,
            // and the formatted text gets an empty argument.
            if (removedTitle != null && (titleClip = removedTitle.clip) != null) {
                title = titleClip.title;
            } else {
                title = null;
            }
            String titleLabel;
            if (title == null) {
                composer.startReplaceGroup(946054474);
                composer.endReplaceGroup(false);
                titleLabel = null;
            } else {
                composer.startReplaceGroup(946054475);
                TitleKind titleKind = title.kind;
                List titles = TitleSheetKt.titles;
                // Any title kind other than INTRO is labeled as an outro.
                titleLabel = UiResources.stringResource(titleKind == TitleKind.INTRO ? R.string.title_intro : R.string.title_outro, composer);
                composer.endReplaceGroup(false);
            }
            String titleRemovedMessage = UiResources.formattedStringResource(R.string.title_removed,
                    new Object[]{titleLabel == null ? "" : titleLabel}, composer);
            String soundtrackPartRemovedMessage = UiResources.stringResource(R.string.edit_soundtrack_part_removed, composer);
            String voiceTakeRemovedMessage = UiResources.stringResource(R.string.edit_voice_take_removed, composer);
            String videoSoundRemovedMessage = UiResources.stringResource(R.string.edit_video_sound_removed_here, composer);

            ClipItem detachAction = ((EditState) editState.getValue()).lastAction;
            Placement2 detachedSound;
            if (detachAction instanceof Placement2) {
                detachedSound = (Placement2) detachAction;
            } else {
                detachedSound = null;
            }
            // Both sound messages read the same Placement2 action, and each falls back to clip
            // number 0 when the last action is of another kind.
            String soundDetachedMessage = UiResources.formattedStringResource(R.string.edit_clip_sound_detached,
                    new Object[]{detachedSound != null ? detachedSound.clipNumber : 0}, composer);

            ClipItem attachAction = ((EditState) editState.getValue()).lastAction;
            Placement2 attachedSound;
            if (attachAction instanceof Placement2) {
                attachedSound = (Placement2) attachAction;
            } else {
                attachedSound = null;
            }
            String soundAttachedMessage = UiResources.formattedStringResource(R.string.edit_clip_sound_attached,
                    new Object[]{attachedSound != null ? attachedSound.clipNumber : 0}, composer);

            String adjustmentsResetMessage = UiResources.stringResource(R.string.edit_adjustments_reset, composer);
            String adjustmentsResetAllMessage = UiResources.stringResource(R.string.edit_adjustments_reset_all, composer);
            ClipItem currentAction = ((EditState) editState.getValue()).lastAction;
            Integer actionId = currentAction != null ? Integer.valueOf(currentAction.id) : null;
            // The action effect captures every text built above, so a change in any of them, in
            // the action instance or in the view model replaces the cached effect.
            boolean messagesChanged = composer.changedInstance(currentAction) | composer.changed(clipDeletedMessage)
                    | composer.changed(layersDeletedMessage) | composer.changed(layerRemovedMessage) | composer.changed(titleRemovedMessage)
                    | composer.changed(videoSoundRemovedMessage) | composer.changed(soundtrackRemovedMessage)
                    | composer.changed(soundtrackPartRemovedMessage) | composer.changed(voiceTakeRemovedMessage)
                    | composer.changed(soundDetachedMessage) | composer.changed(soundAttachedMessage)
                    | composer.changed(adjustmentsResetAllMessage) | composer.changed(adjustmentsResetMessage) | composer.changed(undoLabel);
            int viewModelFlags = dirty & 0xe;
            // viewModelFlags equals 4 when the entry check marked the view model as changed and
            // the other bits of its group are clear; otherwise the instance is compared again
            // here. The same test guards every effect that captures the view model.
            boolean actionKeyChanged = messagesChanged | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object actionEffect = composer.rememberedValue();
            if (actionKeyChanged || actionEffect == empty) {
                actionEffect = new UpdateStatusContinuation(currentAction, clipDeletedMessage, layersDeletedMessage, layerRemovedMessage,
                        titleRemovedMessage, videoSoundRemovedMessage, soundtrackRemovedMessage, soundtrackPartRemovedMessage,
                        voiceTakeRemovedMessage, soundDetachedMessage, soundAttachedMessage, adjustmentsResetAllMessage,
                        adjustmentsResetMessage, requestGate, undoLabel, editorViewModel, null);
                composer.updateRememberedValue(actionEffect);
            }
            // actionId is the effect's key and is null while there is no last action.
            TitleUtils.launchEffect((SuspendFunction2) actionEffect, composer, actionId);

            UndoEvent undoEvent = ((EditState) editState.getValue()).undoEvent;
            String undoMessage;
            if (undoEvent == null) {
                composer.startReplaceGroup(948138356);
                composer.endReplaceGroup(false);
                undoMessage = null;
            } else {
                composer.startReplaceGroup(948138357);
                // A redo event uses the redid text and an undo event uses the undid text, each
                // formatted with the description of the step.
                int undoMessageRes = undoEvent.redo ? R.string.edit_redid : R.string.edit_undid;
                Object[] undoArgs = new Object[1];
                EditStep step = undoEvent.step;
                EditStep defaultStep = EditStep.DEFAULT;
                undoArgs[0] = ComposableLambda2.describeEditStep(step, composer);
                undoMessage = UiResources.formattedStringResource(undoMessageRes, undoArgs, composer);
                composer.endReplaceGroup(false);
            }
            Long undoId = undoEvent != null ? Long.valueOf(undoEvent.id) : null;
            boolean undoChanged = composer.changedInstance(undoEvent) | composer.changed(undoMessage)
                    | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object undoEffect = composer.rememberedValue();
            if (undoChanged || undoEffect == empty) {
                undoEffect = new RecordAction(undoEvent, undoMessage, requestGate, editorViewModel, null, (byte) 14);
                composer.updateRememberedValue(undoEffect);
            }
            TitleUtils.launchEffect((SuspendFunction2) undoEffect, composer, undoId);

            String frameSavedMessage = UiResources.stringResource(R.string.edit_frame_saved, composer);
            String frameSaveFailedMessage = UiResources.stringResource(R.string.frame_save_failed, composer);
            String frameOpenLabel = UiResources.stringResource(R.string.edit_frame_open, composer);

            ThumbnailResult frameSave = ((EditState) editState.getValue()).frameSave;
            Long frameSaveId;
            if (frameSave != null) {
                frameSaveId = frameSave.id;
            } else {
                frameSaveId = null;
            }
            boolean frameChanged = composer.changedInstance(frameSave) | composer.changed(frameSavedMessage)
                    | composer.changed(frameSaveFailedMessage) | composer.changed(frameOpenLabel);
            int callbacksFlags = dirty & 0x70;
            // callbacksFlags equals 32 when the callbacks were marked changed at entry, which
            // forces a new frame effect that captures the new editCallbacks.
            boolean frameKeyChanged = frameChanged | callbacksFlags == 32 | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object frameEffect = composer.rememberedValue();
            if (frameKeyChanged || frameEffect == empty) {
                frameEffect = new EditingTask(frameSave, requestGate, frameSavedMessage, frameSaveFailedMessage, frameOpenLabel, editCallbacks,
                        editorViewModel, null, (byte) 0);
                composer.updateRememberedValue(frameEffect);
            }
            // frameSaveId is null whenever no frame save is present, so every pass without a save
            // uses the same key.
            TitleUtils.launchEffect((SuspendFunction2) frameEffect, composer, frameSaveId);

            Number messageRes = ((EditState) editState.getValue()).messageRes;
            String message;
            if (messageRes == null) {
                composer.startReplaceGroup(949131875);
                composer.endReplaceGroup(false);
                message = null;
            } else {
                composer.startReplaceGroup(949131876);
                int messageResId = messageRes.intValue();
                String messageArg = ((EditState) editState.getValue()).messageArg;
                // A message with an argument is formatted with it. Without one, the inner group
                // closes empty and groupedString loads the plain resource under another group key,
                // so each shape keeps its own slot layout.
                if (messageArg == null) {
                    composer.startReplaceGroup(-392012573);
                    composer.endReplaceGroup(false);
                    message = null;
                } else {
                    composer.startReplaceGroup(-392012572);
                    message = UiResources.formattedStringResource(messageResId, new Object[]{messageArg}, composer);
                    composer.endReplaceGroup(false);
                }
                if (message == null) {
                    message = ComposeHelpers.groupedString(composer, 957186834, messageResId, composer, false);
                } else {
                    composer.startReplaceGroup(957185191);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            }
            boolean messageChanged = composer.changed(message) | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object messageEffect = composer.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                messageEffect = new MessageEffect(message, requestGate, editorViewModel, null, (byte) 27);
                composer.updateRememberedValue(messageEffect);
            }
            // The message text itself is the key, so the same text posted twice in a row gives the
            // same key.
            TitleUtils.launchEffect((SuspendFunction2) messageEffect, composer, message);

            StateHolder2 clipMode = androidx.compose.runtime.e.b(editorViewModel.clipMode, composer);
            StateHolder2 overlayState = androidx.compose.runtime.e.b(editorViewModel.overlayState, composer);

            Object[] savedStateInputs = new Object[0];
            Object savedStateFactory = composer.rememberedValue();
            if (savedStateFactory == empty) {
                savedStateFactory = new StateFactory((byte) 10);
                composer.updateRememberedValue(savedStateFactory);
            }
            StateHolder2 savedState = (StateHolder2) SaveableStates.rememberSaveable(savedStateInputs, (CancelCheck) savedStateFactory, composer, 48);

            Object previousModeValue = composer.rememberedValue();
            if (previousModeValue == empty) {
                // previousMode is seeded once with the first pass's clip mode and is not reset
                // here; ScrollToClipEffect receives it together with the live clipMode holder.
                previousModeValue = androidx.compose.runtime.e.h((ClipMode) clipMode.getValue());
                composer.updateRememberedValue(previousModeValue);
            }
            StateHolder2 previousMode = (StateHolder2) previousModeValue;

            ContextLocalKey densityKey = ThemeKeys.density;
            // The offsets of 64 and 48 density-independent units are turned into pixels through
            // the current density, for example 128 and 96 at a density of 2.0.
            int scrollOffset = ((DensityConverter) composer.consume(densityKey)).roundToPx(64.0F);
            int scrollPadding = ((DensityConverter) composer.consume(densityKey)).roundToPx(48.0F);
            ClipMode currentMode = (ClipMode) clipMode.getValue();
            // A change of density changes these pixel values and rebuilds the scroll effect even
            // when the clip mode stays the same.
            boolean scrollChanged = composer.changed(clipMode) | composer.changed(peekListState) | composer.changedInt(scrollOffset)
                    | composer.changedInt(scrollPadding);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ScrollToClipEffect(peekListState, scrollOffset, scrollPadding, previousMode, clipMode, null);
                composer.updateRememberedValue(scrollEffect);
            }
            TitleUtils.launchEffect((SuspendFunction2) scrollEffect, composer, currentMode);

            boolean peekChanged = composer.changed(clipMode) | composer.changed(editState);
            Object peekCallbackValue = composer.rememberedValue();
            if (peekChanged || peekCallbackValue == empty) {
                peekCallbackValue = new PeekCallback(clipMode, editState, (byte) 0);
                composer.updateRememberedValue(peekCallbackValue);
            }
            CancelCheck peekCallback = (CancelCheck) peekCallbackValue;
            // The peek callback reads clipMode and editState, so it is rebuilt when either holder
            // changes before it is attached to peekHost.
            UiHelpers.attachPeekHost(peekHost, peekCallback, composer, 0);

            boolean dismissChanged = composer.changed(editState) | composer.changed(savedState) | callbacksFlags == 32;
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                // The same dismissAction is wrapped by the clip-mode back handler and also passed
                // to EditScreenBody, so both use one instance per pass.
                dismissValue = new DismissAction(editCallbacks, editState, savedState, (byte) 12);
                composer.updateRememberedValue(dismissValue);
            }
            CancelCheck dismissAction = (CancelCheck) dismissValue;
            boolean inClipMode = (ClipMode) clipMode.getValue() != null;
            boolean dismissActionChanged = composer.changed(dismissAction);
            Object clipModeBack = composer.rememberedValue();
            if (dismissActionChanged || clipModeBack == empty) {
                clipModeBack = new BackAction(dismissAction, (byte) 2);
                composer.updateRememberedValue(clipModeBack);
            }
            // The first back handler is enabled only while a clip mode is set.
            UiResources.backHandler(inClipMode, (CancelCheck) clipModeBack, composer, 0, 0);

            // The panel counts as hidden when there is none, or when the wide clips panel shows a single-column layout
            boolean panelHidden;
            // For the CLIPS panel on a screen that is not WIDE_LANDSCAPE, panelHidden is false, so
            // the panel back handler below is enabled unless a clip mode is set.
            if (((EditState) editState.getValue()).panel != null) {
                panelHidden = screenSize == ScreenSize.WIDE_LANDSCAPE && ((EditState) editState.getValue()).panel == EditMode.CLIPS
                        && toPanelState((EditState) editState.getValue()).layoutType() == 1;
            } else {
                panelHidden = true;
            }
            boolean panelBackEnabled = true;
            // The panel handler is enabled only for a visible panel outside clip mode, so it is
            // never enabled together with the clip-mode handler.
            if (panelHidden || (ClipMode) clipMode.getValue() != null) {
                panelBackEnabled = false;
            }
            boolean closePanelChanged = viewModelFlags == 4 || composer.changedInstance(editorViewModel);
            Object closePanelValue = composer.rememberedValue();
            if (closePanelChanged || closePanelValue == empty) {
                closePanelValue = new ViewModelAction(editorViewModel, (byte) 21);
                composer.updateRememberedValue(closePanelValue);
            }
            UiResources.backHandler(panelBackEnabled, (CancelCheck) closePanelValue, composer, 0, 0);

            StateHolder2 keepState = androidx.compose.runtime.e.b(editorViewModel.keepState, composer);
            boolean finishBackEnabled;
            // The finish handler needs a hidden panel. Keeping then enables it outright; otherwise
            // it also needs no clip mode and a calling activity whose class name is not in
            // pickerActivityNames. A screen with no calling activity looks up null.
            if (panelHidden) {
                if (!((KeepView) keepState.getValue()).keeping) {
                    if ((ClipMode) clipMode.getValue() != null) {
                        finishBackEnabled = false;
                    } else {
                        Set pickerActivityNames = EditActivity.pickerActivityNames;
                        ComponentName callingActivity = editCallbacks.activity.getCallingActivity();
                        finishBackEnabled = !pickerActivityNames.contains(callingActivity != null ? callingActivity.getClassName() : null);
                    }
                } else {
                    finishBackEnabled = true;
                }
            } else {
                finishBackEnabled = false;
            }
            boolean finishChanged = callbacksFlags == 32;
            Object finishValue = composer.rememberedValue();
            if (finishChanged || finishValue == empty) {
                finishValue = new FinishAction(editCallbacks, (byte) 2);
                composer.updateRememberedValue(finishValue);
            }
            UiResources.backHandler(finishBackEnabled, (CancelCheck) finishValue, composer, 0, 0);

            // The title handler does not check the panel, so on a wide landscape screen it can be
            // enabled together with the panel or finish handler.
            boolean titleBackEnabled = screenSize == ScreenSize.WIDE_LANDSCAPE && (ClipMode) clipMode.getValue() == null
                    && TitleSheetKt.canShowTitleSheet((EditState) editState.getValue());
            boolean titleBackChanged = viewModelFlags == 4 || composer.changedInstance(editorViewModel);
            Object titleBackValue = composer.rememberedValue();
            if (titleBackChanged || titleBackValue == empty) {
                titleBackValue = new ViewModelAction(editorViewModel, (byte) 22);
                composer.updateRememberedValue(titleBackValue);
            }
            UiResources.backHandler(titleBackEnabled, (CancelCheck) titleBackValue, composer, 0, 0);

            boolean layoutChanged = composer.changed(frameLayout);
            Object layoutContentValue = composer.rememberedValue();
            if (layoutChanged || layoutContentValue == empty) {
                KeyedLambda hostContent;
                // With no frame layout the slot stores null, and layoutContent stays null until a
                // different frameLayout is passed.
                if (frameLayout != null) {
                    Wrapper2 layoutHost = new Wrapper2(frameLayout, (byte) 4);
                    KeyedLambda hostLambda = new KeyedLambda(1823395183, true, layoutHost);
                    MapKey hostKey = new MapKey(hostLambda);
                    Wrapper2 hostWrapper = new Wrapper2(hostKey, (byte) 8);
                    hostContent = new KeyedLambda(1032736913, true, hostWrapper);
                } else {
                    hostContent = null;
                }
                composer.updateRememberedValue(hostContent);
                layoutContentValue = hostContent;
            }
            ContentFunction layoutContent = (ContentFunction) layoutContentValue;

            Object[] keepSavedInputs = new Object[0];
            Object keepSavedFactory = composer.rememberedValue();
            if (keepSavedFactory == empty) {
                keepSavedFactory = new StateFactory((byte) 8);
                composer.updateRememberedValue(keepSavedFactory);
            }
            StateHolder2 keepSaved = (StateHolder2) SaveableStates.rememberSaveable(keepSavedInputs, (CancelCheck) keepSavedFactory, composer, 48);

            // keepFlag starts false once and is handed to both the keep-event effect and
            // EditScreenBody, which share this one state holder.
            Object keepFlagValue = composer.rememberedValue();
            if (keepFlagValue == empty) {
                keepFlagValue = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.updateRememberedValue(keepFlagValue);
            }
            StateHolder2 keepFlag = (StateHolder2) keepFlagValue;

            KeepEvent keepEvent = ((KeepView) keepState.getValue()).event;
            boolean keepEventChanged = composer.changed(keepState) | composer.changed(keepSaved);
            Object keepEventEffect = composer.rememberedValue();
            if (keepEventChanged || keepEventEffect == empty) {
                keepEventEffect = new MessageEffect(keepState, keepSaved, keepFlag, null, (byte) 26);
                composer.updateRememberedValue(keepEventEffect);
            }
            // keepEvent is the key, so the key follows the event object held in the keep state.
            TitleUtils.launchEffect((SuspendFunction2) keepEventEffect, composer, keepEvent);

            ReplacedProject replacement = ((KeepView) keepState.getValue()).replacement;
            Long replacementId;
            String replacedMessage;
            // Without a replaced project both the key and the message are null; otherwise the
            // message embeds the project's name and the key is its id.
            if (replacement == null) {
                composer.startReplaceGroup(952740988);
                composer.endReplaceGroup(false);
                replacementId = null;
                replacedMessage = null;
            } else {
                composer.startReplaceGroup(952740989);
                String keptReplacedMessage = UiResources.formattedStringResource(R.string.keep_kept_replaced, new Object[]{replacement.name}, composer);
                composer.endReplaceGroup(false);
                replacedMessage = keptReplacedMessage;
                replacementId = replacement.id;
            }
            boolean replacementChanged = composer.changedInstance(replacement) | composer.changed(replacedMessage) | composer.changed(undoLabel)
                    | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object replacementEffect = composer.rememberedValue();
            if (replacementChanged || replacementEffect == empty) {
                KeepRecord keepRecord = new KeepRecord(replacement, replacedMessage, requestGate, undoLabel, editorViewModel, null, (byte) 4);
                composer.updateRememberedValue(keepRecord);
                replacementEffect = keepRecord;
            }
            TitleUtils.launchEffect((SuspendFunction2) replacementEffect, composer, replacementId);

            String keptAsProjectMessage = UiResources.stringResource(R.string.edit_kept_as_project, composer);
            // The effect scope is made on the first pass and kept, so the kept-as-project effect
            // gets the same scope on later passes.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = TitleUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            EffectScope effectScope = (EffectScope) scopeValue;
            Boolean keptAsProject = ((KeepView) keepState.getValue()).keptAsProject;
            boolean keptChanged = composer.changed(keepState) | (viewModelFlags == 4 || composer.changedInstance(editorViewModel))
                    | composer.changedInstance(effectScope) | composer.changed(keptAsProjectMessage);
            Object keptEffect = composer.rememberedValue();
            if (keptChanged || keptEffect == empty) {
                PageLoadCoroutine pageLoad = new PageLoadCoroutine(editorViewModel, effectScope, keepState, requestGate, keptAsProjectMessage,
                        null, (byte) 2);
                composer.updateRememberedValue(pageLoad);
                keptEffect = pageLoad;
            }
            // keptAsProject is a Boolean that may be null, and it is passed unchanged as the key.
            TitleUtils.launchEffect((SuspendFunction2) keptEffect, composer, keptAsProject);

            Boolean closeRequested = ((KeepView) keepState.getValue()).closeRequested;
            boolean closeChanged = composer.changed(keepState) | callbacksFlags == 32;
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = new SuspendLambdaTask(editCallbacks, keepState, null, (byte) 11);
                composer.updateRememberedValue(closeEffect);
            }
            // closeRequested is used the same way as the key; the effect captures editCallbacks
            // and is replaced when the callbacks were marked changed.
            TitleUtils.launchEffect((SuspendFunction2) closeEffect, composer, closeRequested);

            Object controllerValue = composer.rememberedValue();
            if (controllerValue == empty) {
                controllerValue = new ContentController();
                composer.updateRememberedValue(controllerValue);
            }
            ContentController contentController = (ContentController) controllerValue;
            // All holders, cached objects and derived flags of this pass go to EditScreenBody,
            // which is remembered under a fixed key inside AppTheme.
            ThemeTokens.AppTheme(false,
                    ComposableLambda2.rememberLambda(1786203797,
                    new EditScreenBody(contentController, peekHost, editorViewModel, editCallbacks, embedded, screenSize, dismissAction,
                    titleBackEnabled, layoutContent, composeLambda, isLandscape, mediaState, editState, clipMode, overlayState, keepState,
                    keepFlag, view, requestGate, sharedUiState, view2, savedState), composer), composer, 48, 1);
        } else {
            // On skip nothing above runs, so the remembered slots and effects of the previous pass
            // are left as they were.
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, its block calls ShowEditControls again with the
        // original arguments and changedFlags, not the merged dirty bits, so the next pass
        // compares the arguments again.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ShowEditControlsRestart(editorViewModel, editCallbacks, embedded, view, view2, frameLayout, changedFlags);
        }
    }
}
