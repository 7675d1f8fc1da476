/*
 * Stand-in for SnackEngage's snack interface; see SnackEngage.
 */
package org.ligi.snackengage.snacks;

import org.ligi.snackengage.SnackContext;

public interface Snack {
    /** Shows the snack if its conditions hold; true if it was shown. */
    boolean opportunity(SnackContext snackContext);

    String uniqueId();
}
