/*
 * Composable body for ProgressActivity that draws one of two screens through the composer. Mode 0
 * draws the details header from the activity's content state and lifecycle observer. Any other
 * mode draws the share sheet, but only when the activity has a status. Both branches skip the
 * whole group when the composer says the change flags need no work, and both return the unit
 * value.
 */
package unnamed;

import com.torvino.VidTrim.ProgressActivity;

import java.util.LinkedHashSet;

public final class ProgressComposable implements BinaryFunction {
    public final byte mode;
    public final ProgressActivity activity;

    public ProgressComposable(ProgressActivity composable, byte mode) {
        this.mode = mode;
        this.activity = composable;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte type = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ProgressActivity activity2 = this.activity;
        GroupComposer composer2 = (GroupComposer) composer;
        int changed2 = ((Integer) changed).intValue();
        switch (type) {
            case 0:
                LinkedHashSet linkedHashSet = ProgressActivity.runningWorkIds;
                // Passes bit 0 of changed and whether its two low bits differ from 2. Example:
                // changed 2 gives (0, false) and changed 3 gives (1, true). When shouldRun returns
                // false, the group is skipped and nothing is drawn.
                if (composer2.shouldRun(changed2 & 1, (changed2 & 3) != 2)) {
                    AppUiMediaUtils.DetailsHeader(activity2.getContentState(), activity2.lifecycleObserver, composer2, 0);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            default:
                LinkedHashSet linkedHashSet2 = ProgressActivity.runningWorkIds;
                if (composer2.shouldRun(changed2 & 1, (changed2 & 3) != 2)) {
                    ProgressStatus status = activity2.getStatusState();
                    // Uses two different group keys for the null and non-null cases, so the
                    // composer can tell the two shapes apart. A null status still opens and closes
                    // an empty group.
                    if (status == null) {
                        composer2.startGroup(736017439);
                    } else {
                        composer2.startGroup(736017440);
                        AppUiMediaUtils.ShareSheet(status, activity2.getContentState(), activity2.lifecycleObserver, composer2, 0);
                    }
                    // Closes whichever of the two groups was opened above, so start and end calls
                    // stay paired.
                    composer2.endGroup(false);
                } else {
                    composer2.skipGroup();
                }
                return unit;
        }
    }
}
