/*
 * Iterates a segmented channel by claiming receiver cells one at a time. hasNext splits a shared
 * receiver counter into a segment and a cell, asks the channel to receive from that cell, and
 * parks the outcome in state as either an element or CLOSED. next hands out what hasNext parked
 * and resets state to NO_RECEIVE_RESULT, so every next must follow a hasNext. When no element is
 * ready, hasNext suspends on a cancellable call kept in continuation and registers this object as
 * the cell's waiter. onCancellation forwards to that call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIteratorImpl implements SegmentWaiter {
    /**
     * Set only while hasNext is suspending or resuming, and cleared before the call is resumed, so
     * null means no receive is pending.
     */
    public CancellableCall continuation;
    public final SegmentedChannel channel;
    /**
     * Holds NO_RECEIVE_RESULT, CLOSED, or an element that hasNext received and next has not yet
     * taken.
     */
    public Object state;

    public ChannelIteratorImpl(SegmentedChannel channel) {
        this.channel = channel;
        state = ChannelSymbols.NO_RECEIVE_RESULT;
    }

    @Override
    public final void onCancellation(SegmentNode segment, int index) {
        CancellableCall call = continuation;
        if (call != null) {
            call.onCancellation(segment, index);
        }
    }

    // Receives the next element into state, suspending while none is available.
    public final Object hasNext(Continuation completion) {
        try {
            Object current = state;
            MarkerSymbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            boolean hasValue = true;
            // A parked element makes repeated hasNext calls return true without receiving again;
            // only an empty or CLOSED state starts a new receive.
            if (current == noResult || current == ChannelSymbols.CLOSED) {
                AtomicReferenceFieldUpdater updater = SegmentedChannel.RECEIVE_SEGMENT;
                SegmentedChannel ch = channel;
                BufferSegment segment = (BufferSegment) updater.get(ch);
                while (true) {
                    // Checked on every attempt: a close with a cause is thrown from hasNext, and a
                    // close without one yields false.
                    if (ch.isClosedForReceive()) {
                        state = ChannelSymbols.CLOSED;
                        Throwable cause = ch.getCloseCause();
                        if (cause != null) {
                            int recoveryMode = StackRecovery.MODE;
                            throw cause;
                        }
                        hasValue = false;
                        break;
                    }
                    // Claims a unique receive slot that is then split into a segment id and a
                    // cell, so with a segment size of 32, index 70 lands in segment 2, cell 6.
                    long receiverIndex = SegmentedChannel.RECEIVERS.getAndIncrement(ch);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long segmentId = receiverIndex / segmentSize;
                    int cellIndex = (int) (receiverIndex % segmentSize);
                    BufferSegment targetSegment;
                    if (segment.id != segmentId) {
                        targetSegment = ch.findReceiveSegment(segmentId, segment);
                        // No segment exists for this id, so the loop runs again, rechecking the
                        // close state and claiming a fresh index.
                        if (targetSegment == null) {
                            continue;
                        }
                    } else {
                        targetSegment = segment;
                    }
                    // The first try passes no waiter, so the channel cannot park this iterator in
                    // the cell yet.
                    Object cellResult = ch.updateCellReceive(targetSegment, cellIndex, receiverIndex, null);
                    MarkerSymbol suspended = ChannelSymbols.SUSPENDED;
                    if (cellResult != suspended) {
                        MarkerSymbol failed = ChannelSymbols.FAILED;
                        if (cellResult == failed) {
                            // The cell cannot deliver. Earlier segments are cleaned only when
                            // senders have already passed this index, and then a new index is
                            // claimed.
                            if (receiverIndex < ch.getSendersCount()) {
                                targetSegment.cleanPrevious();
                            }
                            segment = targetSegment;
                            continue;
                        }
                        // There is nothing to take and no waiter is registered, so hasNext
                        // switches to suspending.
                        if (cellResult == ChannelSymbols.SUSPENDED_NO_WAITER) {
                            SegmentedChannel owner = channel;
                            CancellableCall call = ContinuationFactory.cancellableOf(MiscUtils.intercepted(completion));
                            suspend: {
                                try {
                                    // Stored before the retry so that the waiter passed below
                                    // already has a call that senders and cancellation can reach.
                                    continuation = call;
                                    Object retried = owner.updateCellReceive(targetSegment, cellIndex, receiverIndex, this);
                                    // Registered as the waiter; the call stays pending until a
                                    // sender resumes it.
                                    if (retried == suspended) {
                                        onCancellation(targetSegment, cellIndex);
                                    } else {
                                        if (retried == failed) {
                                            if (receiverIndex < owner.getSendersCount()) {
                                                targetSegment.cleanPrevious();
                                            }
                                            // Repeats the claim loop above with this as the
                                            // waiter, and resumes the call directly instead of
                                            // returning.
                                            BufferSegment nextSegment = (BufferSegment) SegmentedChannel.RECEIVE_SEGMENT.get(owner);
                                            while (true) {
                                                if (owner.isClosedForReceive()) {
                                                    // Cleared before resuming so the finished call can
                                                    // no longer be reached through onCancellation.
                                                    CancellableCall pending = continuation;
                                                    continuation = null;
                                                    state = ChannelSymbols.CLOSED;
                                                    Throwable cause = ch.getCloseCause();
                                                    if (cause == null) {
                                                        pending.resumeWith(Boolean.FALSE);
                                                        break suspend;
                                                    }
                                                    pending.resumeWith(new FailureResult(cause));
                                                    break suspend;
                                                }
                                                long nextIndex = SegmentedChannel.RECEIVERS.getAndIncrement(owner);
                                                long nextSize = ChannelSymbols.SEGMENT_SIZE;
                                                long nextId = nextIndex / nextSize;
                                                int nextCell = (int) (nextIndex % nextSize);
                                                if (nextSegment.id != nextId) {
                                                    BufferSegment found = owner.findReceiveSegment(nextId, nextSegment);
                                                    if (found == null) {
                                                        continue;
                                                    }
                                                    nextSegment = found;
                                                }
                                                Object nextResult = owner.updateCellReceive(nextSegment, nextCell, nextIndex, this);
                                                if (nextResult == ChannelSymbols.SUSPENDED) {
                                                    onCancellation(nextSegment, nextCell);
                                                    break suspend;
                                                }
                                                if (nextResult == ChannelSymbols.FAILED) {
                                                    if (nextIndex < owner.getSendersCount()) {
                                                        nextSegment.cleanPrevious();
                                                    }
                                                    continue;
                                                }
                                                // When a waiter is supplied, the channel must either
                                                // park it or return a result, so this outcome is
                                                // rejected.
                                                if (nextResult == ChannelSymbols.SUSPENDED_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                nextSegment.cleanPrevious();
                                                state = nextResult;
                                                break;
                                            }
                                        } else {
                                            targetSegment.cleanPrevious();
                                            state = retried;
                                        }
                                        continuation = null;
                                        // An element was found without parking, so the call
                                        // completes at once with true.
                                        call.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable e) {
                                    // Releases the call's claim before the failure propagates.
                                    call.releaseClaim();
                                    throw e;
                                }
                            }
                            // Returns the call's result: either the value it was already resumed
                            // with or its suspended state.
                            return call.getResult();
                        }
                        targetSegment.cleanPrevious();
                        state = cellResult;
                        break;
                    }
                    // SUSPENDED cannot come back when no waiter was passed, so this path is
                    // treated as a broken invariant.
                    Logger2.fail("unreachable");
                    return null;
                }
            }
            return hasValue;
        } catch (Throwable e) {
            // Rethrows checked throwables, such as a close cause, unchanged.
            throw sneakyThrow(e);
        }
    }

    public final Object next() {
        try {
            Object current = state;
            MarkerSymbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            // State is reset before the close check, so a CLOSED state is consumed too, and the
            // following call must go through hasNext again.
            if (current != noResult) {
                state = noResult;
                if (current == ChannelSymbols.CLOSED) {
                    // The exception thrown comes from the channel, not from state.
                    Throwable e = channel.getReceiveException();
                    int recoveryMode = StackRecovery.MODE;
                    throw e;
                }
                return current;
            }
            // Calling next without a preceding hasNext ends here.
            Logger2.fail("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
