/*
 * Stand-in for SnackEngage's condition interface; see SnackEngage.
 */
package org.ligi.snackengage.conditions;

import org.ligi.snackengage.SnackContext;
import org.ligi.snackengage.snacks.Snack;

public interface SnackCondition {
    boolean isAppropriate(SnackContext context, Snack snack);
}
