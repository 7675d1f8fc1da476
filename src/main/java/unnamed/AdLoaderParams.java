/*
 * Gathers the settings collected by AdLoaderBuilder into one set of final fields that are read
 * during an ad load. The constructor copies most builder values as they are, but rebuilds the
 * request object, picks fallbacks for the listener and the native options, and chooses which
 * request counter to use. Lists and bundles are the builder's own instances, so changes made to
 * them through the builder stay visible here.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbtf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public final class AdLoaderParams {
    public final AdLoaderCallback adLoaderCallback;
    public final zzcp adLoaderListener;
    public final zzfw adListener;
    public final zzr adSize;
    public final String adUnitId;
    public final zzm adRequest;
    public final zzcl appEventListener;
    public final boolean allowCustomClicks;
    public final boolean customRenderingEnabled;
    public final boolean manualImpressionsEnabled;
    public final ArrayList nativeAdListeners;
    public final zzbmv nativeOptions;
    public final int maxAdCount;
    public final ArrayList customTemplateIds;
    public final PublisherAdViewOptions publisherViewOptions;
    public final AdManagerAdViewOptions adManagerViewOptions;
    public final boolean testRequest;
    public final JSONArray assetsJson;
    public final zzx videoOptions;
    public final zzbtf nativeAdRequestOptions;
    public final AdRequestExtras mediationExtras;
    public final Bundle extras;
    public final Bundle targetingExtras;
    public final AtomicLong requestCounter;

    public AdLoaderParams(AdLoaderBuilder builder) {
        this.adSize = builder.adSize;
        this.adUnitId = builder.adUnitId;
        this.adLoaderListener = builder.adLoaderListener;
        // Extras are read from the builder's request, not from the copy made on the next line.
        this.extras = builder.adRequest.zzC;
        // Builds a fresh zzm from the builder's request fields and changes only two of them: zzh
        // becomes true when flagOverride is set, and zzw is passed through zzs.zza.
        this.adRequest = new zzm(builder.adRequest.zza, builder.adRequest.zzb, builder.adRequest.zzc, builder.adRequest.zzd, builder.adRequest.zze, builder.adRequest.zzf, builder.adRequest.zzg, builder.adRequest.zzh || builder.flagOverride, builder.adRequest.zzi, builder.adRequest.zzj, builder.adRequest.zzk, builder.adRequest.zzl, builder.adRequest.zzm, builder.adRequest.zzn, builder.adRequest.zzo, builder.adRequest.zzp, builder.adRequest.zzq, builder.adRequest.zzr, builder.adRequest.zzs, builder.adRequest.zzt, builder.adRequest.zzu, builder.adRequest.zzv, zzs.zza(builder.adRequest.zzw), builder.adRequest.zzx, builder.adRequest.zzy, builder.adRequest.zzz, builder.adRequest.zzA, builder.adRequest.zzB);
        this.adListener = builder.adListener != null ? builder.adListener : builder.nativeOptions != null ? builder.nativeOptions.I : null;
        this.customTemplateIds = builder.customTemplateIds;
        this.nativeAdListeners = builder.nativeAdListeners;
        // Native options are kept only when custom template ids exist. In that case a missing
        // value is replaced by one built from default NativeAdOptions. Without template ids the
        // field is null, even if the builder had options.
        this.nativeOptions = builder.customTemplateIds != null ? builder.nativeOptions == null ? new zzbmv(new NativeAdOptions.Builder().build()) : builder.nativeOptions : null;
        this.videoOptions = builder.videoOptions;
        this.maxAdCount = builder.maxAdCount;
        this.adManagerViewOptions = builder.adManagerViewOptions;
        this.publisherViewOptions = builder.publisherViewOptions;
        this.appEventListener = builder.appEventListener;
        this.nativeAdRequestOptions = builder.nativeAdRequestOptions;
        // A new extras holder is made, but its data refers to the builder's same data object
        // rather than a copy.
        AdRequestExtras adRequestExtras = new AdRequestExtras();
        adRequestExtras.data = builder.mediationExtras.data;
        this.mediationExtras = adRequestExtras;
        this.manualImpressionsEnabled = builder.manualImpressionsEnabled;
        this.customRenderingEnabled = builder.customRenderingEnabled;
        this.adLoaderCallback = builder.adLoaderCallback;
        this.allowCustomClicks = builder.allowCustomClicks;
        this.targetingExtras = builder.targetingExtras;
        // A nonzero zzA on the copied request seeds a new counter, so zzA of 5 gives a counter
        // starting at 5; zero keeps the builder's counter.
        this.requestCounter = this.adRequest.zzA != 0 ? new AtomicLong(this.adRequest.zzA) : builder.requestCounter;
        this.testRequest = builder.testRequest;
        this.assetsJson = builder.assetsJson;
    }
}
