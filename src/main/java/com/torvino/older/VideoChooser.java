/*
 * The older generation's launcher (com.torvino.VidTrim.VideoChooser), which is not in the
 * repository: the current generation's class of that name (com/torvino/VidTrim/VideoChooser.java)
 * stays out of the build, and this file lies here, apart from it, because the two share the name.
 */
package com.torvino.VidTrim;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.torvino.main.MainActivity;
import com.torvino.model.ModelHolders;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.ui.PreferencesHelper;
import com.torvino.ui.dialog.ExportMp3ConfirmationDialog;
import com.torvino.ui.dialog.SortOrderDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.ExportDialogs;
import com.torvino.utils.InitRedirect;

/**
 * The video library: hosts VideoChooserFragment and applies the sort and layout settings
 * (ui.sort.order, ui.sort.descending, ui.chooser.layout.mode) to it whenever they change.
 */
public class VideoChooser extends MainActivity
        implements ExportMp3ConfirmationDialog.ExportMp3Listener, SharedPreferences.OnSharedPreferenceChangeListener {

    private VideoChooserFragment chooserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three checks short-circuit in order: storage permission, then the init redirect,
        // then the config check. If any returns false, no layout is set, no listener is registered
        // and chooserFragment stays null.
        if (PermissionsChecker.ensureStoragePermission(this)
                && InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)
                && new ConfigChecker(this).check()) {
            setContentView(R.layout.video_chooser);
            chooserFragment = (VideoChooserFragment) getSupportFragmentManager().findFragmentById(R.id.video_chooser_fragment);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Registering here means later preference writes come back through
            // onSharedPreferenceChanged. The applySettings call below pushes the current values
            // once at start-up.
            prefs.registerOnSharedPreferenceChangeListener(this);
            applySettings(prefs);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // preference callbacks.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    private void applySettings(SharedPreferences prefs) {
        // The layout mode is stored as a string and parsed here, so a non-numeric stored value
        // would throw NumberFormatException. Missing keys default to mode 0, sort order 0 and
        // descending true.
        chooserFragment.setLayoutMode(Integer.parseInt(prefs.getString("ui.chooser.layout.mode", "0")));
        chooserFragment.setSortOrder(Integer.parseInt(prefs.getString("ui.sort.order", "0")),
                prefs.getBoolean("ui.sort.descending", true));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Any key starting with "ui." re-applies both layout and sort. For example, changing only
        // ui.chooser.layout.mode also resets the sort order on the fragment. The null check covers
        // the case where onCreate's checks failed and no fragment was found.
        if (chooserFragment != null && key != null && key.startsWith("ui.")) {
            applySettings(prefs);
        }
    }

    /** MP3 export of the whole video, asked for from the fragment's action mode. */
    public void openMediaPath(String path) {
        ExportDialogs.showExportDialog(this, path);
    }

    @Override
    public void onExportConfirmed(String path, String title, long start, long end) {
        // Packs the confirmed path, title and start/end range into one MediaItem for the MP3 save.
        ActivityLauncher.saveMp3(this, new ModelHolders.MediaItem(path, title, start, end));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_chooser_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sort:
                new SortOrderDialog().show(getSupportFragmentManager(), "sortOrderDialog");
                return true;
            case R.id.menu_layout:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                // Toggles the layout mode: "0" becomes "1", and any other stored value, such as
                // "1" or "2", becomes "0".
                String mode = "0".equals(prefs.getString("ui.chooser.layout.mode", "0")) ? "1" : "0";
                // No direct applySettings call is needed here, because this write triggers
                // onSharedPreferenceChanged with a "ui." key, which re-applies the settings.
                prefs.edit().putString("ui.chooser.layout.mode", mode).apply();
                return true;
            case R.id.menu_settings:
                PreferencesHelper.openPreferences(this);
                return true;
            case R.id.menu_about:
                ActivityLauncher.showAboutDialog(getSupportFragmentManager());
                return true;
            default:
                // Unknown items fall through to MainActivity's handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
