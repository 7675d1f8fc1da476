/*
 * Binary function that unboxes its int argument without using it. It calls showEditLabels with the
 * three stored values, the composer and freshly updated changed flags.
 */
package unnamed;

public final class RectRunner implements BinaryFunction {
    public final int id;
    public final int isLocked;
    public final int owner;

    public RectRunner(int n, int n2, int n3, int n4) {
        this.id = n;
        this.isLocked = n2;
        this.owner = n3;
    }

    @Override
    public final Object combine(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The flags come from the constant 1, not from any stored value.
        int n2 = JsonParser.updateChangedFlags(1);
        EditPanelKt.showEditLabels(this.id, this.isLocked, this.owner, composer, n2);
        return Unit.INSTANCE;
    }
}
