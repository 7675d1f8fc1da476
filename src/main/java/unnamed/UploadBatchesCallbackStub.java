/*
 * Binder callback stub that receives upload batches from the measurement service. onTransact
 * handles only transaction code 2: it reads a zzno from the parcel and passes it to
 * onUploadBatches. That method logs the batch count, stores the batches in the shared
 * AtomicReference and wakes every thread waiting on it. The work runs under the reference's
 * monitor, which notifyAll requires, so waiters that check the reference under the same lock see
 * the stored value.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzno;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStubBase implements UploadBatchesCallback {
    public final AtomicReference result;
    public final UploadJobManager owner;

    public UploadBatchesCallbackStub(UploadJobManager owner, AtomicReference result) {
        // This descriptor is the interface name the binder base is constructed with.
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = result;
        this.owner = owner;
    }

    @Override
    public final void onUploadBatches(zzno batches) {
        AtomicReference reference = this.result;
        synchronized (reference) {
            Logger logger = ((AppServices) this.owner.services).logger;
            AppServices.checkInitialized(logger);
            logger.infoLogger.log("[sgtm] Got upload batches from service. count", batches.A.size());
            reference.set(batches);
            reference.notifyAll();
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            // Any other code returns false, reporting the transaction as not handled here.
            return false;
        }
        zzno batches = (zzno) ParcelHelper.readParcelable(data, zzno.CREATOR);
        ParcelHelper.checkNoDataAvail(data);
        this.onUploadBatches(batches);
        return true;
    }
}
