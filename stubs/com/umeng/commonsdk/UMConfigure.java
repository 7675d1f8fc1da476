package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (a service, not rebuilt): records the user's consent.
 */
public class UMConfigure {
    public static boolean policyGranted;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
