package unnamed;

import java.util.Set;

/**
 * Callback whose action is chosen by the variant byte and driven by the stored scale and owner.
 */
public final class MutationFunction implements ValueCallback {
    public final byte variant;
    public final EditorViewModel owner;
    public final float scale;

    public MutationFunction(EditorViewModel editorViewModel, float f, byte b) {
        this.variant = b;
        this.owner = editorViewModel;
        this.scale = f;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.variant;
        float f = this.scale;
        EditorViewModel editorViewModel = this.owner;
        // Variant 0 maps the focused item with FloatAction kind 5. Variant 1 does the same with
        // kind 7 when the state is segmented, and otherwise copies the state with a snapped
        // rotation. Any other variant treats the input as an index and submits a PendingAction.
        switch (b) {
            case 0:
                EditState focusedState = (EditState) obj;
                Set set = EditorViewModel.TOOL_SET;
                // Calling getClass rejects a null state before it is mapped.
                focusedState.getClass();
                FloatAction floatAction = new FloatAction(f, (byte) 5);
                editorViewModel.getClass();
                return EditorViewModel.mapFocusedItem(focusedState, floatAction);
            case 1:
                EditState state = (EditState) obj;
                Set set2 = EditorViewModel.TOOL_SET;
                state.getClass();
                EditState updated;
                if (state.isSegmented()) {
                    FloatAction floatAction2 = new FloatAction(f, (byte) 7);
                    editorViewModel.getClass();
                    updated = EditorViewModel.mapFocusedItem(state, floatAction2);
                } else {
                    // Non-segmented state is copied with only TrimUtils.snapRotation(f) supplied.
                    // The other arguments are placeholders, and the trailing int masks tell
                    // copyWith$default to leave those fields as they are in state.
                    updated = EditState.copyWith$default(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null,
                            null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false,
                            0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null,
                            null, 0.0f, false, false, false, false, false, null, false, null, null, null, null,
                            null, 0L, false, null, null, null, null, 0, null, null, false, false, TrimUtils.snapRotation(f), false,
                            0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null,
                            null, false, false, false, null, null, null, null, 0, false, -1, -1, -33);
                }
                return updated;
            default:
                // This branch expects an Integer. Any other input type throws ClassCastException
                // here.
                int index = (Integer) obj;
                editorViewModel.getClass();
                IndexedScale indexedScale = new IndexedScale(index, f);
                // The index and scale go into an IndexedScale, which is wrapped with the scale in
                // a PendingAction of kind 1 and submitted to the owner.
                editorViewModel.submitItem(new PendingAction(indexedScale, f, (byte) 1));
                return UnitValue.INSTANCE;
        }
    }
}
