/*
 * Adapts a Transform callback to Action2: each call pushes one fixed value chosen by kind into the
 * callback, and the return value also depends on kind.
 */
package unnamed;

public final class BooleanSupplierAdapter implements Action2 {
    public final byte kind;
    public final Transform callback;

    public BooleanSupplierAdapter(Transform callback, byte b) {
        this.kind = b;
        this.callback = callback;
    }

    /**
     * Kinds 0 to 2 send Boolean values, 3 to 5 send numbers, and 6 to 8 send row or item actions;
     * any other kind sends null. Only kinds 3 to 5 return Boolean.TRUE, for example kind 5 sends
     * -1 and returns TRUE; every other kind returns Unit.
     */
    @Override // unnamed.Action2
    public final Object getNowMillis() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Transform target = this.callback;
        switch (b) {
            case 0:
                target.transform(Boolean.FALSE);
                return unit;
            case 1:
                target.transform(Boolean.TRUE);
                return unit;
            case 2:
                target.transform(Boolean.FALSE);
                return unit;
            case 3:
                target.transform(Float.valueOf(0.0f));
                return Boolean.TRUE;
            case 4:
                target.transform(1);
                return Boolean.TRUE;
            case 5:
                target.transform(-1);
                return Boolean.TRUE;
            case 6:
                target.transform(RowAction.EDIT);
                return unit;
            case 7:
                target.transform(RowAction.DELETE);
                return unit;
            case 8:
                target.transform(ItemMode.EDIT);
                return unit;
            default:
                target.transform(null);
                return unit;
        }
    }
}
