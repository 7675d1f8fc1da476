/*
 * Maps an EditState to a copy with the clip whose id equals fieldB removed. The copy also receives
 * fieldA, and a layer id list that Layers.fromSplit rebuilds from the original clips,
 * editState.matchIndex and a TextStateTransform keyed on fieldB.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LayerRemover implements ValueMapper {
    public final int fieldA;
    public final int fieldB;

    /**
     * The first argument is stored in fieldA and the second in fieldB, so the id to remove is the
     * second argument.
     */
    public LayerRemover(int fieldB, int fieldA) {
        this.fieldA = fieldB;
        this.fieldB = fieldA;
    }

    @Override
    public final Object transform(Object bytecodeVersion) {
        EditState editState = (EditState) bytecodeVersion;
        Set keptKeys = EditorViewModel.KEPT_KEYS;
        List clips = editState.clips;
        // Every item except the one whose id matches fieldB.
        ArrayList remaining = new ArrayList<>();
        // Every clip with that id is dropped, so duplicates go together; if none match, remaining
        // holds all clips in their original order.
        for (Object clip : clips) {
            if (((LayerItem) clip).id != this.fieldB) {
                remaining.add(clip);
            }
        }
        Object layersDefault = Layers.DEFAULT;
        List ids = Layers.fromSplit(clips, editState.matchIndex, new TextStateTransform(this.fieldB, (byte) 4));
        // Builds the result from editState, passing the filtered clips, fieldA and the rebuilt ids
        // as the new values.
        return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L,
                0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null,
                false, false, false, null, remaining, null, 0.0F, false, false, false, false, null, false, null, null, 0L,
                false, null, null, fieldA, 0, null, null, false, false, 0.0F, false, 0, null, 0, ids, 0, false, false,
                false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0,
                false, -1, -8388865, 8388603);
    }
}
