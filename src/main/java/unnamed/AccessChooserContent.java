/*
 * Renders one of two rows of access-chooser buttons through a composer and wires each button to a
 * method on the shared event sink. The type byte picks the row: 0 gives a don't-show-again text
 * button, a choose-more text button and an allow-all button, and any other value gives a weighted
 * spacer, a not-now text button on API 33 and above, and an allow-all button with a secondary
 * label. Each callback is a method reference on the sink that the composer caches. When the
 * composer reports nothing to redo, the whole body is skipped.
 */
package unnamed;

import android.os.Build;

public final class AccessChooserContent implements ClickHandler {
    public final EventSink chooser;
    /**
     * Set once at construction; 0 selects the three-button row and every other value selects the
     * spacer row.
     */
    public final byte type;

    public AccessChooserContent(EventSink eventSink, byte b) {
        this.type = b;
        this.chooser = eventSink;
    }

    @Override // unnamed.ClickHandler
    public final Object composeContent(Object obj, Object obj2, Object obj3) {
        byte b = this.type;
        UnitResult unit = UnitResult.INSTANCE;
        PopupCommanAnime pw = PopupCommanAnime.INSTANCE;
        EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
        EventSink eventSink = this.chooser;
        switch (b) {
            case 0: {
                ModifierBridge modifierBridge = (ModifierBridge) obj;
                UiComposer composer = (UiComposer) obj2;
                int mask = ((Integer) obj3).intValue();
                modifierBridge.getClass();
                // If neither bit 2 nor bit 4 is set, the caller passed no change state for the
                // bridge, so it is computed here: 4 when the composer sees a change, 2 when not.
                // For example, mask 0 with an unchanged bridge becomes 2.
                if ((mask & 6) == 0) {
                    mask |= composer.changed(modifierBridge) ? 4 : 2;
                }
                // The second argument is false only when, of bits 1, 2 and 16, exactly 2 and 16
                // are set. For example, mask 18 passes 0 and false, while mask 2 passes 0 and
                // true.
                if (composer.shouldExecute(mask & 1, (mask & 19) != 18)) {
                    boolean changed1 = composer.changedInstance(eventSink);
                    Object next = composer.rememberedValue();
                    // Reuses the stored action unless the sink instance changed or the slot still
                    // holds the EMPTY marker, so a method reference is built only on the first run
                    // or after a sink swap.
                    if (changed1 || next == emptyMarker) {
                        next = new MethodReferenceAction(0, eventSink, EventSink.class, "onAccessDontShowAgain", "onAccessDontShowAgain()V", 0, (byte) 17);
                        composer.updateRememberedValue(next);
                    }
                    ActionCallback action = (ActionCallback) (FunctionReferenceBase) next;
                    // Only this button gets a weight of 1.0 and a text color taken from the theme
                    // in the composer's locals; the choose-more button uses default colors.
                    ModifierChain weighted = modifierBridge.weight(pw, 1.0F, false);
                    StyleToken defaultStyle = ButtonStyles.DEFAULT_STYLE;
                    ItemWidgets.textButton(action, weighted, false, null, ButtonStyles.colorsFor(((ThemeHolder) composer.consume(AppLocals.THEME)).colors.textColor, composer), PaddingFactory.symmetric(2, 8.0F), SqlPlaceholders.DONT_SHOW_AGAIN_LABEL, composer, 817889280, 364);
                    SpacerModifiers.spacer(composer, modifierBridge.weight(pw, 0.001F, true));
                    boolean changed2 = composer.changedInstance(eventSink);
                    Object next2 = composer.rememberedValue();
                    if (changed2 || next2 == emptyMarker) {
                        next2 = new MethodReferenceAction(0, eventSink, EventSink.class, "onChooseMore", "onChooseMore()V", 0, (byte) 18);
                        composer.updateRememberedValue(next2);
                    }
                    ItemWidgets.textButton((ActionCallback) (FunctionReferenceBase) next2, null, false, null, ButtonColorDefaults.defaultColors(composer), PaddingFactory.symmetric(2, 8.0F), SqlPlaceholders.CHOOSE_MORE_LABEL, composer, 817889280, 366);
                    boolean changed3 = composer.changedInstance(eventSink);
                    Object next3 = composer.rememberedValue();
                    if (changed3 || next3 == emptyMarker) {
                        next3 = new MethodReferenceAction(0, eventSink, EventSink.class, "onAllowAll", "onAllowAll()V", 0, (byte) 19);
                        composer.updateRememberedValue(next3);
                    }
                    // Both rows give their allow-all button the same test tag, so a lookup by that
                    // tag finds whichever row is shown.
                    ItemWidgets.button(
                            (ActionCallback) (FunctionReferenceBase) next3,
                            TestTagModifier.withTestTag(pw, "chooser.access"),
                            false, null, null, null, null, null,
                            SqlPlaceholders.ALLOW_ALL_LABEL,
                            composer, 805306416, 508
                    );
                } else {
                    // In this case no remembered value is read or written, and no button is
                    // emitted.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ModifierBridge bridge = (ModifierBridge) obj;
                UiComposer composer = (UiComposer) obj2;
                int mask = ((Integer) obj3).intValue();
                bridge.getClass();
                if ((mask & 6) == 0) {
                    mask |= composer.changed(bridge) ? 4 : 2;
                }
                if (composer.shouldExecute(mask & 1, (mask & 19) != 18)) {
                    SpacerModifiers.spacer(composer, bridge.weight(pw, 1.0F, true));
                    // The not-now button exists only on API 33 and above. Each branch opens and
                    // closes a replace group with its own key, so both paths leave the same group
                    // nesting before the allow-all button.
                    if (Build.VERSION.SDK_INT >= 33) {
                        composer.startReplaceGroup(120829183);
                        boolean changed1 = composer.changedInstance(eventSink);
                        Object action = composer.rememberedValue();
                        if (changed1 || action == emptyMarker) {
                            action = new MethodReferenceAction(0, eventSink, EventSink.class, "onAccessNotNow", "onAccessNotNow()V", 0, (byte) 20);
                            composer.updateRememberedValue(action);
                        }
                        ItemWidgets.textButton((ActionCallback) (FunctionReferenceBase) action, null, false, null, ButtonColorDefaults.defaultColors(composer), null, SqlPlaceholders.NOT_NOW_LABEL, composer, 805306368, 494);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(120995436);
                        composer.endGroup(false);
                    }
                    boolean changed2 = composer.changedInstance(eventSink);
                    Object action = composer.rememberedValue();
                    if (changed2 || action == emptyMarker) {
                        // This is built with tag 21 rather than the 19 used in the other row, but
                        // it still calls onAllowAll on the sink.
                        action = new MethodReferenceAction(0, eventSink, EventSink.class, "onAllowAll", "onAllowAll()V", 0, (byte) 21);
                        composer.updateRememberedValue(action);
                    }
                    ItemWidgets.button(
                            (ActionCallback) (FunctionReferenceBase) action,
                            TestTagModifier.withTestTag(pw, "chooser.access"),
                            false, null, null, null, null, null,
                            SqlPlaceholders.SECONDARY_ALLOW_ALL_LABEL,
                            composer, 805306416, 508
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
