/*
 * Shows the app's settings screen, built from the same preferences XML whose defaults
 * PreferencesHelper writes.
 */
package com.torvino.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.torvino.ffmpeg.AppResourceIds;

public class PreferencesFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load the preferences from an XML resource
        addPreferencesFromResource(AppResourceIds.XmlIds.preferences);
    }
}
