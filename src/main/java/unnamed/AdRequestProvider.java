/*
 * Assembles an AdRequest from twenty-five injected providers each time zzb() is called, so nothing
 * is cached here and every call builds a new request. Most sources are fetched by calling zzb() on
 * a Provider2 and casting the result. Settings, signals and GMS signals are read straight from a
 * provider's module fields and passed through a null check. Device info, clock and version info
 * come from typed provide() methods, and app info from requireBinding(). The constructor only
 * stores the providers, so none of them is touched until zzb() runs.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzb;

import org.json.JSONObject;

public final class AdRequestProvider implements ComponentProvider {
   /**
    * Resolves every source in a fixed order and only then creates the AdRequest, so an exception
    * from any provider or check stops the build before a request exists.
    */
   @Override
   public final Object zzb() {
      Context context = (Context) this.contextSupplier.zzb();
      // Settings come from the module's instance field rather than from a provider call, so the
      // module must already hold them when this runs.
      AdSettings settings = (AdSettings) this.settingsProvider.module.instance;
      ProviderChecks.checkNotNull(settings);
      JSONObject signals = (JSONObject) this.signalsProvider.module.instance;
      ProviderChecks.checkNotNull(signals);
      // Both signal providers have the same type, but the GMS signals are taken from the module's
      // secondaryInstance while the plain signals use instance; mixing the two up would pass the
      // wrong object.
      GmsSignals gmsSignals = (GmsSignals) this.gmsSignalsProvider.module.secondaryInstance;
      ProviderChecks.checkNotNull(gmsSignals);
      // These typed provide() calls need no cast, unlike the Provider2 lookups around them.
      DeviceInfo deviceInfo = this.deviceInfoProvider.provide();
      AdConfig adConfig = (AdConfig) this.adConfigProvider.zzb();
      AdSession session = (AdSession) this.sessionProvider.zzb();
      VersionSource version = (VersionSource) this.versionProvider.zzb();
      NetworkMonitor network = (NetworkMonitor) this.networkProvider.zzb();
      AdClock clock = this.clockProvider.provide();
      VersionInfoParcel versionInfo = this.versionInfoProvider.provide();
      AppInfo appInfo = this.appInfoProvider.requireBinding();
      LocationSource location = (LocationSource) this.locationProvider.zzb();
      AdStorage storage = (AdStorage) this.storageProvider.zzb();
      AdCache cache = (AdCache) this.cacheProvider.zzb();
      UserSource user = (UserSource) this.userProvider.zzb();
      BundleSource bundle = (BundleSource) this.bundleProvider.zzb();
      ConfigSource config = (ConfigSource) this.configProvider.zzb();
      PluginHost plugin = (PluginHost) this.pluginProvider.zzb();
      ProfileSource profile = (ProfileSource) this.profileProvider.zzb();
      AdScheduler schedule = (AdScheduler) this.scheduleProvider.zzb();
      ReportSink report = (ReportSink) this.reportProvider.zzb();
      zzb tracker = (zzb) this.trackerProvider.zzb();
      // resolved but not passed on to the request
      AdClient client = (AdClient) this.clientProvider.zzb();
      FlagSource flags = (FlagSource) this.flagProvider.zzb();
      // The arguments are positional, 24 values drawn from the providers, so their order must
      // track the AdRequest constructor exactly.
      return new AdRequest(context, settings, signals, gmsSignals, deviceInfo, adConfig, session, version, network, clock, versionInfo, appInfo, location, storage, cache, user, bundle, config, plugin, profile, schedule, report, tracker, flags);
   }


   /**
    * Stores the providers without calling any of them. The signalsProvider and gmsSignalsProvider
    * parameters share a type, so a caller can swap them without a compile error.
    */
   public AdRequestProvider(Provider2 contextSupplier, SettingsProvider settingsProvider, SignalsProvider signalsProvider, SignalsProvider gmsSignalsProvider, DeviceInfoProvider deviceInfoProvider, Provider2 adConfigProvider, Provider2 sessionProvider, Provider2 versionProvider, Provider2 networkProvider, ClockProvider clockProvider, VersionInfoProvider versionInfoProvider, BindingHolder appInfoProvider, Provider2 locationProvider, Provider2 storageProvider, Provider2 cacheProvider, Provider2 userProvider, Provider2 bundleProvider, Provider2 configProvider, Provider2 pluginProvider, Provider2 profileProvider, Provider2 scheduleProvider, Provider2 reportProvider, Provider2 trackerProvider, Provider2 clientProvider, Provider2 flagProvider) {
      this.contextSupplier = contextSupplier;
      this.settingsProvider = settingsProvider;
      this.signalsProvider = signalsProvider;
      this.gmsSignalsProvider = gmsSignalsProvider;
      this.deviceInfoProvider = deviceInfoProvider;
      this.adConfigProvider = adConfigProvider;
      this.sessionProvider = sessionProvider;
      this.versionProvider = versionProvider;
      this.networkProvider = networkProvider;
      this.clockProvider = clockProvider;
      this.versionInfoProvider = versionInfoProvider;
      this.appInfoProvider = appInfoProvider;
      this.locationProvider = locationProvider;
      this.storageProvider = storageProvider;
      this.cacheProvider = cacheProvider;
      this.userProvider = userProvider;
      this.bundleProvider = bundleProvider;
      this.configProvider = configProvider;
      this.pluginProvider = pluginProvider;
      this.profileProvider = profileProvider;
      this.scheduleProvider = scheduleProvider;
      this.reportProvider = reportProvider;
      this.trackerProvider = trackerProvider;
      this.clientProvider = clientProvider;
      this.flagProvider = flagProvider;
   }
   /**
    * Each field is final and set once by the constructor; zzb() reads them in different ways
    * depending on their provider type.
    */
   public final Provider2 contextSupplier;
   public final SettingsProvider settingsProvider;
   public final SignalsProvider signalsProvider;
   public final SignalsProvider gmsSignalsProvider;
   public final DeviceInfoProvider deviceInfoProvider;
   public final Provider2 adConfigProvider;
   public final Provider2 sessionProvider;
   public final Provider2 versionProvider;
   public final Provider2 networkProvider;
   public final ClockProvider clockProvider;
   public final VersionInfoProvider versionInfoProvider;
   public final BindingHolder appInfoProvider;
   public final Provider2 locationProvider;
   public final Provider2 storageProvider;
   public final Provider2 cacheProvider;
   public final Provider2 userProvider;
   public final Provider2 bundleProvider;
   public final Provider2 configProvider;
   public final Provider2 pluginProvider;
   public final Provider2 profileProvider;
   public final Provider2 scheduleProvider;
   public final Provider2 reportProvider;
   public final Provider2 trackerProvider;
   public final Provider2 clientProvider;
   public final Provider2 flagProvider;
}
