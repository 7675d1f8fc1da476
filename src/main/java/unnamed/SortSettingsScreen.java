/*
 * Dialog fragment whose Compose content edits the sort order. It opens the SharedPreferences named
 * after the package plus "_preferences" and restores a SortPrefs state through rememberSaved from
 * a remembered factory. It then shows a sort-by dialog with a cancel button that dismisses it and
 * a save button whose action holds both the preferences and that state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SortSettingsScreen extends BaseDialogFragment {
    @Override
    public final void Content(int i, ComposerState c) {
        c.startRestartGroup(-1211815274);
        Context requireContext = requireContext();
        SharedPreferences sharedPreferences = requireContext.getSharedPreferences(requireContext.getPackageName() + "_preferences", 0);
        sharedPreferences.getClass();
        Object[] inputs = new Object[0];
        boolean prefsChanged = c.changedInstance(sharedPreferences);
        Object rememberedValue = c.rememberedValue();
        DefaultOptions empty = Defaults4.DEFAULT_OPTIONS;
        // The factory is rebuilt when the preferences instance changes, or on the first pass while
        // the composer still holds the default marker.
        if (prefsChanged || rememberedValue == empty) {
            rememberedValue = new PrefsFactory(sharedPreferences, (byte) 5);
            c.updateRememberedValue(rememberedValue);
        }
        SortPrefs t = (SortPrefs) LayoutUtils2.rememberSaved(inputs, (Action2) rememberedValue, c, 0);
        String title = LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.sort_by, c);
        DialogButton cancelButton = BaseDialogFragment.dismissButton(this, LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.cancel, c));
        String saveLabel = LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.menu_save, c);
        boolean saveChanged = c.changedInstance(sharedPreferences) | c.changed(t);
        Object onSave = c.rememberedValue();
        // The save action is rebuilt whenever the preferences or the SortPrefs state change, so it
        // captures the current state.
        if (saveChanged || onSave == empty) {
            onSave = new DispatchTask4(sharedPreferences, t, (byte) 12);
            c.updateRememberedValue(onSave);
        }
        MediaUtil.dialog(title, AnimatedLists.listOf(new DialogButton[]{cancelButton, actionButton(saveLabel, (Action2) onSave)}), null, ClampMath.composableLambda(-13161849, new SettingsContentLambda(t, (byte) 0), c), c, 3072, 4);
        c.end(false);
    }
}
