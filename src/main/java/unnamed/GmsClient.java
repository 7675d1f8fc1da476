/*
 * Contract for a Play services client connection. Callers connect with a callback, query
 * connection state, features and scopes, fetch the remote service, and disconnect, with or without
 * a message.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Set;

public interface GmsClient {
    void connect(ConnectCallback callback);

    void disconnect();

    void disconnect(String str);

    Feature[] getAvailableFeatures();

    String getEndpointPackageName();

    String getLastDisconnectMessage();

    int getMinApkVersion();

    void getRemoteService(AccountAccessor accountAccessor, Set set);

    Set getScopes();

    boolean isConnected();

    boolean isConnecting();

    void onUserSignOut(SignOutCallback callback);

    boolean requiresGooglePlayServices();

    boolean requiresSignIn();
}
