/*
 * A Callback whose mode byte picks one of two uses of a fixed list. Mode 0 hands the list to an
 * Emitter with item and key providers and returns Unit. Any other mode returns a copy of an
 * EditState with this list supplied in one argument position.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ListDispatcher implements Callback {
    public final byte mode;
    public final List items;

    public ListDispatcher(List list, byte b) {
        this.mode = b;
        this.items = list;
    }

    @Override
    public final Object dispatch(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Emitter emitter = (Emitter) obj;
                emitter.getClass();
                List list = this.items;
                // The emitted count is the list size at call time. Item contents and keys come
                // from providers that wrap the same list.
                emitter.emitItems(list.size(), null, new ItemProvider(list, (byte) 0), new KeyedLambda(802480018, true, new ItemKeyProvider(list, (byte) 0)));
                break;
            default:
                // Every mode other than 0 lands here, so a wrong mode byte causes a
                // ClassCastException on non-EditState input.
                EditState editState = (EditState) obj;
                Set set = EditorViewModel.basicTools;
                editState.getClass();
                // The trailing integer arguments are passed to copyWith$default as given. This
                // branch returns the new EditState, not Unit.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, this.items, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -2049, -1);
        }
        return unit;
    }
}
