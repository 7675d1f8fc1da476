/*
 * Tells the scheduler whether a work item depends on connectivity and gives it a flow for tracking
 * that. track wraps a MultiCaseSuspendLambda, which receives the constraints and this controller,
 * in a CallbackFlowBuilder with a suspending buffer policy. hasConstraint decides which work items
 * this controller handles, and isCurrentlyConstrained relies on it but always answers false.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class ConnectivityConstraintController implements ConstraintController {
    public final ConnectivityManager connectivityManager;
    
    public ConnectivityConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
    
    @Override
    public CallbackFlowBuilder track(Constraints constraints) {
        constraints.getClass();
        MultiCaseSuspendLambda producer = new MultiCaseSuspendLambda(
                constraints,
                this,
                null,
                (byte) 10);
        BufferPolicy policy = BufferPolicy.SUSPEND;
        DefaultConstraints buffer = DefaultConstraints.INSTANCE;
        return new CallbackFlowBuilder(producer, buffer, 0 - 2, policy);
    }
    
    @Override
    public boolean hasConstraint(WorkSpecRecord workSpec) {
        workSpec.getClass();
        
        ContentUriTriggers contentUriTriggers = workSpec.constraints.contentUriTriggers;
        boolean constrained;
        // Any content URI triggers make the work count as constrained here regardless of network
        // type; otherwise only a required network type other than NOT_REQUIRED does.
        if (contentUriTriggers.triggers != null) {
            constrained = true;
        } else {
            NetworkType requiredNetworkType = workSpec.constraints.requiredNetworkType;
            constrained = requiredNetworkType != NetworkType.NOT_REQUIRED;
        }
        
        return constrained;
    }
    
    @Override
    public boolean isCurrentlyConstrained(WorkSpecRecord workSpec) {
        // Both branches return false; the constrained branch also logs an error first.
        if (!this.hasConstraint(workSpec)) {
            return false;
        } else {
            ErrorLog.logError("isCurrentlyConstrained() must never be called on" +
                    "NetworkRequestConstraintController. " +
                    "isCurrentlyConstrained() is called only on older platforms " +
                    "where NetworkRequest isn't supported");
            return false;
        }
    }
}
