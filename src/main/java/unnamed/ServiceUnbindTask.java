/*
 * Guarded task that releases a service binding, chosen by kind. Kind 0 drops one pending call on a
 * ServiceConnector and unbinds once none remain. Any other kind unlinks a ServiceConnectionImpl's
 * death recipient and marks its connector unbound.
 */
package unnamed;

public final class ServiceUnbindTask extends GuardedTask {
    public final byte kind;
    public final Object target;

    public ServiceUnbindTask(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Object lock;
                ServiceConnector connector = (ServiceConnector) this.target;
                lock = connector.lock;
                synchronized(lock) {
                    // A counter of 2 is decremented to 1 and the connection stays open. A counter
                    // of 1 drops to 0 and unbinds, and a counter of 0 is left as it is and also
                    // unbinds.
                    if (connector.pendingCalls.get() > 0 && connector.pendingCalls.decrementAndGet() > 0) {
                        ((ServiceConnector) this.target).logger.info("Leaving the connection open for other ongoing calls.");
                    } else {
                        if (((ServiceConnector) this.target).service != null) {
                            ((ServiceConnector) this.target).logger.info("Unbind from service.");
                            ServiceConnector current = (ServiceConnector) this.target;
                            current.context.unbindService(current.connection);
                            connector = (ServiceConnector) this.target;
                            connector.bound = false;
                            connector.service = null;
                            connector.connection = null;
                        }

                        // onUnbound runs whenever this branch is taken, even if no service was
                        // bound.
                        connector.onUnbound();
                    }

                    // Returning here keeps case 0 from falling through into the default branch.
                    return;
                }
            default:
                ServiceConnectionImpl callback = (ServiceConnectionImpl) this.target;
                ServiceConnector linked = (ServiceConnector) callback.connector;
                linked.logger.info("unlinkToDeath");
                ((BinderProxy) linked.service).binder.unlinkToDeath(linked.deathRecipient, 0);
                linked.service = null;
                linked.bound = false;
        }
    }

}
