/*
 * Starts an app-open ad load. load gets a service from the factory returned by zzay.zzb() and
 * keeps it in the public service field. It then stamps the start time on the request, registers a
 * wrapper around the caller's AppOpenAd.AppOpenAdLoadCallback, and passes the result of
 * adSize.zza(context, adRequest) to the service. A RemoteException from any of these calls goes to
 * zzo.zzl with a message instead of leaving load.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AppOpenAdLoader2
{
	public final Context context;
	public final LoaderCallbackHolder loadCallbackHolder;
	public final zzeh adRequest;
	public final String adUnitId;
	public final AppOpenAd.AppOpenAdLoadCallback loadListener;

	public final zzq adSize;
	public zzbu service;

	public AppOpenAdLoader2(Context context, String adUnitId, zzeh request,
							AppOpenAd.AppOpenAdLoadCallback callback)
	{
		loadCallbackHolder = new LoaderCallbackHolder();
		this.context = context;
		this.adRequest = request;
		this.adUnitId = adUnitId;
		loadListener = callback;
		adSize = zzq.zza;
	}

	public final void load()
	{
		try
		{
			// The time is taken before the service is created, so the value stamped on the request
			// includes the factory call.
			final var startTime = System.currentTimeMillis();
			var requestedSize = zzr.zzd();
			var clientFactory = zzay.zzb();
			service = clientFactory.zza(context, requestedSize, adUnitId, loadCallbackHolder);

			// If the factory returns null, no request is sent and this method never touches
			// loadListener.
			if (service != null)
			{
				adRequest.zzp(startTime);
				service.zzI(new AppOpenAdCallbackWrapper(loadListener, adUnitId));
				service.zzd(adSize.zza(context, adRequest));
			}
		}
		catch (RemoteException e)
		{
			zzo.zzl("#007 Could not call remote method.", e);
		}
	}
}
