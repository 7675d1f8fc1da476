/*
 * Stand-in for SnackEngage's counters, kept in the "snackengage" preferences; see SnackEngage.
 */
package org.ligi.snackengage.stats;

import android.content.Context;
import android.content.SharedPreferences;

import org.ligi.snackengage.snacks.Snack;

public class SnackStats {
    private final SharedPreferences prefs;

    public SnackStats(Context context) {
        prefs = context.getSharedPreferences("snackengage", Context.MODE_PRIVATE);
    }

    public void registerOpportunity(Snack snack) {
        String key = "opportunities_" + snack.uniqueId();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public void registerSnackShow(Snack snack) {
        prefs.edit().putInt("opportunities_" + snack.uniqueId(), 0).apply();
    }

    public void registerSnackClick(Snack snack) {
        String key = "clicks_" + snack.uniqueId();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public int getOpportunitiesSinceLastSnack(Snack snack) {
        return prefs.getInt("opportunities_" + snack.uniqueId(), 0);
    }

    public int timesClicked(Snack snack) {
        return prefs.getInt("clicks_" + snack.uniqueId(), 0);
    }
}
