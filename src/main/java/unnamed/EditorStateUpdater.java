/*
 * Callback that returns a copy of an EditState with titleKind placed into one argument of
 * EditState.copyWith. Every other argument is a fixed placeholder, and each branch ends with its
 * own bitmask. In arithmetic terms, -268435457 has only bit 28 clear and -67108865 has only bit 26
 * clear. The value of mode decides which argument slot and which mask are used.
 */
package unnamed;

import java.util.Set;

public final class EditorStateUpdater implements Callback {
    public final byte mode;
    public final TitleKind titleKind;

    public EditorStateUpdater(TitleKind titleKind, byte mode) {
        this.mode = mode;
        this.titleKind = titleKind;
    }

    @Override
    public final Object c(Object editor) {
        // Mode 0 puts titleKind two argument positions later than the default branch does, and
        // each branch uses its own trailing mask.
        switch (mode) {
            case 0:
                EditState state = (EditState) editor;
                Set clipStates = ClipState.z0;
                // Throws NullPointerException for a null editor before copyWith runs.
                state.getClass();
                return EditState.copyWith(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, titleKind, null, 0, false, -1, -1, -268435457);
            default:
                EditState state2 = (EditState) editor;
                Set clipStates2 = ClipState.z0;
                state2.getClass();
                return EditState.copyWith(state2, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, titleKind, null, null, null, 0, false, -1, -1, -67108865);
        }
    }
}
