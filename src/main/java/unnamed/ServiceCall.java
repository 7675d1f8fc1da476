/*
 * Pending call to a measurement service. The mode byte chooses which remote query dispatchCall
 * makes, and the callback receives the answer. cancel delivers null to the callback in every mode,
 * so a waiting caller always gets a reply. Both constructors pass the client to PendingCall with
 * true.
 */
package unnamed;

import java.util.Objects;

public final class ServiceCall extends PendingCall {
   public final MeasurementClient service;
   public final byte mode;
   public final BundleReceiver callback;

   /**
    * Checks that the client is not null before storing it.
    */
   public ServiceCall(MeasurementClient client, BundleReceiver receiver, byte mode) {
      super(client, true);
      this.mode = mode;
      this.callback = receiver;
      Objects.requireNonNull(client);
      this.service = client;
   }

   /**
    * Stores the client without the null check and does not use flag.
    */
   public ServiceCall(MeasurementClient client, BundleReceiver receiver, byte mode, boolean flag) {
      super(client, true);
      this.mode = mode;
      this.callback = receiver;
      this.service = client;
   }

   @Override
   public final void dispatchCall() {
      // Mode 0 asks for the GMP app id, 1 the cached app instance id, 2 a new event id, 3 the
      // current screen name, and any other value the current screen class.
      MeasurementService remote;
      byte currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            if (currentMode != 2) {
               if (currentMode != 3) {
                  remote = this.service.remote;
                  // The remote interface must already be connected here; each branch checks it
                  // before the call.
                  ViewUtils.checkNotNull(remote);
                  remote.getCurrentScreenClass(this.callback);
               } else {
                  remote = this.service.remote;
                  ViewUtils.checkNotNull(remote);
                  remote.getCurrentScreenName(this.callback);
               }
            } else {
               remote = this.service.remote;
               ViewUtils.checkNotNull(remote);
               remote.generateEventId(this.callback);
            }
         } else {
            remote = this.service.remote;
            ViewUtils.checkNotNull(remote);
            remote.getCachedAppInstanceId(this.callback);
         }
      } else {
         remote = this.service.remote;
         ViewUtils.checkNotNull(remote);
         remote.getGmpAppId(this.callback);
      }

   }

   @Override
   public final void cancel() {
      byte currentMode = this.mode;
      BundleReceiver receiver = this.callback;
      if (currentMode != 0) {
         if (currentMode != 1) {
            if (currentMode != 2) {
               if (currentMode != 3) {
                  receiver.deliver(null);
               } else {
                  receiver.deliver(null);
               }
            } else {
               receiver.deliver(null);
            }
         } else {
            receiver.deliver(null);
         }
      } else {
         receiver.deliver(null);
      }

   }
}
