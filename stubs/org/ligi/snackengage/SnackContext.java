/*
 * Stand-in for SnackEngage's context holder; see SnackEngage.
 */
package org.ligi.snackengage;

import android.content.Context;
import android.view.View;

import org.ligi.snackengage.stats.SnackStats;

public class SnackContext {
    private final View view;
    private final SnackStats stats;

    public SnackContext(View view) {
        this.view = view;
        this.stats = new SnackStats(view.getContext());
    }

    public View getRootView() {
        return view;
    }

    public Context getAndroidContext() {
        return view.getContext();
    }

    public SnackStats getStats() {
        return stats;
    }
}
