/*
 * Packs many unrelated three-argument callbacks into one class, choosing the body by the kind byte
 * and casting the single captured state to the type that body needs. Most kinds are content
 * lambdas taking a scope, a Composer and an integer of change flags; they skip the group when
 * shouldExecute returns false and otherwise emit rows, text or icons. Other kinds release a lock,
 * cancel a task, forward a throwable, update a text selection and return a Boolean, dispatch an
 * editor transform, measure a layout, or return a new Modifier2. A state whose type does not match
 * its branch throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import com.torvino.VidTrim.R;

import java.util.Collections;
import java.util.Map;

public final class SettingsContentLambda implements SuspendFunction3 {
    public final byte kind;
    public final Object state;

    /**
     * Fixes kind 8 and stores only the lock as state. Kind 8 is the branch that clears the lock's
     * holder and then releases the lock.
     */
    public SettingsContentLambda(SuspendLock suspendLock, ConfigHolder configHolder) {
        this.kind = (byte) 8;
        this.state = suspendLock;
    }

    /**
     * Any byte outside 0 to 14 reaches the default branch, which expects a PendingRequest as
     * state.
     */
    public SettingsContentLambda(Object obj, byte b) {
        this.kind = b;
        this.state = obj;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            // Renders the sort-order chooser: a full-size box with one selectable row per entry of
            // the UiSortOrderPreferences string array. The row whose index equals the counter's
            // current value is the selected one.
            case 0:
                ComposableSetter composableSetter = ComposeNodeFactories.SET_MODIFIER;
                ComposableSetter composableSetter2 = ComposeNodeFactories.UPDATE;
                ComposableSetter composableSetter3 = ComposeNodeFactories.SET_CONTEXT;
                ComposableSetter composableSetter4 = ComposeNodeFactories.SET_LAYOUT;
                Counter counter2 = (Counter) this.state;
                SnackbarHost snackbarHost = (SnackbarHost) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                snackbarHost.getClass();
                // Passes bit 0 of the flags, and whether the flags masked with 17 differ from 16.
                // Flags 16 give (0, false) and flags 17 give (1, true). When the call returns
                // false, the group is skipped and nothing is emitted.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                Modifier2 backgroundModifier = ThemeUtils.backgroundModifier(ColorTokens.INSTANCE);
                BoxMeasurePolicy rememberBox = BoxLayout.rememberBox(FillMaxSizeModifier.FILL_MAX, PreviewBuilder.HORIZONTAL_START, composer, 0);
                // The compound key hash is folded from long to int and later written into the node
                // through updateNode.
                int hashCodeInt = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalKey currentCompositionContext = composer.currentCompositionContext();
                Modifier2 materialize = StepMath.materialize(composer, backgroundModifier);
                composer.endDefaults();
                // A node is created only while the composer is inserting; on recomposition the
                // existing node is reused. In both cases the measure policy, the composition
                // context, the key hash and the modifier are then set in that order.
                if (composer.inserting) {
                    composer.createNode(Ripple.NODE_INIT);
                } else {
                    composer.useNode();
                }
                ComposerUtils.setValue(composableSetter4, composer, rememberBox);
                ComposerUtils.setValue(composableSetter3, composer, currentCompositionContext);
                CanvasUtils.updateNode(hashCodeInt, composer, composableSetter2, composer);
                ComposerUtils.setValue(composableSetter, composer, materialize);
                composer.startReplaceableGroup(-531228146);
                // The array is read through the resources supplied by LOCAL_RESOURCES on each run.
                // Its length sets the row count, so an empty array leaves the box empty.
                String[] stringArray = ((Resources) composer.consume(ComposeErrors.LOCAL_RESOURCES)).getStringArray(R.array.UiSortOrderPreferences);
                int length = stringArray.length;
                int i = 0;
                // i2 walks the array while i counts rows separately. Both advance by one per
                // entry, so i is always the index of str.
                for (int i2 = 0; i2 < length; i2++) {
                    String str = stringArray[i2];
                    int i3 = i + 1;
                    VerticalAlignment verticalAlignment = PreviewBuilder.VERTICAL_CENTER;
                    Modifier2 defaultMinSize$default = Modifier4.defaultMinSize$default(Modifier4.INSTANCE, 48.0f, 0.0f, 2);
                    // Selection is a plain index comparison. When counter.current() returns 2,
                    // only the third row is selected.
                    boolean z = i == counter2.current();
                    RowClickHandler rowClickHandler = new RowClickHandler(3);
                    // The click action is rebuilt only when the counter or this row's index
                    // changed, or when its slot is still empty. Otherwise the remembered
                    // SelectItemAction is reused across recompositions.
                    boolean changed = composer.changed(counter2) | composer.changed(i);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new SelectItemAction(i, counter2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier2 selectable = ObjectEquality.selectable(defaultMinSize$default, z, false, rowClickHandler, (Action2) rememberedValue, 10);
                    ThemeProvider rememberLabel = ComposableRemember.createLabel(FillMaxSizeModifier.INSTANCE, verticalAlignment, composer, 48);
                    int hashCodeInt2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalKey currentCompositionContext2 = composer.currentCompositionContext();
                    Modifier2 materialize2 = StepMath.materialize(composer, selectable);
                    composer.endDefaults();
                    if (composer.inserting) {
                        composer.createNode(Ripple.NODE_INIT);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setValue(composableSetter4, composer, rememberLabel);
                    ComposerUtils.setValue(composableSetter3, composer, currentCompositionContext2);
                    CanvasUtils.updateNode(hashCodeInt2, composer, composableSetter2, composer);
                    ComposerUtils.setValue(composableSetter, composer, materialize2);
                    // The leading indicator gets the same selection test as the row itself.
                    DividerComposable.divider(i == counter2.current(), null, false, null, composer, 48);
                    TextSource textSource = ((ThemeHolder) composer.consume(LocalTheme.LOCAL_THEME)).theme.bodyStyle;
                    Modifier2 paddingEachOptional$default = MediaUtils.paddingEachOptional$default(ColorTokens.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14);
                    TextBlock.Text(str, paddingEachOptional$default, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textSource, composer, 48, 0, 131068);
                    // Each row ends with endGroup(true), matching the node opened for it. After
                    // the loop, endGroup(false) closes the replaceable group and endGroup(true)
                    // closes the box.
                    composer.endGroup(true);
                    i = i3;
                }
                composer.endGroup(false);
                composer.endGroup(true);
                return Unit.INSTANCE;
            // Forwards the throwable to the dispatcher's transform; the second and third arguments
            // are not read.
            case 1:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.state;
                Throwable th = (Throwable) p1;
                Dispatcher dispatcher = (Dispatcher) p3;
                actionDispatcher.transform(th);
                return Unit.INSTANCE;
            // The arguments are a start offset, an end offset and a flag. When the flag is false,
            // both offsets are first mapped through offsetResolver before any comparison.
            case 2:
                SelectionTracker selectionTracker = (SelectionTracker) this.state;
                int intValue2 = ((Integer) p1).intValue();
                int intValue3 = ((Integer) p2).intValue();
                boolean booleanValue = ((Boolean) p3).booleanValue();
                if (!booleanValue) {
                    intValue2 = selectionTracker.offsetResolver.map(intValue2);
                    intValue3 = selectionTracker.offsetResolver.map(intValue3);
                }
                // Nothing is sent unless the tracker is active and the pair differs from the
                // snapshot range. That range packs start in the high 32 bits and end in the low 32
                // bits. For example, range (3L << 32) | 7 means start 3 and end 7, so a request
                // for (3, 7) returns false.
                if (selectionTracker.active) {
                    long j = selectionTracker.snapshot.range;
                    int i5 = TextRange.UNSPECIFIED;
                    if (intValue2 != ((int) (j >> 32)) || intValue3 != ((int) (4294967295L & j))) {
                        // If either offset is below 0 or beyond the text length, the pending
                        // request is reset to not busy with policy None. Execution then falls
                        // through to return false without sending a frame.
                        if (Math.min(intValue2, intValue3) < 0 || Math.max(intValue2, intValue3) > selectionTracker.snapshot.textHolder.text.length()) {
                            PendingRequest pendingRequest = selectionTracker.pending;
                            pendingRequest.setBusy(false);
                            pendingRequest.setPolicy(SelectionPolicy.None);
                        } else {
                            // A non-empty range from offsets that needed mapping marks the request
                            // dirty. A collapsed range, or offsets passed with the flag set,
                            // resets it to not busy with policy None instead.
                            if (!booleanValue && intValue2 != intValue3) {
                                selectionTracker.pending.setDirty(true);
                            } else {
                                PendingRequest pendingRequest2 = selectionTracker.pending;
                                pendingRequest2.setBusy(false);
                                pendingRequest2.setPolicy(SelectionPolicy.None);
                            }
                            // This is the only path that sends a frame request, carrying the
                            // packed range. It returns an autoboxed true, while every other path
                            // returns Boolean.FALSE.
                            selectionTracker.sender.channel.send(new FrameRequest(selectionTracker.snapshot.textHolder, LayoutUtils2.packRange(intValue2, intValue3), null));
                            return true;
                        }
                    }
                }
                return Boolean.FALSE;
            // Wraps only the second child's position in an Event for the transform; the first
            // child is never read.
            case 3:
                Transform transform = (Transform) this.state;
                ChildHost childHost = (ChildHost) p1;
                ChildHost childHost2 = (ChildHost) p2;
                transform.transform(new Event(childHost2.position));
                return Unit.INSTANCE;
            // Ordinals 0, 1 and 2 of the binding state map to a TrackTransform of kind 0, 1 or 2,
            // built from the integer and long arguments and applied with false. Any other ordinal
            // calls BranchErrors.noMatch and returns null.
            case 4:
                final EditorViewModel editorViewModel = (EditorViewModel) this.state;
                BindingState bindingState = (BindingState) p1;
                final int intValue4 = ((Integer) p2).intValue();
                final long longValue = ((Long) p3).longValue();
                bindingState.getClass();
                int ordinal = bindingState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            BranchErrors.noMatch();
                            return null;
                        }
                        editorViewModel.getClass();
                        editorViewModel.applyTransform(new TrackTransform(editorViewModel, intValue4, longValue, (byte) 2), false);
                    } else {
                        editorViewModel.getClass();
                        editorViewModel.applyTransform(new TrackTransform(editorViewModel, intValue4, longValue, (byte) 1), false);
                    }
                } else {
                    editorViewModel.getClass();
                    editorViewModel.applyTransform(new TrackTransform(editorViewModel, intValue4, longValue, (byte) 0), false);
                }
                return Unit.INSTANCE;
            case 5:
                final Message2 message2 = (Message2) this.state;
                AnimatedItem animatedItem = (AnimatedItem) p1;
                Composer composer2 = (Composer) p2;
                int intValue5 = ((Integer) p3).intValue();
                animatedItem.getClass();
                // When bits 1 and 2 of the flags are both clear, the code asks the composer
                // whether the item changed. It uses changedInstance if bit 3 is set and changed
                // otherwise, then ORs in 4 when changed or 2 when not. For example, flags 16 with
                // an unchanged item become 18, so (18 & 19) != 18 is false.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((intValue5 & 8) == 0 ? !composer2.changed(animatedItem) : !composer2.changedInstance(animatedItem)) ? 2 : 4;
                }
                if (!composer2.shouldExecute(intValue5 & 1, (intValue5 & 19) != 18)) {
                    composer2.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                // The chip receives the item's flag bits 1 to 3 (mask 14) combined with a fixed
                // constant. Its content is a composable lambda wrapping a SwitchLambda of kind 18
                // over the message.
                ChipSurface.render(animatedItem, null, 0.0f, null, 0L, 0L, ClampMath.composableLambda(991824055, new SwitchLambda(message2, (byte) 18), composer2), composer2, (intValue5 & 14) | 805306368, 255);
                return Unit.INSTANCE;
            case 6:
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment) this.state;
                SnackbarHost snackbarHost2 = (SnackbarHost) p1;
                Composer composer3 = (Composer) p2;
                int intValue6 = ((Integer) p3).intValue();
                snackbarHost2.getClass();
                // Shows the dialog fragment's message only when shouldExecute allows it; otherwise
                // the group is skipped.
                if (composer3.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    Preconditions.showMessage(alertDialogFragment.message, composer3, 0);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            // Title row: the theme's title style is copied with ResultHolder3.sp(13) and
            // DataHolder.NORMAL, and the text is drawn in the palette's description color.
            case 7:
                TitleItem titleItem = (TitleItem) this.state;
                ItemScope itemScope = (ItemScope) p1;
                Composer composer4 = (Composer) p2;
                int intValue7 = ((Integer) p3).intValue();
                itemScope.getClass();
                if (!composer4.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer4.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                String str2 = titleItem.title;
                LocalKey localKey = LocalTheme.LOCAL_THEME;
                TextSource copy = TextSource.copy(((ThemeHolder) composer4.consume(localKey)).theme.titleStyle, 0L, ResultHolder3.sp(13), DataHolder.NORMAL, null, 0L, null, 0, 0L, null, 16777209);
                long j2 = ((ThemeHolder) composer4.consume(localKey)).palette.descColor;
                Modifier2 paddingEachOptional$default2 = MediaUtils.paddingEachOptional$default(ColorTokens.INSTANCE, 0.0f, 12.0f, 0.0f, 4.0f, 5);
                // The ClearAction is created only while its slot is empty, so one instance is
                // reused for every later recomposition.
                Object rememberedValue2 = composer4.rememberedValue();
                if (rememberedValue2 == ComposerCompanion.Empty) {
                    rememberedValue2 = new ClearAction((byte) 0);
                    composer4.updateRememberedValue(rememberedValue2);
                }
                TextBlock.Text(str2, ClickableHelper.clickable(paddingEachOptional$default2, false, (Transform) rememberedValue2), j2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, copy, composer4, 0, 0, 131064);
                return Unit.INSTANCE;
            // Cancellation handler for the lock. The holder is set to null through the static
            // updater before release is called with a null owner; the other arguments are not
            // read.
            case 8:
                SuspendLock suspendLock = (SuspendLock) this.state;
                Throwable th2 = (Throwable) p1;
                Unit unit = (Unit) p2;
                Dispatcher dispatcher2 = (Dispatcher) p3;
                SuspendLock.lockHolder.set(suspendLock, null);
                suspendLock.release(null);
                return Unit.INSTANCE;
            case 9:
                AccessAction accessAction = (AccessAction) this.state;
                ScopeHost scopeHost = (ScopeHost) p1;
                Composer composer5 = (Composer) p2;
                int intValue8 = ((Integer) p3).intValue();
                scopeHost.getClass();
                if (!composer5.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer5.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                // Uses the open-settings string for AccessAction.OPEN_SETTINGS and the get-access
                // string for every other value.
                TextBlock.Text(LayoutUtils2.stringResource(accessAction == AccessAction.OPEN_SETTINGS ? R.string.open_settings : R.string.get_access, composer5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                return Unit.INSTANCE;
            case 10:
                BorderSpec borderSpec = (BorderSpec) this.state;
                ScopeHost scopeHost2 = (ScopeHost) p1;
                Composer composer6 = (Composer) p2;
                int intValue9 = ((Integer) p3).intValue();
                scopeHost2.getClass();
                if (!composer6.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer6.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                // Every border spec except GRAB_FRAME gets a padded icon button whose
                // DismissAction is remembered once. GRAB_FRAME still opens and closes an empty
                // replaceable group under a different key.
                if (borderSpec != BorderSpec.GRAB_FRAME) {
                    composer6.startReplaceableGroup(-59935218);
                    Modifier2 paddingEachOptional$default3 = MediaUtils.paddingEachOptional$default(ColorTokens.INSTANCE, 4.0f, 0.0f, 12.0f, 0.0f, 10);
                    Object rememberedValue3 = composer6.rememberedValue();
                    if (rememberedValue3 == ComposerCompanion.Empty) {
                        rememberedValue3 = new DismissAction((byte) 4);
                        composer6.updateRememberedValue(rememberedValue3);
                    }
                    ThemeUtils.iconButton((Action2) rememberedValue3, paddingEachOptional$default3, false, null, null, null, null, null, ContextUtils.DEFAULT_COLOR, composer6, 805306806, 504);
                    composer6.endGroup(false);
                } else {
                    composer6.startReplaceableGroup(-59780776);
                    composer6.endGroup(false);
                }
                return Unit.INSTANCE;
            // Modifier factory. It remembers one state holder containing RenderRequest(0L),
            // created only while its slot is empty, and builds two callbacks over it. These are
            // then combined into a ComposableBlock applied to the incoming modifier. The integer
            // argument is unboxed and discarded.
            case 11:
                DebugRow debugRow = (DebugRow) this.state;
                Modifier2 modifier2 = (Modifier2) p1;
                Composer composer7 = (Composer) p2;
                ((Integer) p3).intValue();
                composer7.startReplaceableGroup(-1914520728);
                Density density = (Density) composer7.consume(ComposeLocalKeys.LOCAL_DENSITY);
                Object rememberedValue4 = composer7.rememberedValue();
                if (rememberedValue4 == ComposerCompanion.Empty) {
                    rememberedValue4 = androidx.compose.runtime.e.h(new RenderRequest(0L));
                    composer7.updateRememberedValue(rememberedValue4);
                }
                MutableStateHolder mutableStateHolder = (MutableStateHolder) rememberedValue4;
                // The StateUpdateAction over the debug row is rebuilt only when the row instance
                // changes. The DensityAction below is rebuilt only when the density changes.
                boolean changedRow = composer7.changedInstance(debugRow);
                Object rememberedValue5 = composer7.rememberedValue();
                if (changedRow || rememberedValue5 == ComposerCompanion.Empty) {
                    rememberedValue5 = new StateUpdateAction(debugRow, mutableStateHolder, (byte) 8);
                    composer7.updateRememberedValue(rememberedValue5);
                }
                Action2 action2 = (Action2) rememberedValue5;
                boolean changedDensity = composer7.changed(density);
                Object rememberedValue6 = composer7.rememberedValue();
                if (changedDensity || rememberedValue6 == ComposerCompanion.Empty) {
                    rememberedValue6 = new DensityAction(density, mutableStateHolder, (byte) 0);
                    composer7.updateRememberedValue(rememberedValue6);
                }
                Modifier2 applyBlock = StepMath.applyBlock(modifier2, new ComposableBlock(action2, (Transform) rememberedValue6, (byte) 10));
                composer7.endGroup(false);
                return applyBlock;
            // Cancels the task; the throwable, value and dispatcher are not read.
            case 12:
                SuspendedTask suspendedTask = (SuspendedTask) this.state;
                Throwable th3 = (Throwable) p1;
                Unit unit2 = (Unit) p2;
                Dispatcher dispatcher3 = (Dispatcher) p3;
                suspendedTask.cancel();
                return Unit.INSTANCE;
            // Library access row: the label first, then the current access text chosen by ordinal
            // (0 all, 1 partial, 2 none), then a chevron icon. Any other ordinal calls
            // BranchErrors.noMatch and returns null.
            case 13:
                LibraryAccess libraryAccess = (LibraryAccess) this.state;
                ScopeHost scopeHost3 = (ScopeHost) p1;
                Composer composer8 = (Composer) p2;
                int intValue10 = ((Integer) p3).intValue();
                scopeHost3.getClass();
                // As in kind 5, missing change bits are filled from composer.changed on the scope:
                // 4 when changed, 2 when not.
                if ((intValue10 & 6) == 0) {
                    intValue10 |= !composer8.changed(scopeHost3) ? 2 : 4;
                }
                if (!composer8.shouldExecute(intValue10 & 1, (intValue10 & 19) != 18)) {
                    composer8.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                MediaUiUtils2.SettingsLabel(R.string.settings_library_access, scopeHost3.align(ColorTokens.INSTANCE, true), composer8, 0, 0);
                int ordinal2 = libraryAccess.ordinal();
                int i6;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            BranchErrors.noMatch();
                            return null;
                        }
                        i6 = R.string.settings_library_none;
                    } else {
                        i6 = R.string.settings_library_partial;
                    }
                } else {
                    i6 = R.string.settings_library_all;
                }
                String stringResource = LayoutUtils2.stringResource(i6, composer8);
                LocalKey localKey2 = LocalTheme.LOCAL_THEME;
                TextSource textSource2 = ((ThemeHolder) composer8.consume(localKey2)).theme.titleStyle;
                long j3 = ((ThemeHolder) composer8.consume(localKey2)).palette.descColor;
                TextBlock.Text(stringResource, null, j3, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textSource2, composer8, 0, 0, 131066);
                MediaUiUtils2.ExternalLinkIcon(R.drawable.ic_chevron_right, 0, composer8);
                return Unit.INSTANCE;
            // Measures the child with the given constraints and reports a CENTER alignment line.
            case 14:
                Orientation orientation = (Orientation) this.state;
                MeasureScope measureScope = (MeasureScope) p1;
                DrawItem drawItem = ((MeasurePolicy) p2).measure(((SpanMath) p3).value);
                // FloatBox.areEqual on the two NaN values picks the branch. When it returns true,
                // the line sits at half the child's width for Vertical orientation and half its
                // height otherwise. For example, a child 101 pixels wide in Vertical mode gives 50
                // by integer division.
                int value = FloatBox.areEqual(Float.NaN, Float.NaN) ? orientation == Orientation.Vertical ? drawItem.width / 2 : drawItem.height / 2 : measureScope.toPxRounded(Float.NaN);
                int i8 = drawItem.width;
                int i9 = drawItem.height;
                Map singletonMap = Collections.singletonMap(AlignmentLines.CENTER, Integer.valueOf(value));
                singletonMap.getClass();
                // The layout keeps the child's own width and height, and placement is done by a
                // PlacementBlock of kind 11.
                return measureScope.layout(i8, i9, singletonMap, new PlacementBlock(drawItem, (byte) 11));
            // Same shape as kind 11, with the pending request as state. It uses StateUpdateAction
            // kind 15 and DensityAction kind 2, under a different group key.
            default:
                final PendingRequest pendingRequest3 = (PendingRequest) this.state;
                Modifier2 modifier22 = (Modifier2) p1;
                Composer composer9 = (Composer) p2;
                ((Integer) p3).intValue();
                composer9.startReplaceableGroup(1980580247);
                Density density2 = (Density) composer9.consume(ComposeLocalKeys.LOCAL_DENSITY);
                Object rememberedValue7 = composer9.rememberedValue();
                if (rememberedValue7 == ComposerCompanion.Empty) {
                    rememberedValue7 = androidx.compose.runtime.e.h(new RenderRequest(0L));
                    composer9.updateRememberedValue(rememberedValue7);
                }
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) rememberedValue7;
                boolean changedRequest = composer9.changedInstance(pendingRequest3);
                Object rememberedValue8 = composer9.rememberedValue();
                if (changedRequest || rememberedValue8 == ComposerCompanion.Empty) {
                    rememberedValue8 = new StateUpdateAction(pendingRequest3, mutableStateHolder2, (byte) 15);
                    composer9.updateRememberedValue(rememberedValue8);
                }
                Action2 action22 = (Action2) rememberedValue8;
                boolean changedDensity2 = composer9.changed(density2);
                Object rememberedValue9 = composer9.rememberedValue();
                if (changedDensity2 || rememberedValue9 == ComposerCompanion.Empty) {
                    rememberedValue9 = new DensityAction(density2, mutableStateHolder2, (byte) 2);
                    composer9.updateRememberedValue(rememberedValue9);
                }
                Modifier2 applyBlock2 = StepMath.applyBlock(modifier22, new ComposableBlock(action22, (Transform) rememberedValue9, (byte) 10));
                composer9.endGroup(false);
                return applyBlock2;
        }
    }
}
