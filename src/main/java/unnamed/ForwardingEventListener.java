/*
 * On a display change, clears any pending message 2 on the host's handler and queues message 22;
 * the display arguments themselves are not used.
 */
package unnamed;

public final class ForwardingEventListener implements HostEventListener {
    public final HostView host;

    public ForwardingEventListener(HostView composeView) {
        this.host = composeView;
    }

    @Override
    public final void onDisplayChanged(SourceInfo displayId, StateSnapshot displayState) {
        MessageSender handler = ((HostImpl) this.host.impl).handler;
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
