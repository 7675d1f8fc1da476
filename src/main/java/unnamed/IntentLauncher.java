/*
 * Holds the Intent given at construction; verifyIntent throws NullPointerException when that
 * Intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentLauncher extends BaseLauncher {

    public final Intent intent;

    public IntentLauncher(Intent givenIntent, IntentSource s) {
        this.intent = givenIntent;
    }

    @Override
    public final void verifyIntent() {
        if (intent == null)
            throw null;
    }
}
