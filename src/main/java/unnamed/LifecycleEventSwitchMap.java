/*
 * Builds a table from Lifecycle.Event ordinals to switch case numbers 1 through 7, used by
 * switches over those events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    // Maps each lifecycle event ordinal to its switch case index.
    public static final int[] caseIndexByEventOrdinal;

    static {
        // The array is sized by the enum present at runtime, so any event not listed below keeps
        // 0.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each lookup sits in its own try, so a constant missing at runtime throws
        // NoSuchFieldError only for that entry; that entry stays 0 while the rest are filled.
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        caseIndexByEventOrdinal = ordinals;
    }
}
