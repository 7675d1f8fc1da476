/*
 * Builds an AdIdSignal from one of two inputs, chosen by the kind byte given at construction. Kind
 * 0 handles a failure and falls back to the device's android_id. Any other kind takes
 * AdvertisingIdClient.Info and may attach a paid-v1 value fetched from a shared client. Every path
 * returns a signal, and a TaggedValue built with tag 13 is the default whenever no fetched value
 * is available.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.io.IOException;
import java.util.Objects;

public final class AdIdSignalSource implements ValueFunction {
    public final byte kind;
    public final AdIdSignalConfig source;

    public AdIdSignalSource(AdIdSignalConfig config, byte b) {
        this.kind = b;
        this.source = config;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        Object obj2 = null;
        AdIdSignalConfig config = this.source;
        switch (b) {
            case 0:
                // The throwable only marks this as the failure path: its contents are not read,
                // and the signal carries no advertising info.
                Throwable th = (Throwable) obj;
                AdvertisingIdClient.Info info = null;
                zzay.zza();
                ContentResolver contentResolver = config.context.getContentResolver();
                // With no resolver the id stays null, so the signal is still built, just without
                // an android_id.
                if (contentResolver != null) {
                    obj2 = Settings.Secure.getString(contentResolver, "android_id");
                }
                return new AdIdSignal(info, (String) obj2, new TaggedValue((byte) 13));
            default:
                AdvertisingIdClient.Info info2 = (AdvertisingIdClient.Info) obj;
                TaggedValue value = new TaggedValue((byte) 13);
                // The flag checked depends on which variant of the source this is
                if ((config.alternate || !((Boolean) zzba.zzc().a(AdFlags.paidV1Enabled)).booleanValue()) && (!config.alternate || !((Boolean) zzba.zzc().a(AdFlags.paidV1EnabledAlternate)).booleanValue())) {
                    return new AdIdSignal(info2, null, value);
                }
                try {
                    Context context = config.context;
                    PaidV1Client paidV1Client = PaidV1Lifecycle.getInstance(context);
                    // A null info or id throws NullPointerException here, which the catch below
                    // does not handle, so it reaches the caller.
                    Objects.requireNonNull(info2);
                    String id = info2.getId();
                    Objects.requireNonNull(id);
                    String packageName = context.getPackageName();
                    long limit = ((Long) zzba.zzc().a(AdFlags.paidV1Limit)).longValue();
                    boolean paidFlag = config.paidFlag;
                    // Fetches are serialized on the PaidV1Lifecycle class lock, so sources sharing
                    // the client from getInstance never run fetch at the same time.
                    synchronized (PaidV1Lifecycle.class) {
                        value = paidV1Client.fetch(id, packageName, limit, paidFlag);
                    }
                    return new AdIdSignal(info2, null, value);
                } catch (IOException | IllegalArgumentException e) {
                    zzt.zzh().d("AdIdInfoSignalSource.getPaidV1", e);
                    return new AdIdSignal(info2, null, new TaggedValue((byte) 13));
                }
        }
    }
}
