/*
 * Handles message maps of string parameters in one of three modes, fixed by the constructor used;
 * each mode keeps its dependencies in the same four generic fields. Mode 0 passes the "u" URL to a
 * handler while a weakly held owner is alive. Mode 1 forwards to a delegate while its weak
 * referent lives and unregisters itself by name once it is gone. Mode 2 resolves the click URL
 * asynchronously against the sending view.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zze;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class GmsgHandler implements wg7 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and it decides what the other four fields hold.
     */
    public final byte classId;
    public final Object extra;
    public final Object handler;
    public final Object secondary;
    public final Object target;

    @Override
    public final void b(Object sender, Map map) {
        switch (this.classId) {
            case 0: {
                // Holding the owner through a WeakReference does not keep it alive; a cleared
                // reference or an empty "u" makes the call a no-op.
                x58 owner = (x58) ((WeakReference) this.target).get();
                String str = (String) map.get("u");
                if (owner != null && !TextUtils.isEmpty(str)) {
                    pr8 urlHandler = (pr8) this.secondary;
                    urlHandler.b(str, (zzv) this.handler, (jq8) this.extra, owner.d0);
                }
                return;
            }
            case 1: {
                Object referent = ((WeakReference) this.target).get();
                if (referent == null) {
                    s88 registry = (s88) this.extra;
                    String name = (String) this.secondary;
                    // The registry is handed this handler itself along with its name, and the
                    // message is not delivered to anyone.
                    registry.c(name, this);
                } else {
                    wg7 delegate = (wg7) this.handler;
                    delegate.b(referent, map);
                }
                return;
            }
            default: {
                vt7 webView = (vt7) sender;
                // vg7.b runs before the URL check, so it happens even when "u" is missing.
                vg7.b(map, (r48) this.target);
                String url = (String) map.get("u");
                if (url == null) {
                    int i = zze.zza;
                    zzo.zzi("URL missing from click GMSG.");
                } else {
                    oe8 session = (oe8) this.extra;
                    pr8 urlHandler = (pr8) this.secondary;
                    ix7 signals = (ix7) this.handler;
                    mz2 future = vg7.a(webView, url);
                    // The cq7 follow-up is wrapped with the future and runs on gr7.a once the
                    // future completes.
                    future.c(new r99(future, new cq7(webView, signals, urlHandler, session, (byte) 28), (byte) 0), gr7.a);
                }
                return;
            }
        }
    }

    public GmsgHandler(x58 owner, pr8 urlHandler, zzv clientInfo, jq8 session) {
        this.classId = (byte) 0;
        this.target = new WeakReference(owner);
        this.secondary = urlHandler;
        this.handler = clientInfo;
        this.extra = session;
    }

    public GmsgHandler(r48 clickListener, ix7 signals, pr8 urlHandler, oe8 session) {
        this.classId = (byte) 2;
        this.target = clickListener;
        this.handler = signals;
        this.secondary = urlHandler;
        this.extra = session;
    }

    public GmsgHandler(s88 registry, WeakReference reference, String name, wg7 delegate) {
        this.classId = (byte) 1;
        this.extra = registry;
        this.target = reference;
        this.secondary = name;
        this.handler = delegate;
    }
}
