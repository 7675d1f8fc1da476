/*
 * Stand-in for SnackEngage's condition: the snack's action was never clicked.
 */
package org.ligi.snackengage.conditions;

import org.ligi.snackengage.SnackContext;
import org.ligi.snackengage.snacks.Snack;

public class NeverAgainWhenClickedOnce implements SnackCondition {
    @Override
    public boolean isAppropriate(SnackContext context, Snack snack) {
        return context.getStats().timesClicked(snack) == 0;
    }
}
