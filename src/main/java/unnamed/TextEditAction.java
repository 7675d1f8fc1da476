/*
 * Callback with two jobs chosen by constructor. Kind 0 replaces a range of an editor state with
 * text and then sets a collapsed selection. Kind 1 places a list of items one after another, with
 * offset as the gap between them and selectAfter choosing the coordinate that advances.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class TextEditAction implements Callback {
    public final byte kind;
    public final Serializable payload;
    public final int offset;
    public final boolean selectAfter;

    public TextEditAction(int offset, String text, boolean selectAfter) {
        this.kind = 0;
        this.payload = text;
        this.offset = offset;
        this.selectAfter = selectAfter;
    }

    @Override
    public final Object c(Object scope) {
        byte kind = this.kind;
        jt6 unit = jt6.a;
        int offset = this.offset;
        boolean selectAfter = this.selectAfter;
        Serializable payload = this.payload;
        switch (kind) {
            case 0:
                String text = (String) payload;
                l76 state = (l76) scope;
                xb6 selection = state.J;
                // A non-null J supplies a packed range with the start in the high half and the end
                // in the low half. Otherwise the range comes from I.
                if (selection != null) {
                    Delays.z(state, (int)(selection.a >> 32), (int)(selection.a & 0xFFFFFFFFL), text);
                } else {
                    Delays.z(state, xb6.g(state.I), xb6.f(state.I), text);
                }
                int insertionPoint = xb6.g(state.I) + offset;
                if (offset > 0) {
                    insertionPoint--;
                } else {
                    insertionPoint -= text.length();
                }
                state.G = selectAfter;
                // Clamped to the range 0 to E's length, so a result of -2 becomes 0.
                int clamped = MathUtils.l(insertionPoint, 0, state.E.length());
                long newSelection = BitmapUtils.F(clamped, clamped);
                state.g(newSelection);
                return unit;
            default:
                ArrayList items = (ArrayList) payload;
                LayoutDirectionPainter painter = (LayoutDirectionPainter) scope;
                // A null painter throws NullPointerException here.
                painter.getClass();
                int size = items.size();
                int position = 0;
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    fi4 placeable = (fi4) item;
                    int dimension;
                    // When true, position goes into the second coordinate and advances by E. When
                    // false, it goes into the first coordinate and advances by D. For example, D
                    // values of 30 and 40 with a gap of 5 place the items at 0 and 35.
                    if (selectAfter) {
                        LayoutDirectionPainter.placeMirrored(painter, placeable, 0, position);
                        dimension = placeable.E;
                    } else {
                        LayoutDirectionPainter.placeMirrored(painter, placeable, position, 0);
                        dimension = placeable.D;
                    }
                    position += dimension + offset;
                }
                return unit;
        }
    }

    public TextEditAction(int offset, ArrayList items, boolean selectAfter) {
        this.kind = 1;
        this.payload = items;
        this.selectAfter = selectAfter;
        this.offset = offset;
    }
}
