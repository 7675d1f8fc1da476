/*
 * Static helpers for settings: one opens PreferencesActivity, and the other fills in default
 * values at start-up, including a storage path when none is saved.
 */
package com.torvino.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.torvino.ffmpeg.AppResourceIds;

public class PreferencesHelper {
    public static void openPreferences(Activity act) {
        Intent intent = new Intent(act, PreferencesActivity.class);
        act.startActivity(intent);
    }

    public static void initDefaultSettings(Context cx) {
        // With readAgain false, the XML defaults are applied only the first time and not over
        // later user changes.
        PreferenceManager.setDefaultValues(cx, AppResourceIds.XmlIds.preferences, false);
        
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cx);
        String path = sp.getString("storage.path", null);
        
        // A missing or empty path becomes the external storage root plus the app name, as in
        // root/app_name, and is saved asynchronously with apply.
        if(path==null || path.isEmpty()) {
            // Determine the default path
            path = Environment.getExternalStorageDirectory().getPath() + "/" + cx.getString(AppResourceIds.StringIds.app_name);
            
            // Write the settings
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("storage.path", path);
            editor.apply();
        }
    }
}
