/*
 * Opens a connection to a request's URL and follows redirects itself, checking each hop's scheme.
 * openFollowingRedirects returns the first non-redirect connection and keeps it in connection for
 * close. Every failure path logs a warning and returns null. Each hop uses one timeout, read from
 * configuration, for both connecting and reading.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

public final class RedirectFollower implements Closeable {
    public Timer timer;
    public UrlRequest request;
    public HttpURLConnection connection;

    /**
     * Disconnects only the last connection that openFollowingRedirects returned, and does nothing
     * before one exists.
     */
    @Override
    public final void close() {
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    public final HttpURLConnection openFollowingRedirects(UrlRequest request) throws IOException {
        this.timer = new TimerImpl((byte) 16);
        this.request = request;
        ((Integer) timer.getCount()).intValue();
        UrlRequest activeRequest = this.request;
        Set enabled = Flags.ENABLED;
        zzt.zzq();
        IntConfigKey timeoutMs = ConfigKeys.TIMEOUT;
        int timeout = (Integer) zzba.zzc().a(timeoutMs);
        URL currentUrl = new URL(activeRequest.url);
        // The count rises before each connection, so at most 20 connections are opened, the first
        // plus 19 redirects; a twentieth redirect response returns null.
        int redirectCount = 0;
        while (true) {
            redirectCount++;
            if (redirectCount > 20) {
                Logger3.warn("Too many redirects (20)");
                return null;
            }

            URLConnection url_conn = currentUrl.openConnection();
            url_conn.setConnectTimeout(timeout);
            url_conn.setReadTimeout(timeout);

            if (!(url_conn instanceof HttpURLConnection)) {
                Logger3.warn("Invalid protocol.");
                return null;
            }

            HttpURLConnection httpURLConnection = (HttpURLConnection) url_conn;

            zzl zzlVar = new zzl(null);
            zzlVar.zza(httpURLConnection, null);
            // This loop does the following itself, so automatic redirects are switched off before
            // the response code is read.
            httpURLConnection.setInstanceFollowRedirects(false);

            int responseCode = httpURLConnection.getResponseCode();
            zzlVar.zzc(httpURLConnection, responseCode);

            // Any code outside 300 to 399, errors included, ends the loop and hands the open
            // connection to the caller.
            if (responseCode / 100 != 3) {
                this.connection = httpURLConnection;
                return httpURLConnection;
            }

            String locat = httpURLConnection.getHeaderField("Location");

            if (locat == null) {
                Logger3.warn("Missing Location header in redirect");
                httpURLConnection.disconnect();
                return null;
            }

            // A relative Location is resolved against the current URL.
            currentUrl = new URL(currentUrl, locat);
            String nproto = currentUrl.getProtocol();

            if (nproto == null) {
                Logger3.warn("Protocol is null");
                return null;
            }

            // Only http and https are followed, and the finished hop is disconnected before the
            // next one opens.
            if (nproto.equals("http") || nproto.equals("https")) {
                StringBuilder sb = new StringBuilder("Redirecting to ");
                sb.append(locat);
                String string = sb.toString();
                int i = zze.zza;
                zzo.zzd(string);
                httpURLConnection.disconnect();
                continue;
            }

            Logger3.warn("Unsupported scheme: ".concat(nproto));
            httpURLConnection.disconnect();
            return null;

        }
    }
}
