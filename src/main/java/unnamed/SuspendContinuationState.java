/*
 * Continuation for ProBilling.acknowledgePurchases. When resumed, it stores the outcome, flags
 * resultState, and calls acknowledgePurchases again with itself, so that call continues from this
 * saved state.
 */
package unnamed;

import java.util.Iterator;

/**
 * Stores suspend function state and result.
 * Used by ProBilling coroutine machinery.
 */
public final class SuspendContinuationState extends Continuation2
{
    public final ProBilling owner;
    public Iterator iterator;
    public BillingClient stateHolder;
    public Object result;
    public int resultState;

    public SuspendContinuationState(ProBilling owner, Continuation2 continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome)
    {
        this.result = outcome;
        // Sets only the sign bit and keeps the lower bits: 1 becomes Integer.MIN_VALUE | 1.
        this.resultState |= Integer.MIN_VALUE;
        // Passes null for the first two arguments and this object as the continuation.
        return owner.acknowledgePurchases(null, null, this);
    }
}
