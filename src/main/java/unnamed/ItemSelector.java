/*
 * Transforms an EditState: mode 0 copies the state with targetId passed through copyWith$default
 * unchecked, while any other mode first checks targetId against the state's layers and makes a
 * copy only when the target differs from the current selectedLayer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ItemSelector
implements li2 {
    public final byte mode;
    public final Integer targetId;

    public ItemSelector(Integer targetId, byte mode) {
        this.mode = mode;
        this.targetId = targetId;
    }

    @Override
    public final Object c(Object object) {
        switch (this.mode) {
            case 0: {
                EditState editState = (EditState)object;
                Set keys = EditorViewModel.sharedKeys;
                // A null state throws a NullPointerException here before any copy is made.
                editState.getClass();
                // targetId goes in as the fifth argument whatever its value, including null or an
                // id that no layer has.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, this.targetId, null, false, null, 0, null, null, null, 0.0f, null, null, null,
                        false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L,
                        null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
                        false, false, false, false, false, null, false, null, null, null, null, null, 0L, false,
                        null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0,
                        false, false, false, false, false, false, null, null, null, null, null, false, false, false,
                        null, null, null, null, 0, false, -17, -1, -1);
            }
            default: {
                EditState editState = (EditState)object;
                Set keys = EditorViewModel.sharedKeys;
                editState.getClass();
                Integer selected = editState.selectedLayer;
                Integer target = this.targetId;
                // When ObjectUtils.areEqual reports the target equal to selectedLayer, no copy is
                // made and the same state object is returned.
                if (!ObjectUtils.areEqual(target, selected)) {
                    found: {
                        notFound: {
                            if (target != null) {
                                int targetValue = target.intValue();
                                List layers = editState.layers;
                                // A null or empty layer list can hold no match, so the target
                                // falls through to be cleared.
                                if (layers != null && !layers.isEmpty()) {
                                    Iterator iterator = layers.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break notFound;
                                        }
                                    } while (((Clip)iterator.next()).id != targetValue);
                                    // Reached only when some Clip id equals the target, which
                                    // skips the clearing step; with layer ids 3 and 7, target 7 is
                                    // kept while target 9 becomes null.
                                    break found;
                                }
                            }
                        }
                        // The target is not among the layers, so the selection is cleared.
                        target = null;
                    }
                    // The copy carries the checked target; a null target or one with no matching
                    // Clip yields null here.
                    editState = EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null,
                            false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0,
                            0L, null, null, null, null, null, null, null, false, false, false, null, null, null,
                            0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L,
                            false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0,
                            null, 0, false, false, false, false, false, false, null, null, target, null, null,
                            false, false, false, null, null, null, null, 0, false, -1, -1, -11534337);
                }
                return editState;
            }
        }
    }
}
