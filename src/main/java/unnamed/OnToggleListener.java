/*
 * Callback that takes the new on or off state as a boolean.
 */
package unnamed;

public interface OnToggleListener {
   void onToggled(boolean enabled);
}
