/*
 * Singleton holding a focus flag in a static field shared by every instance; canFocus throws until
 * setCanFocus has been called at least once.
 */
package unnamed;

public final class FocusState implements FocusController {

    public static final FocusState INSTANCE = new FocusState();
    public static Boolean canFocusValue;

    @Override
    public final boolean canFocus() {
        Boolean bool = canFocusValue;
        if (bool == null) {
            throw StringTemplate.fail("canFocus is read before it is written");
        }
        return bool.booleanValue();
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
