/*
 * Callback that draws a project-list flag row for a fixed Boolean. invoke casts its first argument
 * to a Composer, ignores the second, passes changed flags built from 7 and always returns Unit;
 * both variant values run the same call.
 */
package unnamed;

public final class FlagWriter implements SuspendFunction2 {

    public final byte variant;
    public final Boolean value;

    public FlagWriter(Boolean bool, int i, byte b) {
        this.variant = b;
        this.value = bool;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Boolean bool = this.value;
        Composer composer = (Composer) obj;
        switch (b) {
            case 0:
                ProjectListItems.flagRow(bool, composer, SpacerModifiers.changedFlags(7));
                break;
            default:
                ProjectListItems.flagRow(bool, composer, SpacerModifiers.changedFlags(7));
                break;
        }
        return unit;
    }
}
