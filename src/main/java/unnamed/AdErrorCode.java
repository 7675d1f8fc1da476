/*
 * Carries an integer code and a one-byte type tag, and forwards the code to a listener through
 * onResult, with the tag choosing which listener method is called. Each constructor fixes the tag:
 * the no-argument form sets 2, the two CallbackSource forms set 10 or 9, and the (int, byte) form
 * takes it from the caller. toErrorCode maps a few codes to other values, and the two
 * resource-lookup methods return 0 or the code.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class AdErrorCode implements ResultCallback3, ResourceLookup, CallbackDispatcher {

    public final byte type;

    public int code;

    /**
     * Shared instance with code -1 and tag 0. Tag 0 takes the default branch of onResult, so this
     * instance reports -1 through onError.
     */
    public static final AdErrorCode UNSET = new AdErrorCode(-1, (byte)0);

    public AdErrorCode(CallbackSource source, int errorCode) {
        type = 10;

        this.code = errorCode;
    }

    @Override
    public final int getResourceId(Context context,
                                   String resourceName,
                                   boolean isSystem) {
        return 0;
    }

    /**
     * Translates the stored code through a fixed table. For example, 5 gives 11 and 22 gives 1 <<
     * 30 (1073741824). Any code not listed, including -1, gives 0.
     */
    public final int toErrorCode() {
        int code = this.code;

        switch (code) {
            case (2):
                return 10;


            case (5):
                return 11;


            case (29):
                return 12;


            case (42):
                return 16;


            case (22):
                return 1 << 30;


            case (23):
                return 15;

        }



        return 0;
    }

    @Override
    public final int findResourceId(Context context,
                                    String resourceName) {

        return code;
    }

    @Override
    public final void onResult(Object listener) {
        // Tag 6 sends the code to zzr.zzdX and tag 9 sends it to onEvent. Every other tag,
        // including the 2 and 10 set by constructors, calls onError. The listener must have the
        // type its branch casts to, or a ClassCastException is thrown.
        switch (type) {

            default:
                ResultListener callback0 = (ResultListener) listener;
                callback0.onError(code);

                return;

            case (6):
                 zzr zzrr = (zzr) listener;
                 zzrr.zzdX(code);

                return;

            case (9):


                 ResultListener callback1 = (ResultListener) listener;


                 callback1.onEvent(code);

                return;
        }

    }

    public AdErrorCode() {
        this.type = 2;
    }

    public AdErrorCode(int errorCode, byte type) {
        this.type = type;
        this.code = errorCode;
    }

    /**
     * The long argument only selects this overload. It sets tag 9, so onResult sends the code to
     * onEvent.
     */
    public AdErrorCode(CallbackSource source, int errorCode, long unused) {
        this.type = 9;
        this.code = errorCode;
    }
}
