/*
 * Supplies three nested composable bodies for PreferencesActivity, chosen by a byte. Body 0 wraps
 * body 1 in AppTheme, body 1 wraps body 2 in PermissionHost.Content with the activity's
 * billingHelper, and body 2 draws the preferences screen. Body 2 reads the activity's uiState and
 * pendingState, merges them into one PreferencesUiState, and hands PreferencesScreen a long list
 * of callbacks. Each callback is kept in the composer's remembered slots and is rebuilt only when
 * its key object changes or the slot is still empty. All three bodies return Unit and skip their
 * group when the composer reports no work.
 */
package unnamed;

import com.torvino.ui.PreferencesActivity;

public final class PreferencesComposable implements SuspendFunction2 {
    /**
     * Selects which body invoke runs: 0 and 1 build wrappers that create the next body, and any
     * other value builds the screen.
     */
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ PreferencesActivity this$0;

    public PreferencesComposable(PreferencesActivity preferencesActivity, byte switchId) {
        this.$r8$classId = switchId;
        this.this$0 = preferencesActivity;
    }

    /**
     * obj is the Composer and obj2 the boxed flags int; both casts fail if invoke is called with
     * other types.
     */
    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int stable = PreferencesActivity.$stable;
                // The second argument is false only when the low two bits of the flags equal 2:
                // flags 2 give false and flags 3 give true. When shouldExecute returns false, the
                // group is skipped instead of drawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Creates body 1 for the same activity and passes it through rememberLambda,
                    // under its own integer key, as the content of AppTheme.
                    ThemeTokens.AppTheme(false, ClipUiHelpers.rememberLambda(2038066788, new PreferencesComposable(this.this$0, (byte) 1), composer), composer, 48, 1);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int stable2 = PreferencesActivity.$stable;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Creates body 2 and hands it as content to PermissionHost.Content together
                    // with the activity's billingHelper.
                    PermissionHost.Content(this.this$0.billingHelper, ClipUiHelpers.rememberLambda(-211092065, new PreferencesComposable(this.this$0, (byte) 2), composer2), composer2, 56);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                int stable3 = PreferencesActivity.$stable;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    PreferencesActivity preferencesActivity = this.this$0;
                    // Both states are read at the moment this body runs; the casts assume the
                    // activity stores them as MutableStateImpl.
                    PreferencesUiState uiState = (PreferencesUiState) ((MutableStateImpl) preferencesActivity.uiState).getValue();
                    TrashTotal trashTotal = (TrashTotal) ((MutableStateImpl) preferencesActivity.pendingState).getValue();
                    SettingsValues values = uiState.values;
                    boolean z = uiState.firstToggle;
                    boolean z2 = uiState.secondToggle;
                    boolean z3 = uiState.thirdToggle;
                    boolean z4 = uiState.fourthToggle;
                    boolean z5 = uiState.fifthToggle;
                    boolean z6 = uiState.sixthToggle;
                    SettingsExtras extras = uiState.extras;
                    values.getClass();
                    // Copies every field of the current uiState except the last, which is replaced
                    // by the TrashTotal from pendingState. The values.getClass() call above fails
                    // fast if values is null.
                    PreferencesUiState uiState2 = new PreferencesUiState(values, z, z2, z3, z4, z5, z6, extras, trashTotal);
                    BackPressDispatcher dispatcher = preferencesActivity.getBackPressDispatcher();
                    // Every callback below follows one pattern: it is rebuilt when changed reports
                    // that its key differs from the stored one, or when the slot still holds
                    // ComposerDefaults.EMPTY, and is then stored back with updateRememberedValue.
                    boolean changed = composer3.changed(dispatcher);
                    // rememberedValue takes no key, so each block is matched to its stored slot
                    // only by call order. Inserting, removing or reordering blocks changes which
                    // stored callback each one picks up.
                    Object rememberedValue = composer3.rememberedValue();
                    EmptyMarker2 empty = ComposerDefaults.EMPTY;
                    if (changed || rememberedValue == empty) {
                        // Built from the dispatcher, its class, and the onBackPressed name and
                        // signature strings. It is keyed on the dispatcher, so a new dispatcher
                        // gives a new callback.
                        rememberedValue = new EditActionRunnable(0, dispatcher, BackPressDispatcher.class, "onBackPressed", "onBackPressed()V", 0, (byte) 22);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    ActionCallback interfaceAdConstructor = (ActionCallback) rememberedValue;
                    PermissionHelper permissionHelper = preferencesActivity.billingHelper;
                    // The openSettings and allowAll callbacks are keyed on billingHelper rather
                    // than on the activity.
                    boolean changed2 = composer3.changed(permissionHelper);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new EditActionRunnable(0, permissionHelper, PermissionHelper.class, "openSettings", "openSettings()V", 0, (byte) 23);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    ActionCallback interfaceAdConstructor2 = (ActionCallback) rememberedValue2;
                    PermissionHelper permissionHelper2 = preferencesActivity.billingHelper;
                    boolean changed3 = composer3.changed(permissionHelper2);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new EditActionRunnable(0, permissionHelper2, PermissionHelper.class, "allowAll", "allowAll()V", 0, (byte) 24);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    ActionCallback interfaceAdConstructor3 = (ActionCallback) rememberedValue3;
                    // This callback and the later menu and value actions are keyed only on the
                    // activity instance.
                    boolean changed4 = composer3.changed(preferencesActivity);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new EditActionRunnable(0, preferencesActivity, PreferencesActivity.class, "getOrOpenVideoWall", "getOrOpenVideoWall()V", 0, (byte) 25);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    ActionCallback interfaceAdConstructor4 = (ActionCallback) rememberedValue4;
                    // cachedClass2 may be null, and the screen then gets null for this callback.
                    Class cls = SheetHelpers.cachedClass2;
                    CancelCheck cancelCheck;
                    if (cls == null) {
                        // Each branch opens a replaceable group with its own key, so switching
                        // between null and non-null swaps whole groups rather than mismatching the
                        // remembered slot inside.
                        composer3.startReplaceableGroup(-810180631);
                        composer3.endReplaceableGroup(false);
                        cancelCheck = null;
                    } else {
                        composer3.startReplaceableGroup(-810180630);
                        // The two checks are joined with a non-short-circuit or, so both are
                        // always evaluated even when the activity has already changed.
                        boolean changed5 = composer3.changed(preferencesActivity) | composer3.changed(cls);
                        Object rememberedValue5 = composer3.rememberedValue();
                        if (changed5 || rememberedValue5 == empty) {
                            // Keyed on both the activity and the class, so a different class value
                            // rebuilds the task.
                            rememberedValue5 = new DeferredTask(preferencesActivity, cls, (byte) 13);
                            composer3.updateRememberedValue(rememberedValue5);
                        }
                        cancelCheck = (CancelCheck) rememberedValue5;
                        composer3.endReplaceableGroup(false);
                    }
                    // The back callback is cast to CancelCheck, which needs the EditActionRunnable
                    // instance to implement that interface as well as ActionCallback.
                    CancelCheck backCallback = (CancelCheck) interfaceAdConstructor;
                    boolean changed6 = composer3.changed(preferencesActivity);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changed6 || rememberedValue6 == empty) {
                        // Apart from the activity, the byte given to each SettingsMenuAction or
                        // SettingsValueAction is the only argument that tells these callbacks
                        // apart.
                        rememberedValue6 = new SettingsMenuAction(preferencesActivity, (byte) 10);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    CancelCheck cancelCheck2 = (CancelCheck) rememberedValue6;
                    boolean changed7 = composer3.changed(preferencesActivity);
                    Object rememberedValue7 = composer3.rememberedValue();
                    if (changed7 || rememberedValue7 == empty) {
                        // valueCallback and valueCallback2 differ only in their byte, 1 and 0, and
                        // are passed in that order after cancelCheck2.
                        rememberedValue7 = new SettingsValueAction(preferencesActivity, (byte) 1);
                        composer3.updateRememberedValue(rememberedValue7);
                    }
                    ValueCallback valueCallback = (ValueCallback) rememberedValue7;
                    boolean changed8 = composer3.changed(preferencesActivity);
                    Object rememberedValue8 = composer3.rememberedValue();
                    if (changed8 || rememberedValue8 == empty) {
                        rememberedValue8 = new SettingsValueAction(preferencesActivity, (byte) 0);
                        composer3.updateRememberedValue(rememberedValue8);
                    }
                    ValueCallback valueCallback2 = (ValueCallback) rememberedValue8;
                    boolean changed9 = composer3.changed(preferencesActivity);
                    Object rememberedValue9 = composer3.rememberedValue();
                    if (changed9 || rememberedValue9 == empty) {
                        rememberedValue9 = new SettingsMenuAction(preferencesActivity, (byte) 0);
                        composer3.updateRememberedValue(rememberedValue9);
                    }
                    CancelCheck cancelCheck3 = (CancelCheck) rememberedValue9;
                    boolean changed10 = composer3.changed(preferencesActivity);
                    Object rememberedValue10 = composer3.rememberedValue();
                    if (changed10 || rememberedValue10 == empty) {
                        rememberedValue10 = new SettingsMenuAction(preferencesActivity, (byte) 1);
                        composer3.updateRememberedValue(rememberedValue10);
                    }
                    CancelCheck cancelCheck4 = (CancelCheck) rememberedValue10;
                    boolean changed11 = composer3.changed(preferencesActivity);
                    Object rememberedValue11 = composer3.rememberedValue();
                    if (changed11 || rememberedValue11 == empty) {
                        rememberedValue11 = new SettingsMenuAction(preferencesActivity, (byte) 2);
                        composer3.updateRememberedValue(rememberedValue11);
                    }
                    CancelCheck cancelCheck5 = (CancelCheck) rememberedValue11;
                    // Callbacks are gathered in the order PreferencesScreen takes them, not the
                    // order they were remembered; the video wall callback comes from the earlier
                    // remember block.
                    CancelCheck videoWallCallback = (CancelCheck) interfaceAdConstructor4;
                    boolean changed12 = composer3.changed(preferencesActivity);
                    Object rememberedValue12 = composer3.rememberedValue();
                    if (changed12 || rememberedValue12 == empty) {
                        rememberedValue12 = new SettingsMenuAction(preferencesActivity, (byte) 3);
                        composer3.updateRememberedValue(rememberedValue12);
                    }
                    CancelCheck cancelCheck6 = (CancelCheck) rememberedValue12;
                    boolean changed13 = composer3.changed(preferencesActivity);
                    Object rememberedValue13 = composer3.rememberedValue();
                    if (changed13 || rememberedValue13 == empty) {
                        rememberedValue13 = new SettingsMenuAction(preferencesActivity, (byte) 4);
                        composer3.updateRememberedValue(rememberedValue13);
                    }
                    CancelCheck cancelCheck7 = (CancelCheck) rememberedValue13;
                    boolean changed14 = composer3.changed(preferencesActivity);
                    Object rememberedValue14 = composer3.rememberedValue();
                    if (changed14 || rememberedValue14 == empty) {
                        rememberedValue14 = new SettingsMenuAction(preferencesActivity, (byte) 5);
                        composer3.updateRememberedValue(rememberedValue14);
                    }
                    CancelCheck cancelCheck8 = (CancelCheck) rememberedValue14;
                    boolean changed15 = composer3.changed(preferencesActivity);
                    Object rememberedValue15 = composer3.rememberedValue();
                    if (changed15 || rememberedValue15 == empty) {
                        rememberedValue15 = new SettingsMenuAction(preferencesActivity, (byte) 7);
                        composer3.updateRememberedValue(rememberedValue15);
                    }
                    CancelCheck cancelCheck9 = (CancelCheck) rememberedValue15;
                    // These two come from the billingHelper-keyed blocks above.
                    CancelCheck openSettingsCallback = (CancelCheck) interfaceAdConstructor2;
                    CancelCheck allowAllCallback = (CancelCheck) interfaceAdConstructor3;
                    boolean changed16 = composer3.changed(preferencesActivity);
                    Object rememberedValue16 = composer3.rememberedValue();
                    if (changed16 || rememberedValue16 == empty) {
                        rememberedValue16 = new SettingsMenuAction(preferencesActivity, (byte) 8);
                        composer3.updateRememberedValue(rememberedValue16);
                    }
                    CancelCheck cancelCheck10 = (CancelCheck) rememberedValue16;
                    boolean changed17 = composer3.changed(preferencesActivity);
                    Object rememberedValue17 = composer3.rememberedValue();
                    if (changed17 || rememberedValue17 == empty) {
                        // The last remembered callback; it goes straight into PreferencesScreen
                        // without a named local.
                        rememberedValue17 = new SettingsMenuAction(preferencesActivity, (byte) 9);
                        composer3.updateRememberedValue(rememberedValue17);
                    }
                    // Most callback arguments share the type CancelCheck, so swapping two of them
                    // still compiles. Only their position tells PreferencesScreen which is which.
                    BitmapUtils.PreferencesScreen(uiState2, backCallback, cancelCheck2, valueCallback, valueCallback2, cancelCheck3, cancelCheck4, cancelCheck5, videoWallCallback, cancelCheck6, cancelCheck7, cancelCheck8, cancelCheck9, openSettingsCallback, allowAllCallback, cancelCheck, cancelCheck10, (CancelCheck) rememberedValue17, composer3, 0);
                } else {
                    // Skips the whole screen group, leaving its earlier output and remembered
                    // slots in place.
                    composer3.skipCurrentGroup();
                }
                return unit;
        }
    }
}
