package com.normedex.crash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.android.OpenMtaSDK.R;
import com.ixlevel.doupai.activity.WelcomeActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomOnCrashTest {

    /** An uncaught exception opens the crash screen, which offers to restart at the launcher. */
    @Test
    public void crashOpensTheCrashScreen() throws Exception {
        // The crash library keeps its handler in a static field: tests share it, a process would not.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomOnCrash.install(RuntimeEnvironment.getApplication());
        // The crash handler ends the process after opening the screen: keep the test's process.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            thread.start();
            thread.join();
        } finally {
            System.setSecurityManager(old);
        }

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no crash screen", intent);
        assertEquals(DefaultCrashUI.class.getName(), intent.getComponent().getClassName());
        DefaultCrashUI screen = Robolectric.buildActivity(DefaultCrashUI.class, intent).setup().get();
        assertEquals(WelcomeActivity.class, CustomOnCrash.getRestartActivityClassFromIntent(intent));
        assertEquals(screen.getString(R.string.nc_crash_restart_app), ((Button) screen.findViewById(R.id.nc_crash_restart_button)).getText().toString());
        assertTrue(CustomOnCrash.getAllErrorDetailsFromIntent(screen, intent).contains("boom"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nc_crash_more_info_button).getVisibility());
    }
}
