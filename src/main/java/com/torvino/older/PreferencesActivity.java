/*
 * The older generation's settings screen (com.torvino.ui.PreferencesActivity) that
 * PreferencesHelper.openPreferences opens: the current generation's class of that name
 * (com/torvino/ui/PreferencesActivity.java, a Compose screen) stays out of the build, and this file
 * lies here, apart from it, because the two share the name.
 */
package com.torvino.ui;

import android.os.Bundle;

import com.torvino.main.MainActivity;

/** Shows PreferencesFragment, the settings of xml/preferences. */
public class PreferencesActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferencesFragment()).commit();
        }
    }
}
