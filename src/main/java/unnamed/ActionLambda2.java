/*
 * Click handler that opens a sheet through SheetLauncher.INSTANCE with the stored spec, callback
 * and dismissible flag. It uses the Composer passed as the second argument.
 */
package unnamed;

public final class ActionLambda2 implements ClickHandler {
    public final byte id;
    public final SheetSpec sheet;
    public final SheetCallback callback;
    public final boolean dismissible;

    public ActionLambda2(SheetSpec sheet, SheetCallback callback, boolean dismissible, byte id) {
        this.id = id;
        this.sheet = sheet;
        this.callback = callback;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every id value takes the same path, and the first and third arguments are ignored.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj2;
                SheetLauncher.INSTANCE.show(this.sheet, null, this.callback, this.dismissible, 0L, composer, 196608);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj2;
                SheetLauncher.INSTANCE.show(this.sheet, null, this.callback, this.dismissible, 0L, composer2, 196608);
                return Unit.INSTANCE;
        }
    }
}
