/*
 * Compose-style content lambda that picks which editor panel to draw from the clip mode and the
 * sheet's target. The flags argument first gets a changed bit for the sheet, and then the
 * UiComposer decides whether to run. Each branch wraps its call in a group with its own key,
 * closed by the shared endGroup; a skipped run calls skipToGroupEnd instead.
 */
package unnamed;

import java.util.Set;

public final class ScreenContentLambda implements ErrorHandler {
    public final ClipMode mode;
    public final EditState state;
    public final EditorViewModel modifiers;
    public final EditPresenter onAction;
    public final PeekHost onClose;
    public final PanelType platform;

    public ScreenContentLambda(
        ClipMode mode,
        EditState state,
        EditorViewModel modifiers,
        EditPresenter onAction,
        PeekHost onClose,
        PanelType platform
    ) {
        this.mode = mode;
        this.state = state;
        this.modifiers = modifiers;
        this.onAction = onAction;
        this.onClose = onClose;
        this.platform = platform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        InnerPadding padding = (InnerPadding) obj;
        SheetInfo sheet = (SheetInfo) obj2;
        UiComposer r = (UiComposer) obj3;
        int i = (Integer) obj4;
        // When bits 0x30 are clear the sheet's state is unknown, so 32 is added if it changed and
        // 16 if it did not.
        if ((i & 0x30) == 0) {
            i |= r.changed(sheet) ? 32 : 16;
        }
        // The second argument is false only when bits 0x91 equal 144; for example i=144 gives
        // false, while i=0 with an unchanged sheet becomes 16 and gives true.
        if (r.shouldExecute(i & 1, (i & 0x91) != 144)) {
            if (mode == ClipMode.TRACK) {
                r.startGroup(980928539);
                Set entries = EditorViewModel.ENTRIES;
                EditScreenKt.trackEditor(state, modifiers, r, 72);
            } else if (mode == ClipMode.GRAB_FRAME) {
                r.startGroup(980930758);
                Set entries = EditorViewModel.ENTRIES;
                EditScreenKt.showSaveFrameBar(state, modifiers, onAction, r, 72);
            } else if (sheet.target == null) {
                r.startGroup(980932983);
                PanelType tools = PanelType.TOOLS;
                boolean z = platform == tools;
                Set entries = EditorViewModel.ENTRIES;
                EditScreenKt.showOverlayBox(state, modifiers, onClose, z, r, 72);
            } else {
                r.startGroup(980934968);
                boolean z = mode != null;
                // Shifts the sheet's change bits down three places, so 32 becomes 4, before they
                // are merged with 576.
                int i2 = (i >> 3) & 14;
                Set entries = EditorViewModel.ENTRIES;
                EditScreenKt.showToolbar(sheet, state, modifiers, onAction, z, false, r, i2 | 576, 32);
            }
            r.endGroup(false);
            return UnitResult.INSTANCE;
        }
        r.skipToGroupEnd();
        return UnitResult.INSTANCE;
    }
}
