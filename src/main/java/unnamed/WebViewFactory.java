/*
 * Builds an AdWebView through a WebViewCreator while the current thread's StrictMode policy is
 * relaxed to allow disk reads and writes, then puts the previous policy back. Any failure after
 * AdFlags.initialize, including one from the creator's constructor, is rethrown as
 * WebViewInitException with the original as its cause.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** Creates ad web views. */
public final class WebViewFactory
{
    /** Creates and returns a new ad web view, allowing disk access while it is set up. */
    public static final AdWebView createWebView(Context context,
                                          VersionInfoParcel versionInfo,
                                          com.google.android.gms.ads.internal.zza adsInternal,
                                          String jsGlobalSignalsService,
                                          GlobalSignalsListener globalSignalsLoadedListener,
                                          ContainerSignalsListener containerSignalsLoadedListener,
                                          CloseHandler closeHandler,
                                          AdExtras adExtras,
                                          DisplayLayout displayLayout,
                                          AdOptions adOptions,
                                          AdSettings settings,
                                          ScarRequestEventReporter scarRequestEventReporter,
                                          ScarListener scarListener,
                                          LaunchErrorHandler launchErrorHandler,
                                          boolean shouldEnableGmsgService,
                                          boolean extraFlag) throws WebViewInitException
    {
        // Called outside the try, so an exception thrown here reaches the caller unwrapped.
        AdFlags.initialize(context);
try
{
    WebViewCreator creator = new WebViewCreator(context, versionInfo, adsInternal, jsGlobalSignalsService, globalSignalsLoadedListener, containerSignalsLoadedListener, closeHandler, adExtras, displayLayout, adOptions, settings, scarRequestEventReporter, scarListener, launchErrorHandler, shouldEnableGmsgService, extraFlag);
    StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
    try
    {
        // The builder starts from the saved policy, so only the disk permissions change and every
        // other detection setting stays as it was.
        StrictMode.ThreadPolicy.Builder permitDiskReads = new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads();
        StrictMode.ThreadPolicy build = permitDiskReads.permitDiskWrites().build();
        StrictMode.setThreadPolicy(build);
        return (AdWebView) creator.create();
    }
    finally
    {
        // Restored in finally so the relaxed policy does not outlast this call on the thread,
        // whether create returns or throws.
        StrictMode.setThreadPolicy(oldPolicy);
    }
}
catch (Throwable th)
{
    // Catching Throwable also wraps Errors and a ClassCastException from the AdWebView cast.
    throw new WebViewInitException("Webview initialization failed.", th);
}
    }
}
