/*
 * Shows a single-choice list of sort orders and saves the chosen index as a string under the
 * "ui.sort.order" default preference. The stored value picks the row that starts checked. Tapping
 * a row only records it in sortOrder, and only the Set button writes that pending index.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.AppResourceIds;

public class SortOrderDialog extends DialogFragment {
    /**
     * Pending row index; it is reset from preferences on each onCreateDialog and written only when
     * Set is pressed.
     */
    private int sortOrder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The order is kept as a string and parsed here. A missing key gives "0", the first row,
        // and a non-numeric stored value makes Integer.valueOf throw NumberFormatException.
        final int currentOrder = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences
                (getActivity())
                .getString("ui.sort.order", "0"));
        sortOrder = currentOrder;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(AppResourceIds.StringIds.sort_by);

        // Cancel writes back the stored value, so a row tapped before cancelling is not
        // saved.
        builder.setNegativeButton(AppResourceIds.StringIds.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences
                        (getActivity());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ui.sort.order", String.valueOf
                        (currentOrder));
                editor.commit();
            }
        });
        builder.setPositiveButton(AppResourceIds.StringIds.set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences
                        (getActivity());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ui.sort.order", String.valueOf
                        (sortOrder));
                // commit writes synchronously, so the new order is stored by the time the click
                // handler returns.
                editor.commit();
            }
        });
        builder.setSingleChoiceItems(AppResourceIds.ArrayIds.UiSortOrderPreferences, currentOrder, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the row position in the UiSortOrderPreferences array, so tapping the third
                // row stores 2 when Set is pressed.
                sortOrder = i;
            }
        });
        return builder.create();
    }
}
