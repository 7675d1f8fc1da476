/*
 * Runs one of about two dozen small callbacks from a single three-argument invoke, chosen by the
 * tag byte fixed at construction, each acting on the one captured object. Most branches are
 * composable bodies. They receive a Composer and an int of flags, skip to the group end when the
 * flags and the composer say no work is needed, and otherwise emit text, icons, sheets or layout
 * nodes. A few branches are completion handlers that receive a Throwable and release a lock,
 * dispose a handle or cancel a task. Others handle selection requests on packed ranges, or build
 * and return a pointer-input modifier or a measured image instead of Unit.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.text.format.Formatter;
import android.view.View;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Shared body for several composable content lambdas and callbacks; {@link #tag} selects which one runs.
 */
public final class ComposeContentLambda implements ComposeLambda {
    /**
     * Selects the branch of invoke. The values 0 to 23 have their own cases, and every other value
     * falls into the default trash-date branch.
     */
    public final byte tag;
    /**
     * The single object each branch casts and acts on. Its runtime type must match what the branch
     * for the tag expects, or invoke throws ClassCastException.
     */
    public final Object captured;

    /**
     * Always sets tag 9, so invoke runs the branch that clears the lock owner and releases the
     * captured lock.
     */
    public ComposeContentLambda(BillingLock billingLock, LockWaiter waiter) {
        this.tag = 9;
        this.captured = billingLock;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // These shared values are read once up front. The empty sentinel tells the remember blocks
        // below whether a slot has never been filled, and Unit is the return value of every branch
        // that produces nothing.
        byte b = this.tag;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object empty = ComposerKeys.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        switch (b) {
            // Completion handler: the Throwable passed as first, which may be null for normal
            // completion, is handed straight to dispose. The third argument is cast but not used.
            case 0: {
                Disposable disposable = (Disposable) target;
                Throwable throwable = (Throwable) first;
                CoroutineContextType coroutineContextType = (CoroutineContextType) third;
                disposable.dispose(throwable);
                return unit;
            }
            case 1: {
                CantPlayVideoDialog cantPlayVideoDialog = (CantPlayVideoDialog) target;
                Scope scope = (Scope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // The composable body runs unless bit 0 is clear and bits 0 and 4 together equal
                // 16. For example, flags 16 gives 16 & 0x11 = 16, so the second argument is false,
                // while flags 17 or 0 give true.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Each known failure reason picks its own format string and the bundle key to
                    // fill it with. The nested ifs test the reasons in the order video, container,
                    // unseekable, audio, and any other reason leaves message null.
                    FailureReason failureByReason = cantPlayVideoDialog.findFailureByReason();
                    String message = null;
                    if (failureByReason != FailureReason.UNSUPPORTED_VIDEO) {
                        if (failureByReason != FailureReason.UNSUPPORTED_CONTAINER) {
                            if (failureByReason != FailureReason.UNSEEKABLE) {
                                if (failureByReason != FailureReason.UNSUPPORTED_AUDIO) {
                                    // Unrecognised reason: an empty replaceable group keeps the
                                    // group structure consistent with the other branches, and
                                    // message stays null so the generic text is used below.
                                    composer.startReplaceableGroup(-114585418);
                                    composer.endGroup(false);
                                } else {
                                    composer.startReplaceableGroup(-114684338);
                                    // A null argument bundle is treated the same as a missing key.
                                    // Both leave message null and open the alternate inner group.
                                    BaseBundle bundle = cantPlayVideoDialog.arguments;
                                    String str;
                                    if (bundle != null) {
                                        str = bundle.getString("audioCodec");
                                    } else {
                                        str = null;
                                    }
                                    if (str == null) {
                                        composer.startReplaceableGroup(-114684339);
                                    } else {
                                        composer.startReplaceableGroup(-114684338);
                                        message = StringResources.getFormattedString(R.string.cant_play_video_sound, new Object[]{MediaFormatUtil.getFormatName(str)}, composer);
                                    }
                                    composer.endGroup(false);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startReplaceableGroup(-114907383);
                                // The unseekable message reuses the "container" key, not a codec
                                // key, and formats its value through getFormatName.
                                BaseBundle bundle = cantPlayVideoDialog.arguments;
                                String str;
                                if (bundle != null) {
                                    str = bundle.getString("container");
                                } else {
                                    str = null;
                                }
                                if (str == null) {
                                    composer.startReplaceableGroup(-114907384);
                                } else {
                                    composer.startReplaceableGroup(-114907383);
                                    message = StringResources.getFormattedString(R.string.cant_play_video_unseekable, new Object[]{MediaFormatUtil.getFormatName(str)}, composer);
                                }
                                composer.endGroup(false);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceableGroup(-115044310);
                            BaseBundle bundle = cantPlayVideoDialog.arguments;
                            String str;
                            if (bundle != null) {
                                str = bundle.getString("container");
                            } else {
                                str = null;
                            }
                            if (str == null) {
                                composer.startReplaceableGroup(-115044311);
                            } else {
                                composer.startReplaceableGroup(-115044310);
                                message = StringResources.getFormattedString(R.string.cant_play_video_container, new Object[]{MediaFormatUtil.getFormatName(str)}, composer);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startReplaceableGroup(-115178292);
                        BaseBundle bundle = cantPlayVideoDialog.arguments;
                        String str;
                        if (bundle != null) {
                            str = bundle.getString("videoCodec");
                        } else {
                            str = null;
                        }
                        if (str == null) {
                            composer.startReplaceableGroup(-115178293);
                        } else {
                            composer.startReplaceableGroup(-115178292);
                            message = StringResources.getFormattedString(R.string.cant_play_video_picture, new Object[]{MediaFormatUtil.getFormatName(str)}, composer);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    }
                    // Fallback: with no specific message, for example when the reason is
                    // UNSUPPORTED_VIDEO but the bundle has no "videoCodec", the generic
                    // cant_play_video_message string is loaded. Otherwise an empty group keeps
                    // both paths structurally alike.
                    if (message == null) {
                        message = ComposeHelpers.stringResource(composer, -1250620649, R.string.cant_play_video_message, composer, false);
                    } else {
                        composer.startReplaceableGroup(-1250620928);
                        composer.endGroup(false);
                    }
                    ComposeModifiers.showText(message, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                SelectionController selectionController = (SelectionController) target;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean bl2 = (Boolean) third;
                // With bl2 false, both ends are first passed through offsetMap.map before
                // comparison. With bl2 true, they are used as given.
                if (!bl2) {
                    start = selectionController.offsetMap.map(start);
                    end = selectionController.offsetMap.map(end);
                }
                // When the controller is disabled, nothing changes and the result is false.
                if (selectionController.enabled) {
                    long current = selectionController.selection.selection;
                    int defaultRange = Selections.DEFAULT;
                    // The current selection is a long holding start in its upper 32 bits and end
                    // in its lower 32 bits. A request equal to it, for example start 3 and end 7
                    // against a value whose halves are 3 and 7, returns false and emits nothing.
                    if (start == (int) (current >> 32) && end == (int) (current & 0xffffffffL)) {
                        return false;
                    }
                    int min = Math.min(start, end);
                    ScrollMode none = ScrollMode.None;
                    // The range must lie within the text. With text length 5, the pair (2, 6)
                    // fails because max 6 is greater than 5, and drops through to hide the input
                    // and return false.
                    if (min >= 0 && Math.max(start, end) <= selectionController.selection.text.text.length()) {
                        // A mapped, non-collapsed range collapses the text input. A caret, or a
                        // range given with bl2 true, instead hides it and resets scroll mode to
                        // None.
                        if (!bl2 && start != end) {
                            selectionController.textInput.setCollapsed(true);
                        } else {
                            TextFieldState textInput = selectionController.textInput;
                            textInput.setVisible(false);
                            textInput.setScrollMode(none);
                        }
                        // The new range is packed with packRange and emitted together with the
                        // unchanged text. The method then returns true to report that a change was
                        // issued.
                        selectionController.state.updates.emit(new SelectionChange(selectionController.selection.text, BitmapUtils.packRange(start, end), null));
                        return true;
                    }
                    TextFieldState textInput = selectionController.textInput;
                    textInput.setVisible(false);
                    textInput.setScrollMode(none);
                }
                return false;
            }
            case 3: {
                EditorViewModel editorViewModel = (EditorViewModel) target;
                AudioLane audioLane = (AudioLane) first;
                int index = (Integer) second;
                long l = (Long) third;
                // The lane ordinal picks the RetimeAction variant byte: 0, 1 or 2. Any other
                // ordinal calls unreachable and returns null instead of Unit.
                int ordinal = audioLane.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            BpMapBuilder.unreachable();
                            return null;
                        }
                        EditorViewModel.applyEditAction(editorViewModel, new RetimeAction(editorViewModel, index, l, (byte) 2), 3);
                    } else {
                        EditorViewModel.applyEditAction(editorViewModel, new RetimeAction(editorViewModel, index, l, (byte) 1), 3);
                    }
                } else {
                    EditorViewModel.applyEditAction(editorViewModel, new RetimeAction(editorViewModel, index, l, (byte) 0), 3);
                }
                return unit;
            }
            case 4: {
                View view = (View) target;
                MediaOperation mediaOperation = (MediaOperation) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // When bits 1 and 2 are both clear, the flags do not yet say whether
                // mediaOperation changed. The code asks the composer and ORs in 4 for changed or 2
                // for unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(mediaOperation) ? 4 : 2;
                }
                // The draw is skipped only when bit 0 is clear and the masked value is 18. For
                // example, flags 16 with no change becomes 18, so the second argument is false. A
                // change makes it 20, which forces the draw.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // The shift moves the changed bits from positions 1 and 2 to positions 4 and
                    // 5, the 0x70 mask, when they are passed on to composeView.
                    ComposeModifiers.composeView(view, mediaOperation, composer, flags << 3 & 0x70, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ToolItem toolItem = (ToolItem) target;
                Bounds bounds = (Bounds) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    // Bit 3 decides how change is checked: clear uses changed, set uses
                    // changedInstance.
                    flags |= ((flags & 8) == 0 ? composer.changed(bounds) : composer.changedInstance(bounds)) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // The item lambda is remembered under a fixed key, so the same ItemLambda
                    // wrapper is reused across recompositions for this toolItem.
                    ComposeBox.draw(bounds, null, 0.0f, null, 0L, 0L, ClipUiHelpers.rememberLambda(991824055, new ItemLambda(toolItem), composer), composer, flags & 0xe | 0x30000000, 255);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) target;
                Scope scope = (Scope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // Shows the fragment's messageText as it is stored, with no null fallback in this
                // branch.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeModifiers.showText(confirmDialogFragment.messageText, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                StickerSection stickerSection = (StickerSection) target;
                StickerScope stickerScope = (StickerScope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    String text = stickerSection.text;
                    CompositionLocal theme = ThemeKeys.THEME;
                    // The body style is copied with the size set to 13 sp and an emphasized font
                    // style, while the other fields keep their defaults.
                    TextStyle textStyle = TextStyle.copy(((ThemeHolder) composer.consume(theme)).typography.bodyStyle, 0L, Converters.toSp(13), FontStyleKind.EMPHASIZED, null, 0L, null, 0, 0L, null, 0xFFFFF9);
                    long textColor = ((ThemeHolder) composer.consume(theme)).colors.textColor;
                    MediaOperation padded = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0f, 12.0f, 0.0f, 4.0f, 5);
                    // The click callback is created only on first composition, when the slot still
                    // holds the empty sentinel, and then stored so later recompositions reuse the
                    // same instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ClickCallback((byte) 26);
                        composer.updateRememberedValue(remembered);
                    }
                    TextBuilder.text(text, PointerModifiers.clickable(padded, false, (ValueCallback) remembered), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                MapKey mapKey = (MapKey) target;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    // Here first is an untyped value. Its change state is recorded the same way as
                    // in the other branches before it is passed to startProvider under the
                    // captured key.
                    flags |= ((flags & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    composer.startProvider(mapKey, composer.getApplier(), first, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                BillingLock billingLock = (BillingLock) target;
                Throwable throwable = (Throwable) first;
                Unit unit2 = (Unit) second;
                CoroutineContextType coroutineContextType = (CoroutineContextType) third;
                // The owner slot is cleared first and release is called second, both with null, so
                // the lock no longer records an owner once it is released.
                BillingLock.OWNER.set(billingLock, null);
                billingLock.release(null);
                return unit;
            }
            case 10: {
                LicenseKind licenseKind = (LicenseKind) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // The label always uses the title style and a row weight of 1 with fill. The
                // subtitle appears only when it is non-null, and the chevron icon is always last.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifierBridge) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    String label = StringResources.getString(licenseKind.labelRes, composer);
                    CompositionLocal theme = ThemeKeys.THEME;
                    TextStyle titleStyle = ((ThemeHolder) composer.consume(theme)).typography.titleStyle;
                    TextBuilder.text(label, modifierBridge.applyModifier(modifier, 1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    String subtitle = licenseKind.subtitle;
                    if (subtitle == null) {
                        // A null subtitle still opens and closes a replaceable group, so both
                        // paths keep the same group nesting.
                        composer.startReplaceableGroup(384396265);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(384396266);
                        TextStyle bodyStyle = ((ThemeHolder) composer.consume(theme)).typography.bodyStyle;
                        TextBuilder.text(subtitle, null, ((ThemeHolder) composer.consume(theme)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    BitmapUtils.icon(R.drawable.ic_chevron_right, 0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RationaleState rationaleState = (RationaleState) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // OPEN_SETTINGS shows the open-settings label. Every other rationale state
                    // shows the get-access label.
                    TextBuilder.text(StringResources.getString(rationaleState == RationaleState.OPEN_SETTINGS ? R.string.open_settings : R.string.get_access, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ClipMode clipMode = (ClipMode) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Grab-frame mode renders nothing but an empty group. Every other mode shows
                    // the sheet with a cached default-value supplier that is created once and then
                    // reused.
                    if (clipMode == ClipMode.GRAB_FRAME) {
                        composer.startReplaceableGroup(-59780776);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-59935218);
                        MediaOperation padded = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 4.0f, 0.0f, 12.0f, 0.0f, 10);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new DefaultValueSupplier2((byte) 22);
                            composer.updateRememberedValue(remembered);
                        }
                        BottomSheets.showSheet((CancelCheck) remembered, padded, false, null, null, null, null, null, Delays.delay, composer, 805306806, 504);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                PurchaseHost purchaseHost = (PurchaseHost) target;
                String string = (String) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(string) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // Bits 1 to 3 of the updated flags, masked with 0xe, carry the change state of
                    // string into the host's content call.
                    purchaseHost.content(string, composer, flags & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ProjectsViewModel projectsViewModel = (ProjectsViewModel) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The selectAll action is rebuilt whenever the view model instance changes.
                    // Otherwise the cached action is reused, so the sheet does not see a new
                    // callback on every recomposition.
                    boolean changed = composer.changedInstance(projectsViewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new EditActionRunnable(0, projectsViewModel, ProjectsViewModel.class, "selectAll", "selectAll()V", 0, (byte) 28);
                        composer.updateRememberedValue(remembered);
                    }
                    ActionCallback actionCallback = (ActionCallback) remembered;
                    Shape shape = ThemeTokens.shapeFor(composer);
                    // The test tag string lets UI tests find this action sheet. Changing it would
                    // break any lookup by that tag.
                    MediaOperation tagged = MediaEditUtils.withTestTag(modifier, "projects.selectAll");
                    BottomSheets.showActionSheet((CancelCheck) actionCallback, tagged, false, null, shape, null, Arrangements.End, composer, 805306416, 492);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                SelectableItem selectableItem = (SelectableItem) target;
                MediaOperation mediaOperation = (MediaOperation) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                // This branch returns a modifier, not Unit, and opens and closes its own
                // replaceable group around three remembered slots. The slots must be read in this
                // order on every call so each rememberedValue lines up with the same value.
                composer.startReplaceableGroup(-1914520728);
                DensityConverter densityConverter = (DensityConverter) composer.consume(Locals.DENSITY);
                Object stateValue = composer.rememberedValue();
                if (stateValue == empty) {
                    // Holds a long position starting at 0. It is shared by the deferred task and
                    // the pointer callback, so both see the same value.
                    stateValue = androidx.compose.runtime.e.h(new LongState(0L));
                    composer.updateRememberedValue(stateValue);
                }
                MutableState2 mutableState2 = (MutableState2) stateValue;
                boolean changedItem = composer.changedInstance(selectableItem);
                Object taskValue = composer.rememberedValue();
                // The task is recreated when selectableItem changes, and the pointer callback is
                // recreated when the density converter changes. Each one reflects only its own
                // input.
                if (changedItem || taskValue == empty) {
                    taskValue = new DeferredTask(selectableItem, mutableState2, (byte) 25);
                    composer.updateRememberedValue(taskValue);
                }
                CancelCheck cancelCheck = (CancelCheck) taskValue;
                boolean changedDensity = composer.changed(densityConverter);
                Object callbackValue = composer.rememberedValue();
                if (changedDensity || callbackValue == empty) {
                    callbackValue = new PointerPositionCallback(densityConverter, mutableState2, (byte) 0);
                    composer.updateRememberedValue(callbackValue);
                }
                ValueCallback valueCallback = (ValueCallback) callbackValue;
                PointerInputKey pointerInputKey = PointerInputKeys.DEFAULT;
                // The result wraps the incoming modifier with a pointer input made from the
                // remembered task and callback.
                MediaOperation result = Analytics2.pointerInput(mediaOperation, new PointerInput(cancelCheck, valueCallback));
                composer.endGroup(false);
                return result;
            }
            case 16: {
                TaskHandle taskHandle = (TaskHandle) target;
                Throwable throwable = (Throwable) first;
                Unit unit2 = (Unit) second;
                CoroutineContextType coroutineContextType = (CoroutineContextType) third;
                // Completion handler: whatever Throwable arrives, the captured task handle is
                // cancelled.
                taskHandle.cancel();
                return unit;
            }
            case 17: {
                TrashTotal trashTotal = (TrashTotal) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // The row applies a weight of 1 with fill, then emits a column layout node holding
                // the title and caption, and afterwards the size text and chevron.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifierBridge) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    MediaOperation rowModifier = modifierBridge.applyModifier(modifier, 1.0f, true);
                    ColumnMeasurePolicy measurePolicy = ColumnLayoutMeasurer.measure(new RoundedShape(2.0f, true, new Checks((byte) 10)), Alignments.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    Applier applier = composer.getApplier();
                    MediaOperation layoutModifier = Analytics2.withLayout(composer, rowModifier);
                    // Emit the column node that holds the title and the caption.
                    composer.startNode();
                    // While inserting, a new layout node is created from the factory. On
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeState.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, applier and composite key hash are set on the node
                    // before endNode. The modifier is set after endNode.
                    Converters.set(CompatHelper.MEASURE_POLICY, composer, measurePolicy);
                    Converters.set(CompatHelper.APPLIER_KEY, composer, applier);
                    Integer boxedKeyHash = keyHash;
                    Converters.set(CompatHelper.COMPOSITE_KEY, composer, boxedKeyHash);
                    Converters.endNode(composer);
                    Converters.set(CompatHelper.MODIFIER, composer, layoutModifier);
                    BitmapUtils.text(R.string.trash_title, null, composer, 0, 2);
                    int count = trashTotal.count;
                    String caption;
                    // A positive count selects the plural caption, with the count as both quantity
                    // and format argument, so a count of 3 formats with 3. A count of 0 or less
                    // shows the empty-trash string.
                    if (count > 0) {
                        composer.startReplaceableGroup(-572045035);
                        caption = StringResources.getPluralString(R.plurals.settings_trash_caption, count, new Object[]{count}, composer);
                        composer.endGroup(false);
                    } else {
                        caption = ComposeHelpers.stringResource(composer, -572042318, R.string.settings_trash_empty, composer, false);
                    }
                    CompositionLocal theme = ThemeKeys.THEME;
                    TextStyle captionStyle = ((ThemeHolder) composer.consume(theme)).typography.captionStyle;
                    TextBuilder.text(caption, null, ((ThemeHolder) composer.consume(theme)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    // Passing true closes the column node opened above, so the size text that
                    // follows is laid out outside the column.
                    composer.endGroup(true);
                    if (count > 0) {
                        composer.startReplaceableGroup(-175226898);
                        // The byte total is shown through Android's short file-size formatter,
                        // using the Context read from composition. It appears only when count is
                        // positive.
                        String size = Formatter.formatShortFileSize((Context) composer.consume(MediaConstants.DISPOSITION), trashTotal.bytes);
                        TextStyle bodyStyle = ((ThemeHolder) composer.consume(theme)).typography.bodyStyle;
                        TextBuilder.text(size, null, ((ThemeHolder) composer.consume(theme)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-174996909);
                        composer.endGroup(false);
                    }
                    BitmapUtils.icon(R.drawable.ic_chevron_right, 0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                SortChoice sortChoice = (SortChoice) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifierBridge) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    BitmapUtils.text(R.string.sort_by, modifierBridge.applyModifier(modifier, 1.0f, true), composer, 0, 0);
                    // The chosen text combines the order's label with its ascending or descending
                    // label, picked by sortChoice.ascending, through the sort_chosen format
                    // string.
                    String orderLabel = StringResources.getString(sortChoice.order.labelRes, composer);
                    boolean ascending = sortChoice.ascending;
                    SortOrder order = sortChoice.order;
                    String chosen = StringResources.getFormattedString(R.string.sort_chosen, new Object[]{orderLabel, StringResources.getString(ascending ? order.ascendingLabelRes : order.descendingLabelRes, composer)}, composer);
                    CompositionLocal theme = ThemeKeys.THEME;
                    TextStyle bodyStyle = ((ThemeHolder) composer.consume(theme)).typography.bodyStyle;
                    long textColor = ((ThemeHolder) composer.consume(theme)).colors.textColor;
                    TextBuilder.text(chosen, modifierBridge.applyModifier(modifier, 1.0f, false), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
                    BitmapUtils.icon(R.drawable.ic_chevron_right, 0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Orientation orientation = (Orientation) target;
                ImageFactory imageFactory = (ImageFactory) first;
                IntSize measured = ((DensityScope) second).measureTo(((Constraints) third).value);
                // When the unspecified check passes, size is half the measured width for Vertical
                // orientation and half the height otherwise. For example, a width of 200 under
                // Vertical gives 100.
                int size = Dp.isUnspecified(Float.NaN, Float.NaN) ? (orientation == Orientation.Vertical ? measured.width / 2 : measured.height / 2) : imageFactory.roundToPx(Float.NaN);
                int width = measured.width;
                int height = measured.height;
                // The size goes into a one-entry map under ImageKeys.SIZE. The image is built at
                // the full measured width and height, with a callback holding the measured size.
                Map map = Collections.singletonMap(ImageKeys.SIZE, size);
                return imageFactory.createImageFromMap(width, height, map, new SizeCallback(measured, (byte) 12));
            }
            case 20: {
                PlayerController playerController = (PlayerController) target;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean bl = (Boolean) third;
                PlaybackState playback = playerController.playback;
                TextSnapshot snapshot;
                // bl picks which snapshot is checked: true reads the backing value, false reads
                // the visible value.
                if (bl) {
                    snapshot = playback.backing.value();
                } else {
                    snapshot = playback.visibleValue();
                }
                long current = snapshot.selection;
                // When the controller is inactive, or either end falls outside the snapshot text,
                // the result is false. A start of -1, or an end past the text length, fails the
                // check.
                if (playerController.active && Math.min(start, end) >= 0 && Math.max(start, end) <= snapshot.text.length()) {
                    int defaultRange = Selections.DEFAULT;
                    // Unlike the enabled selection branch above, a request equal to the current
                    // packed selection returns true here, without touching the sink or the
                    // playback state.
                    if (start == (int) (current >> 32) && end == (int) (current & 0xffffffffL)) {
                        return true;
                    }
                    long range = BitmapUtils.packRange(start, end);
                    // Only a non-collapsed range given with bl false switches the sink to
                    // Selection mode. A caret, or any request with bl true, sets mode None.
                    if (!bl && start != end) {
                        playerController.selectionSink.setMode(SelectionMode.Selection);
                    } else {
                        playerController.selectionSink.setMode(SelectionMode.None);
                    }
                    PlaybackState target2 = playerController.playback;
                    // bl true stores the range with setSelection, and bl false stores it with
                    // setCursor. Both paths return true.
                    if (bl) {
                        target2.setSelection(range);
                        return true;
                    }
                    target2.setCursor(range);
                    return true;
                }
                return false;
            }
            case 21: {
                TextFieldState textFieldState = (TextFieldState) target;
                MediaOperation mediaOperation = (MediaOperation) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                // Same shape as the pointer-input branch for selectable items, but the listener is
                // keyed on the text field state instance and the callback variant byte is 2.
                composer.startReplaceableGroup(1980580247);
                DensityConverter densityConverter = (DensityConverter) composer.consume(Locals.DENSITY);
                Object stateValue = composer.rememberedValue();
                if (stateValue == empty) {
                    stateValue = androidx.compose.runtime.e.h(new LongState(0L));
                    composer.updateRememberedValue(stateValue);
                }
                MutableState2 mutableState2 = (MutableState2) stateValue;
                boolean changedState = composer.changedInstance(textFieldState);
                Object listenerValue = composer.rememberedValue();
                if (changedState || listenerValue == empty) {
                    listenerValue = new SelectionListener(textFieldState, mutableState2, (byte) 3);
                    composer.updateRememberedValue(listenerValue);
                }
                CancelCheck cancelCheck = (CancelCheck) listenerValue;
                boolean changedDensity = composer.changed(densityConverter);
                Object callbackValue = composer.rememberedValue();
                if (changedDensity || callbackValue == empty) {
                    callbackValue = new PointerPositionCallback(densityConverter, mutableState2, (byte) 2);
                    composer.updateRememberedValue(callbackValue);
                }
                ValueCallback valueCallback = (ValueCallback) callbackValue;
                PointerInputKey pointerInputKey = PointerInputKeys.DEFAULT;
                MediaOperation result = Analytics2.pointerInput(mediaOperation, new PointerInput(cancelCheck, valueCallback));
                composer.endGroup(false);
                return result;
            }
            case 22: {
                ArrayList arrayList = (ArrayList) target;
                ModifierBridge modifierBridge = (ModifierBridge) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The restore label is formatted with the list's current size, so it is read
                    // at each composition and not cached.
                    TextBuilder.text(StringResources.getFormattedString(R.string.trash_restore_count, new Object[]{arrayList.size()}, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                TrashActivityHolder trashActivityHolder = (TrashActivityHolder) target;
                TrashScope trashScope = (TrashScope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    String limited = StringResources.getString(R.string.trash_limited, composer);
                    // The allow-all action is rebuilt when the holder instance changes and reused
                    // otherwise. The limited-access string is passed as the last argument to show.
                    boolean changed = composer.changedInstance(trashActivityHolder);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        ActivityAction activityAction = new ActivityAction(0, trashActivityHolder, TrashActivityHolder.class, "onAllowAll", "onAllowAll()V", 0, (byte) 28);
                        composer.updateRememberedValue(activityAction);
                        remembered = activityAction;
                    }
                    PermissionChecks.show(0, (CancelCheck) (ActionCallback) remembered, composer, limited);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any tag without its own case ends up here, so the captured object must be a
            // TrashDate or the cast fails.
            default: {
                TrashDate trashDate = (TrashDate) target;
                TrashScope trashScope = (TrashScope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The fixed value 8 is passed straight through as the last argument of the
                    // date label.
                    MediaUiHelpers.TrashDateLabel(trashDate, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor. The caller must pair the tag with a captured object of the type its
     * branch casts to.
     */
    public ComposeContentLambda(Object object, byte b) {
        this.tag = b;
        this.captured = object;
    }
}
