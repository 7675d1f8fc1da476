/*
 * Stand-in for SnackEngage's condition: more than n opportunities since the snack last showed.
 */
package org.ligi.snackengage.conditions;

import org.ligi.snackengage.SnackContext;
import org.ligi.snackengage.snacks.Snack;

public class AfterNumberOfOpportunities implements SnackCondition {
    private final int number;

    public AfterNumberOfOpportunities(int number) {
        this.number = number;
    }

    @Override
    public boolean isAppropriate(SnackContext context, Snack snack) {
        return context.getStats().getOpportunitiesSinceLastSnack(snack) > number;
    }
}
