/*
 * A placement callback: it receives a LayoutPlacer and places every DrawableRef in items at offset
 * (0, 0), in list order. kind selects which LayoutPlacer placement call is used, and each call
 * returns Unit.
 */
package unnamed;

import java.util.ArrayList;

public final class ListInvoker implements Transform {
    public final byte kind;
    public final ArrayList items;

    public ListInvoker(ArrayList arrayList, byte b) {
        this.kind = b;
        this.items = arrayList;
    }

    @Override // unnamed.Transform
    public final Object transform(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        int i = 0;
        switch (b) {
            // Kinds 0 and 2 place each item relative to the layout direction.
            case 0:
                LayoutPlacer layoutPlacer = (LayoutPlacer) obj;
                int size = arrayList.size();
                while (i < size) {
                    LayoutPlacer.placeInLayoutDirection(layoutPlacer, (DrawableRef) arrayList.get(i), 0, 0);
                    i++;
                }
                return unit;
            // Kind 1 and any kind above 3 place each item at the absolute position, ignoring
            // layout direction.
            case 1:
                LayoutPlacer layoutPlacer2 = (LayoutPlacer) obj;
                int size2 = arrayList.size();
                while (i < size2) {
                    LayoutPlacer.placeAt(layoutPlacer2, (DrawableRef) arrayList.get(i), 0, 0);
                    i++;
                }
                return unit;
            case 2:
                LayoutPlacer layoutPlacer3 = (LayoutPlacer) obj;
                int size3 = arrayList.size();
                while (i < size3) {
                    LayoutPlacer.placeInLayoutDirection(layoutPlacer3, (DrawableRef) arrayList.get(i), 0, 0);
                    i++;
                }
                return unit;
            // Kind 3 places each item relative to the layout direction on a layer, passing null
            // and 12 to the layer variant.
            case 3:
                LayoutPlacer layoutPlacer4 = (LayoutPlacer) obj;
                int size4 = arrayList.size();
                while (i < size4) {
                    LayoutPlacer.placeInLayoutDirectionWithLayer(layoutPlacer4, (DrawableRef) arrayList.get(i), 0, 0, null, 12);
                    i++;
                }
                return unit;
            default:
                LayoutPlacer layoutPlacer5 = (LayoutPlacer) obj;
                int size5 = arrayList.size();
                while (i < size5) {
                    LayoutPlacer.placeAt(layoutPlacer5, (DrawableRef) arrayList.get(i), 0, 0);
                    i++;
                }
                return unit;
        }
    }
}
