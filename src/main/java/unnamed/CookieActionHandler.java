/*
 * Runs one of three actions on a parameter map, chosen by the kind byte fixed at construction.
 * Kind 0 starts an asynchronous load on the target. Kind 1 passes a render_in_browser flag to the
 * target. Every other kind edits cookies through the target, cast to CookieManager. Each branch
 * casts the target without checking, so the target's type must match the kind. Flag values are
 * read from zzba.zzc() on every message, so a changed flag takes effect on the next call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.List;

public final class CookieActionHandler implements MessageHandler {
    public final byte kind;
    public final Object target;

    /**
     * Sets kind 2, so instances built here always take the cookie branch, with the value from
     * zzt.zzf().zza(context) as the target. A null target makes that branch return without doing
     * anything.
     */
    public CookieActionHandler(Context context) {
        this.kind = (byte) 2;
        this.target = zzt.zzf().zza(context);
    }

    @Override
    public final void handleMessage(HashMap params) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Nothing is loaded while the flag reads false. Otherwise the load future gets a
                // Throwable handler, Fallbacks.ignoreError, run on AdExecutors.defaultExecutor,
                // and the result is not kept.
                if ((Boolean) zzba.zzc().a(AdFlags.asyncLoadEnabled)) {
                    TaggedLogger.catchingWithFallback(
                            FutureUtils.wrap(((AsyncLoader) target).load(true)),
                            Throwable.class,
                            Fallbacks.ignoreError,
                            AdExecutors.defaultExecutor
                    );
                }

                return;
            case 1:
                String renderInBrowser = (String) params.get("render_in_browser");
                // A missing or empty value skips the call. Boolean.parseBoolean never throws, so
                // the catch only covers setMbsState. Any text other than "true" (in any letter
                // case), such as "yes", sets false.
                if (!TextUtils.isEmpty(renderInBrowser)) {
                    try {
                        ((MbsStateManager) target).setMbsState(Boolean.parseBoolean(renderInBrowser));
                    } catch (Exception e) {
                        Logger2.logError("Invalid render_in_browser state", e);
                    }
                }

                return;
            default:
                CookieManager manager = (CookieManager) target;
                if (manager == null) {
                    return;
                }

                // Any non-null "clear" value selects clearing, whatever its text. Otherwise a
                // non-empty "cookie" value is stored as given for the configured URL.
                if ((String) params.get("clear") != null) {
                    String cookieUrl = (String) zzba.zzc().a(AdFlags.cookieUrl);
                    String cookies = manager.getCookie(cookieUrl);
                    if (cookies != null) {
                        // Each ';'-separated entry is rewritten as its name followed by the
                        // configured suffix. For "a=1;b=2", it sets "a" plus the suffix, then "b"
                        // plus the suffix.
                        List cookieList = MediaHolder.forSeparator(new SingleCharMatcher(';')).tokenize(cookies);

                        for (int i = 0; i < cookieList.size(); ++i) {
                            String cookie = (String) cookieList.get(i);
                            MediaHolder splitter = MediaHolder.forSeparator(new SingleCharMatcher('='));
                            // Throws NullPointerException on a null entry before it is split.
                            cookie.getClass();
                            SplitIterator parts = (SplitIterator) ((SplitStrategy) splitter.state).split(splitter, cookie);
                            if (!parts.hasNext()) {
                                // The capacity is only a size hint: "0" has length 1, so it comes
                                // to 71.
                                int capacity = String.valueOf(0).length() + 70;
                                String message = new StringBuilder(capacity)
                                        .append("position (0) must be less than the number of elements that remained (0)")
                                        .toString();
                                throw new IndexOutOfBoundsException(message);
                            }

                            String name = (String) parts.next();
                            String suffix = (String) zzba.zzc().a(AdFlags.clearCookieSuffix);
                            manager.setCookie(cookieUrl, String.valueOf(name).concat(String.valueOf(suffix)));
                        }
                    }
                } else {
                    String cookie = (String) params.get("cookie");
                    if (!TextUtils.isEmpty(cookie)) {
                        manager.setCookie((String) zzba.zzc().a(AdFlags.cookieUrl), cookie);
                    }
                }

                return;
        }
    }

    /**
     * Lets callers pair any target with any kind; the pairing has to match the casts in
     * handleMessage.
     */
    public CookieActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
