/*
 * Wraps one of several deferred actions as a single ji2 callback. The byte kind chooses which
 * receiver method a() calls with argument, and every branch returns jt6.a.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionLambda implements ji2 {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public ActionLambda(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        byte b = this.kind;
        jt6 unit = jt6.a;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        // Kinds 0 to 3 cast receiver and argument to fixed types, so a kind paired with objects of
        // other types throws ClassCastException.
        switch (b) {
            case 0:
                ((EditPresenter) obj2).select((Integer) obj);
                return unit;
            case 1:
                ((li2) obj2).c((ProjectSummary) obj);
                return unit;
            case 2:
                ((li2) obj2).c((TitleGroup) obj);
                return unit;
            case 3:
                ((TrashFragment) obj2).applySizes((Map) obj);
                return unit;
            // Any other kind treats argument as a list of keys to add to the TrashFragment
            // selection. The count is the list size plus the current selection, and the bytes add
            // each key's size from sizeByKey, with unknown keys counting 0. For example, 2
            // selected and 100 bytes, with keys sized 10, 20 and one missing, gives count 5 and
            // 130 bytes.
            default:
                TrashFragment trashFragment = (TrashFragment) obj2;
                int selectedCount = trashFragment.selectedItems.size();
                List names = (List) obj;
                int intValue = names.size() + selectedCount;
                long j = trashFragment.selectedBytes;
                Iterator it = names.iterator();
                long j2 = 0L;
                while (it.hasNext()) {
                    Long l = (Long) trashFragment.sizeByKey.get((String) it.next());
                    j2 += l != null ? l.longValue() : 0L;
                }
                trashFragment.updateSelection(intValue, j + j2, true);
                return unit;
        }
    }
}
