package com.android.vy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.OpenAdSDK.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad SDK switched on, the splash screen goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashUITest {
    @Test
    public void splashGoesOnToTheMainScreen() {
        SplashUI splash = Robolectric.buildActivity(SplashUI.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(splash.getString(R.string.main_activity), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStartedAsCpWithoutAutoFinishReturnsToItsCaller() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashUI.class)
                .putExtra("isStartAsCP", true).putExtra("auto_finish", false);
        SplashUI splash = Robolectric.buildActivity(SplashUI.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
