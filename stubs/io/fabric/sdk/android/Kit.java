/*
 * Stand-in for Fabric's kit base class (io.fabric.sdk.android.Kit); see Fabric.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {
    Context context;

    public Context getContext() {
        return context;
    }
}
