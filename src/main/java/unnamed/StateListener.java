/*
 * Listener that is told when a MenuModel's state changes and is asked whether it accepts a given
 * model.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(MenuModel menuModel, boolean z);

    boolean accept(MenuModel menuModel);
}
