/*
 * Stand-in for SnackEngage's builder; see SnackEngage.
 */
package org.ligi.snackengage;

import android.view.View;

import org.ligi.snackengage.snacks.Snack;

import java.util.ArrayList;
import java.util.List;

public class SnackEngageBuilder {
    private final View view;
    private final List<Snack> snacks = new ArrayList<>();

    SnackEngageBuilder(View view) {
        this.view = view;
    }

    public SnackEngageBuilder withSnack(Snack snack) {
        snacks.add(snack);
        return this;
    }

    public SnackEngage build() {
        return new SnackEngage(snacks, new SnackContext(view));
    }
}
