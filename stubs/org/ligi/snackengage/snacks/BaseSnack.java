/*
 * Stand-in for SnackEngage's snack base class; see SnackEngage.
 */
package org.ligi.snackengage.snacks;

import android.support.design.widget.Snackbar;
import android.view.View;

import org.ligi.snackengage.SnackContext;
import org.ligi.snackengage.conditions.SnackCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseSnack implements Snack {
    protected SnackContext snackContext;
    private final List<SnackCondition> conditions = new ArrayList<>();
    private int duration = Snackbar.LENGTH_LONG;

    @Override
    public boolean opportunity(SnackContext snackContext) {
        this.snackContext = snackContext;
        for (SnackCondition condition : conditions) {
            if (!condition.isAppropriate(snackContext, this)) return false;
        }
        snackContext.getStats().registerSnackShow(this);
        createSnackBar(snackContext).show();
        return true;
    }

    protected Snackbar createSnackBar(SnackContext snackContext) {
        return Snackbar.make(snackContext.getRootView(), getText(), duration)
                .setAction(getActionText(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        engage();
                    }
                });
    }

    @Override
    public String uniqueId() {
        return getId();
    }

    public abstract String getId();

    public abstract String getText();

    public abstract String getActionText();

    public void engage() {
        snackContext.getStats().registerSnackClick(this);
    }

    protected String getString(int res) {
        return snackContext.getAndroidContext().getString(res);
    }

    public BaseSnack withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public BaseSnack withConditions(SnackCondition... conditions) {
        Collections.addAll(this.conditions, conditions);
        return this;
    }
}
