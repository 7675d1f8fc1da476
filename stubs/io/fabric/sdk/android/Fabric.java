/*
 * Stand-in for the Fabric SDK's entry point (io.fabric.sdk.android.Fabric), which is not served by
 * any registry this project reaches. It keeps the kits it is started with and hands them out again;
 * the kits themselves report nowhere (see CrashlyticsCore, Answers).
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits = new ArrayList<>();

    public static Fabric with(Context context, Kit... kits) {
        Fabric fabric = new Fabric();
        for (Kit kit : kits) {
            kit.context = context.getApplicationContext();
            fabric.kits.add(kit);
        }
        singleton = fabric;
        return fabric;
    }

    /** The kit of that class that Fabric was started with, or null. */
    public static <T extends Kit> T getKit(Class<T> type) {
        if (singleton != null) {
            for (Kit kit : singleton.kits) {
                if (type.isInstance(kit)) return type.cast(kit);
            }
        }
        return null;
    }
}
