/*
 * Callback that receives either the generated signals or an error message.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;

public interface SignalGenerationListener {
    void onSignalsReady(zzbc signals);
    void onFailure(String error);
}
