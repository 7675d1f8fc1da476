/*
 * Gives the base class az what it needs for the measurement service of Google Play services: a
 * service descriptor, a start action and a fixed minimum version. It also turns a received binder
 * into an IMeasurementService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends az {
	public MeasurementServiceClient(int i, wy connectionCallbacks, xy connectionFailedListener, Context context, Looper looper) {
		super(i, connectionCallbacks, connectionFailedListener, context, looper);
	}

	@Override
	public final int getMinApkVersion() {
		return 12451000;
	}

	@Override
	public final String getServiceDescriptor() {
		return "com.google.android.gms.measurement.internal.IMeasurementService";
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.measurement.START";
	}

	@Override
	public final IInterface createServiceInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
		// queryLocalInterface returns a local object when the binder lives in the same process;
		// otherwise the binder is wrapped in a MeasurementServiceProxy.
		return queryLocalInterface instanceof IMeasurementService ? (IMeasurementService) queryLocalInterface : new MeasurementServiceProxy(iBinder);
	}
}
