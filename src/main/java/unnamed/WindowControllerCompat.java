/*
 * Switches the light status-bar and navigation-bar appearance on a window. Each change is written
 * both to the decor view's system UI visibility flags and to the WindowInsetsController
 * appearance.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowControllerCompat extends StringResources {
  public final WindowInsetsController insetsController;
  public final Window window;

  public WindowControllerCompat(Window window) {
    // Window.getInsetsController was added in API 30, so this class needs that level.
    this.insetsController = window.getInsetsController();
    this.window = window;
  }

  @Override
  public void setLightNavigationBars(boolean isDark) {
    updateAppearance(
        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        isDark);
  }

  @Override
  public void setLightStatusBars(boolean isDark) {
    updateAppearance(
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        isDark);
  }

  /** Sets or clears a flag through the decor view when a window is set, and always through the insets controller. */
  public final void updateAppearance(int visibilityFlag, int appearanceFlag, boolean enabled) {
    if (window != null) {
      if (enabled) {
        View decorView = window.getDecorView();
        // OR-ing keeps the other visibility bits, and the branch below masks out only this flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | visibilityFlag);
      } else {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~visibilityFlag);
      }
    }
    if (enabled) {
      // Passing the flag as both value and mask sets just that bit and leaves the other appearance
      // bits as they are.
      insetsController.setSystemBarsAppearance(appearanceFlag, appearanceFlag);
      return;
    }
    InsetsHelper.clearAppearance(insetsController, appearanceFlag);
  }
}
