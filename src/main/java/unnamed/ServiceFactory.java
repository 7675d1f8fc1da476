/*
 * Builds one of eleven kinds of objects on demand, chosen by the kind byte, from a context
 * provider and one more source. create switches on kind; kinds 1 and 6 and every unlisted kind go
 * through helper methods. The two constructors differ only in argument order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Factory {
    public final byte kind;

    public final Source source;

    public final ContextProvider context;

    public ServiceFactory(ContextProvider contextProvider, Source source, byte b) {
        this.kind = b;
        this.context = contextProvider;
        this.source = source;
    }

    public final SdkConstants sdkConstants() {
        Context contextResolve = this.context.resolve();
        AdsConfig adsConfig = (AdsConfig) this.source.get();
        SdkConfig sdkConfig = SdkConfigs.DEFAULT;
        tpa.c(sdkConfig);
        Context context = contextResolve;
        zzt.zzr().a(contextResolve, VersionInfoParcel.forPackage(), adsConfig);
        ConstantFlag constantFlag = Flags.SDK_CONSTANTS;
        // The constants come from a second a(...) call with the same arguments as the one before,
        // using the SDK_CONSTANTS flag for both flag parameters.
        return new SdkConstants(contextResolve, zzt.zzr().a(context, VersionInfoParcel.forPackage(), adsConfig).a("google.afma.sdkConstants.getSdkConstants", constantFlag, constantFlag), VersionInfoParcel.forPackage(), sdkConfig);
    }

    public final SdkRequest sdkRequest() {
        EventReporter eventReporter = (EventReporter) this.source.get();
        this.context.resolve();
        return new SdkRequest(eventReporter, (byte) 17);
    }

    public final IntentTask intentTask() {
        Context context = this.context.resolve();
        Intent intent = (Intent) this.source.get();
        return new IntentTask(context, intent, (byte) 2);
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0: {
                Context context = this.context.resolve();
                ApplicationInfo applicationInfo = (ApplicationInfo) this.source.get();
                PackageInfo packageInfo = null;
                try {
                    // Package info is looked up with flags 0 by the application's package name;
                    // NameNotFoundException makes create return null.
                    packageInfo = PackageLookup.from(context).getInfo(0, applicationInfo.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package yields no info.
                }
                return packageInfo;
            }
            case 1:
                return sdkConstants();
            case 2: {
                Context context = this.context.resolve();
                String str = (String) this.source.get();
                return new zzu(context, str);
            }
            case 3: {
                Context contextResolve = this.context.resolve();
                ServiceConfig serviceConfig = (ServiceConfig) this.source.get();
                return new ServiceHolder(contextResolve, serviceConfig);
            }
            case 4: {
                Context context = this.context.resolve();
                EventReporter eventReporter = (EventReporter) this.source.get();
                return new PayloadHolder(context, eventReporter);
            }
            case 5: {
                Context context = this.context.resolve();
                SdkOptions sdkOptions = (SdkOptions) this.source.get();
                return new DeviceUtils(context, sdkOptions);
            }
            case 6:
                return intentTask();
            case 7: {
                SdkOptions sdkOptions = (SdkOptions) this.source.get();
                SdkConfig sdkConfig = SdkConfigs.DEFAULT;
                tpa.c(sdkConfig);
                Context context = this.context.resolve();
                return new SdkBundle(sdkOptions, sdkConfig, context, (byte) 3);
            }
            case 8: {
                ScheduledExecutorService service = (ScheduledExecutorService) this.source.get();
                this.context.resolve();
                return new SchedulerHolder(service, (byte) 7);
            }
            case 9: {
                Context context = this.context.resolve();
                EventSource eventSource = (EventSource) this.source.get();
                return new EventHolder(context, eventSource);
            }
            // Any kind outside 0 to 9 builds an SdkRequest.
            default:
                return sdkRequest();
        }
    }

    /**
     * Same fields as the first constructor, with source and context passed in the other order.
     */
    public ServiceFactory(Source source, ContextProvider contextProvider, byte b) {
        this.kind = b;
        this.source = source;
        this.context = contextProvider;
    }
}
