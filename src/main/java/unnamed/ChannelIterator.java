/*
 * Lets a caller step through the elements received from an EventChannel one at a time. The state
 * field holds either an element fetched ahead of time, the UNINITIALIZED marker or the CLOSED
 * marker. hasNextSuspend claims receive cells until it gets an element, sees the channel closed,
 * or parks the caller. nextValue then hands over the stored element. While a suspended call waits,
 * pendingContinuation holds the waiter, so that onCancelled can reach it.
 */
package unnamed;

public final class ChannelIterator implements ChannelWaiter {
    public final EventChannel channel;
    public Object state;
    public CancellableContinuation pendingContinuation;

    public ChannelIterator(EventChannel channel) {
        this.channel = channel;
        this.state = ChannelConstants.UNINITIALIZED;
    }

    @Override
    public final void onCancelled(SegmentBase segment, int index) {
        CancellableContinuation cont = pendingContinuation;
        if (cont != null) {
            cont.cancel(segment, index);
        }
    }

    public final Object hasNextSuspend(Continuation continuation) {
        // An element already stored by an earlier call is reported without claiming another cell,
        // so calling this twice before nextValue does not skip an element.
        Object current = state;
        if (current != ChannelConstants.UNINITIALIZED && current != ChannelConstants.CLOSED) {
            return true;
        }

        EventChannel ch = channel;
        BufferSegment segment = (BufferSegment) EventChannel.RECEIVE_SEGMENT.get(ch);
        while (true) {
            // Closure is checked before each claim: a closed channel with a cause rethrows that
            // cause, and one closed without a cause ends iteration by returning false.
            if (ch.isClosedForReceive()) {
                state = ChannelConstants.CLOSED;
                Throwable t = ch.closeCause();
                if (t != null) {
                    int recoveryFlag = StackTraceRecovery.flag;
                    throw sneakyThrow(t);
                }
                return false;
            }
            // Each claim takes a unique receive position from the shared counter and splits it
            // into a segment id and a cell index. For example, with a segment size of 32, position
            // 70 maps to segment 2, cell 6.
            long i = EventChannel.RECEIVERS_COUNTER.getAndIncrement(ch);
            long id = i / ChannelConstants.SEGMENT_SIZE;
            int index = (int)(i % ChannelConstants.SEGMENT_SIZE);
            if (segment.id != id) {
                BufferSegment s = ch.findSegment(id, segment);
                // A null segment means no usable segment was found, so the loop claims a fresh
                // position instead.
                if (s == null) continue;
                segment = s;
            }
            // No waiter is passed here, so the cell cannot report that a waiter was resumed.
            Object result = ch.updateCellReceive(segment, index, i, null);
            if (result == ChannelConstants.RESUMED) {
                Logger2.error("unreachable");
                return null;
            }
            if (result == ChannelConstants.RETRY) {
                // A cell that must be retried is cleaned up only if a sender has already claimed
                // that position; then a new position is claimed.
                if (i < ch.sendersCount()) segment.cleanup();
                continue;
            }
            if (result == ChannelConstants.SUSPEND) {
                // No element yet: register this iterator as the waiter and suspend.
                EventChannel ch2 = channel;
                CancellableContinuation cont = CancellableBuilder.getOrCreateCancellable(LayoutUtils3.intercepted(continuation));
                register:
                try {
                    // The continuation is published before the cell registration so that a
                    // cancellation reaching onCancelled can find it.
                    pendingContinuation = cont;
                    Object registered = ch2.updateCellReceive(segment, index, i, this);
                    if (registered == ChannelConstants.RESUMED) {
                        // The cell accepted this iterator as its waiter, so the continuation stays
                        // suspended until a sender resumes it; the labelled block is left without
                        // resuming.
                        onCancelled(segment, index);
                    } else {
                        if (registered == ChannelConstants.RETRY) {
                            if (i < ch2.sendersCount()) segment.cleanup();
                            segment = (BufferSegment) EventChannel.RECEIVE_SEGMENT.get(ch2);
                            while (true) {
                                // If the channel closes during the retry loop, the waiter is
                                // cleared and the continuation is resumed with false or with the
                                // failure cause, since no element will arrive.
                                if (ch2.isClosedForReceive()) {
                                    CancellableContinuation pc = pendingContinuation;
                                    pc.getClass();
                                    pendingContinuation = null;
                                    state = ChannelConstants.CLOSED;
                                    Throwable t = channel.closeCause();
                                    if (t == null) {
                                        pc.resumeWith(Boolean.FALSE);
                                        break register;
                                    }
                                    pc.resumeWith(new FailureResult(t));
                                    break register;
                                }
                                long j = EventChannel.RECEIVERS_COUNTER.getAndIncrement(ch2);
                                long jId = j / ChannelConstants.SEGMENT_SIZE;
                                int jIndex = (int)(j % ChannelConstants.SEGMENT_SIZE);
                                if (segment.id != jId) {
                                    BufferSegment s = ch2.findSegment(jId, segment);
                                    if (s == null) continue;
                                    segment = s;
                                }
                                // This retry loop passes the iterator as the waiter, so a later
                                // empty cell registers the waiter; a plain SUSPEND result is not
                                // expected here.
                                Object result2 = ch2.updateCellReceive(segment, jIndex, j, this);
                                if (result2 == ChannelConstants.RESUMED) {
                                    onCancelled(segment, jIndex);
                                    break register;
                                }
                                if (result2 == ChannelConstants.RETRY) {
                                    if (j < ch2.sendersCount()) segment.cleanup();
                                    continue;
                                }
                                if (result2 == ChannelConstants.SUSPEND) {
                                    throw new IllegalStateException("unexpected");
                                }
                                segment.cleanup();
                                state = result2;
                                // An element was received, so the loop is left and control falls
                                // through to resume the continuation with true.
                                break;
                            }
                        } else {
                            segment.cleanup();
                            state = registered;
                        }
                        // This is reached only when an element was stored; both paths that exit
                        // the labelled block early skip this immediate resume.
                        pendingContinuation = null;
                        cont.resume(true, null);
                    }
                } catch (Throwable t) {
                    // Any failure during registration undoes the suspension before the throwable
                    // propagates.
                    cont.cancelSuspend();
                    throw t;
                }
                // Yields the value already resumed, or whatever the continuation reports while it
                // is still suspended.
                return cont.getResult();
            }
            segment.cleanup();
            state = result;
            return true;
        }
    }

    /**
     * Must follow a hasNext call that returned true. It resets the state, so the next hasNext
     * fetches a new element. When the iteration has ended, the channel's close cause is thrown.
     */
    public final Object nextValue() {
        Object current = state;
        if (current == ChannelConstants.UNINITIALIZED) {
            Logger2.error("`hasNext()` has not been invoked");
            return null;
        }
        state = ChannelConstants.UNINITIALIZED;
        if (current == ChannelConstants.CLOSED) {
            Throwable cause = channel.closeCauseOrThrow();
            int recoveryFlag = StackTraceRecovery.flag;
            throw sneakyThrow(cause);
        }
        return current;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
