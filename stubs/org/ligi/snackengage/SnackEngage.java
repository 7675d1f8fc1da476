/*
 * Stand-in for SnackEngage (org.ligi.snackengage), a library no registry this project reaches
 * serves: the calls this project makes, written from their use. Each engagement counts an
 * opportunity for every snack and shows the first one whose conditions hold.
 */
package org.ligi.snackengage;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.ligi.snackengage.snacks.Snack;

import java.util.List;

public class SnackEngage {
    private final List<Snack> snacks;
    private final SnackContext snackContext;

    SnackEngage(List<Snack> snacks, SnackContext snackContext) {
        this.snacks = snacks;
        this.snackContext = snackContext;
    }

    public static SnackEngageBuilder from(View view) {
        return new SnackEngageBuilder(view);
    }

    public static SnackEngageBuilder from(AppCompatActivity activity) {
        return from(activity.findViewById(android.R.id.content));
    }

    public boolean engageWhenAppropriate() {
        for (Snack snack : snacks) {
            snackContext.getStats().registerOpportunity(snack);
            if (snack.opportunity(snackContext)) return true;
        }
        return false;
    }
}
